package com.prinelio.store.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager of the guide pages: one page per view (the pager sizes them to itself, the screen given
 * by width and height); a tap on a page reports its position to the DianJi callback.
 */
public class ViewPagerAdapter extends PagerAdapter {

    private List<View> views;
    private Activity activity;
    private int width;
    private int height;
    private DianJi dianJi;

    public ViewPagerAdapter(List<View> views, Activity activity, int width, int height) {
        this.views = views;
        this.activity = activity;
        this.width = width;
        this.height = height;
    }

    /**
     * Called with the position of the tapped page.
     */
    public interface DianJi {
        void dianJi(int position);
    }

    public void setDianJi(DianJi dianJi) {
        this.dianJi = dianJi;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = views.get(position);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.setOnClickListener(v -> {
            if (dianJi != null) {
                dianJi.dianJi(position);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
