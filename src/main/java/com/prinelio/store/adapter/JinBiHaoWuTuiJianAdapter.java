/*
 * Binds coin-mall ShopBean items into the shared hao_wu_tui_jian_item row, writing the title,
 * price and sales count. Glide loads the image from a fixed host prefix plus getImgurl().
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.prinelio.store.R;
import com.prinelio.store.bean.JinBiHaoWuTuiJianBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class JinBiHaoWuTuiJianAdapter extends BaseQuickAdapter<JinBiHaoWuTuiJianBean.DataBean.ShopBean, BaseViewHolder> {
    private Context context;

    public JinBiHaoWuTuiJianAdapter(Context context) {
        super(R.layout.hao_wu_tui_jian_item, new ArrayList<>());
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, JinBiHaoWuTuiJianBean.DataBean.ShopBean item) {
        // Only three text views are written, so fukuan and tig keep whatever the layout defines.
        // There is no sold-out branch, so number always shows the sales count.
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.price, item.getPrice());
        helper.setText(R.id.number, "销量" + item.getSell_num());
        ImageView imageView = helper.getView(R.id.iv_item_goods);
        Glide.with(context).load("http://img.shop.example/" + item.getImgurl()).into(imageView);
    }
}
