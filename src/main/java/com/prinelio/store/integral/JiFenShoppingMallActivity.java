/*
 * Shows a two-column grid of shop items loaded page by page, and opens DuiHuanDetailsActivity for
 * a tapped item. onCreate sets the layout, registers the activity with ExitApplication, binds the
 * views and sets the title. It then wires the list and refresh gestures in setAdapter and requests
 * the first page. Pull-to-refresh and load-more first let pullRefreshBean change its paging state
 * and then call getData, which sends pullRefreshBean.pageIndex as the page. Each outcome of the
 * request ends in DealRefreshHelper.dealDataToUI, and failures pass an empty list.
 */
package com.prinelio.store.integral;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.adapter.DuiHuanShopAdapter;
import com.prinelio.store.bean.DuiHuanShopBean;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.customview.TitleLayout;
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

public class JiFenShoppingMallActivity extends BaseActivity {

    @BindView(R.id.shang_cheng_title)
    TitleLayout shangChengTitle;
    @BindView(R.id.shang_cheng_recyc)
    RecyclerView shangChengRecyc;
    @BindView(R.id.shang_cheng_smart)
    SmartRefreshLayout shangChengSmart;
    private DuiHuanShopAdapter mAdapter;
    private PullRefreshBean pullRefreshBean = new PullRefreshBean();
    /**
     * Backing list, handed as the same object to the adapter and, on every response, to
     * DealRefreshHelper.
     */
    private ArrayList<DuiHuanShopBean.DataBean.ShopBean> mDataList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_fen_shopping_mall);
        ExitApplication.getInstance().addActivity(this);
        // Must follow setContentView, since binding searches the window's decor view for the three
        // required views.
        ButterKnife.bind(this);
        // The title text view is found inside the TitleLayout by id rather than bound.
        TextView tvTitle = shangChengTitle.findViewById(R.id.tv_title);
        tvTitle.setText("积分商城");
        // setAdapter runs before getData, so the adapter and refresh listeners exist when the
        // first response arrives.
        setAdapter();
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate, so the ExitApplication registry no longer holds this
        // activity.
        ExitApplication.getInstance().removeActivity(this);
    }

    private void setAdapter() {
        mAdapter = new DuiHuanShopAdapter(this, mDataList);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        shangChengRecyc.setLayoutManager(manager);
        shangChengRecyc.setAdapter(mAdapter);
        // position indexes mAdapter.getData(), and that item's id is passed as the "id" extra to
        // the details screen.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            DuiHuanShopBean.DataBean.ShopBean shopBean = mAdapter.getData().get(position);
            startActivity(new Intent(this, DuiHuanDetailsActivity.class).putExtra("id", shopBean.getId()));
        });
        // Both listeners ignore their refreshLayout argument and use shangChengSmart, the same
        // layout they are attached to.
        shangChengSmart.setOnRefreshListener(refreshLayout -> {
            pullRefreshBean.setRefresh(pullRefreshBean, shangChengSmart);
            getData();
        });
        shangChengSmart.setOnLoadMoreListener(refreshLayout -> {
            pullRefreshBean.setLoardMore(pullRefreshBean,shangChengSmart);
            getData();
        });
    }

    /**
     * Takes no parameters: the page always comes from pullRefreshBean, and results always go to
     * shangChengSmart and mAdapter.
     */
    private void getData() {
        RestClient.builder()
                .url(API.SCORE_SCORE_SHOP_LIST)
                .params("token", API.TOKEN)
                .params("page",pullRefreshBean.pageIndex)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====积分商城----" + response);
                        // A parse failure, or missing data or shop, is printed and then handled
                        // like an error response, as an empty page.
                        try {
                            DuiHuanShopBean bean = JSON.parseObject(response, DuiHuanShopBean.class);
                            List<DuiHuanShopBean.DataBean.ShopBean> shop = bean.getData().getShop();
                            DealRefreshHelper<DuiHuanShopBean.DataBean.ShopBean> refreshHelper = new DealRefreshHelper<>();
                            refreshHelper.dealDataToUI(shangChengSmart,mAdapter,null,shop,mDataList,pullRefreshBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            new DealRefreshHelper<DuiHuanShopBean.DataBean.ShopBean>().dealDataToUI(shangChengSmart,mAdapter,null,new ArrayList<DuiHuanShopBean.DataBean.ShopBean>(),mDataList,pullRefreshBean);
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {
                        // The code and message are ignored; an error response is treated as an
                        // empty page, like a failed parse or a network failure.
                        DealRefreshHelper<DuiHuanShopBean.DataBean.ShopBean> refreshHelper = new DealRefreshHelper<>();
                        refreshHelper.dealDataToUI(shangChengSmart,mAdapter,null,new ArrayList<DuiHuanShopBean.DataBean.ShopBean>(),mDataList,pullRefreshBean);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        new DealRefreshHelper<DuiHuanShopBean.DataBean.ShopBean>().dealDataToUI(shangChengSmart,mAdapter,null,new ArrayList<DuiHuanShopBean.DataBean.ShopBean>(),mDataList,pullRefreshBean);
                    }
                })
                .build()
                .post();
    }
}
