/*
 * Banner image loader that loads through Glide, center-crops to the view and then rounds the
 * corners.
 */
package com.prinelio.store.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.prinelio.store.comm.MyUtils;
import com.youth.banner.loader.ImageLoader;

/**
 * 秒杀页轮播图：Glide 加载，裁剪成圆角
 */
public class GlideImageLoaderTwo extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The transforms run in order: the image is cropped to fill the view first, then the
        // corners of the cropped result are rounded. The radius is MyUtils.dip2px(context, 8).
        Glide.with(context).load(path)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(MyUtils.dip2px(context, 8))))
                .into(imageView);
    }
}
