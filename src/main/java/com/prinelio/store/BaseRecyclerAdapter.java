/*
 * Binds a list to a RecyclerView so every row comes from one layout. onCreateViewHolder inflates
 * the row into a BaseRecyclerHolder, and onBindViewHolder hands that holder, the whole list and
 * the position to the subclass's convert.
 */
package com.prinelio.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over the caller's list (kept by reference, not copied): every row is
 * inflated from one layout and filled by the subclass's convert.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {

    protected Context context;
    private final int layoutResId;
    private final List<T> datas;

    public BaseRecyclerAdapter(Context context, int layoutResId, List<T> datas) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.datas = datas;
    }

    public List<T> getDatas() {
        return datas;
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the row's layout params are resolved.
        return new BaseRecyclerHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        // convert receives the full list, so the subclass reads items.get(position) itself.
        convert(holder, datas, position);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows. Changes to the caller's list appear only after a notify
        // call.
        return datas == null ? 0 : datas.size();
    }

    public abstract void convert(BaseRecyclerHolder holder, List<T> items, int position);
}
