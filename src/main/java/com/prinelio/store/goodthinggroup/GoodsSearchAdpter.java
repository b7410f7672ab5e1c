/*
 * Binds each search result row in the scroll_right layout: title, label and price go to text
 * views. The image loads through Glide, with a quarter-size request of the same path shown while
 * the full one loads. textView4 is hidden on every bind but stays registered for child clicks.
 */
package com.prinelio.store.goodthinggroup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.prinelio.store.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsSearchAdpter extends BaseQuickAdapter<GoodsSearchBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;


    public GoodsSearchAdpter(List<GoodsSearchBean.DataBean.ListBean> data, Context context) {
        super(R.layout.scroll_right, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GoodsSearchBean.DataBean.ListBean item) {
        View textView4 = helper.getView(R.id.textView4);
        // Hidden each time a row is bound, though the addOnClickListener call below still routes
        // its clicks to GoodsSearchActivity's norm dialog.
        textView4.setVisibility(View.GONE);
        RequestBuilder<Drawable> thumbnailRequest = Glide.with(context).asDrawable().load("http://images.example/" + item.getImgurl()).sizeMultiplier(0.25f);
        Glide.with(context).load("http://images.example/" + item.getImgurl()).thumbnail(thumbnailRequest).load("http://images.example/" + item.getImgurl()).into((ImageView) helper.getView(R.id.imageView2));
        helper
                .setText(R.id.right_text, item.getTitle())
                .setText(R.id.textView, item.getLabel())
                .setText(R.id.textView3, item.getPrice())
                .addOnClickListener(R.id.textView4);

    }
}
