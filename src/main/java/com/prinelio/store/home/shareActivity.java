/*
 * Shows a product share screen in one of two modes, picked by the "TYPE" extra. "HB" displays a
 * poster and saves a screenshot of the window to the gallery; any other value shows a video player
 * and records the screen through RecordService. onCreate reads the product from the parcelable
 * "SHOP" extra or from separate string extras, builds and fills the views, then posts "shop/share"
 * to fetch the poster image, and the share link goes through handler to draw a QR code with a logo
 * into iv_sacn. In both modes the button share_tv_1 starts the work. Its visibility, isRecord, the
 * static flag and the runnable posted on handler together track whether a save or recording is
 * running. mtype must be read before initView, and RecordService starts only after the
 * screen-capture consent result arrives.
 */
package com.prinelio.store.home;

import android.Manifest;
import android.app.Activity;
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
import android.text.TextUtils;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.comm.CircleProgressBar;
import com.prinelio.store.comm.Decode;
import com.prinelio.store.comm.QRCodeUtil;
import com.prinelio.store.comm.RecordService;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.GoldsDetailDateBean;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * toastStr, called throughout, is inherited rather than declared in this class.
 */
public class shareActivity extends BaseActivity implements MediaPlayer.OnCompletionListener {
    private static final int RECORD_REQUEST_CODE = 101;
    private static final int STORAGE_REQUEST_CODE = 102;
    private static final int AUDIO_REQUEST_CODE = 103;
    /**
     * Tags the screen-capture consent activity so onActivityResult can recognise its answer; a
     * matching RESULT_OK starts RecordService.
     */
    private static int REQUSET_VIDEO = 2000;

    private TextView tv_title, tv_category, title, price, meidan_2, total_tv, tv_denglu, yuan;

    /**
     * Request code for the poster button's storage prompt; a grant for it reruns savepicture from
     * onRequestPermissionsResult.
     */
    private static final int REQUESTCODE = 200;
    private ImageView rl, iv_sacn, jj;
    private RelativeLayout iv_icon;
    RelativeLayout rl_rl, rl_1, centre_ll;
    private String mtype;

    private MediaScannerConnection mMediaScannerConnection;
    private GoldsDetailDateBean.DataBean.ShopBean shopBean;

    private VideoPlayerView video_player_view;
    private SensorManager sensorManager;

    private MediaPlayer mediaPlayer;//播放视频的工具
    private JZVideoPlayerStandard mJC;
    private JZVideoPlayer.JZAutoFullscreenListener jzAutoFullscreenListener;

    /**
     * Holds the most recent QR code bitmap built by handler, which also shows it in iv_sacn.
     */
    Bitmap qrImage;
    // 收到分享链接后生成带图标的二维码
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 1 is handled, with the share link String carried in obj.
            if (msg.what == 1) {
                final String uri = (String) msg.obj;
                // The worker thread does no work of its own: runOnUiThread sends the body back to
                // the main thread, so both QR encoding and setImageBitmap run there.
                new Thread() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The logo is the ic_my mipmap; the cast assumes that resource
                                // decodes to a BitmapDrawable.
                                Bitmap mBitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_my)).getBitmap();
                                qrImage = QRCodeUtil.createQRCodeWithLogo(uri, 300, mBitmap);
                                iv_sacn.setImageBitmap(qrImage);

                            }
                        });
                    }
                }.start();
            }
        }
    };
    /**
     * mScreenWidth, mScreenHeight and mScreenDensity come from getScreenBaseInfo and go to
     * RecordService as extras; totail_heigth is recomputed on every poster save.
     */
    private int totail_heigth = 0, mScreenHeight, mScreenWidth, mScreenDensity, currentProgress = 15;
    private MediaProjection mediaProjection;
    private MediaProjectionManager projectionManager;
    private RecordService recordService;
    /**
     * Becomes true as soon as the consent screen is launched, before the user answers; a refusal
     * in onActivityResult and every stopScreenRecord call reset it.
     */
    private boolean isRecord = false;
    private String shareTitle, old_price, sell_num, stock;
    private TextView share_tv_1;
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_share);
        // Connected with no client callback for the life of the activity and disconnected in
        // onDestroy; the scanFile calls in the click handlers and the timer go through this
        // connection.
        mMediaScannerConnection = new MediaScannerConnection(this, null);
        mMediaScannerConnection.connect();

        // Read before initView because initView, the mode checks and several lifecycle callbacks
        // call mtype.equals; a missing "TYPE" extra leaves it null and those calls throw
        // NullPointerException.
        mtype = getIntent().getStringExtra("TYPE");
        shopBean = getIntent().getParcelableExtra("SHOP");
        // Defaults to 0 when absent and is sent unchanged as the id parameter of the share
        // request.
        int id = getIntent().getIntExtra("ID", 0);
        // Whether this is empty decides which branch of shop_share runs and so which link the QR
        // code encodes.
        mUrl = getIntent().getStringExtra("URL");
        priceTwo = getIntent().getStringExtra("price");
        label = getIntent().getStringExtra("label");
        titleTwo = getIntent().getStringExtra("title");
        shareTitle = getIntent().getStringExtra("share_title");
        old_price = getIntent().getStringExtra("old_price");
        sell_num = getIntent().getStringExtra("sell_num");
        stock = getIntent().getStringExtra("stock");
        imageUrl = getIntent().getStringExtra("imageUrl");
        // Views must exist before initData fills them and before any share callback loads images
        // into rl or the video player.
        initView();
        getScreenBaseInfo();

        shop_share(id);
        initData();

        // Poster mode reveals rl; every other TYPE value reveals the video player instead.
        if (mtype.equals("HB")) {
            rl.setVisibility(View.VISIBLE);
        } else {
            video_player_view.setVisibility(View.VISIBLE);
        }
        onClick();
    }

    /**
     * Prefers the parcelable shopBean; only when it is absent does it use the separate price,
     * label, title, old_price, sell_num and stock string extras.
     */
    private void initData() {

        if (shopBean != null) {
            price.setText(shopBean.getPrice());
            tv_category.setText(shopBean.getLabel());
            title.setText("             " + shopBean.getTitle());
            // The struck-through original price appears only when it is above zero; otherwise
            // meidan_2 keeps its layout visibility.
            if (shopBean.getOld_price() > 0) {
                meidan_2.setVisibility(View.VISIBLE);
                meidan_2.setText("原价:" + shopBean.getOld_price());
                // Paint.setFlags replaces the whole flag set with strike-through instead of adding
                // to the existing flags.
                meidan_2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            yuan.setVisibility(View.VISIBLE);
            // A sell_empty value of 1 shows the sold-out text; any other value shows, for example
            // with sell_num 5 and stock 100, a red "已售5" followed by "/限量100".
            if (shopBean.getSell_empty() == 1) {

                total_tv.setText("已售空");
            } else {
                String text = "<font color='#FF0000'>" + "已售" + shopBean.getSell_num() + "</font>/限量" + shopBean.getStock();
                total_tv.setText(Html.fromHtml(text));
            }
        } else {
            price.setText(priceTwo);
            tv_category.setText(label);
            title.setText("             " + titleTwo);
            // old_price must parse as a number: a null extra throws NullPointerException and a
            // non-numeric one NumberFormatException, neither caught here; "0" or "0.00" hides the
            // original price.
            if (Double.parseDouble(old_price) > 0) {
                meidan_2.setVisibility(View.VISIBLE);
                meidan_2.setText("原价:" + old_price);
                meidan_2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            yuan.setVisibility(View.VISIBLE);
            // This path has no sold-out flag, so the sold/limit text is shown whatever the stock
            // is.
            String text = "<font color='#FF0000'>" + "已售" + sell_num + "</font>/限量" + stock;
            total_tv.setText(Html.fromHtml(text));

        }

    }


    private void onClick() {
        iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish only schedules the close, so the recording is still stopped and scanned
                // below; with isRecord cleared here, onDestroy does not stop it a second time.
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
        jj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    /**
     * Must run after mtype is set; in video mode it asks for storage and audio permissions before
     * the views are looked up.
     */
    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        if (mtype.equals("HB")) {
            tv_title.setText("海报分享");
        } else {
            tv_title.setText("视频分享");

            // Storage and audio are requested together under code 102, or audio alone under 103.
            // onRequestPermissionsResult reacts only to REQUESTCODE, so these answers trigger
            // nothing on this screen.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED)
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, STORAGE_REQUEST_CODE);
            else if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) !=
                    PackageManager.PERMISSION_GRANTED)
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, AUDIO_REQUEST_CODE);
        }
        iv_icon = findViewById(R.id.iv_icon);
        rl = findViewById(R.id.rl);
        jj = findViewById(R.id.jj);
        iv_sacn = findViewById(R.id.iv_sacn);
        tv_denglu = findViewById(R.id.tv_denglu);
        tv_category = findViewById(R.id.tv_category);
        title = findViewById(R.id.title);
        price = findViewById(R.id.price);
        meidan_2 = findViewById(R.id.meidan_2);
        yuan = findViewById(R.id.yuan);
        total_tv = findViewById(R.id.total_tv);
        video_player_view = findViewById(R.id.video_player_view);
        circleProgressBar = findViewById(R.id.circleProgressbar);
        centre_ll = findViewById(R.id.centre_ll);
        rl_rl = findViewById(R.id.rl_rl);
        rl_1 = findViewById(R.id.rl_1);
        share_tv_1 = findViewById(R.id.share_tv_1);
        // Shown at start so either mode can begin a save or a recording.
        share_tv_1.setVisibility(View.VISIBLE);

        share_tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is hidden when a save or recording starts. It is shown again after a
                // save attempt or a refused permission, after a tapped stop, or when the timer ends the recording.
                share_tv_1.setVisibility(View.GONE);

                // Poster mode saves at once when write permission is held; otherwise the
                // screenshot is taken only after the grant arrives in onRequestPermissionsResult.
                if (mtype.equals("HB")) {
                    int savePermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (savePermission == PackageManager.PERMISSION_GRANTED) {
                        savepicture();
                    } else {

                        ActivityCompat.requestPermissions(shareActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUESTCODE);
                    }



                } else {
                    // The same button toggles recording: with isRecord true a tap stops and scans,
                    // otherwise it asks for capture consent.
                    if (isRecord) {
                        stopScreenRecord();
                        if (mMediaScannerConnection != null) {
                            mMediaScannerConnection.scanFile(API.SHARE_PATH, "/mp4");
                            toastStr("录屏成功，请到相册中查看");
                            share_tv_1.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // The button stays hidden until onActivityResult either starts recording
                        // or reports a refusal.
                        startScreenRecord();
                    }

                }

            }
        });



    }

    // 调用系统设置界面
    private void startAppSettings() {
        // Opens the system app details screen for this package, where permissions can be granted.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI names this app so the settings screen opens on its own details page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }


    /**
     * Filled from intent extras in onCreate; circleProgressBar is found in initView.
     */
    private String mUrl, priceTwo, label, titleTwo;
    private CircleProgressBar circleProgressBar;

    /**
     * Both branches post the same "shop/share" request with the token and id and load the returned
     * share_img into the poster; they differ only in logging and in the QR link, which is the
     * server's share_url when mUrl is empty and mUrl otherwise.
     */
    private void shop_share(int id) {

        if (TextUtils.isEmpty(mUrl)) {
            RestClient.builder()
                    .url("shop/share")
                    .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                    .params("token", API.TOKEN)
                    .params("id", id)
                    .success(new ISuccess() {
                        @Override
                        public String onSuccess(String response) {
                            JSONObject jsonObject;
                            try {
                                // The body is passed through Decode.decode before JSON parsing. A
                                // missing "error_cord" key unboxes null in the comparison below,
                                // and the catch reports that with a message, and the poster and
                                // QR code stay empty.
                                jsonObject = JSON.parseObject(Decode.decode(response));
                                Integer erro_code = jsonObject.getInteger("error_cord");
                                String msg = jsonObject.getString("msg");
                                // Only error_cord 200 fills the screen; any other code leaves it
                                // unchanged without a message.
                                if (erro_code == 200) {
                                    JSONObject object = jsonObject.getJSONObject("data");
                                    String share_img = object.getString("share_img");
                                    String share_url = object.getString("share_url");

                                    // The link goes through handler so the QR code is drawn on the
                                    // main thread.
                                    Message message = handler.obtainMessage();
                                    message.what = 1;
                                    message.obj = share_url;
                                    handler.sendMessage(message);

                                    // The poster view is filled in both modes; in video mode the
                                    // same image also becomes the player thumbnail.
                                    Glide.with(shareActivity.this)
                                            .load("http://img.shop.example/" + share_img)
                                            .into(rl);

                                    // A video is bound only when the product came from the "SHOP"
                                    // extra and its video path is non-empty, so the string-extra
                                    // path never gets a playable video.
                                    if (shopBean != null && shopBean.getVideo().length() > 0) {
                                        video_player_view.bind("http://img.shop.example/" + shopBean.getVideo(), "");
                                       Glide.with(shareActivity.this)
                                                .load("http://img.shop.example/" + share_img)
                                                .into(video_player_view.getThumbImageView());

                                    }

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                toastStr("分享信息加载失败");
                            }

                            // The raw, undecoded response is handed back to RestClient.
                            return response;
                        }
                    })
                    .error(new IError() {
                        // The error and failure callbacks do nothing, so in those cases the poster
                        // and QR code stay empty and no message appears.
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
        } else {
            RestClient.builder()
                    .url("shop/share")
                    .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                    .params("token", API.TOKEN)
                    .params("id", id)
                    .success(new ISuccess() {
                        @Override
                        public String onSuccess(String response) {
                            Logger.d("====海报---" + response);
                            JSONObject jsonObject;
                            try {
                                jsonObject = JSON.parseObject(Decode.decode(response));
                                Integer erro_code = jsonObject.getInteger("error_cord");
                                String msg = jsonObject.getString("msg");
                                if (erro_code == 200) {
                                    JSONObject object = jsonObject.getJSONObject("data");
                                    String share_img = object.getString("share_img");


                                    Message message = handler.obtainMessage();
                                    message.what = 1;
                                    // Here the QR code encodes the URL passed in by the caller
                                    // instead of any link the server returns.
                                    message.obj = mUrl;
                                    handler.sendMessage(message);

                                    Glide.with(shareActivity.this)
                                            .load("http://img.shop.example/" + share_img)
                                            .into(rl);

                                    if (shopBean != null && shopBean.getVideo().length() > 0) {
                                        video_player_view.bind("http://img.shop.example/" + shopBean.getVideo(), "");
                                        Glide.with(shareActivity.this)
                                                .load("http://img.shop.example/" + share_img)
                                                .into(video_player_view.getThumbImageView());
                                    }

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                Logger.d("====分享页面的错误---" + e.getMessage());
                                toastStr("分享信息加载失败");
                            }

                            return response;
                        }
                    })
                    .error(new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            Logger.d("====分享页面的错误---" + msg);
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
    }


    /**
     * Writes bm as a JPEG under DCIM/shopalbum on external storage, named from the current time in
     * milliseconds.
     */
    public void saveBitmap(Bitmap bm, String picName) {
        String path = Environment.getExternalStorageDirectory()
                .getAbsolutePath()
                + File.separator
                + Environment.DIRECTORY_DCIM
                + File.separator +
                "shopalbum";//存放截图的文件夹
        File f = new File(path);
        //若该文件夹不存在则创建
        if (!f.exists()) {
            // mkdir creates only the last directory, so DCIM must already exist; if the folder is
            // still missing, opening the file below throws FileNotFoundException, which is logged.
            f.mkdir();
        }

        // Millisecond timestamps keep successive saves from overwriting each other unless two land
        // in the same millisecond.
        String name = System.currentTimeMillis() + ".jpg";

        File file = new File(f, name);
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(file);
            // Only a successful JPEG compression at quality 90 closes the stream, triggers the
            // gallery scan broadcast and shows the toast. The button is shown again in every case.
            if (bm.compress(Bitmap.CompressFormat.JPEG, 90, fOut)) {
                fOut.flush();
                fOut.close();
                Uri uri = Uri.fromFile(file);
                // The scan broadcast makes the new file appear in the gallery.
                getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                toastStr("保存成功，请到相册中查看");
                share_tv_1.setVisibility(View.VISIBLE);


            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Logger.d("====保存失败One----" + e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            Logger.d("====保存失败Two----" + e.getMessage());
        }
        share_tv_1.setVisibility(View.VISIBLE);

    }

    /**
     * Reached from the button with permission already held or from a granted REQUESTCODE answer;
     * onRequestPermissionsResult does not handle code 1, and the capture below proceeds without
     * waiting for it.
     */
    private void savepicture() {
        //保存到手机
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, perms, 1);

        }
        int width = getWindow().getDecorView().getRootView().getWidth();
        int height = getWindow().getDecorView().getRootView().getHeight();
        int statusBarHeight = getStatusBarHeight(shareActivity.this);

        Bitmap dest = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        View view = getWindow().getDecorView().getRootView();
        // The drawing cache of the decor root holds what the whole window currently shows, status
        // bar area included, so the crop starts at the top of the window.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();

        // Estimated content height: status bar plus the heights of the icon bar, centre block,
        // rl_rl, rl_1, QR code and button, plus 300 pixels; for example 72 + 100 + 400 + 900 + 150
        // + 300 + 120 + 300 = 2342.
        totail_heigth = statusBarHeight + iv_icon.getHeight() + centre_ll.getHeight() + rl_rl.getHeight() + rl_1.getHeight() + iv_sacn.getHeight() + share_tv_1.getHeight() + 100 * 3;

        // Capped at the window height, so with a 2160-pixel window the example gives 2160;
        // imageCrop keeps the full cached height instead whenever that height is below 1600.
        Bitmap dest_one = imageCrop(view.getDrawingCache(), width, Math.min(totail_heigth, height));

        saveBitmap(dest_one, "shopalbum.jpg");


    }


    /**
     * Both modes finish the same way; super.onBackPressed then runs the default back handling as
     * well.
     */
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

        if (!mtype.equals("HB")) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!mtype.equals("HB")) {
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        int duration = mp.getCurrentPosition();
    }


    /**
     * Called from the button, the icon, the timer and onDestroy; it does not scan the output
     * itself, so each caller starts its own media scan.
     */
    private void stopScreenRecord() {
        Intent service = new Intent(this, RecordService.class);
        stopService(service);
        // This stops the service and removes any pending timer runnable.
        handler.removeCallbacks(runnable);
        isRecord = false;
    }

    /**
     * Reads the default display's width, height and density into fields that onActivityResult
     * later forwards to RecordService.
     */
    private void getScreenBaseInfo() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
        mScreenDensity = metrics.densityDpi;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (!mtype.equals("HB")) {
            if (isRecord) {
                stopScreenRecord();
                // Uses the static scanFile, which does not depend on mMediaScannerConnection,
                // because that connection is disconnected just below.
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{API.SHARE_PATH}, new String[]{"/mp4"}, null);
            }
        }
        if (mMediaScannerConnection != null) {
            mMediaScannerConnection.disconnect();
        }

    }


    /**
     * Only launches the system consent screen; the service starts in onActivityResult, so isRecord
     * is already true during the wait.
     */
    private void startScreenRecord() {
        //1.获取MediaProjectionManager
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        //2.通过MediaProjectionManager 获取录制Intent
        Intent intent = mediaProjectionManager.createScreenCaptureIntent();
        startActivityForResult(intent, REQUSET_VIDEO);
        isRecord = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // Playback starts on every activity result, before the request code is checked; if it
            // throws, the catch shows the invalid-video toast and the recording branch is skipped.
            video_player_view.startPlayVideo();


            if (requestCode == REQUSET_VIDEO) {
                if (resultCode == Activity.RESULT_OK) {
                    Toast.makeText(this, "录屏开始", Toast.LENGTH_SHORT).show();
                    // RecordService receives the consent result code and Intent together with the
                    // screen size and density from getScreenBaseInfo.
                    Intent intent = new Intent(this, RecordService.class);
                    intent.putExtra("resultCode", resultCode);
                    intent.putExtra("resultData", data);
                    intent.putExtra("mScreenWidth", mScreenWidth);
                    intent.putExtra("mScreenHeight", mScreenHeight);
                    intent.putExtra("mScreenDensity", mScreenDensity);
                    startService(intent);
                    // Recording stops automatically 13 seconds later unless the button stops it
                    // first.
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
            // An empty grantResults array, as when the request is interrupted, counts as a
            // refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                savepicture();
            } else {
                share_tv_1.setVisibility(View.VISIBLE);
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle("提示");
                dialog.setMessage("当前应用没有存储权限,不能使用分享功能，请前往设置");
                dialog.setNegativeButton("知道了", null);
                dialog.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //跳转到系统设置界面
                        startAppSettings();
                    }
                });
                // Not cancelable, so the dialog closes only through one of its two buttons.
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }


    /**
     * Static, so it is shared by every instance in the process; stopTimer sets it false and no
     * code here sets it back.
     */
    private static boolean flag = true;

    /**
     * 设置定时器
     */
    private void setTimer() {
        // Posts runnable on handler once, 13000 ms from now.
        handler.postDelayed(runnable, 13000);//13s后执行
    }

    /**
     * 停止定时器
     */
    private void stopTimer() {
        // Only clears flag; any posted runnable stays queued until stopScreenRecord removes it.
        flag = false;

    }


    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Only the first run in a process, while flag is still true, posts itself again, at 26
            // s, and stopScreenRecord below removes that post. Each run stops the service and
            // shows the toast once.
            if (flag) {
                handler.postDelayed(this, 13000);
            }
            stopTimer();
            stopScreenRecord();
            if (mMediaScannerConnection != null) {
                mMediaScannerConnection.scanFile(API.SHARE_PATH, "/mp4");
                toastStr("录屏成功，请到相册中查看");
                share_tv_1.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Looks up the framework status_bar_height dimension by name; if no such resource exists,
     * getIdentifier returns 0 and getDimensionPixelSize throws Resources.NotFoundException.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }


    /**
     * Returns a crop from the top-left corner at the full bitmap width; the parameters shadow the
     * fields of the same names.
     */
    public static Bitmap imageCrop(Bitmap bitmap, int mScreenWidth, int mScreenHeight) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Logger.i(h + "高");

        // Heights below 1600 keep the whole bitmap, so 1500 stays 1500; otherwise the given height
        // is used, for example 2342 from a 2400-pixel bitmap, and a value above the bitmap height
        // makes createBitmap throw IllegalArgumentException.
        return Bitmap.createBitmap(bitmap, 0, 0, w, h < 1600 ? h : mScreenHeight, null, true);
    }


}
