/*
 * Shows a reward screen with an amount and a QR code of the share link, and when the save button
 * is tapped it captures the whole window as an image, writes it to DCIM as a JPEG and then offers
 * it for sharing to WeChat or Moments. A tap hides the save button and checks the storage
 * permission, or requests it and resumes in onRequestPermissionsResult. It then starts MyThread,
 * which hands savepicture back to the UI thread. savepicture captures and crops the root view, and
 * saveBitmap writes the file and posts a message to MyHandler. MyHandler restores the button and
 * ends the loading indicator, and on success it opens the share dialog built by fenXiang; when a
 * share starts, the listener asks the server for the reward unless the tag extra is 1.
 */
package com.prinelio.store.integral;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.HaiBaoActivity;
import com.prinelio.store.R;
import com.prinelio.store.bean.BaseBean;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.QRCodeUtil;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.gyf.immersionbar.ImmersionBar;
import com.lanren.easydialog.DialogViewHolder;
import com.lanren.easydialog.EasyDialog;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

/*
    * 分享得奖励
 */
public class LingQuHongBaoActivity extends BaseActivity {

    /**
     * Link encoded into the QR code, read from the "url" extra; when it is empty no QR image is
     * set.
     */
    private String mShareUrl;
    /**
     * Amount text from the "money" extra, shown as-is in lingQuPrice.
     */
    private String money;
    /**
     * Task id from the "id" extra, sent to the server by receiveRedEnvelope.
     */
    private String taskId;
    /**
     * From the "tag" extra, 0 when absent; a value of 1 skips the reward request when a share
     * starts.
     */
    private int mTag;
    @BindView(R.id.ling_qu_top)
    View lingQuTop;
    @BindView(R.id.imageView6)
    ImageView imageView6;
    @BindView(R.id.ling_qu_text)
    ImageView lingQuText;
    @BindView(R.id.ling_qu_hong_bao)
    ImageView lingQuHongBao;
    @BindView(R.id.ling_qu_bo_lang)
    ImageView lingQuBoLang;
    @BindView(R.id.ling_qu_price)
    TextView lingQuPrice;
    @BindView(R.id.ling_qu_price_ll)
    LinearLayout lingQuPriceLl;
    @BindView(R.id.ling_qu_tag_one)
    TextView lingQuTagOne;
    @BindView(R.id.kuang)
    ImageView kuang;
    @BindView(R.id.ling_qu_tag_two)
    ImageView lingQuTagTwo;
    @BindView(R.id.er_wei_ma)
    ImageView erWeiMa;
    @BindView(R.id.bao_cun_btn)
    ImageView baoCunBtn;
    //初始高度
    private int totail_heigth = 0;
    /**
     * Set only once fenXiang has run; the share listener checks it for null before dismissing.
     */
    private EasyDialog easyDialog = null;
    /**
     * Built while the activity is constructed on the main thread, so its messages are handled
     * there; it holds the activity only weakly.
     */
    private MyHandler myHandler = new MyHandler(LingQuHongBaoActivity.this);
    private MyThread myThread;
    /**
     * Request code for the permission asked from the save button; onRequestPermissionsResult
     * reacts only to this code.
     */
    private static final int REQUESTCODE = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ling_qu_hong_bao);
        ExitApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        mShareUrl = getIntent().getStringExtra("url");
        money = getIntent().getStringExtra("money");
        taskId = getIntent().getStringExtra("id");
        mTag = getIntent().getIntExtra("tag",0);
        ImmersionBar.with(this)
                .reset().titleBar(lingQuTop).init();//透明状态栏不写默认全透明;
        lingQuPrice.setText(money);
        // Posted so it runs after layout, when erWeiMa has its measured height, which is passed as
        // the size of the QR bitmap.
        erWeiMa.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(mShareUrl)) {
                    //设置二维码图片
                    Bitmap bitmap = QRCodeUtil.createQRCode(mShareUrl, erWeiMa.getHeight());
                    erWeiMa.setImageBitmap(bitmap);
                }
            }
        });

        baoCunBtn.setOnClickListener(v -> {
            // Hidden first so the button is not part of the captured screen; MyHandler shows it
            // again after the save, and the permission-denied branch restores it too.
            baoCunBtn.setVisibility(View.GONE);
            // With the permission already held, loading is shown and the capture starts at once;
            // otherwise the same steps run from onRequestPermissionsResult once the user grants
            // it.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                showLoading("");
                myThread = new MyThread();
                myThread.start();
            } else {
                String[] perms = { Manifest.permission.WRITE_EXTERNAL_STORAGE};
                ActivityCompat.requestPermissions(this, perms, REQUESTCODE);
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity, then drops it from the ExitApplication
        // list it joined in onCreate.
        UMShareAPI.get(this).release();
        ExitApplication.getInstance().removeActivity(this);
    }


    /**
     * Captures the root view's drawing cache, crops it with imageCrop and hands it to saveBitmap;
     * it runs on the UI thread by way of MyThread.
     */
    private void savepicture() {
        //申请文件读写权限 (写入文件)
        String[] pers = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // This request uses code 1, which onRequestPermissionsResult does not handle.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, pers, 1);
        }
        int width = getWindow().getDecorView().getRootView().getWidth();
        int height = getWindow().getDecorView().getRootView().getHeight();
        int statusBarHeight = getStatusBarHeight(LingQuHongBaoActivity.this);
        final Bitmap mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        View view = getWindow().getDecorView().getRootView();
        //允许当前窗口保存缓存信息
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        //根据xml文件的布局来获取bitmap
        Bitmap bitmap = view.getDrawingCache();
        //调用裁剪方法
        Bitmap bmp = imageCrop(bitmap, width, height);
        saveBitmap(bmp);
    }

    /*
     * 保存对象到相册
     */
    public void saveBitmap(Bitmap bitmap) {
        // Files go to DCIM/8baobao on external storage; mkdir creates only that last folder, so
        // DCIM itself must already exist.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "8baobao";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        // Each save gets a new file named by the current time in milliseconds.
        String name = System.currentTimeMillis() + ".jpg";
        File picFile = new File(file, name);
        try {
            FileOutputStream fos = new FileOutputStream(picFile);
            // JPEG at quality 90; only when compress reports success is the file closed, the media
            // scanner told and a what 0 message sent with the bitmap, which leads to the share
            // dialog.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                fos.flush();
                fos.close();
                //通知相册更新
                Uri localUri = Uri.fromFile(picFile);
                // Asks the media scanner to index the new file so it appears in the gallery.
                Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
                getApplicationContext().sendBroadcast(localIntent);
                Message message = myHandler.obtainMessage();
                message.what = 0;
                message.obj = bitmap;
                myHandler.sendMessage(message);
            }
        } catch (FileNotFoundException e) {
            // what 1 makes the save button visible again and ends the loading.
            Message message = myHandler.obtainMessage();
            message.what = 1;
            myHandler.sendMessage(message);
            e.printStackTrace();
            Logger.d("====保存失败One----" + e.getMessage());
        } catch (IOException e) {
            Message message = myHandler.obtainMessage();
            message.what = 1;
            myHandler.sendMessage(message);
            e.printStackTrace();
            Logger.d("====保存失败Two----" + e.getMessage());
        } catch (NullPointerException e) {
            Message message = myHandler.obtainMessage();
            message.what = 1;
            myHandler.sendMessage(message);
            e.printStackTrace();
            Logger.d("====保存失败Three----" + e.getMessage());
        }

    }

    /*
     * 获得状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the system status_bar_height dimension by name in the "android" package and
        // returns it in pixels.
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    /*
     * 裁剪对象
     */
    public static Bitmap imageCrop(Bitmap bitmap, int mScreenWidth, int mScreenHeight) {
        // A null cache gives null here, which saveBitmap then meets as a NullPointerException.
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        Logger.i(h + "高");
        // Keeps the full width from the top-left corner; below 1600 pixels the bitmap's own height
        // is kept, else mScreenHeight is used: h 1200 keeps 1200, while h 2340 with mScreenHeight
        // 2340 keeps 2340.
        Bitmap resizebmp = Bitmap.createBitmap(bitmap, 0, 0, w, h < 1600 ? h : mScreenHeight, null, true);
        return resizebmp;
    }

    //动态申请权限
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the save button's request is handled; when granted it starts the capture the same
        // way the click does.
        if (requestCode == REQUESTCODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showLoading("");
                myThread = new MyThread();
                myThread.start();
            } else {
                //权限被拒绝
                baoCunBtn.setVisibility(View.VISIBLE);
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("当前应用没有存储权限,不能使用分享功能，请前往设置");
                builder.setNegativeButton("知道了", null);
                // The "设置" button opens the app's system settings page through startAppSettings.
                builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings();
                    }
                });
                builder.setCancelable(false);
                builder.show();
            }
        }

    }

    //跳转到设置权限
    private void startAppSettings() {
        // Opens this app's details page in system settings, where storage access can be granted.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    //领取红包
    private void receiveRedEnvelope(String taskId) {
        // Posts the token and task id; a response whose error_cord is 200 sets
        // API.IS_SHARE_HONGBAO, parse errors are only printed, server errors are toasted and a
        // failure is ignored.
        RestClient.builder()
                .url(API.SCORE_GET_RED_MONEY)
                .params("token", API.TOKEN)
                .params("id", taskId)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            if (JSON.parseObject(response, BaseBean.class).getError_cord() == 200) {
                                API.IS_SHARE_HONGBAO = true;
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
                        toastStr(msg);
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

    @Override
    protected void onResume() {
        super.onResume();
        // Ends the loading shown when a share row was tapped, once the user comes back from the
        // share app.
        endLoading();
    }

    /*
    * 分享弹窗
    * */
    private void fenXiang(Bitmap bitmap) {
        // Bottom sheet with WeChat and Moments rows, the hint and poster row hidden; each visible
        // row shares the given bitmap through the share SDK with umShareListener.
        easyDialog = new EasyDialog(this, R.layout.fenxiang) {
            @Override
            public void onBindViewHolder(DialogViewHolder holder) {
                TextView titleTv = holder.getView(R.id.title_fen);
                LinearLayout linearLayout = holder.getView(R.id.li_weixin);
                LinearLayout pyqLayout = holder.getView(R.id.li_pyq);
                LinearLayout timeLayout = holder.getView(R.id.li_tp);
                TextView cancelTv = holder.getView(R.id.tv_cancel);
                TextView jieShiTv = holder.getView(R.id.zhuan_tig);
                titleTv.setText("分享成功后领取糖果礼包");
                jieShiTv.setVisibility(View.GONE);
                timeLayout.setVisibility(View.GONE);
                cancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //取消
                        dismiss();
                    }
                });
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //微信
                        showLoading("");
                        UMImage image = new UMImage(LingQuHongBaoActivity.this, bitmap);
                        // The image is compressed by quality in PNG format before the share SDK
                        // sends it.
                        image.compressStyle = UMImage.CompressStyle.QUALITY;
                        image.compressFormat = Bitmap.CompressFormat.PNG;
                        new ShareAction(LingQuHongBaoActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withText("")
                                .withMedia(image).setCallback(umShareListener()).share();
                    }
                });
                pyqLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //朋友圈
                        showLoading("");
                        UMImage image = new UMImage(LingQuHongBaoActivity.this, bitmap);
                        image.compressStyle = UMImage.CompressStyle.QUALITY;
                        image.compressFormat = Bitmap.CompressFormat.PNG;
                        new ShareAction(LingQuHongBaoActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withText("")
                                .withMedia(image).setCallback(umShareListener()).share();

                    }
                });
                timeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //海报
                        startActivity(new Intent(LingQuHongBaoActivity.this, HaiBaoActivity.class)
                                .putExtra("url", mShareUrl));
                    }
                });
            }
        }.backgroundLight(0.25d)
                .setCanceledOnTouchOutside(true)
                .setCancelAble(true)
                .fullWidth()
                .fromBottom()
                .showDialog(false)
                .setCustomAnimations(105, 303)
                .showDialog();
    }

    //友盟分享监听
    @Override
    public UMShareListener umShareListener() {
        // A new listener per share; onStart requests the reward (unless mTag is 1), so the request
        // goes out as sharing begins, before any result is known.
        return new UMShareListener() {
            /**
             * 分享开始的回调
             * @param platform 平台类型
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {
                Logger.d("====分享开始");
                if(mTag!=1)
                    receiveRedEnvelope(taskId);
            }

            /**
             * 分享成功的回调
             * @param platform 平台类型
             */
            @Override
            public void onResult(SHARE_MEDIA platform) {
                // Only a successful share closes the dialog; on error or cancel it stays open for
                // another try.
                if(easyDialog!=null)
                    easyDialog.dismiss();
                toastStr("分享成功");
            }

            /**
             * 分享失败的回调
             * @param platform 平台类型
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                toastStr("分享失败");
            }

            /**
             * 分享取消的回调
             * @param platform 平台类型
             */
            @Override
            public void onCancel(SHARE_MEDIA platform) {
                toastStr("取消分享");
            }
        };
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results so the share SDK can finish and call its listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    //子线程
    private class MyThread extends Thread {
        @Override
        public void run() {
            // The thread does no work of its own: savepicture is queued to run on the UI thread.
            super.run();
            // Views are drawn on the UI thread only.
            runOnUiThread(LingQuHongBaoActivity.this::savepicture);
        }
    }

    /**
     * Receives the save result from saveBitmap; the weak reference lets the activity be collected,
     * and messages that arrive after that are dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<LingQuHongBaoActivity> mActivity;

        public MyHandler(LingQuHongBaoActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            LingQuHongBaoActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    // Success: obj holds the saved bitmap, and the share dialog opens after the
                    // button and loading are restored.
                    case 0:
                        Bitmap bitmap = (Bitmap) msg.obj;
                        activity.baoCunBtn.setVisibility(View.VISIBLE);
                        activity.endLoading();
                        activity.fenXiang(bitmap);
                        break;
                    case 1:
                        activity.baoCunBtn.setVisibility(View.VISIBLE);
                        activity.endLoading();
                        break;
                }
            }
        }
    }

}
