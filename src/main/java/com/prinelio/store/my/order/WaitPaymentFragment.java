/*
 * Shows the current user's orders that are awaiting payment in a pull-to-refresh ListView, and
 * lets the user pay for one or change its delivery address. ORDER_ORDER_LIST posts a page request,
 * stores the parsed reply in detailBean and sends message 1 to handler, which keeps only status-1
 * orders in arrayList and rebinds the adapter. Paying goes from the adapter's pay callback to the
 * initpay dialog, then to order_to_pay or pinTuanOrderGoToPay, then to alipay, weixinpay or
 * yunShanFuPay. The shop_id, do_share_hanzhuan and hanzhuan_money fields are saved from the pay
 * reply, and mHandler and onResume later read them to decide on a HongBaoPopup. Changing an
 * address stores mOrderId and opens the address screen, and an EventBus event carrying the chosen
 * address id then triggers setAddress.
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
 * onCreateView registers this fragment with EventBus and as the UnifyPayPlugin listener, and
 * onDestroyView undoes both. The two calls must stay paired, because EventBus rejects a second
 * registration of the same subscriber when the view is created again.
 */
public class WaitPaymentFragment extends Basefragment implements UnifyPayListener {
    private RefreshLayout refreshLayout;
    private ListView listview;
    private OderDetailBeanAdpter oderDetailBeanAdpter;
    /**
     * Holds only the most recent order_list reply. The success callback overwrites it before
     * sending message 1, and handler reads whichever reply was stored last.
     */
    private OderDetailBean detailBean;
    private LinearLayout oder_null;
    /**
     * shop_id, do_share_hanzhuan and hanzhuan_money keep the values from the last successful pay
     * request until another one replaces them. A do_share_hanzhuan of "1" makes mHandler or
     * onResume show the HongBaoPopup.
     */
    private String shop_id;
    private String do_share_hanzhuan;
    private String hanzhuan_money;
    /**
     * The same instance is kept for the fragment's whole life and only cleared or appended to, so
     * every adapter built in handler stays bound to the list the click listener indexes.
     */
    private ArrayList<OderDetailBean.DataBean.OrderBean> arrayList = new ArrayList<>();
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so the
     * view updates below run there. Messages with what 1 come from ORDER_ORDER_LIST, and arg1
     * holds the page that was requested.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // arrayList is the adapter's backing list and the click handler's index source, so
                // clearing it empties both. Only a page 1 response clears it; later pages append.
                if (msg.arg1 == 1) {
                    arrayList.clear();
                }
                // A missing or empty order list adds nothing; the visibility and the adapter are
                // refreshed from the list as it is.
                if (detailBean != null && detailBean.getData() != null && detailBean.getData().getOrder() != null&&detailBean.getData().getOrder().size()>0) {
                    for (int i = 0; i < detailBean.getData().getOrder().size(); i++) {
                        OderDetailBean.DataBean.OrderBean bean = detailBean.getData().getOrder().get(i);
                        // Only orders whose status is 1 are kept, even though the request already
                        // asks for status "1". Example: a page of 10 with 9 status-1 orders adds 9
                        // items, and load-more then sees 9 instead of 10.
                        if (bean.getStatus() == 1) {
                            arrayList.add(bean);
                        }
                    }
                    // Visibility follows the whole accumulated list, not just this page, so an
                    // appended page with no status-1 items still shows the earlier rows.
                    if (arrayList!=null&&arrayList.size()>0){
                        oder_null.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                    }else {
                        oder_null.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                    }
                    // A new adapter is built and set on every reply that has orders, including
                    // appended pages. Its callbacks write this fragment's page and mOrderId
                    // fields.
                    oderDetailBeanAdpter = new OderDetailBeanAdpter(getActivity(), R.layout.orderdetail_item, arrayList, new Ioderpush() {
                        @Override
                        public void push(int i) {
                            // Only a push value of 1 clears the list and reloads page 1. Any other
                            // value does nothing.
                            if (i == 1) {
                                arrayList.clear();
                                oderDetailBeanAdpter.notifyDataSetChanged();
                                page = 1;
                                ORDER_ORDER_LIST(1);
                            }
                        }

                        @Override
                        public void pay(int id,int pay_way,int type) {
                            initpay(getActivity(), id, type);
                        }

                        @Override
                        public void modifyAddress(int orderId) {
                            // mOrderId ties the address picked on the next screen to this order
                            // when onEvent2 later receives it.
                            mOrderId = orderId;
                            startActivity(new Intent(getActivity(), dizhiguanliActivity.class).putExtra("type", 2));
                        }
                    });
                    listview.setAdapter(oderDetailBeanAdpter);
                    oderDetailBeanAdpter.notifyDataSetChanged();
                } else {
                    // A reply without orders leaves arrayList as it was. After a page-1 clear this
                    // shows the empty view, while on a later page the existing rows stay visible.
                    oder_null.setVisibility(arrayList.size() > 0 ? View.GONE : View.VISIBLE);
                    listview.setVisibility(arrayList.size() > 0 ? View.VISIBLE : View.GONE);
                    if (oderDetailBeanAdpter != null) {
                        oderDetailBeanAdpter.notifyDataSetChanged();
                    }
                }
            }
        }
    };
    /**
     * The last page requested. Full reloads reset it to 1 and only load-more increases it.
     */
    private int page = 1;
    /**
     * Set from arrayList.size() just before the load-more check and reset to 0 after a further
     * page is requested.
     */
    private int listSize = 0;
    /**
     * Stays 0 until modifyAddress runs. onEvent2 sends it as the order id.
     */
    private int mOrderId;
    /**
     * The message what value that mHandler acts on. mHandler ignores any other value.
     */
    private int SDK_PAY_FLAG = 100;
    /**
     * Expects msg.obj to be a Map with a "resultStatus" entry. On 9000 it shows the popup or a
     * toast and then reloads page 1 in the same way as a pull-to-refresh.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                Map<String, String> result = (Map<String, String>) msg.obj;
                String resultStatus = result.get("resultStatus");
                Logger.d("====订单支付宝返回码---" + resultStatus);
                // Any status other than 9000 is only logged, so the list is not reloaded.
                if (Integer.valueOf(resultStatus) == 9000) {
                    if ("1".equals(do_share_hanzhuan)) {
                        new HongBaoPopup(getActivity(), shop_id, hanzhuan_money, 0).show();
                    } else {
                        toastStr("订单支付成功");
                    }
                    // finishRefresh(500) closes any open refresh indicator after 500 ms. The list
                    // is then cleared and the adapter notified before the request, so stale rows
                    // disappear at once.
                    refreshLayout.finishRefresh(500);
                    page = 1;
                    arrayList.clear();
                    if (oderDetailBeanAdpter != null) {
                        oderDetailBeanAdpter.notifyDataSetChanged();
                    }
                    ORDER_ORDER_LIST(1);
                }
            }
        }
    };

    public WaitPaymentFragment() {
    }

    @Override
    public void onResult(String s, String s1) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The three views must be looked up before initrefresh runs, because it installs listeners
        // on refreshLayout.
        View view = inflater.inflate(R.layout.fragment_wait_payment, container, false);
        EventBus.getDefault().register(this);
        // Registering this fragment makes onResult the plugin's callback target until clean() is
        // called in onDestroyView.
        UnifyPayPlugin.getInstance(getActivity()).setListener(this);
        listview = view.findViewById(R.id.listview);
        oder_null = view.findViewById(R.id.oder_null);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        initrefresh();
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes straight into arrayList, which works because every adapter is
                // built on that same list.
                OderDetailBean.DataBean.OrderBean orderBean = arrayList.get(position);
                if (orderBean!=null){
                    Intent intent = new Intent(getActivity(), OrderShppingDetailActivity.class);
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
        UnifyPayPlugin.getInstance(getActivity()).clean();
    }

    /**
     * Sends the new address for one order. On error_cord 200 it shows the server message and
     * reloads page 1. Other codes, a missing error_cord or an unreadable response show a failure
     * message.
     */
    private void setAddress(String order_id, String address_id) {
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
                            // Unlike the order_list reply, this one is passed through
                            // Decode.decode before it is parsed.
                            JSONObject json = JSON.parseObject(Decode.decode(response));
                            Integer error_cord = json.getInteger("error_cord");
                            String msg = json.getString("msg");
                            // The null check comes before the comparison because unboxing a
                            // missing error_cord would throw.
                            if (error_cord != null && error_cord == 200) {
                                toastStr(msg);
                                arrayList.clear();
                                if (oderDetailBeanAdpter != null) {
                                    oderDetailBeanAdpter.notifyDataSetChanged();
                                }
                                page = 1;
                                // The reload picks up the changed address, since the list is
                                // rebuilt only from the server.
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
     * The parameter shadows the page field. Each call replaces detailBean, and the handler
     * rebuilds arrayList from page 1 or appends a later page. Example: loading page 2 shows the
     * items of pages 1 and 2.
     */
    private void ORDER_ORDER_LIST(final int page) {
        // status "1" asks the server for awaiting-payment orders. The page sent is this parameter,
        // not the field.
        RestClient.builder()
                .url("order/order_list")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", page)
                .params("status", "1")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====待付款---" + response);
                        try {
                            // The raw reply is parsed here without Decode.decode. A parse failure
                            // only prints the stack trace and sends no message, so the list and
                            // views stay unchanged.
                            detailBean = JSON.parseObject(response, OderDetailBean.class);
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            // Example: loading page 3 sends arg1 = 3, so handler appends instead
                            // of clearing.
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

    private void initrefresh() {
        // The refresh indicator is set to close after 500 ms before the request starts, so it
        // closes whether or not the request succeeds.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(500);
                page = 1;
                arrayList.clear();
                if (oderDetailBeanAdpter != null) {
                    oderDetailBeanAdpter.notifyDataSetChanged();
                }
                ORDER_ORDER_LIST(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The load-more indicator is likewise closed after 500 ms no matter what happens
                // below.
                refreshlayout.finishLoadMore(500);
                // listSize counts the status-1 items kept from the loaded pages, not the raw page
                // size.
                if (arrayList != null) {
                    listSize = arrayList.size();
                }
                // 10 per loaded page is taken as full. Example: 10 items on page 1 loads page 2,
                // while 7 items shows the "no more data" toast.
                if (listSize == page * 10) {
                    listSize = 0;
                    // page is advanced before the request, so the next load-more compares against
                    // the new page count.
                    page++;
                    ORDER_ORDER_LIST(page);
                } else {
                    toastStr("没有更多数据了");
                }
            }
        });
    }

    /**
     * Builds a payment request on channel "02" with the server's pay string as payData and hands
     * it to the plugin whose listener was set in onCreateView.
     */
    private void alipay(String pay_info) {
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "02"; // 支付宝app支付
        msg.payData = pay_info;
        UnifyPayPlugin.getInstance(getActivity()).sendPayRequest(msg);
    }

    /**
     * Builds a request on channel "01" and sends it through the same plugin instance as alipay.
     */
    private void weixinpay(WeiXinBean weixinbean) {
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "01";
        msg.payData = "{\"msgType\":\"trade.precreate\",\"qrCode\":\"https:\\/\\/qr.alipay.com\\/bax04206sikipsv5f2wo2045\"}";
        Log.d("ddebug", "payWX ===> " + msg.payData);
        UnifyPayPlugin.getInstance(getActivity()).sendPayRequest(msg);
    }

    /**
     * Handles order/to_pay. On error_cord 200 it chooses by pay_way: 2 reads data and calls
     * alipay, 1 re-parses the reply into a WeiXinBean and calls weixinpay, 6 calls yunShanFuPay,
     * and any other value, such as 4 from the dialog, only shows msg. A non-200 code shows
     * nothing. A missing code throws on unboxing and ends in the catch.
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
                            JSONObject json = JSON.parseObject(Decode.decode(response));
                            Integer error_cord = json.getInteger("error_cord");
                            String msg = json.getString("msg");
                            if (error_cord == 200) {
                                // Both of the first two branches store shop_id, do_share_hanzhuan
                                // and hanzhuan_money before starting payment, because mHandler and
                                // onResume read them once the payment returns.
                                if (pay_way == 2) {
                                    JSONObject data = json.getJSONObject("data");
                                    String pay = data.getString("pay");
                                    shop_id = data.getString("shop_id");
                                    do_share_hanzhuan = data.getString("do_share_hanzhuan");
                                    hanzhuan_money = data.getString("hanzhuan_money");
                                    alipay(pay);
                                } else if (pay_way == 1) {//微信
                                    // This branch parses the raw reply rather than the decoded one
                                    // used for the code check.
                                    WeiXinBean weiXinBean = JSON.parseObject(response, WeiXinBean.class);
                                    shop_id = weiXinBean.getData().getShop_id();
                                    do_share_hanzhuan = weiXinBean.getData().getDo_share_hanzhuan();
                                    hanzhuan_money = weiXinBean.getData().getHanzhuan_money();
                                    weixinpay(weiXinBean);
                                } else if (pay_way == 6) {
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
     * Follows the same branching and field storage as order_to_pay but calls the group_shop
     * endpoint. initpay chooses it when the order type is 6.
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
                            JSONObject json = JSON.parseObject(Decode.decode(response));
                            Integer error_cord = json.getInteger("error_cord");
                            String msg = json.getString("msg");
                            if (error_cord == 200) {
                                if (pay_way == 2) {
                                    JSONObject data = json.getJSONObject("data");
                                    String pay = data.getString("pay");
                                    shop_id = data.getString("shop_id");
                                    do_share_hanzhuan = data.getString("do_share_hanzhuan");
                                    hanzhuan_money = data.getString("hanzhuan_money");
                                    alipay(pay);
                                } else if (pay_way == 1) {//微信
                                    WeiXinBean weiXinBean = JSON.parseObject(response, WeiXinBean.class);
                                    shop_id = weiXinBean.getData().getShop_id();
                                    do_share_hanzhuan = weiXinBean.getData().getDo_share_hanzhuan();
                                    hanzhuan_money = weiXinBean.getData().getHanzhuan_money();
                                    weixinpay(weiXinBean);
                                } else if (pay_way == 6) {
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
    public void onResume() {
        super.onResume();
        if (API.WEIXIN_IS_ZHIFU) {
            refreshLayout.finishRefresh(500);
            page = 1;
            arrayList.clear();
            if (oderDetailBeanAdpter != null) {
                oderDetailBeanAdpter.notifyDataSetChanged();
            }
            ORDER_ORDER_LIST(1);
            // The flag is cleared before the popup check, so the popup shows at most once for each
            // time the flag is set.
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
    }

    /**
     * The pay_way value sent when the dialog is confirmed. The four dialog icons set it to 2, 1, 6
     * or 4.
     */
    private int Pay_Type_Sate;

    private void initpay(Context mcontext, int id, int type) {
        // Reset to 2 each time the dialog opens, so a confirm without a tap sends 2 rather than
        // the previous choice.
        Pay_Type_Sate = 2;
        new EasyDialog(mcontext, R.layout.pay_pay) {
            @Override
            public void onBindViewHolder(DialogViewHolder dialogViewHolder) {
                // The four icons work as a radio group: the tapped one gets heiduihao, the other
                // three get heiquan, and the listener records its way in Pay_Type_Sate.
                ImageView zfb_image = dialogViewHolder.getView(R.id.zfb_image);
                ImageView wx_image = dialogViewHolder.getView(R.id.wx_image);
                ImageView yun_shan_fu_image = dialogViewHolder.getView(R.id.yun_shan_fu_image);
                ImageView yu_e_image = dialogViewHolder.getView(R.id.yu_e_image);
                zfb_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zfb_image.setBackgroundResource(R.mipmap.heiduihao);
                        wx_image.setBackgroundResource(R.mipmap.heiquan);
                        yun_shan_fu_image.setBackgroundResource(R.mipmap.heiquan);
                        yu_e_image.setBackgroundResource(R.mipmap.heiquan);
                        Pay_Type_Sate = 2;
                    }
                });
                wx_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zfb_image.setBackgroundResource(R.mipmap.heiquan);
                        wx_image.setBackgroundResource(R.mipmap.heiduihao);
                        yun_shan_fu_image.setBackgroundResource(R.mipmap.heiquan);
                        yu_e_image.setBackgroundResource(R.mipmap.heiquan);
                        Pay_Type_Sate = 1;
                    }
                });
                yun_shan_fu_image.setOnClickListener(v -> {
                    zfb_image.setBackgroundResource(R.mipmap.heiquan);
                    wx_image.setBackgroundResource(R.mipmap.heiquan);
                    yun_shan_fu_image.setBackgroundResource(R.mipmap.heiduihao);
                    yu_e_image.setBackgroundResource(R.mipmap.heiquan);
                    Pay_Type_Sate = 6;
                });
                yu_e_image.setOnClickListener(v -> {
                    zfb_image.setBackgroundResource(R.mipmap.heiquan);
                    wx_image.setBackgroundResource(R.mipmap.heiquan);
                    yun_shan_fu_image.setBackgroundResource(R.mipmap.heiquan);
                    yu_e_image.setBackgroundResource(R.mipmap.heiduihao);
                    Pay_Type_Sate = 4;
                });
                ((TextView) dialogViewHolder.getView(R.id.pay_no_btn)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                ((TextView) dialogViewHolder.getView(R.id.pay_ok_btn)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed first, then the request goes out with whatever
                        // Pay_Type_Sate holds at that moment.
                        dismiss();
                        // Example: type 6 with the second icon tapped calls
                        // pinTuanOrderGoToPay(id, 1), and on code 200 that reaches weixinpay.
                        if (type == 6) {
                            pinTuanOrderGoToPay(id, Pay_Type_Sate);
                        } else {
                            order_to_pay(id, Pay_Type_Sate);
                        }
                    }
                });
            }
        }.backgroundLight(0.77d)
                .setCanceledOnTouchOutside(true)
                .setCancelAble(true)
                .fullWidth()
                .fromBottom()
                .showDialog(false)
                .setCustomAnimations(105, 303)
                .showDialog();
    }

    /**
     * Runs on the main thread. Only tag "456" acts, with the event's msg used as the address id
     * and mOrderId from the last modifyAddress call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent2(EventBusHomeOneBean tagBean) {
        String tag = tagBean.getTag();
        String address_id = tagBean.getMsg();
        if (TextUtils.equals("456", tag)) {
            setAddress(String.valueOf(mOrderId), address_id);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent returns early, so no toast appears.
        if (data == null) {
            return;
        }
        String msg = "";
        String result = data.getExtras().getString("pay_result");
        /**
         * 处理返回值
         * "success" - 支付成功
         * "fail"    - 支付失败
         * "cancel"  - 取消支付
         */
        if (result.equalsIgnoreCase("success")) {
            msg = "云闪付支付成功";
        } else if (result.equalsIgnoreCase("fail")) {
            msg = "云闪付支付失败！";

        } else if (result.equalsIgnoreCase("cancel")) {
            msg = "用户取消了云闪付支付";
        }
        toastStr(msg);
    }
}
