/*
 * Feeds a ViewPager from a fixed list of prebuilt views. Each page's key object is the view
 * itself: instantiateItem attaches it to the container and returns it, and destroyItem detaches it
 * again.
 */
package com.prinelio.store.comm.banner;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Banner pager over ready-made page views, one page per view.
 */
public class BannerAdapter extends PagerAdapter {

    /**
     * The list is held by reference, so getCount reports its size at call time; a null list gives
     * an empty pager.
     */
    private List<View> mViewList;

    public BannerAdapter(List<View> mViewList) {
        this.mViewList = mViewList;
    }

    @Override
    public int getCount() {
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity works because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViewList.get(position);
        // A view can have only one parent, and addView throws if it still has one, so it is
        // detached from wherever it sits first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
