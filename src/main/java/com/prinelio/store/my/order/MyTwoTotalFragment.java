/*
 * Shows the orders returned for API.TOKEN as a paged, pull-to-refresh ListView, and lets each
 * order be paid or have its address changed. ORDER_ORDER_LIST appends each fetched page to array,
 * which the adapter renders. The refresh, reload, payment-result and address paths all clear
 * array, reset page to 1 and fetch again. Payment starts in initpay's dialog, goes to order_to_pay
 * or pinTuanOrderGoToPay depending on the order type, and then to the plugin for the chosen
 * pay_way. Results come back through a plugin callback, onActivityResult or onResume. An address
 * change leaves through another activity and returns as an EventBus event, so the fragment stays
 * registered for as long as its view exists.
 */
package com.prinelio.store.my.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.prinelio.store.bean.LianLianPayBean;
import com.prinelio.store.bean.YSFBean;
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
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.lanren.easydialog.DialogViewHolder;
import com.lanren.easydialog.EasyDialog;
import com.lianlian.securepay.token.SecurePayService;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyTwoTotalFragment extends Basefragment {

    private ListView listview;
    private LinearLayout oder_null;

    /**
     * Backing list shared with every adapter built here. Pages are appended in order, so it holds
     * every order loaded since the last reset. Each path that reloads clears it before asking for
     * page 1.
     */
    private ArrayList<OderDetailBean.DataBean.OrderBean> array = new ArrayList<>();

    private OderDetailBeanTwoAdpter oderDetailBeanAdpter;
    /**
     * Holds the response for the latest page only. onLoadMore reads its order count to decide
     * whether another page exists.
     */
    private OderDetailBean detailBean;
    /**
     * Order count of the last fetched page, copied in onLoadMore. Only a value of exactly 10 lets
     * paging continue.
     */
    private int listSize = 0;

    /**
     * Channel sent as pay_way: 2, 1, 6, 4 or 7 for zfb_image, wx_image, yun_shan_fu_image,
     * yu_e_image and yun_lian_lian_image. initpay resets it to 2 each time the dialog opens.
     */
    private int Pay_Type_Sate = 2; // 默认支付宝

    //微信或支付宝支付分享返佣
    private String shop_id;
    /**
     * Filled from the pay response before the payment plugin opens. onResume reads them to decide
     * whether to show HongBaoPopup. They keep the values of the last payment started.
     */
    private String hanzhuan_money;
    private String do_share_hanzhuan;
    //云支付返回
    private String order_number;

    /**
     * Page last requested. Load-more raises it before fetching. A failed fetch of a later page
     * steps it back, so the same page is asked for again on the next pull.
     */
    private int page = 1;
    private RefreshLayout refreshLayout;

    /**
     * Inflates the layout, wires the list and refresh controls and registers for EventBus. The
     * first fetch is not made here: onResume runs after this on first display and loads page 1.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_two_total, container, false);
        // Paired with the unregister in onDestroyView. EventBus rejects registering the same
        // subscriber twice, so the two calls must stay balanced when the view is recreated.
        EventBus.getDefault().register(this);
        listview = view.findViewById(R.id.listview);

        oder_null = view.findViewById(R.id.oder_null);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        initrefresh();

        //条目点击
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The row position i indexes array directly, because the adapter is built over
                // that same list.
                OderDetailBean.DataBean.OrderBean bean = array.get(i);
                if (array != null) {
                    Intent intent = new Intent(getActivity(), OrderShppingDetailActivity.class);
                    // The detail screen receives the order id under the extra key "ID".
                    intent.putExtra("ID", bean.getId());
                    startActivity(intent);
                }

            }
        });


        // Starts each new view with an empty list, so rows kept from an earlier view are not
        // duplicated when onResume fetches page 1.
        array.clear();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    //订单列表
    private void ORDER_ORDER_LIST(int page) {

        // Posts token, page and an empty status. On success it appends the page's orders to array
        // instead of replacing them. Any caller that wants a fresh list must therefore clear array
        // first, as every caller passing 1 does.
        RestClient.builder()
                .url("order/group_order_list")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", page)
                .params("status", "")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====订单全部---" + response);
                        try {
                            // If parsing fails or getData() is null, the exception is only
                            // printed. The list and its visibility then stay as they were.
                            detailBean = JSON.parseObject(response, OderDetailBean.class);

                            if (detailBean.getData().getOrder() != null && detailBean.getData().getOrder().size() > 0) {
                                for (int i = 0; i < detailBean.getData().getOrder().size(); i++) {
                                    array.add(detailBean.getData().getOrder().get(i));
                                }
                            }
                            // The empty state is judged on the whole accumulated list, so an empty
                            // later page keeps earlier rows visible.
                            if (array != null && array.size() > 0) {
                                oder_null.setVisibility(View.GONE);
                                listview.setVisibility(View.VISIBLE);
                            } else {
                                oder_null.setVisibility(View.VISIBLE);
                                listview.setVisibility(View.GONE);
                            }


                            // A new adapter is built on every successful page and set on the list,
                            // always over the same array. Its Ioderpush callbacks are how row
                            // buttons reach this fragment.
                            oderDetailBeanAdpter = new OderDetailBeanTwoAdpter(getActivity(), R.layout.orderdetail_item, array, new Ioderpush() {
                                @Override
                                public void push(int i) {
                                    // Only push code 1 triggers a reload; any other code is
                                    // ignored.
                                    if (i == 1) {
                                        array.clear();
                                        oderDetailBeanAdpter.notifyDataSetChanged();
                                        MyTwoTotalFragment.this.page = 1;
                                        ORDER_ORDER_LIST(1);
                                    }
                                }

                                @Override
                                public void pay(int id, int pay_way, int type) {
                                    // The row's pay_way is not forwarded. The channel comes from
                                    // the dialog, and type decides which endpoint is used.
                                    initpay(getActivity(), id, type);
                                }

                                @Override
                                public void modifyAddress(int orderId) {
                                    // Stored for onEvent1, because the address screen sends back
                                    // only an address id. The extra "type" = 1 goes to that
                                    // screen.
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
                        // Here page is the parameter, so the field becomes one less than the page
                        // that failed. For example, a failed page 3 sets page to 2, and the next
                        // load-more asks for 3 again. A failed page 1 leaves page at 1.
                        if (page > 1) {
                            MyTwoTotalFragment.this.page = page - 1;
                        }
                        toastStr("加载失败");
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if (page > 1) {
                            MyTwoTotalFragment.this.page = page - 1;
                        }
                        toastStr("加载失败");
                    }
                })
                .build()
                .post();
    }

    //修改订单地址
    private void setAddress(String orderId, String addressId) {
        // Sends the stored order id and the chosen address id, both as strings. The response goes
        // through Decode.decode before JSON parsing.
        RestClient.builder()
                .url("order/edit_order_address")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("order_id", orderId)
                .params("address_id", addressId)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            JSONObject object = JSON.parseObject(Decode.decode(response));
                            Integer error_cord = object.getInteger("error_cord");
                            String msg = object.getString("msg");
                            // Only error_cord 200 shows msg and reloads. Any other code, a missing
                            // code or an unreadable response leaves the list as it is and shows a
                            // failure message.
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
                    // An error shows the server's message. A failure is silent and leaves the list
                    // unchanged.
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

    //刷新
    private void initrefresh() {
        // Both listeners close their indicator after 500 ms without waiting for the request, which
        // shows its own loader.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(500);
                // Clearing and notifying before the fetch removes the old rows at once. Without
                // it, the new page 1 would be appended after orders already shown.
                array.clear();
                if (oderDetailBeanAdpter != null) {
                    oderDetailBeanAdpter.notifyDataSetChanged();
                }
                page = 1;
                ORDER_ORDER_LIST(1);
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);
                // If no page has loaded yet, listSize keeps its previous value, which is 0 at
                // start, so the pull reports no more data.
                if (detailBean != null && detailBean.getData() != null && detailBean.getData().getOrder() != null) {
                    listSize = detailBean.getData().getOrder().size();
                }
                // 上一页满10条才继续加载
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

    //普通订单支付
    private void order_to_pay(int id, int pay_way) {
        // Asks the server to start payment of order id through pay_way, then hands the returned
        // data to the plugin for that channel. The popup fields are saved before the plugin opens,
        // so onResume can use them when the user comes back.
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
                            JSONObject object = JSON.parseObject(Decode.decode(response));
                            Integer error_cord = object.getInteger("error_cord");
                            String msg = object.getString("msg");
                            // error_cord is an Integer, so a missing code throws on unboxing and
                            // ends in the catch. A code other than 200 shows nothing at all.
                            if (error_cord == 200) {
                                // The pay_way 2 branches here and in pinTuanOrderGoToPay are the
                                // only places that set order_number, which onResume later uses for
                                // a status query.
                                if (pay_way == 2) {

                                    JSONObject jsonObject = object.getJSONObject("data");
                                    String appPayRequest = jsonObject.getString("appPayRequest");

                                    shop_id = jsonObject.getString("shop_id");
                                    do_share_hanzhuan = jsonObject.getString("do_share_hanzhuan");
                                    hanzhuan_money = jsonObject.getString("hanzhuan_money");
                                    order_number = jsonObject.getString("order_number");

                                    alipay(appPayRequest);
                                } else if (pay_way == 1) {
                                    WeiXinBean bean = JSON.parseObject(response, WeiXinBean.class);

                                    shop_id = bean.getData().getShop_id();
                                    do_share_hanzhuan = bean.getData().getDo_share_hanzhuan();
                                    hanzhuan_money = bean.getData().getHanzhuan_money();

                                    weixinpay(bean);

                                } else if (pay_way == 6) {
                                    YSFBean ysfBean = JSON.parseObject(response, YSFBean.class);
                                    YSFBean.DataBean data = ysfBean.getData();
                                    // 云闪付
                                    String appPayRequest = data.getAppPayRequest();

                                    shop_id = data.getShop_id();
                                    do_share_hanzhuan = data.getDo_share_hanzhuan();
                                    hanzhuan_money = data.getHanzhuan_money();

                                    //使用返回的数据拉起到云闪付
                                    yunShanFuPay(getActivity(), appPayRequest);
                                } else if (pay_way == 7) {
                                    LianLianPayBean llPayBean = JSON.parseObject(response, LianLianPayBean.class);
                                    String gateway_url = llPayBean.getData().getGateway_url();

                                    // Opens the SecurePayService flow with the gateway url. Its
                                    // callback reloads page 1 only when ret_code is "0000", and
                                    // shows ret_msg in every case.
                                    SecurePayService.securePay(getActivity(), gateway_url, 1, payResult -> {
                                        if (payResult.optString("ret_code").equals("0000")) {
                                            refreshLayout.finishRefresh(500);
                                            array.clear();
                                            if (oderDetailBeanAdpter != null) {
                                                oderDetailBeanAdpter.notifyDataSetChanged();
                                            }
                                            page = 1;
                                            ORDER_ORDER_LIST(1);
                                        }
                                        toastStr(payResult.optString("ret_msg"));
                                    }, false);

                                } else {
                                    // Other pay_way values, such as 4 from the dialog, show the
                                    // server message and open no plugin.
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
                    // Both the error and failure callbacks are empty here, so a failed request
                    // gives no feedback on this path.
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

    //拼团订单支付
    private void pinTuanOrderGoToPay(int id, int pay_way) {
        // Same flow as order_to_pay, but against the group-order endpoint. initpay picks it for
        // order types 6, 7 and 8. Unlike order_to_pay, it shows the message from an error
        // callback.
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
                            JSONObject object = JSON.parseObject(Decode.decode(response));
                            Integer error_cord = object.getInteger("error_cord");
                            String msg = object.getString("msg");
                            if (error_cord == 200) {
                                if (pay_way == 2) {

                                    JSONObject jsonObject = object.getJSONObject("data");
                                    String appPayRequest = jsonObject.getString("appPayRequest");

                                    shop_id = jsonObject.getString("shop_id");
                                    do_share_hanzhuan = jsonObject.getString("do_share_hanzhuan");
                                    hanzhuan_money = jsonObject.getString("hanzhuan_money");
                                    order_number = jsonObject.getString("order_number");

                                    alipay(appPayRequest);
                                } else if (pay_way == 1) {
                                    WeiXinBean bean = JSON.parseObject(response, WeiXinBean.class);

                                    shop_id = bean.getData().getShop_id();
                                    do_share_hanzhuan = bean.getData().getDo_share_hanzhuan();
                                    hanzhuan_money = bean.getData().getHanzhuan_money();

                                    weixinpay(bean);
                                } else if (pay_way == 6) {
                                    YSFBean ysfBean = JSON.parseObject(response, YSFBean.class);
                                    YSFBean.DataBean data = ysfBean.getData();
                                    // 云闪付
                                    String appPayRequest = data.getAppPayRequest();

                                    shop_id = data.getShop_id();
                                    do_share_hanzhuan = data.getDo_share_hanzhuan();
                                    hanzhuan_money = data.getHanzhuan_money();

                                    //使用返回的数据拉起到云闪付
                                    yunShanFuPay(getActivity(), appPayRequest);
                                } else if (pay_way == 7) {
                                    LianLianPayBean llPayBean = JSON.parseObject(response, LianLianPayBean.class);
                                    final String gateway_url = llPayBean.getData().getGateway_url();

                                    SecurePayService.securePay(getActivity(), gateway_url, 1, payResult -> {
                                        if (payResult.optString("ret_code").equals("0000")) {
                                            refreshLayout.finishRefresh(500);
                                            array.clear();
                                            if (oderDetailBeanAdpter != null) {
                                                oderDetailBeanAdpter.notifyDataSetChanged();
                                            }
                                            page = 1;
                                            ORDER_ORDER_LIST(1);
                                        }
                                        toastStr(payResult.optString("ret_msg"));
                                    }, false);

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

    //支付类型弹框
    private void initpay(Context context, int id, int type) {
        // Reset so that a choice from an earlier dialog does not carry over. With no tap, the
        // payment uses 2.
        Pay_Type_Sate = 2;
        new EasyDialog(context, R.layout.pay_pay) {
            @Override
            public void onBindViewHolder(DialogViewHolder holder) {
                ImageView zfb_image = holder.getView(R.id.zfb_image);
                ImageView wx_image = holder.getView(R.id.wx_image);
                ImageView yun_shan_fu_image = holder.getView(R.id.yun_shan_fu_image);
                ImageView yuE_image = holder.getView(R.id.yu_e_image);
                ImageView yun_lian_lian = holder.getView(R.id.yun_lian_lian_image);

                // Each option gives its own image heiduihao, sets the other four to heiquan and
                // records its pay_way. After any tap, only the tapped image shows heiduihao.
                zfb_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zfb_image.setBackgroundResource(R.mipmap.heiduihao);
                        wx_image.setBackgroundResource(R.mipmap.heiquan);
                        yun_shan_fu_image.setBackgroundResource(R.mipmap.heiquan);
                        yuE_image.setBackgroundResource(R.mipmap.heiquan);
                        yun_lian_lian.setBackgroundResource(R.mipmap.heiquan);
                        Pay_Type_Sate = 2;
                    }
                });
                wx_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zfb_image.setBackgroundResource(R.mipmap.heiquan);
                        wx_image.setBackgroundResource(R.mipmap.heiduihao);
                        yun_shan_fu_image.setBackgroundResource(R.mipmap.heiquan);
                        yuE_image.setBackgroundResource(R.mipmap.heiquan);
                        yun_lian_lian.setBackgroundResource(R.mipmap.heiquan);
                        Pay_Type_Sate = 1;
                    }
                });

                yun_shan_fu_image.setOnClickListener(view -> {
                    zfb_image.setBackgroundResource(R.mipmap.heiquan);
                    wx_image.setBackgroundResource(R.mipmap.heiquan);
                    yun_shan_fu_image.setBackgroundResource(R.mipmap.heiduihao);
                    yuE_image.setBackgroundResource(R.mipmap.heiquan);
                    yun_lian_lian.setBackgroundResource(R.mipmap.heiquan);
                    Pay_Type_Sate = 6;
                });
                yuE_image.setOnClickListener(view -> {
                    zfb_image.setBackgroundResource(R.mipmap.heiquan);
                    wx_image.setBackgroundResource(R.mipmap.heiquan);
                    yun_shan_fu_image.setBackgroundResource(R.mipmap.heiquan);
                    yuE_image.setBackgroundResource(R.mipmap.heiduihao);
                    yun_lian_lian.setBackgroundResource(R.mipmap.heiquan);
                    Pay_Type_Sate = 4;
                });
                yun_lian_lian.setOnClickListener(view -> {
                    zfb_image.setBackgroundResource(R.mipmap.heiquan);
                    wx_image.setBackgroundResource(R.mipmap.heiquan);
                    yun_shan_fu_image.setBackgroundResource(R.mipmap.heiquan);
                    yuE_image.setBackgroundResource(R.mipmap.heiquan);
                    yun_lian_lian.setBackgroundResource(R.mipmap.heiduihao);
                    Pay_Type_Sate = 7;
                });
                //取消按钮
                TextView pay_no_btn = holder.getView(R.id.pay_no_btn);
                pay_no_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                //支付按钮
                TextView pay_ok_btn = holder.getView(R.id.pay_ok_btn);
                pay_ok_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses first, then fires the request. id and type are captured from
                        // initpay's arguments.
                        dismiss();
                        // 拼团的支付
                        if (type == 6 || type == 7 || type == 8) {
                            pinTuanOrderGoToPay(id, Pay_Type_Sate);
                        } else {
                            //普通订单支付
                            order_to_pay(id, Pay_Type_Sate);
                        }
                    }
                });
            }
        }
                .backgroundLight(0.77)
                .setCanceledOnTouchOutside(true)
                .setCancelAble(true)
                .fullWidth() // 全屏
                .fromBottom()
                .showDialog(false)
                .setCustomAnimations(105, 303)
                .showDialog();
    }

    //支付宝支付
    private void alipay(String orderInfo) {
        // Passes the server's appPayRequest string unchanged to UnifyPayPlugin with channel "02".
        // No result comes back here; the list is reloaded in onResume when the user returns.
        UnifyPayRequest request = new UnifyPayRequest();
        request.payChannel = "02";
        request.payData = orderInfo;
        UnifyPayPlugin.getInstance(getActivity()).sendPayRequest(request);
    }

    //微信支付
    private void weixinpay(WeiXinBean weiXinBean) {

        UnifyPayRequest request = new UnifyPayRequest();

        // 固定的payData，不使用weiXinBean中的数据
        request.payChannel = "01";
        request.payData ="{\"msgType\":\"trade.precreate\",\"qrCode\":\"https:\\/\\/qr.alipay.com\\/bax04206sikipsv5f2wo2045\"}";

        Log.d("ddebug", "payWX ===> " + request.payData);
        // The call returns no result. onResume reacts to API.WEIXIN_IS_ZHIFU, a flag this fragment
        // only reads and clears.
        UnifyPayPlugin.getInstance(getActivity()).sendPayRequest(request);

    }

    /**
     * Every resume reloads page 1 from scratch, which also serves as the first load after
     * onCreateView. The two branches differ only in that a true API.WEIXIN_IS_ZHIFU is cleared and
     * may show HongBaoPopup.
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
            // Cleared so the popup appears once each time the flag is set, not on every later
            // resume.
            API.WEIXIN_IS_ZHIFU = false;

            //是否返佣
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

        // order_number is queried once and then emptied, so returning to the screen again does not
        // repeat the query.
        if (!TextUtils.isEmpty(order_number)) {
            // 第三次查询
            pay_log_query_three(order_number, getActivity());

            order_number = "";
        }


    }

    /**
     * Order id from the last modifyAddress call. It is 0 until a row asks for an address change.
     */
    private int mOrderId;

    /**
     * Runs on the main thread for every EventBusHomeOneBean. Only tag "123" is acted on, with msg
     * taken as the address id for the order in mOrderId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent1(EventBusHomeOneBean tagBean) {
        String tags = tagBean.getTag();
        String msg = tagBean.getMsg();
        if (TextUtils.equals("123", tags)) {
            setAddress(String.valueOf(mOrderId), msg);
        }

    }

    /**
     * Handles a result intent that carries pay_result; without data nothing is done. "success"
     * reloads page 1 and shows a success message. "fail" and "cancel" only show their messages.
     * Any other value passes the initial s unchanged to toastStr.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        String pay_result = data.getExtras().getString("pay_result");
        String s = "";
        // The comparisons ignore case, so "SUCCESS" and "success" are treated the same.
        if (pay_result.equalsIgnoreCase("success")) {
            refreshLayout.finishRefresh(500);
            array.clear();
            if (oderDetailBeanAdpter != null) {
                oderDetailBeanAdpter.notifyDataSetChanged();
            }
            page = 1;
            ORDER_ORDER_LIST(1);
            s = "云闪付支付成功";
        } else if (pay_result.equalsIgnoreCase("fail")) {
            s = "云闪付支付失败！";
        } else if (pay_result.equalsIgnoreCase("cancel")) {
            s = "用户取消了云闪付支付";
        }
        toastStr(s);
    }

    // 第三次查询
    public void pay_log_query_three(String order_number, Activity activity) {
        RestClient.builder()
                .url("pay/pay_log_query")
                .params("token", API.TOKEN)
                .params("order_number", order_number)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            Logger.d("====银联App支付成功查询--" + response);
                            JSONObject result = JSON.parseObject(Decode.decode(response));
                            // Unboxing into int means a missing error_cord throws and ends in the
                            // catch without a message. A missing pay_status does the same at the
                            // comparison below, after error_msg has already been shown.
                            int error_cord = result.getInteger("error_cord");
                            if (error_cord == 200) {
                                JSONObject data = result.getJSONObject("data");
                                // 支付状态，1时刷新列表
                                Integer pay_status = data.getInteger("pay_status");
                                String error_msg = data.getString("error_msg");
                                toastStr(error_msg);

                                if (pay_status == 1) {
                                    refreshLayout.finishRefresh(500);
                                    array.clear();
                                    if (oderDetailBeanAdpter != null) {
                                        oderDetailBeanAdpter.notifyDataSetChanged();
                                    }
                                    page = 1;
                                    ORDER_ORDER_LIST(1);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return response;
                    }
                })
                .failure(new IFailure() {
                    // A failure is silent. An error shows its message.
                    @Override
                    public void onFailure() {
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        toastStr(msg);
                    }
                })
                .build()
                .post();
    }
}
