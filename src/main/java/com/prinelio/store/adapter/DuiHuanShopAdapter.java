/*
 * Binds exchange-shop product rows for a RecyclerView. Each row shows the title, the price in
 * points, the count exchanged so far and a product image. The list passed to the constructor
 * becomes the adapter's backing data.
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

public class DuiHuanShopAdapter extends BaseQuickAdapter<DuiHuanShopBean.DataBean.ShopBean, BaseViewHolder> {
    private Context context;

    public DuiHuanShopAdapter(Context context, List<DuiHuanShopBean.DataBean.ShopBean> data) {
        super(R.layout.dui_huan_shop_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DuiHuanShopBean.DataBean.ShopBean item) {
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.jifen, item.getPrice())
                .setText(R.id.num, "已兑换" + item.getSell_num() + "件");
        // The image path is appended to a fixed host prefix. The cast means the layout's image
        // view must be a RoundCornerImageView, or binding throws a ClassCastException.
        Glide.with(context).load("http://img.store.example/" + item.getImgurl()).into((RoundCornerImageView) helper.getView(R.id.image));
    }
}
