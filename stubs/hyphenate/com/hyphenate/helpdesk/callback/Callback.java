// Stand-in for com.hyphenate.helpdesk.callback.Callback (help-desk chat SDK, not served here).
package com.hyphenate.helpdesk.callback;

public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
