/*
 * Handles JPush alias and tag operation results. Every result is logged. An alias or tag result
 * whose error code passes retryable is sent again once, 60 seconds later, on the main thread.
 * Check-tag and mobile-number results are only logged.
 */
package com.prinelio.store.jpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.orhanobut.logger.Logger;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * 极光别名、标签操作结果的处理：成功记日志；超时或繁忙（6002、6014）时 60 秒后用同一序号重设一次
 */
public class TagAliasOperatorHelper {

    /**
     * Created eagerly at class load, so getInstance never returns null and all callers share one
     * Handler.
     */
    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();
    private static final long RETRY_DELAY = 60 * 1000;
    /**
     * Bound to the main looper, so delayed retries run on the UI thread whatever thread delivered
     * the result.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    public void onAliasOperatorResult(final Context context, final JPushMessage message) {
        Logger.d("====极光别名结果---" + message);
        if (retryable(message.getErrorCode()) && message.getAlias() != null) {
            // Passes the failed message's own sequence and alias, so the retry repeats the same
            // alias request.
            handler.postDelayed(() -> JPushInterface.setAlias(context.getApplicationContext(),
                    message.getSequence(), message.getAlias()), RETRY_DELAY);
        }
    }

    public void onTagOperatorResult(final Context context, final JPushMessage message) {
        Logger.d("====极光标签结果---" + message);
        if (retryable(message.getErrorCode()) && message.getTags() != null) {
            // Tags are sent again through setAliasAndTags with null alias and null callback
            // arguments, and the sequence is not reused here.
            handler.postDelayed(() -> JPushInterface.setAliasAndTags(context.getApplicationContext(),
                    null, message.getTags(), null), RETRY_DELAY);
        }
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        Logger.d("====极光标签查询---" + message.getCheckTag() + "---" + message.getTagCheckStateResult());
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        Logger.d("====极光手机号---" + message.getMobileNumber() + "---" + message.getErrorCode());
    }

    private static boolean retryable(int errorCode) {
        return errorCode == 6002 || errorCode == 6014;
    }
}
