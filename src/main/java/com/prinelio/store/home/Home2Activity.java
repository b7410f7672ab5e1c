/*
 * Runs the main screen: a bottom bar of six tabs that swaps fragments inside one FrameLayout, plus
 * start-up network checks. Every tab switch follows the same steps: setImageColor returns all six
 * icons and labels to the unselected look, the caller highlights one tab and stores its number in
 * index, then setTab hides each fragment it has created and shows or lazily adds the chosen one in
 * a single transaction. Tabs are picked by clicks, EventBus events, fragment callbacks, and static
 * flags in API and VideoStatic that onResume reads and mostly clears. onCreate also posts requests
 * for a home ad and for the latest app version. A newer version opens an update dialog that
 * downloads and installs an APK through a Handler; otherwise, for intents with tag 1, a new-user
 * offer is requested.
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
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.prinelio.store.MainActivity;
import com.prinelio.store.R;
import com.prinelio.store.bean.HomeDialogBean;
import com.prinelio.store.bean.NewUserFreeShopBean;
import com.prinelio.store.bean.ZhuCeChengGongEvent;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.customview.UpdateView;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.dateinterface.VideoStatic;
import com.prinelio.store.goldshopping.Golds2Activity;
import com.prinelio.store.goldshopping.GoldsFragment;
import com.prinelio.store.goodthinggroup.Eventhome;
import com.prinelio.store.gouwu.GouWuFragment;
import com.prinelio.store.haowu.HaoWuFragment;
import com.prinelio.store.hehuo.HeHuoInter;
import com.prinelio.store.hehuo.HeHuoRenFragment;
import com.prinelio.store.my.JinBiErJiActivity;
import com.prinelio.store.my.MyFragment;
import com.prinelio.store.my.MyTwoFragment;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.pintuan.PinDetailsActivity;
import com.prinelio.store.pintuan.fragment.HomePinTuanFragment;
import com.prinelio.store.popup.NewUserFreeShopDialog;
import com.prinelio.store.popup.OneOpenDialog;
import com.prinelio.store.qita.UpdateBean;
import com.prinelio.store.taskhall.TaskFragment;
import com.prinelio.store.videoshare.down.DownloadListener;
import com.prinelio.store.videoshare.down.DownloadUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.chat.ChatClient;
import com.lanren.easydialog.DialogViewHolder;
import com.lanren.easydialog.EasyDialog;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMShareAPI;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The implemented interfaces let child fragments ask this activity to switch tabs, through
 * setHomeInter, setHaoWuInter, setHeHuo and getfragnet_state.
 */
public class Home2Activity extends BaseActivity implements CallBack_Fragment, FragmentZongInter.setHomeInter, FragmentZongInter.tiaoHaoWuInter, HeHuoInter {
    /**
     * ButterKnife fills these view fields only when ButterKnife.bind runs in onCreate, so any
     * method that touches them, such as setImageColor or initView, must run after that call.
     */
    @BindView(R.id.home)
    ImageView home;
    @BindView(R.id.home_task)
    ImageView homeTask;
    @BindView(R.id.home_1)
    ImageView home1;
    @BindView(R.id.home_my)
    ImageView homeMy;
    @BindView(R.id.home_jinbi)
    ImageView homeJinbi;
    @BindView(R.id.bottom_btn)
    LinearLayout bottomBtn;
    /**
     * The six containers li_1 to li_6 are the tappable tabs. Their icon and label pairs are
     * home/homeTv, homeTask/taskTv, homeDoller/goodGold, home1/goodTv, homeMy/myTv and
     * homeJinbi/jinbiTv, matching setTab numbers 1 to 6.
     */
    @BindView(R.id.li_2)
    LinearLayout li2;
    @BindView(R.id.li_3)
    LinearLayout li3;
    @BindView(R.id.li_4)
    LinearLayout li4;
    @BindView(R.id.li_5)
    LinearLayout li5;
    @BindView(R.id.li_6)
    LinearLayout li6;
    @BindView(R.id.home_doller)
    ImageView homeDoller;
    @BindView(R.id.li_1)
    LinearLayout li1;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.home_tv)
    TextView homeTv;
    @BindView(R.id.task_tv)
    TextView taskTv;
    @BindView(R.id.good_tv)
    TextView goodTv;
    @BindView(R.id.my_tv)
    TextView myTv;
    @BindView(R.id.good_gold)
    TextView goodGold;
    @BindView(R.id.jinbi_tv)
    TextView jinbiTv;
    /**
     * setTab replaces this with a fresh transaction on each call, because a committed transaction
     * cannot be committed again.
     */
    private FragmentTransaction fragmentTransaction;
    private FragmentTransaction fragmentTransaction1;
    /**
     * Read from the "tag" intent extra and 0 when it is absent. Only the value 1 makes
     * user_app_ver request the new-user offer.
     */
    private int mTag;
    /**
     * Number of the selected tab, 1 to 6, matching the cases in setTab.
     */
    private int index;
    /**
     * Holds a sticky event from the Eventhome subscriber until onResume acts on it and clears it.
     */
    private Eventhome eventhome;
    /**
     * The tab fragments stay null until their tab is first opened. setTab then creates and adds
     * each one once, and later only shows or hides it, so its state survives tab switches.
     */
    private Home2Fragment homeFragment;
    private GouWuFragment gouWuFragment;
    private MyTwoFragment myTwoFragment;
    private MyFragment myFragment;
    private HaoWuFragment haoWuFragment;
    private HeHuoRenFragment heHuoRenFragment;
    private TaskFragment taskFragment;
    private GoldsFragment goldsFragment;
    private HomePinTuanFragment pinTuanFragment;
    /**
     * Set in initView. setTab dereferences it, so initView must run before the first setTab call.
     */
    private FragmentManager fragmentManager;

    private SharedPreferences app_share_pre;
    /**
     * Assigned when the update dialog binds. LL_44 is hidden and LL_55 shown when a download
     * starts, and the handler swaps them back on failure.
     */
    LinearLayout LL_44, LL_55;
    /**
     * Stays null until updateAPP builds the update dialog. The handler dismisses it when progress
     * reaches 100.
     */
    EasyDialog easyDialog = null;

    //更新
    ProgressBar progress_bar;
    /**
     * These views belong to the update dialog and are assigned in its onBindViewHolder. The
     * handler writes progress into them, so they are only valid once the dialog has been shown.
     */
    TextView speed_of_progress_tv;
    TextView tv_cancel;
    TextView tv_new;

    /**
     * Passed to setCancelAble on the update dialog. updateAPP sets it to false when the server
     * marks the update as forced (status 1).
     */
    private Boolean cancelable = true;
    /**
     * Loaded from the "QDYBOOLEAN" preference and copied into API.qdymboolean, where other code
     * reads it; it is null if the preference was never saved.
     */
    private String qdyboolean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fragments are not restored: the tabs below add their own, which would show over them.
        super.onCreate(null);
        setContentView(R.layout.activity_home2);
        ImmersionBar.with(this)
                .reset()
                .init();
        // This request only opens a dialog when its response arrives, so it does not depend on the
        // views bound later in onCreate.
        getHomeDialog();
        app_share_pre = getSharedPreferences("app_share_pre", Context.MODE_PRIVATE);
        // Holds null when no phone number has been saved in the preferences.
        API.PHONE = app_share_pre.getString("PHONE", null);
        mTag = getIntent().getIntExtra("tag", 0);
        // The chat login is attempted only when VideoStatic.PHONE is set. Its outcome is only
        // logged and does not change this screen.
        if (VideoStatic.PHONE != null) {
            ChatClient.getInstance().login(VideoStatic.PHONE, "CHAT_PASSWORD_PLACEHOLDER", new com.hyphenate.helpdesk.callback.Callback() {//回调
                @Override
                public void onSuccess() {
                    Logger.d("登录成功");
                }

                @Override
                public void onError(int code, String error) {
                    Logger.d("登录失败" + error);
                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
        }
        // The new-user offer request depends on this result: it is only made when no newer version
        // is reported.
        user_app_ver();
        // Registering here lets ExitApplication.finishAllActivity close this screen. The entry is
        // removed in onDetachedFromWindow.
        ExitApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        initView();
        initHomeFarment();
        // Registration comes after the views and fragmentManager exist, because EventBus delivers
        // stored sticky events during register. EventZhuanXiangTwo may therefore call setTab right
        // away.
        EventBus.getDefault().register(this);
        qdyboolean = app_share_pre.getString("QDYBOOLEAN", null);
        API.qdymboolean = qdyboolean;
    }

    /**
     * Undoes the registrations made in onCreate: the ExitApplication entry and the EventBus
     * subscription.
     */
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

    /**
     * Selects tab 1 from scratch. It runs at start-up and again from onResume when API.IS_HOME is
     * set.
     */
    private void initHomeFarment() {
        setImageColor();
        home.setBackgroundResource(R.mipmap.shouye_yes);
        homeTv.setTextColor(Color.parseColor("#FFC533"));
        index = 1;
        setTab(index);
    }

    /**
     * Hides each tab fragment that setTab has created, so that only the fragment setTab shows
     * afterwards is visible. The null checks skip tabs that were never opened.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (haoWuFragment != null) {
            transaction.hide(haoWuFragment);
        }
        if (pinTuanFragment != null) {
            transaction.hide(pinTuanFragment);
        }
        if (gouWuFragment != null) {
            transaction.hide(gouWuFragment);
        }
        if (myTwoFragment != null) {
            transaction.hide(myTwoFragment);
        }
        if (goldsFragment != null) {
            transaction.hide(goldsFragment);
        }
    }
    private void initView() {
        fragmentManager = getSupportFragmentManager();
        home.setBackgroundResource(R.mipmap.shouye_yes);
        homeTv.setTextColor(Color.parseColor("#FFC533"));
    }

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always counts as a first press.
     */
    private long mExitTime;

    /**
     * Tabs 4 and 5 need a login. When API.TOKEN is empty, MainActivity is opened instead, and
     * index and the fragment are left unchanged.
     */
    @OnClick({R.id.li_1, R.id.li_2, R.id.li_3, R.id.li_4, R.id.li_5, R.id.li_6})
    public void onClick(View view) {
        // The reset runs first so that only the tab handled below ends up highlighted.
        setImageColor();
        Intent intent;
        switch (view.getId()) {
            case R.id.li_1:
                home.setBackgroundResource(R.mipmap.shouye_yes);
                homeTv.setTextColor(Color.parseColor("#FFC533"));
                index = 1;
                setTab(index);
                break;
            case R.id.li_2:
                taskTv.setTextColor(Color.parseColor("#FFC533"));
                homeTask.setBackgroundResource(R.mipmap.haowuquan_yes);
                index = 2;
                setTab(index);
                break;
            case R.id.li_3:
                homeDoller.setBackgroundResource(R.mipmap.home_pintuan_yes_yes);
                goodGold.setTextColor(Color.parseColor("#FFC533"));
                index = 3;
                setTab(index);
                break;
            case R.id.li_4:
                if (TextUtils.isEmpty(API.TOKEN)) {
                    intent = new Intent(Home2Activity.this, MainActivity.class);//登录
                    startActivity(intent);
                } else {
                    home1.setBackgroundResource(R.mipmap.gouwuche_yes);
                    goodTv.setTextColor(Color.parseColor("#FFC533"));
                    index = 4;
                    setTab(index);
                }
                break;
            case R.id.li_5:
                if (TextUtils.isEmpty(API.TOKEN)) {
                    intent = new Intent(Home2Activity.this, MainActivity.class);//登录
                    startActivity(intent);
                } else {
                    homeMy.setBackgroundResource(R.mipmap.wode_yes);
                    myTv.setTextColor(Color.parseColor("#FFC533"));
                    index = 5;
                    setTab(index);
                }
                break;
            case R.id.li_6:
                jinbiTv.setTextColor(Color.parseColor("#FFC533"));
                homeJinbi.setBackgroundResource(R.mipmap.home_jinbi_yes_yes);
                index = 6;
                setTab(index);
                break;
        }
    }

    /**
     * Being sticky, this also receives an Eventhome posted before the activity registered. The
     * event is only stored here and is acted on in onResume.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Eventhome(Eventhome eventhome) {
        this.eventhome = eventhome;
    }

    /**
     * EventBus delivers every ZhuCeChengGongEvent to all three subscriber methods for that type.
     * Each one filters by an exact tag match, so "111" selects tab 3 here and is ignored by the
     * "1111" check below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventQieHuan(ZhuCeChengGongEvent event) {
        String tag = event.getTag();
        if ("111".equals(tag)) {
            setImageColor();
            homeDoller.setBackgroundResource(R.mipmap.home_pintuan_yes_yes);
            goodGold.setTextColor(Color.parseColor("#FFC533"));
            index = 3;
            setTab(index);
        }
    }

    /**
     * The tag "1111" selects tab 2. This subscriber is not sticky, so it only sees events posted
     * while the activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventZhuanXiang(ZhuCeChengGongEvent event) {
        String tag = event.getTag();
        if ("1111".equals(tag)) {
            setImageColor();
            homeTask.setBackgroundResource(R.mipmap.haowuquan_yes);
            taskTv.setTextColor(Color.parseColor("#FFC533"));
            index = 2;
            setTab(index);
        }
    }

    /**
     * Being sticky, this also receives the last posted sticky ZhuCeChengGongEvent when the
     * activity registers, so a switch requested before this screen existed still applies.
     * "1111111" selects tab 2, "PINTUANQIEHUAN" tab 3 and "JINBIQIEHUAN" tab 6.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void EventZhuanXiangTwo(ZhuCeChengGongEvent event) {
        String tag = event.getTag();
        if ("1111111".equals(tag)) {
            setImageColor();
            homeTask.setBackgroundResource(R.mipmap.haowuquan_yes);
            taskTv.setTextColor(Color.parseColor("#FFC533"));
            index = 2;
            setTab(index);
        } else if ("PINTUANQIEHUAN".equals(tag)) {
            setImageColor();
            homeDoller.setBackgroundResource(R.mipmap.home_pintuan_yes_yes);
            goodGold.setTextColor(Color.parseColor("#FFC533"));
            index = 3;
            setTab(index);
        } else if ("JINBIQIEHUAN".equals(tag)) {
            setImageColor();
            jinbiTv.setTextColor(Color.parseColor("#FFC533"));
            homeJinbi.setBackgroundResource(R.mipmap.home_jinbi_yes_yes);
            index = 6;
            setTab(index);
        }
    }

    /**
     * The checks run in order, and each match calls setTab, so a later match overrides an earlier
     * one. For example, an Eventhome with state 3 followed by API.IS_HOME being true ends on tab
     * 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (eventhome != null) {
            // States 3, 4, 5 and 10 map to tabs 3, 2, 5 and 2.
            int state = eventhome.getState();
            setImageColor();
            if (state == 3) {//拼团
                homeDoller.setBackgroundResource(R.mipmap.home_pintuan_yes_yes);
                goodGold.setTextColor(Color.parseColor("#FFC533"));
                index = 3;
                setTab(index);
            } else if (state == 4) {//好物圈
                homeTask.setBackgroundResource(R.mipmap.haowuquan_yes);
                taskTv.setTextColor(Color.parseColor("#FFC533"));
                index = 2;
                setTab(index);
            } else if (state == 5) {//我的
                myTv.setTextColor(Color.parseColor("#FFC533"));
                homeMy.setBackgroundResource(R.mipmap.wode_yes);
                index = 5;
                setTab(index);
            } else if (state == 10) {
                setImageColor();
                taskTv.setTextColor(Color.parseColor("#FFC533"));
                homeTask.setBackgroundResource(R.mipmap.haowuquan_yes);
                index = 2;
                setTab(index);
            }
            // Removing the sticky event stops it from being delivered again at the next
            // registration. Clearing the field stops later resumes from applying it again.
            EventBus.getDefault().removeStickyEvent(eventhome);
            eventhome = null;
        }
        // VideoStatic.Main is not reset in this method, so while it holds 5 each resume returns to
        // tab 5.
        if (VideoStatic.Main == 5) {
            setImageColor();
            myTv.setTextColor(Color.parseColor("#FFC533"));
            homeMy.setBackgroundResource(R.mipmap.wode_yes);
            index = 5;
            setTab(index);
        }
        // Each API flag below is cleared after it is acted on, so it triggers only once per
        // setting.
        if (API.IS_GOUWUCHE_THREE) {
            setImageColor();
            taskTv.setTextColor(Color.parseColor("#FFC533"));
            homeTask.setBackgroundResource(R.mipmap.haowuquan_yes);
            index = 2;
            setTab(index);
            API.IS_GOUWUCHE_THREE = false;
        }
        if (API.IS_GOLD) {
            Intent intent = new Intent(this, JinBiErJiActivity.class);
            startActivity(intent);
            API.IS_GOLD = false;
        }
        if (API.IS_TASK) {
            intentIntegralTask(this);
            API.IS_TASK = false;
        }
        if (API.IS_INTEGRAL_TASK) {
            setImageColor();
            homeTask.setBackgroundResource(R.mipmap.haowuquan_yes);
            taskTv.setTextColor(Color.parseColor("#FFC533"));
            index = 2;
            setTab(index);
            API.IS_INTEGRAL_TASK = false;
        }
        if (API.IS_HOME) {
            // The flag is cleared before initHomeFarment switches back to the home tab.
            API.IS_HOME = false;
            initHomeFarment();
        }
        // The group number is passed to PinDetailsActivity as the "group_number" extra. It is then
        // set to "", so the emptiness check skips it on later resumes.
        if (!TextUtils.isEmpty(API.GROUP_NUMBER)) {
            Intent intent2 = new Intent(this, PinDetailsActivity.class);
            intent2.putExtra("group_number", API.GROUP_NUMBER);
            startActivity(intent2);
            API.GROUP_NUMBER = "";
        }
        // The shop id goes to Golds2Activity as the "ID" extra and is then cleared, in the same
        // way as GROUP_NUMBER.
        if (!TextUtils.isEmpty(API.SHOP_ID_ID)) {
            Intent intent3 = new Intent(this, Golds2Activity.class);
            intent3.putExtra("ID", API.SHOP_ID_ID);
            startActivity(intent3);
            API.SHOP_ID_ID = "";
        }
    }

    /**
     * Puts all six tab icons into their unselected images and all six labels into #333333. Callers
     * then mark one tab with #FFC533.
     */
    private void setImageColor() {
        home.setBackgroundResource(R.mipmap.home2_no);
        homeTask.setBackgroundResource(R.mipmap.haowuquan_no);
        homeDoller.setBackgroundResource(R.mipmap.home_pintuan_no_no);
        home1.setBackgroundResource(R.mipmap.gouwuche_no);
        homeJinbi.setBackgroundResource(R.mipmap.home_jinbi_no_no);
        homeMy.setBackgroundResource(R.mipmap.wode_no);
        homeTv.setTextColor(Color.parseColor("#333333"));
        taskTv.setTextColor(Color.parseColor("#333333"));
        goodTv.setTextColor(Color.parseColor("#333333"));
        goodGold.setTextColor(Color.parseColor("#333333"));
        jinbiTv.setTextColor(Color.parseColor("#333333"));
        myTv.setTextColor(Color.parseColor("#333333"));
    }


    /**
     * A tab's fragment is created on its first visit and added to framelayout; after that it is
     * only shown. An index outside 1 to 6 still commits the hides, leaving no tab fragment
     * visible.
     */
    private void setTab(int index) {
        fragmentTransaction = fragmentManager.beginTransaction();
        hideFragment(fragmentTransaction);
        switch (index) {
            case 1:
                if (homeFragment != null) {
                    fragmentTransaction.show(homeFragment);
                } else {
                    homeFragment = new Home2Fragment();
                    // Home2Fragment gets this activity as its listener, so it can call
                    // setHomeInter to switch to tab 3.
                    homeFragment.setHomeZongInter(this);
                    fragmentTransaction.add(R.id.framelayout, homeFragment);
                }
                break;
            case 2:
                if (haoWuFragment != null) {
                    fragmentTransaction.show(haoWuFragment);
                } else {
                    haoWuFragment = new HaoWuFragment();
                    fragmentTransaction.add(R.id.framelayout, haoWuFragment);
                }
                break;
            case 3:
                if (pinTuanFragment != null) {
                    fragmentTransaction.show(pinTuanFragment);
                } else {
                    pinTuanFragment = new HomePinTuanFragment();
                    fragmentTransaction.add(R.id.framelayout, pinTuanFragment);
                }
                break;
            case 4:
                if (gouWuFragment != null) {
                    fragmentTransaction.show(gouWuFragment);
                } else {
                    gouWuFragment = new GouWuFragment();
                    fragmentTransaction.add(R.id.framelayout, gouWuFragment);
                }
                break;
            case 5:
                if (myTwoFragment != null) {
                    fragmentTransaction.show(myTwoFragment);
                } else {
                    myTwoFragment = new MyTwoFragment();
                    fragmentTransaction.add(R.id.framelayout, myTwoFragment);
                }
                break;
            case 6:
                if (goldsFragment != null) {
                    fragmentTransaction.show(goldsFragment);
                } else {
                    goldsFragment = GoldsFragment.newInstance(0, 1);
                    fragmentTransaction.add(R.id.framelayout, goldsFragment);
                }
                break;
        }
        // commit schedules the transaction on the main thread rather than running it immediately.
        fragmentTransaction.commit();

    }

    /**
     * A value of 2 selects tab 2. Any other number selects tab 4 (the cart), without the token
     * check that onClick applies.
     */
    @Override
    public void getfragnet_state(int fragmentnumber) {
        setImageColor();
        if (fragmentnumber == 2) {
            taskTv.setTextColor(Color.parseColor("#FFC533"));
            homeTask.setBackgroundResource(R.mipmap.haowuquan_yes);
            index = 2;
            setTab(index);
        } else {
            home1.setBackgroundResource(R.mipmap.gouwuche_yes);
            goodTv.setTextColor(Color.parseColor("#FFC533"));
            index = 4;
            setTab(index);
        }
    }

    /**
     * The back key is consumed here without calling super.onKeyDown, so the default back handling
     * that starts there does not run, and exit decides what happens.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Two presses within 2000 ms are needed to quit. With mExitTime at 10000, a press at 11500
     * gives a difference of 1500, which is not over 2000, so the app finishes. A press at 12500
     * gives 2500, so the toast is shown again and mExitTime becomes 12500.
     */
    private void exit() {
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(Home2Activity.this, "再按一次退出特美立购", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
            ExitApplication.getInstance().finishAllActivity();
        }
    }

    /**
     * Results are forwarded to myTwoFragment when it exists. UMShareAPI also receives each result
     * so its share and login flows can complete.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (myTwoFragment != null) {
            myTwoFragment.onActivityResult(requestCode, resultCode, data);
        }
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        Logger.i("fragment返回数据+HomeActivity");

    }

    /**
     * Builds and shows the update dialog. An update status of 1 makes the dialog non-cancellable,
     * and its cancel button then closes all activities instead of only dismissing the dialog.
     */
    private void updateAPP(UpdateBean.DataBean data) {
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
                // Clearing the list first stops rows from piling up if the dialog binds again.
                LL_33.removeAllViews();
                // The change notes arrive as one comma-separated string, and each piece becomes
                // one UpdateView row. For example, "a,b" gives two rows, "a" and "b".
                String[] split = data.getModifyContent().split(",");
                if (split != null && split.length != 0) {
                    for (int i = 0; i < split.length; i++) {
                        UpdateView updateView = new UpdateView(Home2Activity.this);
                        TextView tv = updateView.findViewById(R.id.tv);
                        tv.setText(split[i]);
                        LL_33.addView(updateView);
                    }
                }
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                        if (data.getUpdateStatus() == 1) {//1强制更新
                            ExitApplication.getInstance().finishAllActivity();
                        }
                    }
                });
                tv_new.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog switches to its progress section before the download starts.
                        // The listener only posts messages to the handler, which updates the
                        // views: 1 carries the percentage in arg1, 2 carries the file path in obj,
                        // and 3 signals failure.
                        LL_44.setVisibility(View.GONE);
                        LL_55.setVisibility(View.VISIBLE);
                        DownloadUtil downloadUtil = new DownloadUtil();
                        downloadUtil.downloadFile(data.getDownloadUrl(), new DownloadListener() {
                            @Override
                            public void onProgress(int currentLength) {
                                Message msgInfo = new Message();
                                msgInfo.what = 1;
                                msgInfo.arg1 = currentLength;
                                handler.sendMessage(msgInfo);
                            }

                            @Override
                            public void onFinish(String path) {
                                Message msgInfo = new Message();
                                msgInfo.what = 2;
                                msgInfo.obj = path;
                                handler.sendMessage(msgInfo);
                            }

                            @Override
                            public void onFailure() {
                                handler.sendEmptyMessage(3);
                            }

                            @Override
                            public void onStart() {

                            }
                        });
                    }
                });
            }
        };
        easyDialog.backgroundLight(0.25)
                .setCanceledOnTouchOutside(false)
                .setCancelAble(cancelable)
                .fullWidth()
                .fromTopToMiddle()
                .showDialog(false)
                .setCustomAnimations(105, 303)
                .showDialog();
    }

    /**
     * The handler is created without a Looper during field initialisation, so it is bound to the
     * thread that builds the activity, the main thread. That is why the download callbacks route
     * UI changes through it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The value is shown as a percentage. At 100 the bar fills, the text shows
                    // 100%, and the dialog closes; installation waits for message 2.
                    int currentLength = msg.arg1;
                    progress_bar.setProgress(currentLength);
                    speed_of_progress_tv.setText("当前进度" + currentLength + "%");
                    if (currentLength == 100) {
                        easyDialog.dismiss();
                    }
                    break;
                case 2:
                    String path = (String) msg.obj;
                    File file = new File(path);
                    installAPK(file);
                    break;
                case 3:
                    LL_55.setVisibility(View.GONE);
                    LL_44.setVisibility(View.VISIBLE);
                    Toast.makeText(Home2Activity.this, "下载失败，请重试", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Starts the system installer for the downloaded APK and then finishes this activity.
     */
    private void installAPK(File savedFile) {
        Logger.d("DownloadUtil===下载完成的数据---" + savedFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri data;
        // 判断版本大于等于7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            data = FileProvider.getUriForFile(Home2Activity.this, "com.prinelio.store.fileprovider", savedFile);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//对目标应用临时授权该Uri所代表的文件
        } else {
            data = Uri.fromFile(savedFile);
        }
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        startActivity(intent);
        finish();
    }

    /**
     * Returns 0 when the package lookup fails. In that case any positive server version counts as
     * newer in user_app_ver.
     */
    public static synchronized int getVersionCode(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Asks the server for the latest version. Errors and failures are ignored, and any exception
     * while parsing is caught and logged, so neither the update dialog nor the new-user offer
     * appears in those cases.
     */
    private void user_app_ver() {
        RestClient.builder()
                .url("user/app_ver")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            Logger.d("====接收tag---" + response);
                            UpdateBean updateBean = JSON.parseObject(response, UpdateBean.class);
                            UpdateBean.DataBean data = updateBean.getData();
                            int versionCode = getVersionCode(Home2Activity.this);
                            Logger.d("====当前app版本号" + versionCode);
                            // The server value is parsed as an integer. For example, "12" against
                            // an installed 11 opens the update dialog, while "11" does not; a
                            // non-numeric value throws, which the catch below handles.
                            if (Integer.valueOf(data.getVersionCode()) > versionCode) {
                                updateAPP(data);
                            } else {
                                // The new-user offer is only requested when no update is needed
                                // and the activity was started with tag 1.
                                if (mTag == 1) {
                                    getNewsUsersShop();
                                }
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
     * The first-open ad dialog appears only when the server returns a non-empty image and
     * API.IS_ONE_OPEN_APP is true. A missing data object throws and is caught, so nothing is
     * shown.
     */
    private void getHomeDialog() {
        RestClient.builder()
                .url(API.GET_HOME_AD)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            HomeDialogBean homeBean = JSON.parseObject(response, HomeDialogBean.class);
                            String home_ad_img = homeBean.getData().getHome_ad_img();
                            int home_ad_cate = homeBean.getData().getHome_ad_cate();
                            String home_ad_jump_id = homeBean.getData().getHome_ad_jump_id();
                            if (!TextUtils.isEmpty(home_ad_img) && API.IS_ONE_OPEN_APP) {
                                new OneOpenDialog(Home2Activity.this, home_ad_img, home_ad_cate, home_ad_jump_id).show();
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
     * Sends the current token and shows the free-item dialog only when error_cord is 200 and the
     * returned shop has a non-null id. Any other response, or an exception, shows nothing.
     */
    private void getNewsUsersShop() {
        RestClient.builder()
                .url(API.SHOP_NEW_USER_FREE_SHOP)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            NewUserFreeShopBean newUserFreeShopBean = JSON.parseObject(response, NewUserFreeShopBean.class);
                            if (newUserFreeShopBean.getError_cord() == 200) {
                                NewUserFreeShopBean.DataBean.ShopBean shop = newUserFreeShopBean.getData().getShop();
                                if (shop.getId() != null) {
                                    new NewUserFreeShopDialog(Home2Activity.this, shop.getTitle(), shop.getImgurl(),
                                            shop.getPrice(), shop.getId(), 3).show();
                                }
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
     * true selects tab 3; false leaves the screen unchanged.
     */
    @Override
    public void setHomeInter(boolean isHome) {
        if (isHome) {
            setImageColor();
            goodGold.setTextColor(Color.parseColor("#FFC533"));
            index = 3;
            setTab(index);
        }
    }

    /**
     * true selects tab 2; false does nothing.
     */
    @Override
    public void setHeHuo(boolean isTiao) {
        if (isTiao) {
            setImageColor();
            taskTv.setTextColor(Color.parseColor("#FFC533"));
            homeTask.setBackgroundResource(R.mipmap.haowuquan_yes);
            index = 2;
            setTab(index);
        }
    }

    /**
     * Behaves the same as setHeHuo: true selects tab 2 and false does nothing.
     */
    @Override
    public void setHaoWuInter(boolean tiaoHaoWu) {
        if (tiaoHaoWu) {
            setImageColor();
            taskTv.setTextColor(Color.parseColor("#FFC533"));
            homeTask.setBackgroundResource(R.mipmap.haowuquan_yes);
            index = 2;
            setTab(index);
        }
    }
}
