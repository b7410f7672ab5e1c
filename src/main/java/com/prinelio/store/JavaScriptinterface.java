/*
 * Bridge exposed to a WebView's JavaScript: verifiedAction forwards a verification result as a
 * sticky EventBus event whose type depends on the constructor tag, and the other two callbacks
 * only log.
 */
package com.prinelio.store;

import android.webkit.JavascriptInterface;

import com.prinelio.store.bean.ZhuCeChengGongEvent;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

public class JavaScriptinterface {

    private int tag;

    public JavaScriptinterface(int tag) {
        this.tag = tag;
    }

    @JavascriptInterface
    public void verifiedAction(String res) {
        // 结果
        Logger.d("====res---" + res);
        // Tags 1, 2 and 3 each map to their own event type, and any other tag posts nothing.
        // Sticky posting lets a subscriber that registers later still receive the last result.
        if (tag == 1) {
            EventBus.getDefault().postSticky(new ZhuCeChengGongEvent(res, "YANZHENGCHENGGONG"));
        } else if (tag == 2) {
            EventBus.getDefault().postSticky(new ZhuCeChengGongEvent(res, "YANZHENGCHENGGONGTWO"));
        } else if (tag == 3) {
            EventBus.getDefault().postSticky(new ZhuCeChengGongEvent(res, "YANZHENGCHENGGONGTHREE"));
        }
    }

    @JavascriptInterface
    public void loadAction(String res) {
        // 成功 加载成功
        Logger.d("====加载成功---");
    }

    @JavascriptInterface
    public void errorAction(String msg) {
        // 错误
        Logger.d("====失败---" + msg);
    }

}
