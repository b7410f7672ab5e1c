/*
 * Binds each question entry to a list row, writing a one-based number, a colon and the title into
 * one text view and the content into another.
 */
package com.prinelio.store.my.tixian;

import android.content.Context;

import com.prinelio.store.R;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class questionAdpter extends CommonAdapter<questionBean.DataBean.ListBean> {


    public questionAdpter(Context context, int layoutId, List<questionBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, questionBean.DataBean.ListBean listBean, int position) {

        // Position is zero-based, so the third row (position 2) shows "3:" followed by its title.
        holder.setText(R.id.tv_name, (position + 1) + ":" +listBean.getTitle());
        holder.setText(R.id.tv_content,listBean.getContent());

    }


}
