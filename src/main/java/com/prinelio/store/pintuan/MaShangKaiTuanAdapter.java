/*
 * Binds each group-buy list bean to a ma_shang_kai_tuan_item row in BaseQuickAdapter's convert
 * callback. It fills in the title, the price, the group size with a "人团" suffix, the rebate and
 * old price with a "¥" prefix, and an image loaded by Glide. The Context passed to the constructor
 * is used only for Glide.
 */
package com.prinelio.store.pintuan;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.prinelio.store.R;
import com.prinelio.store.view.RoundCornerImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MaShangKaiTuanAdapter extends BaseQuickAdapter<PinTuanHomeBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public MaShangKaiTuanAdapter(List<PinTuanHomeBean.DataBean.ListBean> data, Context context) {
        super(R.layout.ma_shang_kai_tuan_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PinTuanHomeBean.DataBean.ListBean item) {

        helper.setText(R.id.mskt_title,item.getTitle())
                .setText(R.id.mskt_peice,item.getPrice())
                .setText(R.id.mskt_num_people,item.getGroup_people()+"人团")
                .setText(R.id.mskt_bu_tie,"¥"+item.getRebate_money());

        RoundCornerImageView image = helper.getView(R.id.mskt_image);
        // The image URL is built by putting a fixed host in front of the bean's relative imgurl.
        Glide.with(context).load("http://img.shop.example/"+item.getImgurl()).into(image);

        TextView oldPrice = helper.getView(R.id.mskt_old_price);
        oldPrice.setText("¥" + item.getOld_price());
        //中划线
        oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }
}
