/*
 * Shows a paged, pull-to-refresh list of orders requested with status 4, and opens a detail screen
 * for a tapped order. onCreateView starts the first request, binds the views and sets up the
 * refresh and load-more listeners. ORDER_ORDER_LIST posts the request; on success it parses the
 * body into detailBean and sends a message carrying the requested page number to the handler. The
 * handler merges the parsed orders into arrayList and rebuilds the adapter. The page field is
 * shared: the listeners advance or reset it, and a failed later page steps it back so that page
 * can be requested again.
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
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class WaitEvaluateGoodsTwoFragment extends Basefragment {


    /**
     * Rows backing the list, shared by the handler, both listeners and the item click; a click
     * position indexes straight into this list.
     */
    private ArrayList<OderDetailBean.DataBean.OrderBean> arrayList = new ArrayList<>();
    private OderDetailBeanAdpter oderDetailBeanAdpter;
    /**
     * Latest parsed response, written in the success callback and read by the handler; a body that
     * fails to parse leaves the previous value, but no message is sent then.
     */
    private OderDetailBean detailBean;
    private LinearLayout oder_null;
    private ListView listview;
    private RefreshLayout refreshLayout;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // A page 1 response replaces the shown rows; a later page is appended to them.
                if (msg.arg1 == 1) {
                    arrayList.clear();
                }
                // Without a parsed response or with no orders, nothing is added and the empty view
                // shows only when no rows are left. Only orders with status 4 are kept, even
                // though the request already asks for status 4.
                if (detailBean!=null&&detailBean.getData()!=null&&detailBean.getData().getOrder() != null && detailBean.getData().getOrder().size() > 0) {
                    for (int i = 0; i < detailBean.getData().getOrder().size(); i++) {
                        OderDetailBean.DataBean.OrderBean orderBean = detailBean.getData().getOrder().get(i);
                        if (orderBean.getStatus()==4) {
                            arrayList.add(orderBean);
                        }
                    }
                    if (arrayList!=null&&arrayList.size()>0){
                        oder_null.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                    }else {
                        oder_null.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                    }
                    // A new adapter is built over the same arrayList on every response with
                    // orders; when it reports id 1 through push, the rows are cleared and page 1
                    // is fetched again.
                    oderDetailBeanAdpter = new OderDetailBeanAdpter(getActivity(), R.layout.orderdetail_item, arrayList, new Ioderpush() {
                        @Override
                        public void modifyAddress(int id) {
                        }

                        @Override
                        public void push(int id) {
                            if (id == 1) {
                                arrayList.clear();
                                oderDetailBeanAdpter.notifyDataSetChanged();
                                page = 1;
                                ORDER_ORDER_LIST(1);
                            }
                        }


                        @Override
                        public void pay(int id, int pay_way, int type) {
                        }
                    });
                    listview.setAdapter(oderDetailBeanAdpter);
                    oderDetailBeanAdpter.notifyDataSetChanged();
                } else {
                    // Reached when a response has no orders, e.g. page 3 comes back empty: rows
                    // from pages 1 and 2 stay visible and only the visibility is updated.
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
     * Last requested page, starting at 1; load-more increments it, refresh and push reset it, and
     * errors on later pages step it back.
     */
    private int page = 1;
    /**
     * Working value for the load-more check only; it holds the row count at the moment of the last
     * load-more.
     */
    private int listSize = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_evaluate_goods_two, container, false);
        // The first request starts before the views are looked up; the handler reads oder_null and
        // listview when the response message is handled.
        ORDER_ORDER_LIST(1);
        oder_null = view.findViewById(R.id.oder_null);
        listview = view.findViewById(R.id.listview);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        initrefresh();
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OderDetailBean.DataBean.OrderBean orderBean = arrayList.get(position);
                if (orderBean!=null){
                    Intent intent = new Intent(getActivity(), OrderShppingDetailActivity.class);
                    intent.putExtra("ID", orderBean.getId());
                    startActivity(intent);
                }

            }
        });
        return view;
    }

    /**
     * The parameter shadows the page field, so the callbacks below see the page this request was
     * made for, even if the field changes in the meantime.
     */
    private void ORDER_ORDER_LIST(final int page) {
        /*
         * 订单列表
         * 参数：token page status
         */
        RestClient.builder()
                .url("order/group_order_list")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", page)
                .params("status", "4")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====待评价---" + response);
                        // If parsing throws, the exception is swallowed and no message is sent, so
                        // the list stays as it was.
                        try {
                            detailBean = JSON.parseObject(response, OderDetailBean.class);
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            // Passing the page lets the handler clear the rows for page 1 and
                            // append for later pages.
                            message.arg1 = page;
                            handler.sendMessage(message);

                        } catch (Exception e) {

                        }
                        return response;
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                // Rolls the field back so the next load-more retries the same page, e.g. load-more
                // set page to 3, the request failed, page becomes 2, and the next load-more asks
                // for 3 again. Page 1 is never rolled back.
                if (page > 1) {
                    WaitEvaluateGoodsTwoFragment.this.page = page - 1;
                }
                toastStr("加载失败");
            }
        })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // Same rollback as on error, for a request that got no response.
                        if (page > 1) {
                            WaitEvaluateGoodsTwoFragment.this.page = page - 1;
                        }
                        toastStr("加载失败");
                    }
                })

                .build()
                .post();

    }

    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh indicator closes after a fixed delay, whether or not the request has
                // finished.
                refreshlayout.finishRefresh(500);
                page = 1;
                // Rows are cleared at once, so the list is empty until the page 1 response
                // arrives.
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
                refreshlayout.finishLoadMore(500);
                if (arrayList != null)
                    listSize = arrayList.size();
                // A full page is taken to be 10 rows, and every loaded page must be full. The count
                // is of the filtered status-4 rows, so a page with fewer matching orders stops
                // paging.
                if (listSize == page * 10) {
                    // Reset so a stale count is never reused.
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
