/*
 * Renders refund and after-sales orders as list rows, each with a refund summary and one nested
 * line view per order entry. Every bind rebuilds the nested views from scratch inside
 * ll_container. Order status drives the summary line, and each entry's own status drives its
 * label. Taps on three action views go to the list's child-click callback.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinelio.store.R;
import com.prinelio.store.customview.OderDetail_item_view;
import com.prinelio.store.my.order.OderDetailBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 退款售后界面
 */
public class TuiKuanShouHouAdapter extends BaseQuickAdapter<OderDetailBean.DataBean.OrderBean, BaseViewHolder> {
    private Context context;
    /**
     * The context is kept for building nested line views and for Glide loads during binding.
     */
    public TuiKuanShouHouAdapter(int layoutResId, List<OderDetailBean.DataBean.OrderBean> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OderDetailBean.DataBean.OrderBean item) {
                // These registrations let the BaseQuickAdapter child-click listener receive taps
                // on tv_2, tv_3 and tv_4, with the row position attached.
                helper.addOnClickListener(R.id.tv_3).addOnClickListener(R.id.tv_2).addOnClickListener(R.id.tv_4);
                    TextView tvNumber = helper.getView(R.id.tv_number);
                TextView status_tv = helper.getView(R.id.status_tv);
                status_tv.setText("退款售后");
                // Statuses 8 and 9 both show the refund amount taken from pay_money, for example
                // "退款成功    人民币25元" when pay_money is 25. Statuses 6 and 7, and any other value,
                // hide the amount line.
                if (item.getStatus() == 8) {
                    tvNumber.setVisibility(View.VISIBLE);
                    tvNumber.setText("退款成功    人民币" + item.getPay_money() + "元");
                } else if (item.getStatus() == 9) {
                    tvNumber.setVisibility(View.VISIBLE);
                    tvNumber.setText("退款成功    人民币" + item.getPay_money() + "元");
                } else if (item.getStatus() == 6) {
                        tvNumber.setVisibility(View.GONE);
                } else if (item.getStatus() == 7) {
                    tvNumber.setVisibility(View.GONE);
                }else{
                    tvNumber.setVisibility(View.GONE);
                }
                LinearLayout ll_container = helper.getView(R.id.ll_container);
                // Rows are recycled, so the nested views from an earlier bind must be cleared
                // first. Without this, lines would pile up across binds.
                ll_container.removeAllViews();
                // Each entry gets a new OderDetail_item_view, added in list order. An empty
                // order_list leaves the container empty.
                for (int e = 0; e < item.getOrder_list().size(); e++) {
                    OderDetailBean.DataBean.OrderBean.OrderListBean bean = item.getOrder_list().get(e);
                    OderDetail_item_view detail_item_view = new OderDetail_item_view(context);
                    ImageView ImageView_single = detail_item_view.findViewById(R.id.ImageView_single);
                    TextView tv_content = detail_item_view.findViewById(R.id.tv_content);
                    TextView tv_price_zong = detail_item_view.findViewById(R.id.tv_price_zong);
                    TextView tv_style = detail_item_view.findViewById(R.id.tv_style);
                    TextView dai_tui_kuan=detail_item_view.findViewById(R.id.dai_tui_kuan);
                    // The label is made visible first and hidden only when the status is not 6, 7,
                    // 8 or 9. Those four values map to pending refund, pending return and refund,
                    // refund succeeded, and return and refund succeeded.
                    dai_tui_kuan.setVisibility(View.VISIBLE);
                    if(bean.getStatus()==6){
                        dai_tui_kuan.setText("待退款");
                    }else if(bean.getStatus()==7){
                        dai_tui_kuan.setText("待退货退款");
                    } else if(bean.getStatus()==8){
                        dai_tui_kuan.setText("退款成功");
                    } else if(bean.getStatus()==9){
                        dai_tui_kuan.setText("退款退货成功");
                    }else{
                        dai_tui_kuan.setVisibility(View.GONE);
                    }
                    // The image URL is the fixed image host prefix followed by the entry's imgurl
                    // path.
                    Glide.with(context).load("http://img.shop.example/" + bean.getImgurl()).into(ImageView_single);
                    tv_content.setText(bean.getTitle());
                    // The entry price is shown after a refund label prefix.
                    tv_price_zong.setText("退款：" + bean.getPrice());
                    tv_style.setText(bean.getNorms());
                    ll_container.addView(detail_item_view);
                }
    }
}
