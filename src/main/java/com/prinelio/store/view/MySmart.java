/*
 * Adjusts SmartRefreshLayout's touch interception so that horizontal drags reach child views
 * instead of the refresh gesture. Each gesture's start point is recorded on ACTION_DOWN. Once a
 * move exceeds the touch slop horizontally and outweighs the vertical distance, mIsVpDragger
 * latches true and interception is refused until ACTION_UP or ACTION_CANCEL. Otherwise the base
 * class decides. With a slop of 8, a move of dx 20 and dy 5 is handed to the child, while dx 20
 * and dy 25 stays with the refresh layout.
 */
package com.prinelio.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MySmart extends SmartRefreshLayout {

    private float startX;
    private float startY;
    private int mTouchSlop;
    private boolean mIsVpDragger;

    /**
     * The caller supplies the slop here, whereas the XML constructor takes the scaled system
     * value.
     */
    public MySmart(Context context, int mTouchSlop) {
        super(context);
        this.mTouchSlop = mTouchSlop;
    }
    public MySmart(Context context, AttributeSet attrs) {
        super(context,attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is handed off horizontally, later moves are not re-evaluated.
                if (mIsVpDragger) {
                    return false;
                }
                float endY = ev.getY();
                float endX = ev.getX();
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);
                // 如果X轴位移大于Y轴位移，那么将事件交给ViewPager处理。
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDragger = true ;
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mIsVpDragger = false;
                break;
            default:
                break;
        }
        // 如果是Y轴位移大于X轴，事件交给SmartRefreshLayout处理。
        return super.onInterceptTouchEvent(ev);
    }
}
