/*
 * Supplies a list or grid with NormsBean option entries, each drawn as a text label whose look
 * follows its is_choosed flag. setItems swaps in a new backing list and requests a redraw. getView
 * then inflates a row only when no recycled one is passed in, reading each entry's title and
 * choice state on every bind.
 */
package com.prinelio.store.miaosha;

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

public class EvaluateMiaoShaAdapter extends BaseAdapter {
    private Context context;
    private List<GoldsDetailDateBean.DataBean.ShopBean.NormsBean> list;
    private LayoutInflater mInflater;

    public EvaluateMiaoShaAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(this.context);
        // Starts empty so getCount reports 0 before setItems is called.
        this.list = new ArrayList();
    }

    public List<GoldsDetailDateBean.DataBean.ShopBean.NormsBean> getList() {
        return this.list;
    }

    public void setItems(List<GoldsDetailDateBean.DataBean.ShopBean.NormsBean> list) {
        // The caller's list is kept by reference, not copied, so later changes to it appear after
        // the next notify. A null list makes getCount return 0, so no rows are bound.
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        if (this.list == null) {
            return 0;
        }
        return this.list.size();
    }

    public Object getItem(int position) {
        return this.list.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row, so one is inflated and its label cached in the
        // tag; otherwise the cached holder is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = this.mInflater.inflate(R.layout.evaluate_grid_item, (ViewGroup) null);
            holder.evaluate_tv = convertView.findViewById(R.id.evaluate_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoldsDetailDateBean.DataBean.ShopBean.NormsBean normsBean = (GoldsDetailDateBean.DataBean.ShopBean.NormsBean) getItem(position);
        holder.evaluate_tv.setText(normsBean.getTitle());
        // Chosen entries get the orange outline with white text; all others get the gray outline
        // with dark gray text (51, 51, 51).
        if (normsBean.is_choosed) {
            holder.evaluate_tv.setBackgroundResource(R.drawable.bg_round_corner_line_orange);
            holder.evaluate_tv.setTextColor(Color.argb(255, 255, 255, 255));
            normsBean.setIs_choosed(true);
        } else {
            holder.evaluate_tv.setBackgroundResource(R.drawable.bg_round_corner_line_gray);
            holder.evaluate_tv.setTextColor(Color.argb(255, 51, 51, 51));
            normsBean.setIs_choosed(false);
        }
        return convertView;
    }

    private final class ViewHolder {
        private TextView evaluate_tv;
    }
}
