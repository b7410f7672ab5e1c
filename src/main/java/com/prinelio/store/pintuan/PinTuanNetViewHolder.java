/*
 * Banner page holder: bindData finds the page's image view and uses Glide to load the advert's
 * imgurl, appended to a fixed host, into it. The context saved at construction is what setIntent
 * uses to start an activity with an integer "tag" extra, the same extra PinTuanActivity reads to
 * choose its mode.
 */
package com.prinelio.store.pintuan;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.prinelio.store.R;
import com.bumptech.glide.Glide;
import com.zhpan.bannerview.BaseViewHolder;

public class PinTuanNetViewHolder extends BaseViewHolder<PinTuanHomeBean.DataBean.AdvertBean> {

    private Context context;



    public PinTuanNetViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        ImageView imageView = findView(R.id.banner_image);
        RelativeLayout item = findView(R.id.item);


    }

    @Override
    public void bindData(PinTuanHomeBean.DataBean.AdvertBean data, int position, int pageSize) {
        ImageView imageView = findView(R.id.banner_image);
        RelativeLayout item = findView(R.id.item);

        // Glide.with(imageView) ties the load to that view's lifecycle.
        Glide.with(imageView)
                .load("http://images.example/"+data.getImgurl())
                .into(imageView);

    }

    private void setIntent(Class c, int tag) {
        Intent intent = new Intent(context, c);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }
}
