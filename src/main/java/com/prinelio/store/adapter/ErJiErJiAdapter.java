/*
 * Binds product rows for a second-level product list. Each row shows an image, the title, a fixed
 * partner-price label, the current price, the old price with a ¥ prefix and the sales count. The
 * context is used only for Glide.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.prinelio.store.R;
import com.prinelio.store.bean.HaoWuErJiBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ErJiErJiAdapter extends BaseQuickAdapter<HaoWuErJiBean.DataBean.ShopBean, BaseViewHolder> {
    private Context context;

    public ErJiErJiAdapter(List<HaoWuErJiBean.DataBean.ShopBean> data, Context context) {
        super(R.layout.erji_erji_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HaoWuErJiBean.DataBean.ShopBean item) {
        ImageView img = helper.getView(R.id.img);
        Glide.with(context).load("http://img.store.example/" + item.getImgurl()).into(img);
        // Each value goes to a fixed view id: the old price goes to xiaoliang and the sales count
        // goes to yuan_money. A layout change must keep these id pairs matched.
        helper.setText(R.id.text, item.getTitle())
                .setText(R.id.money_tag, "合伙人专享价:¥")
                .setText(R.id.money, item.getPrice())
                .setText(R.id.xiaoliang, "¥" + item.getOld_price())
                .setText(R.id.yuan_money, "销量:" + item.getSell_num() + "件");
    }
}
