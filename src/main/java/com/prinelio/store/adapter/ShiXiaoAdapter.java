/*
 * Binds entries of the cart's lose list into rows of an AbsListView through CommonAdapter.
 * CommonAdapter takes the layout id and data from the constructor and calls convert for each row,
 * which sets image, spec title, price and amount.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.prinelio.store.R;
import com.prinelio.store.goodthinggroup.ShoppingCar;
import com.bumptech.glide.Glide;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class ShiXiaoAdapter extends CommonAdapter<ShoppingCar.DataBean.LoseListBean> {

    private Context context;

    public ShiXiaoAdapter(Context context, int layoutId, List<ShoppingCar.DataBean.LoseListBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder viewHolder, ShoppingCar.DataBean.LoseListBean item, int position) {
        Glide
                .with(context)
                .load("http://img.store.example/" + item.getImgurl())
                .into((ImageView) viewHolder.getView(R.id.ImageView_single));
        viewHolder.setText(R.id.tv_style, item.getNorms_title());
        // The price follows a full-width yen sign, so a price of 12.5 gives "￥12.5".
        viewHolder.setText(R.id.tv_price_zong, "￥" + item.getPrice());
        // Concatenating with an empty string turns the amount into text before it is set.
        viewHolder.setText(R.id.number, "" + item.getAmount());
    }
}
