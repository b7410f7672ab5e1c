/*
 * Product-detail screen. onCreate reads the id, type and tag extras, builds the views and posts
 * one detail request; a successful response with code 200 is cached in goldsDetailDateBean and
 * rendered by setData. setData fills the price, title, sales and freight, builds the banner pages
 * (a video page first if there is one, then images), the first review and the HTML detail. It also
 * marks the product sold out and starts a background download of the share thumbnail into
 * htmlByteArray. Clicks pass through a fast-click guard and a login check, and every action except
 * opening the cart waits for the cached bean. The add-to-cart and buy actions open a spec dialog,
 * and the share action opens a window with link or poster options.
 */
package com.prinelio.store.goldshopping;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.MainActivity;
import com.prinelio.store.R;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.MyUtils;
import com.prinelio.store.comm.Shouhoupay_InfoDialog;
import com.prinelio.store.comm.banner.BannerAdapter;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.dateinterface.VideoStatic;
import com.prinelio.store.goodthinggroup.ShoppingCardActivity;
import com.prinelio.store.home.EvaluateAdapter;
import com.prinelio.store.home.shareActivity;
import com.prinelio.store.my.kefu.KefuActivity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.popup.FenXiangWindow;
import com.prinelio.store.util.FileUtil;
import com.prinelio.store.util.MyUtills;
import com.prinelio.store.view.MyWebView;
import com.bumptech.glide.Glide;
import com.lanren.easydialog.DialogViewHolder;
import com.lanren.easydialog.EasyDialog;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情：extras "ID" 商品 id，"TYPE" 1 普通商品 / 2 金币商品，"tag" 1 分享赚商品。
 * 轮播(视频在前)、价格、评价、图文详情；加入购物车/立即购买走 Shouhoupay_InfoDialog；客服、分享。
 */
public class Golds2Activity extends BaseActivity implements IShoping_Message, View.OnClickListener {

    /**
     * Prefix put in front of each relative path from the response: video, banner images, review
     * avatar, share image, detail image sources and the customer-service image.
     */
    private static final String IMG_HOST = "http://img.shop.example/";

    private ViewPager viewPager;
    private TextView dangqianNum, zongNum, tvDoller, price, oldPrice, title, tvCategory, xiaoliang, yunfei;
    private TextView totalEvaluateNumberTv, evaluatePhone, contentEvaluateTv, tvShoppingcar, tvPurchase;
    private View rr2;
    private ImageView evaluateIv;
    private MyWebView webview;

    /**
     * String form of the product id; it becomes "" when the extra is missing, and the request is
     * still sent with that value.
     */
    private String mId;
    /**
     * Type 2 renders the price as gold coins; any other value, default 1, shows a normal price.
     */
    private int mType;
    /**
     * Tag 1 makes the share window show the share reward amount; the default is 0.
     */
    private int mTag;
    /**
     * Stays null until a response with code 200 arrives; onClick uses it as the guard for every
     * action except the cart.
     */
    private GoldsDetailDateBean goldsDetailDateBean;
    private EvaluateAdapter adapter;
    /**
     * Share thumbnail bytes, assigned on the main thread after the background download; while
     * null, shareWeb sends the link with no thumbnail.
     */
    private byte[] htmlByteArray;
    /**
     * Banner pages, with the video page at index 0 when there is one. imgs holds only image URLs,
     * so with a video, banner position p matches imgs index p-1.
     */
    private List<View> mViewlist = new ArrayList<>();
    private List<String> imgs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_golds2);
        ExitApplication.getInstance().addActivity(this);
        // 调用方有的传 String 有的传 int
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("ID");
        mId = id == null ? "" : String.valueOf(id);
        mType = getIntent().getIntExtra("TYPE", 1);
        mTag = getIntent().getIntExtra("tag", 0);
        // Created before the views and the request so that the spec dialog can share it and so the
        // norm-selection callback can refresh it.
        adapter = new EvaluateAdapter(this);
        initView();
        shop_detail();
    }

    private void initView() {
        TitleLayout titleRl = findViewById(R.id.title_rl);
        ((TextView) titleRl.findViewById(R.id.tv_title)).setText("商品详情");
        viewPager = findViewById(R.id.viewPager);
        dangqianNum = findViewById(R.id.dangqian_num);
        zongNum = findViewById(R.id.zong_num);
        tvDoller = findViewById(R.id.tv_doller);
        price = findViewById(R.id.price);
        oldPrice = findViewById(R.id.meidan_6);
        title = findViewById(R.id.title);
        tvCategory = findViewById(R.id.tv_category);
        xiaoliang = findViewById(R.id.xiaoliang);
        yunfei = findViewById(R.id.mianyunfei);
        totalEvaluateNumberTv = findViewById(R.id.total_evaluate_number_tv);
        rr2 = findViewById(R.id.rr_2);
        evaluateIv = findViewById(R.id.evaluate_iv);
        evaluatePhone = findViewById(R.id.evaluate_phone);
        contentEvaluateTv = findViewById(R.id.content_evaluate_tv);
        webview = findViewById(R.id.webview);
        tvShoppingcar = findViewById(R.id.tv_shoppingcar);
        tvPurchase = findViewById(R.id.tv_purchase);
        for (int viewId : new int[]{R.id.customerservice, R.id.share, R.id.shoppingcard, R.id.total_evaluate_tv,
                R.id.tv_shoppingcar, R.id.tv_purchase}) {
            findViewById(viewId).setOnClickListener(this);
        }
        // Placeholder counter before any data arrives; after that, onPageSelected shows
        // position+1, so position 2 shows "3".
        dangqianNum.setText("1");
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                dangqianNum.setText(position + 1 + "");
                // 视频只会在第 0 页
                if (position == 0) {
                    // Page 0 resumes playback because a video page, if there is one, is placed at
                    // index 0; every other page pauses it.
                    JZVideoPlayerStandard.goOnPlayOnResume();
                } else {
                    JZVideoPlayerStandard.goOnPlayOnPause();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the video whenever the screen leaves the foreground, so it does not keep playing
        // behind another activity.
        JZVideoPlayerStandard.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video player so none outlive this screen.
        JZVideoPlayerStandard.releaseAllVideos();
        ExitApplication.getInstance().removeActivity(this);
    }

    /**
     * 商品详情
     */
    private void shop_detail() {
        // POST with the global token and the product id, with a loading indicator shown while the
        // request runs.
        RestClient.builder()
                .url(API.SHOP_DETAIL)
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", mId)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====商品详情----" + response);
                        try {
                            GoldsDetailDateBean bean = JSON.parseObject(response, GoldsDetailDateBean.class);
                            // Only code 200 is accepted; otherwise the server message is toasted
                            // and nothing is cached, so only the cart button does anything.
                            if (bean.getError_cord() == 200) {
                                goldsDetailDateBean = bean;
                                // The bean is stored before setData runs, so if rendering throws,
                                // the catch below shows a toast but onClick still sees a loaded
                                // bean.
                                setData(bean);
                            } else {
                                toastStr(bean.getMsg());
                            }
                        } catch (Exception e) {
                            // Catches both parse errors and any exception thrown while rendering
                            // in setData; both produce the same failure toast.
                            Logger.d("====商品详情抛出异常---" + e.getMessage());
                            toastStr("商品详情加载失败");
                        }
                        // Returns the raw response unchanged.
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

    private void setData(GoldsDetailDateBean bean) {
        GoldsDetailDateBean.DataBean data = bean.getData();
        GoldsDetailDateBean.DataBean.ShopBean shop = data.getShop();
        // Writes the label and title into static fields of VideoStatic; each detail load
        // overwrites them, and the values are visible to any code that reads them.
        VideoStatic.Label = shop.getLabel();
        VideoStatic.Title = shop.getTitle();

        // For type 2 the currency sign is hidden and a coin suffix added, so price "30" shows as
        // "30金币"; other types show the bare price next to the sign.
        if (mType == 2) {
            tvDoller.setVisibility(View.GONE);
            price.setText(shop.getPrice() + "金币");
        } else {
            price.setText(shop.getPrice());
        }
        // The old price is shown struck through only when the response supplies one.
        if (shop.getOld_price() != null) {
            oldPrice.setText("¥" + shop.getOld_price());
            oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        title.setText(shop.getTitle());
        tvCategory.setText(shop.getLabel());
        tvCategory.setVisibility(TextUtils.isEmpty(shop.getLabel()) ? View.GONE : View.VISIBLE);
        xiaoliang.setText("已售" + shop.getSell_num() + "件");
        String freight = shop.getFreight_money();
        // Freight uses isZero: "", "0" or "0.00" show free shipping, "5" shows "运费:¥5", and text
        // that does not parse shows as a fee.
        yunfei.setText(isZero(freight) ? "免运费" : "运费:¥" + freight);

        // 视频放在第 0 页，其余是图片
        mViewlist.clear();
        imgs.clear();
        if (!TextUtils.isEmpty(shop.getVideo())) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_guide_video, null);
            JZVideoPlayerStandard videoPlayer = view.findViewById(R.id.videoplayer);
            // The video source and its thumbnail (the main product image) both get the host
            // prefix.
            videoPlayer.setUp(IMG_HOST + shop.getVideo(), JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, "");
            // Image loads are skipped when the activity is already destroyed, because an image
            // request cannot be tied to a destroyed activity.
            if (!MyUtills.isDestory(this)) {
                Glide.with(this).load(IMG_HOST + shop.getImgurl()).into(videoPlayer.thumbImageView);
            }
            mViewlist.add(view);
        }
        if (shop.getImgs() != null) {
            for (String img : shop.getImgs()) {
                imgs.add(IMG_HOST + img);
                View view = LayoutInflater.from(this).inflate(R.layout.view_guide_two, null);
                ImageView imageView = view.findViewById(R.id.iv_center);
                if (!MyUtills.isDestory(this)) {
                    Glide.with(this).load(IMG_HOST + img).into(imageView);
                }
                // Tapping any banner image opens the full-screen gallery built from imgs.
                imageView.setOnClickListener(v -> bigpicture());
                mViewlist.add(view);
            }
        }
        viewPager.setAdapter(new BannerAdapter(mViewlist));
        // The total counts the video page too: one video and three images show "4".
        zongNum.setText(mViewlist.size() + "");

        // 评价：总数 + 第一条
        totalEvaluateNumberTv.setText("商品评价(" + (data.getComment_count() == null ? "0" : data.getComment_count()) + ")");
        GoldsDetailDateBean.DataBean.CommentBean comment = data.getComment();
        // The first-review row shows only when a review with non-empty content exists; otherwise
        // the row is hidden.
        if (comment != null && !TextUtils.isEmpty(comment.getContent())) {
            rr2.setVisibility(View.VISIBLE);
            Glide.with(this).load(IMG_HOST + comment.getHeadimg()).apply(getRequestOptions()).into(evaluateIv);
            evaluatePhone.setText(comment.getPhone());
            contentEvaluateTv.setText(comment.getContent());
        } else {
            rr2.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(shop.getDetail())) {
            // Image sources are rewritten against the host only when the HTML contains an img tag;
            // other HTML is used as is.
            String detail = shop.getDetail().contains("<img") ? MyUtils.getAbsSource(shop.getDetail(), IMG_HOST) : shop.getDetail();
            webview.getSettings().setJavaScriptEnabled(true);
            // Loads the HTML from a string with a null base URL; it is passed through
            // setWebViewText twice before loading.
            webview.loadDataWithBaseURL(null, MyUtils.setWebViewText(MyUtils.setWebViewText(detail)), "text/html", "utf-8", null);
        }

        // 售罄时不能再加购/购买
        boolean empty = shop.getSell_empty() == 1;
        tvShoppingcar.setEnabled(!empty);
        tvPurchase.setEnabled(!empty);
        if (empty) {
            tvPurchase.setText("已售罄");
        }

        // 分享缩略图在子线程下载
        final String shareImg = IMG_HOST + shop.getShare_img();
        // The download runs off the main thread and the result is posted back to the main looper,
        // so htmlByteArray is written on the thread where shareWeb reads it. Each call to setData
        // starts one new thread.
        new Thread(() -> {
            byte[] bytes = FileUtil.getHtmlByteArray(shareImg);
            new Handler(Looper.getMainLooper()).post(() -> htmlByteArray = bytes);
        }).start();
    }

    /**
     * Empty or null counts as zero, and so does any value that parses to 0.0; unparsable text
     * returns false, so a fee is shown.
     */
    private static boolean isZero(String money) {
        try {
            return TextUtils.isEmpty(money) || Double.parseDouble(money) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any other check.
        if (MyUtills.isFastClick()) {
            return;
        }
        int viewId = v.getId();
        // The cart is handled before the loaded-data check, so it works even while the detail is
        // still loading or after the request failed.
        if (viewId == R.id.shoppingcard) {
            if (toLogin()) return;
            startActivity(new Intent(this, ShoppingCardActivity.class));
            return;
        }
        if (goldsDetailDateBean == null) {
            return;
        }
        GoldsDetailDateBean.DataBean data = goldsDetailDateBean.getData();
        GoldsDetailDateBean.DataBean.ShopBean shop = data.getShop();
        // Customer service receives the service phone, type 2 and the product's title, price,
        // image URL and item link as extras.
        if (viewId == R.id.customerservice) {
            if (toLogin()) return;
            Intent intent = new Intent(this, KefuActivity.class);
            intent.putExtra("SERVICE_PHONE", shop.getService_phone());
            intent.putExtra("type", 2);
            intent.putExtra("title", shop.getTitle());
            intent.putExtra("price", shop.getPrice());
            intent.putExtra("content", shop.getTitle());
            intent.putExtra("imageurl", IMG_HOST + shop.getImgurl());
            intent.putExtra("itemurl", data.getKefu_url());
            startActivity(intent);
        } else if (viewId == R.id.share) {
            if (toLogin()) return;
            zhuanPopup(data, shop);
        } else if (viewId == R.id.total_evaluate_tv) {
            if (toLogin()) return;
            // The product id is sent as a String whatever type getId returns.
            startActivity(new Intent(this, EvaluateActivity.class).putExtra("id", String.valueOf(shop.getId())));
        } else if (viewId == R.id.tv_shoppingcar) {
            if (toLogin()) return;
            // Both buttons open the same spec dialog: 1 is add to cart, 2 is buy now.
            initNull(shop, 1);
        } else if (viewId == R.id.tv_purchase) {
            if (toLogin()) return;
            initNull(shop, 2);
        }
    }

    /**
     * 没登录时去登录(tag 3：登录后回到本页)
     */
    private boolean toLogin() {
        // An empty token counts as logged out. The user is sent to MainActivity with tag 3, and
        // true tells the caller to stop.
        if (TextUtils.isEmpty(API.TOKEN)) {
            startActivity(new Intent(this, MainActivity.class).putExtra("tag", 3));
            return true;
        }
        return false;
    }

    /**
     * 规格弹窗：numberType 1 加入购物车，2 立即购买
     */
    private void initNull(GoldsDetailDateBean.DataBean.ShopBean shop, int numberType) {
        // Norms belong to the cached bean and outlive each dialog, so all selections are cleared
        // before a new dialog opens; otherwise the last choice would still show as selected.
        final List<GoldsDetailDateBean.DataBean.ShopBean.NormsBean> norms = shop.getNorms();
        if (norms != null) {
            for (GoldsDetailDateBean.DataBean.ShopBean.NormsBean normsBean : norms) {
                normsBean.setIs_choosed(false);
            }
        }
        Shouhoupay_InfoDialog dialog = new Shouhoupay_InfoDialog.Builder(this, adapter)
                .setlist(shop)
                .setMessage(shop.getPrice())
                .setOldMessage(shop.getOld_price() == null ? "" : "原价:¥" + shop.getOld_price())
                .setNumber(numberType)
                .setIcon(shop.getImgurl())
                .setTitle(shop.getTitle())
                .setButton(numberType == 1 ? "加入购物车" : "立即购买", v -> {
                })
                .settagShopingMessage(this)
                .settagItemClickListener(norms, position -> {
                    // Single choice: only the tapped index stays selected. With three norms and
                    // position 1, the flags become false, true, false.
                    for (int i = 0; i < norms.size(); i++) {
                        norms.get(i).setIs_choosed(i == position);
                    }
                    adapter.notifyDataSetChanged();
                })
                .create();
        // The dialog sits at the bottom, spans the full width at content height and has no decor
        // padding, so it reaches both screen edges.
        Window win = dialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        dialog.show();
    }

    @Override
    public void getCallBack(int id, int norms_did, int amount, int type) {
        // Only a zero amount is acted on here, with a toast asking for a quantity.
        if (amount == 0) {
            toastStr("请选择商品数量");
        }
    }

    /**
     * 分享：微信好友/朋友圈发链接，海报去 shareActivity；分享赚商品(tag 1)提示可得红包
     */
    private void zhuanPopup(GoldsDetailDateBean.DataBean data, GoldsDetailDateBean.DataBean.ShopBean shop) {
        // Tag 1 opens the window in mode 3 with the share reward amount; any other tag uses mode 0
        // with an empty amount.
        FenXiangWindow window = mTag == 1
                ? new FenXiangWindow(this, 3, "分享给好友", data.getShare_money())
                : new FenXiangWindow(this, 0, "分享给好友", "");
        window.show();
        window.getWx().setOnClickListener(v -> shareWeb(SHARE_MEDIA.WEIXIN, data, shop));
        window.getPyq().setOnClickListener(v -> shareWeb(SHARE_MEDIA.WEIXIN_CIRCLE, data, shop));
        window.getHb().setOnClickListener(v -> {
            Intent intent = new Intent(this, shareActivity.class);
            intent.putExtra("ID", shop.getId());
            intent.putExtra("TYPE", "HB");
            // The whole ShopBean goes into the intent, which the platform allows only for
            // Serializable or Parcelable objects.
            intent.putExtra("SHOP", shop);
            intent.putExtra("URL", data.getShare_url());
            startActivity(intent);
        });
    }

    private void shareWeb(SHARE_MEDIA platform, GoldsDetailDateBean.DataBean data, GoldsDetailDateBean.DataBean.ShopBean shop) {
        UMWeb web = new UMWeb(data.getShare_url());
        // Uses the share title when set and falls back to the product title; the description is
        // always the product title.
        web.setTitle(TextUtils.isEmpty(shop.getShare_title()) ? shop.getTitle() : shop.getShare_title());
        web.setDescription(shop.getTitle());
        // The thumbnail is attached only if the background download has finished.
        if (htmlByteArray != null) {
            UMImage image = new UMImage(this, htmlByteArray);
            image.compressStyle = UMImage.CompressStyle.SCALE;
            web.setThumb(image);
        }
        // Each platform button starts its own share with the same web content and listener.
        new ShareAction(this).setPlatform(platform).withMedia(web).setCallback(umShareListener()).share();
    }

    /**
     * Builds a full-screen pager of all image URLs each time it opens; the video is not included.
     */
    private void bigpicture() {
        new EasyDialog(this, R.layout.bigpicture) {
            @Override
            public void onBindViewHolder(DialogViewHolder holder) {
                ImageView cancel = holder.getView(R.id.bigcancel);
                ViewPager bigViewPager = holder.getView(R.id.viewpager);
                cancel.setOnClickListener(v -> dismiss());
                List<ImageView> list = new ArrayList<>();
                for (String img : imgs) {
                    ImageView imageView = new ImageView(Golds2Activity.this);
                    Glide.with(Golds2Activity.this).load(img).into(imageView);
                    list.add(imageView);
                }
                bigViewPager.setAdapter(new bigpicturePagerdapter(list));
            }
        }.backgroundLight(1.0).setCanceledOnTouchOutside(false).setCancelAble(true).fullWidth()
                .fromLeftToMiddle().showDialog(false).setCustomAnimations(105, 303).showDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share library so it can finish share callbacks that return
        // through this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
