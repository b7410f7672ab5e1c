/*
 * Runs the main screen as five bottom tabs whose fragments share one container and are created the
 * first time their tab opens, then hidden and shown rather than replaced. A tab can be picked by a
 * tap, by a fragment through the callback interface, by a sticky event stored on delivery and
 * applied in onResume, or by a static flag checked on each resume. On create it also asks the
 * server for the latest version and, if it is newer than the installed one, shows an update
 * dialog. That dialog downloads the APK and sends progress, completion and failure through the
 * main-thread handler, which updates the dialog's views and finally starts the installer.
 */
package com.prinelio.store.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.UpdateView;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.dateinterface.VideoStatic;
import com.prinelio.store.goldshopping.GoldsFragment;
import com.prinelio.store.goodthinggroup.Eventhome;
import com.prinelio.store.goodthinggroup.NewGoodsFragment;
import com.prinelio.store.my.MyFragment;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.qita.UpdateBean;
import com.prinelio.store.taskhall.TaskFragment;
import com.prinelio.store.videoshare.down.DownloadListener;
import com.prinelio.store.videoshare.down.DownloadUtil;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.lanren.easydialog.DialogViewHolder;
import com.lanren.easydialog.EasyDialog;
import com.orhanobut.logger.Logger;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the tab host and implements the fragment callback so child screens can ask it to switch
 * tabs.
 */
public class HomeActivity extends BaseActivity implements CallBack_Fragment {
    @BindView(R.id.home)
    ImageView home;
    @BindView(R.id.home_1)
    ImageView home1;
    @BindView(R.id.home_tv)
    TextView homeTv;
    @BindView(R.id.task_tv)
    TextView taskTv;
    @BindView(R.id.good_tv)
    TextView goodTv;
    @BindView(R.id.good_gold)
    TextView goodGold;
    @BindView(R.id.my_tv)
    TextView myTv;
    @BindView(R.id.home_my)
    ImageView homeMy;
    @BindView(R.id.home_task)
    ImageView homeTask;
    @BindView(R.id.home_doller)
    ImageView homeDoller;
    //添加一个FragmentManager
    private FragmentManager fragmentManager;

    /**
     * Created in updateAPP only when an update is offered; the handler dismisses it when progress
     * reaches 100.
     */
    EasyDialog easyDialog = null;
    //添加一个FragmentTransaction的实例
    private FragmentTransaction fragmentTransaction;
    /**
     * Used only for the first transaction that adds the home fragment; later tab switches use
     * fragmentTransaction.
     */
    private FragmentTransaction fragmentTransaction1;

    /**
     * Each tab fragment stays null until its tab is first opened, and hideFragment skips the null
     * ones.
     */
    private HomeFragment homeFragment;
    private TaskFragment taskFragment;
    private GoldsFragment goldsFragment;
    private NewGoodsFragment doodsFragment;
    private MyFragment myFragment;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;
    private TextView tv_title;
    private RelativeLayout ll_title;
    /**
     * Number (1–5) of the tab chosen by the most recent switch.
     */
    private int index;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;

    @BindView(R.id.li_1)
    LinearLayout li1;
    @BindView(R.id.li_2)
    LinearLayout li2;
    @BindView(R.id.li_3)
    LinearLayout li3;
    @BindView(R.id.li_4)
    LinearLayout li4;
    @BindView(R.id.li_5)
    LinearLayout li5;
    private ImageView iv_paixu;
    private SharedPreferences app_share_pre;
    /**
     * These dialog views are assigned when the update dialog binds, so handler messages that touch
     * them assume that binding has happened.
     */
    TextView speed_of_progress_tv;
    ProgressBar progress_bar;
    LinearLayout LL_44, LL_55;
    TextView tv_new, tv_cancel;
    /**
     * Becomes false for a forced update (status 1) and is never set back to true in this activity.
     */
    private Boolean cancelable = true;
    /**
     * Created on the main thread, so download callbacks from any thread can post here to change
     * views; what 1 carries a percentage in arg1, 2 the APK path in obj, 3 a failure.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:   //下载进度
                    // For example arg1 42 shows "当前进度42%"; at exactly 100 the dialog closes and
                    // the install comes with the following message 2.
                    int progress = msg.arg1;
                    progress_bar.setProgress(progress);
                    speed_of_progress_tv.setText("当前进度" + progress + "%");
                    if (progress == 100) {
                        easyDialog.dismiss();
                    }
                    break;
                case 2:  // 下载完成
                    String downPath = (String) msg.obj;
                    File apkFile = new File(downPath);
                    installAPK(apkFile);
                    break;
                case 3:  // 下载失败
                    // Swaps the progress row back to the button row so the user can start the
                    // download again.
                    LL_55.setVisibility(View.GONE);
                    LL_44.setVisibility(View.VISIBLE);
                    Toast.makeText(HomeActivity.this, "下载失败，请重试", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
    private String qdyboolean;
    private Eventhome eventhome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fragments are not restored: the tabs below add their own, which would show over them.
        super.onCreate(null);
        setContentView(R.layout.activity_home);

        //环信登录
        if (VideoStatic.PHONE != null) {
            // Runs only when a phone number is known; success and failure are only logged.
            ChatClient.getInstance().login(VideoStatic.PHONE, "123456", new Callback() {
                @Override
                public void onSuccess() {
                    Logger.d("登录成功");
                }

                @Override
                public void onError(int i, String s) {
                    Logger.d("登录失败" + s);
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        }
        // The version check is asynchronous, so any update dialog appears after the rest of
        // onCreate has finished.
        user_app_ver();
        ll_title = findViewById(R.id.ll_title);
        //注册EventBus
        ExitApplication.getInstance().addActivity(this);
        // A sticky Eventhome posted earlier is delivered during registration; the subscriber only
        // stores it, and onResume applies it.
        EventBus.getDefault().register(this);
        // Binding must come before initView, which uses the bound home and homeTv views.
        ButterKnife.bind(this);
        app_share_pre = getSharedPreferences("app_share_pre", Context.MODE_PRIVATE);
        iv_paixu = findViewById(R.id.paixu);


        // initView sets fragmentManager, which initHomeFarment needs, so their order matters.
        initView();

        initHomeFarment();
        // Publishes the saved flag (null if never saved) through a static field on API.
        qdyboolean = app_share_pre.getString("QDYBOOLEAN", null);
        API.qdymboolean = qdyboolean;

        iv_paixu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toastStr("金币");
            }
        });
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ExitApplication.getInstance().removeActivity(this);
        EventBus.getDefault().unregister(this);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    //初始化Fragtment
    private void initHomeFarment() {
        // When called from onCreate, homeFragment is still null, so this adds the home screen as
        // the first and only visible fragment; nothing else needs to be hidden yet.
        fragmentTransaction1 = fragmentManager.beginTransaction();
        if (homeFragment != null) {
            fragmentTransaction.show(homeFragment);
        }
        else {
            // 如果Fragment为空，就新建一个实例
            // 并把它添加到界面上
            homeFragment = new HomeFragment(this);

            fragmentTransaction1.add(R.id.framelayout, homeFragment);
        }
        fragmentTransaction1.commit();
    }

    //隐藏Fragment
    private void hideFragment(FragmentTransaction transaction) {
        //如果不为空,就先隐藏起来
        if (homeFragment != null) {
            transaction.hide(homeFragment);

        }
        if (taskFragment != null) {
            transaction.hide(taskFragment);
        }
        if (goldsFragment != null) {
            transaction.hide(goldsFragment);
        }
        if (doodsFragment != null) {
            transaction.hide(doodsFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }

    }

    private void initView() {
        // Puts the bar in its starting state, with the title bar hidden and the home tab
        // highlighted to match the fragment initHomeFarment adds.
        tv_title = findViewById(R.id.tv_title);
        //初始化buttom
        tv_title.setText("首页");
        RelativeLayout rl_back = findViewById(R.id.rl_back);
        rl_back.setVisibility(View.GONE);
        ll_title.setVisibility(View.GONE);

        //Fragment管理者
        fragmentManager = getSupportFragmentManager();
        home.setBackgroundResource(R.mipmap.home2_yes);
        homeTv.setTextColor(Color.argb(255, 88, 164, 229));


    }

    @OnClick({R.id.li_1, R.id.li_2, R.id.li_3, R.id.li_4, R.id.li_5})
    public void onClick(View v) {
        tv_title.setText(null);
        setImageColor();

        switch (v.getId()) {
            case R.id.li_1:
                home.setBackgroundResource(R.mipmap.home2_yes);
                homeTv.setTextColor(Color.argb(255, 88, 164, 229));
                tv_title.setText("首页");
                ll_title.setVisibility(View.GONE);
                iv_paixu.setVisibility(View.GONE);
                index = 1;
                setTab(1);
                break;
            case R.id.li_2:
                taskTv.setTextColor(Color.argb(255, 88, 164, 229));
                tv_title.setText("任务大厅");
                iv_paixu.setVisibility(View.GONE);
                ll_title.setVisibility(View.GONE);
                homeTask.setBackgroundResource(R.mipmap.home_task_yes);
                index = 2;

                setTab(2);

                break;
            case R.id.li_3:

                homeDoller.setBackgroundResource(R.mipmap.home_doller_yes);
                goodGold.setTextColor(Color.argb(255, 88, 164, 229));
                tv_title.setText("金币商城");
                ll_title.setVisibility(View.GONE);
                iv_paixu.setVisibility(View.GONE);
                index = 3;
                setTab(3);
                break;
            case R.id.li_4:
                home1.setBackgroundResource(R.mipmap.home_yes);
                goodTv.setTextColor(Color.argb(255, 88, 164, 229));
                tv_title.setText("好物圈");
                iv_paixu.setVisibility(View.GONE);
                ll_title.setVisibility(View.GONE);
                index = 4;
                setTab(4);
                break;
            case R.id.li_5:
                ll_title.setVisibility(View.GONE);
                myTv.setTextColor(Color.argb(255, 88, 164, 229));
                homeMy.setBackgroundResource(R.mipmap.my_yes);
                tv_title.setText("我的");
                iv_paixu.setVisibility(View.GONE);
                index = 5;
                setTab(5);
                break;
            default:
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Eventhome(Eventhome eventhome) {
        this.eventhome = eventhome;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // States 3, 4 and 5 select the gold mall, good-things circle and my tabs; any other state
        // only clears the highlights and title without changing the fragment.
        if (eventhome != null) {
            int state = eventhome.getState();
            tv_title.setText(null);
            setImageColor();

            if (state == 3) {
                homeDoller.setBackgroundResource(R.mipmap.home_doller_yes);
                goodGold.setTextColor(Color.argb(255, 88, 164, 229));
                tv_title.setText("金币商城");

                index = 3;
                setTab(3);
            } else if (state == 4) {
                home1.setBackgroundResource(R.mipmap.home_yes);
                goodTv.setTextColor(Color.argb(255, 88, 164, 229));
                tv_title.setText("好物圈");
                index = 4;
                setTab(4);
            } else if (state == 5) {
                ll_title.setVisibility(View.GONE);
                myTv.setTextColor(Color.argb(255, 88, 164, 229));
                homeMy.setBackgroundResource(R.mipmap.my_yes);
                tv_title.setText("我的");
                iv_paixu.setVisibility(View.GONE);
                index = 5;
                setTab(5);
            }
            // Removing the sticky event stops it from being delivered again on a later
            // registration, and clearing the field keeps the next resume from reapplying it.
            EventBus.getDefault().removeStickyEvent(eventhome);
            eventhome = null;
        }
        // While the static flag stays 5, every resume forces the my tab; this branch does not set
        // the title text.
        if (VideoStatic.Main == 5) {
            setImageColor();
            myTv.setTextColor(Color.argb(255, 88, 164, 229));
            homeMy.setBackgroundResource(R.mipmap.my_yes);
            index = 5;
            setTab(5);
        }


    }


    private void setImageColor() {
        // Resets all five icons to their inactive images and all labels to dark grey (51,51,51),
        // so a caller only needs to highlight one tab.
        home.setBackgroundResource(R.mipmap.home2_no);
        homeTask.setBackgroundResource(R.mipmap.home_task_no);
        homeDoller.setBackgroundResource(R.mipmap.home_doller_no);
        home1.setBackgroundResource(R.mipmap.home_no);
        homeMy.setBackgroundResource(R.mipmap.my_no);

        homeTv.setTextColor(Color.argb(255, 51, 51, 51));
        taskTv.setTextColor(Color.argb(255, 51, 51, 51));
        goodTv.setTextColor(Color.argb(255, 51, 51, 51));
        goodGold.setTextColor(Color.argb(255, 51, 51, 51));
        myTv.setTextColor(Color.argb(255, 51, 51, 51));

    }

    private void setTab(int index) {
        //开启一个Fragment 事物
        fragmentTransaction = fragmentManager.beginTransaction();
        hideFragment(fragmentTransaction);
        switch (index) {
            case 1:
                Log.e("HOME", "setTab: " );
                if (homeFragment != null) {
                    fragmentTransaction.show(homeFragment);
                } else {
                    // 如果Fragment为空，就新建一个实例
                    // 并把它添加到界面上
                    homeFragment = new HomeFragment(this);
                    fragmentTransaction.add(R.id.framelayout, homeFragment);
                }
                break;
            case 2:
                if (taskFragment != null) {
                    fragmentTransaction.show(taskFragment);
                } else {
                    // 如果Fragment为空，就新建一个实例
                    // 并把它添加到界面上
                    taskFragment = new TaskFragment();
                    fragmentTransaction.add(R.id.framelayout, taskFragment);

                }
                break;
            case 3:
                if (goldsFragment != null) {
                    fragmentTransaction.show(goldsFragment);
                } else {
                    // 如果Fragment为空，就新建一个实例
                    // 并把它添加到界面上
                    goldsFragment = new GoldsFragment();
                    fragmentTransaction.add(R.id.framelayout, goldsFragment);

                }
                break;
            case 4:
                if (doodsFragment != null) {
                    fragmentTransaction.show(doodsFragment);
                } else {
                    // 如果Fragment为空，就新建一个实例
                    // 并把它添加到界面上
                    doodsFragment = new NewGoodsFragment();
                    fragmentTransaction.add(R.id.framelayout, doodsFragment);

                }
                break;

            case 5:
                if (myFragment != null) {
                    fragmentTransaction.show(myFragment);
                } else {
                    // 如果Fragment为空，就新建一个实例
                    // 并把它添加到界面上
                    myFragment = new MyFragment();
                    fragmentTransaction.add(R.id.framelayout, myFragment);

                }
                break;
            default:
                break;
        }
        fragmentTransaction.commit(); // 提交事务
    }


    //----------------底部接口回调
    @Override
    public void getfragnet_state(int state) {
        tv_title.setText(null);
        setImageColor();

        if (state == 2) {
            taskTv.setTextColor(Color.argb(255, 88, 164, 229));
            tv_title.setText("任务大厅");
            homeTask.setBackgroundResource(R.mipmap.home_task_yes);
            index = 2;
            setTab(2);
        } else {
            home1.setBackgroundResource(R.mipmap.home_yes);
            goodTv.setTextColor(Color.argb(255, 88, 164, 229));
            tv_title.setText("好物圈");
            index = 4;
            setTab(4);

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        } else
            return super.onKeyDown(keyCode, event);
    }

    private void exit() {

        // For example, a press at 10000 ms with mExitTime 0 shows the toast and stores 10000. A
        // press at 11500 (a gap of 1500, not over 2000) exits. A press at 13000 instead would show
        // the toast again.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {

            Toast.makeText(this, "再按一次退出特美立购", Toast.LENGTH_SHORT).show();

            mExitTime = System.currentTimeMillis();
        } else {
            finish();//结束当前Activity
            System.exit(0);//用于结束进程
            ExitApplication.getInstance().finishAllActivity();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (myFragment != null) {
            myFragment.onActivityResult(requestCode, resultCode, data);
        }
        Logger.i("fragment返回数据+HomeActivity");
    }

    /****************************** 检   测 : app 提   示    更   新   start ***********************************************/
    private void updateAPP(UpdateBean.DataBean data) {

        // Status 1 marks a forced update: the dialog cannot be cancelled, and the cancel button
        // closes every activity.
        if (data.getUpdateStatus() == 1) {
            cancelable = false;
        }

        easyDialog = new EasyDialog(this, R.layout.downapp) {
            @Override
            public void onBindViewHolder(DialogViewHolder holder) {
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
                // The change notes are split on commas into one row each, so "A,B" gives two rows;
                // an empty string gives a single empty row.
                LL_33.removeAllViews();
                String content = data.getModifyContent();
                String[] lines = content.split(",");
                if (lines != null && lines.length != 0) {
                    for (int i = 0; i < lines.length; i++) {
                        UpdateView view = new UpdateView(HomeActivity.this);
                        TextView tv = view.findViewById(R.id.tv);
                        tv.setText(lines[i]);

                        LL_33.addView(view);
                    }
                }
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        // For a forced update, declining closes the whole app instead of just the
                        // dialog.
                        if (data.getUpdateStatus() == 1) {
                            ExitApplication.getInstance().finishAllActivity();
                        }
                    }
                });
                tv_new.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Replaces the button row with the progress row before the download
                        // starts; the failure message switches them back.
                        LL_44.setVisibility(View.GONE);
                        LL_55.setVisibility(View.VISIBLE);

                        DownloadUtil downloadUtil = new DownloadUtil();
                        downloadUtil.downloadFile(data.getDownloadUrl(), new DownloadListener() {
                            @Override
                            public void onStart() {   // 开始下载

                            }

                            @Override
                            public void onProgress(int currentLength) {    //下载进度
                                // Callbacks post messages instead of touching views, because the
                                // download may report from a thread other than the main one.
                                Message message = new Message();
                                message.what = 1;
                                message.arg1 = currentLength;

                                handler.sendMessage(message);
                            }

                            @Override
                            public void onFinish(String localPath) {     //下载完成
                                Message message = new Message();
                                message.what = 2;
                                message.obj = localPath;
                                handler.sendMessage(message);


                            }

                            @Override
                            public void onFailure() {     //下载失败
                                handler.sendEmptyMessage(3);
                            }
                        });
                    }
                });
            }
        }.backgroundLight(0.25).setCanceledOnTouchOutside(false).setCancelAble(cancelable).fullWidth().fromTopToMiddle().showDialog(false).setCustomAnimations(105, 303).showDialog();

    }

    private void installAPK(File savedFile) {
        //下载完成安装apk
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri data = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判断版本大于等于7.0
            // 清单文件中配置的authorities
            data = FileProvider.getUriForFile(this, "com.prinelio.store.fileprovider", savedFile);
            // 授予目录临时共享权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Logger.e("AutoUpdate", "7.0data=" + data);

        } else {
            // 7.0以下使用原来的方式
            data = Uri.fromFile(savedFile);
            Logger.e("AutoUpdate", "111data=" + data);
        }
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        startActivity(intent);
        // Closes this screen once the installer has been started.
        finish();
  }

    /**
     * Returns the installed versionCode, or 0 if the lookup fails, so any positive server version
     * then counts as newer.
     */
    public static synchronized int getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    private void user_app_ver() {//app 升级
        // Posts the token and compares the server's versionCode string, parsed as an integer, with
        // the installed code; for example, server "12" against installed 11 opens the dialog, and
        // equal values do nothing. Parse errors, a missing data object, HTTP errors and network
        // failures are all silently ignored, so no prompt appears.
        RestClient.builder()
                .url("user/app_ver")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            UpdateBean updateBean = JSON.parseObject(response, UpdateBean.class);
                            UpdateBean.DataBean data = updateBean.getData();
                            int versionCode = getVersionCode(HomeActivity.this);
                            Logger.d("当前app版本号"+versionCode);
                            Integer serverVersionCode = Integer.valueOf(data.getVersionCode());
                            if (serverVersionCode > versionCode) {
                                updateAPP(data);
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
                })
                .build()
                .post();
    }


}
