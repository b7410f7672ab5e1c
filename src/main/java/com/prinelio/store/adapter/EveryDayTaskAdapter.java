/*
 * Binds daily task rows. Each row shows the title, the score, the description, progress as
 * done/total, and an action button whose label comes from the task type. Button taps reach the
 * host through the base adapter's child-click listener. The adapter starts with an empty list.
 */
package com.prinelio.store.adapter;

import android.view.View;

import com.prinelio.store.R;
import com.prinelio.store.bean.IntegralTaskBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class EveryDayTaskAdapter extends BaseQuickAdapter<IntegralTaskBean.DataBean.ScoreTaskListBean, BaseViewHolder> {
    public EveryDayTaskAdapter() {
        super(R.layout.everyday_task_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralTaskBean.DataBean.ScoreTaskListBean item) {
        helper.addOnClickListener(R.id.btn);
        // Progress is built from two counts: for example, go_number 2 and total_number 5 show
        // "2/5".
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.fen, item.getScore())
                .setText(R.id.content, item.getContent())
                .setText(R.id.num, item.getGo_number() + "/" + item.getTotal_number());
        int type = item.getType();
        // Types 1 to 4 each get their own label. Every other value, including 0, falls through to
        // the game label.
        if (type == 1) {
            helper.setText(R.id.btn, "好友助力");
        } else if (type == 2) {
            helper.setText(R.id.btn, "分享赚");
        } else if (type == 3) {
            helper.setText(R.id.btn, "去购物");
        } else if (type == 4) {
            helper.setText(R.id.btn, "发祝福");
        } else {
            helper.setText(R.id.btn, "玩游戏");
        }

        // The progress text shows only when is_show is 1. Any other value sets it to GONE, which
        // also removes its space from the layout.
        helper.getView(R.id.num).setVisibility(item.getIs_show()==1?View.VISIBLE:View.GONE);
    }
}
