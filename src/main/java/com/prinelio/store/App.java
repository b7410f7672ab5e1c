package com.prinelio.store;

import android.app.Application;
import android.content.Context;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：保存全局 Context，初始化日志、友盟分享（微信）、极光推送、环信客服、银联商务支付（微信 AppId）
 */
public class App extends Application {

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WX_APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());

        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "default", UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin(WX_APP_ID, WX_APP_SECRET);

        JPushInterface.setDebugMode(BuildConfig.DEBUG);
        JPushInterface.init(this);

        ChatClient.Options options = new ChatClient.Options()
                .setAppkey("YOUR_KEFU_APP_KEY")
                .setTenantId("YOUR_KEFU_TENANT_ID");
        if (ChatClient.getInstance().init(this, options)) {
            UIProvider.getInstance().init(this);
        }

        UnifyPayPlugin.getInstance(this).initialize(WX_APP_ID);
    }
}
