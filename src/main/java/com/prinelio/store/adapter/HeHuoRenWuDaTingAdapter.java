/*
 * Supplies task rows for an AdapterView from MyBaseAdapter's list_adapter. It inflates
 * hehuo_renwu_item only when no recycled view is given and caches its children in a ViewHolder
 * tag. Each getView call writes the title, price, remaining count and label, and picks the label's
 * background from the label text. It loads the image through Glide with a quarter-size thumbnail.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

public class HeHuoRenWuDaTingAdapter extends MyBaseAdapter<HeHuoRenBean.DataBean.TaskBean> {
    private Context context;

    public HeHuoRenWuDaTingAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hehuo_renwu_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // There is no empty-list guard here, so position must be a valid index into list_adapter.
        viewHolder.title.setText(list_adapter.get(position).getTitle());
        viewHolder.price.setText(list_adapter.get(position).getPrice());
        viewHolder.num.setText("剩余" + list_adapter.get(position).getShengyu());
        viewHolder.tag.setText(list_adapter.get(position).getLabel());
        // getLabel() must be non-null here. Exactly one fixed label text selects the grey
        // background, and every other label gets the other shape. Both branches set a background,
        // so a recycled view never keeps the previous row's colour.
        if (list_adapter.get(position).getLabel().equals("已完成")) {
            viewHolder.tag.setBackgroundResource(R.drawable.shape_7dp_zuoshang_youxia_hui);
        } else {
            viewHolder.tag.setBackgroundResource(R.drawable.shape_7dp_zuoshang_yopuxia_fece54);
        }
        // The 0.25 sizeMultiplier makes the thumbnail a quarter of the target size, and it is
        // shown until the full image from the same URL is ready.
        RequestBuilder<Drawable> drawableRequest = Glide.with(context).asDrawable().load("http://img.shop.example/" + list_adapter.get(position).getImgurl()).sizeMultiplier(0.25f);
        Glide.with(context).load("http://img.shop.example/" + list_adapter.get(position).getImgurl()).thumbnail(drawableRequest)
                .load("http://img.shop.example/" + list_adapter.get(position).getImgurl()).into(viewHolder.imageView);
        return convertView;
    }

    public static class ViewHolder {
        TextView title;
        TextView price;
        TextView num;
        TextView tag;
        ImageView imageView;

        public ViewHolder(View view) {
            // The ids differ from the field names for two views: tag reads tv_category and num
            // reads number.
            tag = view.findViewById(R.id.tv_category);
            title = view.findViewById(R.id.title);
            price = view.findViewById(R.id.price);
            num = view.findViewById(R.id.number);
            imageView = view.findViewById(R.id.iv_item_goods);
        }
    }
}
