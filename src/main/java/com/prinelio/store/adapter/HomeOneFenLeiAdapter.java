/*
 * Supplies category grid cells for an AdapterView from MyBaseAdapter's list_adapter. It inflates
 * home_one_fenlei_item only when no recycled view is given and caches its three children in a
 * ViewHolder tag. Each cell shows the title and an icon: a circle-cropped remote image when the
 * bean has an image path, otherwise a local drawable resource from getImgurl_1(). Cells with one
 * particular title also show a second image and start its background animation.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinelio.store.MyBaseAdapter;
import com.prinelio.store.R;
import com.prinelio.store.bean.FenLeiBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class HomeOneFenLeiAdapter extends MyBaseAdapter<FenLeiBean.DataBean.ListBean> {
    private Context context;

    public HomeOneFenLeiAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_one_fenlei_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (getList_adapter().size() != 0) {
            viewHolder.content.setText(getList_adapter().get(position).getTitle());
            // TextUtils.isEmpty treats both null and "" as missing, so either falls back to the
            // local resource id. In that case getImgurl_1() must be a valid drawable id.
            if (!TextUtils.isEmpty(getList_adapter().get(position).getImgurl())) {
                Glide.with(context).load("http://img.shop.example/" + getList_adapter().get(position).getImgurl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewHolder.imageOne);
            } else {
                viewHolder.imageOne.setImageResource(getList_adapter().get(position).getImgurl_1());
            }
            // getTitle() must be non-null. The cast below requires the background of
            // home_one_fenlei_image_two to be an AnimationDrawable. The isRunning check keeps a
            // rebind from restarting the animation at its first frame.
            if (getList_adapter().get(position).getTitle().equals("免费领")) {
                viewHolder.imageTwo.setVisibility(View.VISIBLE);
                AnimationDrawable animationDrawable = (AnimationDrawable) viewHolder.imageTwo.getBackground();
                if (!animationDrawable.isRunning()) {
                    animationDrawable.start();
                }
            } else {
                // Other cells hide the second image, so a recycled cell doesn't keep showing the
                // animation from a previous title.
                viewHolder.imageTwo.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    public static class ViewHolder {
        ImageView imageOne;
        ImageView imageTwo;
        TextView content;

        public ViewHolder(View convertView) {
            imageOne = convertView.findViewById(R.id.home_one_fenlei_image);
            imageTwo = convertView.findViewById(R.id.home_one_fenlei_image_two);
            content = convertView.findViewById(R.id.home_one_fenlei_text);
        }
    }
}
