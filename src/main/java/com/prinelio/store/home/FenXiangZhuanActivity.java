/*
 * Shows a pull-to-refresh list of shop items in one of two modes chosen by the "tag" extra, and
 * lets the user open, claim or share an item. List requests go through RestClient, and their
 * success callbacks parse the JSON on a new thread. The parsed page comes back to handler as
 * message 3, which merges it into mList through DealRefreshHelper. Share buttons download the item
 * image on a new thread and post message 1 or 2, so the popup and its share actions run on the
 * main thread with the bytes ready. The claim button opens a rules dialog whose callback starts
 * the order-confirm request, and the destroyed flag drops queued messages after onDestroy.
 */
package com.prinelio.store.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.MainActivity;
import com.prinelio.store.MianFeiLingDingDanActivity;
import com.prinelio.store.R;
import com.prinelio.store.ShiMingRenZhengActivity;
import com.prinelio.store.adapter.FenXiangZhuanMianFeiLingAdapter;
import com.prinelio.store.bean.BaseBean;
import com.prinelio.store.bean.FenXiangZhuanBean;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.TitleLayout;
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
import com.prinelio.store.popup.MianFeiLingGuiZeDialog;
import com.prinelio.store.util.AToast;
import com.prinelio.store.util.DealRefreshHelper;
import com.prinelio.store.util.FileUtil;
import com.prinelio.store.util.MyUtills;
import com.prinelio.store.util.PullRefreshBean;
import com.prinelio.store.util.XRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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
 * Implements MianFeiLingGuiZe so the rules dialog opened from the claim button can report back
 * through mianFeiLingGuiZe.
 */
public class FenXiangZhuanActivity extends BaseActivity implements MianFeiLingGuiZe {

    /**
     * Assigned by FenXiangZhuanActivity_ViewBinding when ButterKnife.bind runs in onCreate; these
     * four views are null before that call.
     */
    @BindView(R.id.title_rl)
    TitleLayout titleRl;
    @BindView(R.id.fenxiangzhuan_rv)
    XRecyclerView fenxiangzhuanRv;
    @BindView(R.id.sha)
    ImageView sha;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    private FenXiangZhuanMianFeiLingAdapter mAdapter;
    /**
     * Paging state shared by all list requests: each request sends its pageIndex, and the refresh
     * and load-more listeners update it before asking again.
     */
    private PullRefreshBean pullRefreshBean = new PullRefreshBean();

    /**
     * mTag comes from the "tag" extra and selects the list, title and click behaviour; mType comes
     * from "type", is forwarded as "ooo", and decides together with mTag whether a share sets
     * API.IS_SHARE.
     */
    private int mTag,mType;
    /**
     * Set by the handler on messages 1 and 2 from the bytes carried in the message, just before
     * the popup opens.
     */
    byte[] htmlByteArray;
    /**
     * Set on every item child click and again when a share popup opens, so shareactivity uses the
     * item of the open popup.
     */
    FenXiangZhuanBean.DataBean.ShopBean shopBean;
    /**
     * Only the most recently started background thread and its task are kept; earlier ones keep
     * running unreferenced.
     */
    private Thread thread;
    /**
     * Set whenever a background task is created, which onDestroy uses to tell whether any message
     * can be queued.
     */
    private Runnable runnable;
    /**
     * Set in onDestroy and checked by handler, because background threads can still post after the
     * screen is gone.
     */
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fen_xiang_zhuan);
        // Binding must come before titleRl, sha or smart are used below, or they are still null.
        ButterKnife.bind(this);
        ExitApplication.getInstance().addActivity(this);
        TextView tv = titleRl.findViewById(R.id.tv_title);
        // Missing extras read as 0, so a launch without "tag" behaves as the free-claim list.
        mTag = getIntent().getIntExtra("tag", 0);
        mType = getIntent().getIntExtra("type", 0);
        // The adapter and listeners are set up before the first request so its callbacks find
        // mAdapter ready.
        setAdapter();
        // Tags 0 and 2 give the same title, background and free_class 1 request; any other value,
        // such as 1, loads the share-earn list.
        if (mTag == 0) {
            tv.setText("免费领");
            sha.setImageResource(R.mipmap.mfl_beijing);
            getMianFeiLingList(1);
        } else if(mTag == 2){
            tv.setText("免费领");
            sha.setImageResource(R.mipmap.mfl_beijing);
            getMianFeiLingList(1);
        }
        else {
            tv.setText("分享赚");
            sha.setImageResource(R.mipmap.fxz_beijing);
            getFenXiangZhuanList();
        }
    }

    /**
     * Item id stored when the claim button opens the rules dialog; mianFeiLingGuiZe reads it
     * later, once the dialog answers.
     */
    private String shangId;

    /**
     * Builds the adapter over mList with mTag, then wires item taps, child-button taps, refresh
     * and load-more.
     */
    private void setAdapter() {
        mAdapter = new FenXiangZhuanMianFeiLingAdapter(R.layout.fenxiang_mianfei_item, mList, this, mTag);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        fenxiangzhuanRv.setLayoutManager(manager);
        fenxiangzhuanRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // In free-claim modes a tap opens the detail screen with tag 0; in mode 1 it opens
            // Golds2Activity with tag 1 and forwards mType as "ooo". In both branches an empty
            // API.TOKEN sends the user to MainActivity instead.
            if (mTag != 1) {
                if (TextUtils.isEmpty(API.TOKEN)) {
                    startActivity(new Intent(this, MainActivity.class));
                } else {
                    setIntent(MianFeiLingXiangQingActivity.class, mAdapter.getData().get(position).getId(), 0);
                }
            } else {
                if (TextUtils.isEmpty(API.TOKEN)) {
                    startActivity(new Intent(this, MainActivity.class));
                } else {
                    if (!MyUtills.isFastClick()) {
                        startActivity(new Intent(FenXiangZhuanActivity.this, Golds2Activity.class)
                                .putExtra("ID", mAdapter.getData().get(position).getId())
                                .putExtra("tag", 1)
                                .putExtra("ooo", mType)
                        );
                    }
                }
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Recorded before the switch, so shopBean holds the last tapped item even when the tap
            // only redirects to MainActivity.
            shopBean = mAdapter.getData().get(position);
            switch (view.getId()) {
                // Share-earn button: the image download runs on a new thread, and its result comes
                // back as message 1, which opens popup type 2 titled 分享赚.
                case R.id.fenxiangzhuan_fenxiang_btn:
                    if (TextUtils.isEmpty(API.TOKEN)) {
                        startActivity(new Intent(FenXiangZhuanActivity.this, MainActivity.class));
                    } else {
                        final FenXiangZhuanBean.DataBean.ShopBean tapped = shopBean;
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                // 从网络上获取图片
                                byte[] bytes = FileUtil.getHtmlByteArray("http://images.example/" + tapped.getImgurl());
                                Message message = handler.obtainMessage();
                                message.what = 1;
                                // The item is captured before the download starts, so the handler
                                // uses this object even if shopBean is reassigned afterwards.
                                message.obj = tapped;
                                Bundle data = new Bundle();
                                data.putByteArray("img", bytes);
                                message.setData(data);
                                handler.sendMessage(message);
                            }
                        };
                        thread = new Thread(runnable);
                        thread.start();
                    }
                    break;
                // Claim button: in free-claim modes it stores the id and opens the rules dialog;
                // in mode 1 it opens Golds2Activity directly with tag 1.
                case R.id.mfl_lingqu:
                    if (TextUtils.isEmpty(API.TOKEN)) {
                        startActivity(new Intent(FenXiangZhuanActivity.this, MainActivity.class));
                    } else {
                        if (mTag != 1) {
                            shangId = mAdapter.getData().get(position).getId();
                            MianFeiLingGuiZeDialog dialog = new MianFeiLingGuiZeDialog(FenXiangZhuanActivity.this);
                            dialog.getMianFeiGuiZe(FenXiangZhuanActivity.this);
                            dialog.show();
                        } else {
                            if (!MyUtills.isFastClick()) {
                                setIntent(Golds2Activity.class, mAdapter.getData().get(position).getId(), 1);
                            }
                        }
                    }
                    break;
                // Free-claim share button: same download path as the share-earn button, but
                // message 2 opens popup type 0 titled 分享.
                case R.id.mianfeiling_fenxiang_btn:
                    if (TextUtils.isEmpty(API.TOKEN)) {
                        startActivity(new Intent(FenXiangZhuanActivity.this, MainActivity.class));
                    } else {
                        final FenXiangZhuanBean.DataBean.ShopBean tapped = shopBean;
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                // 从网络上获取图片
                                byte[] bytes = FileUtil.getHtmlByteArray("http://images.example/" + tapped.getImgurl());
                                Message message = handler.obtainMessage();
                                message.what = 2;
                                message.obj = tapped;
                                Bundle data = new Bundle();
                                data.putByteArray("img", bytes);
                                message.setData(data);
                                handler.sendMessage(message);
                            }
                        };
                        thread = new Thread(runnable);
                        thread.start();
                    }
                    break;
            }
        });

        // The helper is called before the request because params reads pullRefreshBean.pageIndex
        // while the request is being built.
        smart.setOnRefreshListener(refresh -> {
            if (mTag == 0) {
                pullRefreshBean.setRefresh(pullRefreshBean, smart);
                getMianFeiLingList(1);
            } else if(mTag == 2){
                pullRefreshBean.setRefresh(pullRefreshBean, smart);
                getMianFeiLingList(1);
            }
            else {
                pullRefreshBean.setRefresh(pullRefreshBean, smart);
                getFenXiangZhuanList();
            }
        });
        // Load-more keeps the same order with setLoardMore, so whatever page index it sets is the
        // one the request sends.
        smart.setOnLoadMoreListener(loadMore -> {
            if (mTag == 0) {
                pullRefreshBean.setLoardMore(pullRefreshBean, smart);
                getMianFeiLingList(1);
            } else if(mTag == 2){
                pullRefreshBean.setLoardMore(pullRefreshBean, smart);
                getMianFeiLingList(1);
            }
            else {
                pullRefreshBean.setLoardMore(pullRefreshBean, smart);
                getFenXiangZhuanList();
            }
        });
    }

    /**
     * Starts classs with the extras "ID" and "tag"; used for the detail screen and Golds2Activity.
     */
    private void setIntent(Class classs, String id, int tag) {
        Intent intent = new Intent(FenXiangZhuanActivity.this, classs);
        intent.putExtra("ID", id);
        intent.putExtra("tag", tag);
        startActivity(intent);
    }

    /**
     * Field initializers run before onCreate, so mList already exists when setAdapter hands it to
     * the adapter, even though it is declared below. The adapter and every DealRefreshHelper call
     * share this one list.
     */
    private List<FenXiangZhuanBean.DataBean.ShopBean> mList = new ArrayList<>();

    /**
     * Requests the share-earn page for pullRefreshBean.pageIndex. On error or failure an empty
     * list goes to the same helper a response with no items would reach, and a toast is shown only
     * on failure.
     */
    private void getFenXiangZhuanList() {
        RestClient.builder()
                .url("shop/share_shop_list")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", pullRefreshBean.pageIndex)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        // Parsing happens off the main thread; handler performs the list update
                        // back on the main thread.
                        runnable =new Runnable() {
                            @Override
                            public void run() {
                                FenXiangZhuanBean bean = JSON.parseObject(response, FenXiangZhuanBean.class);
                                Message message = handler.obtainMessage();
                                message.obj = bean;
                                message.what = 3;
                                handler.sendMessage(message);
                            }
                        };
                        thread = new Thread(runnable);
                        thread.start();
                        // The raw response is returned unchanged.
                        return response;
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                new DealRefreshHelper<FenXiangZhuanBean.DataBean.ShopBean>()
                        .dealDataToUI(smart, mAdapter, null,
                                new ArrayList<FenXiangZhuanBean.DataBean.ShopBean>(), mList, pullRefreshBean);
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                new DealRefreshHelper<FenXiangZhuanBean.DataBean.ShopBean>()
                        .dealDataToUI(smart, mAdapter, null,
                                new ArrayList<FenXiangZhuanBean.DataBean.ShopBean>(), mList, pullRefreshBean);
                toastStr("网络连接失败");
            }
        }).build().post();
    }

    /**
     * Same flow as getFenXiangZhuanList against shop/free_shop_list; every caller in this class
     * passes freeclass 1.
     */
    private void getMianFeiLingList(int freeclass) {
        RestClient.builder()
                .url("shop/free_shop_list")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("free_class", freeclass)
                .params("page", pullRefreshBean.pageIndex)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                FenXiangZhuanBean bean = JSON.parseObject(response, FenXiangZhuanBean.class);
                                Message message = handler.obtainMessage();
                                message.what = 3;
                                message.obj = bean;
                                handler.sendMessage(message);
                            }
                        };
                        thread = new Thread(runnable);
                        thread.start();
                        return response;
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                new DealRefreshHelper<FenXiangZhuanBean.DataBean.ShopBean>()
                        .dealDataToUI(smart, mAdapter, null, new ArrayList<FenXiangZhuanBean.DataBean.ShopBean>(), mList, pullRefreshBean);
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                new DealRefreshHelper<FenXiangZhuanBean.DataBean.ShopBean>()
                        .dealDataToUI(smart, mAdapter, null, new ArrayList<FenXiangZhuanBean.DataBean.ShopBean>(), mList, pullRefreshBean);
                toastStr("网络连接失败");
            }
        }).build().post();
    }

    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * messages run on the main looper and may touch views and show popups.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Background threads are not stopped in onDestroy; this check drops anything they post
            // late, so no popup or list update reaches a destroyed screen.
            if (destroyed) {
                return;
            }
            switch (msg.what){
                case 1:
                    // message.obj carries the tapped item, so the popup uses it rather than
                    // whatever shopBean holds when the message arrives.
                    FenXiangZhuanBean.DataBean.ShopBean zhuanBean = (FenXiangZhuanBean.DataBean.ShopBean) msg.obj;
                    htmlByteArray = msg.getData().getByteArray("img");
                    shopBean = zhuanBean;
                    zhuanPopup(2,"分享赚",zhuanBean.getShare_money(),zhuanBean.getShare_title(),
                            zhuanBean.getTitle(),zhuanBean.getShare_url(),htmlByteArray);
                    break;
                case 2:
                    FenXiangZhuanBean.DataBean.ShopBean mianFeiLing = (FenXiangZhuanBean.DataBean.ShopBean) msg.obj;
                    htmlByteArray = msg.getData().getByteArray("img");
                    shopBean = mianFeiLing;
                    zhuanPopup(0,"分享",mianFeiLing.getShare_money(),mianFeiLing.getShare_title(),
                            mianFeiLing.getTitle(),mianFeiLing.getShare_url(),htmlByteArray);
                    break;
                case 3:
                    FenXiangZhuanBean bean = (FenXiangZhuanBean) msg.obj;
                    // A missing bean, data or shop list is passed to the helper as an empty page.
                    List<FenXiangZhuanBean.DataBean.ShopBean> newList = new ArrayList<>();
                    if (bean != null && bean.getData() != null && bean.getData().getShop() != null) {
                        newList = bean.getData().getShop();
                    }
                    // Example: a response whose data field is absent leaves newList empty, so the
                    // helper gets zero items for that page, just as on a network error.
                    new DealRefreshHelper<FenXiangZhuanBean.DataBean.ShopBean>()
                            .dealDataToUI(smart, mAdapter, null, newList, mList, pullRefreshBean);
                    break;
            }
        }
    };

    /**
     * Posts the share-points request with the token; it is called from the share listener's
     * onStart, and nothing from its response reaches the UI.
     */
    private void getJiFen() {
        RestClient.builder()
                .url(API.SCORE_GET_SCORE_BY_SHARE)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        BaseBean bean;
                        try {
                            bean = JSON.parseObject(response, BaseBean.class);
                            int error_cord = bean.getError_cord();
                        } catch (Exception e) {
                            e.printStackTrace();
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
     * type is passed to FenXiangWindow and later to shareactivity, where 2 selects "stock" over
     * total_number. imageBytes holds the downloaded image bytes used as the thumbnail.
     */
    private void zhuanPopup(int type, String title, String tigs, String tit, String titTwo, String url, byte[] imageBytes) {
        // The WeChat and Moments buttons share through the Umeng ShareAction, while the HB button
        // opens shareActivity instead.
        FenXiangWindow window = new FenXiangWindow(this, type, title, tigs);
        window.show();
        window.getWx().setOnClickListener(view -> {
            // The link card uses url as target, tit as title and titTwo as description, with
            // imageBytes scaled down as thumbnail.
            UMWeb mWeb = new UMWeb(url);
            mWeb.setTitle(tit);
            mWeb.setDescription(titTwo);
            UMImage image = new UMImage(FenXiangZhuanActivity.this, imageBytes);
            image.compressStyle = UMImage.CompressStyle.SCALE;
            mWeb.setThumb(image);
            new ShareAction(FenXiangZhuanActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(mWeb)
                    .setCallback(umShareListener(this))
                    .share();
        });
        // Same card as the WeChat button, but sent to WEIXIN_CIRCLE.
        window.getPyq().setOnClickListener(view -> {
            UMWeb mWeb = new UMWeb(url);
            mWeb.setTitle(tit);
            mWeb.setDescription(titTwo);
            UMImage image = new UMImage(FenXiangZhuanActivity.this, imageBytes);
            image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
            mWeb.setThumb(image);  //缩略图
            new ShareAction(FenXiangZhuanActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(mWeb)
                    .setCallback(umShareListener(this))
                    .share();
        });
        window.getHb().setOnClickListener(view -> {
            // Passes "HB" as TYPE and an empty URL.
            shareactivity("HB","",type);
        });
    }

    /**
     * Copies fields of shopBean into extras for shareActivity, with a fixed label of 新品. The item
     * id must be a decimal integer string, because it is parsed with Integer.parseInt and sent as
     * an int.
     */
    private void shareactivity(String s,String url,int type) {
        Intent intent =new Intent(FenXiangZhuanActivity.this,shareActivity.class);
        intent.putExtra("ID",Integer.parseInt(shopBean.getId()));
        intent.putExtra("TYPE",s);
        intent.putExtra("price",shopBean.getPrice());
        intent.putExtra("label","新品");
        intent.putExtra("title",shopBean.getTitle());
        intent.putExtra("share_title",shopBean.getShare_title());
        intent.putExtra("old_price",shopBean.getOld_price());
        intent.putExtra("sell_num",shopBean.getSell_num());
        if (type == 2){
            intent.putExtra("stock",shopBean.getStock());
        }else {
            intent.putExtra("stock",shopBean.getTotal_number());
        }
        intent.putExtra("imagUrl",shopBean.getShare_img());
        intent.putExtra("URL",url);
        startActivity(intent);
    }

    /**
     * A new listener is built for each share. onStart requests points before the outcome is known
     * and sets API.IS_SHARE only when mTag and mType are both 1; the other callbacks just toast.
     */
    private UMShareListener umShareListener(Context context) {

        return new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                getJiFen();
                if (mTag == 1 && mType == 1) {
                    API.IS_SHARE = true;
                }
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                toastStr("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                toastStr("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                toastStr("取消分享");
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Set before anything else, so every message handled from here on returns early.
        destroyed = true;
        // All messages in this class are sent from runnables, so when runnable is null nothing can
        // be queued.
        if (runnable != null){
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        UMShareAPI.get(this).release();
        ExitApplication.getInstance().removeActivity(this);
    }

    /**
     * Order-confirm request for item mId, reached only after the rules dialog reports true. With
     * error_cord 200 and is_real_name 1 it opens the free-claim order screen; with any other
     * is_real_name it opens real-name verification with the same three extras. Any other
     * error_cord toasts the server message.
     */
    private void getData(String mId) {
        RestClient.builder()
                .url("freeorder/free_order_confirm")
                .loader(FenXiangZhuanActivity.this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("shop_id", mId)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Order_ConfirmBean bean;
                        try {
                            bean = JSON.parseObject(response, Order_ConfirmBean.class);
                            if (bean.getError_cord() == 200) {
                                if (bean.getData().getIs_real_name() == 1) {
                                    Intent intent = new Intent(FenXiangZhuanActivity.this, MianFeiLingDingDanActivity.class);
                                    intent.putExtra("IMMEDIATE_PAYMENT_INPUT", 998);
                                    intent.putExtra("SHOPPING_TYPE", 3);
                                    intent.putExtra("id", mId);
                                    startActivity(intent);
                                    // Posted sticky so a subscriber that registers after
                                    // startActivity still receives the bean.
                                    EventBus.getDefault().postSticky(bean);
                                } else {
                                    startActivity(new Intent(FenXiangZhuanActivity.this, ShiMingRenZhengActivity.class)
                                            .putExtra("IMMEDIATE_PAYMENT_INPUT", 998)
                                            .putExtra("SHOPPING_TYPE", 3)
                                            .putExtra("id", mId)
                                    );
                                }
                            } else {
                                AToast.showText(FenXiangZhuanActivity.this, bean.getMsg());
                            }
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
     * Dialog callback: only true starts the request, using the shangId stored when the claim
     * button was tapped.
     */
    @Override
    public void mianFeiLingGuiZe(boolean isHaveSend) {
        if (isHaveSend) {
            getData(shangId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share SDK can turn results returned from the platform app into
        // UMShareListener callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
