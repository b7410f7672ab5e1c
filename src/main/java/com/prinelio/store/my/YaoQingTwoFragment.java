/*
 * Shows the paged list of type-2 invite records; it works like YaoQingOneFragment but inflates
 * fragment_yao_qing_two and sends type 2. onCreateView binds, resets mList and pullRefreshBean,
 * sets up the adapter and refresh listeners, then loads the current page. Refresh and load-more
 * update pullRefreshBean before calling user_partner_profit, which reads pageIndex. Success with a
 * list, a parse exception, an error and a failure all reach DealRefreshHelper.dealDataToUI, the
 * last three with an empty list.
 */
package com.prinelio.store.my;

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
import com.prinelio.store.adapter.YaoQingOneAdapter;
import com.prinelio.store.bean.YaoQingBean;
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

public class YaoQingTwoFragment extends Basefragment {

    /**
     * Field names and view ids match YaoQingOneFragment, so fragment_yao_qing_two must contain
     * views with these same ids.
     */
    @BindView(R.id.yq_one_rv)
    RecyclerView yqOneRv;
    @BindView(R.id.yq_one_smart)
    SmartRefreshLayout yqOneSmart;

    /**
     * Returned by ButterKnife.bind; onDestroyView unbinds through it.
     */
    private Unbinder unbinder;
    private YaoQingOneAdapter mAdapter;
    private PullRefreshBean pullRefreshBean = new PullRefreshBean();
    /**
     * The same list object goes to mAdapter and to every dealDataToUI call.
     */
    private List<YaoQingBean.DataBean.ListBean> mList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_yao_qing_two, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // This instance lives as long as the activity, so a recreated view must drop old rows and
        // paging before loading again.
        mList.clear();
        pullRefreshBean = new PullRefreshBean();

        setAdapter();

        user_partner_profit();
        return inflate;
    }

    private void setAdapter() {
        // Same adapter class as YaoQingOneFragment, created with the flag 2 instead of 1.
        mAdapter = new YaoQingOneAdapter(R.layout.shouyi_item, mList, getActivity(), 2);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        yqOneRv.setLayoutManager(manager);
        yqOneRv.setAdapter(mAdapter);

        yqOneSmart.setOnRefreshListener(refreshLayout -> {
            // pullRefreshBean is updated before the request, since user_partner_profit reads
            // pageIndex when building it.
            pullRefreshBean.setRefresh(pullRefreshBean, yqOneSmart);

            user_partner_profit();
        });
        yqOneSmart.setOnLoadMoreListener(refreshLayout -> {
            // Load-more follows the same order: setLoardMore, then the request.
            pullRefreshBean.setLoardMore(pullRefreshBean, yqOneSmart);
            user_partner_profit();
        });
    }

    //邀请好友
    private void user_partner_profit() {
        // Posts type 2 with the current page and a loader on getActivity().
        RestClient.builder()
                .url("partner/invite_friend")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("type", 2)
                .params("page", pullRefreshBean.pageIndex)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {

                        Logger.d("====邀请好友Two---" + response);
                        // Any exception from parsing or missing data is fed through as an empty
                        // page, the same as an error.
                        try {
                            List<YaoQingBean.DataBean.ListBean> list = JSON.parseObject(response, YaoQingBean.class).getData().getList();

                            // The parsed page, the accumulated mList and pullRefreshBean all go to
                            // the helper, which merges the page into the list.
                            new DealRefreshHelper<YaoQingBean.DataBean.ListBean>()
                                    .dealDataToUI(yqOneSmart, mAdapter,
                                            null, list, mList, pullRefreshBean);
                        } catch (Exception e) {
                            new DealRefreshHelper<YaoQingBean.DataBean.ListBean>()
                                    .dealDataToUI(yqOneSmart, mAdapter,
                                            null, new ArrayList<>(), mList, pullRefreshBean);
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // An empty list still runs the helper after an error or failure, adding no
                        // rows.
                        new DealRefreshHelper<YaoQingBean.DataBean.ListBean>()
                                .dealDataToUI(yqOneSmart, mAdapter,
                                        null, new ArrayList<>(), mList, pullRefreshBean);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        new DealRefreshHelper<YaoQingBean.DataBean.ListBean>()
                                .dealDataToUI(yqOneSmart, mAdapter,
                                        null, new ArrayList<>(), mList, pullRefreshBean);
                    }
                })
                .build()
                .post();
    }

    @Override
    public void onDestroyView() {
        // Clears the two bound views before super; a second call would make the unbinder throw.
        unbinder.unbind();
        super.onDestroyView();
    }
}
