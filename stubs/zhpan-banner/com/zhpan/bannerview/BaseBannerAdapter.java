// Stand-in for com.zhpan.bannerview.BaseBannerAdapter (not served here): holds the banner's items and
// makes and binds one holder per page from the layout it names.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T, VH extends BaseViewHolder<T>> {
    protected List<T> mList = new ArrayList<>();

    public List<T> getData() {
        return mList;
    }

    void setData(List<T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
    }

    public int getViewType(int position) {
        return 0;
    }

    /** Inflates the page of the given position, makes its holder and binds the item to it. */
    View createPage(ViewGroup parent, int position) {
        int viewType = getViewType(position);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        VH holder = createViewHolder(parent, itemView, viewType);
        onBind(holder, mList.get(position), position, mList.size());
        return itemView;
    }

    protected abstract void onBind(VH holder, T data, int position, int pageSize);

    public abstract VH createViewHolder(ViewGroup parent, View itemView, int viewType);

    public abstract int getLayoutId(int viewType);
}
