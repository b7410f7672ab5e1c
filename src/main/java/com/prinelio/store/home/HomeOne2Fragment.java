/*
 * Builds a store home screen: a pull-to-refresh list whose header holds a banner, a fixed category
 * grid and several product panels, all filled from one "index" request. index posts the token, and
 * its success callback parses the JSON into a HomeOneBean and hands it to MyHandler. The handler
 * stores the bean in homeOneBean and sets each panel's visibility and cards from its lists. Card
 * clicks later read homeOneBean again by position, so they depend on the slots the handler showed.
 * A countdown runnable, started from the response's remaining seconds, ticks once a second and
 * reloads the page at zero. EventBus events can also trigger a reload or ask for the scroll
 * position; onCreateView sets everything up and onDestroyView tears it down.
 */
package com.prinelio.store.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.Basefragment;
import com.prinelio.store.MainActivity;
import com.prinelio.store.R;
import com.prinelio.store.adapter.HomeOne2Adapter;
import com.prinelio.store.adapter.HomeOne2BannerAdapter;
import com.prinelio.store.adapter.HomeOneFenLeiAdapter;
import com.prinelio.store.adapter.NetViewHolder;
import com.prinelio.store.bean.EventBusHomeOneBean;
import com.prinelio.store.bean.FenLeiBean;
import com.prinelio.store.bean.HomeOneBean;
import com.prinelio.store.bean.IsGoBean;
import com.prinelio.store.bean.QianDaoListBean;
import com.prinelio.store.bean.ZhuCeChengGongEvent;
import com.prinelio.store.customview.MyGridView;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.Golds2Activity;
import com.prinelio.store.integral.IntegralActivity;
import com.prinelio.store.jiukuaijiu.JiuKuaiJiuActivity;
import com.prinelio.store.miaosha.MiaoShaListActivity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.pintuan.PinTuanActivity;
import com.prinelio.store.pintuan.PinTuanDetailsActivity;
import com.prinelio.store.popup.QianDaoDialog;
import com.prinelio.store.util.AToast;
import com.prinelio.store.util.Arith;
import com.prinelio.store.util.MyUtills;
import com.prinelio.store.view.RoundCornerImageView;
import com.prinelio.store.view.ZhengFangXingImage;
import com.bumptech.glide.Glide;
import com.classic.common.MultipleStatusView;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the single click listener for the header panels; onClick tells the views apart by id.
 */
public class HomeOne2Fragment extends Basefragment implements View.OnClickListener {

    /**
     * Shows the loading state at start and the content later; it is null after unbind, and that
     * makes handleMessage and showIndexError skip their view updates.
     */
    @BindView(R.id.root_view)
    MultipleStatusView rootView;
    /**
     * Two-column grid for the good_shop items, with the inflated header above them.
     */
    @BindView(R.id.home_one2_recyc)
    RecyclerView homeOne2Recyc;
    private Unbinder unbinder;
    private HomeOne2Adapter mAdapter;
    /**
     * Last response applied by handleMessage, null until the first one arrives. Card clicks and
     * tiaoHHR index into its lists.
     */
    private HomeOneBean homeOneBean;
    /**
     * The banner comes from the fragment layout, not from the header. setBanner configures it, and
     * handleMessage replaces its items with the advert list on every load.
     */
    private BannerViewPager<HomeOneBean.DataBean.AdvertBean, NetViewHolder> mViewPager;
    /**
     * Read only by onEvent, to learn whether the page is scrolled away from the top.
     */
    @BindView(R.id.home_one_nsl)
    NestedScrollView homeOneNsl;
    /**
     * Told on each "666" event whether the scroll view has left the top; when it is null the
     * report is skipped.
     */
    public HuaDongInter huaDongInter;
    private MyGridView fenLeiGridview;
    private TextView xsmsMoreBtn;
    /**
     * Filled once a second by runnable from the split countdown string.
     */
    private TextView shi, fen, miao;
    private ImageView xsmsLeftImage, xsmsRightImage, xrflLingQuBtn;
    private TextView xrflCenterPrice, xrflYuanPrice;
    private ImageView xrflImg;
    private TextView hhrzqMoreBtn;
    private HomeOneFenLeiAdapter mFenLeiAdapter;

    /**
     * Stores the scroll callback that onEvent reports to.
     */
    public void getHuaDong(HuaDongInter huaDongInter) {
        this.huaDongInter = huaDongInter;
    }

    private FragmentInter setDianJi;

    public void setDianJi(FragmentInter setDianJi) {
        this.setDianJi = setDianJi;
    }

    private FragmentTwoInter setDianJiTwo;

    public void setDianJiTwo(FragmentTwoInter setDianJiTwo) {
        this.setDianJiTwo = setDianJiTwo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_one2, container, false);
        // A sticky EventBusHomeOneBean that is already posted is delivered through onEvent as soon
        // as this registers; onDestroyView unregisters.
        EventBus.getDefault().register(this);
        // Binding must come before initRecycler, which uses homeOne2Recyc and homeOne2Smart, and
        // before any handler update reads rootView.
        unbinder = ButterKnife.bind(this, view);
        // Must be found before initRecycler, because setBanner configures mViewPager inside it.
        mViewPager = view.findViewById(R.id.banner);

        initRecycler();
        // Only pull-to-refresh is used. The list has no paging.
        homeOne2Smart.setEnableLoadMore(false);
        // The loading state stays until handleMessage switches to content after a response has
        // been applied, or until showIndexError does after a failed load.
        rootView.showLoading();
        // The first load uses whatever API.TOKEN holds at this moment, which may be empty.
        index(API.TOKEN);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sets up only: the grid, the banner, the header and the refresh listener. Data arrives later
     * through index and the handler.
     */
    private void initRecycler() {
        mAdapter = new HomeOne2Adapter(getActivity());
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        homeOne2Recyc.setLayoutManager(manager);
        homeOne2Recyc.setAdapter(mAdapter);

        setBanner();
        // The header is inflated without a parent, so initFind looks up its views in this detached
        // tree before addHeaderView attaches it to the list.
        View view = getActivity().getLayoutInflater().inflate(R.layout.home_one_2_head, null);
        initFind(view);
        mAdapter.addHeaderView(view);
        // A pull reloads the same endpoint as the first load. The spinner is stopped in index's
        // callbacks.
        homeOne2Smart.setOnRefreshListener(layout -> {
            index(API.TOKEN);
            // Each pull also posts a plain event tagged HOME_SMART_SUCCESS. onEvent in this class
            // subscribes to the same type but ignores that tag.
            EventBus.getDefault().post(new EventBusHomeOneBean("首页刷新成功", "HOME_SMART_SUCCESS"));
        });
    }

    private RelativeLayout xsmsOne, xsmsTwo;
    private TextView xsmsLeftXianjia, xsmsLeftYuanjia, xsmsLeftTitle;
    private TextView xsmsRightXianjia, xsmsRightYuanjia, xsmsRightTitle;

    private TextView hhrXjOne, hhrXjTwo, hhrXjThree;
    private TextView hhrYjOne, hhrYjTwo, hhrYjThree;
    private ZhengFangXingImage hhrImagOne, hhrImagTwo, hhrImagThree;

    private TextView pTTitOne, pTTigOne, pTXjOne, pTYjOne, pTLiJiBtnOne;
    private RoundCornerImageView pTImgOne;

    private TextView pTTitTwo, pTTigTwo, pTXjTwo, pTYjTwo, pTLiJiBtnTwo;
    private RoundCornerImageView pTImgTwo;

    private TextView pTTitThree, pTTigThree, pTXjThree, pTYjThree, pTLiJiBtnThree;
    private RoundCornerImageView pTImgThree;

    private TextView pTTitFour, pTTigFour, pTXjFour, pTYjFour, pTLiJiBtnFour;
    private RoundCornerImageView pTImgFour;

    private TextView jbTitOne, jbXjOne, jbYjOne, jbLiJiBtnOne;
    private RoundCornerImageView jbImgOne;

    private TextView jbTitTwo, jbXjTwo, jbYjTwo, jbLiJiBtnTwo;
    private RoundCornerImageView jbImgTwo;

    private TextView jbTitThree, jbXjThree, jbYjThree, jbLiJiBtnThree;
    private RoundCornerImageView jbImgThree;

    private TextView jbTitFour, jbXjFour, jbYjFour, jbLiJiBtnFour;
    private RoundCornerImageView jbImgFour;

    private TextView fxzTigOne, fxzTigTwo, fxzTitOne, fxzTitTwo, fxzXjOne, fxzXjTwo, fxzYjOne, fxzYjTwo, fxzLiJiBtnOne, fxzLiJiBtnTwo;
    private RoundCornerImageView fxzImgOne, fxzImgTwo;

    private LinearLayout fxzOne, fxzTwo;
    private TextView haoWuTitle;

    private RelativeLayout xrfl;

    private LinearLayout jb, jbTwo, jbOne, jbThree, jbFour;

    private LinearLayout pT, pTOne, pTTwo, pTThree, pTFour;

    private LinearLayout hhr, fxz, twoJb;
    private RelativeLayout hhrOne, hhrTwo, hhrThree;

    private TextView pTMoreBtn, jbMoreBtn, fxzMoreBtn;

    private LinearLayout twoPt;

    /**
     * Every later update and listener reads the fields set here, so each id looked up must exist
     * in home_one_2_head.
     */
    private void initFind(View view) {
        //豪物
        haoWuTitle = view.findViewById(R.id.hao_wu_title);
        //限时秒杀
        xsmsOne = view.findViewById(R.id.xsmsOne);
        xsmsTwo = view.findViewById(R.id.xsmsTwo);
        xsms = view.findViewById(R.id.xsms);
        //拼团品牌
        pT = view.findViewById(R.id.home_one2_pt);
        twoPt = view.findViewById(R.id.pt_two_two);
        pTOne = view.findViewById(R.id.pt_one);
        pTTwo = view.findViewById(R.id.pt_two);
        pTThree = view.findViewById(R.id.pt_three);
        pTFour = view.findViewById(R.id.pt_four);
        pTMoreBtn = view.findViewById(R.id.more_pt_btn);
        //拼团标签
        pTTigOne = view.findViewById(R.id.pt_tig_one);
        pTTigTwo = view.findViewById(R.id.pt_tig_two);
        pTTigThree = view.findViewById(R.id.pt_tig_three);
        pTTigFour = view.findViewById(R.id.pt_tig_four);
        //拼团标题
        pTTitOne = view.findViewById(R.id.pt_tit_one);
        pTTitTwo = view.findViewById(R.id.pt_tit_two);
        pTTitThree = view.findViewById(R.id.pt_tit_three);
        pTTitFour = view.findViewById(R.id.pt_tit_four);
        //拼团现价
        pTXjOne = view.findViewById(R.id.pt_xianjia_one);
        pTXjTwo = view.findViewById(R.id.pt_xianjia_two);
        pTXjThree = view.findViewById(R.id.pt_xianjia_three);
        pTXjFour = view.findViewById(R.id.pt_xianjia_four);
        //拼团原价
        pTYjOne = view.findViewById(R.id.pt_yuanjia_one);
        pTYjTwo = view.findViewById(R.id.pt_yuanjia_two);
        pTYjThree = view.findViewById(R.id.pt_yuanjia_three);
        pTYjFour = view.findViewById(R.id.pt_yuanjia_four);
        //拼团购买
        pTLiJiBtnOne = view.findViewById(R.id.pt_ljzq_btn_one);
        pTLiJiBtnTwo = view.findViewById(R.id.pt_ljzq_btn_two);
        pTLiJiBtnThree = view.findViewById(R.id.pt_ljzq_btn_three);
        pTLiJiBtnFour = view.findViewById(R.id.pt_ljzq_btn_four);
        //拼团图片
        pTImgOne = view.findViewById(R.id.pt_imag_one);
        pTImgTwo = view.findViewById(R.id.pt_imag_two);
        pTImgThree = view.findViewById(R.id.pt_imag_three);
        pTImgFour = view.findViewById(R.id.pt_imag_four);
        //金币兑
        jb = view.findViewById(R.id.home_one2_jb);
        twoJb = view.findViewById(R.id.jb_two_two);
        jbOne = view.findViewById(R.id.jb_one);
        jbTwo = view.findViewById(R.id.jb_two);
        jbThree = view.findViewById(R.id.jb_three);
        jbFour = view.findViewById(R.id.jb_four);
        jbMoreBtn = view.findViewById(R.id.more_jb_btn);
        //金币标题
        jbTitOne = view.findViewById(R.id.jb_tit_one);
        jbTitTwo = view.findViewById(R.id.jb_tit_two);
        jbTitThree = view.findViewById(R.id.jb_tit_three);
        jbTitFour = view.findViewById(R.id.jb_tit_four);
        //金币现价
        jbXjOne = view.findViewById(R.id.jb_xianjia_one);
        jbXjTwo = view.findViewById(R.id.jb_xianjia_two);
        jbXjThree = view.findViewById(R.id.jb_xianjia_three);
        jbXjFour = view.findViewById(R.id.jb_xianjia_four);
        //金币原价
        jbYjOne = view.findViewById(R.id.jb_yuanjia_one);
        jbYjTwo = view.findViewById(R.id.jb_yuanjia_two);
        jbYjThree = view.findViewById(R.id.jb_yuanjia_three);
        jbYjFour = view.findViewById(R.id.jb_yuanjia_four);
        //金币购买
        jbLiJiBtnOne = view.findViewById(R.id.jb_ljzq_btn_one);
        jbLiJiBtnTwo = view.findViewById(R.id.jb_ljzq_btn_two);
        jbLiJiBtnThree = view.findViewById(R.id.jb_ljzq_btn_three);
        jbLiJiBtnFour = view.findViewById(R.id.jb_ljzq_btn_four);
        //金币图片
        jbImgOne = view.findViewById(R.id.jb_imag_one);
        jbImgTwo = view.findViewById(R.id.jb_imag_two);
        jbImgThree = view.findViewById(R.id.jb_imag_three);
        jbImgFour = view.findViewById(R.id.jb_imag_four);

        //分享赚
        fxz = view.findViewById(R.id.home_one2_fxz);
        fxzOne = view.findViewById(R.id.fxz_one);
        fxzTwo = view.findViewById(R.id.fxz_two);

        //合伙人专区
        hhr = view.findViewById(R.id.home_one2_hhrzq);
        hhrOne = view.findViewById(R.id.hhr_one);
        hhrTwo = view.findViewById(R.id.hhr_two);
        hhrThree = view.findViewById(R.id.hhr_three);

        //分类
        fenLeiGridview = view.findViewById(R.id.fen_lei_gridview);
        //限时秒杀相关
        xsmsMoreBtn = view.findViewById(R.id.xsms_more_btn);
        shi = view.findViewById(R.id.home_xsms_shi);
        fen = view.findViewById(R.id.home_xsms_fen);
        miao = view.findViewById(R.id.home_xsms_miao);
        //限时秒杀左边
        xsmsLeftXianjia = view.findViewById(R.id.xsms_left_xianjia);
        xsmsLeftYuanjia = view.findViewById(R.id.xsms_left_yuanjia);
        xsmsLeftTitle = view.findViewById(R.id.xsms_left_title);
        //限时秒杀右边
        xsmsRightXianjia = view.findViewById(R.id.xsms_right_xianjia);
        xsmsRightYuanjia = view.findViewById(R.id.xsms_right_yuanjia);
        xsmsRightTitle = view.findViewById(R.id.xsms_right_title);
        //限时秒杀图片
        xsmsLeftImage = view.findViewById(R.id.xsms_left_image);
        xsmsRightImage = view.findViewById(R.id.xsms_right_image);

        //新人福利
        xrflLingQuBtn = view.findViewById(R.id.home_one2_xrfl_lingqu_btn);
        xrflCenterPrice = view.findViewById(R.id.home_one2_xrfl_center_price);
        xrflYuanPrice = view.findViewById(R.id.home_one2_xrgl_yuan_price);
        xrflImg = view.findViewById(R.id.home_one2_xrfl_center_image);
        xrfl = view.findViewById(R.id.home_one2_xrfl);
        //合伙人专区
        hhrzqMoreBtn = view.findViewById(R.id.hhrzq_more_btn);
        hhrXjOne = view.findViewById(R.id.xian_jia_one);
        hhrXjTwo = view.findViewById(R.id.xian_jia_two);
        hhrXjThree = view.findViewById(R.id.xian_jia_three);
        hhrYjOne = view.findViewById(R.id.yuan_jia_one);
        hhrYjTwo = view.findViewById(R.id.yuan_jia_two);
        hhrYjThree = view.findViewById(R.id.yuan_jia_three);

        hhrImagOne = view.findViewById(R.id.hhr_imag_one);
        hhrImagTwo = view.findViewById(R.id.hhr_imag_two);
        hhrImagThree = view.findViewById(R.id.hhr_imag_three);
        //分享赚
        fxzMoreBtn = view.findViewById(R.id.more_fxz_btn);
        fxzTigOne = view.findViewById(R.id.fxz_tig_one);
        fxzTigTwo = view.findViewById(R.id.fxz_tig_two);
        fxzTitOne = view.findViewById(R.id.fxz_tit_one);
        fxzTitTwo = view.findViewById(R.id.fxz_tit_two);
        fxzXjOne = view.findViewById(R.id.fxz_xianjia_one);
        fxzXjTwo = view.findViewById(R.id.fxz_xianjia_two);
        fxzYjOne = view.findViewById(R.id.fxz_yuanjia_one);
        fxzYjTwo = view.findViewById(R.id.fxz_yuanjia_two);
        fxzLiJiBtnOne = view.findViewById(R.id.fxz_ljzq_btn_one);
        fxzLiJiBtnTwo = view.findViewById(R.id.fxz_ljzq_btn_two);
        fxzImgOne = view.findViewById(R.id.fxz_imag_one);
        fxzImgTwo = view.findViewById(R.id.fxz_imag_two);

        // The adapter owns the list that setFenLei fills and that the item click listener reads by
        // position.
        mFenLeiAdapter = new HomeOneFenLeiAdapter(getActivity());
        fenLeiGridview.setAdapter(mFenLeiAdapter);

        // Must run after the lookups above, because it sets listeners on those fields.
        initOnclick();

        if (fenLeiGridview != null)
            fenLeiGridview.setOnItemClickListener((parent, view1, position, id) -> {
                // Position indexes the adapter's own list as setFenLei last filled it, so tapping
                // the first cell gives beanFive.
                FenLeiBean.DataBean.ListBean listBean = mFenLeiAdapter.getList_adapter().get(position);
                String tag = listBean.getId();
                // Tags 2, 3, 5 and 6 first need a non-empty API.TOKEN. Without one they open
                // MainActivity, and the return leaves the listener before any other work.
                switch (tag) {
                    case "1":
                        if (!MyUtills.isFastClick())
                            isGo();
                        break;
                    case "2":
                        if (TextUtils.isEmpty(API.TOKEN)) {
                            startActivity(new Intent(getActivity(), MainActivity.class));
                            return;
                        }
                        if (!MyUtills.isFastClick())
                            startActivity(new Intent(getActivity(), IntegralActivity.class));
                        break;
                    case "3":
                        if (TextUtils.isEmpty(API.TOKEN)) {
                            startActivity(new Intent(getActivity(), MainActivity.class));
                            return;
                        }
                        // Posted, not sticky, so only subscribers registered at this moment
                        // receive it.
                        EventBus.getDefault().post(new ZhuCeChengGongEvent("合伙人专区", "111"));//前往合伙人专区
                        break;
                    case "4":
                        startActivity(new Intent(getActivity(), JiuKuaiJiuActivity.class));
                        break;
                    case "5":
                        if (TextUtils.isEmpty(API.TOKEN)) {
                            startActivity(new Intent(getActivity(), MainActivity.class));
                            return;
                        }
                        if (!MyUtills.isFastClick())
                            intentIntegralTask(getActivity());
                        break;
                    case "6":
                        if (TextUtils.isEmpty(API.TOKEN)) {
                            startActivity(new Intent(getActivity(), MainActivity.class));
                            return;
                        }
                        // Sticky, so a subscriber that registers later still gets the last such
                        // event.
                        EventBus.getDefault().postSticky(new ZhuCeChengGongEvent("拼团切换", "PINTUANQIEHUAN"));//切换限时团购
                        break;
                    case "7":
                        toastStr("敬请期待");
                        break;
                    case "8":
                        startActivity(new Intent(getActivity(), PinTuanActivity.class).putExtra("tag", 2));
                        break;
                }
            });
    }

    @Override
    public void onDestroyView() {
        // Unregistering first keeps onEvent away from views that are about to be unbound.
        EventBus.getDefault().unregister(this);
        // Stops the countdown. runnable reposts itself every second until extime reaches zero, so
        // without this it would keep writing to shi, fen and miao after the view is gone.
        handler.removeCallbacks(runnable);
        // Unbinding nulls the @BindView fields. handleMessage, showIndexError and the refresh
        // calls use those nulls to detect a destroyed view.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Routes all panel clicks to onClick. topBanner comes from the fragment layout and the rest
     * from the header.
     */
    private void initOnclick() {
        //限时秒杀按钮
        xsmsMoreBtn.setOnClickListener(this);
        xsmsOne.setOnClickListener(this);
        xsmsTwo.setOnClickListener(this);
        //金币兑
        jbMoreBtn.setOnClickListener(this);
        jbOne.setOnClickListener(this);
        jbTwo.setOnClickListener(this);
        jbThree.setOnClickListener(this);
        jbFour.setOnClickListener(this);
        //拼团品牌
        pTMoreBtn.setOnClickListener(this);
        pTOne.setOnClickListener(this);
        pTTwo.setOnClickListener(this);
        pTThree.setOnClickListener(this);
        pTFour.setOnClickListener(this);
        //分享赚
        fxzMoreBtn.setOnClickListener(this);
        fxzOne.setOnClickListener(this);
        fxzTwo.setOnClickListener(this);
        //合伙人专区
        hhrzqMoreBtn.setOnClickListener(this);
        hhrOne.setOnClickListener(this);
        hhrTwo.setOnClickListener(this);
        hhrThree.setOnClickListener(this);

        xrfl.setOnClickListener(this);

        topBanner.setOnClickListener(this);
    }

    /**
     * create() must be the last call in the builder chain. Until handleMessage calls refreshData,
     * the banner has no items.
     */
    private void setBanner() {
        mViewPager.setIndicatorStyle(0)
                .setLifecycleRegistry(getLifecycle())
                .setOrientation(0)
                .setAdapter(new HomeOne2BannerAdapter(getActivity()))
                .create();
    }

    private RelativeLayout xsms;

    /**
     * Opens the given activity with an int extra named "tag". The share panel's more button passes
     * 1.
     */
    private void setIntent(Class activity, int tag) {
        Intent intent = new Intent(getActivity(), activity);
        intent.putExtra("tag", tag);
        startActivity(intent);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_banner:
                // Only logs the id of the view that has focus, or NO_ID when nothing has it.
                View focus = getActivity().getWindow().getDecorView().findFocus();
                Logger.d("====控件---" + (focus != null ? focus.getId() : View.NO_ID));
                break;
            case R.id.xsmsOne:
            case R.id.xsmsTwo:
            case R.id.xsms_more_btn:
                //抢购列表
                if (!MyUtills.isFastClick())
                    isGo();
                break;
            case R.id.more_pt_btn:
                //拼团品牌更多
                if (!MyUtills.isFastClick()) {
                    startActivity(new Intent(getActivity(), PinTuanActivity.class).putExtra("tag", 2));
                }
                break;
            case R.id.more_fxz_btn:
                //分享赚
                if (!MyUtills.isFastClick())
                    setIntent(FenXiangZhuanActivity.class, 1);
                break;
            case R.id.more_jb_btn:
                //金币兑
                if (!MyUtills.isFastClick()) {
                    EventBus.getDefault().postSticky(new ZhuCeChengGongEvent("金币切换", "JINBIQIEHUAN"));//切换金币
                }
                break;
            case R.id.pt_one:
                if (!MyUtills.isFastClick()) {
                    List<HomeOneBean.DataBean.GroupShopBean> group_shop = homeOneBean.getData().getGroup_shop();
                    // Sends the ID extra as a String. The coin cards below pass getId()
                    // unconverted, so their extra type follows that getter.
                    startActivity(new Intent(getActivity(), PinTuanDetailsActivity.class).putExtra("ID", String.valueOf(group_shop.get(0).getId())));
                }
                //拼团1
                break;
            case R.id.pt_two:
                if (!MyUtills.isFastClick()) {
                    List<HomeOneBean.DataBean.GroupShopBean> group_shop = homeOneBean.getData().getGroup_shop();
                    startActivity(new Intent(getActivity(), PinTuanDetailsActivity.class).putExtra("ID", String.valueOf(group_shop.get(1).getId())));
                }
                //拼团2
                break;
            case R.id.pt_three:
                if (!MyUtills.isFastClick()) {
                    List<HomeOneBean.DataBean.GroupShopBean> group_shop = homeOneBean.getData().getGroup_shop();
                    startActivity(new Intent(getActivity(), PinTuanDetailsActivity.class).putExtra("ID", String.valueOf(group_shop.get(2).getId())));
                }
                //拼团3
                break;
            case R.id.pt_four:
                if (!MyUtills.isFastClick()) {
                    List<HomeOneBean.DataBean.GroupShopBean> group_shop = homeOneBean.getData().getGroup_shop();
                    startActivity(new Intent(getActivity(), PinTuanDetailsActivity.class).putExtra("ID", String.valueOf(group_shop.get(3).getId())));
                }
                //拼团4
                break;
            case R.id.jb_one:
                if (!MyUtills.isFastClick()) {
                    List<HomeOneBean.DataBean.CoinShopBean> coin_shop = homeOneBean.getData().getCoin_shop();
                    // TYPE 2 goes with coin entries. tiaoHHR sends TYPE 1 for partner entries, and
                    // the share cards send no TYPE.
                    startActivity(new Intent(getActivity(), Golds2Activity.class)
                            .putExtra("TYPE", 2).putExtra("ID", coin_shop.get(0).getId()));
                }
                //金币1
                break;
            case R.id.jb_two:
                if (!MyUtills.isFastClick()) {
                    List<HomeOneBean.DataBean.CoinShopBean> coin_shop = homeOneBean.getData().getCoin_shop();
                    startActivity(new Intent(getActivity(), Golds2Activity.class).putExtra("TYPE", 2).putExtra("ID", coin_shop.get(1).getId()));
                }
                //金币2
                break;
            case R.id.jb_three:
                if (!MyUtills.isFastClick()) {
                    List<HomeOneBean.DataBean.CoinShopBean> coin_shop = homeOneBean.getData().getCoin_shop();
                    startActivity(new Intent(getActivity(), Golds2Activity.class).putExtra("TYPE", 2).putExtra("ID", coin_shop.get(2).getId()));
                }
                //金币3
                break;
            case R.id.jb_four:
                if (!MyUtills.isFastClick()) {
                    List<HomeOneBean.DataBean.CoinShopBean> coin_shop = homeOneBean.getData().getCoin_shop();
                    startActivity(new Intent(getActivity(), Golds2Activity.class).putExtra("TYPE", 2).putExtra("ID", coin_shop.get(3).getId()));
                }
                //金币4
                break;
            case R.id.fxz_one:
                if (!MyUtills.isFastClick()) {
                    List<HomeOneBean.DataBean.ShareShopBean> share_shop = homeOneBean.getData().getShare_shop();
                    startActivity(new Intent(getActivity(), Golds2Activity.class).putExtra("ID", String.valueOf(share_shop.get(0).getId())));
                }
                //分享赚1
                break;
            case R.id.fxz_two:
                if (!MyUtills.isFastClick()) {
                    List<HomeOneBean.DataBean.ShareShopBean> share_shop = homeOneBean.getData().getShare_shop();
                    startActivity(new Intent(getActivity(), Golds2Activity.class).putExtra("ID", String.valueOf(share_shop.get(1).getId())));
                }
                //分享赚2
                break;
            case R.id.hhrzq_more_btn:
                //合伙人更多
                if (!MyUtills.isFastClick())
                    EventBus.getDefault().post(new ZhuCeChengGongEvent("专享", "1111"));//切换合伙人
                break;
            case R.id.hhr_one:
                if (!MyUtills.isFastClick())
                    tiaoHHR(0);
                //合伙人1
                break;
            case R.id.hhr_two:
                if (!MyUtills.isFastClick())
                    tiaoHHR(1);
                //合伙人2
                break;
            case R.id.hhr_three:
                if (!MyUtills.isFastClick())
                    tiaoHHR(2);
                //合伙人3
                break;
            case R.id.home_one2_xrfl:
                //新人福利
                if (TextUtils.isEmpty(API.TOKEN)) {
                    startActivity(new Intent(getActivity(), MainActivity.class));
                    return;
                }
                if (!MyUtills.isFastClick())
                    startActivity(new Intent(getActivity(), FenXiangZhuanActivity.class).putExtra("tag", 0));
                break;
        }
    }

    /**
     * Seconds left in the countdown. It is set from time_limit_down_second and decremented by
     * runnable once per tick.
     */
    private int extime;
    /**
     * Icon URLs copied from the last parsed index response before the bean is queued to the
     * handler.
     */
    private String imagOne, imagTwo;

    /**
     * 签到弹窗
     */
    private void qianDao() {
        // Fetches the sign-in data with the token and shows it in a new QianDaoDialog. Parse
        // errors, server errors and network failures are all dropped without feedback.
        RestClient.builder().url(API.SCORE_SIGN_LOG)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====签到----" + response);
                        try {
                            QianDaoListBean qianDaoBean = JSON.parseObject(response, QianDaoListBean.class);
                            QianDaoListBean.DataBean.SignDataBean sign_data = qianDaoBean.getData().getSign_data();
                            QianDaoListBean.DataBean.ShopBean shop = qianDaoBean.getData().getShop();
                            List<QianDaoListBean.DataBean.ShopListBean> shop_list = qianDaoBean.getData().getShop_list();
                            // A response without data throws inside the try, and no dialog is
                            // shown.
                            qianDaoDialog = new QianDaoDialog(getActivity(), sign_data, shop, shop_list);
                            qianDaoDialog.show();
                        } catch (Exception e) {
                        }
                        return response;
                    }
                }).error(new IError() {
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
     * 判断是否在时间内
     */
    private void isGo() {
        // Posts without a token. On success, is_go 1 opens MiaoShaListActivity and any other value
        // shows the server's msg. A parse failure, an error code and a network failure each end in
        // a toast, and the error-code case uses the server's message.
        RestClient.builder()
                .url(API.SHOP_GET_TIME_LIMIT)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            IsGoBean isGoBean = JSON.parseObject(response, IsGoBean.class);
                            int is_go = isGoBean.getData().getIs_go();
                            if (is_go == 1) {
                                startActivity(new Intent(getActivity(), MiaoShaListActivity.class));
                            } else {
                                AToast.showText(getActivity(), isGoBean.getData().getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            toastStr("网络异常");
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        toastStr(msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        toastStr("网络异常");
                    }
                })
                .build().post();
    }

    /**
     * 首页数据
     */
    private void index(String token) {
        // Posts to the relative path "index" with the given token. Success passes the parsed bean
        // to the handler, and every failing path, including a parse exception, ends in
        // showIndexError.
        RestClient.builder()
                .url("index")
                .params("token", token)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====首页的数据----" + response);
                        try {
                            // Stopped before parsing, so the spinner ends on success as well as
                            // when parsing throws.
                            if (homeOne2Smart != null)
                                homeOne2Smart.finishRefresh();
                            HomeOneBean bean = JSON.parseObject(response, HomeOneBean.class);
                            // A response with no data object throws here and falls through to
                            // showIndexError.
                            imagOne = bean.getData().getIcon_mfl();
                            imagTwo = bean.getData().getIcon_partner();
                            Message message = new Message();
                            message.what = 0;
                            message.obj = bean;
                            // sendMessage only queues the bean. handleMessage applies it later on
                            // the handler's looper, so an exception raised while applying it does
                            // not reach this catch.
                            handler.sendMessage(message);
                        } catch (Exception e) {
                            Logger.d("====首页爆出异常----" + e.getMessage());
                            showIndexError();
                        }

                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        showIndexError();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        showIndexError();
                    }
                })
                .build().post();
    }

    /**
     * Common end of every failed index call: it stops the spinner and shows a toast each time,
     * even when data is already on screen.
     */
    private void showIndexError() {
        if (homeOne2Smart != null)
            homeOne2Smart.finishRefresh();
        toastStr("网络异常");
        // With no data yet the panels whose cards read homeOneBean are hidden, as for empty
        // lists; pull-to-refresh stays to load again.
        if (rootView != null && homeOneBean == null) {
            hhr.setVisibility(View.GONE);
            pT.setVisibility(View.GONE);
            jb.setVisibility(View.GONE);
            fxz.setVisibility(View.GONE);
            // Ends the loading state set in onCreateView. When an earlier load succeeded, this
            // block is skipped and the page keeps that data.
            rootView.showContent();
        }
    }

    private void getDete() {
        RestClient.builder()
                .url("shop/shop_category")
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            FenLeiBean fenLeiBean = JSON.parseObject(response, FenLeiBean.class);
                        } catch (Exception e) {
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                })
                .build().post();
    }

    /**
     * Holds the dialog that qianDao created most recently.
     */
    private QianDaoDialog qianDaoDialog;
    /**
     * index and showIndexError check this for null before finishing a refresh, because a response
     * can arrive after unbind.
     */
    @BindView(R.id.home_one2_smart)
    SmartRefreshLayout homeOne2Smart;
    /**
     * Bound from the fragment layout. Its click only logs the focused view.
     */
    @BindView(R.id.top_banner)
    ConstraintLayout topBanner;

    /**
     * Sticky and delivered on the main thread, so a matching event posted before registration
     * arrives at register time. "chuanone" reloads the page, "666" reports the scroll position,
     * and any other tag, such as HOME_SMART_SUCCESS, does nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusHomeOneBean event) {
        String tag = event.getTag();
        if (TextUtils.equals("chuanone", tag))
            index(API.TOKEN);
        else if (tag.equals("666")) {
            // canScrollVertically(-1) is true while the content can still move toward the top,
            // meaning the view has scrolled away from it. At the very top it is false.
            boolean awayFromTop = homeOneNsl.canScrollVertically(-1);//空闲正数（手指上划）负数（手指下划）
            if (null != huaDongInter)
                if (awayFromTop)
                    huaDongInter.huaDongInter(true);
                else huaDongInter.huaDongInter(false);
        }
    }

    //静态内部类+弱引用 防止内存泄漏
    private MyHandler handler = new MyHandler(this);

    //秒杀倒计时：每秒刷新时分秒，归零后重新加载首页
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Decrements before display. A start of 3 shows 2 at once, 1 a second later and 0 two
            // seconds in, and that last tick triggers the reload.
            extime--;
            // Arith.getTime must return three colon-separated parts, which fill shi, fen and miao
            // in that order.
            String[] timeParts = TextUtils.split(Arith.getTime(extime), ":");
            shi.setText(timeParts[0]);
            fen.setText(timeParts[1]);
            miao.setText(timeParts[2]);
            // Each tick reposts itself one second later. This is the only thing that keeps the
            // countdown running.
            handler.postDelayed(runnable, 1000);
            if (extime == 0) {
                // The removal comes after postDelayed so that it cancels the tick just queued.
                // With the order swapped, the countdown would carry on below zero.
                handler.removeCallbacks(runnable);
                // If the reloaded response has a positive time_limit_down_second, the handler
                // starts a new countdown.
                index(API.TOKEN);
            }
        }
    };

    /**
     * Applies a parsed HomeOneBean to the fragment's views. mFragment holds the fragment weakly,
     * and a cleared reference skips the update.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<HomeOne2Fragment> mFragment;

        public MyHandler(HomeOne2Fragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            HomeOne2Fragment fragment = mFragment.get();
            // rootView is null once onDestroyView has unbound, so a late message is dropped even
            // while the fragment object is still reachable.
            if (fragment != null && fragment.rootView != null) {
                // index sends only what 0. Any other value is ignored.
                if (msg.what == 0) {

                    // Stored first, so card clicks read the same data that the panels below
                    // display.
                    fragment.homeOneBean = (HomeOneBean) msg.obj;

                    List<HomeOneBean.DataBean.FreeShopBean> free_shop = fragment.homeOneBean.getData().getFree_shop();

                    fragment.mViewPager.refreshData(fragment.homeOneBean.getData().getAdvert());

                    // The category grid is fixed and is rebuilt on each load; see setFenLei.
                    fragment.setFenLei();

                    // Free_shop_ac 1 shows the free panel from the first free_shop entry, and any
                    // other value hides it. The old price is prefixed with "¥ " and struck
                    // through.
                    if (fragment.homeOneBean.getData().getFree_shop_ac() == 1) {
                        fragment.xrfl.setVisibility(View.VISIBLE);
                        fragment.xrflCenterPrice.setText(free_shop.get(0).getPrice());
                        fragment.xrflYuanPrice.setText("¥ " + free_shop.get(0).getOld_price());
                        fragment.xrflYuanPrice.setPaintFlags(fragment.xrflYuanPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //添加删除线
                        Glide.with(fragment.getActivity()).load("http://img.shop.example/" + free_shop.get(0).getImgurl()).into(fragment.xrflImg);
                    } else
                        fragment.xrfl.setVisibility(View.GONE);

                    // The title hides when good_shop is empty. The adapter gets new data only when
                    // the list is not empty, so an empty response keeps the earlier items below.
                    fragment.haoWuTitle.setVisibility(fragment.homeOneBean.getData().getGood_shop().size() == 0 ? View.GONE : View.VISIBLE);
                    if (fragment.homeOneBean.getData().getGood_shop().size() != 0)
                        fragment.mAdapter.setNewData(fragment.homeOneBean.getData().getGood_shop());

                    //合伙人
                    List<HomeOneBean.DataBean.PartnerShopBean> partner_shop = fragment.homeOneBean.getData().getPartner_shop();
                    // Cards are filled in slot order, and slots without an entry become INVISIBLE
                    // so the row keeps its spacing. With 5 partners only indices 0 to 2 appear. A
                    // null or empty list hides the whole panel.
                    if (partner_shop != null && partner_shop.size() != 0) {
                        fragment.hhr.setVisibility(View.VISIBLE);
                        if (partner_shop.size() == 1) {
                            fragment.setHeHuoOne(partner_shop.get(0));
                            fragment.hhrTwo.setVisibility(View.INVISIBLE);
                            fragment.hhrThree.setVisibility(View.INVISIBLE);
                        } else if (partner_shop.size() == 2) {
                            fragment.hhrTwo.setVisibility(View.VISIBLE);
                            fragment.setHeHuoOne(partner_shop.get(0));
                            fragment.setHeHuoTwo(partner_shop.get(1));
                            fragment.hhrThree.setVisibility(View.INVISIBLE);
                        } else if (partner_shop.size() == 3 || partner_shop.size() > 3) {
                            fragment.hhrTwo.setVisibility(View.VISIBLE);
                            fragment.hhrThree.setVisibility(View.VISIBLE);
                            fragment.setHeHuoOne(partner_shop.get(0));
                            fragment.setHeHuoTwo(partner_shop.get(1));
                            fragment.setHeHuoThree(partner_shop.get(2));
                        }
                    } else
                        fragment.hhr.setVisibility(View.GONE);

                    List<HomeOneBean.DataBean.GroupShopBean> group_shop = fragment.homeOneBean.getData().getGroup_shop();
                    // Four cards in two rows. With 1 or 2 entries the second row twoPt is GONE.
                    // With 3 that row shows and slot four is INVISIBLE. With 4 or more, all slots
                    // are filled from indices 0 to 3.
                    if (group_shop != null && group_shop.size() != 0) {
                        fragment.pT.setVisibility(View.VISIBLE);
                        if (group_shop.size() == 1) {
                            fragment.setPinTuanOne(group_shop.get(0));
                            fragment.pTTwo.setVisibility(View.INVISIBLE);
                            fragment.twoPt.setVisibility(View.GONE);
                        } else if (group_shop.size() == 2) {
                            fragment.pTTwo.setVisibility(View.VISIBLE);
                            fragment.setPinTuanOne(group_shop.get(0));
                            fragment.setPinTuanTwo(group_shop.get(1));
                            fragment.twoPt.setVisibility(View.GONE);
                        } else if (group_shop.size() == 3) {
                            fragment.twoPt.setVisibility(View.VISIBLE);
                            fragment.pTTwo.setVisibility(View.VISIBLE);
                            fragment.setPinTuanOne(group_shop.get(0));
                            fragment.setPinTuanTwo(group_shop.get(1));
                            fragment.setPinTuanThree(group_shop.get(2));
                            fragment.pTFour.setVisibility(View.INVISIBLE);
                        } else if (group_shop.size() == 4 || group_shop.size() > 4) {
                            fragment.twoPt.setVisibility(View.VISIBLE);
                            fragment.pTTwo.setVisibility(View.VISIBLE);
                            fragment.pTFour.setVisibility(View.VISIBLE);
                            fragment.setPinTuanOne(group_shop.get(0));
                            fragment.setPinTuanTwo(group_shop.get(1));
                            fragment.setPinTuanThree(group_shop.get(2));
                            fragment.setPinTuanFour(group_shop.get(3));
                        }

                    } else
                        fragment.pT.setVisibility(View.GONE);

                    List<HomeOneBean.DataBean.CoinShopBean> coin_shop = fragment.homeOneBean.getData().getCoin_shop();
                    // Visibility is set from the size before the cards are filled. setJinBiData
                    // skips indices above 3, so with 6 entries only the first four are drawn.
                    fragment.setJinBiViewVisibility(coin_shop.size());
                    if (coin_shop.size() != 0)
                        for (int i = 0; i < coin_shop.size(); i++)
                            fragment.setJinBiData(i, coin_shop.get(i));

                    List<HomeOneBean.DataBean.ShareShopBean> share_shop = fragment.homeOneBean.getData().getShare_shop();
                    // One entry leaves the second card INVISIBLE. Two or more fill both cards from
                    // indices 0 and 1.
                    if (share_shop != null && share_shop.size() != 0) {
                        fragment.fxz.setVisibility(View.VISIBLE);
                        if (share_shop.size() == 1) {
                            fragment.setFenOne(share_shop.get(0));
                            fragment.fxzTwo.setVisibility(View.INVISIBLE);
                        } else if (share_shop.size() == 2 || share_shop.size() > 2) {
                            fragment.fxzTwo.setVisibility(View.VISIBLE);
                            fragment.setFenOne(share_shop.get(0));
                            fragment.setFenTwo(share_shop.get(1));
                        }
                    } else
                        fragment.fxz.setVisibility(View.GONE);

                    List<HomeOneBean.DataBean.TimeLimitShopBean> time_limit_shop = fragment.homeOneBean.getData().getTime_limit_shop();
                    // The timed sale panel follows the same pattern with two slots. Its clicks go
                    // through isGo and never index this list.
                    if (time_limit_shop != null && time_limit_shop.size() != 0) {
                        fragment.xsms.setVisibility(View.VISIBLE);
                        if (time_limit_shop.size() == 1) {
                            fragment.xsmsOne(time_limit_shop.get(0));
                            fragment.xsmsTwo.setVisibility(View.INVISIBLE);
                        } else if (time_limit_shop.size() == 2 || time_limit_shop.size() > 2) {
                            fragment.xsmsTwo.setVisibility(View.VISIBLE);
                            fragment.xsmsOne(time_limit_shop.get(0));
                            fragment.xsmsTwo(time_limit_shop.get(1));
                        }
                    } else
                        fragment.xsms.setVisibility(View.GONE);

                    // Zero or less means no countdown. The previous one, if any, keeps its state.
                    if (fragment.homeOneBean.getData().getTime_limit_down_second() > 0) {
                        // The old tick is removed before extime changes, so a single chain of
                        // ticks remains. Posting again without this would leave two chains, each
                        // decrementing once a second.
                        if (fragment.runnable != null) fragment.handler.removeCallbacks(fragment.runnable);
                        fragment.extime = fragment.homeOneBean.getData().getTime_limit_down_second();//倒计时时间
                        // post runs the first tick straight away, so the first value shown is one
                        // less than the server's seconds.
                        fragment.handler.post(fragment.runnable);
                    }

                    //等数据全部加载好后切换布局
                    fragment.homeOne2Recyc.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (fragment.rootView != null)
                                fragment.rootView.showContent();
                        }
                    }, 500);
                }
            }
        }
    }

    //跳转合伙人商品
    private void tiaoHHR(int tag) {
        // Opens Golds2Activity with TYPE 1 and the partner entry's id as a String. tag must be
        // below partner_shop's size, and the visible hhr slots match that.
        List<HomeOneBean.DataBean.PartnerShopBean> partnerShopBeans = homeOneBean.getData().getPartner_shop();
        Intent intent = new Intent(getActivity(), Golds2Activity.class);
        intent.putExtra("TYPE", 1);
        intent.putExtra("ID", "" + partnerShopBeans.get(tag).getId());
        startActivity(intent);
    }


    /*限时秒杀相关的变化*/
    @SuppressLint("SetTextI18n")
    private void xsmsTwo(HomeOneBean.DataBean.TimeLimitShopBean listBean) {
        // The current price renders with a small ¥ and a bold amount, and the old price is struck
        // through with an s tag. Both pass through Html.fromHtml, so the amounts go into the
        // markup as received.
        String price = "<font color=\"#333333\"><small>¥</small></font><font color=\"#333333\"><b>" + listBean.getPrice() + "</b></font>";
        xsmsRightXianjia.setText(Html.fromHtml(price));
        String old_Price = "<font color=\"#f6e2c6\">¥</font><font color=\"#f6e2c6\"><s>" + listBean.getOld_price() + "</s></font>";
        xsmsRightYuanjia.setText(Html.fromHtml(old_Price));
        // Images load from a fixed host prefix plus the entry's relative imgurl, and every card
        // setter below builds its URL the same way.
        Glide.with(this).load("http://img.shop.example/" + listBean.getImgurl()).into(xsmsRightImage);
        xsmsRightTitle.setText(listBean.getTitle());
    }

    @SuppressLint("SetTextI18n")
    private void xsmsOne(HomeOneBean.DataBean.TimeLimitShopBean listBean) {
        // Same markup as xsmsTwo, written to the left-hand views.
        String price = "<font color=\"#333333\"><small>¥</small></font><font color=\"#333333\"><b>" + listBean.getPrice() + "</b></font>";
        xsmsLeftXianjia.setText(Html.fromHtml(price));
        String old_Price = "<font color=\"#f6e2c6\">¥</font><font color=\"#f6e2c6\"><s>" + listBean.getOld_price() + "</s></font>";
        xsmsLeftYuanjia.setText(Html.fromHtml(old_Price));
        Glide.with(this).load("http://img.shop.example/" + listBean.getImgurl()).into(xsmsLeftImage);
        xsmsLeftTitle.setText(listBean.getTitle());
    }

    /*分享赚相关的变化*/
    @SuppressLint("SetTextI18n")
    private void setFenTwo(HomeOneBean.DataBean.ShareShopBean listBean) {
        // Price and old price use the same small-¥ markup as the coin and group cards. The tag
        // line puts share_money between fixed text.
        String price = "<font><small><small>¥</small></small></font><font><b><small>" + listBean.getPrice() + "</small></b></font>";
        fxzXjTwo.setText(Html.fromHtml(price));
        String old_price = "<font color= \"#666666\"><small>¥</small></font><font color= \"#666666\"><small><s>" + listBean.getOld_price() + "</s></small></font>";
        fxzYjTwo.setText(Html.fromHtml(old_price));
        fxzTitTwo.setText(listBean.getTitle());
        fxzTigTwo.setText("分享赚" + listBean.getShare_money() + "元");
        Glide.with(this).load("http://img.shop.example/" + listBean.getImgurl()).into(fxzImgTwo);
    }

    @SuppressLint("SetTextI18n")
    private void setFenOne(HomeOneBean.DataBean.ShareShopBean listBean) {
        // Fills the first share card the same way setFenTwo fills the second.
        String price = "<font><small><small>¥</small></small></font><font><b><small>" + listBean.getPrice() + "</small></b></font>";
        fxzXjOne.setText(Html.fromHtml(price));
        String old_price = "<font color= \"#666666\"><small>¥</small></font><font color= \"#666666\"><small><s>" + listBean.getOld_price() + "</s></small></font>";
        fxzYjOne.setText(Html.fromHtml(old_price));
        fxzTitOne.setText(listBean.getTitle());
        fxzTigOne.setText("分享赚" + listBean.getShare_money() + "元");
        Glide.with(this).load("http://img.shop.example/" + listBean.getImgurl()).into(fxzImgOne);
    }

    /*金币相关的变化*/
    @SuppressLint("SetTextI18n")
    private void setJinBiViewVisibility(int size) {
        // For size 3: the panel shows, card two shows, the second row twoJb shows, and card four
        // is INVISIBLE. Size 1 hides the second row and makes card two INVISIBLE.
        jb.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
        jbTwo.setVisibility(size >= 2 ? View.VISIBLE : View.INVISIBLE);
        twoJb.setVisibility(size >= 3 ? View.VISIBLE : View.GONE);
        jbFour.setVisibility(size >= 4 ? View.VISIBLE : View.INVISIBLE);
    }

    private void setJinBiData(int tag, HomeOneBean.DataBean.CoinShopBean mJinBi) {
        // Maps a list index to its card. Indices above 3 match no case and are skipped.
        switch (tag) {
            case 0:
                setJinBiOne(mJinBi);
                break;
            case 1:
                setJinBiTwo(mJinBi);
                break;
            case 2:
                setJinBiThree(mJinBi);
                break;
            case 3:
                setJinBiFour(mJinBi);
                break;
        }
    }

    private void setJinBiTwo(HomeOneBean.DataBean.CoinShopBean mJinBi) {
        // Card two of the coin panel. Unlike the group and share cards, these cards have no tag
        // line.
        String price = "<font><small><small>¥</small></small></font><font><b><small>" + mJinBi.getPrice() + "</small></b></font>";
        jbXjTwo.setText(Html.fromHtml(price));
        String old_price = "<font color= \"#666666\"><small>¥</small></font><font color= \"#666666\"><small><s>" + mJinBi.getOld_price() + "</s></small></font>";
        jbYjTwo.setText(Html.fromHtml(old_price));
        jbTitTwo.setText(mJinBi.getTitle());
        Glide.with(this).load("http://img.shop.example/" + mJinBi.getImgurl()).into(jbImgTwo);
    }

    private void setJinBiOne(HomeOneBean.DataBean.CoinShopBean mJinBi) {
        // Same as setJinBiTwo, for card one. The setters for cards three and four below differ
        // only in their target views.
        String price = "<font><small><small>¥</small></small></font><font><b><small>" + mJinBi.getPrice() + "</small></b></font>";
        jbXjOne.setText(Html.fromHtml(price));
        String old_price = "<font color= \"#666666\"><small>¥</small></font><font color= \"#666666\"><small><s>" + mJinBi.getOld_price() + "</s></small></font>";
        jbYjOne.setText(Html.fromHtml(old_price));
        jbTitOne.setText(mJinBi.getTitle());
        Glide.with(this).load("http://img.shop.example/" + mJinBi.getImgurl()).into(jbImgOne);
    }

    private void setJinBiThree(HomeOneBean.DataBean.CoinShopBean mJinBi) {
        String price = "<font><small><small>¥</small></small></font><font><b><small>" + mJinBi.getPrice() + "</small></b></font>";
        jbXjThree.setText(Html.fromHtml(price));
        String old_price = "<font color= \"#666666\"><small>¥</small></font><font color= \"#666666\"><small><s>" + mJinBi.getOld_price() + "</s></small></font>";
        jbYjThree.setText(Html.fromHtml(old_price));
        jbTitThree.setText(mJinBi.getTitle());
        Glide.with(this).load("http://img.shop.example/" + mJinBi.getImgurl()).into(jbImgThree);
    }

    private void setJinBiFour(HomeOneBean.DataBean.CoinShopBean mJinBi) {
        String price = "<font><small><small>¥</small></small></font><font><b><small>" + mJinBi.getPrice() + "</small></b></font>";
        jbXjFour.setText(Html.fromHtml(price));
        String old_price = "<font color= \"#666666\"><small>¥</small></font><font color= \"#666666\"><small><s>" + mJinBi.getOld_price() + "</s></small></font>";
        jbYjFour.setText(Html.fromHtml(old_price));
        jbTitFour.setText(mJinBi.getTitle());
        Glide.with(this).load("http://img.shop.example/" + mJinBi.getImgurl()).into(jbImgFour);
    }

    /*拼团相关的变化*/
    @SuppressLint("SetTextI18n")
    private void setPinTuanTwo(HomeOneBean.DataBean.GroupShopBean mData) {
        // The tag line puts rebate_money between fixed text. The other three group card setters
        // differ only in their target views.
        String price = "<font><small><small>¥</small></small></font><font><b><small>" + mData.getPrice() + "</small></b></font>";
        pTXjTwo.setText(Html.fromHtml(price));
        String old_price = "<font color= \"#666666\"><small>¥</small></font><font color= \"#666666\"><small><s>" + mData.getOld_price() + "</s></small></font>";
        pTYjTwo.setText(Html.fromHtml(old_price));
        pTTitTwo.setText(mData.getTitle());
        pTTigTwo.setText("拼团补贴" + mData.getRebate_money() + "元");
        Glide.with(this).load("http://img.shop.example/" + mData.getImgurl()).into(pTImgTwo);
    }

    @SuppressLint("SetTextI18n")
    private void setPinTuanOne(HomeOneBean.DataBean.GroupShopBean mData) {
        String price = "<font><small><small>¥</small></small></font><font><b><small>" + mData.getPrice() + "</small></b></font>";
        pTXjOne.setText(Html.fromHtml(price));
        String old_price = "<font color= \"#666666\"><small>¥</small></font><font color= \"#666666\"><small><s>" + mData.getOld_price() + "</s></small></font>";
        pTYjOne.setText(Html.fromHtml(old_price));
        pTTitOne.setText(mData.getTitle());
        pTTigOne.setText("拼团补贴" + mData.getRebate_money() + "元");
        Glide.with(this).load("http://img.shop.example/" + mData.getImgurl()).into(pTImgOne);
    }

    @SuppressLint("SetTextI18n")
    private void setPinTuanThree(HomeOneBean.DataBean.GroupShopBean mData) {
        String price = "<font><small><small>¥</small></small></font><font><b><small>" + mData.getPrice() + "</small></b></font>";
        pTXjThree.setText(Html.fromHtml(price));
        String old_price = "<font color= \"#666666\"><small>¥</small></font><font color= \"#666666\"><small><s>" + mData.getOld_price() + "</s></small></font>";
        pTYjThree.setText(Html.fromHtml(old_price));
        pTTitThree.setText(mData.getTitle());
        pTTigThree.setText("拼团补贴" + mData.getRebate_money() + "元");
        Glide.with(this).load("http://img.shop.example/" + mData.getImgurl()).into(pTImgThree);
    }

    @SuppressLint("SetTextI18n")
    private void setPinTuanFour(HomeOneBean.DataBean.GroupShopBean mData) {

        String price = "<font><small><small>¥</small></small></font><font><b><small>" + mData.getPrice() + "</small></b></font>";
        pTXjFour.setText(Html.fromHtml(price));
        String old_price = "<font color= \"#666666\"><small>¥</small></font><font color= \"#666666\"><small><s>" + mData.getOld_price() + "</s></small></font>";
        pTYjFour.setText(Html.fromHtml(old_price));

        pTTitFour.setText(mData.getTitle());
        pTTigFour.setText("拼团补贴" + mData.getRebate_money() + "元");
        Glide.with(this).load("http://img.shop.example/" + mData.getImgurl()).into(pTImgFour);
    }

    /*合伙人相关的变化*/
    private void setHeHuoThree(HomeOneBean.DataBean.PartnerShopBean heHuo) {
        // Partner cards use plain text with a ¥ prefix instead of HTML and strike the old price
        // through with a paint flag. OR-ing keeps the view's other paint flags, and setting the
        // flag again on later loads changes nothing.
        Glide.with(this).load("http://img.shop.example/" + heHuo.getImgurl()).into(hhrImagThree);
        hhrXjThree.setText("¥" + heHuo.getPrice());
        hhrYjThree.setText("¥" + heHuo.getOld_price());
        hhrYjThree.setPaintFlags(hhrYjThree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //添加删除线
    }

    private void setHeHuoTwo(HomeOneBean.DataBean.PartnerShopBean heHuo) {
        Glide.with(this).load("http://img.shop.example/" + heHuo.getImgurl()).into(hhrImagTwo);
        hhrXjTwo.setText("¥" + heHuo.getPrice());
        hhrYjTwo.setText("¥" + heHuo.getOld_price());
        hhrYjTwo.setPaintFlags(hhrYjTwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //添加删除线
    }

    private void setHeHuoOne(HomeOneBean.DataBean.PartnerShopBean heHuo) {
        Glide.with(this).load("http://img.shop.example/" + heHuo.getImgurl()).into(hhrImagOne);
        hhrXjOne.setText("¥" + heHuo.getPrice());
        hhrYjOne.setText("¥" + heHuo.getOld_price());
        hhrYjOne.setPaintFlags(hhrYjOne.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //添加删除线
    }

    private void setFenLei() {
        // Builds the grid from fixed entries that do not depend on the response. Only the four
        // entries added below reach the grid, in the order beanFive, beanSix, beanOne, beanTwo.
        List<FenLeiBean.DataBean.ListBean> list = new ArrayList<>();
        FenLeiBean.DataBean.ListBean bean = new FenLeiBean.DataBean.ListBean("", R.mipmap.miaosha_tag, "1");//限时秒杀

        FenLeiBean.DataBean.ListBean beanOne = new FenLeiBean.DataBean.ListBean("9.9特卖", R.mipmap.temai, "4");
        FenLeiBean.DataBean.ListBean beanThree = new FenLeiBean.DataBean.ListBean("合伙人", R.mipmap.hhr_zq, "3");//合伙人专区
        FenLeiBean.DataBean.ListBean beanFour = new FenLeiBean.DataBean.ListBean("集糖豆", R.mipmap.jifen, "2");//积分
        FenLeiBean.DataBean.ListBean beanTwo = new FenLeiBean.DataBean.ListBean("限时团购", R.mipmap.pin_tuan, "6");
        FenLeiBean.DataBean.ListBean beanFive = new FenLeiBean.DataBean.ListBean("金币抽奖", R.mipmap.jbcj, "7");

        FenLeiBean.DataBean.ListBean beanSix = new FenLeiBean.DataBean.ListBean("马上开团", R.mipmap.mskt, "8");
        list.add(beanFive);
        list.add(beanSix);
        list.add(beanOne);
        list.add(beanTwo);

        // The adapter's list is cleared and refilled in place because the item click listener
        // reads that same list by position. Clearing also stops each reload from appending another
        // set, which would give 8 cells after two loads.
        mFenLeiAdapter.getList_adapter().clear();
        mFenLeiAdapter.getList_adapter().addAll(list);
        mFenLeiAdapter.notifyDataSetChanged();
    }

}
