/*
 * Binds one participant record per row of a progress detail list: nickname, amount with a yuan
 * suffix, time, a head image from a fixed base URL plus the headimg path, and a mark shown or
 * hidden by luck_dog. The list starts empty and is filled through the base adapter.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.prinelio.store.R;
import com.prinelio.store.bean.JinDuXiangQingBean;
import com.prinelio.store.view.RoundCornerImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class JinDuXiangQingAdapter extends BaseQuickAdapter<JinDuXiangQingBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;

    public JinDuXiangQingAdapter(Context context) {
        super(R.layout.jin_du_xiang_qing_item, new ArrayList<>());
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, JinDuXiangQingBean.DataBean.ListBean item) {
        helper.setText(R.id.name, item.getWx_nickname())
                .setText(R.id.price,item.getMoney()+"元")
                .setText(R.id.time,item.getL_time());

         // TextUtils.equals treats a null luck_dog as not equal to "1", so such rows take the
         // second branch. Both branches set the biao mark because recycled rows would otherwise
         // keep the previous row's state.
         if (TextUtils.equals("1",item.getLuck_dog())){
             helper.setGone(R.id.biao,true);
        }else {
             helper.setGone(R.id.biao,false);

         }

        Glide.with(context).load("http://img.example/"+item.getHeadimg()).into((RoundCornerImageView) helper.getView(R.id.head));


    }
}
