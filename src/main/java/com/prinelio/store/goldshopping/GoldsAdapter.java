/*
 * Binds shop items to list rows: title with a leading run of spaces, label, price, a number line
 * and an image. The number line depends on the type fixed at construction. The image is fetched by
 * Glide from a fixed host plus imgurl, with a quarter-size thumbnail shown first.
 */
package com.prinelio.store.goldshopping;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.prinelio.store.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class GoldsAdapter extends CommonAdapter<GoldsDateBase.DataBean.ShopBean> {

    private Context context;
    /**
     * 1 shows stock status and 2 shows the exchanged count; any other value sets no number text.
     */
    private int type;

    public GoldsAdapter(Context context, int layoutId, List<GoldsDateBase.DataBean.ShopBean> datas, int mtype) {
        super(context, layoutId, datas);
        this.context = context;
        this.type = mtype;
    }

    @Override
    protected void convert(ViewHolder viewHolder, GoldsDateBase.DataBean.ShopBean item, int position) {

        viewHolder.setText(R.id.title, "             " + item.getTitle());
        viewHolder.setText(R.id.tv_category, item.getLabel());
        viewHolder.setText(R.id.price, item.getPrice());

        if (type == 1){
            // sell_empty equal to 1 shows 售空. Otherwise the stock is shown after 限量, so a stock of
            // 50 gives 限量50.
            if (item.getSell_empty() == 1){
                viewHolder.setText(R.id.number,"售空");
            }else {
                viewHolder.setText(R.id.number,"限量"+item.getStock());
            }
        }else if (type == 2){
            // The sell count is shown after 已兑, so 12 gives 已兑12.
            viewHolder.setText(R.id.number,"已兑"+item.getSell_num());
        }
        ImageView view = viewHolder.getView(R.id.iv_item_goods);
        // Loads the same URL at a size multiplier of 0.25, so a smaller version can display while
        // the full image loads.
        RequestBuilder<Drawable> thumbnailRequest = Glide
                .with(context)
                .asDrawable()
                .load( "http://img.store.example/" + item.getImgurl())
                .sizeMultiplier(0.25f);
        // The full-size request uses the thumbnail request; its second load call sets the same URL
        // again.
        Glide.with(context)
                .load( "http://img.store.example/" + item.getImgurl())
                .thumbnail(thumbnailRequest)
                .load( "http://img.store.example/" + item.getImgurl())
                .into(view);
    }

}
