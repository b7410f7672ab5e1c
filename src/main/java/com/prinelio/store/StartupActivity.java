/*
 * Shows a launch screen. onCreate copies the saved token and phone into API's static fields, sets
 * up an empty pager, and asks RxPermissionUtil for storage and phone-state permissions. Its
 * isApply callback posts get_start_ads, and each returned picture URL becomes an image page. Once
 * the pages are built, or in the catch block if parsing throws, a CountDownTimerUtils bound to
 * tv_tiaoguo starts with isFirstIn and group_number, so the timer decides where the app goes next.
 * Tapping tiaoguo opens Home2Activity immediately, and onDestroy cancels any running timer.
 */
package com.prinelio.store;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.bean.QiDongTuBean;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.FullScreen;
import com.prinelio.store.comm.banner.BannerAdapter;
import com.prinelio.store.comm.banner.ViewSwitcherHelper;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.dateinterface.APPStatic;
import com.prinelio.store.home.Home2Activity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.util.AToast;
import com.prinelio.store.util.CountDownTimerUtils;
import com.prinelio.store.util.RxPermissionUtil;
import com.prinelio.store.util.SharedPreferencesUtils;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动页
 */
public class StartupActivity extends AppCompatActivity {
    //View
    protected ViewPager mViewpager;
    /**
     * Built on the del layout with the tab_yes and tab_no drawables. It is given the page count
     * when pages are set and the current position on each page change.
     */
    private ViewSwitcherHelper mViewSwitchHelper;
    private LinearLayout tiaoGuo;
    private LinearLayout del;
    private TextView tv_tiaoguo;
    /**
     * Stays null until the ads request returns. The catch block and onDestroy both check for that
     * null.
     */
    private CountDownTimerUtils countDownTimerUtils;
    //Data
    private SharedPreferences app_share_pre;
    /**
     * Read from the isFirstOpen preference, defaulting to true when the key is missing. It is only
     * passed on to the timer.
     */
    private boolean isFirstIn;
    /**
     * Taken from the launching intent's extras and may be null. It is only passed on to the timer.
     */
    private String group_number;
    //权限申请
    private final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};
    /**
     * Request code handed to RxPermissionUtil together with the permission list.
     */
    private final int REQUEST_EXTERNAL_STORAGE = 1;

    /**
     * Pages shown by the pager. The setBannerview methods append to this list and never clear it,
     * then rebuild the adapter from the whole list.
     */
    private List<View> mViewlist = new ArrayList<>();
    private List<Lunbo> ads = new ArrayList<>();
    /**
     * Gets one Lunbo1 per ad URL, each tagged "2", so setBannerview1 makes an image page for every
     * one.
     */
    private List<Lunbo1> ads1 = new ArrayList<>();
    private String videourl = null;
    private Boolean mBoolean = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with ExitApplication. onDestroy removes it again.
        ExitApplication.getInstance().addActivity(this);

        APPStatic.setAppRemoteLogin(this);

        // The cast requires the stored isFirstOpen value to be a Boolean.
        isFirstIn = (boolean) SharedPreferencesUtils.getParam(this, "isFirstOpen", true);
        group_number = getIntent().getStringExtra("group_number");
        //读取登录信息
        app_share_pre = getSharedPreferences("app_share_pre", Context.MODE_PRIVATE);
        // A missing token becomes the empty string, while a missing phone stays null. Both are
        // copied into API's static fields before any request is made.
        String token = app_share_pre.getString("TOKEN", "");
        API.PHONE = app_share_pre.getString("PHONE", null);
        API.TOKEN = token;
        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.activity_startup);
        FullScreen.fullScreen(this);
        tv_tiaoguo = findViewById(R.id.tv_tiaoguo);
        //跳过
        tiaoGuo = findViewById(R.id.tiaoguo);
        // Skipping goes straight to Home2Activity and does not use isFirstIn or group_number,
        // unlike the timer, which receives both.
        tiaoGuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputMain();
            }
        });       //初始化ViewPager
        // The pager and indicator are set up here, before any ads response can arrive, because
        // setBannerview1 sets the adapter on mViewpager.
        initviewpager();

        //权限检测
        RxPermissionUtil.initPermission(StartupActivity.this, REQUEST_EXTERNAL_STORAGE, new RxPermissionUtil.RxPermissionListener() {
            @Override
            public void isApply() {
                // The ads request, and the countdown that follows it, start only from this
                // callback.
                getTuPian();
            }
        }, "读写/手机信息权限受限，影响快捷支付，请手动开启", PERMISSIONS_STORAGE);
    }

    /**
     * Posts to get_start_ads. A successful response is parsed as a QiDongTuBean whose data is a
     * list of picture URLs.
     */
    private void getTuPian() {
        RestClient.builder()
                .url("get_start_ads")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            Logger.d("====启动图----" + response);
                            QiDongTuBean qiDongTuBean = JSON.parseObject(response, QiDongTuBean.class);
                            List<String> rolledPic = qiDongTuBean.getData();
                            // Each URL becomes a Lunbo1 tagged "2". For example, three URLs give
                            // three items in ads1 and three image pages.
                            for (int i = 0; i < rolledPic.size(); i++) {
                                String picUrl = rolledPic.get(i).toString();
                                Lunbo1 lunbo = new Lunbo1(picUrl, "2");
                                ads1.add(lunbo);
                            }
                            setBannerview1(ads1);
                            // 6000 ms with 1000 ms ticks gives six ticks on tv_tiaoguo. Any
                            // exception above, such as a null data list, starts the timer in catch.
                            countDownTimerUtils = new CountDownTimerUtils(tv_tiaoguo, 6000, 1000, StartupActivity.this, isFirstIn, group_number);
                            countDownTimerUtils.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The null check stops a second timer from being created when the
                            // exception came after the first one was already made in the try
                            // block.
                            if (countDownTimerUtils == null) {
                                countDownTimerUtils = new CountDownTimerUtils(tv_tiaoguo, 6000, 1000, StartupActivity.this, isFirstIn, group_number);
                                countDownTimerUtils.start();
                            }
                        }

                        // The response string is returned unchanged to the caller of onSuccess.
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // A server error only shows the message, and no timer is started on this
                        // path.
                        AToast.showText(StartupActivity.this, msg);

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
     * finish removes this screen, so Back from Home2Activity does not return to it.
     */
    private void inputMain() {
        Intent intent = new Intent(StartupActivity.this, Home2Activity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 初始化ViewPager
     */
    private void initviewpager() {
        //指示器
        mViewpager = findViewById(R.id.viewPager);
        del = findViewById(R.id.del);
        mViewSwitchHelper = new ViewSwitcherHelper(this, del, getResources().getDrawable(R.mipmap.tab_yes), getResources().getDrawable(R.mipmap.tab_no));
        //事件
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mViewSwitchHelper.setCurrent(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

    }

    /**
     * Builds pages like setBannerview1, but for Lunbo items, whose url is an int handed to Glide's
     * load.
     */
    protected void setBannerview(List<Lunbo> viewpagerlist) {
        for (int x = 0; x < viewpagerlist.size(); x++) {
            // Tag "1" makes a video page that shows the item's URL as its thumbnail. Any other tag
            // makes a plain image page.
            if (viewpagerlist.get(x).getTag().equals("1")) {
                View view = LayoutInflater.from(StartupActivity.this).inflate(R.layout.view_guide_video, null);
                JZVideoPlayerStandard jzVideoPlayerStandard = view.findViewById(R.id.videoplayer);
                jzVideoPlayerStandard.setUp(videourl, JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, "");
                Glide.with(StartupActivity.this).load(viewpagerlist.get(x).getUrl()).into(jzVideoPlayerStandard.thumbImageView);
                mViewlist.add(view);
            } else {
                View view = LayoutInflater.from(StartupActivity.this).inflate(R.layout.view_guide_qdt, null);
                ImageView iv_center = view.findViewById(R.id.iv_center);
                Glide.with(StartupActivity.this).load(viewpagerlist.get(x).getUrl()).into(iv_center);
                mViewlist.add(view);
                iv_center.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }
        // A new BannerAdapter over the whole list replaces any earlier one. The indicator is reset
        // to the page count with position 0 selected.
        mViewpager.setAdapter(new BannerAdapter(mViewlist));
        mViewSwitchHelper.setViewSwitcherTip(mViewlist.size(), 0);
    }

    /**
     * Called on the ads success path with ads1. The tag picks the page layout as in setBannerview,
     * and the url here is a string.
     */
    protected void setBannerview1(List<Lunbo1> viewpagerlist) {
        for (int x = 0; x < viewpagerlist.size(); x++) {
            if (viewpagerlist.get(x).getTag().equals("1")) {
                View view = LayoutInflater.from(StartupActivity.this).inflate(R.layout.view_guide_video, null);
                JZVideoPlayerStandard jzVideoPlayerStandard = view.findViewById(R.id.videoplayer);
                jzVideoPlayerStandard.setUp(videourl, JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, "");
                Glide.with(StartupActivity.this).load(viewpagerlist.get(x).getUrl()).into(jzVideoPlayerStandard.thumbImageView);
                mViewlist.add(view);
            } else {
                View view = LayoutInflater.from(StartupActivity.this).inflate(R.layout.view_guide_qdt, null);
                ImageView iv_center = view.findViewById(R.id.iv_center);
                Glide.with(StartupActivity.this).load(viewpagerlist.get(x).getUrl()).into(iv_center);
                mViewlist.add(view);
                iv_center.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }
        mViewpager.setAdapter(new BannerAdapter(mViewlist));
        mViewSwitchHelper.setViewSwitcherTip(mViewlist.size(), 0);
    }

    /**
     * Page item holding an int url and a tag. Tag "1" selects a video page in setBannerview.
     */
    class Lunbo {
        int url;
        String tag;

        public Lunbo(int url, String tag) {
            this.url = url;
            this.tag = tag;
        }

        public int getUrl() {
            return url;
        }

        public void setUrl(int url) {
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
     * Page item holding a string url and a tag. getTuPian always tags these "2".
     */
    class Lunbo1 {
        String url;
        String tag;

        public Lunbo1(String url, String tag) {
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

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the JZ video player's playback in step with the activity's resume and pause.
        JZVideoPlayerStandard.goOnPlayOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayerStandard.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.d("====StartupActivity---onDestory---");
        // The timer exists only once the ads success path has run. Cancelling it stops further
        // ticks after this screen is gone.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();//取消倒计时
        }
        ExitApplication.getInstance().removeActivity(this);
    }
}
