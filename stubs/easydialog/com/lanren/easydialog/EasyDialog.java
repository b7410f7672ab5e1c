// Stand-in for EasyDialog of the easydialog library (com.lanren.easydialog, not served here): a dialog
// around the given layout. Subclasses wire the layout's views in onBindViewHolder, which runs once the
// dialog is built, so that callers can measure them before it is shown; the chained setters set dimming,
// cancelling, size, place and the enter animation.
package com.lanren.easydialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

public abstract class EasyDialog {

    private final Dialog dialog;
    private final View contentView;
    private final DialogViewHolder holder;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int gravity = Gravity.CENTER;
    private int x;
    private int y;
    // Where the content slides in from, as fractions of its own size (0, 0: no slide).
    private float fromX;
    private float fromY;
    private long enterDuration = 300;

    public EasyDialog(Context context, int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        holder = new DialogViewHolder(contentView);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        onBindViewHolder(holder);
    }

    public abstract void onBindViewHolder(DialogViewHolder holder);

    /** light 1 leaves what is behind the dialog as it is, 0 makes it black. */
    public EasyDialog backgroundLight(double light) {
        Window window = dialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount((float) (1 - light));
        return this;
    }

    public EasyDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public EasyDialog setCancelAble(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public EasyDialog fullWidth() {
        width = ViewGroup.LayoutParams.MATCH_PARENT;
        return this;
    }

    public EasyDialog setWidthAndHeight(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** At the bottom of the screen, sliding up. */
    public EasyDialog fromBottom() {
        gravity = Gravity.BOTTOM;
        fromX = 0;
        fromY = 1;
        return this;
    }

    public EasyDialog fromBottomToMiddle() {
        gravity = Gravity.CENTER;
        fromX = 0;
        fromY = 1;
        return this;
    }

    public EasyDialog fromTopToMiddle() {
        gravity = Gravity.CENTER;
        fromX = 0;
        fromY = -1;
        return this;
    }

    public EasyDialog fromLeftToMiddle() {
        gravity = Gravity.CENTER;
        fromX = -1;
        fromY = 0;
        return this;
    }

    /** Just below the given view, from its left edge. */
    public EasyDialog setViewBottom(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        gravity = Gravity.TOP | Gravity.START;
        x = location[0];
        y = location[1] + anchor.getHeight();
        fromX = 0;
        fromY = -1;
        return this;
    }

    /** The enter and exit times in ms, or the app's anim resources; this stand-in plays the enter only. */
    public EasyDialog setCustomAnimations(int enterDuration, int exitDuration) {
        this.enterDuration = enterDuration;
        return this;
    }

    /** true shows the dialog now; false only hands it back for more settings. */
    public EasyDialog showDialog(boolean show) {
        if (show) {
            showDialog();
        }
        return this;
    }

    public EasyDialog showDialog() {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        params.x = x;
        params.y = y;
        window.setAttributes(params);
        window.setLayout(width, height);
        dialog.show();
        if (enterDuration >>> 24 == 0x7f) {
            contentView.startAnimation(AnimationUtils.loadAnimation(contentView.getContext(), (int) enterDuration));
        } else if (fromX != 0 || fromY != 0) {
            Animation enter = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, 0);
            enter.setDuration(enterDuration);
            contentView.startAnimation(enter);
        }
        return this;
    }

    public void setDialogDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
