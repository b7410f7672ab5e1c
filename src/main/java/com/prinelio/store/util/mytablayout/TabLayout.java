package com.prinelio.store.util.mytablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's own TabLayout: the material TabLayout (Tab, OnTabSelectedListener, setupWithViewPager,
 * getTabAt) under the name the layouts and screens use.
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
