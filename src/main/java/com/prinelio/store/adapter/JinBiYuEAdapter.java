/*
 * Binds each coin-balance record to a list row: the changed amount, the source text, a formatted
 * time and an icon loaded from a fixed base URL plus the record's icon path. convert does the
 * binding and calls getCurrentTime to turn the record's seconds value into display text.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinelio.store.R;
import com.prinelio.store.bean.JinBiYuEBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class JinBiYuEAdapter extends BaseQuickAdapter<JinBiYuEBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public JinBiYuEAdapter(int layoutResId, List<JinBiYuEBean.DataBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, JinBiYuEBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_pay_money, item.getChange_money());
        TextView textView = helper.getView(R.id.tv_pay);
        // Appending an empty string turns any source value into text, so a null source shows as
        // the word null instead of failing.
        textView.setText(item.getSource() + "");
        // An addtime of 0 leaves tv_time empty for this row.
        if (item.getAddtime() != 0) {
            helper.setText(R.id.tv_time, getCurrentTime(item.getAddtime()));
        } else {
            helper.setText(R.id.tv_time, "");
        }

        Glide.with(context).load("http://img.example/" + item.getIcon()).into((ImageView) helper.getView(R.id.myzhifu));
    }

    /**
     * Treats the argument as seconds since the epoch and formats it as year-month-day hour:minute
     * in the device's default time zone; for example 90 becomes 90000 milliseconds. A new
     * SimpleDateFormat is built on each call, so no formatter is shared between rows.
     */
    public String getCurrentTime(long _time) {
        long time = _time * 1000;//*1000是精确到毫秒，不乘就是精确到秒
        String timeString = "yyyy-MM-dd HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(timeString);
        Date date = new Date(time);
        String result = sdf.format(date);
        Log.d("xxx-------->", "转换后时间: " + result);
        return result;
    }
}
