/*
 * Shows the progress detail of one entry named by the "id" extra. getData posts that id to
 * API.RED_PACKET_HAN_ORDER_DETAIL, fills the price, bubble progress, count and list, and stores
 * the shop id. The share button starts a chain: getShopDetails fetches "shop/detail" for that shop
 * id. A worker thread then parses it and downloads the share image bytes. MyHandler, on the main
 * thread, shows a HanZhuanGuiZePopup with this activity as its GuiZeInter. When getGuiZe receives
 * true, getHanZhuanData fetches a share link, and zhuanPopup offers WEIXIN, WEIXIN_CIRCLE or
 * poster sharing. mShopID, goldsDetailDateBean and htmlByteArray carry state between these steps.
 */
package com.prinelio.store.hanzhuan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.adapter.JinDuXiangQingAdapter;
import com.prinelio.store.bean.JinDuXiangQingBean;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.GoldsDetailDateBean;
import com.prinelio.store.goldshopping.GuiZeInter;
import com.prinelio.store.goldshopping.HanZhuanBean;
import com.prinelio.store.home.shareActivity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.popup.FenXiangWindow;
import com.prinelio.store.popup.HanZhuanGuiZePopup;
import com.prinelio.store.util.FileUtil;
import com.prinelio.store.util.MyUtills;
import com.prinelio.store.view.BubbleProgressView;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.ref.WeakReference;

public class HanZhuanXiangQingActivity extends BaseActivity implements GuiZeInter {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.hz_title)
    RelativeLayout hzTitle;
    @BindView(R.id.bei_jing)
    ImageView beiJing;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.progress_two)
    BubbleProgressView progress;
    @BindView(R.id.jin_du_num)
    TextView jinDuNum;
    @BindView(R.id.jin_du_share_btn)
    TextView jinDuShareBtn;
    @BindView(R.id.jin_du_recyc)
    RecyclerView jinDuRecyc;
    /**
     * Read once from the intent and sent as "id" in the detail request.
     */
    private String mId;
    /**
     * Stays null until a detail response has been parsed far enough to read the shop id.
     */
    private String mShopID;
    /**
     * Written on the worker thread in getShopDetails, then read on the main thread by MyHandler,
     * getGuiZe and shareactivity.
     */
    private GoldsDetailDateBean goldsDetailDateBean;
    private HanZhuanBean hanZhuanBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_han_zhuan_xiang_qing);
        ExitApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .reset()
                .titleBar(hzTitle)
                .init();

        mId = getIntent().getStringExtra("id");

        mAdapter = new JinDuXiangQingAdapter(this);
        //创建布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        jinDuRecyc.setLayoutManager(layoutManager);
        jinDuRecyc.setAdapter(mAdapter);

        // The detail is requested once per onCreate; there is no refresh path.
        getData(mId);

    }

    private JinDuXiangQingAdapter mAdapter;
    private void getData(String id){
        RestClient.builder()
                .url(API.RED_PACKET_HAN_ORDER_DETAIL)
                .params("token",API.TOKEN)
                .params("id",id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            JinDuXiangQingBean jinDuXiangQingBean = JSON.parseObject(response, JinDuXiangQingBean.class);
                            // The shop id is stored before the other fields are parsed, so a later
                            // exception in this block still leaves sharing able to use it.
                            mShopID = jinDuXiangQingBean.getData().getShop_id();
                            // Float.parseFloat throws NumberFormatException on a non-numeric
                            // value; the catch below then leaves price, progress, count and list
                            // unset.
                            float bili = Float.parseFloat(jinDuXiangQingBean.getData().getBili());
                            price.setText(jinDuXiangQingBean.getData().getTotal_red_packet_money());

                            // bili is treated as a percentage: a value of "35" gives 35/100f =
                            // 0.35 as the progress fraction. The label is built from getBili_cha
                            // followed by "%".
                            progress.setProgress(bili/100f,"仅剩"+jinDuXiangQingBean.getData().getBili_cha()+"%");

                            jinDuNum.setText("已喊赚"+jinDuXiangQingBean.getData().getHas_han_number()+"个");

                            // setNewData replaces whatever rows the adapter held with this
                            // response's list.
                            mAdapter.setNewData(jinDuXiangQingBean.getData().getList());

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        Log.i("HHH", "IError: "+msg);
                        // Only the error branch shows the server message to the user; a failure is
                        // only logged.
                        toastStr(msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        Log.i("HHH", "onFailure: ");
                    }
                })
                .build().post();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so the share SDK can complete shares that return
        // through onActivityResult.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.back, R.id.jin_du_share_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.jin_du_share_btn:
                // The request uses mShopID, which is filled by getData's success callback.
                getShopDetails();
                break;
        }
    }

    /**
     * Share thumbnail bytes, written on the worker thread before the handler message is sent and
     * read when a share button is tapped.
     */
    private byte[]  htmlByteArray;
    private UMShareListener umShareListener;

    /**
     * 获取商品详情数据网络请求
     */
    private void getShopDetails() {
        // Shows a loader during the request. The error and failure handlers are empty, so those
        // outcomes show nothing beyond the loader's own handling.
        RestClient.builder()
                .url("shop/detail")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", mShopID)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            // Parsing and the image download run off the main thread. The try
                            // around this only covers creating and starting the thread; exceptions
                            // inside the Runnable are caught and logged on the worker thread.
                            Runnable networkTask = () -> {
                              try {
                                // 在这里进行 耗时、联网  等操作
                                goldsDetailDateBean = JSON.parseObject(response, GoldsDetailDateBean.class);
                                // Parsing and the image download are blocking work, which is why
                                // they run here on the worker thread; Android does not allow
                                // network calls on the main thread.
                                htmlByteArray =FileUtil.getHtmlByteArray("http://shop-images.example/" + goldsDetailDateBean.getData().getShop().getShare_img());
                                Message msg = new Message();
                                // This value has to match the check in MyHandler.handleMessage,
                                // which ignores any other what.
                                msg.what = 9;
                                // handleMessage reads activity.goldsDetailDateBean rather than
                                // msg.obj; both refer to the same bean here.
                                msg.obj = goldsDetailDateBean;
                                myHandler.sendMessage(msg);
                              } catch (Exception e) {
                                  Logger.d("====商品详情抛出异常---" + e.getMessage());
                              }
                            };
                            new Thread(networkTask).start();
                        } catch (Exception e) {
                            Logger.d("====商品详情抛出异常---" + e.getMessage());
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
     * Static with a WeakReference so a queued message does not keep a finished activity alive. If
     * the activity is gone, finishing or destroyed, the message is dropped.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<HanZhuanXiangQingActivity> mActivity;

        public MyHandler(HanZhuanXiangQingActivity activity) {
            mActivity = new WeakReference<HanZhuanXiangQingActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            HanZhuanXiangQingActivity activity = mActivity.get();
            if (activity != null && !MyUtills.isDestory(activity)) {
                if (msg.what == 9) {
                    // The popup gets the tiShi prompt and the shop id. It receives this activity
                    // as its GuiZeInter after show(), and getGuiZe is that interface's callback.
                    HanZhuanGuiZePopup guiZePopup = new HanZhuanGuiZePopup(activity, activity.tiShi, activity.goldsDetailDateBean.getData().getShop().getId());
                    guiZePopup.show();
                    guiZePopup.getGuiZeInter(activity);
                }
            }
        }
    }

    /**
     * Created during construction on the main thread, so the no-argument Handler uses the main
     * looper and handleMessage runs on the UI thread.
     */
    private MyHandler myHandler = new MyHandler(this);

    private String tiShi = "请您确保正常签收商品，准确无误后再发起喊赚。一旦发起商品就<font color=\"#F70707\"><big>不可以</big></font>退换哟！您现在确认发起喊赚吗？";

    @Override
    public void getGuiZe(boolean isOpenGuiZe) {
        if (isOpenGuiZe) {
            // Uses the shop id from the parsed shop detail rather than mShopID.
            getHanZhuanData(goldsDetailDateBean.getData().getShop().getId());
        }
    }

    /**
     * 商品详情喊赚喊赚
     */
    private void getHanZhuanData(int id) {
        RestClient.builder()
                .url("shop/share_url_hanzhuan")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            hanZhuanBean = JSON.parseObject(response, HanZhuanBean.class);

                            // The share title is passed as both title and description, with an
                            // empty tigs string and type 1.
                            zhuanPopup(1, "喊赚",
                                    "",
                                    hanZhuanBean.getData().getHanzhuan_title(),
                                    hanZhuanBean.getData().getHanzhuan_title(),
                                    hanZhuanBean.getData().getShare_url_hanzhuan());
                        } catch (Exception e) {
                            Logger.d("====喊赚链接抛出异常---" + e.getMessage());
                            // Only a parse failure is reported to the user; the error and failure
                            // branches below are empty.
                            toastStr("获取分享链接失败");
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
     * Wires the popup's three buttons. The two WeChat buttons build the same UMWeb (link, title,
     * description, thumbnail) and differ only in SHARE_MEDIA platform. The third opens
     * shareActivity in poster mode.
     */
    private void zhuanPopup(int type, String popupTitle, String tigs, String title, String content, String url_hanzhuan) {
        FenXiangWindow window = new FenXiangWindow(this, type, popupTitle, tigs);
        window.show();
        window.getWx().setOnClickListener(view -> {
            UMWeb web = new UMWeb(url_hanzhuan);
            web.setTitle(title);//标题
            web.setDescription(content);//描述
            // htmlByteArray is already filled by now: it is assigned before the handler message
            // that leads, via the popup and getGuiZe, to this window.
            UMImage image = new UMImage(HanZhuanXiangQingActivity.this, htmlByteArray);
            // SCALE makes the SDK shrink the thumbnail by scaling rather than by quality.
            image.compressStyle = UMImage.CompressStyle.SCALE;
            web.setThumb(image);
            new ShareAction(HanZhuanXiangQingActivity.this)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .share();
        });
        window.getPyq().setOnClickListener(view -> {
            UMWeb web = new UMWeb(url_hanzhuan);
            web.setTitle(title);//标题
            web.setDescription(content);//描述
            UMImage image = new UMImage(HanZhuanXiangQingActivity.this, htmlByteArray);
            image.compressStyle = UMImage.CompressStyle.SCALE;
            web.setThumb(image);
            new ShareAction(HanZhuanXiangQingActivity.this)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .share();
        });
        window.getHb().setOnClickListener(view -> {
            //海报
            shareactivity("HB",url_hanzhuan);
        });
    }

    private void shareactivity(String type,String url_hanzhuan) {
        Intent intent = new Intent(this, shareActivity.class);
        // If goldsDetailDateBean is null, the tap does nothing. On the path through getShopDetails
        // it is set before this window can be shown.
        if (goldsDetailDateBean != null) {
            intent.putExtra("ID", goldsDetailDateBean.getData().getShop().getId());
            intent.putExtra("TYPE", type);
            // The shop object travels as an extra, so its type must be Serializable or Parcelable
            // for this putExtra overload to compile.
            intent.putExtra("SHOP", goldsDetailDateBean.getData().getShop());
            intent.putExtra("URL", url_hanzhuan);
            startActivity(intent);
        }
    }
}
