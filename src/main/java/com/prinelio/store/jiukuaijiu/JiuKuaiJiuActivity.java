/*
 * Shows sale items in a two-column grid, loaded page by page from API.SHOP_NINE_AREA_SHOP_LIST,
 * with pull-to-refresh and load-more on a SmartRefreshLayout. onCreate binds the views, gives the
 * adapter mDataList and loads the first page. Both gestures update the paging state in ptb and
 * then call index() again. Every reply, error or failure goes through
 * DealRefreshHelperTwo.dealDataToUI with the same adapter, mDataList and ptb, so list contents and
 * paging are handled in one place whatever the outcome.
 */
package com.prinelio.store.jiukuaijiu;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.SearchActivity;
import com.prinelio.store.adapter.JiuKuaiJiuAdapter;
import com.prinelio.store.bean.JiuBean;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.util.DealRefreshHelperTwo;
import com.prinelio.store.util.PullRefreshTwoBean;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 9.9特卖
 */
public class JiuKuaiJiuActivity extends BaseActivity {

    @BindView(R.id.jiu_title)
    TitleLayout jiuTitle;
    @BindView(R.id.jiu_recycler)
    RecyclerView jiuRecycler;
    @BindView(R.id.jiu_smart)
    SmartRefreshLayout jiuSmart;
    @BindView(R.id.sousuo)
    LinearLayout sousuo;

    private JiuKuaiJiuAdapter mAdapter;
    /**
     * The same reference is given to the adapter and to every dealDataToUI call, so the helper and
     * the grid share one list object.
     */
    private ArrayList<JiuBean.DataBean.ShopBean> mDataList = new ArrayList<>();
    /**
     * Paging state: index() reads pageIndex from it, the refresh listeners update it, and the
     * result helper receives it.
     */
    private PullRefreshTwoBean ptb = new PullRefreshTwoBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiu_kuai_jiu);
        // Paired with removeActivity in onDestroy, so the activity is entered in the
        // ExitApplication list only between creation and destruction.
        ExitApplication.getInstance().addActivity(this);

        // Must run before jiuTitle is used below, because the @BindView fields stay null until
        // binding.
        ButterKnife.bind(this);
        TextView mTextView = jiuTitle.findViewById(R.id.tv_title);
        mTextView.setText("9.9特卖");
        mAdapter = new JiuKuaiJiuAdapter(JiuKuaiJiuActivity.this, mDataList);
        GridLayoutManager manager = new GridLayoutManager(JiuKuaiJiuActivity.this, 2);
        jiuRecycler.setLayoutManager(manager);
        jiuRecycler.setAdapter(mAdapter);
        jiuSmart.setOnRefreshListener(refreshLayout -> {
            // setRefresh runs before index() because index() reads ptb.pageIndex when it builds
            // the request, so any page change it makes must already be in place.
            ptb.setRefresh(ptb, jiuSmart);
            index();
        });
        jiuSmart.setOnLoadMoreListener(refreshLayout -> {
            // Same order as refresh: the load-more state is set in ptb before index() reads
            // pageIndex.
            ptb.setLoardMore(ptb, jiuSmart);
            index();
        });
        // The first load starts at creation, using whatever page ptb begins with.
        index();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    //9.9专区商品列表
    private void index() {
        // Posts the token and the current page. All three outcomes end in dealDataToUI, so the
        // refresh layout and the list are handled the same way whether data came back or not.
        RestClient.builder().url(API.SHOP_NINE_AREA_SHOP_LIST)
                .params("token", API.TOKEN).params("page", ptb.pageIndex)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====9.9列表----" + response);
                        try {
                            // A malformed body, or a null data or shop field, throws here and
                            // lands in the catch, which reports an empty page instead.
                            JiuBean shoplist = JSON.parseObject(response, JiuBean.class);
                            List<JiuBean.DataBean.ShopBean> datum = shoplist.getData().getShop();
                            DealRefreshHelperTwo<JiuBean.DataBean.ShopBean> refreshHelper = new DealRefreshHelperTwo<>();
                            refreshHelper.dealDataToUI(jiuSmart, mAdapter, null, datum, mDataList, ptb);
                        } catch (Exception e) {
                            Logger.d("====9.9爆出异常----" + e.getMessage());
                            new DealRefreshHelperTwo<JiuBean.DataBean.ShopBean>().dealDataToUI(jiuSmart, mAdapter, null, new ArrayList<>(), mDataList, ptb);
                        }
                        return response;
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {

                // Error and failure pass an empty list, as the catch above does, so the helper
                // still runs after a failed request.
                DealRefreshHelperTwo<JiuBean.DataBean.ShopBean> refreshHelper = new DealRefreshHelperTwo<>();
                refreshHelper.dealDataToUI(jiuSmart, mAdapter, null, new ArrayList<>(), mDataList, ptb);
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                new DealRefreshHelperTwo<JiuBean.DataBean.ShopBean>().dealDataToUI(jiuSmart, mAdapter, null, new ArrayList<>(), mDataList, ptb);
            }
        }).build().post();
    }

    @OnClick(R.id.sousuo)
    public void onViewClicked() {
        // Opens SearchActivity with the int extra "type" set to 3.
        startActivity(new Intent(this, SearchActivity.class)
                .putExtra("type", 3));
    }
}
