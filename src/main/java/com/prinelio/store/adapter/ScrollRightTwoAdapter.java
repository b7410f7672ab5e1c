/*
 * Renders a sectioned list in which header entries show a title and normal entries show an image
 * and a caption. BaseSectionQuickAdapter sends header items to convertHead and the rest to
 * convert, using the two layout ids given to the constructor.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.prinelio.store.R;
import com.prinelio.store.bean.ScrollTwoBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ScrollRightTwoAdapter extends BaseSectionQuickAdapter<ScrollTwoBean, BaseViewHolder> {

    private Context context;

    public ScrollRightTwoAdapter(int layoutResId,
                                 int sectionHeadResId,
                                 List<ScrollTwoBean> datas,
                                 Context context) {
        super(layoutResId, sectionHeadResId, datas);
        this.context = context;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ScrollTwoBean item) {
        helper.setText(R.id.right_title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScrollTwoBean item) {

        ScrollTwoBean.ScrollItemBean scrollItemBean = item.t;

        // This request runs at a quarter of the target size, so a small version can appear first
        // while the full image loads.
        RequestBuilder<Drawable> thumbnailRequest = Glide
                .with(context)
                .asDrawable()
                .load("http://img.store.example/" + scrollItemBean.getImgurl())
                .sizeMultiplier(0.25f);

        // The thumbnail request is attached to the full-size load. The final load call sets the
        // same URL again, so the model stays that path.
        Glide
                .with(context)
                .load("http://img.store.example/" + scrollItemBean.getImgurl())
                .thumbnail(thumbnailRequest)
                .load("http://img.store.example/" + scrollItemBean.getImgurl())
                .into((ImageView) helper.getView(R.id.imageView2));

        helper.setText(R.id.right_text, scrollItemBean.getTitle());
    }

}
