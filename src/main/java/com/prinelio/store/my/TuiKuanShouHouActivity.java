/*
 * Shows a paged list of orders fetched from order/order_list with status 5 and appends each page
 * to mList, which the adapter displays directly. Pull-to-refresh resets to page 1 and clears the
 * list. Load-more asks for the next page only while the last response held exactly 10 orders. A
 * failed or rejected next-page request rolls page back, so the same page is asked for again.
 * Tapping an item or one of its child views opens OrderShppingDetailActivity with that order's id.
 */
package com.prinelio.store.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.adapter.TuiKuanShouHouAdapter;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goodthinggroup.OrderShppingDetailActivity;
import com.prinelio.store.my.order.OderDetailBean;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.util.MyUtills;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款/售后订单列表(order/order_list status 5)，点击进入订单详情
 */
public class TuiKuanShouHouActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    private View nullData;
    private TuiKuanShouHouAdapter mAdapter;
    /**
     * Shared with the adapter by reference, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private List<OderDetailBean.DataBean.OrderBean> mList = new ArrayList<>();
    /**
     * Highest page requested so far; it starts at 1 and is reset to 1 on refresh.
     */
    private int page = 1;
    /**
     * Order count of the latest successful response; it is 0 before any response and when a
     * response has no order list.
     */
    private int lastSize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tui_kuan_shou_hou);
        // Paired with removeActivity in onDestroy.
        ExitApplication.getInstance().addActivity(this);
        TitleLayout titleRl = findViewById(R.id.title_rl);
        ((TextView) titleRl.findViewById(R.id.tv_title)).setText("退款/售后");
        refreshLayout = findViewById(R.id.refreshLayout);
        nullData = findViewById(R.id.null_data);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new TuiKuanShouHouAdapter(R.layout.orderdetail_item, mList, this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> openDetail(position));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> openDetail(position));

        refreshLayout.setOnRefreshListener(refresh -> {
            // The refresh header closes after 500 ms, whenever the request itself finishes.
            refresh.finishRefresh(500);
            page = 1;
            // Cleared before the request, so page 1 results are not appended after the old rows.
            mList.clear();
            mAdapter.notifyDataSetChanged();
            getOrderList(1);
        });
        refreshLayout.setOnLoadMoreListener(refresh -> {
            refresh.finishLoadMore(500);
            // Example: a response of 10 orders lets the next pull ask for page 2. A response of 7
            // orders, or a failed first load that leaves lastSize at 0, shows the no-more toast
            // instead.
            if (lastSize == 10) {
                page++;
                getOrderList(page);
            } else {
                toastStr("没有更多数据了");
            }
        });
        getOrderList(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    private void openDetail(int position) {
        // Returns without opening anything when MyUtills.isFastClick reports true.
        if (MyUtills.isFastClick()) {
            return;
        }
        Intent intent = new Intent(this, OrderShppingDetailActivity.class);
        // Whatever getId returns is turned into text and parsed, so the extra is an int; a
        // non-numeric id would throw NumberFormatException here.
        intent.putExtra("ID", Integer.parseInt(String.valueOf(mList.get(position).getId())));
        startActivity(intent);
    }

    /**
     * The parameter page shadows the field. The callbacks compare the two to tell whether this
     * request is still the newest page.
     */
    private void getOrderList(int page) {
        RestClient.builder()
                .url("order/order_list")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", page)
                .params("status", "5")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            OderDetailBean detailBean = JSON.parseObject(response, OderDetailBean.class);
                            List<OderDetailBean.DataBean.OrderBean> order = detailBean.getData().getOrder();
                            // Recorded before the null check, so a missing or short page stops
                            // further load-more.
                            lastSize = order == null ? 0 : order.size();
                            if (order != null) {
                                mList.addAll(order);
                            }
                            mAdapter.notifyDataSetChanged();
                            // The empty-state view appears only while no page has produced any
                            // orders.
                            nullData.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                        } catch (Exception e) {
                            // Parse errors, including a missing data object, are logged and
                            // dropped; in that case the list and lastSize keep their earlier
                            // values.
                            Logger.d("====退款售后抛出异常---" + e.getMessage());
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Example: load-more raises the field to 3 and the page 3 request fails,
                        // so page goes back to 2 and the next pull asks for 3 again. Page 1 is
                        // never rolled back, and an older request cannot undo a newer one.
                        if (page > 1 && page == TuiKuanShouHouActivity.this.page) {
                            TuiKuanShouHouActivity.this.page--;
                        }
                        toastStr(msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // Same rollback as in onError, but without a toast.
                        if (page > 1 && page == TuiKuanShouHouActivity.this.page) {
                            TuiKuanShouHouActivity.this.page--;
                        }
                    }
                })
                .build()
                .post();
    }
}
