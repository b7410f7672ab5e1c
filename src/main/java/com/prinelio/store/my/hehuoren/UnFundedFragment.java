/*
 * Shows a paged, pull-to-refresh list of team members fetched with type 2. onCreateView binds the
 * views, wires the adapter and refresh listeners, then requests the first page; each pull or
 * load-more gesture updates pullRefreshBean and requests again. Every reply, including failures,
 * goes to DealRefreshHelper together with the shared mDataList, the adapter and the refresh
 * layout, so that helper decides how the list and the layout's refresh state change.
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

public class UnFundedFragment extends Basefragment {
    @BindView(R.id.unfunded_recycler)
    RecyclerView unfundedRecycler;
    @BindView(R.id.unfunded_smart)
    SmartRefreshLayout unfundedSmart;
    /**
     * Kept so onDestroy can clear the bound views.
     */
    private Unbinder unbinder;

    private TeamPeopleNumberAdapter mAdapter;
    /**
     * Supplies the page index sent with each request, and is passed to the listeners' setRefresh
     * and setLoardMore calls and to DealRefreshHelper.
     */
    private PullRefreshBean pullRefreshBean = new PullRefreshBean();
    /**
     * The same list object is given to the adapter and to DealRefreshHelper, so whatever the
     * helper puts into it is what the adapter shows.
     */
    private List<TeamPeopleNumberBean.DataBean.ListBean> mDataList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_un_funded, container, false);
        unbinder = ButterKnife.bind(this, view);
        // setAdapter must run before getData, since every reply handler uses mAdapter and
        // unfundedSmart.
        setAdapter();
        getData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the bound fields are null; the success catch and the failure handler test
        // unfundedSmart for that case before touching the list.
        unbinder.unbind();
    }

    private void setAdapter() {
        mAdapter = new TeamPeopleNumberAdapter(mDataList, getActivity());
        LinearLayoutManager mManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        unfundedRecycler.setLayoutManager(mManager);
        unfundedRecycler.setAdapter(mAdapter);

        // Each listener updates pullRefreshBean first, so the page value read by getData matches
        // the gesture that fired.
        unfundedSmart.setOnRefreshListener(refreshLayout -> {
            pullRefreshBean.setRefresh(pullRefreshBean, unfundedSmart);
            getData();
        });

        unfundedSmart.setOnLoadMoreListener(refreshLayout -> {
            pullRefreshBean.setLoardMore(pullRefreshBean, unfundedSmart);
            getData();
        });
    }

    /**
     * Posts one page request. On success the parsed list goes to DealRefreshHelper, which updates
     * mDataList, the adapter and the refresh layout. A server error, an unreadable reply or a
     * network failure goes to the same helper as an empty page.
     */
    private void getData() {

        // Sends the token, type 2 and pullRefreshBean's current page index, with no loader
        // attached.
        RestClient builder = RestClient.builder()
                .url(API.USER_USER_TEAM_LEADER_FRIEND)
                .params("token", API.TOKEN)
                .params("type", 2)
                .params("page", pullRefreshBean.pageIndex)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        // Logs the raw reply before parsing, so it is recorded even when parsing
                        // fails.
                        Logger.d("====未垫资----" + response);
                        try {
                            TeamPeopleNumberBean mBean = JSON.parseObject(response, TeamPeopleNumberBean.class);
                            // A missing data or list object throws here and ends in the catch
                            // below, which hands an empty page to the same helper.
                            List<TeamPeopleNumberBean.DataBean.ListBean> listBeans = mBean.getData().getList();

                            DealRefreshHelper<TeamPeopleNumberBean.DataBean.ListBean> dealRefreshHelper = new DealRefreshHelper<>();
                            dealRefreshHelper.dealDataToUI(unfundedSmart, mAdapter, null, listBeans, mDataList, pullRefreshBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The bound views are null once onDestroy has unbound them.
                            if (unfundedSmart != null) {
                                DealRefreshHelper<TeamPeopleNumberBean.DataBean.ListBean> dealRefreshHelper = new DealRefreshHelper<>();
                                dealRefreshHelper.dealDataToUI(unfundedSmart, mAdapter, null, new ArrayList<>(), mDataList, pullRefreshBean);
                            }
                        }

                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        DealRefreshHelper<TeamPeopleNumberBean.DataBean.ListBean> dealRefreshHelper = new DealRefreshHelper<>();
                        dealRefreshHelper.dealDataToUI(unfundedSmart, mAdapter, null, new ArrayList<>(), mDataList, pullRefreshBean);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if (unfundedSmart != null) {
                            DealRefreshHelper<TeamPeopleNumberBean.DataBean.ListBean> dealRefreshHelper = new DealRefreshHelper<>();
                            dealRefreshHelper.dealDataToUI(unfundedSmart, mAdapter, null, new ArrayList<>(), mDataList, pullRefreshBean);
                        }
                    }
                })
                .build();
        builder.post();

    }

}
