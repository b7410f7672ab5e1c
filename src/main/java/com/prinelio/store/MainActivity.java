/*
 * Runs the login screen. On start it reads TOKEN from the app_share_pre preferences and goes
 * straight to Home2Activity if one is saved; otherwise it shows the form and, until the SM flag is
 * set, the agreement dialog. Login works by password, by SMS code (the code is requested through
 * YanZhengMaDialog and a sticky EventBus event) or by WeChat. Each server reply is decoded,
 * checked against error_cord 200, then TOKEN and PHONE are saved and a JPush alias is queued
 * through mHandler. The screen then closes according to the launching intent's tag extra.
 */
package com.prinelio.store;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.bean.YanZhengBean;
import com.prinelio.store.bean.ZhuCeChengGongEvent;
import com.prinelio.store.comm.CacheUtil;
import com.prinelio.store.comm.Decode;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.dateinterface.VideoStatic;
import com.prinelio.store.global.Latte;
import com.prinelio.store.home.Home2Activity;
import com.prinelio.store.home.HomedetailActivity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.popup.YanZhengMaDialog;
import com.prinelio.store.qita.forgetPasswordActivity;
import com.prinelio.store.util.AToast;
import com.gyf.immersionbar.ImmersionBar;
import com.lanren.easydialog.DialogViewHolder;
import com.lanren.easydialog.EasyDialog;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Click handling for every registered view goes through the single onClick switch below; the tag
 * field decides which of the two login forms the shared login button submits.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Value of error_cord in a decoded reply that counts as success in every request this screen
     * makes.
     */
    private static final int ERR_CODE = 200;
    private TextView zhuce;
    private TextView mmdl;
    private TextView yzmdl;
    private LinearLayout yam_l;

    private View xianEr;
    private View xianSan;

    private LinearLayout LL_denglu_zhuce;
    private LinearLayout rl_dl;
    private RelativeLayout zhuce_rl;


    private EditText tv_name;
    private EditText tv_mm;
    private TextView rl_yzm;
    private LinearLayout ll_contanier;
    private RelativeLayout one;
    private String code = null;
    /**
     * tv_mm_lengh and phone_leng are not read from the fields on click; they are updated only by
     * the TextWatchers attached in onResume, so they hold the length of the raw, untrimmed text at
     * the last edit.
     */
    private int tv_mm_lengh = 0;
    private int tv_mm2_lengh = 0;
    private int phone_leng = 0;
    private EditText tv_yzm;
    /**
     * Tracks whether tv_mm currently shows its text in plain form; toggled by the iv_check case in
     * onClick.
     */
    private Boolean ivMmBoolean = false;
    private Boolean ivMmBoolean2 = false;
    private RelativeLayout rl_mm;
    private View view_mima2;
    private View view_yzm;
    private TextView tv_denglu;
    private ImageView iv_check;
    private ImageView iv_wx;
    private TextView rl_wjmm;
    private TextView wuMiMaBtn;
    private SharedPreferences app_share_pre;

    /**
     * 0 means the password form is showing and 1 means the SMS-code form is showing; the mmdl and
     * yzmdl clicks set it, and the tv_denglu click branches on it.
     */
    private int tag = 0;
    /**
     * Copied from the launching intent's "tag" extra (default 0); after a successful login, 1, 2
     * and 3 just finish back to the caller, with 1 and 2 also setting API.IS_GOLD or API.IS_TASK,
     * while any other value opens Home2Activity.
     */
    private int mTag;

    public static final int    MSG_SET_ALIAS = 1001; //极光别名
    private String phone;
    /**
     * Kept in a field so onEvent2 can dismiss the dialog once the verification event arrives; it
     * is null until the first rl_yzm click.
     */
    private YanZhengMaDialog yanZhengMaDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // API.TOKEN and API.PHONE are filled from preferences before the token check, so other
        // screens see the saved session even when this one closes at once.
        super.onCreate(savedInstanceState);
        app_share_pre = getSharedPreferences("app_share_pre", MODE_PRIVATE);
        String token = app_share_pre.getString("TOKEN", "");
        API.PHONE = app_share_pre.getString("PHONE",null);
        API.TOKEN =token;
        Intent intent = getIntent();
        mTag = intent.getIntExtra("tag",0);
        // Registration happens before the early return, and onDestroy unregisters. Because the
        // subscription is sticky, the latest ZhuCeChengGongEvent already posted is delivered
        // during this call, and a ZHU_CE_CHENG_GONG one finishes the screen at once.
        EventBus.getDefault().register(this);
        // Any non-empty saved token skips the login form entirely; setContentView is never called
        // on this path, so no view field is assigned.
        if (!TextUtils.isEmpty(API.TOKEN)) {
            startActivity(new Intent(this, Home2Activity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);

        Latte.init(this).configure();
        // The app cache is cleared each time the login form is actually shown, not when a saved
        // token redirects to the home screen.
        CacheUtil.clearAllCache(getApplication());
        initView();
        ImmersionBar
                .with(this)
                .reset()
                .statusBarDarkFont(true) //状态栏字体深色
                .fitsSystemWindows(true)
                .init();
        initOnClick();

        // SM is written only by the agreement dialog's confirm button; until then the dialog opens
        // on start and again whenever a gated action (password login, zhuce, WeChat) is tapped.
        if (!app_share_pre.getBoolean("SM", false)) {
            bigpicture();
        }
    }

    /**
     * Requests an SMS code for the phone, forwarding the ticket and randstr pair taken from the
     * verification event. On error_cord 200 it starts the 60-second timer and disables rl_yzm. The
     * server message is shown whether or not the request succeeded.
     */
    private void getVerification(String phone, String ticket, String randstr) {
        RestClient.builder()
                .url("login/login_send_sms")
                .params("phone", phone)
                .params("ticket", ticket)
                .params("randstr", randstr)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.i(response);
                        // The raw body is passed through Decode.decode before JSON parsing, and
                        // this decoded text is what onSuccess returns.
                        response = Decode.decode(response);
                        JSONObject jsonObject = JSON.parseObject(response);
                        Integer error_code = jsonObject.getInteger("error_cord");
                        String msg = jsonObject.getString("msg");
                        Toast.makeText( MainActivity.this, msg,Toast.LENGTH_LONG).show();
                        // The 60-second lockout starts only when error_cord is 200.
                        if (error_code != null && error_code == ERR_CODE) {
                            // The timer re-enables rl_yzm in onFinish, so the button stays
                            // disabled for the full minute.
                            timer.start();
                            // 设置不可点击
                            rl_yzm.setClickable(false);
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        Log.i("HHH", "IError: " + msg);
                        toastStr(msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        Log.i("HHH", "onFailure: ");
                    }
                })
                .build()
                .post();


    }

    /**
     * Counts down 60 s in 1 s steps for the SMS-code button; onDestroy cancels it so the callbacks
     * stop touching rl_yzm after the screen is gone.
     */
    CountDownTimer timer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds are shown by integer division, e.g. 59000 ms left gives 59 and 999 ms
            // gives 0.
            rl_yzm.setText("还剩" + millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            rl_yzm.setText("重新发送");
            // 设置可点击
            rl_yzm.setClickable(true);
        }
    };

    /**
     * 验证码登录
     */
    private void YanZhengMaDengLu(String phone, String yanZhengMa) {
        // Logs in with the phone and SMS code through sms_login. The success path is the same as
        // in login: decode, show msg, then on code 200 store the token, queue the alias and leave
        // according to mTag. Any exception while parsing is caught and only logged.
        RestClient.builder()
                .url("login/sms_login")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("phone", phone)
                .params("code", yanZhengMa)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====登录返回----" + response);
                        try {
                            // VideoStatic.PHONE is set before the reply is even parsed, so it
                            // changes on a failed login too.
                            VideoStatic.PHONE = phone;
                            JSONObject jsonObject = JSON.parseObject(Decode.decode(response));
                            Integer error_code = jsonObject.getInteger("error_cord");
                            String msg = jsonObject.getString("msg");
                            toastStr(msg);
                            // zhucehuanxin runs for every parsed reply, before error_cord is
                            // checked.
                            zhucehuanxin(phone);
                            // With a missing error_cord the unboxing throws, and the catch below
                            // turns that into a log line.
                            if (error_code == ERR_CODE) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                String token = data.getString("token");
                                Integer uid = data.getInteger("uid");
                                // The uid is handed to mHandler rather than used directly, so the
                                // JPush alias is set later on the handler's looper, after this
                                // callback returns.
                                Message m = mHandler.obtainMessage(MSG_SET_ALIAS, uid);
                                mHandler.sendMessage(m);
                                SharedPreferences.Editor edit = app_share_pre.edit();
                                edit.putString("TOKEN", token);
                                edit.putString("PHONE", phone);
                                // commit writes synchronously, so TOKEN is on disk before finish;
                                // the next launch then takes the early-return path in onCreate.
                                edit.commit();
                                API.TOKEN = token;
                                API.PHONE = phone;
                                if (mTag == 1) {
                                    API.IS_GOLD = true;
                                    finish();
                                }else if (mTag == 2) {
                                    API.IS_TASK = true;
                                    finish();
                                }else if (mTag == 3) {
                                    finish();
                                }else {
                                    Intent intent = new Intent(MainActivity.this, Home2Activity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.d("====主页面抛出的异常----" + e.getMessage());
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        Logger.d("====登录错误----" + msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        Logger.d("====登录错误2");
                    }
                })
                .build()
                .post();
    }

    /**
     * Wires the clickable views to onClick; it must run after initView has looked them up.
     */
    private void initOnClick() {
        tv_denglu.setOnClickListener(this);
        rl_wjmm.setOnClickListener(this);
        iv_wx.setOnClickListener(this);
        mmdl.setOnClickListener(this);
        yzmdl.setOnClickListener(this);
        zhuce.setOnClickListener(this);
        iv_check.setOnClickListener(this);
        rl_yzm.setOnClickListener(this);//验证码
        wuMiMaBtn.setOnClickListener(this);//无密码
    }

    private void initView() {
        one = findViewById(R.id.one);
        mmdl = findViewById(R.id.mmdl);
        yzmdl = findViewById(R.id.yzmdl);
        //这个是验证码布局
        yam_l = findViewById(R.id.yzm_l);
        xianEr = findViewById(R.id.xian_er);
        xianSan = findViewById(R.id.xian_san);
        tv_denglu = findViewById(R.id.tv_denglu);
        wuMiMaBtn = findViewById(R.id.wu_mi_ma_btn);
        rl_wjmm = findViewById(R.id.rl_wjmm);
        iv_wx = findViewById(R.id.iv_wx);
        zhuce = findViewById(R.id.zhuce);
        LL_denglu_zhuce = findViewById(R.id.LL_denglu_zhuce);
        rl_dl = findViewById(R.id.rl_dl);
        tv_name = findViewById(R.id.tv_name);
        tv_yzm = findViewById(R.id.tv_yzm);
        tv_mm = findViewById(R.id.tv_mm);
        rl_yzm = findViewById(R.id.rl_yzm);
        rl_mm = findViewById(R.id.rl_mm);
        ll_contanier = findViewById(R.id.ll_contanier);
        iv_check = findViewById(R.id.iv_check);
        // 129 is TYPE_CLASS_TEXT (1) plus TYPE_TEXT_VARIATION_PASSWORD (128), so the password
        // starts masked; the iv_check case switches between this value and the visible-password
        // variation.
        tv_mm.setInputType(129);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so onTick and onFinish don't run against this finished Activity.
        timer.cancel();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so dismissing the dialog and starting the network call here
     * are done on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent2(ZhuCeChengGongEvent msg) {
        String tag = msg.getTag();
        if ("ZHU_CE_CHENG_GONG".equals(tag)) {
            finish();
        } else if("YANZHENGCHENGGONG".equals(tag)){
            if (yanZhengMaDialog != null) {
               yanZhengMaDialog.dismiss();
            }
             String msg1 = msg.getMsg();
            String s = tv_name.getText().toString().trim();
            try {
                // A parse failure is caught and printed, so no code is sent and the dialog is
                // already dismissed.
                YanZhengBean yanZhengBean = JSON.parseObject(msg1, YanZhengBean.class);
                getVerification(s, yanZhengBean.getTicket(), yanZhengBean.getRandstr());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The SM flag and all three field texts are read on every click, whichever view was
        // tapped; the phone field is kept for later use.
        boolean sm = app_share_pre.getBoolean("SM", false);
        phone = tv_name.getText().toString().trim();
        String yanZhengMa = tv_yzm.getText().toString().trim();
        String mima = tv_mm.getText().toString().trim();

        switch (v.getId()) {
            //这个是密码按钮
            case R.id.mmdl:
                mmdl.setTextColor(Color.parseColor("#333333"));
                yzmdl.setTextColor(Color.parseColor("#CCCCCC"));
                rl_mm.setVisibility(View.VISIBLE);
                xianEr.setVisibility(View.VISIBLE);
                yam_l.setVisibility(View.GONE);
                xianSan.setVisibility(View.GONE);
                tag = 0;
                break;
            //这个是验证码按钮
            case R.id.yzmdl:
                yzmdl.setTextColor(Color.parseColor("#333333"));
                mmdl.setTextColor(Color.parseColor("#CCCCCC"));
                rl_mm.setVisibility(View.GONE);
                xianEr.setVisibility(View.GONE);
                yam_l.setVisibility(View.VISIBLE);
                xianSan.setVisibility(View.VISIBLE);
                tag = 1;
                break;
            //验证码按钮
            case R.id.rl_yzm:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(rl_yzm.getWindowToken(), 0);
                // The only phone check is that the watched length is 11 characters; the content
                // itself is not checked here.
                if (phone_leng != 11) {
                    AToast.showText(this, "手机号码格式错误");
                    return;
                }
                // The dialog is created again on each click, replacing the earlier reference.
                yanZhengMaDialog = new YanZhengMaDialog(this, 1);
                yanZhengMaDialog.show();
                break;

            //无密码按钮
            case R.id.wu_mi_ma_btn:
                // Opens Home2Activity without any login; API.TOKEN stays as read in onCreate.
                startActivity(new Intent(this, Home2Activity.class));
                finish();
                break;
            //校验手机号码长度
            case R.id.tv_sure:
                if (phone_leng != 11) {
                    Toast.makeText(this, "手机号码为11位数", Toast.LENGTH_SHORT).show();
                    return;
                }

                break;
            //登录
            case R.id.tv_denglu:
                // Password mode requires an 11-character phone and at least 6 password characters,
                // then also needs SM set. Without SM it shows the agreement dialog instead of
                // logging in, and the user must tap login again afterwards.
                if (tag == 0) {
                    if (phone_leng != 11) {
                        AToast.showText(this, "手机号码格式错误");
                        return;
                    }
                    if (tv_mm_lengh < 6) {
                        AToast.showText(this, "密码长度不小6位数字");
                        return;
                    }
                    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(tv_denglu.getWindowToken(), 0);
                    if (sm) {
                        login(phone, mima);
                    } else {
                        bigpicture();
                    }
                }else {
                    // Code mode reads the raw text for the code, so a code of only spaces passes
                    // the empty check. This branch does not look at SM.
                    String yzm = tv_yzm.getText().toString();
                    if (phone_leng != 11) {
                        AToast.showText(this, "手机号码格式错误");
                        return;
                    }
                    if (TextUtils.isEmpty(yzm)) {
                        AToast.showText(this, "验证码为空");
                        return;
                    }
                    YanZhengMaDengLu(phone, yzm);

                }
                break;
            //注册
            case R.id.zhuce:
                // Registration opens ZhuCeActivity only after the agreement is accepted; that
                // screen's success event is what makes onEvent2 finish this one.
                if (sm) {
                    Intent intent = new Intent(this, ZhuCeActivity.class);
                    startActivity(intent);
                } else {
                    bigpicture();
                }
                break;

            case R.id.rl_wjmm:
                Intent intent = new Intent(this, forgetPasswordActivity.class);
                // STA 1 is the value this screen sends from the forgot-password link; wx_login
                // sends STA 2 to the same Activity for an unbound WeChat account.
                intent.putExtra("STA", 1);
                startActivity(intent);
                break;

            case R.id.iv_wx:
                if (sm) {
                    //微信登录
                    UMShareAPI.get(MainActivity.this).getPlatformInfo(MainActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                } else {
                    bigpicture();
                }
                break;

            //这个是显示密码
            case R.id.iv_check:
                // The flag flips between 129 (masked) and 0x90, the visible-password variation
                // value. The icon background follows the flag so it matches the current input
                // type.
                if (ivMmBoolean == true) {
                    ivMmBoolean = false;
                    iv_check.setBackgroundResource(R.mipmap.no_check);
                    tv_mm.setInputType(129);
                } else {
                    ivMmBoolean = true;
                    tv_mm.setInputType(0x90);
                    iv_check.setBackgroundResource(R.mipmap.check);
                }
        }
    }

    /**
     * 极光
     */
    private final Handler mHandler = new Handler() {
        // Only MSG_SET_ALIAS is handled; the message's obj must be the Integer uid queued by the
        // login callbacks.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Integer alias = (Integer)msg.obj;
                    // MSG_SET_ALIAS doubles as the sequence number passed to JPush, and the uid is
                    // turned into text by string concatenation.
                    JPushInterface.setAlias(getApplicationContext(), MSG_SET_ALIAS, alias + "");
                    Logger.d("====别名----"+alias);
                    break;
                default:
                    Logger.i("TAG", "Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * Posts a registration with an empty pid. On code 200 it immediately logs in with the phone
     * and mrepassword, so that login follows the same mTag routing; other codes only show the
     * message. Error and failure callbacks do nothing.
     */
    private void register(String mphone, String mcode, String mpassword, String mrepassword) {
        RestClient.builder()
                .url("register")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("phone", mphone)
                .params("code", mcode)
                .params("password", mpassword)
                .params("repassword", mrepassword)
                .params("pid", "")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        // The reply is decoded and parsed outside any try block here, so a
                        // malformed body throws out of onSuccess.
                        response = Decode.decode(response);
                        JSONObject jsonObject = JSON.parseObject(response);
                        Integer error_code = jsonObject.getInteger("error_cord");
                        String msg = jsonObject.getString("msg");
                        if (error_code == ERR_CODE) {
                            login(mphone, mrepassword);
                            Toast.makeText(MainActivity.this, msg, Toast.LENGTH_SHORT).show();
                        } else {
                            toastStr(msg);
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

    //登录接口   用户名和密码登录

    private void login(String mphone, String mpassword) {

        // Password login: the same success flow as YanZhengMaDengLu. Unlike that method, the error
        // and failure callbacks also show a toast to the user.
        RestClient.builder()
                .url("login")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("phone", mphone)
                .params("password", mpassword)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====登录返回----" + response);
                        try {
                            VideoStatic.PHONE = mphone;
                            JSONObject jsonObject = JSON.parseObject(Decode.decode(response));
                            Integer error_code = jsonObject.getInteger("error_cord");
                            String msg = jsonObject.getString("msg");
                            toastStr(msg);

                            zhucehuanxin(mphone);
                            if (error_code == ERR_CODE) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                String token = data.getString("token");
                                Integer uid = data.getInteger("uid");
                                Message m = mHandler.obtainMessage(MSG_SET_ALIAS, uid);
                                mHandler.sendMessage(m);
                                SharedPreferences.Editor edit = app_share_pre.edit();
                                edit.putString("TOKEN", token);
                                edit.putString("PHONE", mphone);
                                edit.commit();
                                API.TOKEN = token;
                                API.PHONE = mphone;
                                if (mTag == 1) {
                                    API.IS_GOLD = true;
                                    finish();
                                }else if (mTag == 2) {
                                    API.IS_TASK = true;
                                    finish();
                                }else if (mTag == 3) {
                                    finish();
                                }else {
                                    Intent intent = new Intent(MainActivity.this, Home2Activity.class);
                                    startActivity(intent);
                                    finish();
                                }


                            }
                        } catch (Exception e) {
                            Logger.d("====主页面抛出的异常----"+ e.getMessage());
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Both the server message and the HTTP-level code are logged before the
                        // message is shown.
                        Logger.d("====登录错误----" + msg + "---" + code);
                        toastStr(msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        Logger.d("====登录错误2");
                        toastStr("登录失败");
                    }
                })
                .build()
                .post();
    }

    @Override
    protected void onResume() {
        // responseInfo is read from the userInfo preferences but not used further in this method.
        super.onResume();
        SharedPreferences shared = getSharedPreferences("userInfo", MODE_PRIVATE);
        String responseInfo = shared.getString("responseInfo", "");
        // The watchers are attached here, in onResume, not in initView, so each time the screen
        // resumes another pair is added to the same fields; the length fields stay 0 until the
        // user edits after the first resume.
        tv_mm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts every character including spaces, while login sends the trimmed text;
                // e.g. "12345 " passes the 6-character check but sends five characters.
                tv_mm_lengh = s.length();

            }
        });

        tv_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length of the raw text, so an 11-digit number with a trailing space gives 12
                // and fails the check.
                phone_leng = s.length();
            }
        });


    }

    //用户协议弹窗
    private void bigpicture() {
        // Builds the agreement dialog from R.layout.yonghuxieyi. Its service and privacy links
        // open HomedetailActivity with MAIN_TYPE 1 or 2; cancel only dismisses, so SM stays false
        // and the dialog returns on the next gated action.
        EasyDialog dialog = new EasyDialog(MainActivity.this, R.layout.yonghuxieyi) {
            @Override
            public void onBindViewHolder(DialogViewHolder holder) {

                LinearLayout ll = holder.getView(R.id.ll);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
                // Margins are in pixels, so the 40 px side gap looks narrower on denser screens.
                lp.setMargins(40, 0, 40, 0);
                ll.setLayoutParams(lp);

                TextView tvCancel = holder.getView(R.id.tv_cancel);
                TextView tvSure = holder.getView(R.id.tv_sure);
                TextView tvService = holder.getView(R.id.tv_service);
                TextView tvPrivacy = holder.getView(R.id.tv_privacy);

                tvService.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MainActivity.this, HomedetailActivity.class);
                        intent.putExtra("MAIN_TYPE", 1);
                        MainActivity.this.startActivity(intent);
                    }
                });
                tvPrivacy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MainActivity.this, HomedetailActivity.class);
                        intent.putExtra("MAIN_TYPE", 2);
                        MainActivity.this.startActivity(intent);
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Accepting is the only place SM becomes true, and commit writes it before
                        // the dialog closes.
                        SharedPreferences.Editor edit = app_share_pre.edit();
                        edit.putBoolean("SM", true);
                        edit.commit();
                        dismiss();
                    }
                });
            }
        };

        // Tapping outside does not close the dialog, but the back key can, which leaves SM unset.
        dialog.backgroundLight(0.25)
                .setCanceledOnTouchOutside(false)
                .setCancelAble(true)
                .fullWidth()
                .fromLeftToMiddle()
                .showDialog(false)
                .setCustomAnimations(105, 303)
                .showDialog();
    }

    /**
     * 关于微信登录
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // 授权开始的回调
            Logger.d("====微信登录---" + share_media.toString());
        }

        // The openid and unionid from the authorization map are passed on as they are; a missing
        // key gives null, which is then sent as the parameter.
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            toastStr("授权成功");
            wx_login(map.get("openid"), map.get("unionid"));
            Logger.d("====微信登录---" + map.keySet().toString());
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // 授权错误的回调
            Logger.d("====微信登录失败---" + throwable.getMessage());
            toastStr("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            // 授权取消的回调
            Logger.d("====微信登录取消授权---" + i);
            toastStr("取消授权");
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards every activity result to the share SDK so the WeChat authorization started in
        // onClick can reach umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 微信登录
     *
     * @param wxopenId  必传参数
     * @param wxunionId 必传参数
     */
    private void wx_login(String wxopenId, String wxunionId) {

        // Exchanges the WeChat ids for a session. On code 200 the uid alias is queued before
        // is_bind is checked, so it is set even for an unbound account. A bound account is treated
        // like a normal login, but only TOKEN is saved to preferences, not PHONE.
        RestClient.builder()
                .url("wx_login")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("wx_openid", wxopenId)
                .params("wx_unionid", wxunionId)
                .params("source", "android")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("===WxLog---" + response);
                        try {
                            JSONObject jsonObject = JSON.parseObject(Decode.decode(response));
                            Integer errorCord = jsonObject.getInteger("error_cord");
                            String msg = jsonObject.getString("msg");
                            Toast.makeText(MainActivity.this, msg, Toast.LENGTH_SHORT).show();
                            if (errorCord == ERR_CODE) {
                                // 是否绑定  1 绑定   0 未绑定
                                JSONObject data = jsonObject.getJSONObject("data");
                                // is_bind is read as a string and turned into a number below; a
                                // missing or non-numeric value throws, and the catch at the end
                                // swallows it.
                                String is_bind = data.getString("is_bind");
                                String token = data.getString("token");
                                Integer uid = data.getInteger("uid");
                                String phone = data.getString("phone");
                                Message m = mHandler.obtainMessage(MSG_SET_ALIAS, uid);
                                mHandler.sendMessage(m);
                                // Integer.valueOf returns an Integer, which is unboxed before
                                // comparison, so a value of "1" takes the bound branch.
                                if (Integer.valueOf(is_bind) == 1) {
                                    SharedPreferences.Editor edit = app_share_pre.edit();
                                    edit.putString("TOKEN", token);
                                    edit.commit();
                                    API.TOKEN = token;
                                    API.PHONE = phone;
                                    if (mTag == 1) {
                                        API.IS_GOLD = true;
                                        finish();
                                    }else if (mTag == 2) {

                                        API.IS_TASK = true;
                                        finish();
                                    }else if (mTag == 3) {
                                        finish();
                                    }else {
                                        Intent intent = new Intent(MainActivity.this, Home2Activity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                } else {
                                    // An unbound account goes to forgetPasswordActivity with STA 2
                                    // and the returned token. This screen stays open and nothing
                                    // is saved to preferences or API.
                                    Intent intent = new Intent(MainActivity.this, forgetPasswordActivity.class);
                                    intent.putExtra("STA", 2);
                                    intent.putExtra("TOKEN", token);
                                    startActivity(intent);
                                }
                            }
                        } catch (Exception E) {
                            E.printStackTrace();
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
