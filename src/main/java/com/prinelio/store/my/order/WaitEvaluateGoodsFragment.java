/*
 * Shows the paged list of orders with status "4" from order/order_list and opens an order's detail
 * screen on tap. ORDER_ORDER_LIST posts a request, the success callback stores the parsed response
 * in detailBean and posts message 1, and the handler copies the matching orders into arrayList and
 * rebinds a new adapter. Refresh and load-more drive the shared page field, and load-more compares
 * it with the list size to decide whether another page exists.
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

/**
 * 待评价
 */
public class WaitEvaluateGoodsFragment extends Basefragment {

    /**
     * Backing list for the adapter; item clicks read it by position.
     */
    private ArrayList<OderDetailBean.DataBean.OrderBean> arrayList = new ArrayList<>();
    private LinearLayout oder_null;
    private ListView listview;
    private OderDetailBeanAdpter oderDetailBeanAdpter;
    private RefreshLayout refreshLayout;
    /**
     * Latest parsed response, handed from the success callback to the handler.
     */
    private OderDetailBean detailBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_wait_evaluate_goods, container, false);

        ORDER_ORDER_LIST(1);

        oder_null = view.findViewById(R.id.oder_null);
        listview = view.findViewById(R.id.listview);
        refreshLayout = view.findViewById(R.id.refreshLayout);

        initrefresh();

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position must match arrayList, since the adapter is built over that same
                // list.
                OderDetailBean.DataBean.OrderBean orderBean = arrayList.get(position);
                if (orderBean != null) {
                    Intent intent = new Intent(getActivity(), OrderShppingDetailActivity.class);
                    intent.putExtra("ID", orderBean.getId());
                    startActivity(intent);
                }
            }
        });

        return view;
    }


    /**
     * Requests one page of status "4" orders. A page 1 response replaces the list contents, and
     * later pages are appended.
     */
    private void ORDER_ORDER_LIST(int page) {

        RestClient.builder()
                .url("order/order_list")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", page)
                .params("status", "4")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====待评价---" + response);
                        try {
                            // If parsing throws, the exception is swallowed and no message is
                            // posted, so the list keeps its current rows.
                            detailBean = JSON.parseObject(response, OderDetailBean.class);

                            Message message = handler.obtainMessage();
                            message.what = 1;
                            // arg1 tells the handler which page this response was for.
                            message.arg1 = page;
                            handler.sendMessage(message);

                        } catch (Exception e) {
                        }
                        return response;
                    }
                }).error(new IError() {
            // page is not rolled back on error or failure; after a failed page 2 the list still
            // holds 10 orders against the expected 20, so load-more reports no more data until a
            // refresh resets page.
            @Override
            public void onError(int code, String msg) {
                toastStr(msg);
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                toastStr("网络异常，请稍后重试");
            }
        }).build().post();
    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1:
                    // Only a page 1 response wipes the list; later pages are appended.
                    if (msg.arg1 == 1) {
                        arrayList.clear();
                    }
                    if (detailBean != null && detailBean.getData() != null) {
                        if (detailBean.getData().getOrder() != null) {

                            for (int i = 0; i < detailBean.getData().getOrder().size(); i++) {
                                OderDetailBean.DataBean.OrderBean orderBean = detailBean.getData().getOrder().get(i);
                                // Orders are filtered again by status 4 here, so a page can add
                                // fewer rows than the server sent; for example 10 returned orders
                                // with one of another status leave 9 rows, and load-more then sees
                                // 9, not 10, and stops.
                                if (orderBean.getStatus() == 4) {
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

                            // A fresh adapter is created on every response over the same
                            // arrayList.
                            oderDetailBeanAdpter = new OderDetailBeanAdpter(getActivity(), R.layout.orderdetail_item, arrayList, new Ioderpush() {
                                @Override
                                public void push(int num) {
                                    // Reloads page 1 after clearing the list; page keeps its
                                    // current value.
                                    if (num == 1) {
                                        arrayList.clear();
                                        oderDetailBeanAdpter.notifyDataSetChanged();
                                        ORDER_ORDER_LIST(1);
                                    }
                                }

                                // pay and modifyAddress do nothing on this screen.
                                @Override
                                public void pay(int id, int pay_way, int type) {

                                }

                                @Override
                                public void modifyAddress(int orderId) {

                                }
                            });

                            listview.setAdapter(oderDetailBeanAdpter);
                            oderDetailBeanAdpter.notifyDataSetChanged();

                        }

                    }

                    break;
            }
        }
    };


    /**
     * Last requested page, starting at 1; refresh resets it and load-more raises it.
     */
    private int page = 1;
    private int listSize = 0;

    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(500);
                page = 1;
                // The list is cleared before the request, so its rows are gone even if the reload
                // fails.
                arrayList.clear();
                if (oderDetailBeanAdpter != null) {
                    oderDetailBeanAdpter.notifyDataSetChanged();
                }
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
                // Ten orders make a full page: with page 1 and 10 rows page 2 is requested, while
                // 8 rows show the no-more-data toast.
                if (listSize == page * 10) {
                    listSize = 0;
                    page = page + 1;
                    ORDER_ORDER_LIST(page);
                } else {
                    toastStr("没有更多数据了");
                }
            }
        });
    }


}
