/*
 * Binds shop items to the fen_qu_item row layout, with BaseQuickAdapter calling convert once per
 * visible row with that row's bean. Each bind writes the title, a fixed price label in tig, the
 * price, the old price prefixed with ¥ and the sales count. It then has Glide load the image from
 * a fixed host prefix plus getImgurl().
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.prinelio.store.R;
import com.prinelio.store.bean.HWTJBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class HWTJAdapterf extends BaseQuickAdapter<HWTJBean.DataBean.ShopBean, BaseViewHolder> {
    private Context context;

    public HWTJAdapterf(Context context) {
        // The list starts empty, so no rows show until data is handed to the adapter.
        super(R.layout.fen_qu_item, new ArrayList<>());
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HWTJBean.DataBean.ShopBean item) {
        helper.setText(R.id.title,item.getTitle())
                .setText(R.id.tig,"合伙人专享价:¥")
                .setText(R.id.price,item.getPrice())
                .setText(R.id.fukuan,"¥"+ item.getOld_price())
                .setText(R.id.number,"销量"+item.getSell_num()+"件");
        ImageView imageView = helper.getView(R.id.iv_item_goods);
        Glide.with(context).load("http://img.shop.example/" + item.getImgurl()).into(imageView);
    }
}
