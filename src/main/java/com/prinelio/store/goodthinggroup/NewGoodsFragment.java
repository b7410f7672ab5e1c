/*
 * Builds a grid of categories from the SHOP_CATEGORY request and opens GoodsActivity for the
 * category that is tapped. onCreateView wires up the grid, the floating cart button and
 * pull-to-refresh, then calls getCategory once, and each later pull calls it again. getCategory
 * refills the list in place and notifies the adapter, and the click handler looks up that same
 * list by grid position.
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
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.util.MyUtills;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 好物圈(旧首页第 4 个 tab)：商品分类宫格，点分类进入 GoodsActivity 看该分类商品
 */
public class NewGoodsFragment extends Basefragment {

    private MyGridView gridView;
    private NewGoodsAdpter adapter;
    /**
     * Created once and handed to the adapter. getCategory clears and refills this same instance
     * rather than assigning a new list, so it stays the list the adapter was given.
     */
    private List<NewGoodsBean.DataBean.ListBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_doods, container, false);
        gridView = view.findViewById(R.id.gridView);
        RefreshLayout refreshLayout = view.findViewById(R.id.refreshLayout);
        AbastractDragFloatRL adf = view.findViewById(R.id.adf);
        adf.setOnClickListener(v -> startActivity(new Intent(getActivity(), ShoppingCardActivity.class)));

        adapter = new NewGoodsAdpter(getActivity(), R.layout.new_goods_item, list);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, v, position, id) -> {
            // When MyUtills.isFastClick() returns true the tap is dropped, and no GoodsActivity
            // starts for it.
            if (MyUtills.isFastClick()) {
                return;
            }
            NewGoodsBean.DataBean.ListBean bean = list.get(position);
            Intent intent = new Intent(getActivity(), GoodsActivity.class);
            intent.putExtra("NAME", bean.getTitle());
            // Both extras are put as String, so GoodsActivity has to read them with getStringExtra
            // under the keys NAME and ID.
            intent.putExtra("ID", String.valueOf(bean.getId()));
            startActivity(intent);
        });
        // Only pull-to-refresh is enabled; the request sends no page parameter, so all categories
        // arrive in one response.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refresh -> {
            // Closes the refresh header after 500 ms no matter how the request ends, so the
            // spinner does not wait for getCategory.
            refresh.finishRefresh(500);
            getCategory();
        });
        getCategory();
        return view;
    }

    private void getCategory() {
        RestClient.builder()
                .url(API.SHOP_CATEGORY)
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            NewGoodsBean bean = JSON.parseObject(response, NewGoodsBean.class);
                            list.clear();
                            // Either level can be missing. In that case the grid ends up empty
                            // after the clear above instead of keeping stale entries.
                            if (bean.getData() != null && bean.getData().getList() != null) {
                                list.addAll(bean.getData().getList());
                            }
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            Logger.d("====好物圈分类抛出异常---" + e.getMessage());
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                })
                .build()
                .post();
    }
}
