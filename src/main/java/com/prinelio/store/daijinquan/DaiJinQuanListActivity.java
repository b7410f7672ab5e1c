/*
 * Shows the user's coupons as a paged list loaded from the server, with pull-to-refresh and
 * load-more both re-running the same request. onCreate binds the views, reads the "tag" extra,
 * starts the first request and then builds the adapter and listeners. Each response is handed with
 * the shared list, adapter and paging state to DealRefreshHelper. Tapping an item child either
 * returns the chosen coupon to the caller or opens the home screen and posts a sticky event, and
 * in both cases closes this screen.
 */
package com.prinelio.store.daijinquan;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.adapter.MyDaiJinQuanListAdapter;
import com.prinelio.store.bean.MyDaiJinQuanListBean;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.ConfirmOrderActivity2;
import com.prinelio.store.goodthinggroup.Eventhome;
import com.prinelio.store.home.Home2Activity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.util.DealRefreshHelper;
import com.prinelio.store.util.PullRefreshBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DaiJinQuanListActivity extends BaseActivity {


    @BindView(R.id.daijinquan_title)
    TitleLayout daijinquanTitle;
    @BindView(R.id.djq_recycler)
    RecyclerView djqRecycler;
    @BindView(R.id.djq_smart)
    SmartRefreshLayout djqSmart;

    /**
     * Paging state shared by both listeners and getData, which sends its pageIndex as the "page"
     * parameter.
     */
    private PullRefreshBean pullRefreshBean = new PullRefreshBean();
    /**
     * Backing list that the adapter is built on and that DealRefreshHelper receives with each
     * response.
     */
    private List<MyDaiJinQuanListBean.DataBean.ListBean> mList = new ArrayList<>();
    private MyDaiJinQuanListAdapter mAdapter;
    /**
     * Chooses the item-tap behaviour; 0 means selection mode.
     */
    private int mTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_jin_quan_list);
        ExitApplication.getInstance().addActivity(this);
        // Must run before initData, which reads daijinquanTitle.
        ButterKnife.bind(this);
        // initData starts the first request before setAdapter assigns mAdapter, which the response
        // callbacks then use.
        initData();
        setAdapter();
    }

    private void initData() {
        // A missing "tag" extra defaults to 0, so the screen opens in selection mode.
        mTag = getIntent().getIntExtra("tag", 0);
        TextView tv_title = daijinquanTitle.findViewById(R.id.tv_title);
        tv_title.setText("我的优惠券");
        getData();

    }

    private void setAdapter() {
        mAdapter = new MyDaiJinQuanListAdapter(mList,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        djqRecycler.setLayoutManager(layoutManager);
        djqRecycler.setAdapter(mAdapter);
        // Load-more first updates pullRefreshBean through setLoardMore, then requests again with
        // its pageIndex.
        djqSmart.setOnLoadMoreListener(refreshLayout -> {
            pullRefreshBean.setLoardMore(pullRefreshBean, djqSmart);
            getData();
        });
        // Refresh first updates pullRefreshBean through setRefresh before requesting again.
        djqSmart.setOnRefreshListener(refreshLayout -> {
            pullRefreshBean.setRefresh(pullRefreshBean, djqSmart);
            getData();
        });

        mAdapter.setOnItemChildClickListener(((adapter, view, position) -> {

            if (mTag==0) {// tag 0: hand the chosen coupon back to the caller
                // Reads from the adapter's data, so position matches the row the user tapped.
                MyDaiJinQuanListBean.DataBean.ListBean listBean = mAdapter.getData().get(position);
                Intent intent = new Intent(DaiJinQuanListActivity.this, ConfirmOrderActivity2.class);
                intent.putExtra("jian", listBean.getJian());
                // The id is sent as a String by concatenating it with an empty string.
                intent.putExtra("jinId",""+listBean.getId());
                // Result code 10010 carries the "jian" and "jinId" extras back to the activity
                // that opened this screen.
                setResult(10010, intent);
            } else {// otherwise open the home page
                startActivity(new Intent(DaiJinQuanListActivity.this, Home2Activity.class));
                Eventhome eventhome = new Eventhome();
                // State 10 is posted sticky, so a subscriber registered after this post still
                // receives it.
                eventhome.setState(10);
                EventBus.getDefault().postSticky(eventhome);

            }
            // Runs for both branches, so any tap closes this screen.
            finish();


        }));

    }

    private void getData() {
        RestClient.builder()
                .url(API.COUPON_MY_COUPON)
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token",API.TOKEN)
                .params("page",pullRefreshBean.pageIndex)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        // Any exception here, including a response without a data object,
                        // leaves mList unchanged and only ends the refresh or load-more.
                        try {
                            MyDaiJinQuanListBean  bean= JSON.parseObject(response, MyDaiJinQuanListBean.class);
                            List<MyDaiJinQuanListBean.DataBean.ListBean> list = bean.getData().getList();
                            DealRefreshHelper<MyDaiJinQuanListBean.DataBean.ListBean> helper = new DealRefreshHelper<>();
                            helper.dealDataToUI(djqSmart,mAdapter,null,list,mList,pullRefreshBean);

                        }catch (Exception e){
                            djqSmart.finishRefresh();
                            djqSmart.finishLoadMore();
                        }
                        // Hands the raw response string back unchanged, whether or not parsing
                        // succeeded.
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        DealRefreshHelper <MyDaiJinQuanListBean.DataBean.ListBean>helper = new DealRefreshHelper<>();
                        // An error is treated like a response with no items: an empty list goes
                        // through the same helper as a success.
                        helper.dealDataToUI(djqSmart,mAdapter,null,new ArrayList<>(),mList,pullRefreshBean);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // Both states are ended because the request may come from either a refresh
                        // or a load-more.
                        djqSmart.finishRefresh();
                        djqSmart.finishLoadMore();
                        toastStr("网络请求失败");
                    }
                })
                .build()
                .post();
    }

    @Override
    protected void onDestroy() {
        // Undoes the addActivity call in onCreate.
        ExitApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
