/*
 * Lists orders from order/order_list, requested with status 5 and a page number. The network
 * success callback parses each response into detailBean and posts message 1 to a Handler. The
 * handler merges that page into arrayList, keeping only statuses 6 to 9, and toggles the list and
 * empty views. Pull-to-refresh clears the rows and reloads page 1. Load-more asks for the next
 * page only when the row count equals page times 10. Tapping a row opens its shipping detail by
 * order id.
 */
package com.prinelio.store.my.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.Basefragment;
import com.prinelio.store.R;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goodthinggroup.OrderShppingDetailActivity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class CustomerServiceGoodsFragment extends Basefragment {
    /**
     * Holds the most recent parsed response; the success callback writes it and the handler reads
     * it, so a newer response replaces it.
     */
    private OderDetailBean detailBean;
    private ListView listview;
    private RefreshLayout refreshLayout;
    private OderDetailBeanAdpter oderDetailBeanAdpter;
    /**
     * Backing rows for the adapter and for item-click positions; they accumulate across pages
     * until page 1 is loaded again.
     */
    private ArrayList<OderDetailBean.DataBean.OrderBean> arrayList = new ArrayList<>();
    /**
     * Only message code 1 is handled. The handler is created without an explicit Looper, so it
     * binds to the thread that constructs the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The first page replaces the list, and later pages are appended to it.
                if (page == 1) {
                    arrayList.clear();
                }
                // Each level of the response is null-checked. A response without orders falls to
                // the else branch, which only refreshes visibility from the rows already held.
                if (detailBean != null && detailBean.getData() != null && detailBean.getData().getOrder() != null && detailBean.getData().getOrder().size() > 0) {
                    for (int i = 0; i < detailBean.getData().getOrder().size(); i++) {
                        OderDetailBean.DataBean.OrderBean orderBean = detailBean.getData().getOrder().get(i);
                        // only orders with status 6 to 9 are listed here
                        int status = orderBean.getStatus();
                        // Any other status is dropped silently, so a fetched page can add fewer
                        // rows than the server returned.
                        switch (status) {
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                                arrayList.add(orderBean);
                                break;
                        }
                    }
                    // If nothing survives the filter and no rows are left, the empty view is shown.
                    if (arrayList != null && arrayList.size() > 0) {
                        oder_null.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                    } else {
                        oder_null.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                    }
                    // A new adapter is built and set on every response that has orders. Of its
                    // callbacks only push does anything here; pay and modifyAddress are empty.
                    oderDetailBeanAdpter = new OderDetailBeanAdpter(getActivity(), R.layout.orderdetail_item, arrayList, new Ioderpush() {
                        @Override
                        public void pay(int orderId, int payway, int type) {
                        }

                        @Override
                        public void push(int status) {
                            // Only status 1 triggers a reload. The list is cleared and the adapter
                            // told first, so the old rows vanish before page 1 arrives.
                            if (status == 1) {
                                arrayList.clear();
                                oderDetailBeanAdpter.notifyDataSetChanged();
                                // Resetting page makes the handler clear the list again on arrival
                                // and restarts the load-more count.
                                page = 1;
                                ORDER_ORDER_LIST(1);
                            }
                        }

                        @Override
                        public void modifyAddress(int addr) {

                        }
                    });
                    listview.setAdapter(oderDetailBeanAdpter);
                    oderDetailBeanAdpter.notifyDataSetChanged();
                } else {
                    // For example, a page-2 response with no orders leaves the page-1 rows visible
                    // and hides the empty view.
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
     * Highest page requested so far, starting at 1; the handler and load-more both read it.
     */
    private int page = 1;
    private LinearLayout oder_null;
    /**
     * Snapshot of arrayList's size taken at load-more time, compared with page times 10.
     */
    private int listSize = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_service_goods, container, false);
        // The request starts before listview and oder_null are found. Its result reaches the UI
        // only through the handler's message queue, which runs after this method returns.
        ORDER_ORDER_LIST(1);
        oder_null = view.findViewById(R.id.oder_null);
        listview = view.findViewById(R.id.listview);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes arrayList directly; no header views are added here, so
                // positions and rows line up.
                OderDetailBean.DataBean.OrderBean orderBean = arrayList.get(position);
                if (orderBean != null) {
                    Intent intent = new Intent(getActivity(), OrderShppingDetailActivity.class);
                    intent.putExtra("ID", orderBean.getId());
                    startActivity(intent);
                }
            }
        });
        refreshLayout = view.findViewById(R.id.refreshLayout);
        initrefresh();
        return view;
    }

    /**
     * The page parameter shadows the field of the same name. Status is always sent as 5, whatever
     * filter the handler applies afterwards. Error and failure callbacks are empty, and a parse
     * exception is swallowed, so on any failure no message is posted and the list stays as it was.
     */
    private void ORDER_ORDER_LIST(int page) {
        RestClient.builder()
                .url("order/order_list")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", page)
                .params("status", "5")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            // The response is parsed before posting, so the handler always sees
                            // the bean for this response, unless another response lands first.
                            detailBean = JSON.parseObject(response, OderDetailBean.class);
                            Message msg = handler.obtainMessage();
                            msg.what = 1;
                            handler.sendMessage(msg);
                        } catch (Exception e) {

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
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The spinner is stopped after 500 ms whether or not the request has finished or
                // succeeded.
                refreshlayout.finishRefresh(500);
                page = 1;
                // The rows are emptied at once, so the list shows nothing until the page-1
                // response arrives.
                arrayList.clear();
                if (oderDetailBeanAdpter != null) {
                    oderDetailBeanAdpter.notifyDataSetChanged();
                }
                ORDER_ORDER_LIST(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // As with refresh, the footer ends after 500 ms regardless of the request.
                refreshlayout.finishLoadMore(500);
                if (arrayList != null) {
                    listSize = arrayList.size();
                }
                // A full page is taken to hold 10 orders, counted after the status filter.
                // Load-more fetches the next page only when every loaded page was full. Any other
                // count shows a no-more-data toast instead.
                if (listSize == page * 10) {
                    // The snapshot is cleared so the next load-more measures afresh.
                    listSize = 0;
                    page++;
                    ORDER_ORDER_LIST(page);
                } else {
                    toastStr("没有更多数据了");
                }
            }
        });
    }
}
