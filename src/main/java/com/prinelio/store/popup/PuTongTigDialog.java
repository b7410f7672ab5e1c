/*
 * Generic centered prompt dialog on the shared dialog_tong_yong layout with a fixed title; the
 * caller sets the message through getTitText and the confirm action through getSure, and cancel
 * just dismisses.
 */
package com.prinelio.store.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.prinelio.store.R;
import com.prinelio.store.comm.MyUtils;

/**
 * 普通提示框：提示文字 + 取消/确定，确定按钮的事件由调用方设置
 */
public class PuTongTigDialog extends Dialog {

    private TextView titText;
    private TextView sure;

    public PuTongTigDialog(Context context) {
        super(context, R.style.dialog);
        // setContentView must run before the findViewById calls below, since Dialog looks views up
        // in its content.
        setContentView(R.layout.dialog_tong_yong);
        TextView tvTitle = findViewById(R.id.tvTitle);
        titText = findViewById(R.id.tvContent);
        sure = findViewById(R.id.sure);
        TextView cancel = findViewById(R.id.cancel);
        tvTitle.setText("提示");
        cancel.setOnClickListener(v -> dismiss());

        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Same sizing as AgainOrderCarDialog: screen width less 50 dp, centered, so the margin
        // splits evenly.
        p.width = d.getWidth() - MyUtils.dip2px(context, 50);
        p.gravity = Gravity.CENTER;
        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(true);
    }

    public TextView getTitText() {
        return titText;
    }

    public TextView getSure() {
        return sure;
    }
}
