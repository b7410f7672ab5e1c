/*
 * Binds activatable score tasks. Each row shows a title, a candy value, a cash reward, a progress
 * bar and one of two buttons chosen by status. The ratio from getBili is scaled to a 0–10000
 * range. That range drives the bar, the finished text and the weight of a spacer view, so all
 * three stay in step.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prinelio.store.R;
import com.prinelio.store.bean.IntegralTaskBean;
import com.prinelio.store.view.RoundCornerImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;

public class TaskJiHuoAdapter extends BaseQuickAdapter<IntegralTaskBean.DataBean.ScoreTaskBean, BaseViewHolder> {

    private Context context;

    public TaskJiHuoAdapter(Context context) {
        super(R.layout.task_jihuo_item, new ArrayList<>());
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralTaskBean.DataBean.ScoreTaskBean item) {
        // Clicks on these three views go to the item-child-click listener of the adapter's owner,
        // which tells them apart by view id.
        helper
                .addOnClickListener(R.id.ji_huo_btn)
                .addOnClickListener(R.id.ji_huo_head)
                .addOnClickListener(R.id.share_btn);

        helper
                .setText(R.id.tang_title, item.getTitle())
                .setText(R.id.tang_zhi, "糖果值  " + item.getScore_number())
                .setText(R.id.jian_li, item.getRed_money() + "元现金红包奖励");

        ProgressBar progressBar = helper.getView(R.id.progress_bar);

        // A max of 10000 with the ratio multiplied by 100 keeps two decimal places of a
        // percentage. A bili of 37.5 gives progress 3750, which fills 37.5% of the bar.
        progressBar.setMax(10000);

        BigDecimal bili = new BigDecimal(item.getBili());


        // intValue drops any further digits, so 12.345 becomes 1234 rather than rounding.
        int jindu = bili.multiply(
                new BigDecimal(100))
                .intValue();

        progressBar.setProgress(jindu);

        // Only exactly 10000, a ratio of 100, shows the finished text; anything else shows the raw
        // ratio followed by a percent sign.
        if (jindu == 10000) {
            helper
                    .setText(R.id.progress_text, "完成");
        } else {
            helper
                    .setText(R.id.progress_text, item.getBili() + "%");
        }

        // Zero width with weight jindu makes this view's share of the row grow with progress,
        // relative to the weights of its siblings.
        helper
                .getView(R.id.zhong_yao_view)
                .setLayoutParams(new LinearLayout.LayoutParams(0, 1, jindu));

        TextView ji_huo_btn = helper.getView(R.id.ji_huo_btn);
        TextView yi_ji_huo_btn = helper.getView(R.id.yi_ji_huo_btn);

        // Statuses 1 and 3 show the action button with different labels. Status 2 and every other
        // value hide it and show the second text view instead.
        if (item.getStatus() == 1) {
            //  未激活
            ji_huo_btn.setVisibility(View.VISIBLE);
            yi_ji_huo_btn.setVisibility(View.GONE);
            ji_huo_btn.setText("任务激活");
        } else if (item.getStatus() == 2) {
            //  已激活
            ji_huo_btn.setVisibility(View.GONE);
            yi_ji_huo_btn.setVisibility(View.VISIBLE);
            yi_ji_huo_btn.setText("已激活");
        } else if (item.getStatus() == 3) {
            //  可领取
            ji_huo_btn.setVisibility(View.VISIBLE);
            yi_ji_huo_btn.setVisibility(View.GONE);
            ji_huo_btn.setText("领取");
        } else {
            //  已领取
            ji_huo_btn.setVisibility(View.GONE);
            yi_ji_huo_btn.setVisibility(View.VISIBLE);
            yi_ji_huo_btn.setText("已领取");
        }
        Glide
                .with(context)
                .load("http://img.store.example/" + item.getImgurl1())
                .into((RoundCornerImageView) helper.getView(R.id.ji_huo_head));

    }

}
