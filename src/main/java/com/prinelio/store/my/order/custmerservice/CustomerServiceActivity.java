/*
 * Lets the user pick items of one order for a refund and passes the choice to the refund form.
 * onCreate reads the order id from the "ID" extra (0 if absent) and requests the order's items.
 * order_choose_service fills order_list and builds one row per item, and each row's toggle flips
 * that item's selector flag. Both bottom buttons read those flags, join the chosen item ids into
 * stringBuilder and start sheniqngtuikuanActivity; they differ only in the TYPE extra, 1 or 2.
 * When the shared API.IS_TUIKUAN_OK flag is set on resume, the flag is cleared and the screen
 * closes.
 */
package com.prinelio.store.my.order.custmerservice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.Custmoerservice_view;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 售后界面（申请退款）
 */
public class CustomerServiceActivity extends BaseActivity {
    /**
     * Items of the order as returned by the server, null until the first successful response; the
     * selector flag on each element is the only record of what the user has ticked.
     */
    private List<RefundBean.DataBean.OrderListBean> order_list;
    private LinearLayout linearLayout;
    private boolean isSelector = false;
    /**
     * 选中的退款商品ID，以逗号分隔
     */
    private StringBuilder stringBuilder = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        Intent intent = getIntent();
        int id = intent.getIntExtra("ID", 0);
        TitleLayout titleLayout = findViewById(R.id.title_rl);
        TextView textView = titleLayout.findViewById(R.id.tv_title);
        textView.setText("申请退款");
        // linearLayout must be found before order_choose_service runs, because its success
        // callback clears and refills this container.
        linearLayout = findViewById(R.id.ll);
        order_choose_service(id);

        RelativeLayout rr_1 = findViewById(R.id.rr_1);
        RelativeLayout rr_2 = findViewById(R.id.rr_2);

        // First button: sends TYPE 1 with the order id and the selected item ids.
        rr_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons share the builder, so it is emptied first; otherwise a second tap
                // would append ids after those from the previous tap.
                if (stringBuilder.length() != 0) {
                    stringBuilder.delete(0, stringBuilder.length());
                }
                //拼接需要退货的商品的ID（是否选中）
                for (int i = 0; order_list != null && i < order_list.size(); i++) {
                    if (order_list.get(i).isSelector()) {
                        // A comma goes only between ids: with items 12 and 40 selected, the loop
                        // yields "12,40".
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append(",");
                        }
                        stringBuilder.append(order_list.get(i).getId());
                    }
                }
                // If nothing is selected, or the list is not loaded yet (a null order_list skips
                // the loop), the builder stays empty and the handler stops here with a prompt.
                if (stringBuilder.length() == 0) {
                    toastStr("请选择您需要退款的商品");
                    return;
                }
                Intent intent = new Intent(CustomerServiceActivity.this, sheniqngtuikuanActivity.class);
                intent.putExtra("TYPE", 1);
                intent.putExtra("ID", id);
                intent.putExtra("ids", stringBuilder.toString());
                startActivity(intent);
            }
        });
        // Same steps as the first button except that TYPE is 2, so both handlers must change
        // together to keep the id string format the same.
        rr_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.delete(0, stringBuilder.length());
                }
                //拼接需要退货的商品的ID（是否选中）
                for (int i = 0; order_list != null && i < order_list.size(); i++) {
                    if (order_list.get(i).isSelector()) {
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append(",");
                        }
                        stringBuilder.append(order_list.get(i).getId());
                    }
                }
                if (stringBuilder.length() == 0) {
                    toastStr("请选择您需要退款的商品");
                    return;
                }
                Intent intent = new Intent(CustomerServiceActivity.this, sheniqngtuikuanActivity.class);
                intent.putExtra("TYPE", 2);
                intent.putExtra("ID", id);
                intent.putExtra("ids", stringBuilder.toString());
                startActivity(intent);
            }
        });

    }


    /**
     * Posts the token and order id to order/choose_service behind a loading indicator. On success
     * the JSON is parsed into RefundBean, order_list is replaced and the container is rebuilt from
     * scratch, so a repeated call does not duplicate rows. The error and failure callbacks do
     * nothing, which leaves the container as it was and order_list at its previous value.
     */
    private void order_choose_service(int id) {
        RestClient.builder()
                .url("order/choose_service")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String data) {
                        try {
                            RefundBean refundBean = JSON.parseObject(data, RefundBean.class);
                            RefundBean.DataBean dataBean = refundBean.getData();
                            order_list = dataBean.getOrder_list();
                            // Old rows are removed before the new list is drawn, because their
                            // click listeners are bound to the old beans.
                            linearLayout.removeAllViews();
                            if (order_list != null && order_list.size() > 0) {
                                for (int i = 0; i < order_list.size(); i++) {
                                    RefundBean.DataBean.OrderListBean orderListBean = order_list.get(i);
                                    Custmoerservice_view customerservice = new Custmoerservice_view(CustomerServiceActivity.this);
                                    RelativeLayout rr_container_photograph = customerservice.findViewById(R.id.rr_container_photograph);
                                    RelativeLayout niu = customerservice.findViewById(R.id.niu);
                                    ImageView niu_img = customerservice.findViewById(R.id.niu_img);
                                    // Refund rows hide the photo area that the same view type
                                    // shows on the evaluation screen.
                                    rr_container_photograph.setVisibility(View.GONE);
                                    ImageView ImageView_single = customerservice.findViewById(R.id.ImageView_single);
                                    TextView tv_content = customerservice.findViewById(R.id.tv_content);
                                    TextView tv_style = customerservice.findViewById(R.id.tv_style);
                                    TextView tv_price_zong = customerservice.findViewById(R.id.tv_price_zong);
                                    tv_content.setText(orderListBean.getTitle());
                                    tv_style.setText(orderListBean.getNorms());
                                    tv_price_zong.setText(orderListBean.getPrice() + "");

                                    // The server sends a relative image path, and the fixed host
                                    // prefix is added here.
                                    Glide.with(CustomerServiceActivity.this).load("http://img.shop.example/" + orderListBean.getImgurl()).into(ImageView_single);
                                    linearLayout.addView(customerservice);
                                    // The listener captures this row's bean and icon, so each tap
                                    // changes only its own item. The icon shows the state the item
                                    // switches to: tapping an unselected item shows
                                    // detai_selection and sets the flag to true.
                                    niu.setOnClickListener(v -> {
                                        boolean selected = orderListBean.isSelector();
                                        niu_img.setImageResource(selected ? R.mipmap.no_xuanzhong : R.mipmap.detai_selection);
                                        orderListBean.setSelector(!selected);
                                    });

                                }

                            }
                        } catch (Exception e) {
                            // A parse failure is logged and shown to the user, and rows already
                            // added stay on screen.
                            e.printStackTrace();
                            toastStr("数据加载失败");
                        }
                        // The raw response string is handed back unchanged to RestClient.
                        return data;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                })
                .build()
                .post();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset before finish() so that it does not stay set for a later resume.
        if (API.IS_TUIKUAN_OK) {
            API.IS_TUIKUAN_OK = false;
            finish();
        }
    }
}
