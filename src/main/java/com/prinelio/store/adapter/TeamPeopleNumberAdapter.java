/*
 * Lists team members with phone, add time, total task money and a circle-cropped avatar.
 * BaseQuickAdapter binds each row from the list given to the constructor.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.prinelio.store.R;
import com.prinelio.store.bean.TeamPeopleNumberBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeamPeopleNumberAdapter extends BaseQuickAdapter<TeamPeopleNumberBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public TeamPeopleNumberAdapter(List<TeamPeopleNumberBean.DataBean.ListBean> data, Context context) {
        super(R.layout.team_people_number_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamPeopleNumberBean.DataBean.ListBean item) {

        helper
                .setText(R.id.num_phone, item.getPhone())
                .setText(R.id.num_time, item.getAddtime())
                .setText(R.id.num_price, item.getTotal_task_money());

        // num_tig is hidden on every bind, so no row shows it, whether fresh or recycled.
        helper
                .getView(R.id.num_tig)
                .setVisibility(View.GONE);

        // CircleCrop cuts the avatar to a circle before it is placed in the view; the headimg path
        // is appended to the fixed image host.
        Glide
                .with(context)
                .load("http://img.store.example/" + item.getHeadimg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) helper.getView(R.id.mun_head));
    }
}
