/*
 * Binds each DaiJinQuanBean.DataBean.CouponBean to one row of the dai_jin_quan_item layout through
 * BaseQuickAdapter. The adapter starts with an empty list and calls convert once per item it
 * shows.
 */
package com.prinelio.store.bean;

import android.content.Context;

import com.prinelio.store.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class DaiJinQuanAdapter extends BaseQuickAdapter<DaiJinQuanBean.DataBean.CouponBean, BaseViewHolder> {
    private Context context;
    public DaiJinQuanAdapter(Context contextt) {
        super(R.layout.dai_jin_quan_item,new ArrayList<DaiJinQuanBean.DataBean.CouponBean>());
       context=contextt;
    }

    @Override
    protected void convert(BaseViewHolder helper, DaiJinQuanBean.DataBean.CouponBean item) {
        // Registers queDingBtn as a child click target, so taps on it reach the adapter's
        // item-child click listener rather than the row click.
        helper.addOnClickListener(R.id.queDingBtn);
          helper.setText(R.id.price,item.getJian());
          // The price gets a fixed suffix, and man is wrapped in a fixed prefix and suffix; for
          // example, man "100" is shown as 满100可用.
          helper.setText(R.id.jinbi,item.getPrice()+"金币");
          helper.setText(R.id.manjian,item.getTitle());
          helper.setText(R.id.time,item.getDate_limit());
          helper.setText(R.id.keyong,"满"+item.getMan()+"可用");

    }
}
