/*
 * Binds feedback message entries into a ListView row with a title, an add time and a read-state
 * label.
 */
package com.prinelio.store.adapter;

import android.content.Context;

import com.prinelio.store.R;
import com.prinelio.store.my.order.custmerservice.WentiFankuiBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class WentiFankuiTwoAdpter extends CommonAdapter<WentiFankuiBean.DataBean.ListBean> {

    public WentiFankuiTwoAdpter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, WentiFankuiBean.DataBean.ListBean item, int position) {
        viewHolder.setText(R.id.textView5, item.getTitle());
        viewHolder.setText(R.id.textView6, item.getAddtime());
        // A status of exactly "1" shows unread and any other value shows read. The status must be
        // non-null, because equals is called on it.
        if (item.getStatus().equals("1")){
            viewHolder.setText(R.id.textView7,"未读");
        }else{
            viewHolder.setText(R.id.textView7,"已读");
        }
    }
}
