/*
 * Supplies the banner pages for PinTuanActivity: each page inflates item_net and is filled by a
 * PinTuanNetViewHolder. onBind forwards the advert, its position and the page count unchanged to
 * the holder's bindData.
 */
package com.prinelio.store.pintuan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.prinelio.store.R;
import com.zhpan.bannerview.BaseBannerAdapter;

public class PinTuanBannerAdapter extends BaseBannerAdapter<PinTuanHomeBean.DataBean.AdvertBean, PinTuanNetViewHolder> {
    private Context context;

    public PinTuanBannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void onBind(PinTuanNetViewHolder holder, PinTuanHomeBean.DataBean.AdvertBean data, int position, int pageSize) {
        holder.bindData(data, position, pageSize);
    }

    @Override
    public PinTuanNetViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        // Gives the holder the context stored at construction, not the parent's.
        return new PinTuanNetViewHolder(itemView,context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_net;
    }
}
