/*
 * Binds recommended GoodShopBean items to the hao_wu_tui_jian_item row, with one convert call per
 * visible row. fukuan shows the VIP price, price shows the price, and number shows either a fixed
 * sold-out label or the sales count. The image comes from Glide using a fixed host prefix before
 * getImgurl().
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.prinelio.store.R;
import com.prinelio.store.bean.HomeOneBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class HaoWuTuiJianAdapter extends BaseQuickAdapter<HomeOneBean.DataBean.GoodShopBean, BaseViewHolder> {
    private Context context;

    public HaoWuTuiJianAdapter(Context context) {
        super(R.layout.hao_wu_tui_jian_item, new ArrayList<>());
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeOneBean.DataBean.GoodShopBean item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.fukuan, "会员价:" + item.getVip_price());
        helper.setText(R.id.price, item.getPrice());
        // Only a getSell_empty() of exactly 1 counts as sold out, and 0 or any other value shows
        // the sales count. Both branches write number, so a recycled row never keeps the previous
        // item's text.
        if (item.getSell_empty() == 1) {
            helper.setText(R.id.number, "售空");
        } else {
            helper.setText(R.id.number, "销量" + item.getSell_num());
        }
        ImageView imageView = helper.getView(R.id.iv_item_goods);
        Glide.with(context).load("http://img.shop.example/" + item.getImgurl()).into(imageView);
    }
}
