/*
 * Shows a banner and a two-column, pull-to-refresh product grid fetched page by page from the
 * server. onCreateView binds the views, styles the status bar, builds the banner and grid,
 * requests the first page and then wires refresh and load-more. Each request reads the page index
 * from pullRefreshBean. Every outcome, whether success, server error or network failure, goes
 * through DealRefreshHelper with the shared mList and adapter, so the refresh layout is settled
 * even when nothing loads. Tapping an item opens its detail screen by id, and tapping the search
 * row opens the search screen.
 */
package com.prinelio.store.pintuan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.Basefragment;
import com.prinelio.store.R;
import com.prinelio.store.SearchActivity;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.pintuan.PinTuanBannerAdapter;
import com.prinelio.store.pintuan.PinTuanDetailsActivity;
import com.prinelio.store.pintuan.PinTuanHomeAdapter;
import com.prinelio.store.pintuan.PinTuanHomeBean;
import com.prinelio.store.pintuan.PinTuanNetViewHolder;
import com.prinelio.store.util.DealRefreshHelper;
import com.prinelio.store.util.PullRefreshBean;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class HomePinTuanFragment extends Basefragment {
    @BindView(R.id.sousuo)
    LinearLayout sousuo;
    @BindView(R.id.join_ground_banner)
    BannerViewPager joinGroundBanner;
    @BindView(R.id.join_ground_top_banner)
    ConstraintLayout joinGroundTopBanner;
    @BindView(R.id.join_ground_recycler)
    RecyclerView joinGroundRecycler;
    @BindView(R.id.join_ground_smart)
    SmartRefreshLayout joinGroundSmart;
    @BindView(R.id.one)
    TextView one;
    private Unbinder unbinder;
    private PinTuanHomeAdapter mAdapter;
    /**
     * Paging state shared by the refresh listeners and getData; its pageIndex is sent as the page
     * parameter.
     */
    private PullRefreshBean pullRefreshBean = new PullRefreshBean();
    /**
     * The same list instance is handed to the adapter and to DealRefreshHelper on every response.
     */
    private List<PinTuanHomeBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Same view as joinGroundBanner, looked up again with its adapter's generic types so
     * refreshData accepts advert lists.
     */
    private BannerViewPager<PinTuanHomeBean.DataBean.AdvertBean, PinTuanNetViewHolder> mViewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home_pin_tuan, container, false);
        unbinder = ButterKnife.bind(this, v);

        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .titleBar(one)
                .init();

        // Banner and adapter are created before the first request, since its callback uses both
        // mViewPager and mAdapter.
        setBanner(v);
        setRecycler();
        getData(0);
        setRefresh();

        sousuo.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("type", 5));
        });

        return v;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again after being hidden, the status bar styling is
        // reapplied, since a screen shown in between may have changed it.
        if (!hidden) {
            ImmersionBar.with(this)
                    .init();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields set by HomePinTuanFragment_ViewBinding; a second call would
        // throw.
        unbinder.unbind();
        ImmersionBar.destroy(this);
    }

    private void setRecycler() {
        mAdapter = new PinTuanHomeAdapter(mList, getActivity());
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        joinGroundRecycler.setLayoutManager(manager);
        joinGroundRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item is read from the adapter's current data at the clicked position, and only
            // its id is passed, under the key ID.
            PinTuanHomeBean.DataBean.ListBean item = mAdapter.getData().get(position);
            startActivity(new Intent(getActivity(), PinTuanDetailsActivity.class).putExtra("ID", item.getId()));
        });
    }

    private void setRefresh() {
        joinGroundSmart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The paging bean is updated before getData so the page value it reads belongs to
                // the new request; getData(1) also leaves the banner untouched.
                pullRefreshBean.setLoardMore(pullRefreshBean, joinGroundSmart);
                getData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh uses isFirst 0, which also reloads the banner adverts.
                pullRefreshBean.setRefresh(pullRefreshBean, joinGroundSmart);
                getData(0);
            }
        });
    }

    private void setBanner(View v) {
        // Looked up from the inflated view directly; create() must come after every setter so the
        // banner is built with this configuration, and the fragment's lifecycle is passed to it.
        mViewPager = v.findViewById(R.id.join_ground_banner);
        // 指示器样式 0，水平方向 0
        mViewPager.setIndicatorStyle(0)
                .setLifecycleRegistry(getLifecycle())
                .setOrientation(0)
                .setAdapter(new PinTuanBannerAdapter(getActivity()))
                .create();
    }

    /**
     * isFirst 0 means first load or refresh and also replaces the banner adverts; 1 means load
     * more and leaves them as they are. The token, type 1 and the current page index are posted to
     * the list endpoint.
     */
    private void getData(int isFirst) {
        RestClient.builder()
                .url(API.GROUP_SHOP_GROUP_SHOP_LIST)
                .params("token", API.TOKEN)
                .params("type", 1)
                .params("page", pullRefreshBean.pageIndex)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====拼团首页--" + response);
                        // A parse error or a missing data field ends here. The exception is
                        // printed and the UI is handled as for a page with no items.
                        try {
                            PinTuanHomeBean homeBean = JSON.parseObject(response, PinTuanHomeBean.class);
                            List<PinTuanHomeBean.DataBean.ListBean> list = homeBean.getData().getList();
                            if (isFirst == 0) {
                                // Only the first page carries adverts into the banner, so loading
                                // more never resets it.
                                mViewPager.refreshData(homeBean.getData().getAdvert());
                            }
                            // The new page is passed with the refresh layout, adapter, shared
                            // mList and paging bean; how it is merged and how the spinner stops is
                            // decided by DealRefreshHelper.
                            new DealRefreshHelper<PinTuanHomeBean.DataBean.ListBean>().dealDataToUI(
                                    joinGroundSmart
                                    , mAdapter, null
                                    , list
                                    , mList
                                    , pullRefreshBean);

                        } catch (Exception e) {
                            e.printStackTrace();
                            new DealRefreshHelper<PinTuanHomeBean.DataBean.ListBean>().dealDataToUI(
                                    joinGroundSmart
                                    , mAdapter, null
                                    , new ArrayList<PinTuanHomeBean.DataBean.ListBean>()
                                    , mList
                                    , pullRefreshBean);
                        }
                        // The response string is returned unchanged to RestClient.
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        Logger.d("====拼错首页错误---" + code + "---" + msg);
                        // A server error is handled as an empty page, so the refresh or load-more
                        // state still ends; the banner keeps its old adverts.
                        new DealRefreshHelper<PinTuanHomeBean.DataBean.ListBean>().dealDataToUI(
                                joinGroundSmart
                                , mAdapter, null
                                , new ArrayList<PinTuanHomeBean.DataBean.ListBean>()
                                , mList
                                , pullRefreshBean);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // A network failure takes the same empty-page path as a server error, with
                        // nothing logged.
                        new DealRefreshHelper<PinTuanHomeBean.DataBean.ListBean>().dealDataToUI(
                                joinGroundSmart
                                , mAdapter, null
                                , new ArrayList<PinTuanHomeBean.DataBean.ListBean>()
                                , mList
                                , pullRefreshBean);
                    }
                })
                .build()
                .post();
    }
}
