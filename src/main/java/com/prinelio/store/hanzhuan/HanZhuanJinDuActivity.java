/*
 * Shows a paged, pull-to-refresh list of HzjdListBean items. index() posts the token and
 * pullRefreshBean.pageIndex to API.RED_PACKET_HAN_ORDER_LIST. Every outcome (a parsed page, a
 * parse exception, a server error or a network failure) ends in DealRefreshHelper.dealDataToUI.
 * That call receives the refresh layout, adapter, empty-state view, the new page, the accumulated
 * mDataList and the paging state. The refresh and load-more listeners update pullRefreshBean
 * before calling index(). Tapping a row opens HanZhuanXiangQingActivity with that row's id.
 */
package com.prinelio.store.hanzhuan;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.adapter.HzjdListAdapter;
import com.prinelio.store.bean.HzjdListBean;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.util.DealRefreshHelper;
import com.prinelio.store.util.PullRefreshBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HanZhuanJinDuActivity extends BaseActivity {

    @BindView(R.id.hzjd_title)
    TitleLayout hzjdTitle;
    @BindView(R.id.hzjd_recycler)
    RecyclerView hzjdRecycler;
    @BindView(R.id.hzjd_smart)
    SmartRefreshLayout hzjdSmart;
    @BindView(R.id.no_data)
    TextView noData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_han_zhuan_jin_du);
        ExitApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);

        TextView tvTitle = hzjdTitle.findViewById(R.id.tv_title);
        tvTitle.setText("喊赚进度");
        // The same mDataList instance goes to the adapter here and to every dealDataToUI call, so
        // the helper and the adapter share one backing list.
        mAdapter = new HzjdListAdapter(this, mDataList);
        //创建布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        //添加Android自带的分割线
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Replaces the decoration's default divider drawable with shape_line_23 before the
        // decoration is attached.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_line_23);
        decoration.setDrawable(drawable);
        hzjdRecycler.addItemDecoration(decoration);
        //设置布局管理器
        hzjdRecycler.setLayoutManager(layoutManager);
        //设置Adapter
        hzjdRecycler.setAdapter(mAdapter);

        // The first load runs with pullRefreshBean's initial page index, before either listener
        // has touched it.
        index();

        hzjdSmart.setOnRefreshListener(data -> {
            // setRefresh runs before index() so the request reads pullRefreshBean.pageIndex after
            // it has been updated; swapping the two would post the previous page.
            pullRefreshBean.setRefresh(pullRefreshBean,hzjdSmart);
            index();
        });

        hzjdSmart.setOnLoadMoreListener(data -> {
            // Same ordering as refresh: the load-more paging state is set first, then index()
            // sends the page it selects.
            pullRefreshBean.setLoardMore(pullRefreshBean,hzjdSmart);
            index();
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The row is looked up in the adapter's data at the clicked position, and its id
            // travels under the "id" extra.
            HzjdListBean.DataBean.ListBean listBean = mAdapter.getData().get(position);
            startActivity(new Intent(this , HanZhuanXiangQingActivity.class).putExtra("id",listBean.getId()));
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    private HzjdListAdapter mAdapter;
    /**
     * Rows kept across pages; passed to both the adapter and dealDataToUI.
     */
    private ArrayList<HzjdListBean.DataBean.ListBean> mDataList = new ArrayList<>();
    /**
     * Paging state shared by the listeners, index() and dealDataToUI; pageIndex is read when each
     * request is built.
     */
    private PullRefreshBean pullRefreshBean = new PullRefreshBean();


    /**
     * Posts one page request. Each branch (success, parse exception, error, failure) hands
     * dealDataToUI a page, using an empty list when no rows were obtained, so the helper runs once
     * per request whatever the outcome.
     */
    private void index() {
        RestClient.builder()
                .url(API.RED_PACKET_HAN_ORDER_LIST)
                .params("token", API.TOKEN)
                .params("page", pullRefreshBean.pageIndex)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            HzjdListBean bean = JSON.parseObject(response, HzjdListBean.class);
                            // A missing data or list throws here; the catch then passes an
                            // empty page to dealDataToUI for that response.
                            List<HzjdListBean.DataBean.ListBean> mData = bean.getData().getList();
                            DealRefreshHelper<HzjdListBean.DataBean.ListBean> helper = new DealRefreshHelper<>();
                            helper.dealDataToUI(hzjdSmart,mAdapter,noData,mData,mDataList,pullRefreshBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Takes the same path as the error and failure branches below, with an
                            // empty page instead of parsed rows.
                            new DealRefreshHelper<HzjdListBean.DataBean.ListBean>().dealDataToUI(hzjdSmart,mAdapter,noData,new ArrayList<>(),mDataList,pullRefreshBean);
                        }
                        // The raw response is returned unchanged to RestClient whether or not
                        // parsing succeeded.
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        DealRefreshHelper<HzjdListBean.DataBean.ListBean> helper = new DealRefreshHelper<>();
                        // The error code and message are not used; the request is handled as an
                        // empty page.
                        helper.dealDataToUI(hzjdSmart,mAdapter,noData,new ArrayList<>(),mDataList,pullRefreshBean);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        new DealRefreshHelper<HzjdListBean.DataBean.ListBean>().dealDataToUI(hzjdSmart,mAdapter,noData,new ArrayList<>(),mDataList,pullRefreshBean);
                    }
                })
                .build().post();
    }

}
