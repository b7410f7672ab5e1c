/*
 * Shows the details of one order, picked by the int "ID" extra, and offers the actions that fit
 * the order's current status. onCreate binds the views and calls ORDER_ORDER_DETAIL, which fetches
 * the order, rebuilds the item rows and hands the order status to setStatus to set up the two
 * bottom buttons. Each button calls an action request: cancel, delete, hurry, confirm receipt, or
 * a payment chosen in initpay's dialog. Most successful actions call ORDER_ORDER_DETAIL again, so
 * the screen reloads after each change. The fields shop_id, do_share_hanzhuan, hanzhuan_money and
 * order_number carry data from a payment or confirmation response to onResume, which uses them
 * once the user comes back from an outside payment app.
 */
package com.prinelio.store.goodthinggroup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.bean.LianLianPayBean;
import com.prinelio.store.bean.YSFBean;
import com.prinelio.store.comm.Decode;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.OderDetail_RL;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.Golds2Activity;
import com.prinelio.store.goldshopping.MianFeiLingXiangQingActivity;
import com.prinelio.store.miaosha.MiaoShaDetailsActivity;
import com.prinelio.store.my.order.custmerservice.CustomerServiceActivity;
import com.prinelio.store.my.order.custmerservice.EvaluateActivity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.pintuan.PinTuanDetailsActivity;
import com.prinelio.store.qita.LogisticsMessageActivity;
import com.prinelio.store.taskhall.WeiXinBean;
import com.prinelio.store.util.MyUtills;
import com.bumptech.glide.Glide;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.lanren.easydialog.DialogViewHolder;
import com.lanren.easydialog.EasyDialog;
import com.lianlian.securepay.token.SecurePayService;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 订单详情
 */
public class OrderShppingDetailActivity extends BaseActivity {

    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.detaile_RL)
    LinearLayout detaileRL;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.shou_huo_ren_info)
    LinearLayout shouHuoRenInfo;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.view12)
    View view12;
    @BindView(R.id.rr_container_gold)
    RelativeLayout rrContainerGold;
    @BindView(R.id.tv_price_single)
    TextView tvPriceSingle;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.dibu)
    RelativeLayout dibu;
    /**
     * tv_1 and tv_2 point at the same views as the bound tv1 and tv2 (same ids R.id.tv_1 and
     * R.id.tv_2), but they are looked up again in onCreate. setStatus reads only these copies and
     * status_tv.
     */
    private TextView tv_1, tv_2, status_tv;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_haowuquan)
    TextView tvHaowuquan;
    @BindView(R.id.tv_doller)
    TextView tvDoller;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.rl_pay_jinbi)
    RelativeLayout rlPayJinbi;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.iv_commoditymessage)
    ImageView ivCommoditymessage;
    @BindView(R.id.pay_jinbi)
    ImageView payJinbi;
    @BindView(R.id.rl_WeChat)
    RelativeLayout rlWeChat;
    @BindView(R.id.weixin)
    ImageView weixin;
    @BindView(R.id.rl_Alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.zhifubao)
    ImageView zhifubao;
    @BindView(R.id.rl_jinbi)
    RelativeLayout rlJinbi;
    @BindView(R.id.beizhu)
    LinearLayout beizhu;
    @BindView(R.id.beizhu_text)
    TextView beizhuText;
    @BindView(R.id.zhifu_fangshi)
    RelativeLayout zhifuFangshi;
    /**
     * Order id read from the "ID" extra in onCreate, 0 when the extra is missing. It is sent to
     * order/order_detail and passed to initpay, so payment uses this value and not the id in the
     * detail response.
     */
    private int id;
    /**
     * Both are reassigned for every item row in ORDER_ORDER_DETAIL, so after the loop they hold
     * the views of the last row only.
     */
    private TextView wuLiu;
    private TextView daiTuiKuan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_shpping_detail);
        ExitApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);

        TitleLayout title_order_detail = findViewById(R.id.title_ll);
        TextView tv_title = title_order_detail.findViewById(R.id.tv_title);
        // getIntExtra needs the caller to put an int; an extra stored as a String would not match,
        // and id would fall back to 0.
        id = getIntent().getIntExtra("ID", 0);
        tv_title.setText("订单详情");
        tv_1 = findViewById(R.id.tv_1);
        tv_2 = findViewById(R.id.tv_2);
        status_tv = findViewById(R.id.status_tv);
        // Must run after ButterKnife.bind and the findViewById calls, because the success callback
        // writes straight into those views.
        ORDER_ORDER_DETAIL();
    }

    /**
     * Posts token and id to order/order_detail and fills the whole screen from the reply. Cancel,
     * confirm receipt and successful payments call it again, so every step here has to work on a
     * screen that is already filled.
     */
    private void ORDER_ORDER_DETAIL() {
        RestClient.builder()
                .url("order/order_detail")
                .loader(OrderShppingDetailActivity.this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            Logger.i("====订单详情----" + response);
                            // The detail reply is parsed as it arrives, while the action endpoints
                            // below pass their reply through Decode.decode before parsing.
                            OrderShppingDetailBean orderShppingDetailBean = JSON.parseObject(response, OrderShppingDetailBean.class);
                            OrderShppingDetailBean.DataBean.OrderBean order = orderShppingDetailBean.getData().getOrder();

                            // An empty order_list throws here. The catch at the end of this
                            // callback swallows it, so none of the code below runs and the screen
                            // keeps its previous content.
                            OrderShppingDetailBean.DataBean.OrderListBean orderlist = orderShppingDetailBean.getData().getOrder_list().get(0);

                            // An empty or null address hides the whole receiver block, so name and
                            // phone are also hidden.
                            shouHuoRenInfo.setVisibility(TextUtils.isEmpty(order.getAddress()) ? View.GONE : View.VISIBLE);
                            tvName.setText(order.getName());
                            tvPhone.setText(order.getPhone());
                            tvAddress.setText(order.getAddress());
                            tvOrderId.setText("订单号: " + order.getOrder_number());
                            if (TextUtils.isEmpty(order.getNote())) {
                                beizhu.setVisibility(View.GONE);
                            } else {
                                beizhu.setVisibility(View.VISIBLE);
                                beizhuText.setText(order.getNote());
                            }
                            // An addtime of 0 counts as "not set". The order time label then keeps
                            // its layout text instead of showing a formatted time.
                            if (order.getAddtime() != 0) {
                                String currentTime = getCurrentTime(order.getAddtime());
                                tvOrderTime.setText("订单时间: " + currentTime);
                            }

                            // The rows are cleared first because this method runs again after each
                            // action. Without this, every reload would add a second copy of every
                            // item.
                            detaileRL.removeAllViews();
                            for (int i = 0; i < orderShppingDetailBean.getData().getOrder_list().size(); i++) {
                                OrderShppingDetailBean.DataBean.OrderListBean orderListBean = orderShppingDetailBean.getData().getOrder_list().get(i);
                                // Each item gets a new OderDetail_RL. The lookups below search
                                // inside that row, so ids such as tv_content and
                                // iv_commoditymessage give the row's own views and not the bound
                                // activity fields with the same ids.
                                OderDetail_RL detail_rl = new OderDetail_RL(OrderShppingDetailActivity.this);
                                TextView tv_content = detail_rl.findViewById(R.id.tv_content);
                                TextView tv_price = detail_rl.findViewById(R.id.tv_price);
                                TextView tv_style = detail_rl.findViewById(R.id.tv_style);
                                TextView tv_number = detail_rl.findViewById(R.id.tv_number);
                                TextView biao = detail_rl.findViewById(R.id.biao);
                                wuLiu = detail_rl.findViewById(R.id.tv_3);
                                daiTuiKuan = detail_rl.findViewById(R.id.dai_tui_kuan);
                                ImageView ivCommoditymessage = detail_rl.findViewById(R.id.iv_commoditymessage);
                                tv_content.setText(orderListBean.getTitle());
                                tv_price.setText(orderListBean.getPrice() + "");
                                tv_style.setText(orderListBean.getNorms());
                                tv_number.setText("×" + orderListBean.getAmount());
                                // The image address is a fixed host prefix plus the item's imgurl,
                                // loaded by Glide into this row's image view.
                                Glide.with(OrderShppingDetailActivity.this).load("http://img.shop.example/" + orderListBean.getImgurl()).into(ivCommoditymessage);
                                detaileRL.addView(detail_rl);
                                // biao is shown only when is_han is exactly 1. Any other value,
                                // including 0, hides it.
                                if (orderListBean.getIs_han() == 1) {
                                    biao.setVisibility(View.VISIBLE);
                                } else {
                                    biao.setVisibility(View.GONE);
                                }

                                // The logistics button is shown only when is_show_wl is 1.
                                wuLiu.setVisibility(orderListBean.getIs_show_wl() == 1 ? View.VISIBLE : View.GONE);
                                // Item statuses 6 to 9 put a refund label on the row. For example,
                                // status 8 shows "退款成功" (refund succeeded). Any other status hides
                                // the label, so a normal item shows none.
                                if (orderListBean.getStatus() == 6) {
                                    daiTuiKuan.setText("待退款");
                                } else if (orderListBean.getStatus() == 7) {
                                    daiTuiKuan.setText("待退货退款");
                                }  else if (orderListBean.getStatus() == 8) {
                                    daiTuiKuan.setText("退款成功");
                                } else if (orderListBean.getStatus() == 9) {
                                    daiTuiKuan.setText("退款退货成功");
                                } else {
                                    daiTuiKuan.setVisibility(View.GONE);
                                }


                                // The listener is set on each item row, so a tap opens the
                                // shop_id of that row's item.
                                detail_rl.setOnClickListener(v -> {
                                    // Routing depends on the order type, not on the item. Types 1
                                    // and 2 open Golds2Activity with TYPE 1 or 2, type 3 opens
                                    // MianFeiLingXiangQingActivity, type 4 opens
                                    // MiaoShaDetailsActivity, and types 6, 7 and 8 open
                                    // PinTuanDetailsActivity. Every target gets the shop_id as a
                                    // String. Other types do nothing. Type 3 skips the isFastClick
                                    // guard, so a double tap can open it twice.
                                    if (order.getType() == 1) {
                                        if (!MyUtills.isFastClick()) {
                                            Intent intent = new Intent(OrderShppingDetailActivity.this, Golds2Activity.class);
                                            intent.putExtra("TYPE", 1);
                                            intent.putExtra("ID", orderListBean.getShop_id() + "");
                                            OrderShppingDetailActivity.this.startActivity(intent);
                                        }
                                    } else if (order.getType() == 2) {
                                        if (!MyUtills.isFastClick()) {
                                            Intent intent = new Intent(OrderShppingDetailActivity.this, Golds2Activity.class);
                                            intent.putExtra("TYPE", 2);
                                            intent.putExtra("ID", orderListBean.getShop_id() + "");
                                            OrderShppingDetailActivity.this.startActivity(intent);
                                        }
                                    } else if (order.getType() == 3) {
                                        Intent intent = new Intent(OrderShppingDetailActivity.this, MianFeiLingXiangQingActivity.class);
                                        intent.putExtra("ID", String.valueOf(orderListBean.getShop_id()));
                                        OrderShppingDetailActivity.this.startActivity(intent);
                                    } else if (order.getType() == 4) {//秒杀
                                        if (!MyUtills.isFastClick()) {
                                            // This target reads the key "id" in lower case, unlike
                                            // the "ID" key used by the other branches. Renaming
                                            // either key breaks that screen.
                                            OrderShppingDetailActivity.this.startActivity(new Intent(OrderShppingDetailActivity.this, MiaoShaDetailsActivity.class)
                                                    .putExtra("id", String.valueOf(orderListBean.getShop_id())));
                                        }
                                    } else if (order.getType() == 6 || order.getType() == 7 || order.getType() == 8) {
                                        if (!MyUtills.isFastClick()) {
                                            OrderShppingDetailActivity.this.startActivity(new Intent(OrderShppingDetailActivity.this, PinTuanDetailsActivity.class)
                                                    .putExtra("ID", String.valueOf(orderListBean.getShop_id())));
                                        }
                                    }
                                });
                                // The logistics screen gets the row item's own id as a String, not
                                // the order id and not shop_id.
                                wuLiu.setOnClickListener(v -> {
                                    //跳转物流信息
                                    try {
                                        Intent intent = new Intent(OrderShppingDetailActivity.this, LogisticsMessageActivity.class);
                                        intent.putExtra("id", orderListBean.getId() + "");
                                        OrderShppingDetailActivity.this.startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                });

                            }
                            // Only pay_way values 1 to 4 have a label: WeChat, Alipay, gold coins
                            // and balance. Any other value, such as 6 or 7 from the payment
                            // dialog, leaves the label's previous text.
                            int pay_way = order.getPay_way();
                            if (pay_way == 1) {
                                tvPayWay.setText("微信支付");
                            } else if (pay_way == 2) {
                                tvPayWay.setText("支付宝支付");
                            } else if (pay_way == 3) {
                                tvPayWay.setText("金币支付");
                            } else if (pay_way == 4) {
                                tvPayWay.setText("余额支付");
                            }
                            // Type 3 orders hide the payment method row entirely.
                            if (order.getType() == 3 ) {
                                zhifuFangshi.setVisibility(View.GONE);
                            }
                            int status = order.getStatus();
                            int type = order.getType();
                            int group_status = order.getGroup_status();
                            // The four money fields are shown as the server's strings, with no
                            // formatting or currency symbol added here.
                            tvPriceSingle.setText(order.getTotal_money());
                            tvFreight.setText(order.getFreight_money());
                            tvDiscount.setText(order.getDiscount_money());
                            tvGold.setText(order.getPay_money());
                            // Group orders (types 6, 7, 8) with group_status 2 hide the bottom bar
                            // and skip setStatus, so no buttons are set up for them. Every other
                            // order shows the bar and gets its buttons from the status.
                            if (type == 6 || type == 7 || type == 8) {
                                if (group_status == 2) {
                                    dibu.setVisibility(View.GONE);
                                } else {
                                    dibu.setVisibility(View.VISIBLE);
                                    setStatus(status, order, type);
                                }
                            } else {
                                dibu.setVisibility(View.VISIBLE);
                                setStatus(status, order, type);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The raw response is returned whether or not parsing worked.
                        return response;
                    }
                })
                .error(new IError() {
                    // Server errors and transport failures are silently ignored here, so the
                    // screen keeps whatever it showed before.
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


    //根据订单状态设置按钮
    private void setStatus(int status, OrderShppingDetailBean.DataBean.OrderBean order, int type) {


        // Maps the order status to the status text and to the texts and listeners of tv_1 and
        // tv_2. Because setOnClickListener replaces the old listener, a reload after a status
        // change swaps in the new actions. Status 1 is awaiting payment, 2 awaiting shipment, 3
        // awaiting receipt, 4 awaiting review, 5 completed, 6 to 9 are refund and return states,
        // and -1 is cancelled. Any other value changes nothing.
        if (status == 1) {
            tv_1.setText("取消订单");
            tv_2.setText("去支付");
            status_tv.setText("待付款");
            tv_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel uses the id from the detail response. On success order_order_cancel
                    // reloads the screen.
                    order_order_cancel(order.getId());
                }
            });

            tv_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Payment passes the activity's id field (from the intent) and the order type.
                    // initpay uses the type to pick between the regular and the group-buy payment
                    // endpoint.
                    initpay(OrderShppingDetailActivity.this, id, type);
                }
            });

        } else if (status == 2) {
            // Awaiting shipment: the left button opens CustomerServiceActivity with the order id
            // as an int extra "ID", and the right button asks the server to hurry shipment.
            tv_1.setText("申请退款");
            tv_2.setText("催发货");
            status_tv.setText("待发货");
            tv_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderShppingDetailActivity.this, CustomerServiceActivity.class);
                    intent.putExtra("ID", order.getId());
                    OrderShppingDetailActivity.this.startActivity(intent);
                }
            });

            tv_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    order_hurry(order.getId());
                }
            });
        } else if (status == 3) {
            // Awaiting receipt: the left button opens the same after-sales screen, and the right
            // button confirms receipt through order_finish_order.
            tv_1.setText("申请售后");
            tv_2.setText("确认收货");
            status_tv.setText("待收货");
            tv_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderShppingDetailActivity.this, CustomerServiceActivity.class);
                    intent.putExtra("ID", order.getId());
                    OrderShppingDetailActivity.this.startActivity(intent);
                }
            });

            tv_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    order_finish_order(order.getId());
                }
            });

        } else if (status == 4) {
            // Awaiting review: only the right button stays, and it opens EvaluateActivity with the
            // int order id.
            tv_1.setVisibility(View.GONE);
            tv_2.setText("立即评价");
            status_tv.setText("待评价");
            tv_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderShppingDetailActivity.this, EvaluateActivity.class);
                    intent.putExtra("ID", order.getId());
                    OrderShppingDetailActivity.this.startActivity(intent);
                }
            });

        } else if (status == 5) {
            // Completed orders show no buttons at all.
            tv_1.setVisibility(View.GONE);
            tv_2.setVisibility(View.GONE);
            status_tv.setText("已完成");

        } else if (status == 6) {
            // For statuses 6 to 9 the right button is turned white and shows the refund state as
            // plain text. These branches set no click listener on it.
            tv_1.setVisibility(View.GONE);
            tv_2.setBackgroundColor(Color.WHITE);
            tv_2.setText("退款中");
            status_tv.setText("退款");
        } else if (status == 7) {
            tv_1.setVisibility(View.GONE);
            tv_2.setBackgroundColor(Color.WHITE);
            tv_2.setText("退货中");
            status_tv.setText("退货");
        }  else if (status == 8) {
            tv_1.setVisibility(View.GONE);
            tv_2.setBackgroundColor(Color.WHITE);
            tv_2.setText("退款成功");
            status_tv.setText("退款成功");
        } else if (status == 9) {
            tv_1.setVisibility(View.GONE);
            tv_2.setBackgroundColor(Color.WHITE);
            tv_2.setText("退款退货成功");
            status_tv.setText("退款退货成功");
        }
        else if (status == -1) {
            // Cancelled orders (status -1) get a delete button. On success order_order_del closes
            // this screen.
            tv_1.setVisibility(View.GONE);
            tv_2.setBackgroundColor(Color.WHITE);
            tv_2.setText("删除订单");
            tv_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    order_order_del(order.getId());
                }
            });

            status_tv.setText("已取消");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in onCreate, so ExitApplication stops holding this
        // activity once it is gone.
        ExitApplication.getInstance().removeActivity(this);
    }

    //取消订单
    private void order_order_cancel(int id) {
        // Posts token and order id to order/order_cancel with the loading indicator shown.
        RestClient.builder()
                .url("order/order_cancel")
                .loader(OrderShppingDetailActivity.this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            // The reply is passed through Decode.decode before parsing. An
                            // error_cord of 200 means success, the same check used by every action
                            // below.
                            JSONObject jsonObject1 = JSON.parseObject(Decode.decode(response));
                            Integer error_cord1 = jsonObject1.getInteger("error_cord");
                            String msg1 = jsonObject1.getString("msg");
                            // The server message is shown whether or not the cancel worked.
                            toastStr(msg1);
                            if (error_cord1 == 200) {
                                // Reloads so that setStatus switches the buttons to the cancelled
                                // layout.
                                ORDER_ORDER_DETAIL();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        toastStr(msg);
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

    //删除订单
    private void order_order_del(int id) {
        // Posts token and order id to order/order_del.
        RestClient.builder()
                .url("order/order_del")
                .loader(OrderShppingDetailActivity.this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            JSONObject jsonObject1 = JSON.parseObject(Decode.decode(response));
                            Integer error_cord1 = jsonObject1.getInteger("error_cord");
                            String msg1 = jsonObject1.getString("msg");
                            toastStr(msg1);
                            if (error_cord1 == 200) {
                                // After a successful delete the screen closes instead of
                                // reloading, because there is no order left to show.
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        toastStr(msg);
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

    //催发货
    private void order_hurry(int id) {
        // Posts to order/hurry. The only visible result is the server message; success changes
        // nothing else on screen.
        RestClient.builder()
                .url("order/hurry")
                .loader(OrderShppingDetailActivity.this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            JSONObject jsonObject1 = JSON.parseObject(Decode.decode(response));
                            Integer error_cord1 = jsonObject1.getInteger("error_cord");
                            String msg1 = jsonObject1.getString("msg");
                            toastStr(msg1);

                            if (error_cord1 == 200) {
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        toastStr(msg);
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

    /**
     * shop_id, do_share_hanzhuan and hanzhuan_money are filled from payment or confirmation
     * replies. onResume and order_finish_order read them to decide whether to call getHongBao. A
     * "1" in do_share_hanzhuan is the only value that triggers it.
     */
    private String shop_id;
    private String do_share_hanzhuan;
    private String hanzhuan_money;
    /**
     * Set only by the pay_way 2 branches. onResume uses it once to query the payment result and
     * then clears it to "".
     */
    private String order_number;

    //确认收货
    private void order_finish_order(int id) {
        // Posts to order/finish_order to confirm receipt. The reply also says whether a share
        // reward should be offered.
        RestClient.builder()
                .url("order/finish_order")
                .loader(OrderShppingDetailActivity.this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====确认收货----" + response);
                        try {
                            JSONObject jsonObject1 = JSON.parseObject(Decode.decode(response));
                            Integer error_cord1 = jsonObject1.getInteger("error_cord");
                            String msg1 = jsonObject1.getString("msg");
                            // data is read before error_cord is checked. A reply without data
                            // throws on the next line, and the catch then skips the reload and
                            // every message.
                            JSONObject data = jsonObject1.getJSONObject("data");
                            shop_id = data.getString("shop_id");
                            do_share_hanzhuan = data.getString("do_share_hanzhuan");
                            hanzhuan_money = data.getString("hanzhuan_money");
                            // The reload runs before the success check, so any reply that parsed
                            // this far refreshes the screen.
                            ORDER_ORDER_DETAIL();

                            if (error_cord1 == 200) {
                                // On success a share flag of "1" calls getHongBao with shop_id,
                                // hanzhuan_money and 0 instead of showing the server message. Any
                                // other flag just shows the message.
                                if ("1".equals(do_share_hanzhuan)) {
                                    getHongBao(OrderShppingDetailActivity.this, shop_id, hanzhuan_money, 0);
                                } else {
                                    toastStr(msg1);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        toastStr(msg);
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


    /**
     * Payment channel sent as pay_way. The dialog icons set it to 2, 1, 4, 6 or 7, and initpay
     * resets it to 2 each time the dialog opens.
     */
    private int Pay_Type_Sate = 2;

    //支付
    private void order_to_pay(int id, int pay_way) {
        // Asks order/to_pay to start a payment of the given order with the chosen pay_way, then
        // hands the reply to the matching payment SDK.
        RestClient.builder()
                .url("order/to_pay")
                .loader(OrderShppingDetailActivity.this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .params("pay_way", pay_way)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====订单详情支付----" + response);
                        try {
                            //解析JSON
                            JSONObject jsonObject1 = JSON.parseObject(Decode.decode(response));
                            Integer error_cord1 = jsonObject1.getInteger("error_cord");
                            String msg1 = jsonObject1.getString("msg");

                            if (error_cord1 == 200) {
                                // pay_way 2 sends appPayRequest to alipay. It also stores
                                // order_number so that onResume can query pay/pay_log_query once
                                // the user returns from the payment app.
                                if (pay_way == 2) {
                                    //支付宝
                                    JSONObject jsonObject = jsonObject1.getJSONObject("data");
                                    String payinfo = jsonObject.getString("appPayRequest");
                                    shop_id = jsonObject.getString("shop_id");
                                    do_share_hanzhuan = jsonObject.getString("do_share_hanzhuan");
                                    hanzhuan_money = jsonObject.getString("hanzhuan_money");
                                    order_number = jsonObject.getString("order_number");
                                    alipay(payinfo);
                                } else if (pay_way == 1) {
                                    //微信
                                    WeiXinBean weiXinBean = JSON.parseObject(Decode.decode(response), WeiXinBean.class);
                                    shop_id = weiXinBean.getData().getShop_id();
                                    do_share_hanzhuan = weiXinBean.getData().getDo_share_hanzhuan();
                                    hanzhuan_money = weiXinBean.getData().getHanzhuan_money();
                                    weixinpay(weiXinBean);
                                } else if (pay_way == 6) {
                                    //云闪付
                                    YSFBean ysfBean = JSON.parseObject(Decode.decode(response), YSFBean.class);
                                    String ysfPayinfo = ysfBean.getData().getAppPayRequest();
                                    yunShanFuPay(OrderShppingDetailActivity.this, ysfPayinfo);
                                } else if (pay_way == 7) {//连连支付
                                    LianLianPayBean lianLianBean = JSON.parseObject(Decode.decode(response), LianLianPayBean.class);
                                    String gateway_url = lianLianBean.getData().getGateway_url();
                                    // pay_way 7 opens SecurePayService with the gateway_url from
                                    // the server. Its callback reloads the screen only when
                                    // ret_code is "0000" and always shows ret_msg.
                                    SecurePayService.securePay(OrderShppingDetailActivity.this, gateway_url, 1, result -> {
                                        if (result.optString("ret_code").equals("0000")) {
                                            ORDER_ORDER_DETAIL();
                                        }
                                        toastStr(result.optString("ret_msg"));
                                    }, false);

                                } else {//余额支付
                                    // Any other pay_way (from the dialog that means 4, balance) is
                                    // settled by the server call itself. The message is shown and
                                    // the screen closes.
                                    toastStr(msg1);
                                    finish();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        toastStr(msg);
                        Logger.d("====订单详情支付错误---" + msg);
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

    //拼团支付
    private void pinTuanOrderGoToPay(int id, int pay_way) {

        // Same flow as order_to_pay, but posts to group_shop/group_shop_order_to_pay for group-buy
        // types 6, 7 and 8.
        RestClient.builder()
                .url("group_shop/group_shop_order_to_pay")
                .loader(OrderShppingDetailActivity.this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .params("pay_way", pay_way)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            //解析JSON
                            JSONObject jsonObject1 = JSON.parseObject(Decode.decode(response));
                            Integer error_cord1 = jsonObject1.getInteger("error_cord");
                            String msg1 = jsonObject1.getString("msg");

                            if (error_cord1 == 200) {
                                if (pay_way == 2) {
                                    //支付宝
                                    JSONObject jsonObject = jsonObject1.getJSONObject("data");
                                    String payInfo = jsonObject.getString("appPayRequest");
                                    shop_id = jsonObject.getString("shop_id");
                                    do_share_hanzhuan = jsonObject.getString("do_share_hanzhuan");
                                    hanzhuan_money = jsonObject.getString("hanzhuan_money");
                                    order_number = jsonObject.getString("order_number");
                                    alipay(payInfo);
                                } else if (pay_way == 1) {
                                    //微信
                                    WeiXinBean weiXinBean = JSON.parseObject(Decode.decode(response), WeiXinBean.class);
                                    shop_id = weiXinBean.getData().getShop_id();
                                    do_share_hanzhuan = weiXinBean.getData().getDo_share_hanzhuan();
                                    hanzhuan_money = weiXinBean.getData().getHanzhuan_money();
                                    weixinpay(weiXinBean);
                                } else if (pay_way == 6) {
                                    //云闪付
                                    YSFBean ysfBean = JSON.parseObject(Decode.decode(response), YSFBean.class);
                                    YSFBean.DataBean data = ysfBean.getData();
                                    String ysfPayinfo = data.getAppPayRequest();
                                    // Unlike the regular path, this pay_way 6 branch also stores
                                    // the share fields, which onResume reads when
                                    // API.WEIXIN_IS_ZHIFU is set.
                                    shop_id = data.getShop_id();
                                    do_share_hanzhuan = data.getDo_share_hanzhuan();
                                    hanzhuan_money = data.getHanzhuan_money();
                                    yunShanFuPay(OrderShppingDetailActivity.this, ysfPayinfo);
                                } else if (pay_way == 7) {
                                    //连连支付
                                    LianLianPayBean lianLianBean = JSON.parseObject(Decode.decode(response), LianLianPayBean.class);
                                    String gateway_url = lianLianBean.getData().getGateway_url();
                                    SecurePayService.securePay(OrderShppingDetailActivity.this, gateway_url, 1, result -> {
                                        if (result.optString("ret_code").equals("0000")) {
                                            ORDER_ORDER_DETAIL();
                                        }
                                        toastStr(result.optString("ret_msg"));
                                    }, false);
                                } else {
                                    // The balance case here only shows the message. Unlike
                                    // order_to_pay, it neither closes nor reloads the screen.
                                    toastStr(msg1);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        toastStr(msg);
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


    /**
     * 支付宝支付
     *
     * @param payinfo
     */
    private void alipay(String payinfo) {
        // Wraps the server's appPayRequest string in a UnifyPayRequest with a fixed payChannel and
        // sends it through UnifyPayPlugin. Nothing here waits for the result. onResume's
        // order_number query and onActivityResult are where results come back to this screen.
        UnifyPayRequest request = new UnifyPayRequest();
        request.payChannel = "02";
        request.payData = payinfo;
        UnifyPayPlugin.getInstance(this).sendPayRequest(request);
    }


    /**
     * 微信支付
     *
     * @param weiXinBean
     */
    private void weixinpay(WeiXinBean weiXinBean) {
        WeiXinBean.DataBean data = weiXinBean.getData();

        // Creates the WeChat API object and registers the app id before any check, so
        // isWXAppInstalled and sendReq run on a registered instance.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(OrderShppingDetailActivity.this, "YOUR_WECHAT_APP_ID", true);
        // 将该app注册微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        // Without the WeChat client installed, the user gets a message and no pay request is
        // built.
        if (!msgApi.isWXAppInstalled()) {
            toastStr("请您先安装微信客户端！");
            return;
        }
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // Every PayReq field except packageValue comes from the server's data.
                // packageValue is a fixed "Sign=WXPay" value. Exceptions while filling or sending
                // are only printed.
                PayReq payRequest = new PayReq();
                payRequest.appId = data.getAppid();
                try {
                    payRequest.partnerId = data.getPartnerid();
                    payRequest.prepayId = data.getPrepayid();
                    payRequest.packageValue = "Sign=" + "WXPay";
                    payRequest.nonceStr = data.getNoncestr();
                    payRequest.timeStamp = data.getTimestamp();
                    payRequest.sign = data.getSign();
                    msgApi.sendReq(payRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // The request is sent from a new background thread. Later it is API.WEIXIN_IS_ZHIFU,
        // checked in onResume, that decides whether the reward step runs.
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    public String getCurrentTime(long addtime) {
        String currentTime = "";
        // addtime is in seconds and Date needs milliseconds, so it is multiplied by 1000. For
        // example, 90 becomes 90000 ms. Because the pattern stops at minutes, the 30 leftover
        // seconds are dropped, and the device's default time zone is used.
        long time = addtime * 1000;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        currentTime = dateFormat.format(new Date(time));
        Log.d("xxx-------->", "转换后时间: " + currentTime);
        return currentTime;
    }


    /**
     * 支付弹窗
     * @param context
     */
    private void initpay(Context context, final int id, int type) {

        // Resets the choice to 2 on every opening, so a choice made in an earlier dialog does not
        // carry over to a new one.
        Pay_Type_Sate = 2;
        final EasyDialog easyDialog = new EasyDialog(context, R.layout.pay_pay) {
            @Override
            public void onBindViewHolder(DialogViewHolder holder) {
                // The five icons work as a single-choice group. Each click gives the tapped icon
                // the heiduihao image, gives the other four heiquan, and stores that channel's
                // pay_way in Pay_Type_Sate.
                final ImageView zfb_image, wx_image, yuE_image, yun_shan_fu, yun_lian_lian;
                zfb_image = holder.getView(R.id.zfb_image);
                wx_image = holder.getView(R.id.wx_image);
                yuE_image = holder.getView(R.id.yu_e_image);
                yun_shan_fu = holder.getView(R.id.yun_shan_fu_image);
                yun_lian_lian = holder.getView(R.id.yun_lian_lian_image);

                zfb_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Alipay icon: pay_way 2, which matches the reset value.
                        zfb_image.setBackgroundResource(R.mipmap.heiduihao);
                        wx_image.setBackgroundResource(R.mipmap.heiquan);
                        yuE_image.setBackgroundResource(R.mipmap.heiquan);
                        yun_shan_fu.setBackgroundResource(R.mipmap.heiquan);
                        yun_lian_lian.setBackgroundResource(R.mipmap.heiquan);
                        Pay_Type_Sate = 2;
                    }
                });

                wx_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // WeChat icon: pay_way 1.
                        zfb_image.setBackgroundResource(R.mipmap.heiquan);
                        wx_image.setBackgroundResource(R.mipmap.heiduihao);
                        yuE_image.setBackgroundResource(R.mipmap.heiquan);
                        yun_shan_fu.setBackgroundResource(R.mipmap.heiquan);
                        yun_lian_lian.setBackgroundResource(R.mipmap.heiquan);
                        Pay_Type_Sate = 1;
                    }
                });


                yuE_image.setOnClickListener(v -> {
                    // Balance icon: pay_way 4. It reaches the final else branch of both payment
                    // methods.
                    zfb_image.setBackgroundResource(R.mipmap.heiquan);
                    wx_image.setBackgroundResource(R.mipmap.heiquan);
                    yuE_image.setBackgroundResource(R.mipmap.heiduihao);
                    yun_shan_fu.setBackgroundResource(R.mipmap.heiquan);
                    yun_lian_lian.setBackgroundResource(R.mipmap.heiquan);
                    Pay_Type_Sate = 4;
                });

                yun_shan_fu.setOnClickListener(v -> {
                    // Channel icon for pay_way 6, which goes to yunShanFuPay in both payment
                    // methods.
                    zfb_image.setBackgroundResource(R.mipmap.heiquan);
                    wx_image.setBackgroundResource(R.mipmap.heiquan);
                    yuE_image.setBackgroundResource(R.mipmap.heiquan);
                    yun_shan_fu.setBackgroundResource(R.mipmap.heiduihao);
                    yun_lian_lian.setBackgroundResource(R.mipmap.heiquan);
                    Pay_Type_Sate = 6;
                });
                yun_lian_lian.setOnClickListener(v -> {
                    // Channel icon for pay_way 7, which opens SecurePayService with the server's
                    // gateway_url.
                    zfb_image.setBackgroundResource(R.mipmap.heiquan);
                    wx_image.setBackgroundResource(R.mipmap.heiquan);
                    yuE_image.setBackgroundResource(R.mipmap.heiquan);
                    yun_shan_fu.setBackgroundResource(R.mipmap.heiquan);
                    yun_lian_lian.setBackgroundResource(R.mipmap.heiduihao);
                    Pay_Type_Sate = 7;
                });

                TextView pay_no_btn = holder.getView(R.id.pay_no_btn);
                pay_no_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling only closes the dialog. Pay_Type_Sate keeps the last choice
                        // until the next initpay resets it.
                        dismiss();
                    }
                });

                TextView pay_ok_btn = holder.getView(R.id.pay_ok_btn);

                pay_ok_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The dialog closes before the request starts. Group-buy types 6, 7 and 8
                        // use pinTuanOrderGoToPay, and every other type uses order_to_pay. Both
                        // receive the current Pay_Type_Sate.
                        dismiss();
                        if (type == 6 || type == 7 || type == 8) {
                            pinTuanOrderGoToPay(id, Pay_Type_Sate);
                        } else {
                            order_to_pay(id, Pay_Type_Sate);
                        }


                    }
                });
            }
        };
        // The dialog dims the background, fills the width, slides in from the bottom, and closes
        // on a back press or a touch outside it.
        easyDialog.backgroundLight(0.77d)
                .setCanceledOnTouchOutside(true)
                .setCancelAble(true)
                .fullWidth()
                .fromBottom()
                .showDialog(false)
                .setCustomAnimations(105, 303)
                .showDialog();
    }


    @Override
    protected void onResume() {
        super.onResume();
        //查询红包
        if (API.WEIXIN_IS_ZHIFU) {
            // The flag is cleared before the share check, so one return from WeChat triggers
            // getHongBao at most once. Only a share flag of "1" stored by a WeChat payment leads
            // to the reward.
            API.WEIXIN_IS_ZHIFU = false;
            if ("1".equals(do_share_hanzhuan)) {
                getHongBao(this, shop_id, hanzhuan_money, 0);
            }
        }

        //支付结果查询
        if (!TextUtils.isEmpty(order_number)) {
            // Only the pay_way 2 branches set order_number. It is cleared right after the query
            // starts, so later resumes do not ask again.
            pay_log_query_three(order_number,this);
            order_number = "";
        }
    }

    //银联支付回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null intent means no result data came back, so no message is shown.
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        String result = bundle.getString("pay_result");
        String msg = "";
        // The match ignores case. A pay_result other than success, fail or cancel leaves msg
        // empty, and an empty toast is shown. Only success reloads the screen.
        if (result.equalsIgnoreCase("success")) {
            msg = "支付成功";
            ORDER_ORDER_DETAIL();
        } else if (result.equalsIgnoreCase("fail")) {
            msg = "支付失败";
        } else if (result.equalsIgnoreCase("cancel")) {
            msg = "取消支付";
        }
        toastStr(msg);
    }

    /**
     * 支付完成查询
     */
    public void pay_log_query_three(String order_number, Activity activity) {

        // Posts the stored order_number to pay/pay_log_query without a loading indicator, because
        // it runs in the background from onResume.
        RestClient.builder()
                .url("pay/pay_log_query")
                .params("token", API.TOKEN)
                .params("order_number", order_number)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            Logger.d("====银联App支付成功查询--" + response);
                            JSONObject jsonObject1 = JSON.parseObject(Decode.decode(response));
                            Integer error_cord1 = jsonObject1.getInteger("error_cord");
                            // Only error_cord 200 shows the server's error_msg. A pay_status of 1
                            // then reloads the detail screen, so it reflects the new payment
                            // state.
                            if (error_cord1 == 200) {
                                JSONObject jsonObject = jsonObject1.getJSONObject("data");
                                Integer pay_status = jsonObject.getInteger("pay_status");
                                String error_msg = jsonObject.getString("error_msg");
                                toastStr(error_msg);
                                if (pay_status == 1) {
                                    ORDER_ORDER_DETAIL();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return response;
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Server errors show their message. Transport failures, handled in the
                        // empty onFailure above, are silent.
                        toastStr(msg);
                    }
                })
                .build()
                .post();
    }


}
