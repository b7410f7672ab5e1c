/*
 * Lists the goods of one category in a two-column grid with pull-to-refresh and load-more.
 * onCreate binds the views, sets the title from the "title" extra, keeps the "id" extra as mID and
 * requests the first page. Refresh and load-more each update the shared pullRefresh state and then
 * call getDeta with the same mID. Each response goes through DealRefreshHelper into mList and the
 * adapter. Tapping an item opens Golds2Activity for that item's id.
 */
package com.prinelio.store.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.adapter.ZhuanQuAdapter;
import com.prinelio.store.bean.HomeTwoBean;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.Golds2Activity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.util.DealRefreshHelper;
import com.prinelio.store.util.MyUtills;
import com.prinelio.store.util.PullRefreshBean;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ZhuanQuActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt)
    TextView tvRt;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.zhuan_qu_smart)
    SmartRefreshLayout zhuanQuSmart;
    @BindView(R.id.zhuan_qu_rv)
    RecyclerView zhuanQuRv;

    /**
     * Paging state shared by the refresh and load-more listeners and by getDeta, which sends its
     * pageIndex as the "page" parameter.
     */
    private PullRefreshBean pullRefresh = new PullRefreshBean();
    private ZhuanQuAdapter mAdapter;
    private String mID;
    /**
     * Backing list shared by the adapter and DealRefreshHelper, which receives it with each page
     * of results.
     */
    private List<HomeTwoBean.DataBean.ShopBean.ListBean> mList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuan_qu);
        ExitApplication.getInstance().addActivity(this);
        // Must run before tvTitle and the other bound views are used below.
        ButterKnife.bind(this);
        tvTitle.setText(getIntent().getStringExtra("title"));
        mID = getIntent().getStringExtra("id");
        setAdapter();
        getDeta(mID);
        rlBack.setOnClickListener(v -> finish());

        zhuanQuSmart.setOnRefreshListener(refreshLayout -> {
            // Paging state is updated first so the request reads the adjusted pageIndex.
            pullRefresh.setRefresh(pullRefresh,zhuanQuSmart);
            getDeta(mID);
        });

        zhuanQuSmart.setOnLoadMoreListener(refreshLayout -> {
            // Same order as refresh: paging state changes before getDeta reads pageIndex.
            pullRefresh.setLoardMore(pullRefresh,zhuanQuSmart);
            getDeta(mID);
        });


    }

    private void setAdapter() {
        mAdapter = new ZhuanQuAdapter(R.layout.zhuan_qu_item,mList,ZhuanQuActivity.this);
        GridLayoutManager manager = new GridLayoutManager(this,2);
        zhuanQuRv.setLayoutManager(manager);
        zhuanQuRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item opens only when MyUtills.isFastClick() returns false.
            if (!MyUtills.isFastClick()){
                HomeTwoBean.DataBean.ShopBean.ListBean listBean = mAdapter.getData().get(position);
                Intent intent  = new Intent(ZhuanQuActivity.this, Golds2Activity.class);
                // The target is started with TYPE 1 and the tapped item's id under "ID".
                intent.putExtra("TYPE", 1);
                intent.putExtra("ID",  listBean.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * POSTs the category id, token and current page to shop/good_shop_list_by_cate and shows a
     * loader while it runs; both success and error end in DealRefreshHelper.dealDataToUI.
     */
    private void getDeta(String mID) {
        RestClient.builder()
                .url("shop/good_shop_list_by_cate")
                .loader(ZhuanQuActivity.this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token",  API.TOKEN)
                .params("id", mID)
                .params("page", pullRefresh.pageIndex)
                .success(response -> {
                    Logger.d("====Two----" + response);
                    // If parsing fails, including when data, shop or list is missing, the
                    // exception is logged and an empty list goes through the helper, as on error.
                    try {
                        HomeTwoBean twoBean = JSON.parseObject(response, HomeTwoBean.class);
                        // getData().getShop().getList() walks data, then shop, then list, and the
                        // items become the new page.
                        List<HomeTwoBean.DataBean.ShopBean.ListBean> list = twoBean.getData().getShop().getList();
                        //刷新数据的辅助类
                        DealRefreshHelper<HomeTwoBean.DataBean.ShopBean.ListBean> dealRefreshHelper = new DealRefreshHelper<>();
                        // The third argument is passed as null; the helper also gets the refresh
                        // layout, adapter, backing list and paging state.
                        dealRefreshHelper.dealDataToUI(zhuanQuSmart, mAdapter, null, list, mList, pullRefresh);

                    }catch (Exception e){
                        Logger.d("====Two异常---" + e.getMessage());
                        new DealRefreshHelper<HomeTwoBean.DataBean.ShopBean.ListBean>().dealDataToUI(zhuanQuSmart, mAdapter, null, new ArrayList<>(), mList, pullRefresh);
                    }
                    return response;
                })
                .error((code, msg) -> {
                    // Only the message is logged; the code is not used.
                    Logger.d("====Two错---" + msg );
                    //刷新数据的辅助类
                    DealRefreshHelper<HomeTwoBean.DataBean.ShopBean.ListBean> dealRefreshHelper = new DealRefreshHelper<>();
                    // An empty list is passed so the helper runs the same path as for a response
                    // with no items.
                    dealRefreshHelper.dealDataToUI(zhuanQuSmart, mAdapter, null, new ArrayList<>(), mList, pullRefresh);

                }).failure(() -> {

        }).build().post();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate.
        ExitApplication.getInstance().removeActivity(this);
    }
}
