/*
 * Fills each list row with a member's avatar and phone number, read by position from the inherited
 * list_adapter. getView reuses a recycled row when the list hands one back. The ViewHolder kept in
 * the row's tag is therefore created once per inflated row and then only refilled.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinelio.store.MyBaseAdapter;
import com.prinelio.store.R;
import com.prinelio.store.bean.PinTuanBean;
import com.prinelio.store.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class PinTuanAdapter extends MyBaseAdapter<PinTuanBean.DataBean.ListBean> {

    private Context context;

    public PinTuanAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // With no recycled row, the layout is inflated and a new holder is attached through the
        // tag, which the else branch later casts back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.pin_tuan_item, null);

            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();

        }
        // Both requests go to the same view with the same URL. Glide replaces an earlier request
        // on a target when a new one starts, so the circle-cropped load is the one that ends up
        // shown.
        Glide
                .with(context)
                .load("http://img.store.example/" + list_adapter.get(position).getHeadimg())
                .into(holder.head);

        Glide
                .with(context)
                .load("http://img.store.example/" + list_adapter.get(position).getHeadimg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.head);

        holder.phone.setText(list_adapter.get(position).getPhone());

        return convertView;
    }

    public static class ViewHolder {

        private RoundImageView head;
        private TextView phone;

        public ViewHolder(View convertView) {

            head = convertView.findViewById(R.id.head);
            phone = convertView.findViewById(R.id.phone);

        }

    }

}
