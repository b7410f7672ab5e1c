/*
 * Binds one income record row: the amount, the name, a formatted time, a partner tag when
 * is_partner is 1, and a circle-cropped avatar loaded through Glide.
 */
package com.prinelio.store.my.hehuoren;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinelio.store.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class shouyiBeanAdpter extends CommonAdapter<shouyiBean.DataBean.ListBean> {
    private Context context;

    public shouyiBeanAdpter(Context context, int layoutId, List<shouyiBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, final shouyiBean.DataBean.ListBean item, int position) {
        ImageView iv = holder.getView(R.id.iv);
        holder.setText(R.id.oder_price, item.getChange_money());
        holder.setText(R.id.oder_name, item.getName());
        // A zero addtime leaves the time text empty.
        if (item.getAddtime() != 0) {
            holder.setText(R.id.oder_time, "" + getCurrentTime(item.getAddtime()));
        } else {
            holder.setText(R.id.oder_time, "");
        }

        // is_partner == 1 marks partner income
        TextView oder_is_partner = holder.getView(R.id.oder_is_partner);
        // Any value other than 1 hides the tag, so a recycled row never keeps a tag from an
        // earlier item.
        if (item.getIs_partner() == 1) {
            oder_is_partner.setVisibility(View.VISIBLE);
            oder_is_partner.setText("合伙人");
        } else {
            oder_is_partner.setVisibility(View.GONE);
        }

        // The avatar path is appended to a fixed host and cropped to a circle.
        Glide.with(context).load("http://shop-images.example/" + item.getHeadimg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv);
    }

    /**
     * Uses the same seconds-to-milliseconds conversion as the detail adapter: 3600 becomes 3600000
     * ms before formatting to minutes in the default time zone.
     */
    public String getCurrentTime(long time) {
        String pattern = "yyyy-MM-dd HH:mm";
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        String time_new = f.format(new Date(time * 1000));
        Log.d("xxx-------->", "转换后时间: " + time_new);
        return time_new;
    }
}
