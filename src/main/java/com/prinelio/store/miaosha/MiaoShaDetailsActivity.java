/*
 * Shows the details of one flash-sale item, identified by the "id" intent extra, and drives its
 * buy and reserve buttons. getShopDetails posts the detail request, and the parsed bean is sent as
 * a message to MyHandler, which fills the header views, the banner pager, the web detail and the
 * button state. When the sale is running, the same handler runs a one-second countdown runnable
 * that closes the screen at zero. The buy button opens a spec dialog that calls back through
 * getCallBack and paiDuiInter; confirming the PaiDuiDialog leads to order_order_confirm, which
 * opens the order confirmation screen and posts the bean as a sticky event. The reserve button
 * calls yuYue, which locks the button once the server accepts.
 */
package com.prinelio.store.miaosha;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.MainActivity;
import com.prinelio.store.R;
import com.prinelio.store.bean.BaseBean;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.MyUtils;
import com.prinelio.store.comm.banner.BannerAdapter;
import com.prinelio.store.comm.biaoqian.FlowTagView;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.dateinterface.VideoStatic;
import com.prinelio.store.goldshopping.GoldsDetailDateBean;
import com.prinelio.store.goldshopping.IShoping_Message;
import com.prinelio.store.goldshopping.Order_ConfirmBean;
import com.prinelio.store.goldshopping.bigpicturePagerdapter;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.popup.PaiDuiDialog;
import com.prinelio.store.taskhall.DetailHeadViewThree;
import com.prinelio.store.util.Arith;
import com.prinelio.store.util.MyUtills;
import com.prinelio.store.view.MyWebView;
import com.bumptech.glide.Glide;
import com.lanren.easydialog.DialogViewHolder;
import com.lanren.easydialog.EasyDialog;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
 * 【 秒杀商品详情 】
 * */
public class MiaoShaDetailsActivity extends BaseActivity implements IShoping_Message, PaiDuiInter, PaiDuiDialog.paiDuiQueDing {

    /**
     * The views below are injected by ButterKnife.bind in onCreate and are null until that call.
     */
    @BindView(R.id.title_rl)
    TitleLayout titleRl;
    @BindView(R.id.li_ji_miao_sha)
    TextView liJiMiaoSha;
    @BindView(R.id.li_ji_yu_yue)
    TextView liJiYuYue;
    @BindView(R.id.webview)
    MyWebView webview;
    @BindView(R.id.frame_ad)
    FrameLayout frameAd;
    @BindView(R.id.detaile_header_view)
    DetailHeadViewThree detaileHeaderView;
    @BindView(R.id.ll_container)
    RelativeLayout llContainer;
    @BindView(R.id.quanbu)
    RelativeLayout quanbu;
    @BindView(R.id.dangqian_num)
    TextView dangqianNum;
    @BindView(R.id.zong_num)
    TextView zongNum;
    @BindView(R.id.del)
    LinearLayout del;
    @BindView(R.id.KKKK)
    RelativeLayout KKKK;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.container)
    FlowTagView container;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Shared between the spec dialog and its tag click handler, which refreshes it after changing
     * the is_choosed flags.
     */
    private EvaluateMiaoShaAdapter adapter;
    /**
     * Read from the intent in onCreate and sent unchanged as the "id" parameter of the detail
     * request.
     */
    private String mId;
    /**
     * These header fields are looked up inside detaileHeaderView by initView, not bound by
     * ButterKnife, and are filled in by MyHandler.
     */
    private TextView shi;
    private TextView fen;
    private TextView miao;
    /**
     * Stays null until a detail response parses; both button handlers check it before they use any
     * shop data.
     */
    private GoldsDetailDateBean goldsDetailDateBean;
    /**
     * Seconds left in the running sale, copied from down_second and reduced by one on each
     * countdown tick.
     */
    private int extime;
    private TextView xianJia;
    private TextView yuanJia;
    private TextView shopTitle;
    private TextView yunFei;
    private ImageView more;
    /**
     * Rebuilt on each detail message, with an optional video entry first and then one entry per
     * image.
     */
    private List<Lunbo> ads = new ArrayList<>();
    /**
     * Pages handed to BannerAdapter; the total page count shown in zongNum is its size.
     */
    private List<View> mViewlist = new ArrayList<>();

    private LinearLayout time;
    private TextView jiJiangKaiShi;
    /**
     * Full cover image URL, set before setBannerview runs so that the video player has a thumbnail
     * to load.
     */
    private String cash_image = null;
    /**
     * Holds the last queue dialog created, so order_order_confirm can show it again instead of
     * making a new one.
     */
    private PaiDuiDialog paiDuiDialog;
    private TextView kuCun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_miao_sha_details);
        ExitApplication.getInstance().addActivity(this); //将activity加入集合，方便后续全部销毁
        // Binding must come before titleRl is read and before initView, since both use the
        // injected views.
        ButterKnife.bind(this);
        mId = getIntent().getStringExtra("id");

        TextView titleView = titleRl.findViewById(R.id.tv_title);
        titleView.setText("商品详情");

        adapter = new EvaluateMiaoShaAdapter(this);
        initView();
        // The request is asynchronous, so the header and the buttons are filled only later, when
        // the handler gets the parsed bean.
        getShopDetails();
        initviewpager();

    }

    /**
     * These views belong to the header layout, so they are found through detaileHeaderView, which
     * means they exist only after the bind above.
     */
    private void initView() {
        shi = detaileHeaderView.findViewById(R.id.list_shi);
        fen = detaileHeaderView.findViewById(R.id.list_fen);
        miao = detaileHeaderView.findViewById(R.id.list_miao);
        xianJia = detaileHeaderView.findViewById(R.id.miao_sha_xian_jia);
        yuanJia = detaileHeaderView.findViewById(R.id.miao_sha_yuan_jia);
        shopTitle = detaileHeaderView.findViewById(R.id.miao_sha_title);
        yunFei = detaileHeaderView.findViewById(R.id.mianyunfei);
        more = detaileHeaderView.findViewById(R.id.luanQiBaZaoBtn);
        time = detaileHeaderView.findViewById(R.id.time);
        jiJiangKaiShi = detaileHeaderView.findViewById(R.id.jijiang);
        kuCun = detaileHeaderView.findViewById(R.id.ku_cun);
    }

    @Override
    protected void onDestroy() {
        ExitApplication.getInstance().removeActivity(this);
        // Drops any queued countdown tick, so the runnable can neither update views nor call
        // finish after the activity is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Holds the activity weakly, so a queued message does not keep a closed screen in memory. It
     * handles only what == 0, whose obj must be a GoldsDetailDateBean.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<MiaoShaDetailsActivity> mActivity;

        public MyHandler(MiaoShaDetailsActivity activity) {
            mActivity = new WeakReference<MiaoShaDetailsActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MiaoShaDetailsActivity activity = mActivity.get();
            // When the activity has already been collected, the message is dropped.
            if (activity != null) {
                if (msg.what==0){
                    GoldsDetailDateBean bean = (GoldsDetailDateBean) msg.obj;
                    GoldsDetailDateBean.DataBean.ShopBean shop = bean.getData().getShop();

                    // Builds white HTML with a small currency sign and a bold price; the price
                    // value is inserted as it is.
                    String text = "<font color= \"#ffffff\"><small><small>¥</small></small></font>" + "<font color= \"#ffffff\"><b>" +  shop.getPrice()+ "</b></font>";
                    activity.xianJia.setText(Html.fromHtml(text));

                    // The old price is shown small and struck through.
                    String ji = "<font color= \"#ffffff\"><small>¥</small></font>" + "<font color= \"#ffffff\"><small><s>" + shop.getOld_price() + "</s></small></font>";
                    activity.yuanJia.setText(Html.fromHtml(ji));

                    // The stock label is hidden when sheng_yu is null or empty, and otherwise
                    // shows it in white.
                    if(TextUtils.isEmpty(shop.getSheng_yu())){
                        activity.kuCun.setVisibility(View.GONE);
                    }else {
                        activity.kuCun.setVisibility(View.VISIBLE);
                        String kcTxt = "<font color= \"#ffffff\"><small>库存:</small></font>" + "<font color= \"#ffffff\"><small>" +  shop.getSheng_yu()+ "</small></font>";
                        activity.kuCun.setText(Html.fromHtml(kcTxt));
                    }

                    activity.shopTitle.setText(shop.getTitle());

                    // Clearing first means that a second detail message replaces the entries
                    // instead of adding to them.
                    activity.ads.clear();
                    // The cover URL is the image host prefix joined to imgurl; setBannerview reads
                    // it for the video thumbnail.
                    activity.cash_image =  "http://img.shop.example/" +shop.getImgurl();

                    // Label and title are stored in shared static fields of VideoStatic, where
                    // other code can read them.
                    VideoStatic.Label = shop.getLabel();
                    VideoStatic.Title = shop.getTitle();

                    // The more button is only ever hidden here, when the freight value is empty;
                    // nothing here shows it again.
                    if (TextUtils.isEmpty(shop.getFreight_money())){
                        activity.more.setVisibility(View.GONE);
                    }


                    //视频链接
                    String video = shop.getVideo();
                    // A non-empty video path becomes a tag "1" entry, added before the images so
                    // that it lands on page 0.
                    if(video!=null&&!video.isEmpty()) {
                        Lunbo lunbo = new Lunbo("http://img.shop.example/" +shop.getVideo(),"1");
                        activity.ads.add(lunbo);
                    }
                    for (int i = 0; i < shop.getImgs().size(); i++) {
                        Lunbo lunbo = new Lunbo("http://img.shop.example/" +shop.getImgs().get(i),"2");
                        activity.ads.add(lunbo);
                    }
                    activity.setBannerview(activity.ads);

                    // Detail HTML without img tags is loaded as given. Otherwise getAbsSource
                    // first rewrites image sources against the image host, because the null base
                    // URL gives relative paths nothing to resolve against.
                    if (!shop.getDetail().contains("<img")) {
                        activity. webview.getSettings().setJavaScriptEnabled(true);
                        activity.    webview.loadDataWithBaseURL(null, MyUtils.setWebViewText(MyUtils.setWebViewText(shop.getDetail())), "text/html", "utf-8", null);
                    } else {
                        String absSource = MyUtils.getAbsSource(shop.getDetail(), "http://img.shop.example/");
                        activity.  webview.getSettings().setJavaScriptEnabled(true);
                        activity. webview.loadDataWithBaseURL(null, MyUtils.setWebViewText(MyUtils.setWebViewText(absSource)), "text/html", "utf-8", null);
                    }

                    //倒计时
                    //1正在进行
                    if (bean.getData().getIs_going()==1){
                        // is_going == 1 means the sale is running: the countdown and the buy
                        // button show, and the reserve button is hidden.
                        activity.time.setVisibility(View.VISIBLE);
                        activity.jiJiangKaiShi.setVisibility(View.GONE);
                        activity.liJiMiaoSha.setVisibility(View.VISIBLE);
                        activity.liJiYuYue.setVisibility(View.GONE);

                        activity.extime = bean.getData().getDown_second();

                        // Posting with no delay runs the first tick on the next loop pass. For
                        // example, a down_second of 90 shows 89 at once, then counts down once a
                        // second.
                        activity.handler.post(activity.runnable);
                        // sell_empty == 1 disables both buttons, turns them grey and relabels the
                        // buy button; otherwise both are enabled in the dark style.
                        if (bean.getData().getShop().getSell_empty()==1){
                            activity.liJiMiaoSha.setEnabled(false);
                            activity.liJiYuYue.setEnabled(false);
                            activity.liJiYuYue.setBackgroundResource(R.drawable.shape_20dp_hui);
                            activity.liJiMiaoSha.setText("已抢空");
                            activity.liJiMiaoSha.setBackgroundResource(R.drawable.shape_20dp_hui);
                        }else {
                            activity. liJiMiaoSha.setEnabled(true);
                            activity. liJiYuYue.setEnabled(true);
                            activity. liJiYuYue.setBackgroundResource(R.drawable.shape_20dp_hei);
                            activity.   liJiMiaoSha.setText("立即秒杀");
                            activity.   liJiMiaoSha.setBackgroundResource(R.drawable.shape_20dp_hei);
                        }


                    }else {
                        // When the sale is not running, the countdown is hidden, the upcoming
                        // label shows, and only the reserve button can be visible.
                        activity.time.setVisibility(View.GONE);
                        activity.jiJiangKaiShi.setVisibility(View.VISIBLE);
                        activity.liJiYuYue.setVisibility(View.VISIBLE);
                        //0即将进行
                        if (bean.getData().getIs_book()==1){
                            // When is_book == 1, the item is already reserved, so the reserve
                            // button is shown disabled and grey.
                            activity.liJiMiaoSha.setVisibility(View.GONE);
                            activity.liJiYuYue.setText("已预约");
                            activity.liJiYuYue.setBackgroundResource(R.drawable.shape_20dp_hui);
                            activity.liJiYuYue.setEnabled(false);
                        }else {
                            // The two tests together mean down_second > 0. For example, 3600
                            // leaves reserving open, while 0 or -5 marks the sale as ended and
                            // disables the button.
                            if (bean.getData().getDown_second()>=0&&bean.getData().getDown_second()!=0){
                                activity.liJiMiaoSha.setVisibility(View.GONE);
                                activity.liJiYuYue.setText("立即预约");
                                activity.liJiYuYue.setBackgroundResource(R.drawable.shape_20dp_hei);
                                activity.liJiYuYue.setEnabled(true);
                            }else {
                                activity.liJiMiaoSha.setVisibility(View.GONE);
                                activity.liJiYuYue.setText("已结束");
                                activity.jiJiangKaiShi.setText("已结束");
                                activity.liJiYuYue.setBackgroundResource(R.drawable.shape_20dp_hui);
                                activity.liJiYuYue.setEnabled(false);
                            }

                        }


                    }

                }
            }
        }
    }

    /**
     * Created during field initialisation on the thread that constructs the activity, so messages
     * and the countdown run on that thread's looper.
     */
    private MyHandler handler = new MyHandler(this);

    /**
     * Posts token and id to the detail endpoint with a loading indicator. The error and failure
     * callbacks are empty, so a failed request leaves the screen unfilled and shows no message.
     */
    private void getShopDetails() {
        RestClient.builder()
                .url(API.SHOP_TIME_LIMIT_SHOP_DETAIL)
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", mId)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====限时秒杀详情----"+response);
                        try {
                            // Any parse or mapping exception is reported with a toast; the screen
                            // stays unpopulated and goldsDetailDateBean may remain null.
                            goldsDetailDateBean = JSON.parseObject(response, GoldsDetailDateBean.class);
                            // View updates are handed to the handler instead of being done in the
                            // callback, and the bean is also kept in the field for the click
                            // handlers.
                            Message message = handler.obtainMessage();
                            message.what = 0;
                            message.obj = goldsDetailDateBean;
                            handler.sendMessage(message);
                        } catch (Exception e) {
                            e.printStackTrace();
                            toastStr("加载失败，请稍后重试");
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
     * The countdown tick: it decrements extime, clamps it at zero, splits the formatted time and
     * reposts itself every 1000 ms.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            extime--;
            if (extime < 0) {
                extime = 0;
            }
            // The string from Arith.getTime is split on colons, and its first three fields go to
            // shi, fen and miao in order.
            String[] s = TextUtils.split(Arith.getTime(extime), ":");
            shi.setText(s[0]);
            fen.setText(s[1]);
            miao.setText(s[2]);
            // The next tick is scheduled before the zero check, so after finish only onDestroy's
            // removeCallbacks stops the loop.
            handler.postDelayed(this, 1000);

            // Reaching zero closes the screen. For example, an extime of 1 becomes 0 on the first
            // tick and finishes at once, and a start value of 0 clamps from -1 to 0 and does the
            // same.
            if (extime == 0) {
                finish();
            }
        }
    };


    /**
     * Both buttons ignore rapid repeat taps through isFastClick, and open MainActivity instead
     * when API.TOKEN is empty.
     */
    @OnClick({R.id.li_ji_miao_sha, R.id.li_ji_yu_yue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.li_ji_miao_sha:
                if (!MyUtills.isFastClick()) {
                    if (TextUtils.isEmpty(API.TOKEN)) {
                        Intent login = new Intent(this, MainActivity.class);
                        startActivity(login);
                    } else {
                        // Opens the spec dialog with number 2; nothing happens while the details
                        // have not loaded.
                        initNull(2);
                    }
                }
                break;
            case R.id.li_ji_yu_yue:
                if (!MyUtills.isFastClick()) {
                    if (TextUtils.isEmpty(API.TOKEN)) {
                        Intent login = new Intent(this, MainActivity.class);
                        startActivity(login);
                    } else {
                        // This uses the shop id from the loaded details, so it does nothing until
                        // the detail response has arrived.
                        if (goldsDetailDateBean != null && goldsDetailDateBean.getData() != null
                                && goldsDetailDateBean.getData().getShop() != null) {
                            // The shop id is turned into a string by joining it with an empty
                            // string.
                            yuYue(goldsDetailDateBean.getData().getShop().getId() + "");
                        }
                    }
                }
                break;
        }
    }

    /**
     * The page counter starts at "1" and follows the pager from here on.
     */
    private void initviewpager() {
        dangqianNum.setText("1");
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page indexes start at zero, so the third page (i = 2) shows "3".
                dangqianNum.setText(i + 1 + "");
                // A video, when there is one, is always the first page, so playback resumes on
                // page 0 and pauses on any other page.
                if (i == 0) {
                    JZVideoPlayerStandard.goOnPlayOnResume();
                } else
                    JZVideoPlayerStandard.goOnPlayOnPause();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 轮播图
     *
     * @param banner //轮播内容
     */
    protected void setBannerview(final List<Lunbo> banner) {
        // Each entry becomes one page: tag "1" builds a video player, and any other tag builds an
        // image page.
        for (int i = 0; i < banner.size(); i++) {
            if (banner.get(i).getTag().equals("1")) {//视频
                View guideOne = LayoutInflater.from(MiaoShaDetailsActivity.this).inflate(R.layout.view_guide_video, null);
                JZVideoPlayerStandard videoplayer = guideOne.findViewById(R.id.videoplayer);
                //设置保存播放进度
                JZVideoPlayerStandard.SAVE_PROGRESS = true;
                videoplayer.setUp(banner.get(i).getUrl()
                        , 0, "");

                Glide.with(this)
                        .load(cash_image)
                        .into(videoplayer.thumbImageView);
                // Simulating a tap on the start button begins playback as soon as the page is
                // built.
                videoplayer.startButton.performClick();
                mViewlist.add(guideOne);
            } else {//图片
                View guide = LayoutInflater.from(MiaoShaDetailsActivity.this).inflate(R.layout.view_guide_two, null);
                ImageView image = guide.findViewById(R.id.iv_center);
                Glide.with(MiaoShaDetailsActivity.this)
                        .load((banner.get(i).getUrl()))
                        .into(image);
                mViewlist.add(guide);

                // Tapping an image opens the full-screen viewer over the whole banner list.
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bigpicture(banner);
                    }
                });

            }
        }
        // A new adapter is set over mViewlist on every call, and zongNum shows how many pages it
        // holds.
        BannerAdapter pager1adpter = new BannerAdapter(mViewlist);
        viewPager.setAdapter(pager1adpter);
        zongNum.setText(mViewlist.size() + "");
    }

    /**
     * Shows the banner entries in a full-width dialog pager, with one Glide-loaded ImageView per
     * entry; the cancel icon dismisses it.
     */
    private void bigpicture(List<Lunbo> banner) {

        EasyDialog dialog = new EasyDialog(this, R.layout.bigpicture) {
            @Override
            public void onBindViewHolder(DialogViewHolder holder) {
                ImageView bigcancel = holder.getView(R.id.bigcancel);
                ViewPager viewpager = holder.getView(R.id.viewpager);
                bigcancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });

                List<ImageView> list = new ArrayList<>();
                list.clear();

                // With an empty list, the pager gets an adapter with no pages.
                if (banner.size() > 0) {
                    for (int i = 0; i < banner.size(); i++) {
                        ImageView image = new ImageView(MiaoShaDetailsActivity.this);
                        Glide.with(MiaoShaDetailsActivity.this)
                                .load(banner.get(i).getUrl())
                                .into(image);
                        list.add(image);
                    }
                }

                viewpager.setAdapter(new bigpicturePagerdapter(list));

            }
        };

        // The dialog cannot be closed by tapping outside, but it can be cancelled with back, and
        // it slides in from the left.
        dialog.backgroundLight(1.0)
                .setCanceledOnTouchOutside(false)
                .setCancelAble(true)
                .fullWidth()//充满手机屏幕
                .fromLeftToMiddle()//动画从左进入
                .showDialog(false)
                .setCustomAnimations(105, 303)
                .showDialog();//显示弹窗
    }

    /**
     * One banner entry: a full URL and a tag, where "1" marks a video and "2" an image.
     */
    static class Lunbo {
        String url;
        String tag;

        public Lunbo(String url, String tag) {
            this.url = url;
            this.tag = tag;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    /**
     * Sends a reservation request for the shop id. Only error_cord 200 shows the server message
     * and locks the reserve button in the grey reserved state; other codes do nothing, and parse
     * failures show a toast.
     */
    private void yuYue(String id) {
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
                            if (baseBean.getError_cord() == 200) {
                                toastStr(baseBean.getMsg());
                                liJiYuYue.setText("已预约");
                                liJiYuYue.setBackgroundResource(R.drawable.shape_20dp_hui);
                                liJiYuYue.setEnabled(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            toastStr("预约失败，请稍后重试");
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
     * Builds and shows the spec dialog from the loaded shop, and returns without doing anything
     * while the bean, its data or its shop is null.
     */
    private void initNull(int inter) {
        if (goldsDetailDateBean != null) {
            GoldsDetailDateBean.DataBean data = goldsDetailDateBean.getData();
            if (data != null) {
                GoldsDetailDateBean.DataBean.ShopBean shop = data.getShop();
                if (shop != null) {
                    List<GoldsDetailDateBean.DataBean.ShopBean.NormsBean> norms = shop.getNorms();
                    // Clearing every is_choosed flag makes each opening of the dialog start with
                    // no spec selected.
                    if (norms != null && norms.size() > 0) {
                        for (int i = 0; i < norms.size(); i++) {
                            GoldsDetailDateBean.DataBean.ShopBean.NormsBean normsBean = norms.get(i);
                            normsBean.setIs_choosed(false);
                        }
                    }

                    // This activity is passed as both the shopping-message and the queue callback
                    // target, so the dialog can call getCallBack and paiDuiInter.
                    final MiaoShaInfoDialog dialog = new MiaoShaInfoDialog.Builder(MiaoShaDetailsActivity.this, adapter)
                            .setlist(shop)
                            .setMessage(shop.getPrice() + "")
                            .setOldMessage(shop.getOld_price() == null ? "" : "原价:¥" + shop.getOld_price())
                            .setNumber(inter)
                            .setIcon(shop.getImgurl())
                            .setTitle(shop.getTitle())
                            .setButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .settagShopingMessage(MiaoShaDetailsActivity.this)
                            .settagItemClickListener(norms, new FlowTagView.TagItemClickListener() {
                                @Override
                                public void itemClick(int position) {

                                    // Works like a radio group: only the tapped position stays
                                    // chosen. For example, tapping 1 of 3 gives false, true,
                                    // false, and then the adapter refreshes.
                                    for (int i = 0; i < norms.size(); i++) {
                                        GoldsDetailDateBean.DataBean.ShopBean.NormsBean normsBean1 = norms.get(i);
                                        if (i == position) {
                                            normsBean1.setIs_choosed(true);
                                        } else {
                                            normsBean1.setIs_choosed(false);
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            })
                            .setInter(this)
                            .create();
                    // The dialog is anchored at the bottom, with its padding removed, at full
                    // width and a fixed height in pixels.
                    Window win = dialog.getWindow();
                    win.setGravity(Gravity.BOTTOM);//显示在底部
                    win.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams lp = win.getAttributes();
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度填充父窗体
                    lp.height = 1240;
                    win.setAttributes(lp);
                    win.setGravity(Gravity.BOTTOM);
                    dialog.show();
                }
            }
        }
    }

    /**
     * Only a zero amount is acted on, with a prompt to pick a quantity; all other values are
     * ignored here.
     */
    @Override
    public void getCallBack(int id, int norms_did, int amount, int type) {
        if (amount == 0) {
            toastStr("请选择商品数量");
        }
    }

    /**
     * Each call builds a new queue dialog for the chosen shop and spec, and registers this
     * activity to receive its confirmation.
     */
    @Override
    public void paiDuiInter(int id, int norms_did) {
        paiDuiDialog = new PaiDuiDialog(MiaoShaDetailsActivity.this, id, norms_did);
        paiDuiDialog.paiDuiQueDing(this);
        paiDuiDialog.show();
    }

    /**
     * Confirming the queue dialog goes on to the order confirmation request with the same ids.
     */
    @Override
    public void paiDuiQueDing(int id, int norms_did) {
        order_order_confirm(id, norms_did);
    }

    /**
     * Asks the server to confirm a time-limited order for a shop and spec, with an empty address
     * id. On 200 it either shows the queue dialog again or moves on to the confirmation screen;
     * exceptions are only printed.
     */
    private void order_order_confirm(final int id, final int norms_did) {
        RestClient.builder()
                .url(API.ORDER_TIME_LIMIT_ORDER_CONFIRM)
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("shop_id", id)
                .params("norms_did", norms_did)
                .params("address_id", "")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            Logger.d("====限时秒杀确认订单----" + response);
                            Order_ConfirmBean bean = JSON.parseObject(response, Order_ConfirmBean.class);
                            if (bean.getError_cord() == 200) {
                                // is_tantu == 1 shows the queue dialog again, reusing the stored
                                // one or creating it if none exists yet.
                                if (bean.getData().getIs_tantu()==1){//=1弹图
                                    if (paiDuiDialog == null) {
                                        paiDuiDialog = new PaiDuiDialog(MiaoShaDetailsActivity.this, id, norms_did);
                                        paiDuiDialog.paiDuiQueDing(MiaoShaDetailsActivity.this);
                                    }
                                    paiDuiDialog.show();
                                }else {
                                    Intent intent  = new Intent(MiaoShaDetailsActivity.this,MiaoShaQueRenOrderActivity.class);
                                    intent.putExtra("NORMS_DID",norms_did);//确认订单id
                                    intent.putExtra("shop_id",id);//商品id
                                    startActivity(intent);
                                    // The event is sticky, so the confirmation screen started just
                                    // above can still receive the bean even though it is posted
                                    // after startActivity.
                                    EventBus.getDefault().postSticky(bean);//传递数据
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return response;
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                })
                .build()
                .post();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A shared static flag; while it is set, this screen closes itself whenever it returns to
        // the foreground.
        if (API.IS_FINSH)
            finish();
    }
}
