/*
 * Binds product rows. Each row shows the title, a fixed partner-price label, the current price,
 * the old price with a ¥ prefix, the sales count and an image. The caller supplies the layout id,
 * so that layout must contain every view id used here.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinelio.store.R;
import com.prinelio.store.bean.HaoWuOneBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FragmentHaoWuAdapter extends BaseQuickAdapter<HaoWuOneBean.DataBean.ShopBean.ListBean, BaseViewHolder> {
    private Context context;

    public FragmentHaoWuAdapter(int layoutResId, List<HaoWuOneBean.DataBean.ShopBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HaoWuOneBean.DataBean.ShopBean.ListBean item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.tig, "合伙人专享价:¥");
        helper.setText(R.id.price, item.getPrice());
        TextView fukuan = helper.getView(R.id.fukuan);
        // Adds a ¥ prefix to the old price, so 120 shows "¥120".
        fukuan.setText("¥"+item.getOld_price());
        // Wraps the count in the sales text, so sell_num 12 shows "销量12件".
        helper.setText(R.id.number, "销量" + item.getSell_num() + "件");
        // The image path is appended to a fixed host prefix. The view must be an ImageView for the
        // cast to succeed.
        Glide.with(context).load("http://img.store.example/" + item.getImgurl()).into((ImageView) helper.getView(R.id.iv_item_goods));
    }
}
