/*
 * Renders the norm options of a searched item as text cells, styling each cell from the option's
 * is_choosed flag. Chosen options get the orange background with white text, and the others get
 * the gray background with dark gray text. The list starts empty, and setItems swaps in the
 * caller's list and redraws. The caller then changes flags and calls notifyDataSetChanged to move
 * the highlight.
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

public class EvaluateAdapterThree extends BaseAdapter {
    private Context context;
    private List<GoodsSearchBean.DataBean.ListBean.NormsBean> list;
    private LayoutInflater mInflater;

    public
    EvaluateAdapterThree(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(this.context);
        this.list = new ArrayList<>();
    }

    public List<GoodsSearchBean.DataBean.ListBean.NormsBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so flag changes made through that list
     * appear on the next redraw.
     */
    public void setItems(List<GoodsSearchBean.DataBean.ListBean.NormsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem has no such check.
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
        // A new cell is inflated only when no recycled view is given; a recycled one carries its
        // ViewHolder in the tag.
        if (null == convertView) {
            viewHolder = new ViewHolder();
            // With a null parent, the cell root's layout params are not applied.
            convertView = this.mInflater.inflate(R.layout.evaluate_grid_item, null);
            viewHolder.evaluate_tv = convertView.findViewById(R.id.evaluate_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GoodsSearchBean.DataBean.ListBean.NormsBean evaluate = (GoodsSearchBean.DataBean.ListBean.NormsBean) getItem(position);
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
