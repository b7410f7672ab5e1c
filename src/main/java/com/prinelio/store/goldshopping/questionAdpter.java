/*
 * List adapter over image path strings that loads each item into the R.id.image view of its row
 * with Glide, using the Context given at construction.
 */
package com.prinelio.store.goldshopping;

import android.content.Context;
import android.widget.ImageView;

import com.prinelio.store.R;
import com.bumptech.glide.Glide;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

public class questionAdpter extends CommonAdapter<String> {
private Context context;
    public questionAdpter(Context context, int layoutId, ArrayList<String> datas) {
        super(context, layoutId, datas);
        this.context=context;
    }

    @Override
    protected void convert(ViewHolder viewHolder, String item, int positon) {
ImageView imageView=viewHolder.getView(R.id.image);
        // Glide loads the image asynchronously into the view from the path string.
        Glide.with(context).load(item).into(imageView);
    }
}
