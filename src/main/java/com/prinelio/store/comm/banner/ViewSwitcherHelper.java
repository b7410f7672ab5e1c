package com.prinelio.store.comm.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Dot indicator for a banner pager: fills the container with one dot per page and shows the
 * current page's dot with the selected drawable, all others with the unselected one.
 */
public class ViewSwitcherHelper {


    private Context mContext;
    private int currentPos;
    private ViewGroup viewGroup;
    private Drawable selected;
    private Drawable unselected;

    public ViewSwitcherHelper(Context context, ViewGroup viewGroup, Drawable selected, Drawable unselected) {
        this.mContext = context;
        this.viewGroup = viewGroup;
        this.selected = selected;
        this.unselected = unselected;
    }

    /**
     * Rebuilds the dots for count pages with current marked.
     */
    public void setViewSwitcherTip(int count, int current) {
        viewGroup.removeAllViews();
        int margin = (int) (4 * mContext.getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, 0, margin, 0);
            viewGroup.addView(dot, lp);
        }
        setCurrent(current);
    }

    public void setCurrent(int current) {
        int count = viewGroup.getChildCount();
        if (current < 0 || current >= count) {
            return;
        }
        for (int i = 0; i < count; i++) {
            Drawable d = i == current ? selected : unselected;
            // Each dot gets its own copy, so the dots don't share bounds or callbacks.
            ((ImageView) viewGroup.getChildAt(i)).setImageDrawable(
                    d != null && d.getConstantState() != null ? d.getConstantState().newDrawable() : d);
        }
        currentPos = current;
    }

}
