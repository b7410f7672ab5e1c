/*
 * Shows the user's orders awaiting shipment in a pull-to-refresh list, loaded page by page from
 * the order list endpoint with status 2. ORDER_ORDER_LIST parses each response into detailBean and
 * posts message 1, carrying the page number, to the handler. The handler keeps only orders with
 * status 2 in arrayList and rebuilds the adapter. An address change takes two steps: the adapter's
 * modifyAddress saves the order id and opens the address screen, and a later EventBus event with
 * tag "789" brings the address id into setAddress, which reloads page 1 on success. EventBus
 * registration lasts from onCreateView to onDestroyView.
 */
package com.prinelio.store.my.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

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
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待发货
 */
public class WaitDeliverGoodsFragment extends Basefragment {
    private ListView listview;
    private LinearLayout oder_null;
    /**
     * Last page requested. It is reset to 1 by refresh and reloads and raised by load more.
     */
    private int page = 1;
    /**
     * Latest parsed response. The network callback writes it and the handler reads it.
     */
    private OderDetailBean detailBean;
    private OderDetailBeanAdpter oderDetailBeanAdpter;
    /**
     * Row count taken at the last load-more check.
     */
    private int listSize = 0;
    private RefreshLayout refreshLayout;
    /**
     * Order id saved by modifyAddress and sent when the address event arrives.
     */
    private int mOrderId;
    /**
     * Backing list for the adapter and for item clicks. Rows from later pages accumulate here.
     */
    private ArrayList<OderDetailBean.DataBean.OrderBean> arrayList = new ArrayList<>();
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // A page 1 response replaces the list; later pages append their rows.
                if (msg.arg1 == 1) {
                    arrayList.clear();
                }

                // When the order list is null or empty, nothing is added; visibility and the
                // adapter are refreshed from the current list.
                if (detailBean != null && detailBean.getData() != null && detailBean.getData().getOrder() != null && detailBean.getData().getOrder().size() > 0) {
                    for (int i = 0; i < detailBean.getData().getOrder().size(); i++) {
                        OderDetailBean.DataBean.OrderBean orderBean = detailBean.getData().getOrder().get(i);
                        // Only status 2 rows are kept, so a page can add fewer rows than the
                        // response holds, which affects the load-more count.
                        if (orderBean.getStatus() == 2) {
                            arrayList.add(orderBean);

                        }
                    }
                    if (arrayList != null && arrayList.size() > 0) {
                        oder_null.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                    } else {
                        oder_null.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                    }
                    // A new adapter is built for every non-empty response. Its callbacks use the
                    // arrayList field, so they see later changes to it.
                    oderDetailBeanAdpter = new OderDetailBeanAdpter(getActivity(), R.layout.orderdetail_item,
                            arrayList, new Ioderpush() {
                        @Override
                        public void push(int position) {
                            // Only position 1 triggers a reload: the list is emptied and page 1 is
                            // requested, and that response clears the list again.
                            if (position == 1) {
                                arrayList.clear();
                                oderDetailBeanAdpter.notifyDataSetChanged();
                                page = 1;
                                ORDER_ORDER_LIST(1);
                            }
                        }

                        @Override
                        public void pay(int id, int pay_way, int type) {

                        }

                        @Override
                        public void modifyAddress(int order_id) {
                            mOrderId = order_id;
                            // This fragment has no onActivityResult. The chosen address comes back
                            // through onEvent3.
                            startActivity(new Intent(getActivity(), dizhiguanliActivity.class).putExtra("type", 3));
                        }
                    });
                    listview.setAdapter(oderDetailBeanAdpter);
                    oderDetailBeanAdpter.notifyDataSetChanged();
                } else {
                    oder_null.setVisibility(arrayList.size() > 0 ? View.GONE : View.VISIBLE);
                    listview.setVisibility(arrayList.size() > 0 ? View.VISIBLE : View.GONE);
                    if (oderDetailBeanAdpter != null) {
                        oderDetailBeanAdpter.notifyDataSetChanged();
                    }
                }

            }
        }
    };

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_wait_deliver_goods, container, false);
        // Events arrive only between this registration and the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        ORDER_ORDER_LIST(1);
        oder_null = inflate.findViewById(R.id.oder_null);
        listview = inflate.findViewById(R.id.listview);
        refreshLayout = inflate.findViewById(R.id.refreshLayout);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map straight onto arrayList because the adapter is built from that
                // same list.
                OderDetailBean.DataBean.OrderBean orderBean = arrayList.get(position);
                if (orderBean != null) {
                    Intent intent = new Intent(getActivity(), OrderShppingDetailActivity.class);
                    intent.putExtra("ID", orderBean.getId());
                    startActivity(intent);
                }
            }
        });
        initrefresh();
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The parameter hides the page field. Only the parameter is sent and copied into arg1, so
     * callers update the field themselves, as refresh and load more do.
     */
    private void ORDER_ORDER_LIST(final int page) {
        RestClient.builder()
                .url("order/order_list")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", page)
                .params("status", "2")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====待发货---" + response);
                        try {
                            // The response is parsed as is, without Decode. A parse exception is
                            // swallowed and no message is sent, so the list keeps its rows.
                            detailBean = JSON.parseObject(response, OderDetailBean.class);
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            // The handler uses arg1 to decide whether to clear the list before
                            // adding.
                            message.arg1 = page;
                            handler.sendMessage(message);
                        } catch (Exception e) {


                        }
                        return response;
                    }
                }).error(new IError() {
            // Server errors and network failures do nothing: no message is sent and the list stays
            // as it was.
            @Override
            public void onError(int code, String msg) {

            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        })

                .build()
                .post();
    }

    /*设置地址*/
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
                            // Unlike the order list, this response goes through Decode.decode
                            // before being read as a JSON object with "error_cord" and "msg".
                            JSONObject jsonObject = JSON.parseObject(Decode.decode(response));
                            Integer error_cord = jsonObject.getInteger("error_cord");
                            String s = jsonObject.getString("msg");
                            // Only code 200 shows the message and reloads page 1. Other codes, a
                            // missing "error_cord" or an unreadable response show a failure message.
                            if (error_cord != null && error_cord == 200) {
                                toastStr(s);
                                // Old rows are cleared and the adapter notified before the page 1
                                // request, so stale addresses are not shown while it loads.
                                arrayList.clear();
                                if (oderDetailBeanAdpter != null) {
                                    oderDetailBeanAdpter.notifyDataSetChanged();
                                }
                                page = 1;
                                ORDER_ORDER_LIST(1);
                            } else {
                                toastStr(TextUtils.isEmpty(s) ? "修改地址失败" : s);
                            }
                        } catch (Exception e) {
                            toastStr("修改地址失败");

                        }
                        return response;
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        })

                .build()
                .post();
    }

    /*刷新*/
    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after 500 ms whatever the request does.
                refreshlayout.finishRefresh(500);
                page = 1;
                ORDER_ORDER_LIST(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);
                if (arrayList != null) {
                    listSize = arrayList.size();
                }
                // Assumes 10 rows per page. Example: page 1 keeps 10 rows, so 10 == 1 * 10, page
                // becomes 2 and page 2 is requested. With 7 rows the check fails and a toast is
                // shown instead.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent3(EventBusHomeOneBean tagBean) {
        String tag = tagBean.getTag();
        String msg = tagBean.getMsg();

        // Only this tag acts. The event's msg is sent as the address id with the saved mOrderId.
        if (TextUtils.equals("789", tag)) {
            setAddress(String.valueOf(mOrderId), msg);
        }
    }


}
