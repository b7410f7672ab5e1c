/*
 * Binds IntegralHongBaoBean items into integral_hong_bao_item rows, each showing a count with a
 * fixed suffix and a local image resource. Every row is forced to the width given at construction.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import com.prinelio.store.R;
import com.prinelio.store.bean.IntegralHongBaoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class IntegralHongBaoAdapter extends BaseQuickAdapter<IntegralHongBaoBean, BaseViewHolder> {
    private Context context;
    private int width;

    public IntegralHongBaoAdapter(Context context,int width) {
        super(R.layout.integral_hong_bao_item, new ArrayList<>());
        this.context = context;
        this.width=width;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralHongBaoBean item) {
        helper.setText(R.id.text, item.getNum()+"次").setImageResource(R.id.imag, item.getImage());
        // The layout params are rebuilt on every bind, so each row is exactly width pixels wide
        // and matches its parent's height, including rows that are recycled.
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.MATCH_PARENT);
        helper.itemView.setLayoutParams(layoutParams);
    }
}
