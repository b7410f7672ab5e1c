/*
 * Supplies rows for an AdapterView from list_adapter, the list held by MyBaseAdapter. It inflates
 * hehuo_jinbi_item only when no recycled view is given and caches the row's child views in a
 * ViewHolder stored as the view's tag. getView binds the title, price, exchanged count and a Glide
 * image with a quarter-size thumbnail. It also records the bound position in the holder, so a
 * repeated request for position 0 can hand back the view already bound.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinelio.store.MyBaseAdapter;
import com.prinelio.store.R;
import com.prinelio.store.bean.HeHuoRenBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class HeHuoJinBiShangChengAdapter extends MyBaseAdapter<HeHuoRenBean.DataBean.CoinShopBean> {
    private Context context;

    public HeHuoJinBiShangChengAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Skip repeated binding of position 0 while the parent is still measuring
        if (position != parent.getChildCount()) {
            // A recycled view for position 0 is returned unchanged unless position equals the
            // parent's child count, but only when it was last bound to position 0.
            if (position == 0) {
                // The early return needs all four of these: position 0, a child count other than
                // 0, a non-null recycled view, and a holder whose boundPosition is 0. For example,
                // with 3 children attached, a request for position 0 with a view last bound to 0
                // skips rebinding. The cast requires every convertView to carry this adapter's
                // ViewHolder tag.
                if (convertView != null && ((ViewHolder) convertView.getTag()).boundPosition == 0) {
                    Log.d("===就特么返", "getView duplicate, return");
                    return convertView;
                }
            }
        }
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hehuo_jinbi_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // With an empty list nothing is bound and boundPosition keeps its old value, so the
        // returned view shows whatever it held before.
        if (getList_adapter().size() != 0) {
            viewHolder.title.setText(list_adapter.get(position).getTitle());
            viewHolder.price.setText(list_adapter.get(position).getPrice());
            viewHolder.number.setText("已兑" + list_adapter.get(position).getSell_num());
            // The thumbnail request loads the same URL at sizeMultiplier 0.25, a quarter of the
            // target size, so a small version can show until the full image arrives in imageView.
            RequestBuilder<Drawable> drawableRequest = Glide.with(context).asDrawable().load("http://img.shop.example/" + list_adapter.get(position).getImgurl()).sizeMultiplier(0.25f);
            Glide.with(context).load("http://img.shop.example/" + list_adapter.get(position).getImgurl()).thumbnail(drawableRequest)
                    .load("http://img.shop.example/" + list_adapter.get(position).getImgurl()).into(viewHolder.imageView);
            viewHolder.boundPosition = position;
        }
        return convertView;
    }

    public static class ViewHolder {
        TextView title;
        TextView price;
        TextView number;
        ImageView imageView;
        /**
         * -1 marks a holder that has never been bound, so a freshly inflated view never matches
         * the position-0 check.
         */
        int boundPosition = -1;

        public ViewHolder(View view) {
            title = view.findViewById(R.id.title);
            price = view.findViewById(R.id.price);
            number = view.findViewById(R.id.number);
            imageView = view.findViewById(R.id.iv_item_goods);
        }
    }
}
