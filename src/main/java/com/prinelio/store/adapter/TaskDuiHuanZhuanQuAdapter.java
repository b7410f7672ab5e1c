/*
 * Shows exchangeable goods in a BaseQuickAdapter list. convert writes the title, puts the price
 * into the jifen view, builds a sold-count caption and loads the product image.
 */
package com.prinelio.store.adapter;

import android.content.Context;

import com.prinelio.store.R;
import com.prinelio.store.bean.DuiHuanShopBean;
import com.prinelio.store.view.RoundCornerImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TaskDuiHuanZhuanQuAdapter extends BaseQuickAdapter<DuiHuanShopBean.DataBean.ShopBean, BaseViewHolder> {

    private Context context;

    public TaskDuiHuanZhuanQuAdapter(Context context, List<DuiHuanShopBean.DataBean.ShopBean> data) {
        super(R.layout.dui_huan_shop_item_two, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DuiHuanShopBean.DataBean.ShopBean item) {

        // The count sits inside fixed text, so a sell_num of 3 gives "已兑换3件".
        helper
                .setText(R.id.title, item.getTitle())
                .setText(R.id.jifen, item.getPrice())
                .setText(R.id.num, "已兑换" + item.getSell_num() + "件");

        // The view is cast to RoundCornerImageView, so the layout must declare that type for
        // R.id.image.
        Glide
                .with(context)
                .load("http://img.store.example/" + item.getImgurl())
                .into((RoundCornerImageView) helper.getView(R.id.image));

    }
}
