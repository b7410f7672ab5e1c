/*
 * Fills each cell of the group-buy home grid with the item's title, its old price after a ¥ sign,
 * a fixed group-price label, the current price, and the sales count. It also loads the item image
 * with Glide from a fixed host followed by imgurl. The list given to the constructor becomes the
 * adapter's data; PinTuanActivity passes in its shared mList.
 */
package com.prinelio.store.pintuan;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinelio.store.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PinTuanHomeAdapter extends BaseQuickAdapter<PinTuanHomeBean.DataBean.ListBean, BaseViewHolder> {


    private Context context;

    public PinTuanHomeAdapter(List<PinTuanHomeBean.DataBean.ListBean> data, Context context) {
        super(R.layout.hao_wu_tui_jian_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PinTuanHomeBean.DataBean.ListBean item) {

        helper.setText(R.id.title,item.getTitle());
        TextView fukuan = helper.getView(R.id.fukuan);
        fukuan.setText("¥"+item.getOld_price());
        helper.setText(R.id.tig,"拼团价:¥");
        helper.setText(R.id.price, item.getPrice());
        helper.setText(R.id.number,"销量"+item.getSell_num()+"件");

        ImageView view = helper.getView(R.id.iv_item_goods);
        Glide.with(mContext).load("http://images.example/"+item.getImgurl()).into(view);

    }
}
