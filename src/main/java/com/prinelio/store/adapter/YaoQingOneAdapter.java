/*
 * Lists invited users as rows with a phone number, an add time, an amount and a circle-cropped
 * avatar. A type value is fixed when the adapter is built and checked on each bind.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.prinelio.store.R;
import com.prinelio.store.bean.YaoQingBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class YaoQingOneAdapter extends BaseQuickAdapter<YaoQingBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    private int type;

    /**
     * type is stored for the whole adapter lifetime, and convert compares it against 1.
     */
    public YaoQingOneAdapter(int layoutResId, List<YaoQingBean.DataBean.ListBean> data, Context context, int type) {
        super(layoutResId, data);
        this.context = context;
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, YaoQingBean.DataBean.ListBean item) {
        // Both branches hide the oder_price view, so the amount set below is written but not
        // displayed for either type.
        if (type == 1) {
            helper.getView(R.id.oder_price).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.oder_price).setVisibility(View.GONE);
        }
        // The three setText calls chain, because each returns the same BaseViewHolder.
        helper.setText(R.id.oder_name, item.getPhone())
                .setText(R.id.oder_time, item.getAddtime())
                .setText(R.id.oder_price, item.getChange_money());
        ImageView view = helper.getView(R.id.iv);
        // The avatar URL is the image host prefix plus headimg, cropped to a circle.
        Glide.with(context).load("http://img.shop.example/" + item.getHeadimg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(view);

    }
}
