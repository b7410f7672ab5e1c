/*
 * Shows one status-filtered, paged list of team orders in a fragment, with pull-to-refresh and
 * load-more. newInstance stores the status in the arguments, and onCreateView binds the views,
 * reads the status into mType, builds the list and sends the first request. Each refresh or
 * load-more first lets PullRefreshBean adjust pageIndex and then calls getData, which posts token,
 * page and status to user/task_user_team_leader. A 200 response, or an error treated as an empty
 * page, goes to DealRefreshHelper together with the views, the shared mDataList and the paging
 * bean. Other outcomes stop the spinner through finishLoading.
 */
package com.prinelio.store.my.hehuoren;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.Basefragment;
import com.prinelio.store.R;
import com.prinelio.store.comm.loader.LoaderStyle;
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

public class HeHuoRenOrderFragment extends Basefragment {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so onDestroyView
     * relies on onCreateView having run first.
     */
    private Unbinder unbinder;
    private PullRefreshBean mPullRefreshBean = new PullRefreshBean();
    /**
     * The adapter gets this same list by reference. It is a field that onCreateView does not
     * clear, so its rows outlast a rebuilt view while mPullRefreshBean is replaced.
     */
    private List<HeHuoRenOrderBean.DataBean.OrderBean> mDataList = new ArrayList<>();

    @BindView(R.id.beijing_one)
    ImageView beijingOne;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.hhr_recyc)
    RecyclerView hhrRecyc;
    @BindView(R.id.hhr_smart)
    SmartRefreshLayout hhrSmart;

    private HeHuoRenOrderAdapter mAdapter;
    private String mType;

    /**
     * The status given here becomes the status parameter of every request. onCreateView reads it
     * back under the same "type" key, so the two keys must match.
     */
    public static HeHuoRenOrderFragment newInstance(String type) {
        HeHuoRenOrderFragment fragment = new HeHuoRenOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_he_huo_ren_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        // getArguments() is null for a fragment made without newInstance, and this line would then
        // throw.
        mType = getArguments().getString("type");
        // The fragment outlives its view in the pager, so paging starts again at page one.
        mPullRefreshBean = new PullRefreshBean();
        // setRecycler must run before getData, because the response callback hands mAdapter to the
        // helper.
        setRecycler();
        getData();
        return view;
    }

    private void setRecycler() {
        mAdapter = new HeHuoRenOrderAdapter(mDataList, getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        hhrRecyc.setLayoutManager(manager);
        hhrRecyc.setAdapter(mAdapter);
        hhrSmart.setOnRefreshListener(refreshLayout -> {
            // The bean is adjusted before getData, so the request sends the updated pageIndex.
            mPullRefreshBean.setRefresh(mPullRefreshBean, hhrSmart);
            getData();
        });
        hhrSmart.setOnLoadMoreListener(refreshLayout -> {
            mPullRefreshBean.setLoardMore(mPullRefreshBean, hhrSmart);
            getData();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this hhrSmart is null. finishLoading checks for that when a response arrives after
        // the view is gone.
        unbinder.unbind();
    }

    private void getData() {
        RestClient.builder()
                .url("user/task_user_team_leader")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", mPullRefreshBean.pageIndex)
                .params("status", mType)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====团队列表----" + response);
                        // Parse errors are caught and printed, including a response with no
                        // data object, so the list stays as it was.
                        try {
                            HeHuoRenOrderBean bean = JSON.parseObject(response, HeHuoRenOrderBean.class);
                            // Only error_cord 200 changes the list. Any other code leaves it
                            // untouched here and shows the server's msg.
                            if (bean.getError_cord() == 200) {
                                List<HeHuoRenOrderBean.DataBean.OrderBean> order = bean.getData().getOrder();
                                // finishLoading is not called on this path, so the helper is left
                                // to settle hhrSmart and the paging state.
                                new DealRefreshHelper<HeHuoRenOrderBean.DataBean.OrderBean>()
                                        .dealDataToUI(hhrSmart, mAdapter, noData, order, mDataList, mPullRefreshBean);
                            } else {
                                toastStr(bean.getMsg());
                                finishLoading();
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                            finishLoading();
                        }
                        // The raw response is returned unchanged whatever the outcome.
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // A server error is handed on as an empty page instead of being rolled
                        // back with finishLoading. The helper then decides what the list and the
                        // no-data view show.
                        new DealRefreshHelper<HeHuoRenOrderBean.DataBean.OrderBean>()
                                .dealDataToUI(hhrSmart, mAdapter, noData, new ArrayList<>(), mDataList, mPullRefreshBean);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // A network failure brings no page, so the spinner stops and the page step
                        // of a load-more is undone.
                        finishLoading();
                    }
                })
                .build()
                .post();
    }

    /**
     * Ends the refresh or load-more that did not get a page; a load-more's page step is undone so
     * the next pull asks for the same page again.
     */
    private void finishLoading() {
        // For example, a load-more that moved from page 2 to 3 and then failed sets pageIndex back
        // to 2. A value of 1 is never lowered.
        if (mPullRefreshBean.pageIndex > 1) {
            mPullRefreshBean.pageIndex--;
        }
        if (hhrSmart != null) {
            // Both are called because this method cannot tell which gesture started the request.
            hhrSmart.finishRefresh();
            hhrSmart.finishLoadMore();
        }
    }
}
