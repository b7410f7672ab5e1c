package com.prinelio.store.my.order.custmerservice;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.prinelio.store.view.ZhengFangXingImage;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Image grid of one feedback record. The screen fills getList_adapter() with the server paths of
 * the record's images and calls notifyDataSetChanged; each cell is a square image built in code.
 */
public class WentifankuijiluAdpter extends BaseAdapter {

    private Context context;
    private List<String> list_adapter = new ArrayList<>();

    public WentifankuijiluAdpter(Context context) {
        this.context = context;
    }

    public List<String> getList_adapter() {
        return list_adapter;
    }

    @Override
    public int getCount() {
        return list_adapter.size();
    }

    @Override
    public Object getItem(int position) {
        return list_adapter.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ZhengFangXingImage(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Server paths are relative to the same host the screen uses for the reply's images.
        Glide.with(context).load("http://shop.example/" + list_adapter.get(position)).into(imageView);
        return imageView;
    }
}
