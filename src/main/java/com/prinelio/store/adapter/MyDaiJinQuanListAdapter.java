/*
 * Binds voucher records to rows showing discount, gold-coin price, title and minimum spend, and
 * shows a use button only while the status allows it. Taps on that button go through the base
 * adapter's child-click mechanism, which is registered on each bind.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.prinelio.store.R;
import com.prinelio.store.bean.MyDaiJinQuanListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyDaiJinQuanListAdapter extends BaseQuickAdapter<MyDaiJinQuanListBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    public MyDaiJinQuanListAdapter(List<MyDaiJinQuanListBean.DataBean.ListBean> data, Context context) {
        super(R.layout.dai_jin_quan_item, data);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, final MyDaiJinQuanListBean.DataBean.ListBean item) {
        // Registers queDingBtn as a child view whose taps reach the item-child click listener the
        // caller sets on the adapter.
        helper.addOnClickListener(R.id.queDingBtn);
        helper.setText(R.id.queDingBtn, "立即使用").setText(R.id.price, item.getJian())
                .setText(R.id.jinbi, item.getPrice()+"金币")
                .setText(R.id.manjian, item.getTitle())
                .setText(R.id.keyong, "满"+item.getMan()+"可用");

        TextView time=helper.getView(R.id.time);
        // Status 2 and 3 hide the button and show a fixed label; any other status shows date_limit
        // and the button. Every branch sets the button's visibility because rows are recycled.
        if (item.getStatus()==2){
            time.setText("已使用");
            helper.getView(R.id.queDingBtn).setVisibility(View.GONE);

        }else if (item.getStatus()==3){
            time.setText("已到期");
            helper.getView(R.id.queDingBtn).setVisibility(View.GONE);
        }else {
            time.setText(item.getDate_limit());
            helper.getView(R.id.queDingBtn).setVisibility(View.VISIBLE);
        }
    }
}
