/*
 * Binds score tasks into fixed-width tiles of a BaseQuickAdapter list, which starts empty and
 * calls convert for each item shown. A task with status 1 gets its second image and the b9 text
 * colour. Any other status gets the first image and b3. A recycled tile therefore always has both
 * its picture and its colour reset.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prinelio.store.R;
import com.prinelio.store.bean.IntegralTaskBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class QianDaoHongBaoAdapter extends BaseQuickAdapter<IntegralTaskBean.DataBean.ScoreTaskBean, BaseViewHolder> {
    private Context mContext;
    private int mWidth;

    public QianDaoHongBaoAdapter(Context context, int width) {
        super(R.layout.qian_dao_hong_bao_item, new ArrayList<IntegralTaskBean.DataBean.ScoreTaskBean>());
        mContext = context;
        mWidth = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralTaskBean.DataBean.ScoreTaskBean item) {
        helper.setText(R.id.tag, item.getAlias_title());
        // Only status 1 picks imgurl2; every other value, including unexpected ones, falls to the
        // else branch and imgurl1.
        if (item.getStatus() == 1) {
            Glide
                    .with(mContext)
                    .load("http://img.store.example/" + item.getImgurl2())
                    .into((ImageView) helper.getView(R.id.bei_jing));
            ((TextView) helper.getView(R.id.tag)).setTextColor(ContextCompat.getColor(mContext, R.color.b9));
        } else {
            Glide
                    .with(mContext)
                    .load("http://img.store.example/" + item.getImgurl1())
                    .into((ImageView) helper.getView(R.id.bei_jing));
            ((TextView) helper.getView(R.id.tag)).setTextColor(ContextCompat.getColor(mContext, R.color.b3));
        }
        // New params on every bind force the tile to mWidth pixels wide and the parent's full
        // height, whatever the layout file declares.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        helper.itemView
                .setLayoutParams(lp);
    }

}
