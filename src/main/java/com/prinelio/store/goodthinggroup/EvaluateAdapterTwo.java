/*
 * Shows the norm options of a shop list entry as selectable text cells, colouring each from its
 * is_choosed flag. A set flag gives an orange background with white text, and a cleared one gives
 * a gray background with dark gray text. setItems replaces the backing list and redraws. Moving
 * the selection is left to whoever flips the flags and calls notifyDataSetChanged.
 */
package com.prinelio.store.goodthinggroup;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinelio.store.R;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapterTwo extends BaseAdapter {
    private Context context;
    private List<GoodShopListBean.DataBean.ListBean.ShopBean.NormsBean> list;
    private LayoutInflater mInflater;

    public
    EvaluateAdapterTwo(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(this.context);
        this.list = new ArrayList<>();
    }

    public List<GoodShopListBean.DataBean.ListBean.ShopBean.NormsBean> getList() {
        return list;
    }

    /**
     * Stores the given list itself, not a copy, so later edits to its flags show after a redraw.
     */
    public void setItems(List<GoodShopListBean.DataBean.ListBean.ShopBean.NormsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // getCount tolerates a null list while getItem would throw on one.
        return null == this.list ? 0 : this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Cells are inflated only when nothing is recycled; recycled cells return their holder
        // from the tag.
        if (null == convertView) {
            viewHolder = new ViewHolder();
            // Passing null as parent means the cell root's layout params are not applied.
            convertView = this.mInflater.inflate(R.layout.evaluate_grid_item, null);
            viewHolder.evaluate_tv = convertView.findViewById(R.id.evaluate_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GoodShopListBean.DataBean.ListBean.ShopBean.NormsBean evaluate = (GoodShopListBean.DataBean.ListBean.ShopBean.NormsBean) getItem(position);
        viewHolder.evaluate_tv.setText(evaluate.getTitle());
        if (evaluate.is_choosed) {
            viewHolder.evaluate_tv.setBackgroundResource(R.drawable.bg_round_corner_line_orange);
            viewHolder.evaluate_tv.setTextColor(Color.argb(0xff, 0xff, 0xff, 0xff));
            evaluate.setIs_choosed(true);

        } else {
            viewHolder.evaluate_tv.setBackgroundResource(R.drawable.bg_round_corner_line_gray);
            viewHolder.evaluate_tv.setTextColor(Color.argb(0xff, 0x33, 0x33, 0x33));
            evaluate.setIs_choosed(false);

        }

        return convertView;
    }

    private final class ViewHolder {
        private TextView evaluate_tv;
    }

}
