/*
 * Shows one category's shops: a single banner image above a two-column grid of shop entries that
 * loads page by page from the server. onCreateView registers with EventBus, binds the views and
 * reads the category id that getInstance put in the arguments. It then builds the grid behind a
 * skeleton placeholder and sends the first request. Pull-to-refresh and load-more both update
 * pullRefresh and call getDeta again. Every getDeta outcome hands a list to DealRefreshHelper,
 * together with mList, the adapter and the refresh layout. A sticky EventBus event replaces list,
 * and onDestroy unregisters and unbinds.
 */
package com.prinelio.store.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.Basefragment;
import com.prinelio.store.R;
import com.prinelio.store.adapter.FenQuAdapter;
import com.prinelio.store.bean.FragmentStatusBean;
import com.prinelio.store.bean.HomeTwoBean;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.Golds2Activity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.util.DealRefreshHelper;
import com.prinelio.store.util.GlideImageLoader;
import com.prinelio.store.util.MyUtills;
import com.prinelio.store.util.PullRefreshBean;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeTwoFragment extends Basefragment {
    private String mID;
    private SmartRefreshLayout smart;
    private Banner banner;
    private RecyclerView fenquRv;
    private CardView cardView;
    /**
     * Supplies the page parameter for each request. setRefresh and setLoardMore change it before
     * the refresh and load-more paths call getDeta again.
     */
    private PullRefreshBean pullRefresh = new PullRefreshBean();
    private FenQuAdapter mAdapter;
    /**
     * Backs FenQuAdapter. DealRefreshHelper fills it from each response, so it must stay the same
     * list object the adapter was built with.
     */
    private List<HomeTwoBean.DataBean.ShopBean.ListBean> mList = new ArrayList<>();
    private int mNum = 1;
    private SkeletonScreen skeletonScreen;

    @BindView(R.id.home_two_nsl)
    NestedScrollView homeTwoNsl;
    private Unbinder unbinder;

    @BindView(R.id.root_view)
    RelativeLayout rootView;

    private boolean isShowOrHide;
    /**
     * Set only through getHuaDong, which getInstance calls.
     */
    public HuaDongTwoInter huaDongInter;

    public void getHuaDong(HuaDongTwoInter inter) {
        this.huaDongInter = inter;
    }
    /**
     * The id travels in the arguments Bundle under "id", which onCreateView reads back. The
     * callback, by contrast, is set directly on the new instance.
     */
    public static HomeTwoFragment getInstance(String id,HuaDongTwoInter twoInter) {
        HomeTwoFragment instance = new HomeTwoFragment();
        instance.getHuaDong(twoInter);
        Bundle bundle=new Bundle();
        bundle.putString("id",id);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_home_two, container, false);
        // The isRegistered check keeps the fragment from registering twice when its view is
        // created again, since EventBus throws on a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Fills homeTwoNsl and rootView. The Unbinder kept here is released in onDestroy.
        unbinder = ButterKnife.bind(this, view);
        // Assumes the fragment was built by getInstance; otherwise getArguments() returns null and
        // this line throws.
        mID = getArguments().getString("id");
        initView(view);
        setAdapter();
        // setAdapter has to run first, because getDeta's callbacks use mAdapter, smart and
        // skeletonScreen.
        getDeta(mID);

        return view;
    }

    private void initView(@NonNull final View view) {
        fenquRv = view.findViewById(R.id.fenqu_rv);
        banner = view.findViewById(R.id.banner);
        smart = view.findViewById(R.id.smart);
        cardView = view.findViewById(R.id.card);
    }

    private void setAdapter() {
        mAdapter = new FenQuAdapter(R.layout.fen_qu_item, mList, getActivity());
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        // The layout manager is set before the skeleton binds. That way the ten placeholder items
        // show in the same two-column grid until getDeta's callbacks hide the skeleton.
        fenquRv.setLayoutManager(manager);
        //设置骨架屏
        skeletonScreen = Skeleton.bind(fenquRv)
                .adapter(mAdapter)
                .shimmer(false)
                .frozen(false)
                .count(10)
                .load(R.layout.grid_loading_iview)
                .show();

        // An item opens only when MyUtills.isFastClick() returns false. The id is parsed to int
        // and turned back into a string, so "0042" is sent as "42", and a non-numeric id throws
        // NumberFormatException.
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            if (!MyUtills.isFastClick()) {
                int id = Integer.parseInt(mAdapter.getData().get(i).getId());
                Intent intent = new Intent(getActivity(), Golds2Activity.class);
                intent.putExtra("TYPE", 1);
                intent.putExtra("ID", "" + id);
                startActivity(intent);
            }
        });

        // Refresh and load-more both call getDeta with the same id. Only the state each one sets
        // on pullRefresh differs, and that state decides which page is requested.
        smart.setOnRefreshListener(refreshLayout -> {
            pullRefresh.setRefresh(pullRefresh, smart);
            getDeta(mID);
        });

        smart.setOnLoadMoreListener(refreshLayout -> {
            pullRefresh.setLoardMore(pullRefresh, smart);
            getDeta(mID);
        });

    }

    private void setBanner(HomeTwoBean.DataBean.CategoryBean categoryBean) {
        // A null or empty banner name hides the whole card rather than showing an empty slider.
        if (TextUtils.isEmpty(categoryBean.getBanner())) {
            cardView.setVisibility(View.GONE);
        } else {
            cardView.setVisibility(View.VISIBLE);
            List<String> images = new ArrayList<>();
            // The server sends a relative name, so the image host is prefixed to build the URL.
            // The list always holds exactly one image.
            images.add("http://img.shop.example/" + categoryBean.getBanner());
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(images);
            //设置banner样式
            banner.setBannerStyle(1);
            banner.setIndicatorGravity(6);
            banner.isAutoPlay(true);

            // start() is called after the loader, images and style are set, so those settings are
            // in place when the banner builds its pages.
            banner.start();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {

                }
            });
        }

    }

    /**
     * Posts the token, the category id and the current page index. A parse failure, a server error
     * and a network failure all pass an empty list to DealRefreshHelper, so the same UI update
     * runs on every outcome.
     */
    private void getDeta(String mID) {
        RestClient.builder()
                .url("shop/good_shop_list_by_cate")
                .params("token", API.TOKEN)
                .params("id", mID)
                .params("page", pullRefresh.pageIndex)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====Two----" + response);
                        try {
                            // If parsing fails or any nested object is missing, the catch below
                            // takes over and treats the page as empty.
                            HomeTwoBean bean = JSON.parseObject(response, HomeTwoBean.class);
                            HomeTwoBean.DataBean.CategoryBean category = bean.getData().getCategory();
                            // The banner is reset from every response, load-more pages included.
                            setBanner(category);
                            List<HomeTwoBean.DataBean.ShopBean.ListBean> list = bean.getData().getShop().getList();
                            DealRefreshHelper<HomeTwoBean.DataBean.ShopBean.ListBean> helper = new DealRefreshHelper<>();
                            helper.dealDataToUI(smart, mAdapter, null, list, mList, pullRefresh);
                            // After a successful load the skeleton stays up for another 1000 ms.
                            // The parse-failure and network-failure paths hide it at once.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    skeletonScreen.hide();
                                }
                            }, 1000);
                        } catch (Exception e) {
                            DealRefreshHelper<HomeTwoBean.DataBean.ShopBean.ListBean> helper = new DealRefreshHelper<>();
                            helper.dealDataToUI(smart, mAdapter, null, new ArrayList<>(), mList, pullRefresh);
                            skeletonScreen.hide();
                        }
                        return response;
                    }
                }).error(new IError() {
            // A server error code is handled the same way as an empty page.
            @Override
            public void onError(int code, String msg) {
                DealRefreshHelper<HomeTwoBean.DataBean.ShopBean.ListBean> helper = new DealRefreshHelper<>();
                helper.dealDataToUI(smart, mAdapter, null, new ArrayList<>(), mList, pullRefresh);

            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                DealRefreshHelper<HomeTwoBean.DataBean.ShopBean.ListBean> helper = new DealRefreshHelper<>();
                helper.dealDataToUI(smart, mAdapter, null, new ArrayList<>(), mList, pullRefresh);
                skeletonScreen.hide();
            }
        }).build().post();
    }

    //注册一个事件
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(HomeHuaDongBean bean) {
        // Because the event is sticky, the last posted HomeHuaDongBean is delivered on the main
        // thread as soon as the fragment registers. After this method, list points at the event's
        // own list object.
        if (list.size() != 0) {
            list.clear();
        }
        bean.getTag();
        bean.getMsg();
        list = bean.getList();

    }

    /**
     * Starts as an empty list when the fragment is constructed, before any event can arrive.
     */
    private List<FragmentStatusBean> list = new ArrayList<>();

    @Override
    public void onDestroy() {
        // unbinder is set only in onCreateView, so this assumes the view was created at least
        // once.
        EventBus.getDefault().unregister(this);//解除注册
        unbinder.unbind();
        super.onDestroy();
    }
}
