/*
 * Lists sign-in reward goods, each row with an image, a title and a caption built from the days of
 * sign-in needed. getView uses the recycled-row pattern: a row is inflated and given a tagged
 * ViewHolder only when the list offers none. Every call rewrites all three views, so no value from
 * a previous row remains.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinelio.store.MyBaseAdapter;
import com.prinelio.store.R;
import com.prinelio.store.bean.QianDaoListBean;
import com.bumptech.glide.Glide;

public class QianDaoShopAdapter extends MyBaseAdapter<QianDaoListBean.DataBean.ShopListBean> {

    private Context context;

    public QianDaoShopAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.qian_dao_shop_item, null);

            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();

        }

        // The day count sits between two fixed phrases; a sign_day of 7 yields "签到7天送".
        holder.textview.setText("签到" + list_adapter.get(position).getSign_day() + "天送");
        holder.textViewtitle.setText(list_adapter.get(position).getTitle());
        // The item's image path is appended to the fixed image host before loading.
        Glide
                .with(context)
                .load("http://img.store.example/" + list_adapter.get(position).getImgurl())
                .into(holder.iamge);

        return convertView;
    }

    public static class ViewHolder {

        private ImageView iamge;
        private TextView textview;
        private TextView textViewtitle;

        public ViewHolder(View convertView) {

            iamge = convertView.findViewById(R.id.qian_dao_image);
            textview = convertView.findViewById(R.id.day);
            textViewtitle = convertView.findViewById(R.id.qian_dao_title);

        }

    }

}
