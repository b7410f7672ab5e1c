/*
 * Shows a paged list of coin records in a RecyclerView inside a SmartRefreshLayout. onCreate sets
 * up the adapter and refresh listeners, then loads the first page. Pull-to-refresh and load-more
 * each update pullRefreshBean and call getCoinData again. Every outcome (parsed list, parse error,
 * server error or network failure) goes through DealRefreshHelper.dealDataToUI, and the failure
 * cases pass an empty list.
 */
package com.prinelio.store.my;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.adapter.JinBiYuEAdapter;
import com.prinelio.store.bean.JinBiYuEBean;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.loader.LoaderStyle;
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

public class jinBiMingXiActivity extends BaseActivity {

    @BindView(R.id.mx_recycler)
    RecyclerView mxRecycler;
    @BindView(R.id.mx_smart)
    SmartRefreshLayout mxSmart;
    @BindView(R.id.mx_title)
    TitleLayout mxTitle;

    /**
     * pageIndex from this bean is sent as the page parameter; setRefresh and setLoardMore are
     * called on it before each reload, so the request carries the page they set.
     */
    private PullRefreshBean pullRefreshBean = new PullRefreshBean();
    private JinBiYuEAdapter mAdapter;
    /**
     * The same list object the adapter is built with, and the one handed to dealDataToUI with each
     * response.
     */
    private List<JinBiYuEBean.DataBean.ListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jin_bi_ming_xi);
        ExitApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        TextView tv_title = mxTitle.findViewById(R.id.tv_title);
        tv_title.setText("金币明细");

        setAdapter();
        getCoinData();
    }

    private void setAdapter() {
        mAdapter = new JinBiYuEAdapter(R.layout.zhang_hu_yu_e_item,mList,this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mxRecycler.setLayoutManager(linearLayoutManager);
        mxRecycler.setAdapter(mAdapter);
        // Listeners are set before the first load, so gestures during that request also trigger a
        // reload.
        mxSmart.setOnRefreshListener(refreshLayout -> {
            pullRefreshBean.setRefresh(pullRefreshBean, mxSmart);
            getCoinData();
        });
        mxSmart.setOnLoadMoreListener(refreshLayout -> {
            pullRefreshBean.setLoardMore(pullRefreshBean, mxSmart);
            getCoinData();
        });
    }

    //获取金币明细
    private void getCoinData() {
        // Posts the token, the current page and type 1 while a loading indicator is shown.
        RestClient.builder()
                .url(API.USER_PROFIT_COIN_APP)
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page",pullRefreshBean.pageIndex)
                .params("type", 1)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====拼团个人中心金币明细--"+response);
                        try {
                            // Any parse problem, including null data, lands in the catch and is
                            // handled as an empty page.
                            JinBiYuEBean jinBiYuEBean = JSON.parseObject(response, JinBiYuEBean.class);
                            List<JinBiYuEBean.DataBean.ListBean> list = jinBiYuEBean.getData().getList();
                            new DealRefreshHelper().dealDataToUI(mxSmart, mAdapter, null, list, mList, pullRefreshBean);
                        } catch (Exception e) {
                            new DealRefreshHelper().dealDataToUI(mxSmart, mAdapter, null, new ArrayList<JinBiYuEBean.DataBean.ListBean>(), mList, pullRefreshBean);
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        List<JinBiYuEBean.DataBean.ListBean> list = new ArrayList<>();
                        new DealRefreshHelper().dealDataToUI(mxSmart, mAdapter, null, list, mList, pullRefreshBean);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        new DealRefreshHelper().dealDataToUI(mxSmart, mAdapter, null, new ArrayList<JinBiYuEBean.DataBean.ListBean>(), mList, pullRefreshBean);
                    }
                })
                .build()
                .post();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from ExitApplication before the base class tears the activity down.
        ExitApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
