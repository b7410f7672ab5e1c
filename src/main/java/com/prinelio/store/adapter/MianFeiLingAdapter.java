/*
 * Binds free-offer products to rows of the mianfeiling_item_two layout: title, price, old price
 * with a yuan sign, stock-limit text and image, with the old price struck through. The list starts
 * empty and callers fill it through the base adapter.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinelio.store.R;
import com.prinelio.store.bean.HomeOneBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class MianFeiLingAdapter extends BaseQuickAdapter<HomeOneBean.DataBean.FreeShopBean, BaseViewHolder> {
    private Context context;
    public MianFeiLingAdapter(Context context) {
        super(R.layout.mianfeiling_item_two, new ArrayList<>());
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, HomeOneBean.DataBean.FreeShopBean item) {
        helper.setText(R.id.mfl_title,item.getTitle())
                .setText(R.id.rmb_qian,item.getPrice())
                .setText(R.id.mfl_yuanjia,"¥"+item.getOld_price())
                .setText(R.id.number,"限量"+item.getStock()+"件");
        Glide.with(context).load("http://img.example/"+item.getImgurl()).into((ImageView) helper.getView(R.id.mfl_image));
        TextView textView = helper.getView(R.id.mfl_yuanjia);
        // The flag is OR-ed in so existing paint flags survive. It is set on every bind and no
        // path clears it, so every row's old price stays struck through.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
