/*
 * The pages are the list's own views: instantiateItem attaches one and returns it as the page key,
 * isViewFromObject matches keys by identity, and destroyItem detaches the view while the list
 * keeps it for reuse when the page comes back.
 */
package com.prinelio.store.goldshopping;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager of the big picture viewer: one page per ImageView, in list order.
 */
public class bigpicturePagerdapter extends PagerAdapter {

    private List<ImageView> list;

    public bigpicturePagerdapter(List<ImageView> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of a NullPointerException.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = list.get(position);
        // A View can have only one parent, and addView throws IllegalStateException otherwise, so
        // a view still attached to an earlier container is detached first.
        if (imageView.getParent() != null) {
            ((ViewGroup) imageView.getParent()).removeView(imageView);
        }
        container.addView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
