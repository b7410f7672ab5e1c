/*
 * Drives the first home tab, from the first request through the filled lists. On view creation it
 * shows a loading state, sets up the lists and click handlers, and posts the index request with
 * the current token. The index response is parsed on a worker thread and handed to the main-thread
 * handler as message 2. That message fills the banner, the scrolling notice strip and the section
 * lists, and starts the separate category request. Share taps download a thumbnail on a worker
 * thread and come back as message 3, which opens the share window. Switching tabs goes out through
 * the registered callbacks, while sticky EventBus events can trigger a reload or report the scroll
 * position.
 */
package com.prinelio.store.home;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.Basefragment;
import com.prinelio.store.MainActivity;
import com.prinelio.store.MianFeiLingDingDanActivity;
import com.prinelio.store.MyKongActivity;
import com.prinelio.store.R;
import com.prinelio.store.adapter.HaoWuTuiJianAdapter;
import com.prinelio.store.adapter.HeHuoRenZhuanQuAdapter;
import com.prinelio.store.adapter.HomeFxzAdapter;
import com.prinelio.store.adapter.HomeOneFenLeiAdapter;
import com.prinelio.store.adapter.MianFeiLingAdapter;
import com.prinelio.store.adapter.MianFeiLingTwoAdapter;
import com.prinelio.store.bean.EventBusHomeOneBean;
import com.prinelio.store.bean.FenLeiBean;
import com.prinelio.store.bean.HomeOneBean;
import com.prinelio.store.comm.MyUtils;
import com.prinelio.store.customview.MyGridView;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.Golds2Activity;
import com.prinelio.store.goldshopping.MianFeiLingXiangQingActivity;
import com.prinelio.store.goldshopping.Order_ConfirmBean;
import com.prinelio.store.goodthinggroup.MianFeiLingGuiZe;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.popup.FenXiangWindow;
import com.prinelio.store.util.FileUtil;
import com.prinelio.store.util.GlideImageLoader;
import com.prinelio.store.view.ViewFilpperView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.classic.common.MultipleStatusView;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * As a MianFeiLingGuiZe it receives the callback that requests free-order confirmation for
 * shangId; everything else is driven by the view lifecycle, network callbacks and the handler
 * below.
 */
public class HomeOneFragment extends Basefragment implements MianFeiLingGuiZe {

    Unbinder unbinder;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.fen_lei_gridview)
    MyGridView fenLeiGridview;
    @BindView(R.id.mfl_rv)
    RecyclerView mflRv;
    @BindView(R.id.o_111)
    TextView o111;
    @BindView(R.id.o_222)
    TextView o222;
    @BindView(R.id.hwq_gengduo)
    LinearLayout hwqGengduo;
    @BindView(R.id.hwtj_rv)
    RecyclerView hwtjRv;
    @BindView(R.id.hehuo_re)
    RelativeLayout hehuoRe;
    @BindView(R.id.hhrzq_gengduo)
    LinearLayout hhrzqGengduo;
    @BindView(R.id.hehuo_zq_rv)
    RecyclerView hehuoZqRv;
    @BindView(R.id.hehuo_gengduo)
    LinearLayout hehuoGengduo;
    @BindView(R.id.fxz_gengduo)
    LinearLayout fxzGengduo;
    @BindView(R.id.fxz_rv)
    RecyclerView fxzRv;
    @BindView(R.id.hehuo_zq)
    RelativeLayout hehuoZq;
    @BindView(R.id.shang)
    LinearLayout shang;
    @BindView(R.id.hehuo_111)
    TextView hehuo111;
    @BindView(R.id.hehuo_222)
    TextView hehuo222;
    @BindView(R.id.fenxiang_222)
    TextView fenxiang222;
    @BindView(R.id.hehuo_mfl_rv)
    RecyclerView hehuoMflRv;
    @BindView(R.id.smar)
    SmartRefreshLayout smar;
    @BindView(R.id.home_one_nsl)
    NestedScrollView homeOneNsl;
    @BindView(R.id.daohang)
    TextView daoHang;
    @BindView(R.id.sv)
    HorizontalScrollView sv;
    private HomeOneFenLeiAdapter mFenLeiAdapter;
    private MianFeiLingAdapter mianFeiLingAdapter;
    private MianFeiLingTwoAdapter mianFeiLingTwoAdapter;
    /**
     * Running total of the measured widths of the notice items, in pixels; setViewFilpper resets
     * it to 0 before summing, so a refresh never adds to the old strip's width.
     */
    float scrollWidth = 0;
    private HaoWuTuiJianAdapter haoWuTuiJianAdapter;
    private HeHuoRenZhuanQuAdapter zhuanQuAdapter;
    private HomeFxzAdapter homeFxzAdapter;
    private Intent mIntent;
    /**
     * Written on the index worker thread and then passed to the handler as the message object, so
     * the main thread reads the parsed bean from the message rather than from this field.
     */
    private HomeOneBean homeData;
    private String imagOne;
    private String imagTwo;
    /**
     * Holds only the most recently started worker; each share tap and each index response replaces
     * it.
     */
    private Thread thread;
    private HomeOneBean.DataBean.FreeShopBean freeShopBean;

    /**
     * Built without a Looper argument, so it runs messages on the thread that creates the
     * fragment; worker threads post results here so that view code runs on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    // ButterKnife's unbind clears bound fields, so a null smar means the views are
                    // gone; the message is then dropped before any view is touched.
                    if (smar == null) {
                        break;
                    }
                    smar.finishRefresh();
                    //关闭转圈
                    HomeOneBean bean = (HomeOneBean) msg.obj;
                    //初始化一些数据
                    getDete();
                    setBanner(bean.getData().getAdvert());
                    setViewFilpper(bean.getData().getNotice());
                    mianFeiLingAdapter.setNewData(bean.getData().getFree_shop());
                    // The partner header, list and more-link are hidden or shown together; the
                    // partner adapter only gets new data when the list is non-empty, so after an
                    // empty response it keeps its old rows behind the hidden views.
                    if (bean.getData().getFree_shop_partner().size() == 0) {
                        hehuoRe.setVisibility(View.GONE);
                        hehuoMflRv.setVisibility(View.GONE);
                        hehuoGengduo.setVisibility(View.GONE);
                    } else {
                        hehuoRe.setVisibility(View.VISIBLE);
                        hehuoMflRv.setVisibility(View.VISIBLE);
                        hehuoGengduo.setVisibility(View.VISIBLE);
                        mianFeiLingTwoAdapter.setNewData(bean.getData().getFree_shop_partner());
                    }
                    homeFxzAdapter.setNewData(bean.getData().getShare_shop());
                    zhuanQuAdapter.setNewData(bean.getData().getPartner_shop());
                    haoWuTuiJianAdapter.setNewData(bean.getData().getGood_shop());
                    //2.隐藏loading
                    hwtjRv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rootView.showContent();
                        }
                    }, 1000);
                    break;
                case 3://分享使用的方法
                    // The thumbnail bytes travel in the message data, so they belong to this item.
                    HomeOneBean.DataBean.ShareShopBean sb = (HomeOneBean.DataBean.ShareShopBean) msg.obj;
                    // Stored so that the poster option of the share window, which calls
                    // shareactivity, builds its extras from the same item the user tapped.
                    shareShopBean = sb;
                    htmlByteArray = msg.getData().getByteArray("thumb");
                    // Type 0 and an empty right-hand text go to the window; the item's share title
                    // becomes the link title and its plain title the link description.
                    zhuanPopup(0, "分享", "", sb.getShare_title(), sb.getTitle(), sb.getShare_url(), htmlByteArray);
                    break;
            }

        }
    };
    /**
     * Called with true when the user is logged in and taps category position 1 or the daohang
     * text.
     */
    private FragmentInter setDianJi;
    private byte[] htmlByteArray;
    /**
     * Gets true while the page scrolls down and false when it returns to the top or sticky event
     * 666 finds it at the top.
     */
    public HuaDongInter huaDongInter;
    private HomeOneBean.DataBean.ShareShopBean shareShopBean;
    private MultipleStatusView rootView;

    //滑动的回调
    public void getHuaDong(HuaDongInter huaDongInter) {
        this.huaDongInter = huaDongInter;
    }

    //导航的回调
    public void setDianJi(FragmentInter setDianJi) {
        this.setDianJi = setDianJi;
    }

    /**
     * Called with true when a banner item with cate 1 is tapped.
     */
    private FragmentTwoInter setDianJiTwo;

    public void setDianJiTwo(FragmentTwoInter setDianJiTwo) {
        this.setDianJiTwo = setDianJiTwo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The flag is set on the host activity's window, so it affects the whole activity, not
        // just this fragment's views.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        View view = inflater.inflate(R.layout.fragment_home_one, container, false);
        rootView = view.findViewById(R.id.root_view);
        // The check avoids registering twice when the view is recreated on the same fragment
        // instance. Because the subscriber is sticky, registering also delivers any
        // EventBusHomeOneBean posted earlier, so onEvent can run right here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binding must come before showLoading's follow-up steps, because initAdapter and the
        // scroll listener use the bound views.
        unbinder = ButterKnife.bind(this, view);
        //1. 显示 loading 样式页面
        rootView.showLoading();
        initAdapter();
        // Only pull-to-refresh is used; the page has no paging, so load-more is turned off.
        smar.setEnableLoadMore(false);
        index(API.TOKEN);
        //滑动时通过回调通知导航栏
        homeOneNsl.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Each downward step reports true; scrolling up reports nothing until scrollY
                // reaches 0, which reports false. For example, 0→50 sends true, 50→20 sends
                // nothing, and 20→0 sends false.
                if (scrollY > oldScrollY) {
                    if (huaDongInter != null) {
                        huaDongInter.huaDongInter(true);
                    }
                }
                if (scrollY == 0) {
                    if (huaDongInter != null) {
                        huaDongInter.huaDongInter(false);
                    }
                }
            }
        });


        return view;
    }

    /**
     * Creates each list's adapter and layout and attaches the click handlers. It must run after
     * binding, and before the first response reaches the handler, which calls setNewData on these
     * adapters.
     */
    private void initAdapter() {
        mFenLeiAdapter = new HomeOneFenLeiAdapter(getActivity());
        fenLeiGridview.setAdapter(mFenLeiAdapter);
        //免费领
        mianFeiLingAdapter = new MianFeiLingAdapter(getActivity());
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mflRv.setLayoutManager(mGridLayoutManager);
        mflRv.setAdapter(mianFeiLingAdapter);

        mianFeiLingTwoAdapter = new MianFeiLingTwoAdapter(getActivity());
        GridLayoutManager mGridLayoutManager2 = new GridLayoutManager(getActivity(), 2);
        hehuoMflRv.setLayoutManager(mGridLayoutManager2);
        hehuoMflRv.setAdapter(mianFeiLingTwoAdapter);
        //分享赚
        homeFxzAdapter = new HomeFxzAdapter(getActivity());
        LinearLayoutManager llManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        fxzRv.setLayoutManager(llManager);
        fxzRv.setAdapter(homeFxzAdapter);
        //好物推荐
        haoWuTuiJianAdapter = new HaoWuTuiJianAdapter(getActivity());
        GridLayoutManager mGridLayoutManager1 = new GridLayoutManager(getActivity(), 2);
        hwtjRv.setLayoutManager(mGridLayoutManager1);
        hwtjRv.setAdapter(haoWuTuiJianAdapter);
        //合伙人专区
        zhuanQuAdapter = new HeHuoRenZhuanQuAdapter(getActivity());
        GridLayoutManager mGridLayoutManager3 = new GridLayoutManager(getActivity(), 2);
        hehuoZqRv.setLayoutManager(mGridLayoutManager3);
        hehuoZqRv.setAdapter(zhuanQuAdapter);
        //点击事件
        fenLeiGridview.setOnItemClickListener((parent, view, position, id) -> {
            if (position == 0) {
                //分享赚
                setIntent(FenXiangZhuanActivity.class, 0);
            } else {
                if (position == 1) {
                    if (TextUtils.isEmpty(API.TOKEN)) {
                        startActivity(new Intent(getActivity(), MainActivity.class));
                    } else {
                        if (setDianJi != null) {
                            setDianJi.setDianJi(true);
                        }
                    }
                } else {
                    mIntent = new Intent(getActivity(), ZhuanQuActivity.class);
                    mIntent.putExtra("title", mFenLeiAdapter.getList_adapter().get(position).getTitle());
                    mIntent.putExtra("id", mFenLeiAdapter.getList_adapter().get(position).getId());
                    startActivity(mIntent);
                }

            }

        });
        //免费领
        mianFeiLingAdapter.setOnItemClickListener(((adapter, view, position) -> {
            mIntent = new Intent(getActivity(), MianFeiLingXiangQingActivity.class);
            // The numeric id is sent as a String extra under "ID"; the partner list below does the
            // same.
            mIntent.putExtra("ID", String.valueOf(mianFeiLingAdapter.getData().get(position).getId()));
            startActivity(mIntent);
        }));
        mianFeiLingTwoAdapter.setOnItemClickListener(((adapter, view, position) -> {
            mIntent = new Intent(getActivity(), MianFeiLingXiangQingActivity.class);
            mIntent.putExtra("ID", String.valueOf(mianFeiLingTwoAdapter.getData().get(position).getId()));
            startActivity(mIntent);
        }));
        //分享赚
        homeFxzAdapter.setOnItemClickListener(((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), Golds2Activity.class);
            intent.putExtra("ID", "" + homeFxzAdapter.getData().get(position).getId());
            startActivity(intent);
        }));
        // Child clicks inside a share item are told apart by view id. The share button needs a
        // token, or it opens MainActivity instead; the claim button opens Golds2Activity directly.
        homeFxzAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            if (viewId == R.id.fenxiangzhuan_fenxiang_btn) {
                if (TextUtils.isEmpty(API.TOKEN)) {
                    startActivity(new Intent(getActivity(), MainActivity.class));
                } else {
                    //下载分享图片后弹出分享窗口
                    final HomeOneBean.DataBean.ShareShopBean bean = homeFxzAdapter.getData().get(position);
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // The thumbnail download is a blocking network read, so it runs on
                            // this worker thread; the image base address is prefixed to the item's
                            // relative imgurl.
                            byte[] bytes = FileUtil.getHtmlByteArray("http://images.example/" + bean.getImgurl());
                            // obtainMessage sets this fragment's handler as the target, so
                            // sendMessage delivers case 3 on the handler's thread together with
                            // the item and its bytes.
                            Message message = handler.obtainMessage();
                            message.what = 3;
                            message.obj = bean;
                            message.getData().putByteArray("thumb", bytes);
                            handler.sendMessage(message);
                        }
                    };
                    thread = new Thread(runnable);
                    thread.start();
                }
            } else if (viewId == R.id.mfl_lingqu) {
                // Unlike the recommended and partner lists, this route passes no TYPE extra, only
                // the ID string.
                startActivity(new Intent(getActivity(), Golds2Activity.class).putExtra("ID", "" + homeFxzAdapter.getData().get(position).getId()));
            }

        });


        //好物推荐
        haoWuTuiJianAdapter.setOnItemClickListener(((adapter, view, position) -> {
            int id = haoWuTuiJianAdapter.getData().get(position).getId();
            Intent intent = new Intent(getActivity(), Golds2Activity.class);
            intent.putExtra("TYPE", 1);
            intent.putExtra("ID", "" + id);
            startActivity(intent);
        }));
        //合伙人专区
        zhuanQuAdapter.setOnItemClickListener(((adapter, view, position) -> {
            int id = zhuanQuAdapter.getData().get(position).getId();
            Intent intent = new Intent(getActivity(), Golds2Activity.class);
            intent.putExtra("TYPE", 1);
            intent.putExtra("ID", "" + id);
            startActivity(intent);
        }));
        // A pull re-sends the index request; the spinner stops in handler case 2, or in the error
        // and failure callbacks of index.
        smar.setOnRefreshListener(refreshLayout -> {
            index(API.TOKEN);
        });
    }

    /**
     * Prefixes each advert's relative image path with the image base address, keeping the advert
     * order; an empty list starts the banner with no images.
     */
    private void setBanner(List<HomeOneBean.DataBean.AdvertBean> advert) {
        List<String> list = new ArrayList<>();
        for (HomeOneBean.DataBean.AdvertBean advertBean : advert) {
            list.add("http://images.example/" + advertBean.getImgurl());
        }
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(list);
        //设置banner样式
        banner.setBannerStyle(1);
        //设置指示器位置
        banner.setIndicatorGravity(6);
        //设置是否轮播
        banner.isAutoPlay(true);
        banner.start();
        // The tap position indexes the original advert list, which stays aligned with the image
        // list because both were built in the same order.
        banner.setOnBannerListener(position -> {
            HomeOneBean.DataBean.AdvertBean advertBean = advert.get(position);
            int cate = advertBean.getCate();
            advertBean.getJump_id();
            // cate 1 switches tab through setDianJiTwo; 2 and 3 open MyKongActivity with tag 1 or
            // 2; 4 opens HomedetailActivity with MAIN_TYPE 3, an empty ID and the advert's rich
            // text; 5 and 6 open FenXiangZhuanActivity with tag 0 or 2. Any other cate does
            // nothing.
            if (cate == 1) {//免费领
                if (setDianJiTwo != null) {
                    setDianJiTwo.setDianJiTwo(true);
                }
            } else if (cate == 2) {//合伙人专区
                startActivity(new Intent(getActivity(), MyKongActivity.class).putExtra("tag", 1));
            } else if (cate == 3) {//优质好物
                startActivity(new Intent(getActivity(), MyKongActivity.class).putExtra("tag", 2));
            } else if (cate == 4) {//自定义
                Intent mIntent = new Intent(getActivity(), HomedetailActivity.class);
                mIntent.putExtra("MAIN_TYPE", 3);
                //详情的id
                mIntent.putExtra("ID", "");
                //富文本内容
                mIntent.putExtra("WEB_TEXT", "" + advertBean.getDetail());
                startActivity(mIntent);
            } else if (cate == 5) {
                setIntent(FenXiangZhuanActivity.class, 0);
            } else if (cate == 6) {
                setIntent(FenXiangZhuanActivity.class, 2);
            }

        });
    }

    /**
     * The input is copied before the adapter's list is cleared, so the data survives even if the
     * caller passed the adapter's own list.
     */
    private void setFenLei(List<FenLeiBean.DataBean.ListBean> list) {
        List<FenLeiBean.DataBean.ListBean> mList = new ArrayList<>();
        mList.addAll(list);
        mFenLeiAdapter.getList_adapter().clear();
        //添加进空的集合
        mFenLeiAdapter.getList_adapter().addAll(mList);
        //刷新适配器
        mFenLeiAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the notice strip from scratch: old item views are removed and the previous animator
     * is cancelled, so refreshes never stack animations on the same layout.
     */
    private void setViewFilpper(List<HomeOneBean.DataBean.NoticeBean> mList) {
        ll.removeAllViews();
        ll.clearAnimation();
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        scrollWidth = 0;
        //禁止这里的手指的触摸
        sv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        for (int i = 0; i < mList.size(); i++) {
            HomeOneBean.DataBean.NoticeBean noticeBean = mList.get(i);
            ViewFilpperView inflate = new ViewFilpperView(getActivity());
            ImageView iv_item_head = inflate.findViewById(R.id.view_filpper_head);
            TextView tv_item_content = inflate.findViewById(R.id.view_filpper_content);
            tv_item_content.setText(noticeBean.getTitle());
            Glide
                    .with(getActivity())
                    .load("http://images.example/" + mList.get(i).getHeadimg())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(iv_item_head);
            // An UNSPECIFIED spec with size 0 lets the item and its children report their natural
            // size before they are attached.
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            inflate.measure(h, h);
            // Each item adds text width + head width + 18dp. For example, text 200px, head 60px
            // and 18dp at density 3 (54px) give 314px per item, so two items give 628px.
            scrollWidth = scrollWidth + tv_item_content.getMeasuredWidth() + iv_item_head.getMeasuredWidth() + MyUtils.dip2px(getActivity(), 18);
            ll.addView(inflate);
        }
        // An empty notice list leaves the width at 0, and startScroll then starts no animation.
        startScroll(scrollWidth);
    }

    private void startScroll(float scrollWidth) {
        if (scrollWidth != 0) {
            // The strip starts one screen width to the right, fully off screen, and ends at minus
            // its own width, fully off the left edge, so each loop enters and leaves completely.
            ObjectAnimator animator = ObjectAnimator.ofFloat(ll, "translationX", getScreenWidth(), -scrollWidth);
            //时长根据内容宽度而定
            animator.setDuration((long) (scrollWidth * 5));//控制动画时间
            animator.setInterpolator(new LinearInterpolator());//控制滚动方式
            animator.setRepeatMode(ObjectAnimator.RESTART);//循环方式，从头再来
            animator.setRepeatCount(ObjectAnimator.INFINITE);//无限循环
            animator.start();
            // Kept so the next setViewFilpper call or onDestroy can cancel the infinite animation.
            scrollAnimator = animator;
        }
    }

    private ObjectAnimator scrollAnimator;

    // 下载网络资源
    private Drawable loadImageFromNetwork(String url) {
        Drawable drawable = null;
        try {
            drawable = Drawable.createFromStream(new URL(url).openStream(), "image.jpg");
        } catch (IOException e) {
            Log.d("test", e.getMessage());
        }
        if (drawable == null) {
            Log.d("test", "null drawable");
        } else {
            Log.d("test", "not null drawable");
        }

        return drawable;

    }

    /**
     * Posts the category request with the current token; on success the list replaces the grid's
     * data. Parse errors, error codes and failures are all ignored, so the grid keeps whatever it
     * showed before.
     */
    private void getDete() {
        RestClient.builder()
                .url("shop/shop_category")
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====fenlei----" + response);
                        // Any exception from parsing or from setFenLei is swallowed here, so a
                        // malformed response leaves the grid unchanged.
                        try {
                            FenLeiBean fenLeiBean = JSON.parseObject(response, FenLeiBean.class);
                            setFenLei(fenLeiBean.getData().getList());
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
                .build()
                .post();
    }

    /**
     * The response is parsed on a new thread and handed to the handler as message 2. Error and
     * failure callbacks end the refresh and show the content, where a pull loads again.
     */
    private void index(String token) {
        RestClient.builder()
                .url("index")
                .params("token", token)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====首页的数据----" + response);
                        try {
                            //子线程加载首页面的数据
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        //解析数据
                                        homeData = JSON.parseObject(response, HomeOneBean.class);
                                        imagOne = homeData.getData().getIcon_mfl();
                                        imagTwo = homeData.getData().getIcon_partner();
                                        // what = 2 selects the branch in the handler that stops
                                        // the refresh and fills every section.
                                        Message message = new Message();
                                        message.what = 2;
                                        message.obj = homeData;
                                        handler.sendMessage(message);
                                    } catch (Exception e) {
                                        Logger.d("====首页爆出异常----" + e.getMessage());
                                    }
                                }
                            };
                            thread = new Thread(runnable);
                            thread.start();
                        } catch (Exception e) {
                            Logger.d("====首页爆出异常----" + e.getMessage());
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // The spinner is stopped only while views are still bound, since a
                        // response can arrive after unbind.
                        if (smar != null) {
                            smar.finishRefresh();
                        }
                        rootView.showContent();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if (smar != null) {
                            smar.finishRefresh();
                        }
                        rootView.showContent();
                    }
                })
                .build()
                .post();
    }

    /**
     * Being sticky and on the main thread, the last posted event is delivered on registration,
     * even if it was posted before this view existed. Tag chuanone reloads the page, tag 666
     * reports the scroll position, and other tags are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusHomeOneBean event) {
        String tag = event.getTag();
        Logger.d("====传过来没有----");
        if (TextUtils.equals("chuanone", tag)) {
            //加载数据
            index(API.TOKEN);
        } else if (tag.equals("666")) {
            // canScrollVertically(-1) is true when the content can still move up, meaning the page
            // is scrolled away from the top; that is sent as true.
            boolean b = homeOneNsl.canScrollVertically(-1);
            Logger.d("====当前的状态---" + b);
            if (huaDongInter != null) {
                if (b) {
                    huaDongInter.huaDongInter(true);
                } else {
                    huaDongInter.huaDongInter(false);

                }
            }
        }
    }
    /**
     * Unregisters from EventBus, stops the infinite marquee animation and releases the ButterKnife
     * bindings when the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Every route through here carries its section as the int extra "tag", for example 0, 1 or 2
     * for FenXiangZhuanActivity.
     */
    private void setIntent(Class activity, int tag) {
        Intent intent = new Intent(getActivity(), activity);
        intent.putExtra("tag", tag);
        startActivity(intent);
    }

    /**
     * The three more-links open FenXiangZhuanActivity with tags 0, 1 and 2, except hhrzq_gengduo,
     * which opens HeHuoZhuanQuActivity. daohang needs a token the same way as category position 1.
     */
    @OnClick({R.id.hhrzq_gengduo, R.id.hwq_gengduo, R.id.fxz_gengduo, R.id.hehuo_gengduo, R.id.daohang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hhrzq_gengduo:
                //查看更多专区
                startActivity(new Intent(getActivity(), HeHuoZhuanQuActivity.class));
                break;
            case R.id.hwq_gengduo:
                //去好物区
                setIntent(FenXiangZhuanActivity.class, 0);
                break;
            case R.id.fxz_gengduo:
                //去分享赚
                setIntent(FenXiangZhuanActivity.class, 1);
                break;
            case R.id.hehuo_gengduo:
                //去合伙人专区
                setIntent(FenXiangZhuanActivity.class, 2);
                break;
            case R.id.daohang:
                if (TextUtils.isEmpty(API.TOKEN)) {
                    startActivity(new Intent(getActivity(), MainActivity.class));
                } else {
                    if (setDianJi != null) {
                        setDianJi.setDianJi(true);
                    }
                }
                break;
        }
    }

    /**
     * The WEIXIN and WEIXIN_CIRCLE buttons build the same web link (url, tit as title, titTwo as
     * description, the downloaded bytes as thumbnail) and differ only in target platform. The
     * poster button goes to shareactivity instead.
     */
    private void zhuanPopup(int type, String title, String right, String tit, String titTwo, String url, byte[] htmlByteArray) {
        FenXiangWindow fenXiangWindow = new FenXiangWindow(getActivity(), type, title, right);
        fenXiangWindow.show();
        // The window's tip view is always hidden for this share.
        fenXiangWindow.getTig().setVisibility(View.GONE);
        //微信好友
        fenXiangWindow.getWx().setOnClickListener((View v) -> {
            UMWeb web = new UMWeb(url);
            web.setTitle(tit);
            web.setDescription(titTwo);
            UMImage thumb = new UMImage(getActivity(), htmlByteArray);
            // SCALE compression shrinks the thumbnail built from the downloaded bytes before it is
            // attached to the link.
            thumb.compressStyle = UMImage.CompressStyle.SCALE;
            web.setThumb(thumb);  //缩略图
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .share();
        });
        fenXiangWindow.getPyq().setOnClickListener((View v) -> {
            UMWeb web = new UMWeb(url);
            web.setTitle(tit);
            web.setDescription(titTwo);
            UMImage thumb = new UMImage(getActivity(), htmlByteArray);
            thumb.compressStyle = UMImage.CompressStyle.SCALE;
            web.setThumb(thumb);  //缩略图
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .share();
        });
        //海报
        fenXiangWindow.getHb().setOnClickListener(v -> shareactivity("HB", ""));

    }

    private UMShareListener umShareListener;

    /**
     * Nothing opens when shareShopBean is still null, which is the case until a handler message 3
     * has stored a tapped item.
     */
    private void shareactivity(String type, String url) {
        Intent mIntent = new Intent(getActivity(), shareActivity.class);
        if (shareShopBean != null) {
            mIntent.putExtra("ID", shareShopBean.getId());
            mIntent.putExtra("TYPE", type);
            mIntent.putExtra("price", shareShopBean.getPrice());
            // The label extra is a fixed text, not read from the item.
            mIntent.putExtra("label", "新品");
            mIntent.putExtra("title", shareShopBean.getTitle());
            mIntent.putExtra("share_title", shareShopBean.getShare_title());
            mIntent.putExtra("old_price", shareShopBean.getOld_price());
            // Numeric sell_num and stock are turned into strings by concatenation, so the
            // receiving screen reads String extras for them.
            mIntent.putExtra("sell_num", "" + shareShopBean.getSell_num());
            mIntent.putExtra("stock", "" + shareShopBean.getStock());
            mIntent.putExtra("imagUrl", shareShopBean.getImgurl());
            mIntent.putExtra("URL", url);
            startActivity(mIntent);
        }
    }
    private String shangId;

    /**
     * Posts a free-order confirmation for the given shop id. On error_cord 200 it opens
     * MianFeiLingDingDanActivity; any other code shows the response message as a toast. Error and
     * failure callbacks do nothing.
     */
    private void getData(String mId) {
        RestClient.builder()
                .url("freeorder/free_order_confirm")
                .params("token", API.TOKEN)
                .params("shop_id", mId)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====免费领确认订单---" + response);
                        try {
                            Order_ConfirmBean order_confirmBean = JSON.parseObject(response, Order_ConfirmBean.class);
                            if (order_confirmBean.getError_cord() == 200) {

                                Intent mIntent = new Intent(getActivity(), MianFeiLingDingDanActivity.class);
                                mIntent.putExtra("IMMEDIATE_PAYMENT_INPUT", 998);//998是免费领
                                mIntent.putExtra("SHOPPING_TYPE", 3);
                                mIntent.putExtra("id", mId);
                                getActivity().startActivity(mIntent);

                                // The post comes after startActivity but is sticky, so the new
                                // activity still receives the confirmation bean when it registers.
                                EventBus.getDefault().postSticky(order_confirmBean);
                            } else {
                                toastStr(order_confirmBean.getMsg());
                            }

                        } catch (Exception e) {
                            Logger.d("====免费领确认订单页面抛出的异常----" + e.getMessage());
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
                .build()
                .post();

    }

    /**
     * The boolean argument is ignored; every call requests confirmation for the current shangId.
     */
    @Override
    public void mianFeiLingGuiZe(boolean b) {
        getData(shangId);
    }

    /**
     * 获取手机屏幕的宽度
     */
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
