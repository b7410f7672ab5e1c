/*
 * Binds daily commission records into yong_jin_item rows. A tag given at construction picks which
 * money fields appear, and the list starts empty.
 */
package com.prinelio.store.adapter;

import com.prinelio.store.R;
import com.prinelio.store.bean.YongJinBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class YongJinAdapter extends BaseQuickAdapter<YongJinBean.DataBean.ListBean, BaseViewHolder> {
    private int mTag;

    public YongJinAdapter(int tag) {
        super(R.layout.yong_jin_item, new ArrayList<>());
        mTag=tag;
    }


    /**
     * When mTag is 1, the row shows invite money and team leader money. Any other tag hides the
     * team leader view and puts group money into the invite money view. The tag never changes, so
     * recycled rows stay consistent.
     */
    @Override
    protected void convert(BaseViewHolder helper, YongJinBean.DataBean.ListBean item) {
        helper.setText(R.id.date,item.getDate());
        if(mTag==1){
            helper.setText(R.id.invite_money,item.getInvite_money());
            helper.setText(R.id.user_team_leader_money,item.getUser_team_leader_money());
        }else{
            // In BaseQuickAdapter, setGone with false sets the view to GONE.
            helper.setGone(R.id.user_team_leader_money,false);
            helper.setText(R.id.invite_money,item.getGroup_money());
        }
    }
}
