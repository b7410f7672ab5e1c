/*
 * Builds the title bar's four children in code and places them with RelativeLayout rules. The back
 * area is pinned left, and the title is centred between 56dp side margins. The right text and the
 * sort icon are both pinned right with the same 15dp margin, so they share one spot. All sizes go
 * through dp() so they scale with screen density.
 */
package com.prinelio.store.customview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinelio.store.R;

/**
 * Title bar used at the top of most screens. It builds its own children: on the left rl_back
 * holding the back arrow iv_back, which finishes the activity it sits in; tv_title in the centre;
 * on the right tv_rt (empty until a screen sets text) and the sort button paixu (hidden until a
 * screen shows it). Screens find these by id and set text, visibility or their own listeners.
 */
public class TitleLayout extends RelativeLayout {

    /**
     * Opaque dark grey (ARGB), used for both texts and the arrow stroke.
     */
    private static final int TEXT_COLOR = 0xFF333333;

    public TitleLayout(Context context) {
        this(context, null);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A minimum rather than a fixed height, so a taller layout height still applies.
        setMinimumHeight(dp(44));

        RelativeLayout rlBack = new RelativeLayout(context);
        // Resource ids, so screens can find these code-built children with findViewById.
        rlBack.setId(R.id.rl_back);
        ImageView ivBack = new ImageView(context);
        ivBack.setId(R.id.iv_back);
        ivBack.setImageDrawable(backArrow());
        LayoutParams arrowLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowLp.addRule(CENTER_IN_PARENT);
        rlBack.addView(ivBack, arrowLp);
        // The listener sits on the 48×44dp area rather than the 22dp arrow, for a larger tap
        // target. A screen that sets its own listener on rl_back replaces this one.
        rlBack.setOnClickListener(v -> {
            // The view's context may be a wrapper around the activity rather than the activity
            // itself, so it is unwrapped first.
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });
        LayoutParams backLp = new LayoutParams(dp(48), dp(44));
        backLp.addRule(ALIGN_PARENT_LEFT);
        backLp.addRule(CENTER_VERTICAL);
        addView(rlBack, backLp);

        TextView tvTitle = new TextView(context);
        tvTitle.setId(R.id.tv_title);
        tvTitle.setTextColor(TEXT_COLOR);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setGravity(Gravity.CENTER);
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleLp.addRule(CENTER_IN_PARENT);
        // These margins keep a long title clear of the 48dp back area and the right-hand items;
        // with single line and END ellipsize, overflowing text ends in an ellipsis.
        titleLp.leftMargin = dp(56);
        titleLp.rightMargin = dp(56);
        addView(tvTitle, titleLp);

        TextView tvRt = new TextView(context);
        tvRt.setId(R.id.tv_rt);
        tvRt.setTextColor(TEXT_COLOR);
        tvRt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvRt.setGravity(Gravity.CENTER);
        LayoutParams rtLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rtLp.addRule(ALIGN_PARENT_RIGHT);
        rtLp.addRule(CENTER_VERTICAL);
        rtLp.rightMargin = dp(15);
        addView(tvRt, rtLp);

        ImageView paixu = new ImageView(context);
        paixu.setId(R.id.paixu);
        paixu.setImageResource(R.mipmap.paixu_p);
        // GONE takes no space until a screen makes it visible.
        paixu.setVisibility(GONE);
        LayoutParams paixuLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        paixuLp.addRule(ALIGN_PARENT_RIGHT);
        paixuLp.addRule(CENTER_VERTICAL);
        paixuLp.rightMargin = dp(15);
        addView(paixu, paixuLp);
    }

    /**
     * A "<" chevron drawn in code.
     */
    private ShapeDrawable backArrow() {
        Path path = new Path();
        // Coordinates lie in a 24×24 box, and PathShape scales them, stroke width included, to the
        // drawable's bounds. At 22dp and density 2 that is 44 px, a scale of 44/24.
        path.moveTo(15, 4);
        path.lineTo(7, 12);
        path.lineTo(15, 20);
        ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, 24, 24));
        Paint paint = arrow.getPaint();
        paint.setColor(TEXT_COLOR);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setAntiAlias(true);
        arrow.setIntrinsicWidth(dp(22));
        arrow.setIntrinsicHeight(dp(22));
        return arrow;
    }

    private static Activity findActivity(Context context) {
        // Walks base contexts until an Activity is found; a chain that ends in a non-wrapper
        // context yields null, and the back tap then does nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp(int value) {
        // Adding 0.5 rounds to the nearest pixel: 15dp at density 1.5 gives 22.5 + 0.5 = 23.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
