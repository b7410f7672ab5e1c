/*
 * List adapter that shows spec options (NormsBean items) as text chips. Each row shows the bean's
 * title; it is styled orange with white text when the bean's is_choosed flag is true, and gray
 * with dark text otherwise. Selection is read from that flag on every redraw, so changing the flag
 * and calling notifyDataSetChanged restyles the chip. setItems swaps the whole list and redraws.
 */
package com.prinelio.store.pintuan;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinelio.store.R;
import com.prinelio.store.goldshopping.GoldsDetailDateBean;

import java.util.ArrayList;
import java.util.List;

public class PinTuanEvaluateAdapter extends BaseAdapter {

    private LayoutInflater mInflater;

    private List<GoldsDetailDateBean.DataBean.ShopBean.NormsBean> list;
    private Context context;

    public PinTuanEvaluateAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        list = new ArrayList<>();
    }

    public List<GoldsDetailDateBean.DataBean.ShopBean.NormsBean> getList() {
        return list;
    }

    /**
     * Stores the given list itself, so later changes to it show on the next redraw; passing null
     * is allowed and gives zero rows.
     */
    public void setItems(List<GoldsDetailDateBean.DataBean.ShopBean.NormsBean> items) {
        list = items;
        notifyDataSetChanged();
    }

    public int getCount() {
        // This null check is what lets setItems(null) empty the view instead of failing.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A recycled row keeps its ViewHolder in its tag; only a new row inflates
        // evaluate_grid_item and looks up evaluate_tv.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.evaluate_grid_item, null);
            holder.evaluate_tv = (TextView) convertView
                    .findViewById(R.id.evaluate_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoldsDetailDateBean.DataBean.ShopBean.NormsBean bean = (GoldsDetailDateBean.DataBean.ShopBean.NormsBean) getItem(position);
        holder.evaluate_tv.setText(bean.getTitle());
        // Both branches set the background and the text colour, so a recycled chip never keeps the
        // other state's styling.
        if (bean.is_choosed) {
            holder.evaluate_tv.setBackgroundResource(R.drawable.bg_round_corner_line_orange);
            holder.evaluate_tv.setTextColor(Color.argb(255,255, 255, 255));
            bean.setIs_choosed(true);
        } else {
            holder.evaluate_tv.setBackgroundResource(R.drawable.bg_round_corner_line_gray);
            holder.evaluate_tv.setTextColor(Color.argb(255, 51, 51, 51));
            bean.setIs_choosed(false);
        }

        return convertView;
    }

    private final class ViewHolder {
        private TextView evaluate_tv;
    }

}
