// Stand-in for com.chinaums.pppay.unify.UnifyPayPlugin (ChinaUMS unified pay SDK, not served here).
// No payment channel can be reached from here, so every request ends unpaid: the listener gets
// onResult("cancel", "用户取消支付") on the main thread. It never reports paid. The WeChat app id
// (for the WeChat entry activity) is what the app gives initialize().
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class UnifyPayPlugin {
    public static final String CODE_CANCEL = "cancel";
    public static final String MSG_CANCEL = "用户取消支付";
    private static UnifyPayPlugin instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UnifyPayListener listener;
    private String appId;

    /** Gets the result of a payment that went through WeChat. */
    public class WXListener {
        public void onResponse(Context context, BaseResp resp) {
            answerUnpaid();
        }
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    public void initialize(String wxAppId) {
        this.appId = wxAppId;
    }

    public String getAppId() {
        return appId;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    public WXListener getWXListener() {
        return new WXListener();
    }

    public void sendPayRequest(UnifyPayRequest request) {
        answerUnpaid();
    }

    public void clean() {
        listener = null;
    }

    private void answerUnpaid() {
        final UnifyPayListener current = listener;
        if (current != null) {
            main.post(() -> current.onResult(CODE_CANCEL, MSG_CANCEL));
        }
    }
}
