/*
 * Shows the user's group-buy orders with status 1, one page at a time, and lets each row open a
 * detail screen, change its delivery address or be paid. ORDER_ORDER_LIST posts the request and
 * passes the parsed bean to the handler through the shared detailBean field, with the requested
 * page in arg1. The handler fills arrayList and rebuilds the adapter, whose callbacks lead to
 * initpay, the address screen or a reload. The pay dialog stores a channel code in Pay_Type_Sate
 * and, by order type, calls one of two pay endpoints; these keep the response values that onResume
 * later reads. An address change comes back as an EventBus event, which is paired with the order
 * id saved in mOrderId.
 */
package com.prinelio.store.my.order;

import android.app.Activity;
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
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.lanren.easydialog.DialogViewHolder;
import com.lanren.easydialog.EasyDialog;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitPaymentTwoFragment extends Basefragment {

    private LinearLayout oder_null;
    private ListView listview;
    /**
     * Rows shown by the list view. It grows across pages and is cleared before every page 1
     * reload. The adapter is built over this same list, so notifyDataSetChanged after a clear
     * empties the screen.
     */
    private ArrayList<OderDetailBean.DataBean.OrderBean> arrayList = new ArrayList<>();
    private OderDetailBeanTwoAdpter oderDetailBeanAdpter;
    /**
     * Pay channel code chosen in the dialog and sent as pay_way: 2 for the zfb option and by
     * default, 1 for wx, 6 for yun_shan_fu and 4 for yu_e.
     */
    private int Pay_Type_Sate;
    /**
     * Last parsed list response. It is written on the network callback and read later by the
     * handler, and each new response overwrites it.
     */
    private OderDetailBean detailBean;
    private RefreshLayout refreshLayout;
    /**
     * Order whose address is being changed. modifyAddress sets it before the address screen opens,
     * and onEvent2 reads it when the chosen address comes back.
     */
    private int mOrderId;
    /**
     * Values kept from the latest pay response. onResume reads do_share_hanzhuan, shop_id and
     * hanzhuan_money for the popup, and order_number for the payment log query; it clears
     * order_number after one query.
     */
    private String shop_id, do_share_hanzhuan, hanzhuan_money,order_number;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_two_payment, container, false);
        // Registration is paired with the unregister in onDestroyView, so onEvent2 receives
        // address events only while this view exists.
        EventBus.getDefault().register(this);
        listview = view.findViewById(R.id.listview);
        oder_null = view.findViewById(R.id.oder_null);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // No list request is made here. The first load comes from onResume, which always asks for
        // page 1.
        initrefresh();
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes arrayList directly. This matches the rows because the
                // adapter is built over the same list.
                OderDetailBean.DataBean.OrderBean orderBean = arrayList.get(position);
                if(orderBean!=null){
                    Intent intent =new Intent(getActivity(),OrderShppingDetailActivity.class);
                    intent.putExtra("ID",orderBean.getId());
                    startActivity(intent);
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 查询个人订单列表
     */
    private void ORDER_ORDER_LIST(final int page) {
        // Requests one page of orders with status "1". The parsed result is handed to the handler
        // instead of updating views inside this callback.
        RestClient.builder().url("order/group_order_list")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", page)
                .params("status", "1")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            Logger.d("====拼团中---" + response);
                            // If parsing throws, the error is only printed and no message is sent,
                            // so the list keeps its current rows.
                            detailBean = JSON.parseObject(response, OderDetailBean.class);
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            // arg1 carries the requested page, so the handler can tell whether to
                            // replace the list or append to it.
                            message.arg1 = page;
                            handler.sendMessage(message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // After an error, a page above 1 rolls the shared counter back to page -
                        // 1, so the next load-more asks for the same page again. For example, a
                        // failed request for page 3 leaves page at 2.
                        if (page > 1) {
                            WaitPaymentTwoFragment.this.page = page - 1;
                        }
                        toastStr("加载失败");
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // Same rollback as the error path, here for a request that got no
                        // response.
                        if (page > 1) {
                            WaitPaymentTwoFragment.this.page = page - 1;
                        }
                        toastStr("加载失败");
                    }
                })
                .build()
                .post();
    }

    /**
     * Applies the bean parsed by ORDER_ORDER_LIST to arrayList, the adapter and the empty view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // A page 1 response replaces the list; later pages are appended to it, so the size
                // check in onLoadMore counts every loaded page.
                if (msg.arg1 == 1) {
                    arrayList.clear();
                }
                // A null response or an empty order list adds nothing; the empty view shows only
                // when no rows are left.
                if (detailBean != null && detailBean.getData() != null && detailBean.getData().getOrder() != null && detailBean.getData().getOrder().size() > 0) {
                    for (int i = 0; i < detailBean.getData().getOrder().size(); i++) {
                        OderDetailBean.DataBean.OrderBean bean = detailBean.getData().getOrder().get(i);
                        arrayList.add(bean);
                    }
                    if (arrayList != null && arrayList.size() > 0) {
                        oder_null.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                    } else {
                        oder_null.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                    }
                    // A new adapter is created and set on the list for every non-empty response.
                    // Its push callback reloads page 1 when tag is 1, and pay opens the pay dialog
                    // with the row's id and type; the pay_way argument is not used there.
                    oderDetailBeanAdpter = new OderDetailBeanTwoAdpter(getActivity(), R.layout.orderdetail_item, arrayList, new Ioderpush() {
                        @Override
                        public void push(int tag) {
                            if (tag == 1) {
                                arrayList.clear();
                                oderDetailBeanAdpter.notifyDataSetChanged();
                                page = 1;
                                ORDER_ORDER_LIST(1);
                            }
                        }

                        @Override
                        public void pay(int id, int pay_way, int type) {
                            initpay(getActivity(), id, type);
                        }

                        @Override
                        public void modifyAddress(int orderId) {
                            // The id is saved before leaving, because the chosen address comes
                            // back later as an event without the order id.
                            mOrderId = orderId;
                            //跳转收货地址页面，
                            startActivity(new Intent(getActivity(), dizhiguanliActivity.class)
                                    .putExtra("type",2));

                        }
                    });
                    listview.setAdapter(oderDetailBeanAdpter);
                    oderDetailBeanAdpter.notifyDataSetChanged();
                } else {
                    // An empty response keeps the rows from earlier pages, so the empty view
                    // appears only when nothing is loaded. For example, an empty page 3 leaves the
                    // 20 earlier rows on screen.
                    oder_null.setVisibility(arrayList.size() > 0 ? View.GONE : View.VISIBLE);
                    listview.setVisibility(arrayList.size() > 0 ? View.VISIBLE : View.GONE);
                }
            }
        }
    };


    /**
     * Highest page requested so far. onLoadMore increments it before requesting, a failed request
     * rolls it back, and every reload resets it to 1.
     */
    private int page = 1;
    /**
     * Row count copied from arrayList in onLoadMore, then compared with page * 10.
     */
    private int listSize = 0;

    /**
     * 刷新数据
     */
    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(500) ends the spinner after a fixed delay and does not wait for
                // the response.
                refreshlayout.finishRefresh(500);
                page = 1;
                // Clearing first leaves the list empty until page 1 arrives. The handler also
                // clears it when arg1 is 1.
                arrayList.clear();
                if (oderDetailBeanAdpter != null) {
                    oderDetailBeanAdpter.notifyDataSetChanged();
                }
                ORDER_ORDER_LIST(1);
            }
        });

        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);
                if (arrayList != null) {
                    listSize = arrayList.size();
                }
                // Page size is taken to be 10, so only full pages suggest more rows. For
                // example, 10 rows shown on page 1 requests page 2, while 7 rows shows the "no
                // more data" toast and keeps the page number.
                if (listSize == page * 10) {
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
     * Sends the new address for one order. orderId is mOrderId converted to a string, and
     * address_id is the message from the address event.
     */
    private void setAddress( String orderId,String address_id) {
        RestClient.builder()
                .url("order/edit_order_address")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("order_id", orderId)
                .params("address_id", address_id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            // The body goes through Decode.decode before JSON parsing, like the
                            // pay and payment log responses.
                            JSONObject jsonObject = JSON.parseObject(Decode.decode(response));
                            Integer error_cord = jsonObject.getInteger("error_cord");
                            String msg = jsonObject.getString("msg");
                            // Only code 200 shows the message and reloads page 1. Other codes, a
                            // missing error_cord or an unreadable response show a failure message.
                            if (error_cord != null && error_cord == 200) {
                                // On success the list is reloaded from page 1, so the changed
                                // order shows its new address.
                                toastStr(msg);
                                arrayList.clear();
                                if (oderDetailBeanAdpter != null) {
                                    oderDetailBeanAdpter.notifyDataSetChanged();
                                }
                                page = 1;
                                ORDER_ORDER_LIST(1);
                            } else {
                                toastStr(TextUtils.isEmpty(msg) ? "修改地址失败" : msg);
                            }
                        } catch (Exception e) {
                            toastStr("修改地址失败");
                        }
                        return response;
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

    /**
     * Hands the server's appPayRequest string, unchanged, to UnifyPayPlugin with the channel code
     * set below.
     */
    private void alipay(String response) {
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "02";
        msg.payData = response;
        UnifyPayPlugin.getInstance(getActivity()).sendPayRequest(msg);
    }

    private void weixinpay(WeiXinBean weiXinBean) {
        UnifyPayRequest msg = new UnifyPayRequest();//创建对象
        msg.payChannel = "01";//微信支付
        msg.payData = "{\"msgType\":\"trade.precreate\",\"qrCode\":\"https:\\/\\/qr.alipay.com\\/bax04206sikipsv5f2wo2045\"}";
        Log.d("ddebug", "payWX ===> " + msg.payData);
        //调用支付
        UnifyPayPlugin.getInstance(getActivity()).sendPayRequest(msg);
    }

    //提交支付
    private void order_to_pay(int id, int pay_way) {
        // Posts the order id and the chosen pay_way to order/to_pay. With error_cord 200, the
        // branch follows pay_way: 2 and 6 take appPayRequest from data, 1 reads a WeiXinBean, and
        // any other code, such as 4 from the yu_e option, only shows msg.
        RestClient.builder().url("order/to_pay")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .params("pay_way", pay_way)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            JSONObject jsonObject = JSON.parseObject(Decode.decode(response));
                            Integer error_cord = jsonObject.getInteger("error_cord");
                            String msg = jsonObject.getString("msg");
                            if (error_cord == 200) {
                                if (pay_way == 2) {
                                    JSONObject jo = jsonObject.getJSONObject("data");
                                    String str = jo.getString("appPayRequest");
                                    // These values stay in fields until onResume runs after the
                                    // user returns from the pay app. Only this pay_way 2 branch
                                    // sets order_number, so only it leads to the payment log
                                    // query.
                                    shop_id  = jo.getString("shop_id");
                                    do_share_hanzhuan  = jo.getString("do_share_hanzhuan");
                                    hanzhuan_money  = jo.getString("hanzhuan_money");
                                    order_number  = jo.getString("order_number");
                                    alipay(str);
                                } else if (pay_way == 1) {
                                    // This branch parses the raw response rather than the decoded
                                    // one, and it does not set order_number.
                                    WeiXinBean bean = JSON.parseObject(response, WeiXinBean.class);
                                    shop_id = bean.getData().getShop_id();
                                    do_share_hanzhuan = bean.getData().getDo_share_hanzhuan();
                                    hanzhuan_money = bean.getData().getHanzhuan_money();
                                    weixinpay(bean);
                                } else if (pay_way == 6) {
                                    JSONObject jo = jsonObject.getJSONObject("data");
                                    String str = jo.getString("appPayRequest");
                                    // The yunShanFuPay path stores no fields here; its result
                                    // comes back through onActivityResult.
                                    yunShanFuPay(getActivity(), str);
                                } else {
                                    toastStr(msg);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return response;
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                toastStr(msg);
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        }).build().post();
    }
    /**
     * 拼团订单支付
     * */
    private void pinTuanOrderGoToPay(int id, int pay_way){
        // Same branching as order_to_pay, sent to the group-buy pay endpoint. initpay picks this
        // method when the order type is 6, 7 or 8.
        RestClient.builder().url("group_shop/group_shop_order_to_pay")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .params("pay_way", pay_way)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            JSONObject jsonObject = JSON.parseObject(Decode.decode(response));
                            Integer error_cord = jsonObject.getInteger("error_cord");
                            String msg = jsonObject.getString("msg");
                            if (error_cord == 200) {
                                if (pay_way == 2) {
                                    JSONObject jo = jsonObject.getJSONObject("data");
                                    String str = jo.getString("appPayRequest");
                                    shop_id = jo.getString("shop_id");
                                    do_share_hanzhuan = jo.getString("do_share_hanzhuan");
                                    hanzhuan_money = jo.getString("hanzhuan_money");
                                    order_number = jo.getString("order_number");
                                    alipay(str);
                                } else if (pay_way == 1) {
                                    WeiXinBean bean = JSON.parseObject(response, WeiXinBean.class);
                                    shop_id   = bean.getData().getShop_id();
                                    do_share_hanzhuan   = bean.getData().getDo_share_hanzhuan();
                                    hanzhuan_money   = bean.getData().getHanzhuan_money();
                                    weixinpay(bean);
                                } else if (pay_way == 6) {//云闪付
                                    JSONObject jo = jsonObject.getJSONObject("data");
                                    String str = jo.getString("appPayRequest");
                                    yunShanFuPay(getActivity(), str);
                                } else {
                                    toastStr(msg);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return response;
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                toastStr(msg);
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        }).build().post();
    }

    /**
     * 支付回调
     */

    @Override
    public void onResume() {
        super.onResume();
        // API.WEIXIN_IS_ZHIFU is a shared flag that this method reads and resets. Both branches
        // reload page 1, and only the flagged branch can show the HongBaoPopup, when
        // do_share_hanzhuan is "1".
        if (API.WEIXIN_IS_ZHIFU) {
            refreshLayout.finishRefresh(500);
            page = 1;
            arrayList.clear();
            if (oderDetailBeanAdpter != null) {
                oderDetailBeanAdpter.notifyDataSetChanged();
            }
            ORDER_ORDER_LIST(1);
            // Resetting the flag stops the popup from showing again on the next resume.
            API.WEIXIN_IS_ZHIFU = false;
            if ("1".equals(do_share_hanzhuan)) {
                new HongBaoPopup(getActivity(), shop_id, hanzhuan_money, 0).show();
            }
        } else {
            refreshLayout.finishRefresh(500);
            page = 1;
            arrayList.clear();
            if (oderDetailBeanAdpter != null) {
                oderDetailBeanAdpter.notifyDataSetChanged();
            }
            ORDER_ORDER_LIST(1);
        }
        // order_number is cleared after one query. So after a pay_way 2 payment, the first resume
        // queries the payment log and later resumes do not.
        if(!TextUtils.isEmpty(order_number)){
            pay_log_query_three(order_number, getActivity());
            order_number = "";
        }
    }

    /**
     * 支付选择
     */
    private void initpay(Context context, int id, int type) {
        // Reset to 2 each time the dialog opens, so confirming without tapping an option sends
        // pay_way 2.
        Pay_Type_Sate = 2;
        EasyDialog easyDialog = new EasyDialog(context, R.layout.pay_pay) {
            @Override
            public void onBindViewHolder(DialogViewHolder holder) {
                ImageView zfb_image = holder.getView(R.id.zfb_image);
                ImageView wx_image = holder.getView(R.id.wx_image);
                ImageView yun_shan_fu_image = holder.getView(R.id.yun_shan_fu_image);
                ImageView yuE_image = holder.getView(R.id.yu_e_image);
                // Each option marks itself with heiduihao, sets the other three to heiquan and
                // stores its own code. The last tap therefore decides the code sent.
                zfb_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zfb_image.setBackgroundResource(R.mipmap.heiduihao);
                        wx_image.setBackgroundResource(R.mipmap.heiquan);
                        yun_shan_fu_image.setBackgroundResource(R.mipmap.heiquan);
                        yuE_image.setBackgroundResource(R.mipmap.heiquan);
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
                        Pay_Type_Sate = 1;
                    }
                });
                yun_shan_fu_image.setOnClickListener(v -> {
                    zfb_image.setBackgroundResource(R.mipmap.heiquan);
                    wx_image.setBackgroundResource(R.mipmap.heiquan);
                    yun_shan_fu_image.setBackgroundResource(R.mipmap.heiduihao);
                    yuE_image.setBackgroundResource(R.mipmap.heiquan);
                    Pay_Type_Sate = 6;
                });
                yuE_image.setOnClickListener(v -> {
                    zfb_image.setBackgroundResource(R.mipmap.heiquan);
                    wx_image.setBackgroundResource(R.mipmap.heiquan);
                    yun_shan_fu_image.setBackgroundResource(R.mipmap.heiquan);
                    yuE_image.setBackgroundResource(R.mipmap.heiduihao);
                    Pay_Type_Sate = 4;
                });
                TextView pay_no_btn = holder.getView(R.id.pay_no_btn);
                pay_no_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                TextView pay_ok_btn = holder.getView(R.id.pay_ok_btn);
                //确定支付
                pay_ok_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes before the request is sent. Pay_Type_Sate is read at
                        // click time, so it holds the last option tapped.
                        dismiss();
                        //拼团订单支付
                        if (type == 6 || type == 7 || type == 8) {
                            pinTuanOrderGoToPay(id,Pay_Type_Sate);
                        } else {
                            order_to_pay(id, Pay_Type_Sate);
                        }
                    }
                });
            }
        };
        // The dialog can be closed by touching outside it or with back. In that case no pay
        // request is sent.
        easyDialog.backgroundLight(0.77)
                .setCanceledOnTouchOutside(true)
                .setCancelAble(true)
                .fullWidth()
                .fromBottom()
                .showDialog(false)
                .setCustomAnimations(105, 303)
                .showDialog();
    }

    //修改地址    TAG   456
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent2(EventBusHomeOneBean messageEvent) {
        // Events with other tags are ignored. For tag "456", the message is used as the address id
        // and paired with mOrderId.
        String tag = messageEvent.getTag();
        String msg = messageEvent.getMsg();
        if (TextUtils.equals("456", tag)) {
            setAddress(String.valueOf(mOrderId),  msg);
        }
    }

    /**
     * 云闪付返回的支付结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null intent returns early with no toast and no reload.
        if (intent == null) {
            return;
        }
        String msg = "";
        // The result is compared case-insensitively. Success reloads page 1 and shows a success
        // message, fail and cancel only show a message, and any other value shows an empty string.
        String str = intent.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            refreshLayout.finishRefresh(500);
            page = 1;
            arrayList.clear();
            if (oderDetailBeanAdpter != null) {
                oderDetailBeanAdpter.notifyDataSetChanged();
            }
            ORDER_ORDER_LIST(1);
            msg = "支付成功";
        } else if (str.equalsIgnoreCase("fail")) {
            msg = "支付失败！";
        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "取消支付";
        }
        toastStr(msg);
    }


    /**
     * 银联支付结果查询接口
     */
    public void pay_log_query_three(String order_number, Activity activity) {
        // Looks up the payment state for order_number without a loader. On error_cord 200 it shows
        // the server's error_msg, and pay_status 1 also reloads page 1.
        RestClient.builder().url("pay/pay_log_query")
                .params("token", API.TOKEN)
                .params("order_number", order_number)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            Logger.d("====银联App支付成功查询--" + response);
                            JSONObject jsonObject = JSON.parseObject(Decode.decode(response));
                            Integer error_cord = jsonObject.getInteger("error_cord");
                            if (error_cord == 200) {
                                JSONObject jo = jsonObject.getJSONObject("data");
                                Integer pay_status = jo.getInteger("pay_status");
                                String error_msg = jo.getString("error_msg");
                                toastStr(error_msg);
                                if (pay_status == 1) {//支付成功
                                    refreshLayout.finishRefresh(500);
                                    page = 1;
                                    arrayList.clear();
                                    if (oderDetailBeanAdpter != null) {
                                        oderDetailBeanAdpter.notifyDataSetChanged();
                                    }
                                    ORDER_ORDER_LIST(1);

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return response;
                    }
                }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                toastStr(msg);
            }
        }).build().post();

    }
}
