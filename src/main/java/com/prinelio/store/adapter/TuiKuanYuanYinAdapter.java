/*
 * Lists refund reasons as single-choice rows inside a ListView. Each row shows a title and a
 * checked or unchecked icon. Tapping a row moves the selection flag onto it and redraws the list.
 * The selection state lives in the beans' selector flags in list_adapter, not in the views.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinelio.store.MyBaseAdapter;
import com.prinelio.store.R;
import com.prinelio.store.bean.TuiKuanYuanYinBean;

public class TuiKuanYuanYinAdapter extends MyBaseAdapter<TuiKuanYuanYinBean> {
    private Context context;

    private TuiKuanYuanYinAdapter.setOnClickChildItem setOnClickChildItem;

    /**
     * The context is used to inflate the row layout.
     */
    public TuiKuanYuanYinAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TuiKuanYuanYinAdapter.ViewHolder holder;
        // The usual convertView recycling applies: the view is inflated and its holder is stored
        // as a tag once, then the holder is read back from the tag on reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.yuan_yin_item, null);
            holder = new TuiKuanYuanYinAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TuiKuanYuanYinAdapter.ViewHolder) convertView.getTag();
        }
        holder.title.setText(list_adapter.get(position).getTitle());
        // The icon is drawn purely from the bean's selector flag, so a recycled view always
        // matches its current item.
        holder.img.setBackgroundResource(list_adapter.get(position).isSelector()?R.mipmap.detai_selection:R.mipmap.no_xuanzhong);
        // The listener is replaced on every bind, so the captured position always belongs to the
        // item now shown. It clears every flag and then sets one, which keeps at most one item
        // selected. notifyDataSetChanged then redraws every icon.
        holder.itemAdapter.setOnClickListener(v -> {
            for (int e = 0; e < list_adapter.size(); e++) {
                list_adapter.get(e).setSelector(false);
            }
            list_adapter.get(position).setSelector(true);
            notifyDataSetChanged();
        });
        return convertView;
    }


    public static class ViewHolder {
        public LinearLayout itemAdapter;
        private TextView title;
        private ImageView img;
        public RelativeLayout xuanZe;

        public ViewHolder(View itemView) {
            itemAdapter = itemView.findViewById(R.id.item_adapter);
            title = itemView.findViewById(R.id.title);
            xuanZe = itemView.findViewById(R.id.xuan);
            img = itemView.findViewById(R.id.image);
        }
    }

    public interface setOnClickChildItem {
        void setOnClickChildItem(int position);
    }

    public void setSetOnClickChildItem(setOnClickChildItem setOnClickChildItem) {
        this.setOnClickChildItem = setOnClickChildItem;
    }
}
