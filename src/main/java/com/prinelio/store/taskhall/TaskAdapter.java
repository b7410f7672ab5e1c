/*
 * Binds task entries to grid cells. For each row, the list base class hands convert a cell holder
 * and one task, and convert fills in the title, price, remaining stock, image and a coloured
 * label.
 */
package com.prinelio.store.taskhall;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinelio.store.R;
import com.bumptech.glide.Glide;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class TaskAdapter extends CommonAdapter<TaskDate.DataBean.TaskBean> {

    /**
     * Kept for Glide, which loads each cell's image against this context.
     */
    private Context context;

    public TaskAdapter(Context context, int layoutId, List<TaskDate.DataBean.TaskBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }


    /**
     * Called for each shown cell. The remaining count is stock minus sold, so stock 50 and
     * sell_num 12 show 剩余38; the price is turned into text by concatenating it with an empty
     * string.
     */
    @Override
    protected void convert(ViewHolder viewHolder, TaskDate.DataBean.TaskBean item, int position) {
        //标签
        TextView tv_category = viewHolder.getView(R.id.tv_category);
        // Set visible on every bind, because a cell view passed in may have been used for an
        // earlier row.
        tv_category.setVisibility(View.VISIBLE);
        //名称
        viewHolder.setText(R.id.title, item.getTitle());
        //价格
        viewHolder.setText(R.id.price, item.getPrice() + "");
        //剩余
        viewHolder.setText(R.id.number, "剩余" + (item.getStock() - item.getSell_num()));
        //图片
        ImageView iv_item_img = viewHolder.getView(R.id.iv_item_goods);
        // The task's image path is appended to a fixed image host prefix, and Glide loads it into
        // the cell asynchronously.
        Glide.with(context).load("http://img.shop.example/" + item.getImgurl()).into(iv_item_img);
        //标签
        tv_category.setText(item.getLabel());
        // Only the exact label 已完成 gets the grey background; any other label gets the other
        // drawable.
        if (item.getLabel().equals("已完成")){
            tv_category.setBackgroundResource(R.drawable.shape_7dp_zuoshang_youxia_hui);
        }else {
            tv_category.setBackgroundResource(R.drawable.shape_7dp_zuoshang_yopuxia_fece54);
        }
    }
}
