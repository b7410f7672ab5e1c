/*
 * Fills one list row per order from HeHuoRenOrderBean data. Each bind resets the row's reused
 * parts: it hides four action labels and empties the item container. Then it writes the time,
 * amount and group status and adds one freshly built item view for the order's single order_list
 * entry.
 */
package com.prinelio.store.my.hehuoren;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinelio.store.R;
import com.prinelio.store.customview.OderDetail_item_view;
import com.prinelio.store.util.Arith;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * List rows use the orderdetail_item_two layout; each row shows one OrderBean.
 */
public class HeHuoRenOrderAdapter extends BaseQuickAdapter<HeHuoRenOrderBean.DataBean.OrderBean, BaseViewHolder> {

    private Context context;

    public HeHuoRenOrderAdapter(List<HeHuoRenOrderBean.DataBean.OrderBean> data, Context context) {
        super(R.layout.orderdetail_item_two, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HeHuoRenOrderBean.DataBean.OrderBean item) {
        // addtime is formatted with a fixed date-time pattern by Arith's helper.
        helper.setText(R.id.oder_number, Arith.getDateToString(item.getAddtime(), "yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.tv_number, "¥" + item.getPay_money());
        TextView tv_1 = helper.getView(R.id.tv_1);
        TextView tv_2 = helper.getView(R.id.tv_2);
        TextView tv_3 = helper.getView(R.id.tv_3);
        TextView tv_4 = helper.getView(R.id.tv_4);
        // Rows are reused by the list, so all four labels are hidden on every bind to avoid
        // leftovers from an earlier order.
        tv_1.setVisibility(View.GONE);
        tv_2.setVisibility(View.GONE);
        tv_3.setVisibility(View.GONE);
        tv_4.setVisibility(View.GONE);
        // Status 1, 2 and 3 each have their own label; any other value, including 0 or an unknown
        // code, shows the fourth label.
        int code = item.getGroup_status();
        if (code == 1) {
            helper.setText(R.id.status_tv, "待付款");
        } else if (code == 2) {
            helper.setText(R.id.status_tv, "拼团中");
        } else if (code == 3) {
            helper.setText(R.id.status_tv, "拼团成功");
        } else {
            helper.setText(R.id.status_tv, "拼团失败");
        }
        LinearLayout ll_container = helper.getView(R.id.ll_container);
        // Emptying the container first keeps a reused row from showing items of the order it
        // showed before.
        ll_container.removeAllViews();
        HeHuoRenOrderBean.DataBean.OrderBean.OrderListBean orderListBean = item.getOrder_list();
        //构造子条目
        OderDetail_item_view mView = new OderDetail_item_view(mContext);
        ImageView ImageView_single = mView.findViewById(R.id.ImageView_single);
        TextView tv_content = mView.findViewById(R.id.tv_content);
        TextView tv_price_zong = mView.findViewById(R.id.tv_price_zong);
        TextView tv_style = mView.findViewById(R.id.tv_style);
        TextView dai_tui_kuan = mView.findViewById(R.id.dai_tui_kuan);
        // The image path from the order is appended to a fixed base address before loading.
        Glide.with(mContext).load("http://images.shop.example/" + orderListBean.getImgurl()).into(ImageView_single);
        tv_content.setText(orderListBean.getTitle());
        tv_price_zong.setText("单价:" + orderListBean.getPrice() + "    数量:" + orderListBean.getAmount());
        tv_style.setText(orderListBean.getNorms());
        // The refund marker on the item view is always hidden in this list.
        dai_tui_kuan.setVisibility(View.GONE);
        ll_container.addView(mView);

    }
}
