/*
 * Fills list rows for group-buy orders. Each row shows the order time, order number, amount paid
 * and subsidy, one product subview per order line and a status label. convert builds the product
 * views anew for each bind, and the two helpers format the timestamp and map the status code to
 * text.
 */
package com.prinelio.store.pintuan;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinelio.store.R;
import com.prinelio.store.view.RoundCornerImageView;
import com.prinelio.store.view.TeamPinTuanShouYiView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TeamPinTuanShouRuAdapter extends BaseQuickAdapter<TeamPinTuanShouRuBean.DataBean.OrderBean, BaseViewHolder> {
    private Context context;

    public TeamPinTuanShouRuAdapter(List<TeamPinTuanShouRuBean.DataBean.OrderBean> data, Context context) {
        super(R.layout.team_pin_tuan_shou_yi_item, data);
        this.context = context;
    }

    /**
     * Rows are recycled, so ll_container is emptied before adding views; without that, lines from
     * an earlier order would stack up. An order with 2 lines gets 2 TeamPinTuanShouYiView
     * children.
     */
    @Override
    protected void convert(BaseViewHolder helper, TeamPinTuanShouRuBean.DataBean.OrderBean item) {
        //时间戳
        //日期
        helper.setText(R.id.tv_1, getCurrentTime(item.getAddtime()));
        helper.setText(R.id.tv_3, "订单编号:" + item.getOrder_number());
        //实付金额
        helper.setText(R.id.tv_8, "件商品  实付金额:￥" + item.getPay_money());
        helper.setText(R.id.tv_9, "拼团补贴:￥" + item.getReal_income());
        LinearLayout view = helper.getView(R.id.ll_container);
        view.removeAllViews();
        for (int i = 0; i < item.getOrder_list().size(); i++) {
            TeamPinTuanShouRuBean.DataBean.OrderBean.OrderListBean bean = item.getOrder_list().get(i);
            TeamPinTuanShouYiView view1 = new TeamPinTuanShouYiView(context);
            RoundCornerImageView ImageView_single = view1.findViewById(R.id.ImageView_single);
            TextView titles = view1.findViewById(R.id.tv_4);
            TextView classification = view1.findViewById(R.id.tv_7);
            // price holds view tv_5 and shows the price; amount holds view tv_6 and shows the
            // quantity.
            TextView price = view1.findViewById(R.id.tv_5);
            TextView amount = view1.findViewById(R.id.tv_6);
            titles.setText(bean.getTitle());
            classification.setText(bean.getNorms());
            price.setText("￥" + bean.getPrice());
            amount.setText("x" + bean.getAmount());
            Glide.with(context).load("http://shop.example/" + bean.getImgurl()).into(ImageView_single);
            view.addView(view1);
        }

        //文字状态对应
        TextView tv_status = helper.getView(R.id.tv_11);
        isStutas(item.getGroup_user_status(), tv_status);
    }

    /**
     * 时间戳转换正常格式
     */
    public String getCurrentTime(long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String times = format.format(new Date(timestamp * 1000L));
        return times;
    }

    /**
     * 订单状态显示问题
     * int group_user_status 拼团订单状态（1待付款，2已付款（待成团），3拼团成功，4拼团超时，5拼团失败，其余为订单已取消）
     */
    private void isStutas(int group_user_status, TextView tv_status) {
        switch (group_user_status) {
            case 1:
                tv_status.setText("待付款");
                break;
            case 2:
                tv_status.setText("已付款(待成团)");

                break;
            case 3:
                tv_status.setText("拼团成功");
                break;
            case 4:
                tv_status.setText("拼团超时");

                break;
            case 5:
                tv_status.setText("拼团失败");
                break;
            default:
                tv_status.setText("订单已取消");
                break;
        }
    }
}
