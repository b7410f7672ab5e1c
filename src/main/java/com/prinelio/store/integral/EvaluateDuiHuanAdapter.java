/*
 * Adapter that supplies spec tags to the dialog's FlowTagView. Each item is a text view holding
 * the spec title: orange background with white text when the spec's is_choosed flag is set, gray
 * background with dark text otherwise. Selection state is read from the beans themselves, and
 * setItems swaps in a whole new list.
 */
package com.prinelio.store.integral;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinelio.store.R;
import com.prinelio.store.bean.JiFenShopDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class EvaluateDuiHuanAdapter extends BaseAdapter {
    private Context context;

    private LayoutInflater mInflater;

    /**
     * Starts empty; setItems stores the caller's reference, so the dialog's chooseList and this
     * field are one list.
     */
    private List<JiFenShopDetailsBean.DataBean.ShopBean.NormsBean> list;

    public EvaluateDuiHuanAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        list = new ArrayList<>();
    }

    public List<JiFenShopDetailsBean.DataBean.ShopBean.NormsBean> getList() {
        return list;
    }

    public void setItems(List<JiFenShopDetailsBean.DataBean.ShopBean.NormsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero items.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only new rows are inflated; reused rows get their text view back from the holder in the
        // tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.evaluate_grid_item, null);
            holder.evaluate_tv = convertView.findViewById(R.id.evaluate_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        JiFenShopDetailsBean.DataBean.ShopBean.NormsBean mNormsBean = (JiFenShopDetailsBean.DataBean.ShopBean.NormsBean) this.getItem(position);
        holder.evaluate_tv.setText(mNormsBean.getTitle());
        if (mNormsBean.isIs_choosed()) {
            holder.evaluate_tv.setBackgroundResource(R.drawable.bg_round_corner_line_orange);
            holder.evaluate_tv.setTextColor(Color.argb(255, 255, 255, 255));
            mNormsBean.setIs_choosed(true);
        } else {
            holder.evaluate_tv.setBackgroundResource(R.drawable.bg_round_corner_line_gray);
            holder.evaluate_tv.setTextColor(Color.argb(255, 51, 51, 51));
            mNormsBean.setIs_choosed(false);
        }

        return convertView;
    }

    private final class ViewHolder {
        private TextView evaluate_tv;
    }


}
