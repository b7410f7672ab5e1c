/*
 * Binds coupon records to one row layout for a RecyclerView. Each row shows the discount, the coin
 * price, the title, the minimum spend and the validity text, and the action button changes with
 * the coupon's status code. The adapter starts with an empty list, so rows appear only after the
 * caller gives data to the base adapter. The button's taps are not handled here; they go to the
 * host through the base adapter's child-click mechanism.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.view.View;

import com.prinelio.store.R;
import com.prinelio.store.bean.CouponBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class DaLiBaoDaiJinAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    private Context context;

    public DaLiBaoDaiJinAdapter(Context context) {
        super(R.layout.dai_jin_quan_item, new ArrayList<>());
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        // Registering the button id here lets the hosting screen get its taps through its
        // item-child click listener.
        helper.addOnClickListener(R.id.queDingBtn);
        helper.setText(R.id.price, item.getJian())
                .setText(R.id.jinbi, item.getPrice() + "金币")
                .setText(R.id.manjian, item.getTitle())
                .setText(R.id.keyong, "满" + item.getMan() + "可用")
                .setText(R.id.time, item.getDate_limit());
        // Status 2 and 3 hide the button. Status 4 shows it disabled as already claimed. Any other
        // value shows an enabled claim button. Visibility is set in every branch because rows are
        // recycled: a row last bound with status 3 (GONE) and rebound with status 1 must become
        // visible again.
        if (item.getStatus() == 2) {
            helper.setText(R.id.queDingBtn, "已使用");
            helper.getView(R.id.queDingBtn).setVisibility(View.GONE);
        } else if (item.getStatus() == 3) {
            helper.setText(R.id.queDingBtn, "已到期");
            helper.getView(R.id.queDingBtn).setVisibility(View.GONE);
        } else if (item.getStatus() == 4) {
            helper.setText(R.id.queDingBtn, "已领取");
            helper.getView(R.id.queDingBtn).setVisibility(View.VISIBLE);
            helper.getView(R.id.queDingBtn).setEnabled(false);
        } else {
            helper.setText(R.id.queDingBtn, "立即领取");
            helper.getView(R.id.queDingBtn).setVisibility(View.VISIBLE);
            helper.getView(R.id.queDingBtn).setEnabled(true);
        }
    }
}
