/*
 * Binds ShareShopBean items into home_fxz_item rows showing the title, the price, a struck-through
 * old price, and a share-earnings line built from getShare_money(). Taps on the share button and
 * on mfl_lingqu are not handled here. addOnClickListener routes them to the item-child click
 * listener that the owning screen sets on this adapter.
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

public class HomeFxzAdapter extends BaseQuickAdapter<HomeOneBean.DataBean.ShareShopBean, BaseViewHolder> {
    private Context context;

    public HomeFxzAdapter(Context context) {
        super(R.layout.home_fxz_item, new ArrayList<>());
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeOneBean.DataBean.ShareShopBean item) {
        // The two child ids are registered on every bind, which is what makes those views report
        // through the adapter's child-click callback.
        helper.addOnClickListener(R.id.fenxiangzhuan_fenxiang_btn).addOnClickListener(R.id.mfl_lingqu);
        helper.setText(R.id.mfl_title, item.getTitle()).setText(R.id.rmb_qian, item.getPrice()).setText(R.id.mfl_yuanjia, "¥" + item.getOld_price());
        helper.setText(R.id.mfl_fenxiang, "分享赚" + item.getShare_money() + "元");
        ImageView imageView = helper.getView(R.id.mfl_image);
        Glide.with(context).load("http://img.shop.example/" + item.getImgurl()).into(imageView);
        TextView textView = helper.getView(R.id.mfl_yuanjia);
        // OR-ing the strike-through flag keeps the existing paint flags, and applying it again on
        // a recycled view leaves the flags unchanged.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
