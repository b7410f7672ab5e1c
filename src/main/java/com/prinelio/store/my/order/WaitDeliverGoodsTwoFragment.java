/*
 * Shows the paged list of orders with status "2" from order/group_order_list, opens an order's
 * detail screen on tap and lets the user change an order's address. ORDER_ORDER_LIST posts a
 * request. Its success callback stores the parsed response in detailBean and posts message 1, and
 * the handler copies those orders into arrayList and rebinds the adapter. The page field and the
 * size of arrayList together decide whether load-more asks for another page. An address change
 * takes two steps: the adapter's modifyAddress callback saves mOrderId and opens the address
 * screen, and a later EventBus event carries the chosen address id into setAddress.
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
public class WaitDeliverGoodsTwoFragment extends Basefragment {
    /**
     * Orders shown in the list, in load order; item clicks index into it by position, so it must
     * stay the adapter's backing list.
     */
    private ArrayList<OderDetailBean.DataBean.OrderBean> arrayList = new ArrayList<>();
    private LinearLayout oder_null;
    private ListView listview;
    private OderDetailBeanTwoAdpter oderDetailBeanAdpter;
    private RefreshLayout refreshLayout;
    /**
     * Latest parsed list response, written by the success callback and read by the handler when
     * message 1 arrives; a parse failure leaves the previous value in place.
     */
    private OderDetailBean detailBean;
    /**
     * Order whose address is being changed, kept from modifyAddress until the address event
     * reaches onEvent3.
     */
    private int mOrderId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_wait_deliver_goods_two, container, false);

        // Paired with the unregister in onDestroyView, so address events are received only while
        // this view exists.
        EventBus.getDefault().register(this);
        ORDER_ORDER_LIST(1);

        oder_null = view.findViewById(R.id.oder_null);
        listview = view.findViewById(R.id.listview);
        refreshLayout = view.findViewById(R.id.refreshLayout);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position comes straight from the list view, so arrayList and the adapter's data
                // must hold the same items in the same order.
                OderDetailBean.DataBean.OrderBean orderBean = arrayList.get(position);
                if (orderBean != null) {
                    Intent intent = new Intent(getActivity(), OrderShppingDetailActivity.class);
                    intent.putExtra("ID", orderBean.getId());
                    startActivity(intent);
                }
            }
        });

        initrefresh();

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this the bus would keep delivering events to this fragment after its view is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Requests one page of status "2" orders. A response for page 1 replaces the whole list and
     * later pages are appended to it.
     */
    private void ORDER_ORDER_LIST(final int page) {

        RestClient.builder()
                .url("order/group_order_list")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", page)
                .params("status", "2")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====拼团失败---" + response);
                        try {
                            // Parsing and the handler post share one try block; if parsing throws,
                            // nothing is posted and the list and page stay as they were.
                            detailBean = JSON.parseObject(response, OderDetailBean.class);

                            Message message = handler.obtainMessage();
                            message.what = 1;
                            // The requested page travels in arg1 so the handler knows whether to
                            // clear the list first.
                            message.arg1 = page;
                            handler.sendMessage(message);

                        } catch (Exception e) {
                        }
                        return response;
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                if (page > 1) {
                    // Rolls page back so the next load-more asks for the same page again; for
                    // example a failed page 3 leaves page at 2, matching the 20 orders already
                    // listed.
                    WaitDeliverGoodsTwoFragment.this.page = page - 1;
                }
                toastStr("加载失败");
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                if (page > 1) {
                    WaitDeliverGoodsTwoFragment.this.page = page - 1;
                }
                toastStr("加载失败");
            }
        }).build().post();
    }


    /**
     * Moves an order to another address. Only error_cord 200 shows the message and reloads page 1.
     * Other codes, a missing error_cord or an unreadable response show a failure message.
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
                            // Unlike the list response, this response goes through Decode.decode
                            // before it is parsed.
                            JSONObject jsonObject = JSON.parseObject(Decode.decode(response));

                            // getInteger yields null when the key is absent, and the null check
                            // below sends that case to the failure branch.
                            Integer error_cord = jsonObject.getInteger("error_cord");

                            String msg = jsonObject.getString("msg");

                            if (error_cord != null && error_cord == 200) {
                                toastStr(msg);
                                // The list is emptied and page reset before reloading, so the new
                                // page 1 is not appended to old rows and load-more counts from 1
                                // again.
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
                }).error(new IError() {
            // Request errors and failures here show nothing to the user.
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
     * Message 1 rebuilds arrayList from detailBean for page 1, or appends later pages, and puts a
     * new adapter on the list. When no orders are left, the empty view is shown.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1:
                    // arg1 is the page this response was for; only page 1 wipes the list, later
                    // pages add to it.
                    if (msg.arg1 == 1) {
                        arrayList.clear();
                    }
                    if (detailBean != null && detailBean.getData() != null) {
                        // An empty or missing order list skips the adapter rebuild; the size check
                        // after this block still shows the empty view if nothing is left.
                        if (detailBean.getData().getOrder() != null && detailBean.getData().getOrder().size() > 0) {

                            for (int i = 0; i < detailBean.getData().getOrder().size(); i++) {
                                OderDetailBean.DataBean.OrderBean orderBean = detailBean.getData().getOrder().get(i);
                                arrayList.add(orderBean);
                            }

                            if (arrayList != null && arrayList.size() > 0) {
                                oder_null.setVisibility(View.GONE);
                                listview.setVisibility(View.VISIBLE);
                            } else {
                                oder_null.setVisibility(View.VISIBLE);
                                listview.setVisibility(View.GONE);
                            }

                            // A new adapter is made on each response over the same arrayList, and
                            // its callbacks route back into this fragment.
                            oderDetailBeanAdpter = new OderDetailBeanTwoAdpter(getActivity(), R.layout.orderdetail_item, arrayList, new Ioderpush() {
                                @Override
                                public void push(int num) {
                                    // push with 1 reloads from page 1; other values are ignored.
                                    if (num == 1) {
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
                                public void modifyAddress(int orderId) {
                                    // The id is only remembered here; the address change is sent
                                    // when onEvent3 receives the selection.
                                    mOrderId = orderId;
                                    startActivity(new Intent(getActivity(), dizhiguanliActivity.class).putExtra("type",3));
                                }

                            });

                            listview.setAdapter(oderDetailBeanAdpter);
                            oderDetailBeanAdpter.notifyDataSetChanged();

                        }

                    }

                    // Covers a page 1 response with no orders: the list was cleared above and the
                    // rebuild skipped, so the empty view is shown here.
                    if (arrayList.size() == 0) {
                        oder_null.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                    }
                    if (oderDetailBeanAdpter != null) {
                        oderDetailBeanAdpter.notifyDataSetChanged();
                    }

                    break;
            }
        }
    };

    /**
     * Last requested page, starting at 1; refresh and address changes reset it, load-more raises
     * it, and failed requests roll it back.
     */
    private int page = 1;
    /**
     * Copy of arrayList's size taken in load-more for the full-page check.
     */
    private int listSize = 0;

    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The indicator is told to close after 500 ms; it does not wait for the request.
                refreshlayout.finishRefresh(500);
                // page is reset but the list is not cleared here; the page 1 response clears it in
                // the handler.
                page = 1;
                ORDER_ORDER_LIST(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);
                if (arrayList != null) {
                    listSize = arrayList.size();
                }
                // A full page is taken to be 10 orders. When every loaded page is full, the next
                // page is requested. Otherwise the "no more data" toast appears instead.
                if (listSize == page * 10) {
                    listSize = 0;
                    // For example with page 2 and 20 listed orders the check passes and page 3 is
                    // requested; with 17 orders the toast appears instead.
                    page = page + 1;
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
        // Only events tagged "789" are handled; the event's msg is sent as the address id for the
        // order saved in mOrderId.
        if (TextUtils.equals("789", tag)) {
            // mOrderId is still 0 if no modifyAddress callback ran before this event.
            setAddress(String.valueOf(mOrderId),msg);
        }
    }

}
