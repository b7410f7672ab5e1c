/*
 * Binds each entry to a RecyclerView row, showing the change amount, the source as text, a
 * formatted add time and an icon that Glide loads from a fixed address prefix plus the entry's
 * icon path.
 */
package com.prinelio.store.my.tixian;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinelio.store.R;
import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class zhuanghuyueAdpter extends CommonAdapter<ZhuanghuyueBean.DataBean.ListBean> {

    /**
     * Kept so that Glide can be bound to this context when icons are loaded.
     */
    private Context context;

    public zhuanghuyueAdpter(Context context, int layoutId, List<ZhuanghuyueBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, ZhuanghuyueBean.DataBean.ListBean listBean, int position) {
        holder.setText(R.id.tv_pay_money,listBean.getChange_money());

        TextView tv_pay = holder.getView(R.id.tv_pay);
        // Concatenating with an empty string turns the source into text whatever its type.
        tv_pay.setText(""+listBean.getSource());

        // When addtime is 0 the time view is set to empty text.
        if (listBean.getAddtime() != 0){
            holder.setText(R.id.tv_time,getCurrentTime(listBean.getAddtime()));
        } else {
            holder.setText(R.id.tv_time,"");
        }
        ImageView icon = holder.getView(R.id.myzhifu);
        Glide.with(context).load("http://cdn.example/"+listBean.getIcon()).into(icon);
    }
    /**
     * Treats the input as seconds and formats it as year-month-day hour:minute in the default time
     * zone; 60 becomes 60000 ms, giving 1970-01-01 00:01 under UTC.
     */
    public String getCurrentTime(long time) {
        // seconds to milliseconds
        time=time*1000;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(time);
        String  res = formatter.format(date);
        Log.d("xxx-------->","转换后时间: "+res);
        return res;
    }
}
