package com.prinelio.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView whose rows slide left to uncover a menu (e.g. a delete button). A row's last child
 * is its menu, laid out to the right of the content; a horizontal drag scrolls the row by up to
 * the menu's width, and on release the row opens fully when dragged past half the menu, else
 * closes. Touching another row, or the row being recycled, closes an open one.
 */
public class SlideRecyclerView extends RecyclerView {

    private final int touchSlop;
    private final Scroller scroller;
    private ViewGroup slideRow;
    private int menuWidth;
    private float firstX, firstY, lastX;
    private boolean sliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                firstX = lastX = x;
                firstY = y;
                View row = findChildViewUnder(x, y);
                if (slideRow != null && slideRow != row) {
                    slideRow.scrollTo(0, 0);
                }
                if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 1) {
                    slideRow = (ViewGroup) row;
                    menuWidth = slideRow.getChildAt(slideRow.getChildCount() - 1).getWidth();
                } else {
                    slideRow = null;
                    menuWidth = 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (startsSlide(e)) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    /**
     * A mostly horizontal drag past the touch slop on a row with a menu starts sliding that row.
     * lastX stays at the down point, so the next move applies the whole drag.
     */
    private boolean startsSlide(MotionEvent e) {
        float dx = e.getX() - firstX, dy = e.getY() - firstY;
        sliding = slideRow != null && menuWidth > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy);
        return sliding;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // When no child took the down event, the moves come here without passing the intercept.
        if (!sliding && e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startsSlide(e);
        }
        if (!sliding || slideRow == null) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int target = (int) (slideRow.getScrollX() + lastX - e.getX());
                slideRow.scrollTo(Math.max(0, Math.min(target, menuWidth)), 0);
                lastX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                sliding = false;
                smoothTo(slideRow.getScrollX() > menuWidth / 2 ? menuWidth : 0);
                break;
        }
        return true;
    }

    private void smoothTo(int x) {
        int start = slideRow.getScrollX();
        scroller.startScroll(start, 0, x - start, 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (slideRow != null && scroller.computeScrollOffset()) {
            slideRow.scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    public void onChildDetachedFromWindow(View child) {
        super.onChildDetachedFromWindow(child);
        // A recycled row comes back closed.
        child.scrollTo(0, 0);
        if (child == slideRow) {
            scroller.abortAnimation();
            slideRow = null;
        }
    }
}
