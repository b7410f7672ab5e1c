/*
 * Supplies rows for a list of time options through MyBaseAdapter's list_adapter. Each row shows
 * the option's title, its price with a ¥ prefix, and a tag view shown only when is_tui is 1. The
 * row's background drawable switches with the item's selector flag. Selection is stored on the
 * data items, so the caller flips the flags and refreshes the adapter to move the highlight.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinelio.store.MyBaseAdapter;
import com.prinelio.store.R;
import com.prinelio.store.bean.GetTimeBean;

public class GetTimeAdapter extends MyBaseAdapter<GetTimeBean.DataBean.TimesBean> {
    private Context context;

    public GetTimeAdapter(Context context) {
        this.context = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // The row view and its holder are created only on first use. A recycled row takes its
            // holder back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.get_time_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.textview.setText(list_adapter.get(position).getTitle());
            // Adds a ¥ prefix to the price, so a price of 30 shows "¥30".
            holder.pricetext.setText("¥"+list_adapter.get(position).getPrice());
            // Any is_tui value other than 1 hides the tag with GONE, which also removes its space
            // from the row.
            if (list_adapter.get(position).getIs_tui()==1){
                holder.tagtext.setVisibility(View.VISIBLE);
            }else {
                holder.tagtext.setVisibility(View.GONE);
            }
            // Both branches set the background, so a recycled row never keeps another option's
            // highlight.
            if (list_adapter.get(position).isSelector()) {
                holder.timeItem.setBackgroundResource(R.drawable.shape_hhr_selecter);
            } else {
                holder.timeItem.setBackgroundResource(R.drawable.shape_hhr_unselecter);
            }
            return convertView;
    }

    /**
     * Caches the four row views looked up when the row is first inflated.
     */
    public static class ViewHolder {
        private RelativeLayout timeItem;
        private TextView textview;
        private TextView pricetext;
        private TextView tagtext;

        public ViewHolder(View convertView) {
            timeItem = convertView.findViewById(R.id.time_item);
            textview = convertView.findViewById(R.id.time_text);
            pricetext = convertView.findViewById(R.id.price_text);
            tagtext = convertView.findViewById(R.id.tag_text);
        }
    }
}
