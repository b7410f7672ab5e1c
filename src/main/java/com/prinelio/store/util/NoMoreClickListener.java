/*
 * Abstract click listener that sends a click to OnMoreClick, or to OnMoreErrorClick when it
 * arrives less than a second after the last accepted click on the same listener instance.
 */
package com.prinelio.store.util;

import android.os.SystemClock;
import android.view.View;

/**
 * 防重复点击：距上次有效点击不到 1 秒的点击走 OnMoreErrorClick
 */
public abstract class NoMoreClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Kept per instance, unlike MyUtills' static timestamp. Rejected clicks do not update it, so
     * rapid taps cannot push the one-second window further out.
     */
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            OnMoreErrorClick();
        } else {
            lastClickTime = now;
            OnMoreClick(v);
        }
    }

    protected abstract void OnMoreClick(View view);

    protected abstract void OnMoreErrorClick();
}
