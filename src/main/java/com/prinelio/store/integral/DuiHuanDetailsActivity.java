/*
 * Shows one points-exchange product. onCreate starts a detail request and covers the screen with a
 * loading skeleton. The response is parsed on a worker thread and the bean is handed to MyHandler
 * on the main thread. The handler fills the banner (a video first if there is one, then the
 * images), the price and sales labels and the HTML description, and starts the first-comment
 * request. Message 15 hides the skeleton: the detail error and failure paths send it at once, and
 * a handled detail sends it 500 ms later. The parsed bean stays in a field that the
 * customer-service tap and the spec dialog read, so both do nothing until a parse has succeeded.
 */
package com.prinelio.store.integral;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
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
import com.prinelio.store.bean.JiFenShopDetailsBean;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.MyUtils;
import com.prinelio.store.comm.banner.BannerAdapter;
import com.prinelio.store.comm.biaoqian.FlowTagView;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.dateinterface.VideoStatic;
import com.prinelio.store.goldshopping.EvaluateActivity;
import com.prinelio.store.goldshopping.EvaluateBean;
import com.prinelio.store.goldshopping.bigpicturePagerdapter;
import com.prinelio.store.my.kefu.KefuActivity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.util.FileUtil;
import com.prinelio.store.util.MyUtills;
import com.prinelio.store.view.MyWebView;
import com.bumptech.glide.Glide;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.lake.banner.loader.ViewItemBean;
import com.lanren.easydialog.DialogViewHolder;
import com.lanren.easydialog.EasyDialog;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements IShoping_Message_DuiHuan so it can receive getCallBack; it passes itself to the spec
 * dialog through settagShopingMessage.
 */
public class DuiHuanDetailsActivity extends BaseActivity implements IShoping_Message_DuiHuan{
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.webview)
    MyWebView webview;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.dangqian_num)
    TextView dangqianNum;
    @BindView(R.id.zong_num)
    TextView zongNum;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.meidan_6)
    TextView meidan6;
    @BindView(R.id.dui_huan_xu_zhi_btn)
    TextView duiHuanXuZhiBtn;
    @BindView(R.id.customerservice)
    LinearLayout customerservice;
    @BindView(R.id.shoppingcard)
    LinearLayout shoppingcard;
    @BindView(R.id.tv_shoppingcar)
    TextView tvShoppingcar;
    @BindView(R.id.title_rl)
    TitleLayout titleRl;
    @BindView(R.id.frame_ad)
    FrameLayout frameAd;
    @BindView(R.id.container)
    FlowTagView container;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.rr_2)
    RelativeLayout rr2;
    @BindView(R.id.evaluate_iv)
    ImageView evaluateIv;
    @BindView(R.id.evaluate_phone)
    TextView evaluatePhone;
    @BindView(R.id.content_evaluate_tv)
    TextView contentEvaluateTv;
    @BindView(R.id.total_evaluate_tv)
    TextView totalEvaluateTv;
    @BindView(R.id.total_evaluate_number_tv)
    TextView totalEvaluateNumberTv;
    @BindView(R.id.evaluate_rl)
    LinearLayout evaluateRl;
    @BindView(R.id.ping_jia)
    TextView pingJia;
    @BindView(R.id.xiang_qing)
    TextView xiangQing;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.centre_ll)
    RelativeLayout centreLl;
    @BindView(R.id.yuan)
    TextView yuan;
    @BindView(R.id.yi_dui_huan)
    TextView yiDuiHuan;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.del)
    LinearLayout del;
    @BindView(R.id.share)
    LinearLayout share;
    @BindView(R.id.quanbu)
    LinearLayout quanbu;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.screen_RR)
    RelativeLayout screenRR;
    @BindView(R.id.fen_lei)
    LinearLayout fenLei;
    /**
     * Shown in onCreate and hidden only by message 15 in MyHandler.
     */
    private SkeletonScreen skeletonScreen;
    /**
     * Banner entries, rebuilt by handler case 14: an optional video entry tagged "1" followed by
     * image entries tagged "2".
     */
    private List<Lunbo> ads = new ArrayList<>();
    /**
     * Full thumbnail address for the video page. It is set in case 14 before setBannerview runs,
     * because the video branch reads it.
     */
    private String cash_image = null;
    /**
     * Pages handed to the banner adapter. Entries are appended on each setBannerview call and
     * never removed here.
     */
    private List<View> mViewlist = new ArrayList<>();
    List<ViewItemBean> list = new ArrayList<>();
    /**
     * Product id from the launching intent's "id" extra. It is null if the extra is absent, and it
     * is sent to the detail request and to EvaluateActivity.
     */
    private String mShopId;
    /**
     * Parsed detail response. It stays null until the worker thread parses successfully, and it is
     * set back to null when parsing throws.
     */
    private JiFenShopDetailsBean jiFenShopDetailsBean;
    /**
     * Shared with the spec dialog, and refreshed after a spec tag is tapped so the chosen state
     * shows.
     */
    private EvaluateDuiHuanAdapter adapter;
    /**
     * Filled on the worker thread with the bytes fetched for the shop's share image.
     */
    private byte[] htmlByteArray;
    /**
     * Built at field initialization, so it binds to the looper of the thread creating the
     * activity, the main thread.
     */
    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dui_huan_details);
        ButterKnife.bind(this);
        // Registered with the app-wide activity list; onDestroy removes it again.
        ExitApplication.getInstance().addActivity(this);
        mShopId = getIntent().getStringExtra("id");
        adapter = new EvaluateDuiHuanAdapter(this);
        ((TextView) titleRl.findViewById(R.id.tv_title)).setText("兑换详情");
        // The description tab starts selected, matching the web view that is visible by default.
        xiangQing.setSelected(true);
        // Overlays rootView with a loading layout that has the shimmer turned off; the real
        // content stays hidden until message 15 calls hide().
        skeletonScreen = Skeleton.bind(rootView).load(R.layout.xiangqing_loading_view).shimmer(false).show();
        // The request is asynchronous, so the pager listener set on the next line is in place
        // before any banner is built.
        shop_detail();
        initviewpager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Stops any player started by the banner's video page so playback does not continue
            // after the screen closes.
            JZVideoPlayerStandard.releaseAllVideos();
            ExitApplication.getInstance().removeActivity(this);
            if(webview != null) {
                // The web view is detached from its parent and emptied before destroy(). Clearing
                // the field afterward makes the null check skip this block if it runs again.
                ViewParent parent = webview.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(webview);
                }
                webview.removeAllViews();
                webview.destroy();
                webview = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates one page per entry: a video player for tag "1", an image otherwise. For example, a
     * video plus three images gives four pages, the video at index 0, and a total counter of "4".
     */
    protected void setBannerview(final List<Lunbo> lunbos) {
        for (int i = 0; i < lunbos.size(); i++) {
            if (lunbos.get(i).getTag().equals("1")) {
                View view = LayoutInflater.from(this).inflate(R.layout.view_guide_video, null);
                JZVideoPlayerStandard videoPlayerStandard = view.findViewById(R.id.videoplayer);

                // Static flag of the player library, so it affects every player in the process,
                // not just this one.
                JZVideoPlayerStandard.SAVE_PROGRESS = true;
                videoPlayerStandard.setUp(lunbos.get(i).getUrl(),
                        JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, "");
                // Glide refuses to load into a destroyed activity, so the thumbnail load is
                // skipped when the screen has already gone.
                if (!MyUtills.isDestory(this)) {
                    Glide.with(DuiHuanDetailsActivity.this).load(cash_image).into(videoPlayerStandard.thumbImageView);
                }
                // Simulates a tap on the start button so the video begins playing as soon as the
                // banner is built.
                videoPlayerStandard.startButton.performClick();
                mViewlist.add(view);
            } else {
                View view = LayoutInflater.from(this).inflate(R.layout.view_guide_two, null);
                ImageView imageView = view.findViewById(R.id.iv_center);
                if (!MyUtills.isDestory(this)) {
                    Glide.with(DuiHuanDetailsActivity.this).load(lunbos.get(i).getUrl()).into(imageView);
                }
                mViewlist.add(view);
                // Each image page opens the full-screen gallery over the whole entry list, not
                // just the tapped image.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //查看大图列表
                        bigpicture(lunbos);
                    }
                });
            }
        }
        viewPager.setAdapter(new BannerAdapter(mViewlist));
        // The total comes from mViewlist, which keeps pages from earlier calls, so it counts every
        // page added so far.
        zongNum.setText(mViewlist.size() + "");
    }

    /**
     * Opens a dialog with its own pager showing one ImageView per entry, plus a close button and a
     * 1-based "current / total" counter.
     */
    private void bigpicture(final List<Lunbo> lunbos) {
        EasyDialog easyDialog = new EasyDialog(this, R.layout.bigpicture) {
            @Override
            public void onBindViewHolder(DialogViewHolder viewHolder) {
                ImageView bigcancel = viewHolder.getView(R.id.bigcancel);
                ViewPager bigviewPager = viewHolder.getView(R.id.viewpager);
                final TextView dangqian_num = viewHolder.getView(R.id.dangqian_num);
                TextView zong_num = viewHolder.getView(R.id.zong_num);
                bigcancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                List<ImageView> list = new ArrayList<>();
                list.clear();
                // With an empty list the pager gets no pages and the total text keeps its layout
                // default.
                if (lunbos.size() > 0) {
                    for (int i = 0; i < lunbos.size(); i++) {
                        ImageView iv = new ImageView(DuiHuanDetailsActivity.this);
                        Glide.with(DuiHuanDetailsActivity.this).load(lunbos.get(i).getUrl()).into(iv);
                        list.add(iv);
                        // Writes the same total on every pass; after the loop it holds
                        // lunbos.size().
                        zong_num.setText(String.valueOf(lunbos.size()));
                    }
                }
                bigviewPager.setAdapter(new bigpicturePagerdapter(list));
                dangqian_num.setText("1");
                // Page positions are 0-based, so the counter shows position + 1 (page index 2
                // shows "3").
                bigviewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        dangqian_num.setText(String.valueOf(position + 1));
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
            }
        };
        // Cancelable by back but not by touching outside; shown at full width, with an entry
        // animation configured through the library's builder.
        easyDialog.backgroundLight(1.0).setCanceledOnTouchOutside(false).setCancelAble(true)
                .fullWidth().fromLeftToMiddle().showDialog(false).setCustomAnimations(105, 303).showDialog();
    }

    private void initviewpager() {
        // The counter starts at "1" because the pager opens on its first page.
        dangqianNum.setText("1");
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                dangqianNum.setText(position + 1 + "");
                // Resumes the video on page 0 and pauses it elsewhere. This relies on
                // setBannerview placing the video entry first.
                if (position == 0) {//当滑到视频的时候，让视屏继续播放
                    JZVideoPlayerStandard.goOnPlayOnResume();
                } else {
                    JZVideoPlayerStandard.goOnPlayOnPause();//让视屏停止播放
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 获取积分商品详情
     */
    private void shop_detail() {
        // Posts the token and product id and shows the library's progress loader while the request
        // runs.
        RestClient.builder()
                .url(API.SCORE_SCORE_SHOP_DETAIL)
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", mShopId)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(final String response) {
                        Logger.d("====积分商品详情----" + response);
                        try {
                            list.clear();
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                    // A malformed body or a missing data or shop object throws
                                    // inside this try. The bean is then reset to null and message
                                    // 15 only removes the skeleton, so the page stays empty.
                                    jiFenShopDetailsBean = JSON.parseObject(response, JiFenShopDetailsBean.class);
                                    htmlByteArray = FileUtil.getHtmlByteArray("http://img.example/"+jiFenShopDetailsBean.getData().getShop().getShare_img());
                                    Message message = new Message();
                                    // What 14 carries the bean; handler case 14 casts msg.obj back
                                    // to JiFenShopDetailsBean.
                                    message.what = 14;
                                    message.obj = jiFenShopDetailsBean;
                                    myHandler.sendMessage(message);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Logger.d("====积分商品详情抛出异常---" + e.getMessage());
                                        jiFenShopDetailsBean = null;
                                        myHandler.sendEmptyMessage(15);
                                    }
                                }
                            };
                            new Thread(runnable).start();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.d("====积分商品详情抛出异常---" + e.getMessage());
                        }
                        // The raw response is returned unchanged; the callback does its work only
                        // through its side effects.
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // On a server error, the skeleton is dropped at once and no content is
                        // filled.
                        myHandler.sendEmptyMessage(15);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // A transport failure is handled the same way as an error: the skeleton is
                        // hidden immediately.
                        myHandler.sendEmptyMessage(15);
                    }
                })
                .build()
                .post();
    }

    /**
     * 获取商品评论
     */
    private void shop_comment(String id) {
        // Requests only the first page of comments and shows only the first comment of it, in the
        // preview block.
        RestClient.builder()
                .url("shop/comment")
                .params("token", API.TOKEN)
                .params("id", id)
                .params("page", "1")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            EvaluateBean evaluateBean = JSON.parseObject(response, EvaluateBean.class);
                            List<EvaluateBean.DataBean.CommentBean> comment = evaluateBean.getData().getComment();
                            // If there are no comments, rr2 keeps its current visibility and the
                            // preview fields are left as they are.
                            if (comment != null && comment.size() > 0) {
                                EvaluateBean.DataBean.CommentBean commentBean = comment.get(0);
                                // Shows the preview row when either the phone or the avatar path
                                // is non-empty. A null field throws here, and the catch below
                                // skips the rest.
                                if (commentBean.getPhone().length() > 0 || commentBean.getHeadimg().length() > 0) {
                                    rr2.setVisibility(View.VISIBLE);
                                }
                                // The avatar path is relative, so the image host prefix is added
                                // before loading it with the shared request options.
                                Glide.with(DuiHuanDetailsActivity.this)
                                        .load("http://img.example/" + commentBean.getHeadimg())
                                        .apply(getRequestOptions())
                                        .into(evaluateIv);
                                evaluatePhone.setText(commentBean.getPhone());
                                contentEvaluateTv.setText(commentBean.getContent());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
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
     * The exchange button delegates to initNull, which builds and shows the spec dialog.
     */
    private void shoppingcardOnClick() {
        initNull();
    }

    /**
     * Builds the bottom spec-selection dialog. It silently does nothing when the bean, its data or
     * its shop is still null.
     */
    private void initNull() {
        if (null != jiFenShopDetailsBean) {
            final JiFenShopDetailsBean.DataBean data = jiFenShopDetailsBean.getData();
            if (data != null) {
                JiFenShopDetailsBean.DataBean.ShopBean shop = data.getShop();
                if (shop != null){
                    final List<JiFenShopDetailsBean.DataBean.ShopBean.NormsBean> norms = shop.getNorms();
                    // Clears every spec's chosen flag, so each opening of the dialog starts with
                    // nothing selected.
                    if (norms != null && norms.size()>0){
                        for (int i = 0; i < norms.size(); i++) {
                            norms.get(i).setIs_choosed(false);
                        }
                    }
                    // The dialog receives the shop, the prices, the icon and title, this activity
                    // as the selection callback, and the spec list with a tag click handler.
                    final DuiHuan_InfoDialog dialog = new DuiHuan_InfoDialog.Builder(this,adapter)//传值的对话框
                            .setlist(shop)
                            .setMessage(shop.getPrice()+"")
                            .setOldMessage(shop.getOld_price())
                            .setNumber(2)
                            .setIcon(shop.getImgurl())
                            .setTitle(shop.getTitle())
                            .setButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            })
                            .settagShopingMessage(this)
                            .settagItemClickListener(norms, new FlowTagView.TagItemClickListener() {
                                @Override
                                public void itemClick(int position) {
                                    // Single selection: tapping position 1 of three specs leaves
                                    // the flags as false, true, false.
                                    for (int i = 0; i < norms.size(); i++) {
                                        if (i == position){
                                            norms.get(i).setIs_choosed(true);
                                        }else{
                                            norms.get(i).setIs_choosed(false);
                                        }
                                    }
                                    // The adapter shared with the dialog is refreshed so the tags
                                    // redraw their chosen state.
                                    adapter.notifyDataSetChanged();
                                }
                            })
                            .create();

                    // The dialog window is placed at the bottom with no decor padding, full screen
                    // width and a fixed height of 1240. Window layout params are in pixels, so the
                    // visible height varies with screen density.
                    Window window = dialog.getWindow();
                    window.setGravity(Gravity.BOTTOM);
                    window.getDecorView().setPadding(0, 0, 0, 0);
                    // 获得window窗口的属性
                    android.view.WindowManager.LayoutParams lp = window.getAttributes();
                    // 设置窗口宽度为充满全屏
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    // 设置窗口高度为固定值
                    lp.height = 1240;
                    // 将属性设置给窗口
                    window.setAttributes(lp);
                    window.setGravity(Gravity.BOTTOM);//设置弹框在底部
                    dialog.show();
                }

            }
        }
    }


    /**
     * Static class with a weak reference so queued messages do not keep a finished activity alive.
     * When the activity is gone, messages are dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<DuiHuanDetailsActivity> mActivity;

        public MyHandler(DuiHuanDetailsActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            DuiHuanDetailsActivity activity = mActivity.get();

            if (activity != null) {
                switch (msg.what) {
                    // Any NullPointerException in this case skips the rest of it, including the
                    // comment request and the delayed message 15, so the skeleton stays up on that
                    // path.
                    case 14:
                        try {
                            JiFenShopDetailsBean jiFenShopDetailsBean = (JiFenShopDetailsBean) msg.obj;
                            JiFenShopDetailsBean.DataBean.ShopBean shop = jiFenShopDetailsBean.getData().getShop();
                            jiFenShopDetailsBean.getData().getComment();
                            // ads is cleared before rebuilding, so a repeated message does not
                            // duplicate entries in this list.
                            activity.ads.clear();
                            activity.cash_image = "http://img.example/" + shop.getImgurl();
                            String video = shop.getVideo();
                            // A video entry is added only for a non-empty video path, and it goes
                            // first; the pager listener treats page 0 as the video.
                            if (video != null && !video.isEmpty()) {
                                Lunbo videoLunbo = new Lunbo("http://img.example/" + shop.getVideo(), "1");
                                activity.ads.add(videoLunbo);
                            }
                            // Image paths are relative; each one gets the image host prefix and
                            // tag "2".
                            for (int i = 0; i < shop.getImgs().size(); i++) {
                                Lunbo lunbo = new Lunbo("http://img.example/" + shop.getImgs().get(i), "2");
                                activity.ads.add(lunbo);
                            }
                            activity.setBannerview(activity.ads);
                            // When sell_empty is 1 the exchange button is greyed and made
                            // non-clickable; any other value gets the active style.
                            if (shop.getSell_empty() == 1) {
                                activity.tvShoppingcar.setBackgroundResource(R.drawable.border_shppingcar_hui_two);
                                activity.tvShoppingcar.setTextColor(activity.getResources().getColor(R.color.BB3));
                                activity.tvShoppingcar.setClickable(false);
                            } else {
                                activity.tvShoppingcar.setBackgroundResource(R.drawable.border_duihuan);
                                activity.tvShoppingcar.setTextColor(activity.getResources().getColor(R.color.white));
                                activity.tvShoppingcar.setEnabled(true);
                            }
                            activity.tvCategory.setText(shop.getLabel());
                            // The label and title are also stored in VideoStatic's static fields,
                            // where other screens can read them.
                            VideoStatic.Label = shop.getLabel();
                            // Leading spaces indent the first line of the title text.
                            activity.title.setText( "             "+shop.getTitle());
                            activity.totalEvaluateNumberTv.setText("商品评价(" + jiFenShopDetailsBean.getData().getComment_count() + ")");
                            VideoStatic.Title = shop.getTitle();
                            activity.price.setText(shop.getPrice());
                            activity.meidan6.setText(shop.getOld_price());
                            // setFlags replaces the paint's whole flag set with strike-through,
                            // drawing a line through the old price.
                            activity.meidan6.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间画一条横线
                            activity.yiDuiHuan.setText("已兑换" + shop.getSell_num() + "件");
                            List<String> xml = new ArrayList<>();
                            xml.clear();
                            // Detail HTML without an <img tag is wrapped as-is. Otherwise
                            // MyUtils.getAbsSource is given the image host prefix first. Both
                            // branches wrap the result with setWebViewText twice and load it with
                            // a null base URL.
                            if (!shop.getDetail().contains("<img")) {
                                activity. webview.getSettings().setJavaScriptEnabled(true);
                                activity.webview.loadDataWithBaseURL(null, MyUtils.setWebViewText(MyUtils.setWebViewText(shop.getDetail())), "text/html", "utf-8", null);
                            } else {
                                String absSource = MyUtils.getAbsSource(shop.getDetail(), "http://img.example/");
                                activity.webview.getSettings().setJavaScriptEnabled(true);
                                activity.webview.loadDataWithBaseURL(null, MyUtils.setWebViewText(MyUtils.setWebViewText(absSource)), "text/html", "utf-8", null);
                            }
                            // Comments are requested with the shop id from the response, not
                            // mShopId, and only after the detail has been handled.
                            activity.shop_comment(jiFenShopDetailsBean.getData().getShop().getId());
                            // The skeleton is hidden half a second after the content is set,
                            // rather than immediately.
                            sendEmptyMessageDelayed(15, 500);
                        } catch (NullPointerException e) {
                            Logger.d("====首页异常---" + e.getMessage());
                            e.printStackTrace();
                        }
                        break;
                    // Hides the skeleton, then removes any other pending 15 so a later duplicate
                    // does not run hide again.
                    case 15://延时关闭骨架屏信息
                        try {
                            activity.skeletonScreen.hide();
                            removeMessages(15);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.d("====异常OneOne---" + e.getMessage());
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }


    @OnClick({R.id.customerservice, R.id.dui_huan_xu_zhi_btn,R.id.ping_jia,R.id.xiang_qing, R.id.total_evaluate_tv, R.id.tv_shoppingcar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.customerservice://在线客服
                // Without a token, the user is sent to MainActivity instead of customer service.
                if (TextUtils.isEmpty(API.TOKEN)) {
                    startActivity(new Intent(this, MainActivity.class));
                } else {
                    // Until the detail bean exists, the tap does nothing.
                    if (jiFenShopDetailsBean != null) {
                        Intent intent = new Intent(this, KefuActivity.class);
                        // Passes the shop's service phone, title, price, full image address and
                        // the data's kefu_url; type is 2.
                        intent.putExtra("SERVICE_PHONE", jiFenShopDetailsBean.getData().getShop().getService_phone());
                        intent.putExtra("type", 2);
                        intent.putExtra("title", jiFenShopDetailsBean.getData().getShop().getTitle());
                        intent.putExtra("price", jiFenShopDetailsBean.getData().getShop().getPrice());
                        intent.putExtra("content", jiFenShopDetailsBean.getData().getShop().getTitle());
                        intent.putExtra("imageurl", "http://img.example/" + jiFenShopDetailsBean.getData().getShop().getImgurl());
                        intent.putExtra("itemurl", jiFenShopDetailsBean.getData().getKefu_url());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.dui_huan_xu_zhi_btn://兑换须知
                // Opens the exchange rules with type 2.
                startActivity(new Intent(this, GuiZeActivity.class).putExtra("type",2));
                break;
            // The evaluation tab shows the comment block but leaves the web view visible; only the
            // description tab below hides the comment block.
            case R.id.ping_jia:
                pingJia.setSelected(true);
                xiangQing.setSelected(false);
                evaluateRl.setVisibility(View.VISIBLE);
                break;
            // Opens the full comment list for mShopId, but only when a token exists; otherwise it
            // goes to MainActivity.
            case R.id.total_evaluate_tv:
                if(TextUtils.isEmpty(API.TOKEN)) {
                    startActivity(new Intent(this, MainActivity.class));
                } else {
                    Intent intent = new Intent(this, EvaluateActivity.class);
                    intent.putExtra("id", mShopId);
                    startActivity(intent);
                }
                break;
            // Opens the spec dialog; the parsed bean must exist first.
            case R.id.tv_shoppingcar://选择规格兑换
                shoppingcardOnClick();
                break;

            case R.id.xiang_qing:
                xiangQing.setSelected(true);
                pingJia.setSelected(false);
                webview.setVisibility(View.VISIBLE);
                evaluateRl.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 视频和图片的实体bean
     */
    static class Lunbo {
        /**
         * Full media address; tag "1" marks a video and any other value is shown as an image.
         */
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
     * Selection callback from the spec dialog. Here only an amount of zero has an effect, a prompt
     * to choose a quantity; any other amount does nothing in this method.
     */
    @Override
    public void getCallBack(String id, int norms_did, int amount,int type) {
        if (amount == 0){
            toastStr("请选择商品数量");
        }
    }

}
