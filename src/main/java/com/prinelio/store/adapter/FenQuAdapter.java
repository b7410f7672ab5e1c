/*
 * Binds product rows for a section list. Each row shows the title, the old price with a ¥ prefix,
 * the current price, the sales count, a fixed partner-price label and the product image. The
 * caller supplies the layout id, so that layout must contain every view id used here.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinelio.store.R;
import com.prinelio.store.bean.HomeTwoBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FenQuAdapter extends BaseQuickAdapter<HomeTwoBean.DataBean.ShopBean.ListBean, BaseViewHolder> {
    private Context context;

    public FenQuAdapter(int layoutResId, List<HomeTwoBean.DataBean.ShopBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTwoBean.DataBean.ShopBean.ListBean item) {
        helper.setText(R.id.title, item.getTitle());
        TextView fukuan = helper.getView(R.id.fukuan);
        // Adds a ¥ prefix to the old price, so 99 shows as "¥99".
        fukuan.setText("¥"+item.getOld_price());
        helper.setText(R.id.price, item.getPrice());
        // Wraps the count in the sales text, so sell_num 12 shows as "销量12件".
        helper.setText(R.id.number, "销量" + item.getSell_num() + "件");
        helper.setText(R.id.tig, "合伙人专享价:¥");
        helper.setText(R.id.price, item.getPrice());
        // The image path is appended to a fixed host prefix. The cast requires the iv_item_goods
        // view to be an ImageView.
        Glide.with(context).load("http://img.store.example/" + item.getImgurl()).into((ImageView) helper.getView(R.id.iv_item_goods));
    }
}
