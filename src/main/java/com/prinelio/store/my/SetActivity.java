/*
 * Builds the settings screen: on creation it shows the installed version name, reads the installed
 * version code, starts a POST to "user/app_ver" and shows the current cache size. The server reply
 * is kept in data and mVersionCode. A newer server code reveals image2, and a later tap on
 * rl_jianchagengxin compares the two codes again to open the update dialog. In that dialog,
 * tapping tv_new downloads the APK through DownloadUtil, whose callbacks post to handler, which
 * drives progress_bar and, on finish, passes the file to installAPK. The other taps log out, clear
 * the cache or open other screens.
 */
package com.prinelio.store.my;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.MainActivity;
import com.prinelio.store.R;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.customview.UpdateView;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.dateinterface.VideoStatic;
import com.prinelio.store.goldshopping.questionActivity;
import com.prinelio.store.home.HomedetailActivity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.popup.ClearCacheWindow;
import com.prinelio.store.qita.UpdateBean;
import com.prinelio.store.util.DataCleanManager;
import com.prinelio.store.videoshare.down.DownloadListener;
import com.prinelio.store.videoshare.down.DownloadUtil;
import com.lanren.easydialog.DialogViewHolder;
import com.lanren.easydialog.EasyDialog;
import com.orhanobut.logger.Logger;

import java.io.File;

public class SetActivity extends BaseActivity {

    @BindView(R.id.title_rl)
    TitleLayout titleRl;
    @BindView(R.id.image_2)
    ImageView image2;
    @BindView(R.id.rl_jianchagengxin)
    RelativeLayout rlJianchagengxin;

    @BindView(R.id.rl_qustion)
    RelativeLayout rlQustion;
    /**
     * These two views are not bound by id; updateAPP assigns them when the dialog binds its
     * layout, and handler writes to them during a download.
     */
    TextView speed_of_progress_tv;
    ProgressBar progress_bar;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.RR_cuichudenglu)
    RelativeLayout RRCuichudenglu;
    private RelativeLayout rl_qustion;
    /**
     * LL_44 is the section visible before a download and LL_55 the one visible during it; the
     * download flow swaps them, and a failure swaps them back so the user can retry.
     */
    LinearLayout LL_44, LL_55;
    TextView tv_new, tv_cancel;
    /**
     * Installed version code, compared against the server's mVersionCode; it is 0 if the package
     * lookup failed.
     */
    private int versionCode;
    @BindView(R.id.banben)
    TextView banben;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.ll_privacy)
    LinearLayout llPrivacy;

    /**
     * Stays null until updateAPP builds the dialog; handler dismisses it when progress reaches
     * 100.
     */
    EasyDialog easyDialog = null;
    /**
     * Passed to setCancelAble, so a forced update (updateStatus 1) cannot be closed with the back
     * key.
     */
    private Boolean cancelable =true;
    @BindView(R.id.ge_ren_zi_liao_btn)
    RelativeLayout geRenZiLiaoBtn;
    @BindView(R.id.qing_chu_huan_cun_title)
    TextView qingChuHuanCunTitle;
    @BindView(R.id.rl_qingchuhuancun)
    RelativeLayout rlQingchuhuancun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ExitApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        TextView TvTitle = titleRl.findViewById(R.id.tv_title);
        TvTitle.setText("设置");
        // Any exception in this block skips the steps after it, so a failure here can leave the
        // version or the cache-size label unset.
        try {
            String verName = getVerName(this);
            banben.setText(verName);
            // versionCode must be set before user_app_ver starts, because the reply handler
            // compares the server code against it.
            versionCode = SetActivity.getVersionCode(this);
            user_app_ver();
            String totalCacheSize = DataCleanManager.getTotalCacheSize(this);
            qingChuHuanCunTitle.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate.
        ExitApplication.getInstance().removeActivity(this);
    }

    @OnClick({R.id.RR_cuichudenglu, R.id.ge_ren_zi_liao_btn, R.id.rl_qingchuhuancun, R.id.rl_qustion,  R.id.ll_privacy, R.id.ll_service,  R.id.rl_jianchagengxin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_jianchagengxin:
                // data is null until a reply has been parsed, so a tap before that, or after a
                // failed request, does nothing. For example, a server code of "25" against an
                // installed 24 opens the dialog, while 24 against 24 shows the toast.
                if (data != null) {
                    if (Integer.valueOf(mVersionCode) > versionCode) {
                        updateAPP(data);
                    } else {
                        toastStr("已是最新版本");
                    }
                }
                break;
            case R.id.RR_cuichudenglu:
                ExitApplication.getInstance().finishAllActivity();
                // Logout clears the stored TOKEN and the in-memory API.TOKEN and
                // VideoStatic.PHONE; commit() writes synchronously, so the key is removed from the
                // file before MainActivity is started.
                SharedPreferences settings = getSharedPreferences("app_share_pre", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = settings.edit().remove("TOKEN");
                API.TOKEN = "";
                VideoStatic.PHONE=null;
                edit.commit();
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                JPushInterface.deleteAlias(getApplicationContext(), 1001);
                JPushInterface.clearAllNotifications(SetActivity.this);
                break;
            case R.id.ll_privacy:
                // The privacy and service entries open the same activity and differ only in the
                // MAIN_TYPE extra, 2 here and 1 below.
                Intent intent1 = new Intent(this, HomedetailActivity.class);
                intent1.putExtra("MAIN_TYPE",2);
                startActivity(intent1);
                break;
            case R.id.ll_service:
                Intent intent2 = new Intent(this, HomedetailActivity.class);
                intent2.putExtra("MAIN_TYPE",1);
                startActivity(intent2);
                break;
            case R.id.ge_ren_zi_liao_btn:
                Intent intent3=new Intent(this, GeRenZiLiaoActivity.class);
                startActivity(intent3);
                break;
            case R.id.rl_qingchuhuancun:
                // The popup must be shown before its title and button are set up; the cache is
                // cleared only when the sure button is tapped.
                ClearCacheWindow window = new ClearCacheWindow(this);
                window .showAtLocation(rootView, Gravity.CENTER,0,0);
                window.getTitText().setText("是否确定清除缓存？");
                window.getSure().setOnClickListener(v -> {
                    DataCleanManager.clearAllCache(SetActivity.this);
                    // The toast, the dismiss and the re-read of the cache size run 1000 ms after
                    // clearAllCache returns, not at once.
                    Handler handler=new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toastStr("已清除");
                            try {
                                window.dismiss();
                                String totalCacheSize = DataCleanManager.getTotalCacheSize(SetActivity.this);
                                qingChuHuanCunTitle.setText(totalCacheSize);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    },1000);

                });

                break;
            case R.id.rl_qustion:
                Intent intent4 = new Intent(this, questionActivity.class);
                startActivity(intent4);
                break;
        }
    }
    /**
     * Returns an empty string if the package cannot be found.
     */
    public String getVerName(Context context)  {
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    /**
     * An updateStatus of 1 marks a forced update; any other value leaves cancelable as it is.
     */
    private void updateAPP(UpdateBean.DataBean data) {
        if (data.getUpdateStatus()==1){//0非强制更新 1强制更新
            cancelable = false;
        }
        easyDialog = new EasyDialog(SetActivity.this, R.layout.downapp) {
            @Override
            public void onBindViewHolder(DialogViewHolder holder) {
                // Storing these views in fields lets handler, which lives outside the dialog,
                // update the progress bar and the text.
                speed_of_progress_tv = holder.getView(R.id.speed_of_progress_tv);
                progress_bar = holder.getView(R.id.progress_bar);
                LinearLayout LL_33 = holder.getView(R.id.LL_33);
                LL_44 = holder.getView(R.id.LL_44);
                LL_55 = holder.getView(R.id.LL_55);
                tv_new = holder.getView(R.id.tv_new);
                tv_cancel = holder.getView(R.id.tv_cancel);
                TextView VersionCode_tv = holder.getView(R.id.VersionCode_tv);
                TextView tv_size = holder.getView(R.id.tv_size);
                VersionCode_tv.setText("是否升级到" + data.getVersionName() + "版本？");
                tv_size.setText("新版本大小：" + data.getApkSize() + "M");
                LL_33.removeAllViews();
                // Each comma-separated item in modifyContent gets its own UpdateView row, so "a,b"
                // gives two rows; an empty string still gives one empty row, because split returns
                // a single empty element.
                String[] str = data.getModifyContent().split(",");

                if (str != null && str.length != 0) {
                    for (int i = 0; i < str.length; i++) {
                        UpdateView view = new UpdateView(SetActivity.this);
                        TextView tv = view.findViewById(R.id.tv);
                        tv.setText(str[i]);
                        LL_33.addView(view);
                    }
                }
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        // In a forced update, cancelling closes the dialog and then finishes every
                        // activity registered with ExitApplication.
                        if (data.getUpdateStatus()==1){
                            ExitApplication.getInstance().finishAllActivity();
                        }
                    }
                });
                tv_new.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hides the prompt and shows the progress section before the download
                        // starts.
                        LL_44.setVisibility(View.GONE);
                        LL_55.setVisibility(View.VISIBLE);
                        DownloadUtil fileUtil = new DownloadUtil();
                        // Progress and finish reach the UI as handler messages (what 1 and 2), and
                        // a failure as handler.post. handler is created together with the activity
                        // on the main thread, so all of these run on the main looper.
                        fileUtil.downloadFile(data.getDownloadUrl(), new DownloadListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onProgress(int currentLength) {
                                // 此回调函数获取到当前的下载进度，该进度就是currentLength
                                Message message = new Message();
                                message.what = 1;
                                // handler treats arg1 as a percentage, so currentLength is
                                // expected in 0 to 100.
                                message.arg1 = currentLength;
                                handler.sendMessage(message);
                            }

                            @Override
                            public void onFinish(String localPath) {
                                // 下载完成，这里如果你下载的是apk，这里可以启动apk安装程序了
                                Message message = new Message();
                                message.what = 2;
                                message.obj = localPath;
                                handler.sendMessage(message);
                            }

                            @Override
                            public void onFailure() {
                                // Restores the prompt section so tv_new can be tapped again.
                                handler.post(() -> {
                                    LL_55.setVisibility(View.GONE);
                                    LL_44.setVisibility(View.VISIBLE);
                                    toastStr("下载失败");
                                });
                            }
                        });
                    }
                });
            }
        }
        .backgroundLight(0.25)
                .setCanceledOnTouchOutside(false)//点击外部是否可以关闭
                .setCancelAble(cancelable)//是否可以点击返回键关闭
                .fullWidth()
                .fromTopToMiddle()
                .showDialog(false)
                .setCustomAnimations(105, 303).showDialog();
    }
    //刷新条状线程
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 1 carries progress in arg1 and what 2 carries the local file path in obj; other
            // values are ignored.
            switch (msg.what) {
                case 1:
                    progress_bar.setProgress(msg.arg1);
                    // For example, arg1 42 sets the bar to 42 and shows the percent text; exactly
                    // 100 also dismisses the dialog, while installation waits for the separate
                    // what 2 message.
                    speed_of_progress_tv.setText("当前进度" + msg.arg1 + "%");
                    // 当进度为100时关闭对话框
                    if (msg.arg1 == 100) {
                        easyDialog.dismiss();
                    }
                    break;
                case 2:
                    // obj holds the path passed to onFinish.
                    String localPath = (String) msg.obj;
                    File file = new File(localPath);
                    // 安装APK
                    installAPK(file);
                    break;
            }
        }
    };

    // 实现自动安装
    private void installAPK(File savedFile) {
        Uri data;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            data = FileProvider.getUriForFile(this, "com.prinelio.store.fileprovider", savedFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Logger.e("AutoUpdate", "7.0data=" + data);
        } else {
            data = Uri.fromFile(savedFile);
            Logger.e("AutoUpdate", "111data=" + data);

        }
        // The APK MIME type makes ACTION_VIEW go to the package installer.
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        startActivity(intent);
        // The settings screen closes once the installer has been started.
        finish();
    }

    // 获取版本号
    public static synchronized int getVersionCode(Context ctx) {
        // Returns 0 if the lookup throws any exception.
        int versionCode = 0;
        try {
            versionCode = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Both are filled by the user_app_ver reply and stay null until it is parsed.
     */
    private String mVersionCode = null;
    private UpdateBean.DataBean data;

    /**
     * Posts without parameters and shows a loader while the request runs. The error and failure
     * callbacks do nothing, so data stays null and the update check button stays inactive.
     */
    private void user_app_ver() {
        RestClient.builder()
                .url("user/app_ver")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        // Parsing errors, a null data or a non-numeric version code are all caught
                        // and ignored here.
                        try {
                            UpdateBean updateBean = JSON.parseObject(response, UpdateBean.class);
                            data = updateBean.getData();
                            mVersionCode = data.getVersionCode();

                            // image2 is shown only when the server code is strictly greater than
                            // the installed one; it is never hidden again here.
                            if (Integer.valueOf(mVersionCode) > versionCode) {
                                image2.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {

                        }
                        // The response is returned unchanged.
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
}
