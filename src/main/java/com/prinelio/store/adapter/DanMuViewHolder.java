/*
 * Holds and fills one barrage item view with a phone text, a content text and a circle-cropped
 * avatar. The views are looked up once in the constructor and reused on every bind.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinelio.store.R;
import com.prinelio.store.bean.BarrageViewBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.orient.tea.barragephoto.adapter.BarrageAdapter;

public class DanMuViewHolder extends BarrageAdapter.BarrageViewHolder<BarrageViewBean.DataBean.ListBean> {
    private ImageView headImag;
    private TextView phoneText;
    private TextView contentText;
    private Context mContext;

    public DanMuViewHolder(View itemView,Context context) {
        super(itemView);
        // The context is kept for Glide, which ties each image load to that context.
        mContext = context;
        headImag = itemView.findViewById(R.id.head_dan_mu);
        phoneText = itemView.findViewById(R.id.phone_dan_mu);
        contentText = itemView.findViewById(R.id.content_dan_mu);
    }

    @Override
    protected void onBind(BarrageViewBean.DataBean.ListBean pushBean) {
        // A null item leaves the views untouched, so a reused holder keeps whatever it showed
        // before.
        if (pushBean != null) {
            phoneText.setText(pushBean.getPhone());
            contentText.setText(pushBean.getContent());
            // The item's avatar path is appended to a fixed host prefix, and CircleCrop renders
            // the image as a circle.
            Glide.with(mContext).load("http://img.store.example/" + pushBean.getHeadimg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headImag);
        }
    }
}
