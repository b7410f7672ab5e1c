/*
 * Fills list rows for shop goods. CommonAdapter calls convert() for each row with its item, and
 * the row's title, category, price, stock label and picture are set from that item.
 */
package com.prinelio.store.home;

import android.content.Context;
import android.widget.ImageView;

import com.prinelio.store.R;
import com.bumptech.glide.Glide;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class HomeAdapter extends CommonAdapter<HomeData.DataBean.GoodShopBean> {
    private Context context;

    public HomeAdapter(Context context, int layoutId, List<HomeData.DataBean.GoodShopBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }


    @Override
    protected void convert(ViewHolder holder, HomeData.DataBean.GoodShopBean data, int position) {
        // The title is shown after a fixed run of leading spaces.
        holder.setText(R.id.title, "             " + data.getTitle());
        holder.setText(R.id.tv_category,data.getLabel() );
        holder.setText(R.id.price, data.getPrice());
        // Only a sell_empty value of exactly 1 shows the fixed sold-out label; any other value
        // shows the fixed prefix followed by the stock, e.g. stock 20 gives the prefix then "20".
        if (data.getSell_empty() ==1){
            holder.setText(R.id.number, "售空" );
        }else {
            holder.setText(R.id.number, "限量" + data.getStock());
        }

        ImageView goodsImage = holder.getView(R.id.iv_item_goods);
        // The image address is a fixed host prefix joined to getImgurl(), loaded by Glide using
        // the context given to the constructor.
        Glide.with(context).load("http://img.shop.example/" + data.getImgurl()).into(goodsImage);
    }

}
