/*
 * Shows a paged grid of shop items fetched from shop/index with type 1, plus a floating button
 * that opens ShoppingCardActivity. onCreateView wires the views, requests page 1 and then installs
 * the refresh listeners. Each successful response appends to arrayList, which the grid adapter,
 * the item-click handler and the load-more check all share. The page field tracks the last
 * requested page: load-more moves it forward before requesting, and the error and failure handlers
 * move it back, so later checks compare against pages that actually arrived.
 */
package com.prinelio.store.goodthinggroup;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.Basefragment;
import com.prinelio.store.R;
import com.prinelio.store.comm.AbastractDragFloatRL;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.MyGridView;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.GoldsAdapter;
import com.prinelio.store.goldshopping.GoldsDateBase;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class DoodsFragment extends Basefragment {


    private MyGridView gridView;
    private GoldsAdapter goldsAdapter;
    private RefreshLayout refreshLayout;
    /**
     * Accumulates items across pages; pull-to-refresh clears it, and each success appends to it
     * rather than replacing it.
     */
    private ArrayList<GoldsDateBase.DataBean.ShopBean> arrayList = new ArrayList<>();
    /**
     * page is the last page requested; listSize is a scratch copy of arrayList's size used only by
     * the load-more check.
     */
    private int page = 1, listSize = 0;
    private AbastractDragFloatRL adf;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_doods, container, false);
        gridView = view.findViewById(R.id.gridView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        adf = view.findViewById(R.id.adf);
        adf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ShoppingCardActivity.class);
                startActivity(intent);
            }
        });

        //调用接口
        shop_index(1);
        // A tap on any row opens GoodsActivity when the list is non-empty; the loop only confirms
        // that position lies inside the list, and no item data is put into the intent.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null != arrayList && arrayList.size() > 0) {
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (i == position) {
                            Intent intent = new Intent(getActivity(), GoodsActivity.class);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        initrefresh();
        return view;
    }

    /**
     * Posts the list request for the given page; the parameter shadows the page field, so the
     * handlers compare the two to roll back only the page they belong to.
     */
    private void shop_index(int page) {
        RestClient.builder()
                .url("shop/index")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("type", 1)
                .params("page", page)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        // Items are appended, so page 2 lands after page 1; a null or empty shop
                        // list leaves arrayList unchanged but still rebinds the grid.
                        GoldsDateBase goldsDateBase = JSON.parseObject(response, GoldsDateBase.class);
                        if (null != goldsDateBase.getData().getShop() && goldsDateBase.getData().getShop().size() > 0) {
                            for (int i = 0; i < goldsDateBase.getData().getShop().size(); i++) {
                                arrayList.add(goldsDateBase.getData().getShop().get(i));
                            }
                        }
                        // A fresh adapter over the same arrayList is set on every success, so the
                        // grid always shows the whole accumulated list.
                        goldsAdapter = new GoldsAdapter(getContext(), R.layout.homel_goods_item, arrayList, 1);
                        gridView.setAdapter(goldsAdapter);
                        goldsAdapter.notifyDataSetChanged();
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Example: load-more raised page from 2 to 3 and the page-3 request fails,
                        // so page drops back to 2; page 1 is never rolled back, and a reply for
                        // some other page leaves the field alone.
                        if (page > 1 && page == DoodsFragment.this.page)
                            DoodsFragment.this.page--;
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if (page > 1 && page == DoodsFragment.this.page)
                            DoodsFragment.this.page--;
                    }
                })
                .build()
                .post();
    }

    /**
     * Both listeners close their animation after 500 ms whatever the request outcome.
     */
    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(500);
                // Page and items are reset before page 1 is requested again, otherwise the new
                // first page would be appended after the old data.
                page = 1;
                arrayList.clear();
                shop_index(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);
                // listSize is recomputed from arrayList on every attempt. Worked example: with
                // page 2 and 40 items, page 3 is requested; with 35 items, the toast shows
                // instead.
                if (arrayList != null) {
                    listSize = arrayList.size();
                }
                // Another page is requested only when every page loaded so far was full, i.e. the
                // accumulated list holds exactly 20 entries per page. Any other count shows the
                // no-more-data toast.
                if (listSize == page * 20) {
                    listSize = 0;
                    page++;
                    shop_index(page);
                } else {
                    toastStr("没有更多数据了");
                }
            }
        });
    }
}
