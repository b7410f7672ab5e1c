/*
 * Shows the detail page of one item, whose id comes from the "ID" intent extra. onCreate binds the
 * views, requests storage permissions, posts the detail request and wires the page counter of the
 * media pager. The response is parsed on a worker thread, which also fetches the share image
 * bytes, then sent to the main-thread handler as a message with what 1. The handler fills the
 * header texts, builds the video and image pages and loads the HTML detail into the WebView. The
 * claim button opens a rules dialog whose callback picks one of two order-confirm requests by the
 * "tag" extra.
 */
package com.prinelio.store.goldshopping;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.MainActivity;
import com.prinelio.store.MianFeiLingDingDanActivity;
import com.prinelio.store.R;
import com.prinelio.store.ShiMingRenZhengActivity;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.MyUtils;
import com.prinelio.store.comm.banner.BannerAdapter;
import com.prinelio.store.comm.biaoqian.FlowTagView;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.dateinterface.VideoStatic;
import com.prinelio.store.goodthinggroup.MianFeiLingGuiZe;
import com.prinelio.store.home.shareActivity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.popup.FenXiangWindow;
import com.prinelio.store.popup.MianFeiLingGuiZeDialog;
import com.prinelio.store.taskhall.DetailHeadViewTwo;
import com.prinelio.store.util.FileUtil;
import com.bumptech.glide.Glide;
import com.lake.banner.loader.ViewItemBean;
import com.lanren.easydialog.DialogViewHolder;
import com.lanren.easydialog.EasyDialog;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implementing MianFeiLingGuiZe lets the activity pass itself to MianFeiLingGuiZeDialog in
 * onViewClicked, so the dialog's result comes back through mianFeiLingGuiZe.
 */
public class MianFeiLingXiangQingActivity extends BaseActivity implements MianFeiLingGuiZe {

    @BindView(R.id.title_rl)
    TitleLayout titleRl;
    @BindView(R.id.detaile_header_view)
    DetailHeadViewTwo detaileHeaderView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.zong_num)
    TextView zongNum;
    @BindView(R.id.dangqian_num)
    TextView dangqianNum;
    @BindView(R.id.frame_ad)
    FrameLayout frameAd;
    @BindView(R.id.del)
    LinearLayout del;
    @BindView(R.id.KKKK)
    RelativeLayout KKKK;
    @BindView(R.id.container)
    FlowTagView container;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.quanbu)
    RelativeLayout quanbu;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.lingqu_btn)
    TextView lingquBtn;

    @BindView(R.id.lingqu_num)
    TextView lingquNum;
    @BindView(R.id.ll_container)
    RelativeLayout llContainer;
    /**
     * Sent as "id" to the detail endpoint and as "shop_id" to both order-confirm endpoints.
     */
    private String id ;
    /**
     * Set by the handler just before setBannerview runs, so the video page can use it as its
     * thumbnail.
     */
    private String cash_image = null;
    List<ViewItemBean> list = new ArrayList<>();
    /**
     * Rebuilt on each handler message: the video entry first when there is one, then every image,
     * which keeps any video at pager index 0.
     */
    private List<Lunbo> ads = new ArrayList<Lunbo>();
    private TextView mPrice, mTitle, mYuanJia, mXianLiang, yunfei;
    /**
     * Stays null until the worker thread in shop_detail finishes, so the share button and
     * shareactivity check it before use.
     */
    private GoldsDetailDateBean goldsDetailDateBean;
    private ImageView fenXiangBtn;
    private UMShareListener umShareListener;//微信回调
    /**
     * Assigned in the worker thread just before goldsDetailDateBean, then passed to zhuanPopup as
     * the share thumbnail bytes.
     */
    private byte[] htmlByteArray;
    /**
     * Pages are only appended in the shown code, and the whole list backs the pager adapter.
     */
    private List<View> mViewlist = new ArrayList<>();
    /**
     * Read from the "tag" extra with default 0; a value of 1 routes the claim flow to getShop, and
     * any other value to getData.
     */
    private int mTag;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mian_fei_ling_xiang_qing);
        // Extras are read before the views are bound; shop_detail later needs id.
        id = getIntent().getStringExtra("ID");
        mTag = getIntent().getIntExtra("tag",0);
        ButterKnife.bind(this);
        ExitApplication.getInstance().addActivity(this);
        initView();
        TextView tv_title = titleRl.findViewById(R.id.tv_title);
        tv_title.setText("商品详情");
        //第二个参数是需要申请的权限
        ActivityCompat.requestPermissions(MianFeiLingXiangQingActivity.this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);

        //动态权限申请
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        }
        // Starts the request before the pager listener is set. The pages are added later, when the
        // handler message arrives.
        shop_detail();
        initviewpager();
    }

    private void initView() {
        mPrice = detaileHeaderView.findViewById(R.id.price);
        mYuanJia = detaileHeaderView.findViewById(R.id.meidan_2);
        mXianLiang =  detaileHeaderView.findViewById(R.id.surplus_tv);
        mTitle = detaileHeaderView.findViewById(R.id.total_tv_task);
        fenXiangBtn = detaileHeaderView.findViewById(R.id.fenXinagBtn);
        yunfei = detaileHeaderView.findViewById(R.id.mianyunfei);

        // Without a token the tap goes to MainActivity. With a token the share sheet opens only
        // after the details are loaded, so a tap before that does nothing.
        fenXiangBtn.setOnClickListener(v -> {
            if (TextUtils.isEmpty(API.TOKEN)) {
                startActivity(new Intent(MianFeiLingXiangQingActivity.this, MainActivity.class));
            }else if (goldsDetailDateBean != null) {
                zhuanPopup(0, "分享给好友", "", goldsDetailDateBean.getData().getShop().getShare_title(),
                        goldsDetailDateBean.getData().getShop().getTitle(), goldsDetailDateBean.getData().getShare_url(), htmlByteArray);

            }

        });
    }

    private void initviewpager() {
        // Re-reads del from the activity layout, replacing the ButterKnife binding with the same
        // id lookup.
        del = findViewById(R.id.del);
        dangqianNum.setText("1");
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // page counter is 1-based, like the initial "1" and the total
                dangqianNum.setText((position + 1) + "");

                // Index 0 holds the video whenever the item has one, so playback resumes there and
                // pauses on every other page.
                if (position == 0) {
                    JZVideoPlayerStandard.goOnPlayOnResume();
                } else {
                    JZVideoPlayerStandard.goOnPlayOnPause();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Tag "1" builds a video page and any other tag builds an image page. A video plus two images
     * gives three pages, and zongNum shows "3".
     */
    protected void setBannerview(final List<Lunbo> lunbos) {
        for (int i = 0; i < lunbos.size(); i++) {
            View view = null;
            if (lunbos.get(i).getTag().equals("1")) {
                view = LayoutInflater.from(MianFeiLingXiangQingActivity.this).
                        inflate(R.layout.view_guide_video, null);
                JZVideoPlayerStandard standard = view.findViewById(R.id.videoplayer);
                // A static flag on the player class, so it holds for every player instance and not
                // just this one.
                JZVideoPlayerStandard.SAVE_PROGRESS = true;
                standard.setUp(lunbos.get(i).getUrl(), JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL
                        , "");
                Glide.with(this).load(cash_image).into(standard.thumbImageView);
                // Simulates a tap on the start button so the video starts playing as soon as its
                // page is built.
                standard.startButton.performClick();
                mViewlist.add(view);
            } else {
                view = LayoutInflater.from(MianFeiLingXiangQingActivity.this).
                        inflate(R.layout.view_guide_two, null);
                ImageView imageView = view.findViewById(R.id.iv_center);
                Glide.with(this).load(lunbos.get(i).getUrl()).into(imageView);
                mViewlist.add(view);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the full list, so the zoom dialog pages through every entry, not
                        // only the tapped one.
                        bigpicture(lunbos);
                    }
                });
            }
        }
        viewPager.setAdapter(new BannerAdapter(mViewlist));
        zongNum.setText(mViewlist.size() + "");
    }

    /**
     * Opens a full-width dialog with its own pager holding one Glide-loaded ImageView per entry;
     * an empty list gives a pager with no pages.
     */
    private void bigpicture(List<Lunbo> lunbos) {
        new EasyDialog(this, R.layout.bigpicture) {

            @Override
            public void onBindViewHolder(DialogViewHolder holder) {
                ImageView cancel = holder.getView(R.id.bigcancel);
                ViewPager bigViewPager = holder.getView(R.id.viewpager);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                List<ImageView> list = new ArrayList<>();
                list.clear();
                if (lunbos.size() > 0) {
                    for (int i = 0; i < lunbos.size(); i++) {
                        ImageView imageView = new ImageView(MianFeiLingXiangQingActivity.this);
                        Glide.with(MianFeiLingXiangQingActivity.this).load(lunbos.get(i).getUrl()).into(imageView);
                        list.add(imageView);
                    }
                }
                bigViewPager.setAdapter(new bigpicturePagerdapter(list));

            }
        }
                .backgroundLight(1).setCanceledOnTouchOutside(false).setCancelAble(true).fullWidth().fromLeftToMiddle().showDialog(false)
                .setCustomAnimations(105, 303)
                .showDialog();
    }

    /**
     * Pairs a media address with a kind tag; setBannerview treats "1" as video and anything else
     * as an image, and the handler uses "2" for images.
     */
    class Lunbo {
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
     * Shows FenXiangWindow, hides its getTig view, and gives three share targets their actions.
     * The two WEIXIN targets build the same UMWeb, which differs only in platform.
     */
    private void zhuanPopup(int type, String tit, String cont, String sharetitle, String content, String shareurl,
                            byte[] share_img) {
        FenXiangWindow popupWindows = new FenXiangWindow(MianFeiLingXiangQingActivity.this, type, tit, cont);
        popupWindows.show();
        popupWindows.getTig().setVisibility(View.GONE);

        popupWindows.getWx().setOnClickListener(v -> {
            UMWeb web = new UMWeb(shareurl);//填写跳转链接地址
            web.setTitle(sharetitle);
            web.setDescription(content);
            // The thumbnail comes from the prefetched bytes, scaled by the share library instead
            // of re-fetched.
            UMImage umImage = new UMImage(MianFeiLingXiangQingActivity.this, share_img);
            umImage.compressStyle = UMImage.CompressStyle.SCALE;
            web.setThumb(umImage);
            new ShareAction(MianFeiLingXiangQingActivity.this).
                    setPlatform(SHARE_MEDIA.WEIXIN).
                    withMedia(web).
                    setCallback(umShareListener).
                    share();
        });
        // Same page card as the button above, sent to WEIXIN_CIRCLE instead of WEIXIN.
        popupWindows.getPyq().setOnClickListener(v -> {

            UMWeb web = new UMWeb(shareurl);//填写跳转链接地址
            web.setTitle(sharetitle);
            web.setDescription(content);
            UMImage umImage = new UMImage(MianFeiLingXiangQingActivity.this, share_img);
            umImage.compressStyle = UMImage.CompressStyle.SCALE;
            web.setThumb(umImage);
            new ShareAction(MianFeiLingXiangQingActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(web).setCallback(umShareListener).share();
        });
        // The "HB" action hands off to shareActivity with an empty URL instead of sharing
        // directly.
        popupWindows.getHb().setOnClickListener(v -> {

            shareactivity("HB", "");
        });
    }

    /**
     * Does nothing until the details have loaded. It then passes the shop id, the action type, the
     * shop object and the URL to shareActivity.
     */
    private void shareactivity(String type, String url) {
        Intent intent = new Intent(MianFeiLingXiangQingActivity.this, shareActivity.class);
        if (goldsDetailDateBean != null) {
            intent.putExtra("ID", goldsDetailDateBean.getData().getShop().getId());
            intent.putExtra("TYPE", type);
            intent.putExtra("SHOP", goldsDetailDateBean.getData().getShop());
            intent.putExtra("URL", url);
            startActivity(intent);
        }
    }

    private Bitmap sharebitmap = null;
    /**
     * A Handler made with no Looper argument binds to the thread that builds the activity (the
     * main thread), so handleMessage can touch views.
     */
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1, sent by the worker thread in shop_detail, is handled; other messages
            // are ignored.
            if (msg.what == 1) {
                GoldsDetailDateBean gold = (GoldsDetailDateBean) msg.obj;
                GoldsDetailDateBean.DataBean.ShopBean shop = gold.getData().getShop();
                lingquNum.setText(String.valueOf(shop.getSell_num()));
                mPrice.setText(shop.getPrice());
                mYuanJia.setText(String.valueOf(shop.getOld_price()));
                // Adds the strike-through flag to the existing paint flags so the old price shows
                // crossed out.
                mYuanJia.setPaintFlags(mYuanJia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                mXianLiang.setText(String.valueOf(shop.getStock()));
                mTitle.setText(shop.getTitle());
                ads.clear();
                cash_image = "http://shop.example/" + shop.getImgurl();
                // Label and title are written to static fields on VideoStatic, shared beyond this
                // activity.
                VideoStatic.Label = shop.getLabel();
                VideoStatic.Title = shop.getTitle();
                // The video entry is added only when the video path is non-null and non-empty, so
                // items without one start straight at the first image.
                if (shop.getVideo() != null && !shop.getVideo().isEmpty()) {
                    Lunbo lunbo = new Lunbo("http://shop.example/" + shop.getVideo(), "1");
                    ads.add(lunbo);

                }
                // Each image path gets the same host prefix as the cover and video and is tagged
                // "2".
                for (int j = 0; j < shop.getImgs().size(); j++) {
                    Lunbo picture = new Lunbo("http://shop.example/" + shop.getImgs().get(j), "2");
                    ads.add(picture);
                }
                setBannerview(ads);
                // A detail with no "<img" is loaded as it is. Otherwise it first goes through
                // MyUtils.getAbsSource with the host prefix. Both paths then pass it through
                // MyUtils.setWebViewText twice and load it with no base URL.
                if (!shop.getDetail().contains("<img")) {
                    webview.getSettings().setJavaScriptEnabled(true);
                    String data = shop.getDetail();
                    webview.loadDataWithBaseURL(null,
                            MyUtils.setWebViewText(MyUtils.setWebViewText(data)), "text/html", "utf-8", null);
                } else {
                    String data = MyUtils.getAbsSource(shop.getDetail(), "http://shop.example/");
                    webview.getSettings().setJavaScriptEnabled(true);
                    webview.loadDataWithBaseURL(null,
                            MyUtils.setWebViewText(MyUtils.setWebViewText(data)), "text/html", "utf-8", null);
                }

            }
        }
    };

    /**
     * 商品详情
     */
    private void shop_detail() {
        // Posts the token and item id with a loading indicator; the detail screen is filled only
        // through the success path.
        RestClient.builder()
                .url("shop/free_shop_detail")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .success(new ISuccess() {

                    @Override
                    public String onSuccess(final String response) {
                        Logger.d("====详情----" + response);
                        try {
                            // Clears the ViewItemBean list before each parse.
                            list.clear();
                            // Parsing and the fetch of the share image from a remote address run
                            // on a new thread, and the result reaches the views only through the
                            // handler message.
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        GoldsDetailDateBean bean = JSON.parseObject(response, GoldsDetailDateBean.class);
                                        htmlByteArray = FileUtil.getHtmlByteArray("http://shop.example/" + bean.getData().getShop().getShare_img());
                                        goldsDetailDateBean = bean;
                                        Message message = handler.obtainMessage();
                                        message.what = 1;
                                        message.obj = goldsDetailDateBean;
                                        handler.sendMessage(message);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            };
                            new Thread(runnable).start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    // Error and failure callbacks are empty, so a failed request shows nothing
                    // beyond the loader.
                    @Override
                    public void onError(int code, String msg) {
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                    }
                }).build().post();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI, which relies on it to complete share
        // callbacks from the target app.
        UMShareAPI.get(MianFeiLingXiangQingActivity.this).onActivityResult(requestCode, resultCode, data);

    }

    @OnClick( R.id.lingqu_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lingqu_btn:
                // A user with no token goes to MainActivity. Otherwise the rules dialog opens,
                // with this activity as its listener.
                if (TextUtils.isEmpty(API.TOKEN)) {
                    startActivity(new Intent(this, MainActivity.class));
                } else {
                    MianFeiLingGuiZeDialog guiZeDialog = new MianFeiLingGuiZeDialog(MianFeiLingXiangQingActivity.this);
                    guiZeDialog.getMianFeiGuiZe(this);
                    guiZeDialog.show();
                }
                break;

        }
    }
    @Override
    public void mianFeiLingGuiZe(boolean isHaveSend) {
        if(isHaveSend){
            if(mTag!=1){
                getData(id);
            }else{
                getShop(id);
            }

        }
    }
    /**
     * Confirms a free order for the item and routes by the response. An error_cord of 200 with
     * is_real_name 1 opens the order screen, any other is_real_name opens the real-name screen,
     * and any other code toasts the server message.
     */
    private void getData(String mId) {

        RestClient.builder()
                .url("freeorder/free_order_confirm")
                .loader(MianFeiLingXiangQingActivity.this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("shop_id", mId)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====免费领确认订单---" + response);
                        try {
                            Order_ConfirmBean orderConfirmBean = JSON.parseObject(response, Order_ConfirmBean.class);
                            if (orderConfirmBean.getError_cord() == 200) {
                                if (orderConfirmBean.getData().getIs_real_name() == 1) {
                                    Intent intent = new Intent(MianFeiLingXiangQingActivity.this, MianFeiLingDingDanActivity.class);
                                    // The 998 and 3 extras are the same on both branches, so the
                                    // next screen gets the same entry values either way.
                                    intent.putExtra("IMMEDIATE_PAYMENT_INPUT", 998);
                                    intent.putExtra("SHOPPING_TYPE", 3);
                                    intent.putExtra("id", mId);
                                    startActivity(intent);
                                    // Posted as a sticky event after startActivity, so the order
                                    // screen can still receive it when it registers later.
                                    EventBus.getDefault().postSticky(orderConfirmBean);
                                } else {
                                    startActivity(new Intent(MianFeiLingXiangQingActivity.this, ShiMingRenZhengActivity.class).putExtra("IMMEDIATE_PAYMENT_INPUT", 998)
                                            .putExtra("SHOPPING_TYPE", 3).putExtra("id", mId));
                                }
                            } else {
                                toastStr(orderConfirmBean.getMsg());
                            }
                        } catch (Exception e) {
                            // Parse errors, or null data in the response, are only logged; the
                            // user sees no message.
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
                }).build().post();
    }
    /**
     * Same routing as getData, with three differences: the endpoint is
     * API.GIFTORDER_GIFT_ORDER_CONFIRM, no loader is shown, and both target screens also get the
     * "tag" extra 1.
     */
    private void getShop(String mId) {

        RestClient.builder()
                .url(API.GIFTORDER_GIFT_ORDER_CONFIRM)
                .params("token", API.TOKEN)
                .params("shop_id", mId)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            Order_ConfirmBean orderConfirmBean = JSON.parseObject(response, Order_ConfirmBean.class);
                            if (orderConfirmBean.getError_cord() == 200) {

                                if (orderConfirmBean.getData().getIs_real_name() == 1) {

                                    Intent intent = new Intent(MianFeiLingXiangQingActivity.this, MianFeiLingDingDanActivity.class);
                                    intent.putExtra("IMMEDIATE_PAYMENT_INPUT", 998);
                                    intent.putExtra("SHOPPING_TYPE", 3);
                                    intent.putExtra("tag",1);
                                    intent.putExtra("id", mId);
                                    startActivity(intent);
                                    // Sticky again, so the order screen reads this confirm bean
                                    // even though it starts before the post.
                                    EventBus.getDefault().postSticky(orderConfirmBean);
                                } else {
                                    startActivity(new Intent(MianFeiLingXiangQingActivity.this, ShiMingRenZhengActivity.class).putExtra("IMMEDIATE_PAYMENT_INPUT", 998)
                                            .putExtra("SHOPPING_TYPE", 3).putExtra("tag",1).putExtra("id", mId));
                                }

                            } else {
                                toastStr(orderConfirmBean.getMsg());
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
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                }).build().post();

    }
}
