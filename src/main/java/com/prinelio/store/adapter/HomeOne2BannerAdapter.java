/*
 * Feeds AdvertBean items to a banner view. getLayoutId supplies item_net for each page, and
 * createViewHolder wraps the inflated page in a NetViewHolder with the stored context. onBind then
 * passes the item, its position and the page count to that holder's bindData.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.prinelio.store.R;
import com.prinelio.store.bean.HomeOneBean;
import com.zhpan.bannerview.BaseBannerAdapter;

public class HomeOne2BannerAdapter extends BaseBannerAdapter<HomeOneBean.DataBean.AdvertBean, NetViewHolder> {
    private Context context;

    public HomeOne2BannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void onBind(NetViewHolder holder, HomeOneBean.DataBean.AdvertBean data, int position, int pageSize) {
        holder.bindData(data,position,pageSize);
    }

    @Override
    public NetViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new NetViewHolder(itemView,context);
    }

    @Override
    public int getLayoutId(int viewType) {
        // viewType is ignored, so every page uses one layout.
        return R.layout.item_net;
    }
}
