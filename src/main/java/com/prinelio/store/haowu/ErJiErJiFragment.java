/*
 * Shows the goods of one subcategory in a two-column grid with pull-to-refresh and load-more.
 * getInstance stores the subcategory id in the arguments, and onCreateView reads it, sets up the
 * grid and listeners, and makes the first request. Each refresh or load-more first marks
 * pullRefreshBean, then calls getData. Every outcome (success, parse exception, error or failure)
 * ends in DealRefreshHelper.dealDataToUI with the same layout, adapter, mList and pullRefreshBean;
 * every outcome except success passes an empty list so the refresh layout still gets a result.
 * Tapping a product opens Golds2Activity.
 */
package com.prinelio.store.haowu;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.Basefragment;
import com.prinelio.store.R;
import com.prinelio.store.adapter.ErJiErJiAdapter;
import com.prinelio.store.bean.HaoWuErJiBean;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.Golds2Activity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.util.DealRefreshHelper;
import com.prinelio.store.util.MyUtills;
import com.prinelio.store.util.PullRefreshBean;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级中的 二级碎片
 */

public class ErJiErJiFragment extends Basefragment {
    @BindView(R.id.er_er_recyc)
    RecyclerView erErRecyc;
    @BindView(R.id.er_er_smart)
    SmartRefreshLayout erErSmart;
    private Unbinder unbinder;
    private ErJiErJiAdapter mAdapter;
    /**
     * Refresh-or-load-more state shared by the listeners and dealDataToUI; each listener calls
     * setRefresh or setLoardMore on it before requesting.
     */
    private PullRefreshBean pullRefreshBean = new PullRefreshBean();
    private int mId;
    /**
     * The list the adapter is built on, passed to dealDataToUI together with each new page of
     * results.
     */
    private List<HaoWuErJiBean.DataBean.ShopBean> mList = new ArrayList<>();


    /**
     * Passing the id through arguments lets the system restore it when it recreates the fragment.
     */
    public static ErJiErJiFragment getInstance(int id) {
        ErJiErJiFragment fragment = new ErJiErJiFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_er_ji_er_ji, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Relies on the fragment having been made by getInstance; otherwise getArguments returns
        // null and this throws.
        mId = getArguments().getInt("id");
        initRecycler();
        getData(mId);
        return view;
    }

    private void initRecycler() {
        mAdapter = new ErJiErJiAdapter(mList, getActivity());
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        erErRecyc.setLayoutManager(manager);
        erErRecyc.setAdapter(mAdapter);

        //点击事件
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            // isFastClick filters rapid repeat taps so one product is not opened twice.
            if (!MyUtills.isFastClick()) {
                int id = mAdapter.getData().get(i).getId();
                Intent intent = new Intent(getActivity(), Golds2Activity.class);
                intent.putExtra("TYPE", 1);
                // Golds2Activity gets TYPE 1 and the product id as a String.
                intent.putExtra("ID", id + "");
                startActivity(intent);
            }
        });
        //下拉刷新
        erErSmart.setOnRefreshListener(layout -> {
            pullRefreshBean.setRefresh(pullRefreshBean, erErSmart);
            getData(mId);
        });
        erErSmart.setOnLoadMoreListener(layout -> {
            pullRefreshBean.setLoardMore(pullRefreshBean, erErSmart);
            getData(mId);
        });
    }

    /**
     * 二级二级  请求数据
     *
     * @param id 二级的分类id
     */
    private void getData(int id) {

        // Posts the token and subcategory id; the page to fetch is not sent here.
        RestClient.builder().url("shop/get_shop_by_categoryid")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====二级二级----" + response);
                        try {
                            HaoWuErJiBean bean = JSON.parseObject(response, HaoWuErJiBean.class);
                            List<HaoWuErJiBean.DataBean.ShopBean> shopList = bean.getData().getShop();

                            // A new helper is created for each response and given the parsed shop
                            // list.
                            new DealRefreshHelper<>().dealDataToUI(erErSmart,
                                    mAdapter,
                                    null,
                                    shopList,
                                    mList,
                                    pullRefreshBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.d("====二级二级抛的异常---" + e.getMessage());
                            // An empty list on a parse exception still ends the running refresh or
                            // load-more.
                            new DealRefreshHelper<>().dealDataToUI(erErSmart, mAdapter, null, new ArrayList<>(), mList, pullRefreshBean);
                        }
                        return response;
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                new DealRefreshHelper<>().dealDataToUI(erErSmart,
                        mAdapter,
                        null,
                        new ArrayList<>(),
                        mList,
                        pullRefreshBean);
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                new DealRefreshHelper<>().dealDataToUI(erErSmart,
                        mAdapter,
                        null,
                        new ArrayList<>(),
                        mList,
                        pullRefreshBean);
            }
        }).build().post();

    }

    @Override
    public void onDestroyView() {
        // Clears the bound views so callbacks after this point no longer reach the old layout.
        unbinder.unbind();
        super.onDestroyView();
    }
}
