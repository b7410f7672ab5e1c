/*
 * Supplies rows for a category list through MyBaseAdapter, whose list_adapter field holds the
 * items. Each row shows the item's title, and the item's selector flag sets the text view's
 * selected state for the layout to style. Selection is stored on the data items, so a caller
 * changes it by updating the flags and then refreshing the adapter.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinelio.store.MyBaseAdapter;
import com.prinelio.store.R;
import com.prinelio.store.bean.GoodShopListTwoBean;

public class ErJiTitleAdapter extends MyBaseAdapter<GoodShopListTwoBean.DataBean.ListBean> {
    private Context context;

    public ErJiTitleAdapter(Context context) {
        this.context = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every row is bound, including position 0 with a recycled view, so it never shows
        // another item's title or selection state.
            ViewHolder holder = null;
            if (convertView == null) {
                // Inflating with a null parent means the item layout's root layout params are not
                // resolved against the list.
                convertView = LayoutInflater.from(context).inflate(R.layout.fenlei_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                // A recycled row reuses the holder stored in its tag, so findViewById runs only
                // once per row view.
                holder = (ViewHolder) convertView.getTag();
            }
            holder.fen_text.setText(list_adapter.get(position).getTitle());
            if (list_adapter.get(position).isSelector()){
                holder.fen_text.setSelected(true);
            }else {
                holder.fen_text.setSelected(false);
            }
            return convertView;
    }

    /**
     * Caches the row's views when the row is first inflated, so later binds only read fields.
     */
    public static class ViewHolder {
        private LinearLayout fen_item;
        private TextView fen_text;

        public ViewHolder(View convertView) {
            fen_item = convertView.findViewById(R.id.fen_item);
            fen_text = convertView.findViewById(R.id.fen_text);
        }
    }
}
