// Stand-in for com.zhpan.bannerview.BaseViewHolder (not served here): one banner page view and the
// binding of its item.
package com.zhpan.bannerview;

import android.view.View;

public abstract class BaseViewHolder<T> {
    public final View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V findView(int id) {
        return (V) itemView.findViewById(id);
    }

    public abstract void bindData(T data, int position, int pageSize);
}
