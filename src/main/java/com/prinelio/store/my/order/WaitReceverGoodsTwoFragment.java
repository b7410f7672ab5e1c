/*
 * Shows group orders with status 3 from order/group_order_list in a ListView with pull-to-refresh
 * and paging, keeping every returned order without filtering. ORDER_ORDER_LIST posts a request for
 * one page. On success it stores the parsed body in detailBean and sends handler a message whose
 * arg1 is the page. The handler resets the list on page 1, appends the orders, switches the empty
 * view and sets a fresh OderDetailBeanTwoAdpter. On an error or a failure, a page above 1 steps
 * the page field back by one and a toast is shown. Refresh restarts at page 1, load-more moves on
 * only when the list length equals page times 10, and tapping an item opens
 * OrderShppingDetailActivity with that order's id.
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

public class WaitReceverGoodsTwoFragment extends Basefragment {
    /**
     * Shared by each adapter built in the handler, the click listener and both refresh listeners;
     * ListView positions index straight into it.
     */
    private ArrayList<OderDetailBean.DataBean.OrderBean> arrayList = new ArrayList<>();
    private ListView listview;
    private LinearLayout oder_null;
    private OderDetailBeanTwoAdpter oderDetailBeanAdpter;
    private RefreshLayout refreshLayout;
    /**
     * Holds the last parsed response between the success callback and the handler; the message
     * itself carries only the page number.
     */
    private OderDetailBean detailBean;
    /**
     * Bound to the looper of the thread that constructs the fragment, so view updates run there
     * rather than on the thread of the network callback.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                // A page 1 response replaces the whole list; a later page is appended to it.
                if (msg.arg1==1){
                    arrayList.clear();
                }
                // An empty or missing order list adds nothing; the visibility and the current
                // adapter are refreshed from the list as it is.
                if (detailBean!=null&&detailBean.getData()!=null&&detailBean.getData().getOrder()!=null&&detailBean.getData().getOrder().size()>0){
                    for (int i=0;i<detailBean.getData().getOrder().size();i++){
                        OderDetailBean.DataBean.OrderBean bean = detailBean.getData().getOrder().get(i);
                        // Every returned order is appended without a status check, so a full page
                        // of 10 keeps the row count equal to page * 10 and load-more can continue.
                        arrayList.add(bean);
                    }
                    if (arrayList!=null&&arrayList.size()>0){
                        oder_null.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                    }else {
                        oder_null.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                    }
                    // Rebuilt over the same arrayList on each non-empty response; push with type 1
                    // empties the list and reloads page 1, while other push types and the address
                    // and pay callbacks do nothing.
                    oderDetailBeanAdpter = new OderDetailBeanTwoAdpter(getActivity(), R.layout.orderdetail_item, arrayList, new Ioderpush() {
                        @Override
                        public void push(int type) {
                            if (type==1){
                                arrayList.clear();
                                oderDetailBeanAdpter.notifyDataSetChanged();
                                page=1;
                                ORDER_ORDER_LIST(1);
                            }
                        }

                        @Override
                        public void modifyAddress(int id) {

                        }

                        @Override
                        public void pay(int id, int pay_way, int type) {

                        }
                    });
                    listview.setAdapter(oderDetailBeanAdpter);
                    oderDetailBeanAdpter.notifyDataSetChanged();
                }else {
                    oder_null.setVisibility(arrayList.size()>0 ? View.GONE : View.VISIBLE);
                    listview.setVisibility(arrayList.size()>0 ? View.VISIBLE : View.GONE);
                    if (oderDetailBeanAdpter!=null){
                        oderDetailBeanAdpter.notifyDataSetChanged();
                    }
                }
            }
        }
    };

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_recever_goods_two, container, false);
        // The first request starts before the views are found; its rows reach them only through
        // the handler.
        ORDER_ORDER_LIST(1);
        listview = view.findViewById(R.id.listview);
        oder_null = view.findViewById(R.id.oder_null);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        initrefresh();
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes arrayList directly because the adapter wraps that same list.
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
    //订单列表
    private void ORDER_ORDER_LIST(final int page) {
        // Sends the token, the page and status 3; page is final so the success callback can put it
        // into arg1 and the error paths can use it to step back.
        RestClient.builder()
                .url("order/group_order_list")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page",page)
                .params("status","3")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====拼团成功---"+response);
                        // If parsing throws, the exception is swallowed and no message is sent,
                        // leaving the list unchanged.
                        try {
                            detailBean = JSON.parseObject(response, OderDetailBean.class);
                            Message message = handler.obtainMessage();
                            message.what=1;
                            message.arg1=page;
                            handler.sendMessage(message);
                        }catch (Exception e){

                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // The parameter page shadows the field, so the field is named explicitly.
                        // Load-more has already raised the field; stepping back, for example from
                        // 3 to 2, keeps page * 10 equal to the 20 rows held, so the next load-more
                        // asks for page 3 again. A failed page 1 leaves the field at 1.
                        if (page > 1) {
                            WaitReceverGoodsTwoFragment.this.page = page - 1;
                        }
                        toastStr("加载失败");
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // Same step back as the error path, for a request that got no response.
                        if (page > 1) {
                            WaitReceverGoodsTwoFragment.this.page = page - 1;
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
                // The header closes after 500 ms whether or not the response has arrived.
                refreshlayout.finishRefresh(500);
                page=1;
                // Clearing now empties the list at once; the page 1 response clears it again
                // before appending.
                arrayList.clear();
                if (oderDetailBeanAdpter!=null){
                    oderDetailBeanAdpter.notifyDataSetChanged();
                }
                ORDER_ORDER_LIST(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);
                if(arrayList!=null) {
                    listSize = arrayList.size();
                }
                // Paging continues only when every loaded page has 10 rows. Any other count, such
                // as 4, shows the no-more-data toast and stays on the current page.
                if( listSize == page * 10){
                    listSize =0;
                    page ++;
                    ORDER_ORDER_LIST(page);
                }else {
                    toastStr("没有更多数据了");
                }
            }
        });
    }
    /**
     * page is the last page requested and is shared by the request, the step back on failure and
     * the 10-row check; listSize is the row count read at the last load-more.
     */
    private int page = 1;
    private int listSize = 0;
}
