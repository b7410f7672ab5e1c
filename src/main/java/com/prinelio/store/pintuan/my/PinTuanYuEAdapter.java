/*
 * Binds each balance record to a row: the changed amount, its source text, a formatted time and an
 * icon loaded by Glide from a fixed base address plus the record's icon path.
 */
package com.prinelio.store.pintuan.my;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinelio.store.R;
import com.prinelio.store.my.tixian.ZhuanghuyueBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PinTuanYuEAdapter extends BaseQuickAdapter<ZhuanghuyueBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    public PinTuanYuEAdapter(List<ZhuanghuyueBean.DataBean.ListBean> data, Context context) {
        super(R.layout.zhang_hu_yu_e_item, data);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, final ZhuanghuyueBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_pay_money, item.getChange_money());
        TextView tv_pay = helper.getView(R.id.tv_pay);
        // Concatenating with an empty string turns source into text whatever type the getter
        // returns.
        tv_pay.setText(item.getSource()+"");
        // A zero timestamp counts as missing, so tv_time is left empty for that row.
        if (item.getAddtime() != 0) {
            helper.setText(R.id.tv_time, getCurrentTime(item.getAddtime()));
        } else {
            helper.setText(R.id.tv_time, "");
        }
        ImageView imageView = helper.getView(R.id.myzhifu);
        // The icon field holds only a path, which is appended to a fixed base address. Glide ties
        // the load to the stored context.
        Glide.with(context).load("http://img.shop.example/" + item.getIcon()).into(imageView);
    }
    /**
     * addtime is in seconds, so it is multiplied by 1000L to get the milliseconds Date expects.
     * For example, 90 becomes 90000. The result is formatted in the device's default time zone.
     */
    public String getCurrentTime(long myTime) {
        SimpleDateFormat datef = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = datef.format(new Date(myTime * 1000L));
        return time;
    }
}
