/*
 * Fills feedback list rows through CommonAdapter: convert writes each entry's content and add time
 * into two text views and turns its status code into a label, with "1" meaning awaiting reply and
 * "2" meaning replied but unread.
 */
package com.prinelio.store.my.order.custmerservice;

import android.content.Context;
import android.util.Log;

import com.prinelio.store.R;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class WentiFankuiAdpter extends CommonAdapter<WentiFankuiBean.DataBean.ListBean> {

    /**
     * datas is a raw List; its elements must be WentiFankuiBean.DataBean.ListBean, since convert
     * receives them as that type.
     */
    public WentiFankuiAdpter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, WentiFankuiBean.DataBean.ListBean item, int position) {
        Log.e("问题反馈", "convert: " + item.getAddtime());
        viewHolder.setText(R.id.textView5, item.getContent());
        viewHolder.setText(R.id.textView6, item.getAddtime());
        // Any status other than "1" or "2" shows as 已回复(已读).
        String status = item.getStatus();//1是待回复，2是已回复(未读)，其余是已回复(已读)
        if (status.equals("1")) {
            viewHolder.setText(R.id.textView7, "待回复");
        } else if (status.equals("2")) {
            viewHolder.setText(R.id.textView7, "已回复(未读)");
        } else {
            viewHolder.setText(R.id.textView7, "已回复(已读)");
        }
    }
}
