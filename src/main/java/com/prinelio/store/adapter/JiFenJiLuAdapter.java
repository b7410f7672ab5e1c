/*
 * Binds ListBean record rows into ji_fen_ji_lu_item: Glide loads the icon from a fixed host prefix
 * plus getIcon(). The row shows the time in fu_title, the source in title and the changed amount
 * in num. The caller supplies the list at construction.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinelio.store.R;
import com.prinelio.store.bean.JiFenJiLuBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JiFenJiLuAdapter extends BaseQuickAdapter<JiFenJiLuBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;

    public JiFenJiLuAdapter(List<JiFenJiLuBean.DataBean.ListBean> list, Context context) {
        super(R.layout.ji_fen_ji_lu_item, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, JiFenJiLuBean.DataBean.ListBean item) {
        // The image path comes from getIcon(), not getImgurl() as in the other lists.
        ImageView imageView = helper.getView(R.id.head_img);
        Glide.with(context).load("http://img.shop.example/" + item.getIcon()).into(imageView);
        TextView textView=helper.getView(R.id.fu_title);
        textView.setText(item.getAddtime());
        helper.setText(R.id.title,item.getSource()).setText(R.id.num,item.getChange_money());
    }
}
