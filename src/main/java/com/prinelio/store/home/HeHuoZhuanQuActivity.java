/*
 * Shows a two-column grid of shop items fetched page by page from the partner shop list endpoint,
 * with pull-to-refresh and load-more. onCreate binds the views, builds the adapter and its
 * listeners, and then sends the first request. The refresh and load-more listeners first hand
 * pullRefreshBean to its setRefresh or setLoardMore, then call getData, which posts the token and
 * pullRefreshBean.pageIndex. Every outcome (parsed success, parse failure, error, failure) ends in
 * DealRefreshHelper.dealDataToUI with the refresh layout, the adapter, the shared mList and
 * pullRefreshBean. Tapping an item opens Golds2Activity with that item's id.
 */
package com.prinelio.store.home;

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
import com.prinelio.store.adapter.FragmentHaoWuTwoAdapter;
import com.prinelio.store.bean.HeHuoZhuanQuBean;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.customview.TitleLayout;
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

public class HeHuoZhuanQuActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    TitleLayout rlTitle;
    @BindView(R.id.zq_recyc)
    RecyclerView zqRecyc;
    @BindView(R.id.zq_smart)
    SmartRefreshLayout zqSmart;

    /**
     * Paging state shared by every request: its pageIndex is read as the "page" parameter, and the
     * same object goes to the refresh helpers before a reload and to dealDataToUI after each
     * response.
     */
    private PullRefreshBean pullRefreshBean = new PullRefreshBean();
    /**
     * The list the adapter is built with, also handed to dealDataToUI on every response, so it
     * must stay the same instance for the adapter and the helper to share it.
     */
    private List<HeHuoZhuanQuBean.DataBean.ShopBean> mList = new ArrayList<>();
    private FragmentHaoWuTwoAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_he_huo_zhuan_qu);
        // Registered here and removed in onDestroy; the two calls must stay paired so
        // ExitApplication does not keep a destroyed activity.
        ExitApplication.getInstance().addActivity(this);
        // Must run before rlTitle is used below, otherwise the bound fields are still null.
        ButterKnife.bind(this);

        TextView tvTitle = rlTitle.findViewById(R.id.tv_title);
        tvTitle.setText("合伙人专区");

        // setAdapter runs before getData so mAdapter is set before any response callback passes it
        // on.
        setAdapter();
        getData();

    }

    private void setAdapter() {
        mAdapter = new FragmentHaoWuTwoAdapter(R.layout.hao_wu_tui_jian_item, mList, this);
        // Span count 2 gives two items per row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        zqRecyc.setLayoutManager(manager);
        zqRecyc.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            // Taps that isFastClick reports as too quick are ignored, so a double tap does not
            // open the detail screen twice.
            if(!MyUtills.isFastClick()){
                // The item is taken from the adapter's own data at position i, not from mList
                // directly.
                HeHuoZhuanQuBean.DataBean.ShopBean bean = mAdapter.getData().get(i);
                Intent intent = new Intent(this, Golds2Activity.class);
                intent.putExtra("TYPE",1);
                // The id is concatenated with "" so it travels as a String extra; the receiving
                // screen must read it as a String.
                intent.putExtra("ID",bean.getId()+"");
                startActivity(intent);
            }

        });

        //刷新
        zqSmart.setOnRefreshListener(refreshLayout -> {
            // Paging state is updated before getData because getData reads pageIndex when it
            // builds the request.
            pullRefreshBean.setRefresh(pullRefreshBean, zqSmart);
            getData();
        });
        //加载
        zqSmart.setOnLoadMoreListener(refreshLayout -> {
            pullRefreshBean.setLoardMore(pullRefreshBean, zqSmart);
            getData();
        });

    }

    @Override
    protected void onDestroy() {
        ExitApplication.getInstance().removeActivity(this);
        super.onDestroy();

    }

    /**
     * Posts one request for the current page; nothing here guards against a second request
     * starting before the first returns.
     */
    private void getData() {
        RestClient.builder()
                .url(API.SHOP_PARTNER_SHOP_LIST)
                .params("token", API.TOKEN)
                .params("page", pullRefreshBean.pageIndex)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====合伙人专区----" + response);

                        // A parse failure or a null data or shop is caught, logged and passed on
                        // to dealDataToUI as an empty page.
                        try {
                            HeHuoZhuanQuBean bean = JSON.parseObject(response, HeHuoZhuanQuBean.class);
                            List<HeHuoZhuanQuBean.DataBean.ShopBean> shop = bean.getData().getShop();
                            new DealRefreshHelper<HeHuoZhuanQuBean.DataBean.ShopBean>().dealDataToUI(zqSmart, mAdapter, null, shop, mList, pullRefreshBean);
                        } catch (Exception e) {
                            Logger.d("====合伙人专区异常---" + e.getMessage());
                            new DealRefreshHelper<HeHuoZhuanQuBean.DataBean.ShopBean>()
                                    .dealDataToUI(zqSmart, mAdapter, null, new ArrayList<>(), mList, pullRefreshBean);
                        }
                        // The raw response is returned unchanged after the list has been handed
                        // over.
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        Logger.d("====合伙人专区错误----" + msg);
                        // An error takes the same empty-page path as a parse failure.
                        new DealRefreshHelper<HeHuoZhuanQuBean.DataBean.ShopBean>()
                                .dealDataToUI(zqSmart, mAdapter, null, new ArrayList<>(), mList, pullRefreshBean);
                    }
                })
                .failure(new IFailure() {
                    // A failure is passed on as an empty page, like an error.
                    @Override
                    public void onFailure() {
                        new DealRefreshHelper<HeHuoZhuanQuBean.DataBean.ShopBean>()
                                .dealDataToUI(zqSmart, mAdapter, null, new ArrayList<>(), mList, pullRefreshBean);
                    }
                })
                .build()
                .post();
    }

}
