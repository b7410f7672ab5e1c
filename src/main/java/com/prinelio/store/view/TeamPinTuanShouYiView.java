/*
 * Builds a product row in code, with no layout file. The ids set on the children let callers reach
 * them with findViewById and fill them in. The row is horizontal: a fixed 80dp rounded image, a
 * middle column that takes the remaining width and holds the title plus a smaller grey line, and a
 * right column holding two end-aligned texts. The text and dp helpers share the styling and the
 * dp-to-pixel conversion.
 */
package com.prinelio.store.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinelio.store.R;

/**
 * One product of a team group-buy order, built in code: image ImageView_single, title tv_4 and
 * spec tv_7 in the middle, price tv_5 and quantity tv_6 on the right.
 */
public class TeamPinTuanShouYiView extends LinearLayout {

    public TeamPinTuanShouYiView(Context context) {
        this(context, null);
    }

    public TeamPinTuanShouYiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setPadding(0, dp(6), 0, dp(6));

        RoundCornerImageView image = new RoundCornerImageView(context);
        image.setId(R.id.ImageView_single);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(dp(80), dp(80)));

        LinearLayout middle = new LinearLayout(context);
        middle.setOrientation(VERTICAL);
        // Width 0 with weight 1 gives the middle column whatever width is left after the image and
        // the right column. A long title therefore wraps instead of pushing the right column off
        // screen.
        LayoutParams middleLp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        middleLp.leftMargin = dp(10);
        middleLp.rightMargin = dp(10);
        addView(middle, middleLp);
        // The title is held to two lines, and longer text ends in an ellipsis.
        TextView title = text(context, R.id.tv_4, 14, 0xFF333333);
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        middle.addView(title);
        middle.addView(text(context, R.id.tv_7, 12, 0xFF999999));

        LinearLayout right = new LinearLayout(context);
        right.setOrientation(VERTICAL);
        right.setGravity(Gravity.END);
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        right.addView(text(context, R.id.tv_5, 14, 0xFF333333));
        right.addView(text(context, R.id.tv_6, 12, 0xFF999999));
    }

    /**
     * Creates a TextView with the given id, its size in sp and an ARGB colour.
     */
    private TextView text(Context context, int id, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setId(id);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        return tv;
    }

    /**
     * Rounds to the nearest pixel: 6dp at density 1.75 is 10.5, plus 0.5 gives 11, whereas
     * truncation alone would give 10.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
