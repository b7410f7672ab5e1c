/*
 * Shows a list of norm beans as grid cells, each labelled with its title and drawn with the orange
 * drawable and white text when is_choosed is set, or the gray drawable and dark text when it is
 * not. setItems swaps in a new backing list and asks the view to redraw. getView reuses cells
 * through a ViewHolder stored as each view's tag. Selection state lives on the beans themselves,
 * so code that flips is_choosed and then calls notifyDataSetChanged changes how the cells look.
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

import java.util.ArrayList;
import java.util.List;

public class EvaluatePinTuanAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater mInflater;

    private List<PinTuanOrderDetailsBean.DataBean.ShopInfoBean.NormsBean> list;

    public EvaluatePinTuanAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        list = new ArrayList<>();

    }

    public List<PinTuanOrderDetailsBean.DataBean.ShopInfoBean.NormsBean> getList() {
        return list;
    }

    /**
     * The caller's list object is stored as given, so later changes to it show up on the next
     * redraw; a null list gives zero cells through getCount.
     */
    public void setItems(List<PinTuanOrderDetailsBean.DataBean.ShopInfoBean.NormsBean> list) {

        this.list = list;
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // There is no bounds check here; the view only asks for positions below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    private final class ViewHolder {
        private TextView evaluate_tv;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled cell is available, so a new one is inflated and its
        // TextView is cached in the tag for later reuse.
        if (convertView == null) {

            holder = new ViewHolder();

            // Inflating with a null parent means the root's layout params from the XML are not
            // applied.
            convertView = mInflater.inflate(R.layout.evaluate_grid_item, null);

            holder.evaluate_tv = convertView.findViewById(R.id.evaluate_tv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PinTuanOrderDetailsBean.DataBean.ShopInfoBean.NormsBean bean = (PinTuanOrderDetailsBean.DataBean.ShopInfoBean.NormsBean) getItem(position);

        holder.evaluate_tv.setText(bean.getTitle());

        if (bean.is_choosed) {
            //选中状态
            holder.evaluate_tv.setBackgroundResource(R.drawable.bg_round_corner_line_orange);
            holder.evaluate_tv.setTextColor(Color.argb(255, 255, 255, 255));
            bean.setIs_choosed(true);
        } else {
            //未选中状态
            holder.evaluate_tv.setBackgroundResource(R.drawable.bg_round_corner_line_gray);
            holder.evaluate_tv.setTextColor(Color.argb(255, 51, 51, 51));
            bean.setIs_choosed(false);
        }

        return convertView;
    }
}
