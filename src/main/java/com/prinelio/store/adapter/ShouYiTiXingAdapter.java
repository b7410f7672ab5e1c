/*
 * Lists earning reminders, each with its content and time, using a BaseQuickAdapter over the list
 * passed in.
 */
package com.prinelio.store.adapter;

import android.content.Context;

import com.prinelio.store.R;
import com.prinelio.store.bean.ShouYiTiXingBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShouYiTiXingAdapter extends BaseQuickAdapter<ShouYiTiXingBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public ShouYiTiXingAdapter(List<ShouYiTiXingBean.DataBean.ListBean> data, Context context) {
        super(R.layout.shou_yi_ti_xing_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShouYiTiXingBean.DataBean.ListBean item) {

        helper
                .setText(R.id.content, item.getContent())
                .setText(R.id.time, item.getAddtime());

        // Registering shan_chu as a child click lets the item-child-click listener set by the
        // adapter's owner handle a tap on it for this row.
        helper.addOnClickListener(R.id.shan_chu);
    }
}
