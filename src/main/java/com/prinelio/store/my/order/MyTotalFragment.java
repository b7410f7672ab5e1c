/*
 * A fragment that shows the user's orders as a paged list and lets them reload it, load more, pay
 * for an order or change its delivery address. ORDER_ORDER_LIST appends each page to the shared
 * array and builds a new adapter over that array. The adapter's callbacks either reload page 1,
 * open the pay dialog (initpay) or start address selection. The pay dialog sends the chosen
 * pay_way to one of two endpoints, keeps the share fields from the response and passes the pay
 * data to UnifyPayPlugin. Every reload clears the array and resets page to 1 before asking for
 * page 1, and onResume does this each time the fragment resumes.
 */
package com.prinelio.store.my.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.Basefragment;
import com.prinelio.store.R;
import com.prinelio.store.bean.EventBusHomeOneBean;
import com.prinelio.store.comm.Decode;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goodthinggroup.OrderShppingDetailActivity;
import com.prinelio.store.my.dizhi.dizhiguanliActivity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.popup.HongBaoPopup;
import com.prinelio.store.taskhall.WeiXinBean;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.lanren.easydialog.DialogViewHolder;
import com.lanren.easydialog.EasyDialog;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered as the UnifyPayPlugin listener in onCreateView, and the plugin is cleaned in
 * onDestroyView.
 */
public class MyTotalFragment extends Basefragment implements UnifyPayListener {

    private ListView listview;
    /**
     * Holds the orders of every page loaded so far, and each adapter is built over this same list,
     * so clearing it and notifying the adapter empties the list view. Every reload clears it
     * first, because otherwise page 1 would be appended after the rows already shown.
     */
    private ArrayList<OderDetailBean.DataBean.OrderBean> array = new ArrayList<>();
    private OderDetailBeanAdpter oderDetailBeanAdpter;
    /**
     * The last parsed list response; onLoadMore reads its order count to decide whether another
     * page exists.
     */
    private OderDetailBean detailBean;
    private LinearLayout oder_null;
    private RefreshLayout refreshLayout;
    /**
     * Order count of the last page, copied from detailBean in onLoadMore and set back to 0 once
     * the next page is requested.
     */
    private int listSize = 0;
    /**
     * Current page, counting from 1. The error and failure paths of ORDER_ORDER_LIST lower it
     * again, so the next load-more asks for the same page.
     */
    private int page = 1;

    /**
     * Set from the to_pay response before the pay request is sent. When it equals "1", mHandler
     * and onResume show HongBaoPopup with shop_id and hanzhuan_money.
     */
    private String do_share_hanzhuan;
    private String hanzhuan_money;
    private String shop_id;
    /**
     * The pay_way sent to the server. It is 2 until an option in the dialog is tapped, and it is
     * not reset when the dialog opens again.
     */
    private int Pay_Type_Sate = 2;//支付状态

    //修改地址时的订单id
    private int mOrderId;

    /**
     * The only msg.what that mHandler acts on; messages with any other code are ignored.
     */
    private int SDK_PAY_FLAG = 100;

    //支付结果回调
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj must be a Map whose "resultStatus" is a numeric string, and only 9000 counts
            // as success here.
            if (msg.what == SDK_PAY_FLAG) {
                Map result = (Map) msg.obj;
                if (Integer.valueOf((String) result.get("resultStatus")) == 9000) {
                    if ("1".equals(do_share_hanzhuan)) {
                        new HongBaoPopup(getActivity(), shop_id, hanzhuan_money, 0).show();
                        // Closes the refresh header after a 500 ms delay while the reload runs
                        // separately.
                        refreshLayout.finishRefresh(500);
                        array.clear();
                        if (oderDetailBeanAdpter != null) {
                            oderDetailBeanAdpter.notifyDataSetChanged();
                        }
                        page = 1;
                        ORDER_ORDER_LIST(1);
                    } else {
                        toastStr("订单支付成功");
                    }
                }
            }
        }
    };

    /**
     * Registers for EventBus, which onEvent1 needs, and sets the payment listener; onDestroyView
     * undoes both. No orders are requested here, because onResume loads page 1.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_total, container, false);
        //EventBus的注册
        EventBus.getDefault().register(this);
        UnifyPayPlugin.getInstance(getActivity()).setListener(this);
        listview = view.findViewById(R.id.listview);
        oder_null = view.findViewById(R.id.oder_null);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        initrefresh();
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes array directly, which matches the list view because the
                // adapter is built over this same list. The order id is passed to the detail
                // activity under "ID".
                OderDetailBean.DataBean.OrderBean dataBean = array.get(position);
                if (array != null) {
                    Intent intent = new Intent(getActivity(), OrderShppingDetailActivity.class);
                    intent.putExtra("ID", dataBean.getId());
                    startActivity(intent);
                }
            }
        });
        // Drops any rows kept from an earlier view, so that the page-1 load in onResume starts
        // from an empty list.
        array.clear();
        return view;
    }

    // 重载onDestroyView()方法
    @Override
    public void onDestroyView() {
        // Unregistering here matters because onCreateView registers again when the view is
        // recreated, and EventBus throws if the same subscriber is registered twice.
        super.onDestroyView();
        //EventBus的注销
        EventBus.getDefault().unregister(this);
        UnifyPayPlugin.getInstance(getActivity()).clean();
    }

    // 我的全部订单
    private void ORDER_ORDER_LIST(int page) {
        RestClient.builder()
                .url("order/order_list")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", page)
                .params("status", "")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====订单全部---" + response);

                        try {
                            // Parses the raw response, without the Decode.decode step that
                            // setAddress and order_to_pay use. Any exception here, such as a
                            // missing data object, is only logged, and the list stays as it was.
                            detailBean = JSON.parseObject(response, OderDetailBean.class);
                            if (detailBean.getData().getOrder() != null && detailBean.getData().getOrder().size() > 0) {
                                for (int i = 0; i < detailBean.getData().getOrder().size(); i++) {
                                    array.add(detailBean.getData().getOrder().get(i));
                                }
                            }
                            // Tests the accumulated list rather than this page, so an empty later
                            // page keeps the list visible and only an empty first load shows the
                            // empty-orders view.
                            if (array != null && array.size() > 0) {
                                oder_null.setVisibility(View.GONE);
                                listview.setVisibility(View.VISIBLE);
                            } else {
                                oder_null.setVisibility(View.VISIBLE);
                                listview.setVisibility(View.GONE);
                            }
                            // A new adapter is built on each response over the same array. push(1)
                            // reloads page 1 and sets the page field back to it.
                            oderDetailBeanAdpter = new OderDetailBeanAdpter(getActivity(), R.layout.orderdetail_item, array, new Ioderpush() {
                                @Override
                                public void push(int datas) {
                                    if (datas == 1) {
                                        array.clear();
                                        oderDetailBeanAdpter.notifyDataSetChanged();
                                        MyTotalFragment.this.page = 1;
                                        ORDER_ORDER_LIST(1);
                                    }
                                }

                                @Override
                                public void pay(int id, int pay_way, int type) {
                                    // The pay_way passed by the adapter is not used, because the
                                    // dialog chooses the method. type only decides which endpoint
                                    // is called.
                                    initpay(getActivity(), id, type);
                                }

                                @Override
                                public void modifyAddress(int orderId) {
                                    // Remembered so that the address chosen in the next screen is
                                    // applied to this order in onEvent1.
                                    mOrderId = orderId;

                                    startActivity(new Intent(getActivity(), dizhiguanliActivity.class).putExtra("type", 1));
                                }
                            });
                            listview.setAdapter(oderDetailBeanAdpter);
                            oderDetailBeanAdpter.notifyDataSetChanged();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if (page > 1) {
                            // Writes the field through MyTotalFragment.this, because page here is
                            // the method argument.
                            MyTotalFragment.this.page = page - 1;
                        }
                        toastStr("加载失败");
                    }
                }).failure(new IFailure() {
            @Override
            public void onFailure() {
                if (page > 1) {
                    MyTotalFragment.this.page = page - 1;
                }
                toastStr("加载失败");
            }
        }).build().post();
    }

    /**
     * 修改地址
     */
    private void setAddress(final String order_id, String address_id) {
        RestClient.builder()
                .url("order/edit_order_address")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("order_id", order_id)
                .params("address_id", address_id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            String s = Decode.decode(response);
                            JSONObject jsonObject = JSON.parseObject(s);
                            Integer error_cord = jsonObject.getInteger("error_cord");
                            String msg = jsonObject.getString("msg");
                            // Codes other than 200, a missing error_cord or an unreadable response
                            // show a failure message.
                            if (error_cord != null && error_cord == 200) {
                                toastStr(msg);

                                array.clear();
                                if (oderDetailBeanAdpter != null) {
                                    oderDetailBeanAdpter.notifyDataSetChanged();
                                }
                                page = 1;
                                ORDER_ORDER_LIST(1);
                            } else {
                                toastStr(TextUtils.isEmpty(msg) ? "修改地址失败" : msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            toastStr("修改地址失败");
                        }

                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // A request error shows the message passed to onError, while a transport
                        // failure shows nothing.
                        toastStr(msg);
                    }
                }).failure(new IFailure() {
            @Override
            public void onFailure() {
            }
        }).build().post();
    }


    /**
     * Sets up pull-to-refresh to reload from page 1, and load-more to request the next page only
     * when the last response held exactly 10 orders. Example: page 1 returns 10 orders, so page 2
     * is requested; page 2 returns 7, so the next load-more only shows the no-more-data toast.
     * Before any response, detailBean is null and listSize stays 0, so load-more does nothing but
     * show that toast.
     */
    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh and load-more indicators are closed after a fixed 500 ms, whatever
                // the timing of the request.
                refreshlayout.finishRefresh(500);
                array.clear();
                if (oderDetailBeanAdpter != null) {
                    oderDetailBeanAdpter.notifyDataSetChanged();
                }
                page = 1;
                ORDER_ORDER_LIST(1);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);
                // If the page request fails, detailBean still holds the previous full page of 10,
                // so the next load-more retries that same page number after the error path has
                // lowered it.
                if (detailBean != null && detailBean.getData() != null && detailBean.getData().getOrder() != null) {
                    listSize = detailBean.getData().getOrder().size();
                }
                if (listSize == 10) {
                    listSize = 0;
                    page++;
                    ORDER_ORDER_LIST(page);
                } else {
                    toastStr("没有更多数据了");
                }
            }
        });
    }

    /**
     * Asks the server to start payment of a normal order. On error_cord 200, pay_way 2 takes pay,
     * shop_id and the share fields from the decoded data object and passes pay to alipay. pay_way
     * 1 reads the same fields through WeiXinBean and calls weixinpay, and 6 calls yunShanFuPay.
     * Any other pay_way, such as 4 chosen in the dialog, only shows the server's msg.
     */
    private void order_to_pay(int id, int pay_way) {
        RestClient.builder()
                .url("order/to_pay")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .params("pay_way", pay_way)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            String s = Decode.decode(response);
                            JSONObject jsonObject = JSONObject.parseObject(s);
                            Integer error_cord = jsonObject.getInteger("error_cord");
                            String msg = jsonObject.getString("msg");
                            // Any other code produces no message, and the error and failure
                            // callbacks below are silent too.
                            if (error_cord == 200) {
                                if (pay_way == 2) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    String pay = data.getString("pay");
                                    shop_id = data.getString("shop_id");
                                    do_share_hanzhuan = data.getString("do_share_hanzhuan");
                                    hanzhuan_money = data.getString("hanzhuan_money");
                                    alipay(pay);
                                } else if (pay_way == 1) {
                                    // Parsed from the raw response, not from the decoded string s
                                    // that the pay_way 2 branch uses.
                                    WeiXinBean weiXinBean = JSON.parseObject(response, WeiXinBean.class);
                                    shop_id = weiXinBean.getData().getShop_id();
                                    do_share_hanzhuan = weiXinBean.getData().getDo_share_hanzhuan();
                                    hanzhuan_money = weiXinBean.getData().getHanzhuan_money();
                                    weixinpay(weiXinBean);
                                } else if (pay_way == 6){
                                    yunShanFuPay(getActivity(), "");
                                } else {
                                    toastStr(msg);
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
                    }
                }).failure(new IFailure() {
            @Override
            public void onFailure() {
            }
        }).build().post();
    }
    
    /**
     * The same flow as order_to_pay, but against the group-order endpoint, which initpay uses for
     * type 6. Unlike order_to_pay, a pay_way other than 1, 2 or 6 produces no message.
     */
    private void pinTuanOrderGoToPay(int id, int pay_way) {
        RestClient.builder()
                .url("group_shop/group_shop_order_to_pay")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .params("pay_way", pay_way)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            String s = Decode.decode(response);
                            JSONObject jsonObject = JSONObject.parseObject(s);
                            Integer error_cord = jsonObject.getInteger("error_cord");
                            String msg = jsonObject.getString("msg");
                            if (error_cord == 200) {
                                if (pay_way == 2) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    String pay = data.getString("pay");
                                    shop_id = data.getString("shop_id");
                                    do_share_hanzhuan = data.getString("do_share_hanzhuan");
                                    hanzhuan_money = data.getString("hanzhuan_money");
                                    alipay(pay);
                                } else if (pay_way == 1) {
                                    WeiXinBean weiXinBean = JSON.parseObject(response, WeiXinBean.class);
                                    shop_id = weiXinBean.getData().getShop_id();
                                    do_share_hanzhuan = weiXinBean.getData().getDo_share_hanzhuan();
                                    hanzhuan_money = weiXinBean.getData().getHanzhuan_money();
                                    weixinpay(weiXinBean);
                                } else if (pay_way == 6){
                                    yunShanFuPay(getActivity(), "");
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
                    }
                }).failure(new IFailure() {
            @Override
            public void onFailure() {
            }
        }).build().post();
    }

    /**
     * Shows a bottom dialog whose four images act as one choice group. Each tap marks the tapped
     * image with heiduihao, sets the other three to heiquan and stores its code in Pay_Type_Sate.
     * Confirm closes the dialog and sends id with that code, to pinTuanOrderGoToPay when type is 6
     * and to order_to_pay otherwise.
     */
    private void initpay(Context context, final int id, int type) {
        new EasyDialog(context, R.layout.pay_pay) {
            @Override
            public void onBindViewHolder(DialogViewHolder holder) {
                final ImageView zfb_image = holder.getView(R.id.zfb_image);
                final ImageView wx_image = holder.getView(R.id.wx_image);
                ImageView yun_shan_fu_image = holder.getView(R.id.yun_shan_fu_image);
                //余额支付逻辑
                ImageView yu_e_image = holder.getView(R.id.yu_e_image);
                zfb_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zfb_image.setBackgroundResource(R.mipmap.heiduihao);
                        wx_image.setBackgroundResource(R.mipmap.heiquan);
                        yun_shan_fu_image.setBackgroundResource(R.mipmap.heiquan);
                        //余额支付
                        yu_e_image.setBackgroundResource(R.mipmap.heiquan);
                        Pay_Type_Sate = 2;//支付宝
                    }
                });
                wx_image.setOnClickListener(v -> {
                    zfb_image.setBackgroundResource(R.mipmap.heiquan);
                    wx_image.setBackgroundResource(R.mipmap.heiduihao);
                    yun_shan_fu_image.setBackgroundResource(R.mipmap.heiquan);
                    //余额支付
                    yu_e_image.setBackgroundResource(R.mipmap.heiquan);
                    Pay_Type_Sate = 1;//微信
                });
                yun_shan_fu_image.setOnClickListener(v -> {
                    zfb_image.setBackgroundResource(R.mipmap.heiquan);
                    wx_image.setBackgroundResource(R.mipmap.heiquan);
                    yun_shan_fu_image.setBackgroundResource(R.mipmap.heiduihao);
                    //余额支付
                    yu_e_image.setBackgroundResource(R.mipmap.heiquan);
                    Pay_Type_Sate = 6;//云闪付
                });
                //余额支付逻辑
                yu_e_image.setOnClickListener(v -> {
                    zfb_image.setBackgroundResource(R.mipmap.heiquan);
                    wx_image.setBackgroundResource(R.mipmap.heiquan);
                    yun_shan_fu_image.setBackgroundResource(R.mipmap.heiquan);
                    //余额支付
                    yu_e_image.setBackgroundResource(R.mipmap.heiduihao);
                    Pay_Type_Sate = 4;//余额支付
                });
                TextView pay_no_btn = holder.getView(R.id.pay_no_btn);
                pay_no_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                TextView pay_ok_btn = holder.getView(R.id.pay_ok_btn);
                pay_ok_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming without tapping any option sends the code stored last, which
                        // is 2 on first use.
                        dismiss();
                        if (type == 6) {
                            pinTuanOrderGoToPay(id,Pay_Type_Sate);
                        } else {
                            order_to_pay(id, Pay_Type_Sate);
                        }
                    }
                });
            }
        }.backgroundLight(0.77)
                .setCanceledOnTouchOutside(true)
                .setCancelAble(true)
                .fullWidth()
                .fromBottom()
                .showDialog(false)
                .setCustomAnimations(105, 303)
                .showDialog();
    }

    /**
     * Wraps the pay string from the server as payData on channel "02" and sends it through the
     * plugin instance set up in onCreateView.
     */
    private void alipay(String orderInfo) {
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "02";
        msg.payData = orderInfo;
        UnifyPayPlugin.getInstance(getActivity()).sendPayRequest(msg);
    }

    /**
     * Sends a request on channel "01" with the payData set below, and logs it under the "ddebug"
     * tag.
     */
    private void weixinpay(WeiXinBean weiXinBean) {
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "01";
        msg.payData = "{\"msgType\":\"trade.precreate\",\"qrCode\":\"https:\\/\\/qr.alipay.com\\/bax04206sikipsv5f2wo2045\"}";
        Log.d("ddebug", "payWX ===> " + msg.payData);
        UnifyPayPlugin.getInstance(getActivity()).sendPayRequest(msg);
    }

    /**
     * Reloads page 1 on every resume, including the first display and the return from the detail
     * or address screens. When API.WEIXIN_IS_ZHIFU is set, the flag is also cleared and the share
     * popup is shown if the stored share flag is "1".
     */
    @Override
    public void onResume() {
        super.onResume();
        if (API.WEIXIN_IS_ZHIFU) {
            refreshLayout.finishRefresh(500);
            array.clear();
            if (oderDetailBeanAdpter != null) {
                oderDetailBeanAdpter.notifyDataSetChanged();
            }
            page = 1;
            ORDER_ORDER_LIST(1);
            // Clearing the flag here means later resumes take the plain reload branch and do not
            // show the popup again.
            API.WEIXIN_IS_ZHIFU = false;//重置微信支付结果标志
            if ("1".equals(do_share_hanzhuan)) {
                new HongBaoPopup(getActivity(), shop_id, hanzhuan_money, 0).show();
            }
        } else {
            refreshLayout.finishRefresh(500);
            array.clear();
            if (oderDetailBeanAdpter != null) {
                oderDetailBeanAdpter.notifyDataSetChanged();
            }
            page = 1;
            ORDER_ORDER_LIST(1);
        }
    }

    /**
     * Runs on the main thread and acts only on tag "123". It treats msg as the address id and
     * applies it to the order stored in mOrderId by the last modifyAddress call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent1(EventBusHomeOneBean tagBean) {
        String tag = tagBean.getTag();
        String msg = tagBean.getMsg();
        if (TextUtils.equals("123", tag)) {
            setAddress(String.valueOf(mOrderId), msg);
        }
    }


    @Override
    public void onResult(String s, String s1) {

    }

    /**
     * Reads the "pay_result" extra and compares it without regard to case against success, fail
     * and cancel, with a toast for each. A null intent returns early, and any other value falls
     * into the last branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        String payResult = data.getExtras().getString("pay_result");
        if (payResult.equalsIgnoreCase("success")) {
            toastStr("云闪付支付成功");
        } else if (payResult.equalsIgnoreCase("fail")) {
            toastStr("云闪付支付失败！");
        } else if (payResult.equalsIgnoreCase("cancel")) {
            toastStr("用户取消了云闪付支付");
        } else {
            payResult = "";
            toastStr(payResult);
        }
    }
}
