/*
 * Shows a paged list of records in a vertical RecyclerView and fetches each page with a POST
 * request. onCreateView inflates the layout, binds the views, builds the adapter over mDataList
 * and loads the current page through getData. onRefresh and onLoadMore first let pullRefreshBean
 * update its paging state, then call getData, which reads the page parameter from
 * pullRefreshBean.pageIndex at that moment. Each outcome (success, error response or network
 * failure) ends in DealRefreshHelper.dealDataToUI with the same adapter, shared list and paging
 * state; only the new list differs.
 */
package com.prinelio.store.integral;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.Basefragment;
import com.prinelio.store.R;
import com.prinelio.store.adapter.JiFenJiLuAdapter;
import com.prinelio.store.bean.JiFenJiLuBean;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.util.DealRefreshHelper;
import com.prinelio.store.util.PullRefreshBean;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class JiFenJiLuFragment extends Basefragment {


    /**
     * Backing list; the same object is handed to the adapter at construction and to
     * DealRefreshHelper on every response.
     */
    private List<JiFenJiLuBean.DataBean.ListBean> mDataList = new ArrayList<>();
    private JiFenJiLuAdapter mAdapter;
    /**
     * Paging state; its pageIndex is sent as the page parameter, and onRefresh and onLoadMore
     * adjust it before each request.
     */
    private PullRefreshBean pullRefreshBean = new PullRefreshBean();
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    @BindView(R.id.ji_fen_recycler)
    RecyclerView jiFenRecycler;
    /**
     * Set only by setRefersh; it is null at the first load unless the host called setRefersh
     * before onCreateView ran.
     */
    private SmartRefreshLayout smart;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ji_fen_ji_lu, container, false);
        unbinder = ButterKnife.bind(this, view);
        setAdapter();
        getData(smart);
        return view;
    }

    /**
     * Called after bind, so jiFenRecycler is already set; getActivity supplies the context for the
     * adapter, the layout manager and the divider, which draws the shape_hui_line drawable between
     * items.
     */
    private void setAdapter() {
        mAdapter = new JiFenJiLuAdapter(mDataList, getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), RecyclerView.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_hui_line);
        itemDecoration.setDrawable(drawable);
        jiFenRecycler.addItemDecoration(itemDecoration);
        jiFenRecycler.setLayoutManager(manager);
        jiFenRecycler.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound jiFenRecycler field after the superclass tears down the view; mAdapter
        // and mDataList are kept.
        unbinder.unbind();
    }

    /**
     * refresh is the layout passed to DealRefreshHelper with the result; callers pass the one
     * whose gesture started the request.
     */
    private void getData(SmartRefreshLayout refresh) {
        RestClient.builder()
                .url(API.SCORE_PROFIT_SCORE)
                .params("token", API.TOKEN)
                .params("page", pullRefreshBean.pageIndex)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====积分记录----" + response);
                        // A parse failure, or missing data or list, is printed and then handled
                        // like an error response, with an empty list.
                        try {
                            JiFenJiLuBean bean = JSON.parseObject(response, JiFenJiLuBean.class);
                            List<JiFenJiLuBean.DataBean.ListBean> list = bean.getData().getList();
                            DealRefreshHelper<JiFenJiLuBean.DataBean.ListBean> helper = new DealRefreshHelper<>();
                            helper.dealDataToUI(refresh, mAdapter, null, list, mDataList, pullRefreshBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            DealRefreshHelper<JiFenJiLuBean.DataBean.ListBean> helper = new DealRefreshHelper<>();
                            helper.dealDataToUI(refresh, mAdapter, null, new ArrayList<>(), mDataList, pullRefreshBean);
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {
                        // The error code and message are not used; the result is the same
                        // empty-list update as a failed parse.
                        DealRefreshHelper<JiFenJiLuBean.DataBean.ListBean> helper = new DealRefreshHelper<>();
                        helper.dealDataToUI(refresh, mAdapter, null, new ArrayList<>(), mDataList, pullRefreshBean);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        DealRefreshHelper<JiFenJiLuBean.DataBean.ListBean> helper = new DealRefreshHelper<>();
                        helper.dealDataToUI(refresh, mAdapter, null, new ArrayList<>(), mDataList, pullRefreshBean);
                    }
                })
                .build()
                .post();
    }

    /**
     * Stores the layout used by the initial load in onCreateView; later refreshes pass their own
     * layout instead.
     */
    public void setRefersh(SmartRefreshLayout smart) {
        this.smart = smart;
    }

    //刷新
    public void onRefresh(final SmartRefreshLayout refreshLayout) {
        pullRefreshBean.setRefresh(pullRefreshBean, refreshLayout);
        getData(refreshLayout);
    }

    //加载更多
    public void onLoadMore(final SmartRefreshLayout refreshLayout) {
        pullRefreshBean.setLoardMore(pullRefreshBean, refreshLayout);
        getData(refreshLayout);
    }
}
