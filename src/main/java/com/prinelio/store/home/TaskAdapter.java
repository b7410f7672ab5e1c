/*
 * Binds home-data task items into list rows: title, label, price, remaining stock and a thumbnail
 * loaded with Glide.
 */
package com.prinelio.store.home;

import android.content.Context;
import android.widget.ImageView;

import com.prinelio.store.R;
import com.bumptech.glide.Glide;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class TaskAdapter  extends CommonAdapter<HomeData.DataBean.TaskBean> {
    private Context context;
    public TaskAdapter(Context context, int layoutId, List<HomeData.DataBean.TaskBean> datas) {
        super(context, layoutId, datas);
        this.context = context;

    }

    @Override
    protected void convert(ViewHolder holder, HomeData.DataBean.TaskBean bean, int position) {
        holder.setText(R.id.title,"             "+bean.getTitle());
        holder.setText(R.id.tv_category,bean.getLabel());
        holder.setText(R.id.price,""+bean.getPrice());
        // Remaining count is stock minus sold, e.g. stock 50 and sell_num 12 show 剩余38.
        holder.setText(R.id.number,"剩余"+(bean.getStock()-bean.getSell_num()));
        ImageView image = holder.getView(R.id.iv_item_goods);
        // imgurl is appended to a fixed host prefix to form the full image address.
        Glide.with(context).load("http://img.shop.example/"+bean.getImgurl()).into(image);
    }



}
