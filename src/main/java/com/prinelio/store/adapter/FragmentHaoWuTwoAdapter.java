/*
 * Binds partner-zone product rows. Each row shows the title, the price, the old price with a text
 * prefix, the count sold and an image. The caller supplies the layout id, so that layout must hold
 * these view ids.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.prinelio.store.R;
import com.prinelio.store.bean.HeHuoZhuanQuBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FragmentHaoWuTwoAdapter extends BaseQuickAdapter<HeHuoZhuanQuBean.DataBean.ShopBean, BaseViewHolder> {
    private Context context;

    public FragmentHaoWuTwoAdapter(int layoutResId, List<HeHuoZhuanQuBean.DataBean.ShopBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HeHuoZhuanQuBean.DataBean.ShopBean item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.price, item.getPrice());
        // Adds a text prefix to the old price, so old_price 199 shows "原价199".
        helper.setText(R.id.fukuan, "原价"+item.getOld_price());
        // Wraps the count in the sold text, so sell_num 30 shows "已售30件".
        helper.setText(R.id.number,  "已售"+item.getSell_num()+"件");
        // The image path is appended to a fixed host prefix before Glide loads it into the
        // ImageView.
        Glide.with(context).load("http://img.store.example/" + item.getImgurl()).into((ImageView) helper.getView(R.id.iv_item_goods));
    }
}
