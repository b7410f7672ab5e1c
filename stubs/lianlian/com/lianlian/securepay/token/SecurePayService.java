// Stand-in for com.lianlian.securepay.token.SecurePayService (LianLian payment SDK, not served here).
// The LianLian payment page cannot be had here, so securePay answers as the user leaving it unpaid:
// the callback gets {"ret_code":"LE1006","ret_msg":"用户中途取消支付"} on the main thread. It never
// reports paid ("0000").
package com.lianlian.securepay.token;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class SecurePayService {
    public static final String RET_CODE_CANCEL = "LE1006";

    public interface SecurePayCallback {
        void onPayResult(JSONObject result);
    }

    public static void securePay(Context context, String gatewayUrl, int payType, final SecurePayCallback callback, boolean showResult) {
        final JSONObject result = new JSONObject();
        try {
            result.put("ret_code", RET_CODE_CANCEL);
            result.put("ret_msg", "用户中途取消支付");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onPayResult(result));
    }
}
