/*
 * Binds zone product rows with a title, payer count, price, sales count and product image. The
 * layout and data are supplied by the caller, and each bind only copies bean fields into views.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.prinelio.store.R;
import com.prinelio.store.bean.HomeTwoBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ZhuanQuAdapter extends BaseQuickAdapter<HomeTwoBean.DataBean.ShopBean.ListBean, BaseViewHolder> {
    private Context context;
    /**
     * The context is kept for Glide image loads during binding.
     */
    public ZhuanQuAdapter(int layoutResId, List<HomeTwoBean.DataBean.ShopBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context=context;

    }
    @Override
    protected void convert(BaseViewHolder helper, HomeTwoBean.DataBean.ShopBean.ListBean item) {
            helper.setText(R.id.title, item.getTitle());
            // Counts get unit text added, for example pay_num 12 gives "12人付款" and sell_num 30
            // gives "销量30件".
            helper.setText(R.id.fukuan, item.getPay_num()+"人付款");
            helper.setText(R.id.price, item.getPrice());
            helper.setText(R.id.number,"销量"+ item.getSell_num()+"件");
            ImageView view = helper.getView(R.id.iv_item_goods);
            // The image URL is the fixed image host prefix followed by imgurl.
            Glide.with(context).load("http://img.shop.example/"+item.getImgurl()).into(view);
    }
}
