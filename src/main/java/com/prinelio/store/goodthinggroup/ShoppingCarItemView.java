package com.prinelio.store.goodthinggroup;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinelio.store.R;

/**
 * One goods row of a cart group, built in code: the check box (iv_single inside the tap area
 * rl_iv_single), the goods image ImageView_single, then title tv_content, spec tv_style, price
 * tv_price_zong and the amount stepper tv_delete / number / tv_add. The cart adapters fill it.
 */
public class ShoppingCarItemView extends LinearLayout {

    public ShoppingCarItemView(Context context) {
        this(context, null);
    }

    public ShoppingCarItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(0, dp(8), dp(12), dp(8));

        RelativeLayout rlIvSingle = new RelativeLayout(context);
        rlIvSingle.setId(R.id.rl_iv_single);
        ImageView ivSingle = new ImageView(context);
        ivSingle.setId(R.id.iv_single);
        RelativeLayout.LayoutParams checkLp = new RelativeLayout.LayoutParams(dp(18), dp(18));
        checkLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        rlIvSingle.addView(ivSingle, checkLp);
        addView(rlIvSingle, new LayoutParams(dp(40), dp(80)));

        ImageView image = new ImageView(context);
        image.setId(R.id.ImageView_single);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(dp(80), dp(80)));

        LinearLayout info = new LinearLayout(context);
        info.setOrientation(VERTICAL);
        LayoutParams infoLp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        infoLp.leftMargin = dp(10);
        addView(info, infoLp);

        TextView content = text(context, R.id.tv_content, 14, 0xFF333333);
        content.setMaxLines(2);
        content.setEllipsize(TextUtils.TruncateAt.END);
        info.addView(content);
        TextView style = text(context, R.id.tv_style, 12, 0xFF999999);
        style.setSingleLine(true);
        info.addView(style);

        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(HORIZONTAL);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        info.addView(bottom);
        bottom.addView(text(context, R.id.tv_price_zong, 15, 0xFFFF4444),
                new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bottom.addView(stepper(context, R.id.tv_delete, "-"), new LayoutParams(dp(26), dp(26)));
        TextView number = stepper(context, R.id.number, "1");
        bottom.addView(number, new LayoutParams(dp(36), dp(26)));
        bottom.addView(stepper(context, R.id.tv_add, "+"), new LayoutParams(dp(26), dp(26)));
    }

    private TextView text(Context context, int id, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setId(id);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        return tv;
    }

    private TextView stepper(Context context, int id, String label) {
        TextView tv = text(context, id, 14, 0xFF333333);
        tv.setText(label);
        tv.setGravity(Gravity.CENTER);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(Math.max(1, dp(1) / 2), 0xFFDDDDDD);
        tv.setBackground(border);
        return tv;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
