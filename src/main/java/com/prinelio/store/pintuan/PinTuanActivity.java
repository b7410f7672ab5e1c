/*
 * Shows a paged list of group-buy goods under an advert banner, in one of two modes chosen by the
 * integer "tag" extra. With tag 1, PinTuanHomeAdapter fills a two-column grid and the badge image
 * is shown; with any other tag, MaShangKaiTuanAdapter fills a vertical list with dividers.
 * onCreate binds the views, builds the banner and the list, then calls getData; pull-down refresh
 * and load-more call getData again. Every response, error or failure is passed to
 * DealRefreshHelper along with the shared mList and pullRefreshBean. Tapping an item opens
 * PinTuanDetailsActivity with that item's id.
 */
package com.prinelio.store.pintuan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.SearchActivity;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class PinTuanActivity extends BaseActivity {

    @BindView(R.id.join_ground_title)
    TitleLayout joinGroundTitle;
    @BindView(R.id.sousuo)
    LinearLayout sousuo;
    @BindView(R.id.join_ground_top_banner)
    ConstraintLayout joinGroundTopBanner;
    @BindView(R.id.join_ground_recycler)
    RecyclerView joinGroundRecycler;
    @BindView(R.id.join_ground_smart)
    SmartRefreshLayout joinGroundSmart;
    @BindView(R.id.biao_zhi)
    ImageView biaoZhi;
    /**
     * The mode from the intent: 1 picks the grid layout, and the same value is sent as the "type"
     * request parameter.
     */
    private int mTag;
    /**
     * Paging state; its pageIndex goes out as "page", and the refresh listeners pass it to
     * setRefresh or setLoardMore before each new request.
     */
    private PullRefreshBean pullRefreshBean = new PullRefreshBean();
    /**
     * Backing list shared with whichever adapter is active, and handed to DealRefreshHelper on
     * every load.
     */
    private List<PinTuanHomeBean.DataBean.ListBean> mList;
    /**
     * Only one of these two adapters is created, depending on mTag, and the other stays null; any
     * code that uses them must branch on mTag, as setRecycler and getData do.
     */
    private PinTuanHomeAdapter mAdapter;
    private MaShangKaiTuanAdapter mAdapterTwo;
    private BannerViewPager<PinTuanHomeBean.DataBean.AdvertBean, PinTuanNetViewHolder> mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_tuan);
        ButterKnife.bind(this);
        // Registered with ExitApplication here and removed again in onDestroy.
        ExitApplication.getInstance().addActivity(this);
        mList = new ArrayList<>();

        // A missing extra defaults to 1, the grid mode.
        mTag = getIntent().getIntExtra("tag", 1);

        //更改标题
        TextView titleTv = joinGroundTitle.findViewById(R.id.tv_title);
        // Any tag other than 1 gets the second title.
        titleTv.setText(mTag == 1 ?"拼团":"马上开团");

        //更改标志图片显示
        biaoZhi.setVisibility(mTag == 1 ? View.VISIBLE : View.GONE);

        // setBanner and setRecycler must run before getData, because the request callbacks use
        // mViewPager and the adapters.
        setBanner();
        setRecycler();
        // Passing 0 marks a load that also replaces the banner adverts.
        getData(0);

        joinGroundSmart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pullRefreshBean.setLoardMore(pullRefreshBean, joinGroundSmart);
                // Passing 1 leaves the banner alone and loads only list data.
                getData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pullRefreshBean.setRefresh(pullRefreshBean, joinGroundSmart);
                getData(0);
            }
        });

        //搜索
        sousuo.setOnClickListener((view) -> {
            // The search screen gets type 5 in grid mode and type 6 otherwise.
            if (mTag == 1){
                startActivity(new Intent(this,SearchActivity.class).putExtra("type",5));
            }else {
                startActivity(new Intent(this,SearchActivity.class).putExtra("type",6));
            }
        });

    }

    private void setRecycler() {
        //拼团布局
        if (mTag == 1) {
            mAdapter = new PinTuanHomeAdapter(mList, this);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            joinGroundRecycler.setLayoutManager(gridLayoutManager);
            joinGroundRecycler.setAdapter(mAdapter);
        } else {
            mAdapterTwo = new MaShangKaiTuanAdapter(mList, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this
                    , RecyclerView.VERTICAL, false);
            DividerItemDecoration decoration = new DividerItemDecoration(this, RecyclerView.VERTICAL);
            decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.kong_item));
            // The divider using the kong_item drawable is added only in list mode, between rows.
            joinGroundRecycler.addItemDecoration(decoration);
            joinGroundRecycler.setLayoutManager(linearLayoutManager);
            joinGroundRecycler.setAdapter(mAdapterTwo);
        }

        // Repeats the mTag test from above, so the click listener goes on the adapter that was
        // actually created.
        if (mTag == 1) {
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Reads the tapped item by position from the adapter's own data and sends its id
                // as the "ID" extra.
                PinTuanHomeBean.DataBean.ListBean item = mAdapter.getData().get(position);
                //商品详情

                startActivity(new Intent(this, PinTuanDetailsActivity.class).putExtra("ID", item.getId()));
            });
        } else {
            mAdapterTwo.setOnItemClickListener((adapter, view, position) -> {
                PinTuanHomeBean.DataBean.ListBean item = mAdapterTwo.getData().get(position);
                //商品详情
                startActivity(new Intent(this, PinTuanDetailsActivity.class).putExtra("ID", item.getId()));
            });
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    private void setBanner() {
        // Looked up by id rather than through @BindView. It is set up with indicator style 0 and
        // orientation 0, and is tied to the activity lifecycle.
        mViewPager = findViewById(R.id.join_ground_banner);


        // create() ends the setup; getData later supplies the pages through refreshData.
        mViewPager
                .setIndicatorStyle(0)
                .setLifecycleRegistry(getLifecycle())
                .setOrientation(0)
                .setAdapter(new PinTuanBannerAdapter(this))
                .create();

    }

    /**
     * isFirst is 0 for the first load and for pull-down refresh, and 1 for load-more. The request
     * posts the token, the mode and the current page.
     */
    private void getData(int isFirst) {
        RestClient.builder()
                .url(API.GROUP_SHOP_GROUP_SHOP_LIST)
                .params("token", API.TOKEN)
                .params("type", mTag)
                .params("page", pullRefreshBean.pageIndex)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        if (mTag == 1) {
                            Logger.d("====拼团首页--" + response);
                        } else if (mTag == 2) {
                            Logger.d("====马上开团首页--" + response);
                        }

                        // A parse exception or a null data field is caught and printed here, and
                        // the list helper is then called as for an empty page.
                        try {
                            PinTuanHomeBean bean = JSON.parseObject(response, PinTuanHomeBean.class);
                            List<PinTuanHomeBean.DataBean.ListBean> list = bean.getData().getList();

                            //第一页加载banner
                            if (isFirst == 0) {
                                mViewPager.refreshData(bean.getData().getAdvert());
                            }
                            // 下拉刷新、上拉加载
                            new DealRefreshHelper<PinTuanHomeBean.DataBean.ListBean>().dealDataToUI(joinGroundSmart
                                    , mTag == 1 ? mAdapter : mAdapterTwo, null, list, mList, pullRefreshBean);

                        } catch (Exception e) {
                            e.printStackTrace();
                            new DealRefreshHelper<PinTuanHomeBean.DataBean.ListBean>().dealDataToUI(joinGroundSmart
                                    , mTag == 1 ? mAdapter : mAdapterTwo, null, new ArrayList<PinTuanHomeBean.DataBean.ListBean>(), mList, pullRefreshBean);
                        }
                        // Returns the raw response unchanged.
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        Logger.d("====拼错首页错误---" + code + "---" + msg);
                        // A server error is handled like an empty page, so the helper still
                        // receives the refresh layout and the paging state.
                        new DealRefreshHelper<PinTuanHomeBean.DataBean.ListBean>().dealDataToUI(joinGroundSmart
                                , mTag == 1 ? mAdapter : mAdapterTwo, null, new ArrayList<PinTuanHomeBean.DataBean.ListBean>(), mList, pullRefreshBean);


                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // A network failure gets the same empty-page handling, but without a log
                        // line.
                        new DealRefreshHelper<PinTuanHomeBean.DataBean.ListBean>().dealDataToUI(joinGroundSmart
                                , mTag == 1 ? mAdapter : mAdapterTwo, null, new ArrayList<PinTuanHomeBean.DataBean.ListBean>(), mList, pullRefreshBean);
                    }
                })
                .build()
                .post();

    }
}
