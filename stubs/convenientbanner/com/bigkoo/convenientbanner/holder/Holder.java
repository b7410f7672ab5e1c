// Stand-in for com.bigkoo.convenientbanner.holder.Holder (not served here): one page of the banner,
// built on the page view inflated from the creator's layout.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public abstract class Holder<T> {
    protected final View itemView;

    public Holder(View itemView) {
        this.itemView = itemView;
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
