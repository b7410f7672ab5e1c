// Stand-in for com.umeng.socialize.UMShareAPI (Umeng share SDK, not served here). WeChat, through which
// the app signs in, is not installed here, so getPlatformInfo reports onStart and then onError
// ("WeChat not installed") on the main thread, as the SDK does when the client app is missing.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

public class UMShareAPI {
    static final String NOT_INSTALLED = "没有安装微信客户端";
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        ContextUtil.setContext(context);
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(platform, 0, new Throwable(NOT_INSTALLED)));
    }

    /** No sign-in or share screen is ever opened, so no result is waited for. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
