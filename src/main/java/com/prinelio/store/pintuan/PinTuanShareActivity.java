/*
 * Shows a product share screen in one of two modes picked by the TYPE extra: "HB" shows a poster
 * image, and any other value shows a video player and offers screen recording. onCreate reads the
 * product data from intent extras, binds the views and fills in the text. It then posts the share
 * URL to the handler, which builds a QR code off the UI thread. In poster mode the share button
 * crops the window's drawing cache and writes it as a JPEG under DCIM. In video mode the button
 * asks for screen-capture consent and runs RecordService until a second tap or a 13-second timer
 * stops it.
 */
package com.prinelio.store.pintuan;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.ittiger.player.VideoPlayerView;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.comm.CircleProgressBar;
import com.prinelio.store.comm.QRCodeUtil;
import com.prinelio.store.comm.RecordService;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.GoldsDetailDateBean;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PinTuanShareActivity extends BaseActivity implements MediaPlayer.OnCompletionListener {
    private JZVideoPlayer.JZAutoFullscreenListener jzAutoFullscreenListener;
    private ImageView posterImage, overlayView, iv_sacn;
    private CircleProgressBar circleProgressBar;
    private String mtype, mUrl, titleTwo, label, shareTitle, imageUrl, old_price, sell_num, stock;
    /**
     * Handles only messages whose what is 1, with the share URL in obj. The handler is built with
     * the no-argument constructor while the activity is being created, so it runs on the main
     * looper. QR encoding (300 px, with the ic_my bitmap as logo) runs on a new thread. Only
     * setImageBitmap is posted back with runOnUiThread, since views may be touched only on the UI
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String obj = (String) msg.obj;
                Logger.d("====PinTuanSHareUrl--" + obj);
                new Thread() {
                    @Override
                    public void run() {
                        BitmapDrawable loginbm = (BitmapDrawable) getResources()
                                .getDrawable(R.mipmap.ic_my);
                        Bitmap bm = loginbm.getBitmap();
                        // qrImage is written here on the worker thread and read by the posted
                        // runnable, which runs after this assignment.
                        qrImage = QRCodeUtil.createQRCodeWithLogo(obj, 300, bm);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                iv_sacn.setImageBitmap(qrImage);
                            }
                        });
                    }
                }.start();

            }
        }
    };
    private int mScreenWidth;
    private int mScreenHeight;
    private int mScreenDensity;
    private MediaPlayer mediaPlayer;
    private MediaProjectionManager projectionManager;
    private MediaProjection mediaProjection;
    private RecordService recordService;
    private SensorManager sensorManager;
    private TextView share_tv_1, meidan_2, total_tv, title, tv_category, tv_title, tv_denglu, price, yuan;
    private RelativeLayout iv_icon;
    private JZVideoPlayerStandard mJC;
    private boolean isRecord = false;
    private int currentProgress = 15;
    private String priceTwo;
    private VideoPlayerView video_player_view;
    private MediaScannerConnection mMediaScannerConnection;
    Bitmap qrImage;
    RelativeLayout centre_ll, rl_rl, rl_1;
    private GoldsDetailDateBean.DataBean.ShopBean shopBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_share);

        // The connection has no client callback; later scanFile calls check only that this field
        // is non-null.
        mMediaScannerConnection = new MediaScannerConnection(PinTuanShareActivity.this, null);
        mMediaScannerConnection.connect();

        // Every mode check calls mtype.equals, so callers must always supply the TYPE extra.
        mtype = getIntent().getStringExtra("TYPE");
        shopBean = getIntent().getParcelableExtra("SHOP");
        int id = getIntent().getIntExtra("ID", 0);
        mUrl = getIntent().getStringExtra("URL");
        priceTwo = getIntent().getStringExtra("price");
        label = getIntent().getStringExtra("label");
        titleTwo = getIntent().getStringExtra("title");
        shareTitle = getIntent().getStringExtra("share_title");
        old_price = getIntent().getStringExtra("old_price");
        sell_num = getIntent().getStringExtra("sell_num");
        stock = getIntent().getStringExtra("stock");
        Logger.d("====PinTuanSHareUrlStart--" + mUrl);
        imageUrl = getIntent().getStringExtra("imageUrl");
        // The order matters: initView needs mtype, initData and shop_share write into the views
        // that initView binds, and the screen metrics must be set before a recording result
        // arrives.
        initView();
        getScreenBaseInfo();
        initData();
        shop_share();
        if (mtype.equals("HB")) {
            posterImage.setVisibility(View.VISIBLE);
        } else {
            video_player_view.setVisibility(View.VISIBLE);
        }
        onClick();
    }


    /**
     * Takes text from the parcelable SHOP bean when one was passed, otherwise from the separate
     * string extras. In both branches the struck-through old price appears only when it is above
     * zero. The sold/limit line is rendered through Html.fromHtml so the sold part shows in red.
     */
    private void initData() {
        if (shopBean != null) {
            price.setText(shopBean.getPrice());
            tv_category.setText(shopBean.getLabel());
            title.setText("             " + shopBean.getTitle());
            if (shopBean.getOld_price() > 0) {
                meidan_2.setVisibility(View.VISIBLE);
                meidan_2.setText("原价:" + shopBean.getOld_price());
                meidan_2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            yuan.setVisibility(View.VISIBLE);
            // A sell_empty value of 1 replaces the sold/limit counter with the sold-out text; any
            // other value shows the counter.
            if (shopBean.getSell_empty() == 1) {
                total_tv.setText("已售空");
            } else {
                String str = "<font color='#FF0000'>已售" + shopBean.getSell_num() + "</font>/限量" + shopBean.getStock();
                total_tv.setText(Html.fromHtml(str));
            }
        } else {
            price.setText(priceTwo);
            tv_category.setText(label);
            title.setText("             " + titleTwo);
            // old_price must be a numeric string: "0" leaves the line hidden, while "59.9" shows
            // 59.9 with strike-through and no label prefix. A null or non-numeric extra makes
            // parseDouble throw.
            if (Double.parseDouble(old_price) > 0) {
                meidan_2.setVisibility(View.VISIBLE);
                meidan_2.setText(old_price);
                meidan_2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            yuan.setVisibility(View.VISIBLE);
            String str = "<font color='#FF0000'>已售" + sell_num + "</font>/限量" + stock;
            total_tv.setText(Html.fromHtml(str));
        }

    }

    /**
     * The back icon closes the screen; if a recording is running it also stops the service and
     * asks the scanner to index the output path.
     */
    private void onClick() {
        iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                if (isRecord) {
                    stopScreenRecord();
                    if (mMediaScannerConnection != null) {
                        mMediaScannerConnection.scanFile(API.SHARE_PATH, "/mp4");
                        toastStr("录屏成功，请到相册中查看");
                    }
                }
            }
        });

        // An empty listener still makes the overlay clickable, so it consumes taps instead of
        // passing them to the views underneath.
        overlayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        // The page title follows the mode, so mtype must already be set when this runs.
        if (mtype.equals("HB")) {
            tv_title.setText("海报分享");
        } else {
            tv_title.setText("视频分享");
            // Video mode asks for storage and audio permission up front in one request (code 102),
            // or for audio alone (103); onRequestPermissionsResult does not handle these codes.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, STORAGE_REQUEST_CODE);
            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, AUDIO_REQUEST_CODE);
            }

        }
        iv_icon = findViewById(R.id.iv_icon);
        posterImage = findViewById(R.id.rl);
        overlayView = findViewById(R.id.jj);
        iv_sacn = findViewById(R.id.iv_sacn);
        tv_denglu = findViewById(R.id.tv_denglu);
        tv_category = findViewById(R.id.tv_category);
        title = findViewById(R.id.title);
        price = findViewById(R.id.price);
        meidan_2 = findViewById(R.id.meidan_2);
        yuan = findViewById(R.id.yuan);
        total_tv = findViewById(R.id.total_tv);
        total_tv.setVisibility(View.INVISIBLE);
        video_player_view = findViewById(R.id.video_player_view);
        circleProgressBar = findViewById(R.id.circleProgressbar);
        centre_ll = findViewById(R.id.centre_ll);
        rl_rl = findViewById(R.id.rl_rl);
        rl_1 = findViewById(R.id.rl_1);
        share_tv_1 = findViewById(R.id.share_tv_1);
        share_tv_1.setVisibility(View.VISIBLE);
        share_tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share button is hidden while saving or recording. It is shown again after a
                // successful or failed save, when the recording stops or when capture is declined.
                share_tv_1.setVisibility(View.GONE);
                // Poster mode saves at once when write access is granted. Otherwise it requests
                // access under REQUESTCODE, and onRequestPermissionsResult continues into
                // savepicture.
                if (mtype.equals("HB")) {
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        savepicture();
                    } else {
                        ActivityCompat.requestPermissions(PinTuanShareActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUESTCODE);
                    }
                } else {
                    // In video mode the same button toggles: isRecord true stops and scans, false
                    // asks for capture consent.
                    if (isRecord) {
                        stopScreenRecord();
                        if (mMediaScannerConnection != null) {
                            mMediaScannerConnection.scanFile(API.SHARE_PATH, "/mp4");
                            toastStr("录屏成功，请到相册中查看");
                            share_tv_1.setVisibility(View.VISIBLE);
                        }
                    } else {
                        startScreenRecord();
                    }
                }
            }
        });
    }


    //跳转到应用详情页(在系统里面给app开启权限)
    private void startAppSettings() {
        // Opens the system details page for this package, where the user can grant the storage
        // permission by hand.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * sendMessage only queues the message, so QR generation starts after onCreate returns. The
     * poster is loaded by Glide from a fixed base address with imageUrl appended.
     */
    private void shop_share() {
        Message obtain = handler.obtainMessage();
        obtain.what = 1;
        obtain.obj = mUrl;
        handler.sendMessage(obtain);
        Glide.with(this).load("http://images.example/" + imageUrl).into(posterImage);
    }

    public void saveBitmap(Bitmap bitmap, String bitName) {
        File file;
        // mkdir creates only the last folder, so the DCIM directory must already exist for the
        // sharestore folder to appear.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "sharestore";
        file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        // Names the file by the current time in milliseconds, so each save writes a new file
        // rather than replacing an older one.
        String filename = System.currentTimeMillis() + ".jpg";
        //保存图片的文件file
        File mFile = new File(file, filename);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mFile);
            // JPEG at quality 90. The success toast, gallery broadcast and button reset happen only
            // when compress reports success; a write error shows 保存失败 and resets the button.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                fos.flush();
                fos.close();
                //通知图库更新
                Uri uri = Uri.fromFile(mFile);
                // Broadcasting a scan request for the file's URI makes the gallery index the new
                // JPEG.
                getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                toastStr("保存成功，请到相册中查看");
                share_tv_1.setVisibility(View.VISIBLE);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Logger.d("====保存失败One----" + e.getMessage());
            toastStr("保存失败");
            share_tv_1.setVisibility(View.VISIBLE);
        } catch (IOException e) {
            e.printStackTrace();
            Logger.d("====保存失败Two----" + e.getMessage());
            toastStr("保存失败");
            share_tv_1.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 将当前Activity保存为图片
     **/
    private void savepicture() {
        // Captures the whole decor view through its drawing cache. It then keeps only the height
        // that the visible content spans, measured from the status bar down.
        String[] perms = {"android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"};
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, perms, 1);
        }
        Bitmap bitmap;
        int width = getWindow().getDecorView().getRootView().getWidth();
        int height = getWindow().getDecorView().getRootView().getHeight();
        totail_heigth = getStatusBarHeight(PinTuanShareActivity.this);
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        View view = getWindow().getDecorView().getRootView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // Adds the heights of the status bar, the back icon, the centre, rl_rl and rl_1 blocks,
        // the QR image and the share button, plus 300 px. Example: 72+120+900+200+150+300+100+300
        // = 2142, and with a 2200 px window Math.min keeps 2142.
        totail_heigth = totail_heigth + iv_icon.getHeight() + centre_ll.getHeight() + rl_rl.getHeight()
                + rl_1.getHeight() + iv_sacn.getHeight() + share_tv_1.getHeight() + 300;
        saveBitmap(imageCrop(view.getDrawingCache(), width, Math.min(totail_heigth, height)), "sharestore.jpg");
    }

    @Override
    public void onBackPressed() {
        if (mtype.equals("HB")) {
            finish();
        } else {
            finish();
        }
        super.onBackPressed();

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mtype.equals("HB")) {

        } else {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mtype.equals("HB")) {

        } else {
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.getCurrentPosition();
    }


    /**
     * 停止录屏
     */
    private void stopScreenRecord() {
        // Stops RecordService, cancels any pending auto-stop runnable and clears isRecord, so the
        // next share tap starts a new recording.
        Intent service = new Intent(this, RecordService.class);
        stopService(service);
        handler.removeCallbacks(runnable);
        isRecord = false;
    }

    /**
     * 获取屏幕宽高和密度
     */
    private void getScreenBaseInfo() {
        // These pixel sizes and the density dpi are passed to RecordService as extras when
        // recording starts.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
        mScreenDensity = metrics.densityDpi;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mtype.equals("HB")) {

        } else {
        }
    }


    /**
     * 启动录屏
     */
    private void startScreenRecord() {
        // Launches the system screen-capture consent dialog. isRecord becomes true before the
        // answer arrives, and onActivityResult resets it if the user declines.
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        Intent captureIntent = mediaProjectionManager.createScreenCaptureIntent();
        startActivityForResult(captureIntent, REQUSET_VIDEO);
        isRecord = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            video_player_view.startPlayVideo();
            if (requestCode == REQUSET_VIDEO) {
                if (resultCode == RESULT_OK) {
                    Toast.makeText(this, "录屏开始", Toast.LENGTH_SHORT).show();
                    Intent service = new Intent(this, RecordService.class);
                    service.putExtra("resultCode", resultCode);
                    service.putExtra("resultData", data);
                    service.putExtra("mScreenWidth", mScreenWidth);
                    service.putExtra("mScreenHeight", mScreenHeight);
                    service.putExtra("mScreenDensity", mScreenDensity);
                    startService(service);
                    setTimer();
                } else {
                    Toast.makeText(this, "录屏失败", Toast.LENGTH_SHORT).show();
                    isRecord = false;
                    share_tv_1.setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception e) {
            toastStr("视频地址无效");
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUESTCODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //同意权限做的操作
                savepicture();

            } else {
                //拒绝权限做的操作
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("当前应用没有存储权限,不能使用分享功能，请前往设置");
                builder.setNegativeButton("知道了", null);
                builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        startAppSettings();
                    }
                });
                builder.setCancelable(false);
                builder.show();
            }
        }
    }

    /**
     * REQUESTCODE is the code used by the poster save flow for the write permission.
     */
    private static final int REQUESTCODE = 200;//读写权限类型
    private static int REQUSET_VIDEO = 2000;
    private static final int RECORD_REQUEST_CODE = 101;
    private static final int STORAGE_REQUEST_CODE = 102;
    private static final int AUDIO_REQUEST_CODE = 103;

    /**
     * flag is static, so its value is shared by every instance of this activity. While it is true,
     * the runnable reposts itself with the same 13000 ms delay as setTimer, and the
     * stopScreenRecord call below removes that post again.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (flag) {
                handler.postDelayed(this, 13000);
            }
            // The runnable ends a recording after 13 seconds the same way a second tap does: it
            // stops the service, scans the output path and shows the button again.
            stopTimer();
            stopScreenRecord();
            if (mMediaScannerConnection != null) {
                mMediaScannerConnection.scanFile(API.SHARE_PATH, "/mp4");
                toastStr("录屏成功，请到相册中查看");
                share_tv_1.setVisibility(View.VISIBLE);
            }
            toastStr("录屏成功，请到相册中查看");
        }
    };
    private static boolean flag = true;

    /**
     * Arms a single auto-stop 13000 ms after recording starts; stopScreenRecord cancels it if the
     * user stops first.
     */
    private void setTimer() {
        handler.postDelayed(runnable, 13000);
    }

    private void stopTimer() {
        // Clearing the static flag stops the runnable from reposting itself on later runs.
        flag = false;
    }


    private int totail_heigth = 0;

    /**
     * Looks up the framework dimension named status_bar_height by name and returns its size in
     * pixels.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        result = resources.getDimensionPixelSize(resourceId);
        return result;
    }


    /**
     * Returns null for a null bitmap and otherwise crops from the top-left corner at full width. A
     * source shorter than 1600 px is kept at full height; a taller one is cut to bitmapHigth rows.
     * Example: a 1080x2340 cache with bitmapHigth 2142 gives 1080x2142, while a 1080x1520 cache
     * stays 1080x1520.
     */
    public static Bitmap imageCrop(Bitmap bitmap, int bitmapWidth, int bitmapHigth) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth(); // 得到图片的宽，高
        int h = bitmap.getHeight();
        Logger.i(h + "高");
        int retX = 0;
        int retY = 0;
        int retHeight;
        if (h < 1600) {
            retHeight = h;
        } else {
            retHeight = bitmapHigth;
        }
        return Bitmap.createBitmap(bitmap, retX, retY, w, retHeight, null, true);
    }

}
