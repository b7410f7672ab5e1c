/*
 * List adapter for new-goods items that writes each title into tv and loads the image into
 * iv_item_goods with Glide. A request at 0.25 of the full size is shown while the full image
 * loads.
 */
package com.prinelio.store.goodthinggroup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.prinelio.store.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class NewGoodsAdpter extends CommonAdapter<NewGoodsBean.DataBean.ListBean> {
    private Context context;
    public NewGoodsAdpter(Context context, int layoutId, List<NewGoodsBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder viewHolder, NewGoodsBean.DataBean.ListBean item, int position) {
        viewHolder.setText(R.id.tv,item.getTitle());
        ImageView imageView = viewHolder.getView(R.id.iv_item_goods);
        // Both requests use the same path built from getImgurl, so the thumbnail is a scaled-down
        // copy of the main image.
        RequestBuilder<Drawable> thumbnailRequest = Glide.with(context).asDrawable().load("http://images.example/"+item.getImgurl()).sizeMultiplier(0.25f);
        Glide.with(context).load("http://images.example/"+item.getImgurl()).thumbnail(thumbnailRequest).load("http://images.example/"+item.getImgurl()).into(imageView);
    }
}
