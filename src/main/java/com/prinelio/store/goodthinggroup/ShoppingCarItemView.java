/*
 * Builds a fixed row layout in the constructor and nothing more; no data is bound and no click
 * listener is set here. Across the row, the check area is 40dp wide and the delete button is 56dp
 * plus an 8dp gap. The goods area takes the remaining width through weight 1. Each part a caller
 * needs gets an R.id, so code holding only the row finds it with findViewById.
 */
package com.prinelio.store.goodthinggroup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinelio.store.R;

/**
 * One goods row of a cart group, built in code: the check box (iv_single inside the tap area
 * rl_iv_single), the goods area item (image ImageView_single, title tv_content, spec tv_style, partner
 * discount hhr_zhekou, price tv_price_zong and the amount stepper shuliang_lin: tv_delete / number /
 * tv_add as image buttons), then the delete button btn_delete. The cart adapters fill it.
 */
public class ShoppingCarItemView extends LinearLayout {

    public ShoppingCarItemView(Context context) {
        this(context, null);
    }

    public ShoppingCarItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // No left padding because the 40dp check area already starts at the left edge; the 12dp
        // right padding keeps the delete button off the row's edge.
        setPadding(0, dp(8), dp(12), dp(8));

        RelativeLayout rlIvSingle = new RelativeLayout(context);
        rlIvSingle.setId(R.id.rl_iv_single);
        ImageView ivSingle = new ImageView(context);
        ivSingle.setId(R.id.iv_single);
        // An 18dp icon centred in a 40 by 80dp area, so the tap area is far larger than the icon.
        // No image is set on it here.
        RelativeLayout.LayoutParams checkLp = new RelativeLayout.LayoutParams(dp(18), dp(18));
        checkLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        rlIvSingle.addView(ivSingle, checkLp);
        addView(rlIvSingle, new LayoutParams(dp(40), dp(80)));

        RelativeLayout item = new RelativeLayout(context);
        item.setId(R.id.item);
        // Width 0 with weight 1: this area gets the width left after the check area and the delete
        // button.
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        item.addView(row, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        ImageView image = new ImageView(context);
        image.setId(R.id.ImageView_single);
        // CENTER_CROP fills the 80dp square and crops the overflow instead of leaving empty bars.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        row.addView(image, new LayoutParams(dp(80), dp(80)));

        LinearLayout info = new LinearLayout(context);
        info.setOrientation(VERTICAL);
        LayoutParams infoLp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        infoLp.leftMargin = dp(10);
        row.addView(info, infoLp);

        TextView content = text(context, R.id.tv_content, 14, 0xFF333333);
        content.setMaxLines(2);
        content.setEllipsize(TextUtils.TruncateAt.END);
        info.addView(content);
        TextView style = text(context, R.id.tv_style, 12, 0xFF999999);
        style.setSingleLine(true);
        info.addView(style);
        TextView discount = text(context, R.id.hhr_zhekou, 12, 0xFFFF8800);
        // GONE takes no space, so the info column closes up until a caller shows the discount.
        discount.setVisibility(GONE);
        info.addView(discount);

        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(HORIZONTAL);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        info.addView(bottom);
        // Weight 1 on the price pushes the stepper to the right end of the bottom line.
        bottom.addView(text(context, R.id.tv_price_zong, 15, 0xFFFF4444),
                new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        LinearLayout stepper = new LinearLayout(context);
        stepper.setId(R.id.shuliang_lin);
        stepper.setOrientation(HORIZONTAL);
        stepper.setGravity(Gravity.CENTER_VERTICAL);
        bottom.addView(stepper);
        // The stepper is 26 + 36 + 26 = 88dp wide.
        stepper.addView(stepButton(context, R.id.tv_delete, false, "减少"), new LayoutParams(dp(26), dp(26)));
        TextView number = text(context, R.id.number, 14, 0xFF333333);
        number.setGravity(Gravity.CENTER);
        number.setText("1");
        stepper.addView(number, new LayoutParams(dp(36), dp(26)));
        stepper.addView(stepButton(context, R.id.tv_add, true, "增加"), new LayoutParams(dp(26), dp(26)));

        Button delete = new Button(context);
        delete.setId(R.id.btn_delete);
        delete.setText("删除");
        delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        delete.setTextColor(0xFFFFFFFF);
        delete.setBackgroundColor(0xFFFF4444);
        LayoutParams deleteLp = new LayoutParams(dp(56), dp(32));
        deleteLp.leftMargin = dp(8);
        addView(delete, deleteLp);
    }

    private TextView text(Context context, int id, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setId(id);
        // Sizes in sp follow the user's font scale, unlike the dp sizes used for the boxes.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        return tv;
    }

    /** A bordered square with a minus, or a plus, drawn in it. */
    private ImageView stepButton(Context context, int id, final boolean plus, String description) {
        ImageView button = new ImageView(context);
        button.setId(id);
        button.setContentDescription(description);
        GradientDrawable border = new GradientDrawable();
        // The border is half of 1dp rounded down, but never under 1px: density 1 gives 1/2 = 0,
        // which is raised to 1, and density 3 gives 3/2 = 1.
        border.setStroke(Math.max(1, dp(1) / 2), 0xFFDDDDDD);
        button.setBackground(border);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF333333);
        // A stroke of 1.5dp in integer pixels: density 2 gives 2*3/2 = 3px, and density 3 gives
        // 9/2 = 4px.
        paint.setStrokeWidth(Math.max(1, dp(1) * 3 / 2));
        button.setImageDrawable(new Drawable() {
            @Override
            public void draw(Canvas canvas) {
                Rect b = getBounds();
                // half is a quarter of the bounds width, so each bar spans half the width around
                // the centre; bounds 52px wide give half 13 and a 26px bar.
                float cx = b.exactCenterX(), cy = b.exactCenterY(), half = b.width() / 4f;
                canvas.drawLine(cx - half, cy, cx + half, cy, paint);
                if (plus) {
                    canvas.drawLine(cx, cy - half, cx, cy + half, paint);
                }
            }

            @Override
            public void setAlpha(int alpha) {
                // Alpha and colour filter go to the shared paint, so they act on the drawn bars.
                paint.setAlpha(alpha);
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
                paint.setColorFilter(colorFilter);
            }

            @Override
            public int getOpacity() {
                // TRANSLUCENT because only the bars are painted and the rest of the bounds stays
                // see-through.
                return PixelFormat.TRANSLUCENT;
            }
        });
        return button;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel by adding 0.5 before truncating: 25dp at density 1.5 is
        // 37.5, and adding 0.5 gives 38px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
