/*
 * Drop-down popup window built from the fenqu_dialog layout that dims its host activity while open
 * and restores it when closed. The constructor inflates the layout, makes the window focusable and
 * closable by an outside touch, and sets the activity window alpha to 0.7. showPopupWindow either
 * shows the popup under an anchor view or, if it is already showing, closes it. Closing through
 * dismiss sets the alpha back to 1 and calls the setDiss listener with true when one was
 * registered.
 */
package com.prinelio.store.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.haowu.setDiss;

public class FenQuDialog extends PopupWindow {
    private Context context;
    private setDiss setDiss;
    /**
     * Optional listener that is told about each dismiss; if it is never set, dismiss only restores
     * the alpha.
     */
    public void setDiss(com.prinelio.store.haowu.setDiss setDiss) {
        this.setDiss = setDiss;
    }

    public FenQuDialog(Activity context) {
        super(context);

        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.fenqu_dialog, null);
        setContentView(contentView);
        // 设置弹出窗体的宽和高
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        setFocusable(true);
        setOutsideTouchable(true);
        // 实例化一个ColorDrawable颜色为全透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置窗口透明度
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.7f;
        context.getWindow().setAttributes(params);
        // 设置进入退出动画
        this.setAnimationStyle(R.style.AnimationPreview);
    }

    /**
     * 显示popupWindow
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha = 0.7f;
            ((Activity) context).getWindow().setAttributes(params);
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent, 0, 0);
        } else {
            this.dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The activity given to the constructor must be a BaseActivity, or this cast throws
        // ClassCastException when the popup closes.
        BaseActivity activity = (BaseActivity) context;
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
        if (setDiss!=null){
            setDiss.setDiss(true);
        }
    }
}
