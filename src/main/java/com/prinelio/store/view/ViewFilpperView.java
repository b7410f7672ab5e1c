package com.prinelio.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinelio.store.R;

/**
 * One notice of the home screen's scrolling notice row, built in code: the round avatar
 * view_filpper_head and the text view_filpper_content on one line. The gaps around the text add
 * up to 18dp, the extra width the home screen adds per notice.
 */
public class ViewFilpperView extends LinearLayout {

    public ViewFilpperView(Context context) {
        this(context, null);
    }

    public ViewFilpperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        ImageView head = new ImageView(context);
        head.setId(R.id.view_filpper_head);
        head.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(head, new LayoutParams(dp(20), dp(20)));

        TextView content = new TextView(context);
        content.setId(R.id.view_filpper_content);
        content.setSingleLine(true);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        content.setTextColor(0xFF333333);
        LayoutParams contentLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentLp.leftMargin = dp(6);
        contentLp.rightMargin = dp(12);
        addView(content, contentLp);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
