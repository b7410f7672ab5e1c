// Stand-in for MultipleStatusView of the MultipleStatusView library (com.classic.common, not served
// here): a container whose children from the layout are the content; showLoading covers them with a
// progress spinner, showContent brings them back.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class MultipleStatusView extends FrameLayout {

    private final ProgressBar loadingView;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
    }

    public final void showLoading() {
        if (loadingView.getParent() == null) {
            addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        showOnly(loadingView);
    }

    public final void showContent() {
        removeView(loadingView);
        showOnly(null);
    }

    /** Shows the given status view alone, or every content child when it is null. */
    private void showOnly(View statusView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean visible = statusView == null ? child != loadingView : child == statusView;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
