/*
 * Centered confirmation dialog on the shared dialog_tong_yong layout with a fixed title, question
 * and confirm label, where cancel only dismisses. The caller attaches the confirm action through
 * getBtn after construction.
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
 * 再来一单：商品重新加入购物车的确认框，确定按钮(getBtn)的事件由调用方设置
 */
public class AgainOrderCarDialog extends Dialog {

    /**
     * Confirm button; it has no click listener until the caller sets one, so tapping it alone does
     * nothing.
     */
    private TextView btn;

    public AgainOrderCarDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_tong_yong);
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvContent = findViewById(R.id.tvContent);
        TextView cancel = findViewById(R.id.cancel);
        btn = findViewById(R.id.sure);
        tvTitle.setText("再来一单");
        tvContent.setText("是否将该订单的商品重新加入购物车？");
        btn.setText("加入购物车");
        cancel.setOnClickListener(v -> dismiss());

        // Width is the screen width less the pixels MyUtils.dip2px gives for 50 dp, and centering
        // splits that margin across both sides.
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth() - MyUtils.dip2px(context, 50);
        p.gravity = Gravity.CENTER;
        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(true);
    }

    public TextView getBtn() {
        return btn;
    }
}
