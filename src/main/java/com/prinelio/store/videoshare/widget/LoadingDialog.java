/*
 * Modal loading dialog with a tips line and an optional title, inflated from dialog_loading. All
 * public constructors go through one private constructor that hides the title or tips view when
 * its text is empty and never closes on an outside touch.
 */
package com.prinelio.store.videoshare.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.prinelio.store.R;

/**
 * 加载中对话框：转圈 + 提示文字，可带标题
 */
public class LoadingDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvTips;
    private boolean withTitle;

    public LoadingDialog(Context context) {
        this(context, null, null, false);
    }

    public LoadingDialog(Context context, String tips, boolean cancelable) {
        this(context, null, tips, cancelable);
    }

    public LoadingDialog(Context context, String title, String tips) {
        this(context, title, tips, false);
    }

    /**
     * setContentView must run before the findViewById calls, because the views exist only once the
     * layout is inflated.
     */
    private LoadingDialog(Context context, String title, String tips, boolean cancelable) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_loading);
        tvTitle = findViewById(R.id.tv_title);
        tvTips = findViewById(R.id.tv_content);
        // Set once here. No method in the class changes the title afterwards.
        withTitle = !TextUtils.isEmpty(title);
        tvTitle.setText(title);
        tvTitle.setVisibility(withTitle ? View.VISIBLE : View.GONE);
        setTips(tips);
        // The back key cancels the dialog only when cancelable is true. Two of the three public
        // constructors pass false.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Null or empty tips hide the line. Can be called again while the dialog is showing to change
     * the message.
     */
    public void setTips(String tips) {
        tvTips.setText(tips);
        tvTips.setVisibility(TextUtils.isEmpty(tips) ? View.GONE : View.VISIBLE);
    }

    public boolean isWithTitle() {
        return withTitle;
    }
}
