/*
 * Shows a flash-sale screen. One request (getDate) fetches the time slots and the banner, builds
 * one tab per slot, and can start a one-second countdown. Selecting a tab fetches that slot's
 * goods page by page (getDate2) into mDataList, which the adapter renders. mId, is_going and
 * pullRefreshBean hold the current slot and page, so pull-to-refresh, load-more and onResume can
 * repeat the request. shengTime carries the remaining seconds from the countdown to newly loaded
 * items, and the ticker calls getDate again once an item reaches zero.
 */
package com.prinelio.store.miaosha;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.MainActivity;
import com.prinelio.store.R;
import com.prinelio.store.adapter.MiaoShaListAdapter;
import com.prinelio.store.bean.BaseBean;
import com.prinelio.store.bean.MiaoShaListBean;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.util.DealRefreshHelper;
import com.prinelio.store.util.GlideImageLoaderTwo;
import com.prinelio.store.util.MyUtills;
import com.prinelio.store.util.PullRefreshBean;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 限时秒杀
 */
public class MiaoShaListActivity extends BaseActivity {

    @BindView(R.id.ms_back)
    RelativeLayout msBack;
    @BindView(R.id.ms_top_bar)
    RelativeLayout msTopBar;
    @BindView(R.id.ms_tab_layout)
    TabLayout msTabLayout;
    @BindView(R.id.ms_recycler)
    RecyclerView msRecycler;
    @BindView(R.id.ms_smart)
    SmartRefreshLayout msSmart;
    @BindView(R.id.miao_sha_banner)
    Banner miaoShaBanner;
    @BindView(R.id.ms_top)
    ConstraintLayout msTop;
    @BindView(R.id.ms_fx)
    RelativeLayout msFx;

    /**
     * Id of the slot whose goods are shown. It is set on tab selection and reused by refresh,
     * load-more and onResume.
     */
    private String mId;
    private MyHandler handler = new MyHandler(this);
    /**
     * 1 when the current slot is in progress, as the server reports it; getDate2 passes it on to
     * the adapter.
     */
    private int is_going;
    /**
     * Paging state. Its pageIndex is sent as the page parameter and is reset to 1 whenever the
     * slot changes.
     */
    private PullRefreshBean pullRefreshBean = new PullRefreshBean();
    /**
     * The same list the adapter was built with, so clearing or filling it changes what the adapter
     * shows.
     */
    private List<MiaoShaListBean.DataBean.ShopBean> mDataList = new ArrayList<>();
    private MiaoShaListAdapter mAdapter;
    /**
     * Remaining seconds. It starts as the first slot's down_second, drops on each countdown tick,
     * and is stamped onto every item getDate2 loads.
     */
    private int shengTime;
    /**
     * The current tick task; onDestroy removes it so it stops rescheduling itself.
     */
    private Runnable runnable;
    /**
     * Slots from the last getDate reply, indexed by tab position.
     */
    private List<MiaoShaListBean.DataBean.TimesListBean> times_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_miao_sha_list);
        // Registered with ExitApplication here and removed again in onDestroy.
        ExitApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        ImmersionBar.with(this).reset().
                titleBar(msTopBar)//引用的布局
                .init();
        // initRecycler must run before getDate so the tab listener is in place when the reply adds
        // the first tab.
        initRecycler();
        getDate();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // IS_FINSH is a shared static flag; clearing it before reloading means each time it is
        // raised causes one reload of the current slot.
        if (API.IS_FINSH) {
            API.IS_FINSH = false;
            pullRefreshBean.setRefresh(pullRefreshBean, msSmart);
            getDate2(mId, is_going);
        }
    }

    @Override
    protected void onDestroy() {
        ExitApplication.getInstance().removeActivity(this);
        // Stops the countdown; without this the runnable keeps posting itself after the screen is
        // gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * 初始化recycler
     */
    private void initRecycler() {
        // The adapter is built on mDataList, so the later getDate2 calls fill this view through
        // that shared list.
        mAdapter = new MiaoShaListAdapter(this, R.layout.miao_sha_item, mDataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        msRecycler.setLayoutManager(layoutManager);
        msRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClick(new MiaoShaListAdapter.setOnItemClick() {
            @Override
            public void onItemClick(int position) {
                // isFastClick filters quick repeat taps so one tap opens one detail screen.
                if (!MyUtills.isFastClick()) {
                    MiaoShaListBean.DataBean.ShopBean shopBean = mAdapter.getDatas().get(position);
                    startActivity(new Intent(MiaoShaListActivity.this, MiaoShaDetailsActivity.class).putExtra("id", shopBean.getId()));
                }
            }

            @Override
            public void onLiJiMiaoSha(int position) {
                // With no token the user is sent to MainActivity instead of the detail screen.
                if (TextUtils.isEmpty(API.TOKEN)) {
                    startActivity(new Intent(MiaoShaListActivity.this, MainActivity.class));
                } else {
                    MiaoShaListBean.DataBean.ShopBean shopBean = mAdapter.getDatas().get(position);
                    startActivity(new Intent(MiaoShaListActivity.this, MiaoShaDetailsActivity.class).putExtra("id", shopBean.getId()));
                }
            }

            @Override
            public void onLiJiYuYue(int position) {
                // Reserving also needs a token. The tapped position is passed on so the reply can
                // update that row.
                if (TextUtils.isEmpty(API.TOKEN)) {
                    startActivity(new Intent(MiaoShaListActivity.this, MainActivity.class));
                } else {
                    MiaoShaListBean.DataBean.ShopBean shopBean = mAdapter.getDatas().get(position);
                    yuYue(shopBean.getId(), position);
                }
            }
        });

        msTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // getDate fills times_list before it adds any tab, so it is set whenever this
                // listener fires.
                mId = times_list.get(position).getId();
                is_going = times_list.get(position).getIs_going();
                // The page goes back to 1 and the old slot's goods are cleared before the request,
                // so the reply replaces the list rather than adding to it.
                pullRefreshBean.pageIndex = 1;
                mDataList.clear();
                getDate2(times_list.get(position).getId() + "", times_list.get(position).getIs_going());
                // Scrolls only when the list is not already at the top.
                if (msRecycler.canScrollVertically(-1)) {
                    //上面还有数据，RecyclerView滑动到顶部 position是你想要置顶的项的position
                    msRecycler.scrollToPosition(0);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Both listeners first let pullRefreshBean adjust its paging state against msSmart,
        // because getDate2 reads pageIndex when it builds the request.
        msSmart.setOnRefreshListener(refreshlayout -> {
            pullRefreshBean.setRefresh(pullRefreshBean, msSmart);
            getDate2(mId, is_going);
        });
        msSmart.setOnLoadMoreListener(refreshlayout -> {
            pullRefreshBean.setLoardMore(pullRefreshBean, msSmart);
            getDate2(mId, is_going);
        });
    }

    /**
     * 获取列表初始化数据
     */
    private void getDate() {
        // Sent without an id, this request supplies the slot list and adverts; only page 1 is
        // asked for.
        RestClient.builder()
                .url(API.SHOP_TIME_LIMIT_SHOP)
                .params("token", API.TOKEN)
                .params("page", 1)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====限时秒杀初始列表----" + response);
                        try {
                            // Old tabs are cleared so a reload started by the countdown does not
                            // add a second set.
                            msTabLayout.removeAllTabs();
                            MiaoShaListBean bean = JSON.parseObject(response, MiaoShaListBean.class);
                            // Stored before the loop because the first addTab selects that tab and
                            // fires onTabSelected, which reads times_list.
                            times_list = bean.getData().getTimes_list();
                            for (MiaoShaListBean.DataBean.TimesListBean listBean : times_list) {
                                TabLayout.Tab tab = msTabLayout.newTab();
                                View tabLayout = LayoutInflater.from(MiaoShaListActivity.this).inflate(R.layout.tab_layout, null);
                                TextView tabTime = tabLayout.findViewById(R.id.tab_time);
                                TextView tabTit = tabLayout.findViewById(R.id.tab_tit);
                                // A slot in progress gets the running label and starts the
                                // countdown; every other slot gets the upcoming label.
                                if (listBean.getIs_going() == 1) {
                                    tabTit.setText("抢购中");
                                    Countdown();
                                } else {
                                    tabTit.setText("即将开始");
                                }
                                tabTime.setText(listBean.getStart_time());
                                tab.setCustomView(tabLayout);
                                msTabLayout.addTab(tab);
                            }
                            // The first slot's seconds seed the countdown value that is copied
                            // onto loaded items.
                            shengTime = times_list.get(0).getDown_second();
                            setBeanner(bean.getData().getAdvert());
                        } catch (Exception e) {
                            Logger.d("====限时秒杀爆出异常----" + e.getMessage());
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        Logger.d("====秒杀错误----" + msg + "----错误码---" + code);
                        // An error reply goes through the same list helper with no new items, so
                        // the refresh view is treated as for an empty page.
                        new DealRefreshHelper<>().dealDataToUI(msSmart, mAdapter, null, new ArrayList<>(), mDataList, pullRefreshBean);
                    }
                }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        }).build().post();
    }

    /**
     * 秒杀Banner
     *
     * @param bannerList
     */
    private void setBeanner(List<MiaoShaListBean.DataBean.AdvertBean> bannerList) {
        // Each advert's imgurl is appended to a fixed base address to make the image list; an
        // empty advert list gives an empty banner.
        List<String> imagePath = new ArrayList<>();
        for (MiaoShaListBean.DataBean.AdvertBean bannerBean : bannerList) {
            String img = "http://shop.example/" + bannerBean.getImgurl();
            imagePath.add(img);
        }

        miaoShaBanner.setImageLoader(new GlideImageLoaderTwo());
        miaoShaBanner.setImages(imagePath);//设置图片网址或地址的集合
        miaoShaBanner.setBannerStyle(1);//设置banner样式
        miaoShaBanner.setIndicatorGravity(6);//设置小圆点的位置
        miaoShaBanner.isAutoPlay(true);//设置是否自动轮播
        miaoShaBanner.setViewPagerIsScroll(true);//设置是否允许手动滑动轮播图
        // start() comes last so the banner uses the loader, images and settings applied above.
        miaoShaBanner.start();//设置完属性以后调用start()方法才能启动banner
    }

    /**
     * 获取列表数据根据标题请求
     *
     * @param id      秒杀id
     * @param is_book 场次是否进行中
     */
    private void getDate2(String id, int is_book) {
        // Loads page pullRefreshBean.pageIndex of slot id; is_book tells the adapter whether that slot is in
        // progress.
        RestClient.builder()
                .url(API.SHOP_TIME_LIMIT_SHOP)
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", pullRefreshBean.pageIndex)
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            Logger.d("====限时秒杀初始列表2---" + response);
                            if (mAdapter != null) {
                                // Tells the adapter whether this slot is in progress before the
                                // new rows reach it.
                                mAdapter.getIsBook(is_book);
                            }
                            MiaoShaListBean bean = JSON.parseObject(response, MiaoShaListBean.class);
                            List<MiaoShaListBean.DataBean.ShopBean> shop = bean.getData().getShop();
                            // Every item gets the current shengTime, so rows loaded while the
                            // countdown runs start from the same remaining time as rows already
                            // shown. For example, if all items start at 600, then after 40 ticks a
                            // newly loaded page starts at 560.
                            for (int i = 0; i < shop.size(); i++) {
                                shop.get(i).setRemainsecond(shengTime);
                            }
                            // The same helper call is made on success, exception, error and
                            // failure; only the list passed differs: the parsed page here, an
                            // empty list in the other cases.
                            new DealRefreshHelper().dealDataToUI(msSmart, mAdapter, null, shop, mDataList, pullRefreshBean);
                        } catch (Exception e) {
                            new DealRefreshHelper().dealDataToUI(msSmart, mAdapter, null, new ArrayList<>(), mDataList, pullRefreshBean);
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        new DealRefreshHelper().dealDataToUI(msSmart, mAdapter, null, new ArrayList<>(), mDataList, pullRefreshBean);
                    }
                }).failure(new IFailure() {
            @Override
            public void onFailure() {
                // A network failure takes the same empty-list path as an error reply.
                new DealRefreshHelper().dealDataToUI(msSmart, mAdapter, null, new ArrayList<>(), mDataList, pullRefreshBean);
            }
        }).build().post();

    }

    /**
     * 秒杀预约
     *
     * @param id
     */
    private void yuYue(String id, int position) {

        RestClient.builder()
                .url(API.SHOP_TIME_LIMIT_SHOP_PUSH)
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                            // Only code 200 changes the row; other codes and parse errors leave it
                            // unchanged and show nothing.
                            if (baseBean.getError_cord() == 200) {
                                toastStr(baseBean.getMsg());
                                MiaoShaListBean.DataBean.ShopBean shopBean = mAdapter.getDatas().get(position);
                                // The row is marked as booked and the li_ji_yu_yue payload is sent
                                // over every row's range, not just the tapped position, so the
                                // adapter can tell which part changed.
                                shopBean.setIs_book(1);
                                mAdapter.getDatas().set(position, shopBean);
                                mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), R.id.li_ji_yu_yue);
                            }
                        } catch (Exception e) {

                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                    }
                }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        }).build().post();
    }

    /**
     * 限时秒杀倒计时
     */
    private void Countdown() {
        // A reply that comes after onDestroy starts no ticking.
        if (isDestroyed()) return;

        runnable = new Runnable() {
            @Override
            public void run() {
                // Each tick lowers every item's seconds by one. If any item is already at zero,
                // the tick removes the task and calls getDate to rebuild the tabs and countdown
                // from the server, skipping both the notify and the next post. For example, an
                // item at 1 becomes 0 on one tick, and the following tick reloads. With an empty
                // list the tick only notifies and reposts.
                for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                    MiaoShaListBean.DataBean.ShopBean shopBean = mAdapter.getDatas().get(i);
                    int remains = shopBean.getRemainsecond();
                    if (remains <= 0) {
                        handler.removeCallbacks(runnable);
                        getDate();
                        return;
                    }
                    // At the end of each tick shengTime holds the last item's new value.
                    shengTime = remains - 1;
                    shopBean.setRemainsecond(shengTime);
                    mAdapter.getDatas().set(i, shopBean);
                }
                // Three payload notifications, one per timer view id, let the adapter refresh only
                // the timer parts of each row.
                mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), R.id.list_shi);
                mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), R.id.list_fen);
                mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), R.id.list_miao);
                // Reposting from inside run keeps the tick going every second until a zero is
                // found or onDestroy removes it.
                handler.postDelayed(runnable, 1000);
            }
        };
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Holds the activity only through a weak reference, so a queued message does not by itself
     * keep a closed screen alive; handleMessage does nothing once the activity is gone.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<MiaoShaListActivity> mActivity;

        public MyHandler(MiaoShaListActivity activity) {
            mActivity = new WeakReference<MiaoShaListActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MiaoShaListActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {

                }
            }
        }
    }

    @OnClick({R.id.ms_back, R.id.ms_fx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ms_back:
                // The fast-click guard ignores a back tap that follows another too quickly.
                if (!MyUtills.isFastClick()) {
                    finish();
                }
                break;
            case R.id.ms_fx:

                break;
        }
    }
}
