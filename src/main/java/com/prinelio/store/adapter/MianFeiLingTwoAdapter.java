/*
 * Binds partner free-offer items to rows with title, price, old price with a yuan sign,
 * stock-limit text and image, and strikes through the old price. It inflates the same
 * mianfeiling_item_two layout as MianFeiLingAdapter, so both adapters depend on the same view ids.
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

public class MianFeiLingTwoAdapter extends BaseQuickAdapter<HomeOneBean.DataBean.FreeShopPartnerBean, BaseViewHolder> {
    private Context context;
    public MianFeiLingTwoAdapter(Context context) {
        super(R.layout.mianfeiling_item_two, new ArrayList<>());
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, HomeOneBean.DataBean.FreeShopPartnerBean item) {

        helper.setText(R.id.mfl_title,item.getTitle())
                .setText(R.id.rmb_qian,item.getPrice())
                .setText(R.id.mfl_yuanjia,"¥"+item.getOld_price())
                .setText(R.id.number,"限量"+item.getStock()+"件");

        Glide.with(context).load("http://img.example/"+item.getImgurl()).into((ImageView) helper.getView(R.id.mfl_image));

        TextView textView=helper.getView(R.id.mfl_yuanjia);
        // OR-ing keeps the view's other paint flags. Recycled rows get the flag again on each
        // bind.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
