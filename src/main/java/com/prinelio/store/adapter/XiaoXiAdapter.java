/*
 * Shows message rows in a RecyclerView, starting from an empty list that the caller fills later.
 * Every row gets an empty title and the same circle-cropped image from the image host root. The
 * string item is not used in binding.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.prinelio.store.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class XiaoXiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public XiaoXiAdapter(Context context) {
        // The row layout is fixed to xiaoxi_item, and the backing list starts empty.
        super(R.layout.xiaoxi_item, new ArrayList<>());
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.xiao_xi_title,"");
        ImageView view = helper.getView(R.id.xiao_xi_head);
        // The CircleCrop transform renders the header image as a circle.
        Glide.with(context).load("http://img.shop.example/").apply(RequestOptions.bitmapTransform(new CircleCrop())).into(view);
    }
}
