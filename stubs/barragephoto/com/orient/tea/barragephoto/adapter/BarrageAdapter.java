// Stand-in for com.orient.tea.barragephoto.adapter.BarrageAdapter (not served here): holds the
// barrage items; each one added is handed to the BarrageView it is set on, which shows it with the
// holder and layout this adapter names.
package com.orient.tea.barragephoto.adapter;

import android.content.Context;
import android.view.View;

import com.orient.tea.barragephoto.ui.BarrageView;

import java.util.ArrayList;
import java.util.List;

public abstract class BarrageAdapter<T> {
    private final AdapterListener<T> adapterListener;
    protected final Context mContext;
    private final List<T> mDataList = new ArrayList<>();
    private BarrageView barrageView;

    public interface AdapterListener<T> {
        void onItemClick(BarrageViewHolder<T> holder, T item);
    }

    public abstract static class BarrageViewHolder<T> {
        public final View itemView;

        public BarrageViewHolder(View itemView) {
            this.itemView = itemView;
        }

        protected abstract void onBind(T data);

        public void bind(T data) {
            onBind(data);
        }
    }

    public BarrageAdapter(AdapterListener<T> adapterListener, Context context) {
        this.adapterListener = adapterListener;
        this.mContext = context;
    }

    public abstract BarrageViewHolder<T> onCreateViewHolder(View root, int type);

    public abstract int getItemLayout(T t);

    public void add(T data) {
        mDataList.add(data);
        if (barrageView != null) {
            barrageView.onDataAdded();
        }
    }

    public List<T> getData() {
        return mDataList;
    }

    public AdapterListener<T> getAdapterListener() {
        return adapterListener;
    }

    public void setBarrageView(BarrageView barrageView) {
        this.barrageView = barrageView;
    }
}
