/*
 * Binds ListBean progress items into hzjd_list_item rows. Each row shows the title, a people
 * count, the total red packet money, getBili() as percentage text, a progress bar and an image
 * loaded through Glide. The list is passed in at construction instead of starting empty.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.widget.ProgressBar;

import com.prinelio.store.R;
import com.prinelio.store.bean.HzjdListBean;
import com.prinelio.store.view.RoundCornerImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class HzjdListAdapter extends BaseQuickAdapter<HzjdListBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public HzjdListAdapter(Context context, List<HzjdListBean.DataBean.ListBean> list) {
        super(R.layout.hzjd_list_item,list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helpers, HzjdListBean.DataBean.ListBean item) {
        helpers.setText(R.id.jin_du_title,item.getTitle())
                .setText(R.id.jin_du_number,"已喊赚"+item.getHas_han_number()+"人")
                .setText(R.id.jin_du_price,String.valueOf(item.getTotal_red_packet_money()))
                .setText(R.id.jin_du_progress_num,item.getBili()+"%");
        ProgressBar progress = helpers.getView(R.id.jin_du_progressBar);
        // Percentage with two decimals, scaled to 0..10000
        progress.setMax(10000);
        // getBili() times 100 fills the 0..10000 bar, so a value of 37.5 gives 3750, which is
        // 37.5% full. intValue drops anything past the second decimal, so 12.349 gives 1234.
        progress.setProgress(new BigDecimal(item.getBili()).multiply(new BigDecimal(100)).intValue());
        RoundCornerImageView roundCornerImageView = helpers.getView(R.id.jin_du_image);
        Glide.with(context).load("http://img.shop.example/"+item.getImgurl()).into(roundCornerImageView);
    }
}
