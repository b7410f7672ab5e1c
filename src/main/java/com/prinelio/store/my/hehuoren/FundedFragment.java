/*
 * Lists records from API.USER_USER_TEAM_LEADER_FRIEND in a RecyclerView inside a
 * SmartRefreshLayout, with pull-to-refresh and load-more. Page state lives in pullRefreshBean.
 * Each gesture first updates it through setRefresh or setLoardMore, and then getData sends its
 * pageIndex. Every response path, whether success, parse error, error or failure, passes a list to
 * DealRefreshHelper.dealDataToUI together with the layout, adapter, mDataList and pullRefreshBean.
 * Every outcome therefore reaches the UI through that one helper call.
 */
package com.prinelio.store.my.hehuoren;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.Basefragment;
import com.prinelio.store.R;
import com.prinelio.store.adapter.TeamPeopleNumberAdapter;
import com.prinelio.store.bean.TeamPeopleNumberBean;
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

public class FundedFragment extends Basefragment {

    /**
     * Returned by ButterKnife.bind. Its unbind sets both bound view fields to null, so code that
     * runs after onDestroy sees null views.
     */
    private Unbinder unbinder;
    /**
     * Package-private rather than private because the binding class in this package assigns it
     * directly.
     */
    @BindView(R.id.funded_recycler)
    RecyclerView fundedRecycler;
    @BindView(R.id.funded_smart)
    SmartRefreshLayout fundedSmart;
    private PullRefreshBean pullRefreshBean = new PullRefreshBean();
    /**
     * Passed to the adapter by reference, and handed to the helper on every response.
     */
    private List<TeamPeopleNumberBean.DataBean.ListBean> mDataList = new ArrayList<>();

    private TeamPeopleNumberAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_funded, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Gives each created view a fresh page state, replacing the one from the field
        // initializer.
        pullRefreshBean = new PullRefreshBean();
        // setAdapter must run before getData, because the response handlers use mAdapter and the
        // refresh layout set up there.
        setAdapter();
        getData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    private void setAdapter() {
        mAdapter = new TeamPeopleNumberAdapter(mDataList, getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        fundedRecycler.setLayoutManager(layoutManager);
        fundedRecycler.setAdapter(mAdapter);
        fundedSmart.setOnRefreshListener(refreshLayout -> {
            // Page state is updated before getData, so the request reads the pageIndex these calls
            // leave.
            pullRefreshBean.setRefresh(pullRefreshBean, fundedSmart);
            getData();
        });
        fundedSmart.setOnLoadMoreListener(refreshLayout -> {
            pullRefreshBean.setLoardMore(pullRefreshBean, fundedSmart);
            getData();
        });
    }

    private void getData() {
        // Sends token, type 1 and the current pageIndex. No loader is set on this builder.
        RestClient.builder()
                .url(API.USER_USER_TEAM_LEADER_FRIEND)
                .params("token", API.TOKEN)
                .params("type", 1)
                .params("page", pullRefreshBean.pageIndex)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====已垫资----" + response);
                        try {
                            TeamPeopleNumberBean teamPeopleNumberBean = JSON.parseObject(response, TeamPeopleNumberBean.class);
                            List<TeamPeopleNumberBean.DataBean.ListBean> listBeans = teamPeopleNumberBean.getData().getList();
                            DealRefreshHelper<TeamPeopleNumberBean.DataBean.ListBean> helper = new DealRefreshHelper<>();
                            // The third argument is null at every call in this class.
                            helper.dealDataToUI(fundedSmart, mAdapter, null, listBeans, mDataList, pullRefreshBean);
                        } catch (Exception e) {
                            // A parse failure is handled as an empty page, as an error is; the
                            // bound views are null once onDestroy has unbound them.
                            e.printStackTrace();
                            if (fundedSmart != null) {
                                new DealRefreshHelper<TeamPeopleNumberBean.DataBean.ListBean>().dealDataToUI(fundedSmart, mAdapter, null, new ArrayList<>(), mDataList, pullRefreshBean);
                            }
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        DealRefreshHelper<TeamPeopleNumberBean.DataBean.ListBean> helper = new DealRefreshHelper<>();
                        // An error is handled as an empty page, so the helper still runs for the
                        // refresh layout. Failure does the same.
                        helper.dealDataToUI(fundedSmart, mAdapter, null, new ArrayList<>(), mDataList, pullRefreshBean);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if (fundedSmart != null) {
                            new DealRefreshHelper<TeamPeopleNumberBean.DataBean.ListBean>().dealDataToUI(fundedSmart, mAdapter, null, new ArrayList<>(), mDataList, pullRefreshBean);
                        }
                    }
                })
                .build()
                .post();
    }

}
