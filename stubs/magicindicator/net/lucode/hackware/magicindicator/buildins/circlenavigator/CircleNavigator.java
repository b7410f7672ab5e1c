// Stand-in for net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator (not served
// here): a centred row of circles, the selected one filled and the others as rings in the circle
// colour; a tap on a circle is reported with its index.
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Each circle is a child View in a LinearLayout here, while the library's CircleNavigator is a
 * single View that draws its circles on a canvas.
 */
public class CircleNavigator extends LinearLayout {
    private int circleColor = Color.GRAY;
    private int selected;
    private OnCircleClickListener circleClickListener;

    public interface OnCircleClickListener {
        void onClick(int index);
    }

    public CircleNavigator(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setCircleCount(int count) {
        removeAllViews();
        int size = dp(8);
        int margin = dp(4);
        for (int i = 0; i < count; i++) {
            View circle = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(margin, 0, margin, 0);
            final int index = i;
            circle.setOnClickListener(v -> {
                if (circleClickListener != null) {
                    circleClickListener.onClick(index);
                }
            });
            addView(circle, lp);
        }
        paint();
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        paint();
    }

    public void setCircleClickListener(OnCircleClickListener circleClickListener) {
        this.circleClickListener = circleClickListener;
    }

    /**
     * Moves the fill only when a page is selected; the library's navigator also slides it while
     * the pager scrolls.
     */
    public void onPageSelected(int position) {
        selected = position;
        paint();
    }

    private void paint() {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            if (i == selected) {
                circle.setColor(circleColor);
            } else {
                circle.setStroke(dp(1), circleColor);
            }
            getChildAt(i).setBackground(circle);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
