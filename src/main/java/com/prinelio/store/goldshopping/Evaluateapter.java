/*
 * Binds one comment to each list row: commenter phone, avatar, content, formatted add time and a
 * strip of attached images. The avatar is loaded by Glide from a fixed image host plus the headimg
 * path, using BaseActivity's request options. Each attached image string is decoded to a bitmap by
 * MyUtills.base64Image and shown in a new CustomerImageView. The strip is rebuilt on every bind.
 */
package com.prinelio.store.goldshopping;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.customview.CustomerImageView;
import com.prinelio.store.util.Arith;
import com.prinelio.store.util.MyUtills;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class Evaluateapter extends CommonAdapter<EvaluateBean.DataBean.CommentBean> {

    /**
     * Used for Glide.with; the image views below are built with the base class's mContext instead.
     */
    private Context context;

    public Evaluateapter(Context context, int layoutId, List<EvaluateBean.DataBean.CommentBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder viewHolder, EvaluateBean.DataBean.CommentBean item, int position) {
        //评论人
        viewHolder.setText(R.id.evaluate_phone, item.getPhone());
        //评论人头像
        ImageView iv = viewHolder.getView(R.id.evaluate_iv);
        Glide.with(context).load("http://img.store.example/" + item.getHeadimg())
                .apply(BaseActivity.getRequestOptions()).into(iv);
        //评论内容
        viewHolder.setText(R.id.content_evaluate_tv, item.getContent());
        //评论时间
        viewHolder.setText(R.id.time, Arith.getDateToString(item.getAddtime(), "yyyy-MM-dd HH:mm:ss"));
        LinearLayout li_1 = viewHolder.getView(R.id.li_1);
        // Rows are recycled, so the previous item's images are removed first; otherwise they would
        // pile up on each bind.
        li_1.removeAllViews();
        if (item.getImgs() != null && item.getImgs().size() != 0) {
            List<String> stringList = item.getImgs();
            if (stringList.size() > 0) {
                for (int i = 0; i < stringList.size(); i++) {
                    Logger.d("====没有解码的图片---" + stringList.get(i));
                    // One new view is made per image string; its child with id image receives the
                    // decoded bitmap.
                    CustomerImageView customImageView = new CustomerImageView(mContext);
                    ImageView imageView = customImageView.findViewById(R.id.image);
                    Bitmap bit = MyUtills.base64Image(stringList.get(i));
                    // When decoding returns null, the view is still added, just with no bitmap
                    // set.
                    if (bit != null) {
                        imageView.setImageBitmap(bit);
                    }
                    li_1.addView(customImageView);
                }
            }
        }
    }
}
