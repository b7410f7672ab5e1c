/*
 * Shows the points-exchange goods as a two-column grid, loads them page by page from the shop list
 * endpoint and opens the details activity for a tapped item. The adapter, the mDataList backing it
 * and pullRefreshBean are shared by every load. onRefresh and onLoadMore first adjust
 * pullRefreshBean through the refresh layout, then call getData. Every outcome of getData hands a
 * page, possibly empty, to DealRefreshHelper to merge into the list and update the layout.
 * setRefersh supplies the layout used by the first load, so it has to be called before the view is
 * created for that load to get one.
 */
package com.prinelio.store.integral;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.R;
import com.prinelio.store.adapter.DuiHuanShopAdapter;
import com.prinelio.store.bean.DuiHuanShopBean;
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

public class DuiHuanShopFragment extends Fragment {

    private Unbinder unbinder;
    @BindView(R.id.dui_huan_recycler)
    RecyclerView duiHuanRecycler;
    private DuiHuanShopAdapter mAdapter;
    /**
     * Carries the page index sent with each request; refresh and load-more change it before
     * fetching.
     */
    private PullRefreshBean pullRefreshBean = new PullRefreshBean();
    /**
     * The same list instance is given to the adapter and to DealRefreshHelper, so changes made by
     * the helper show in the grid.
     */
    private ArrayList<DuiHuanShopBean.DataBean.ShopBean> mDataList = new ArrayList<>();
    private SmartRefreshLayout smart;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dui_huan_shop, container, false);
        // Binding must come before setAdapter, which uses duiHuanRecycler.
        unbinder = ButterKnife.bind(this, view);
        setAdapter();
        // The first load uses whatever layout setRefersh stored; if it has not been called yet,
        // null is passed on.
        getData(smart);
        return view;
    }

    //做适配器
    private void setAdapter() {

         mAdapter = new DuiHuanShopAdapter(getActivity(), mDataList);
        //设置两列
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        duiHuanRecycler.setLayoutManager(manager);

        duiHuanRecycler.setAdapter(mAdapter);

        //item的点击事件
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads from the adapter's data at the tapped position and passes only the item id to
            // the details screen, under the key id.
            DuiHuanShopBean.DataBean.ShopBean bean = mAdapter.getData().get(position);
            startActivity(new Intent(getActivity(), DuiHuanDetailsActivity.class).putExtra("id", bean.getId()));
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears duiHuanRecycler, so the field must not be used again until the view is recreated.
        unbinder.unbind();
    }

    private void getData(SmartRefreshLayout smart) {
        RestClient.builder()
                .url(API.SCORE_SCORE_SHOP_TUI_LIST)
                .params("token", API.TOKEN)
                .params("page", pullRefreshBean.pageIndex)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {

                        Logger.d("====积分兑换----" + response);
                        try {
                            // If parsing or the data chain throws, the exception is printed and an
                            // empty page goes through the helper, so the request is closed out.
                            List<DuiHuanShopBean.DataBean.ShopBean> shop = JSON.parseObject(response, DuiHuanShopBean.class).getData().getShop();
                            new DealRefreshHelper<DuiHuanShopBean.DataBean.ShopBean>().dealDataToUI(smart, mAdapter, null, shop, mDataList, pullRefreshBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            new DealRefreshHelper<DuiHuanShopBean.DataBean.ShopBean>().dealDataToUI(smart, mAdapter, null, new ArrayList<>(), mDataList, pullRefreshBean);
                        }

                        // The raw response is returned unchanged after the UI update.
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Server errors and transport failures are handled like an empty page, so
                        // the helper still closes out the refresh or load-more state.
                        new DealRefreshHelper<DuiHuanShopBean.DataBean.ShopBean>().dealDataToUI(smart, mAdapter, null, new ArrayList<>(), mDataList, pullRefreshBean);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        new DealRefreshHelper<DuiHuanShopBean.DataBean.ShopBean>().dealDataToUI(smart, mAdapter, null, new ArrayList<>(), mDataList, pullRefreshBean);
                    }
                })
                .build()
                .post();
    }

    public void setRefersh(SmartRefreshLayout refershLayout) {
        smart = refershLayout;
    }

    /**
     * 下拉刷新
     */
    public void onRefresh(final SmartRefreshLayout refershLayout) {
        pullRefreshBean.setRefresh(pullRefreshBean, refershLayout);
        getData(refershLayout);
    }


    /**
     * 上啦加载更多
     */
    public void onLoadMore(final SmartRefreshLayout refershLayout) {
        pullRefreshBean.setLoardMore(pullRefreshBean, refershLayout);
        getData(refershLayout);
    }
}
