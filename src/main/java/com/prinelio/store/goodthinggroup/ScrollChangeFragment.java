/*
 * Shows a paged grid of goods from API.GOOD_SHOP_LIST for the category id and sort read from the
 * arguments. The list arrayList backs the adapter: each response is appended to it, while a
 * pull-to-refresh or a new sort clears it and starts again at page 1. The fields page and lastSize
 * decide load-more: the next page is requested only when the latest response held 20 items. A
 * failed or erroring request may step page back. The fragment is registered on EventBus from
 * onCreateView until onDestroyView.
 */
package com.prinelio.store.goodthinggroup;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.Basefragment;
import com.prinelio.store.R;
import com.prinelio.store.comm.AbastractDragFloatRL;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.MyGridView;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.Golds2Activity;
import com.prinelio.store.goldshopping.GoldsAdapter;
import com.prinelio.store.goldshopping.GoldsDateBase;
import com.prinelio.store.my.ChuanBean;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.util.MyUtills;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * GoodsActivity 的商品宫格：参数 ID(分类) 和 sort；GoodsActivity 的排序按钮发 ChuanBean("PaiXu") 后按新排序从第 1 页重新加载
 */
public class ScrollChangeFragment extends Basefragment {

    private MyGridView gridView;
    private RefreshLayout refreshLayout;
    private GoldsAdapter goldsAdapter;
    /**
     * The adapter is built on this same list object, so the list is only cleared or appended to
     * and then notified; assigning a new list would leave the grid showing the old one.
     */
    private ArrayList<GoldsDateBase.DataBean.ShopBean> arrayList = new ArrayList<>();
    private String mId;
    private int sort;
    /**
     * Last page requested. It is raised before a load-more request and lowered again if that
     * request errors or fails.
     */
    private int page = 1;
    /**
     * Item count of the latest response, set to 0 for a missing list or a parse error. Exactly 20
     * counts as a full page: 20 lets the next page load, while 13 shows the no-more toast.
     */
    private int lastSize = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_doods, container, false);
        EventBus.getDefault().register(this);
        // Without arguments, mId stays null and sort stays 0, and both are still sent as request
        // params.
        if (getArguments() != null) {
            mId = getArguments().getString("ID");
            sort = getArguments().getInt("sort");
        }
        gridView = view.findViewById(R.id.gridView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        AbastractDragFloatRL adf = view.findViewById(R.id.adf);
        adf.setOnClickListener(v -> startActivity(new Intent(getActivity(), ShoppingCardActivity.class)));

        goldsAdapter = new GoldsAdapter(getContext(), R.layout.homel_goods_item, arrayList, 1);
        gridView.setAdapter(goldsAdapter);
        gridView.setOnItemClickListener((parent, v, position, id) -> {
            if (MyUtills.isFastClick()) {
                return;
            }
            Intent intent = new Intent(getActivity(), Golds2Activity.class);
            intent.putExtra("TYPE", 1);
            intent.putExtra("ID", arrayList.get(position).getId() + "");
            startActivity(intent);
        });
        refreshLayout.setOnRefreshListener(refresh -> {
            // The spinner stops after 500 ms whatever the request does; it is not tied to the
            // response.
            refresh.finishRefresh(500);
            reload();
        });
        refreshLayout.setOnLoadMoreListener(refresh -> {
            refresh.finishLoadMore(500);
            if (lastSize == 20) {
                page++;
                getShopList(page);
            } else {
                toastStr("没有更多数据了");
            }
        });
        getShopList(1);
        return view;
    }

    /**
     * The list is cleared and the adapter notified before the request, so the grid empties at once
     * instead of showing old rows until page 1 arrives.
     */
    private void reload() {
        page = 1;
        arrayList.clear();
        goldsAdapter.notifyDataSetChanged();
        getShopList(1);
    }

    private void getShopList(int page) {
        RestClient.builder()
                .url(API.GOOD_SHOP_LIST)
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", mId)
                .params("page", page)
                .params("sort", sort)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            GoldsDateBase goldsDateBase = JSON.parseObject(response, GoldsDateBase.class);
                            List<GoldsDateBase.DataBean.ShopBean> shop = goldsDateBase.getData().getShop();
                            lastSize = shop == null ? 0 : shop.size();
                            if (shop != null) {
                                arrayList.addAll(shop);
                            }
                            goldsAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            lastSize = 0;
                            Logger.d("====商品列表抛出异常---" + e.getMessage());
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // The parameter page shadows the field, so the field is named through
                        // ScrollChangeFragment.this. Page steps back only when this request was
                        // for the current page: a failed page 3 sets page to 2, so the next
                        // load-more retries page 3. A late failure for page 2 after a reload has
                        // reset page to 1 changes nothing.
                        if (page > 1 && page == ScrollChangeFragment.this.page)
                            ScrollChangeFragment.this.page--;
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if (page > 1 && page == ScrollChangeFragment.this.page)
                            ScrollChangeFragment.this.page--;
                    }
                })
                .build()
                .post();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanBean bean) {
        if ("PaiXu".equals(bean.getTag())) {
            // msg must be integer text, or Integer.parseInt throws NumberFormatException.
            sort = Integer.parseInt(bean.getMsg());
            reload();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
