/*
 * Sets up process-wide state when the application starts. It stores the application Context in a
 * static field for getContext, installs one Android log adapter, then initializes the Umeng SDK
 * and the UnifyPay plugin with WX_APP_ID. getContext returns null until onCreate has run.
 */
package com.prinelio.store;

import android.app.Application;
import android.content.Context;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.umeng.commonsdk.UMConfigure;

/**
 * 应用入口：保存全局 Context，初始化日志、友盟分享、银联商务支付（微信 AppId）
 */
public class App extends Application {

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Clearing first leaves exactly one AndroidLogAdapter, so each message is printed once.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());

        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "default", UMConfigure.DEVICE_TYPE_PHONE, "");
        UnifyPayPlugin.getInstance(this).initialize(WX_APP_ID);
    }
}
