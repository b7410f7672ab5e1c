/*
 * Binds one bank-card row per bean: two images loaded by Glide from a fixed host plus a path, the
 * bank title and the card number. In edit mode, read from the static API.BACK_STYPE, it shows a
 * mark control whose tap reports the opposite of the row's mark through onshanchu. A tap on the
 * row body hands the bean to onClick. The adapter keeps no selection itself: marks live on the
 * beans, and the activity rebinds after each change.
 */
package com.prinelio.store.my.tixian;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.prinelio.store.R;
import com.prinelio.store.dateinterface.API;
import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyBlankAdpter extends CommonAdapter<MyBlankBean.DataBean.ListBean> {
    private List<MyBlankBean.DataBean.ListBean> datas;
    private Context context;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onClick(MyBlankBean.DataBean.ListBean listBean);

        void onshanchu(int i, Boolean aBoolean);
    }


    public MyBlankAdpter(Context context, int layoutId, List<MyBlankBean.DataBean.ListBean> datas, OnItemClickListener listener) {
        super(context, layoutId, datas);
        this.context = context;
        mListener = listener;
    }


    @Override
    protected void convert(ViewHolder holder, MyBlankBean.DataBean.ListBean s, int position) {
        ImageView image = holder.getView(R.id.image);
        ImageView image_icon = holder.getView(R.id.image_icon);

        ImageView iv_zong = holder.getView(R.id.iv_zong);
        RelativeLayout dian = holder.getView(R.id.dian);
        RelativeLayout rr = holder.getView(R.id.rr);

        Boolean selected = s.getmBoolean();
        // Edit mode is read from the static flag at bind time, so a mode change only shows after
        // the activity calls notifyDataSetChanged.
        if (API.BACK_STYPE == 1) {
            dian.setVisibility(View.VISIBLE);
            if (selected == false) {
                iv_zong.setBackgroundResource(R.mipmap.no_xuanzhong);
            } else {
                iv_zong.setBackgroundResource(R.mipmap.detai_selection);
            }
        } else {
            dian.setVisibility(View.GONE);
        }


        dian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (API.BACK_STYPE == 1) {
                    // selected was captured when the row was bound. The click sends the opposite
                    // value, the activity stores it and rebinds the row, and the next bind shows
                    // the new state.
                    if (selected) {
                        // The image swaps at once so the tap shows on screen before the rebind.
                        iv_zong.setBackgroundResource(R.mipmap.no_xuanzhong);
                        mListener.onshanchu(position, false);
                    } else {
                        iv_zong.setBackgroundResource(R.mipmap.detai_selection);
                        mListener.onshanchu(position, true);
                    }
                }
            }
        });
        // The path is appended to a fixed prefix, so a null path turns into the text null in the
        // URL.
        Glide.with(context).load("http://images.example/" + s.getImgurl()).into(image);
        Glide.with(context).load("http://images.example/" + s.getLogo()).into(image_icon);

        holder.setText(R.id.back_name, s.getBank_title());
        holder.setText(R.id.back_number, s.getBank_number());

        // Row taps go through in any mode; the activity decides whether to act on them.
        rr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(s);
            }
        });
    }


}
