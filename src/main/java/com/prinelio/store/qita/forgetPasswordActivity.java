/*
 * Drives a screen that either resets a forgotten password or binds a phone number to an account,
 * chosen by the "STA" intent extra: 1 means reset and 2 means bind. Clicks on the code and confirm
 * views go to onViewClicked, which posts to the SMS and reset or bind endpoints through
 * RestClient. In bind mode the SMS request waits for a ZhuCeChengGongEvent from the captcha
 * dialog. A reset or bind that returns error_cord 200 goes on to login, which stores the token and
 * opens Home2Activity. The code shares the sta, mTag and mtoken fields read in onCreate, a
 * 60-second resend timer, and a Handler that sets the push alias after a bind.
 */
package com.prinelio.store.qita;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.bean.YanZhengBean;
import com.prinelio.store.bean.ZhuCeChengGongEvent;
import com.prinelio.store.comm.Decode;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.dateinterface.VideoStatic;
import com.prinelio.store.home.Home2Activity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.popup.YanZhengMaDialog;
import com.orhanobut.logger.Logger;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class forgetPasswordActivity extends BaseActivity {
    /**
     * Message id for the Handler message that sets the push alias; both the first attempt after a
     * bind and the retries queued by mAliasCallback use it.
     */
    private static final int MSG_SET_ALIAS = 1001;
    @BindView(R.id.rl_title)
    TitleLayout rlTitle;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_phone)
    RelativeLayout llPhone;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ll_code)
    RelativeLayout llCode;
    @BindView(R.id.iv_mm)
    ImageView ivMm;
    @BindView(R.id.et_mm)
    EditText etMm;
    @BindView(R.id.ll_mm)
    RelativeLayout llMm;
    @BindView(R.id.iv_mm2)
    ImageView ivMm2;
    @BindView(R.id.et_mm2)
    EditText etMm2;
    @BindView(R.id.ll_mm2)
    RelativeLayout llMm2;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.iv_check_2)
    ImageView ivCheck2;
    /**
     * These flags track whether each password field shows plain text; true means visible, and the
     * matching check image then shows R.mipmap.check.
     */
    private Boolean ivMmBoolean = false;
    private Boolean ivMmBoolean2 = false;
    /**
     * Copied from the "tag" extra, default 0; after a successful login, 1 sets API.IS_GOLD and 2
     * sets API.IS_TASK before the home screen opens.
     */
    private int mTag;
    /**
     * Mode from the "STA" extra, default 0. 1 skips EventBus and uses the reset title; 2 sends the
     * code and confirm buttons through the bind endpoints; any other value, 0 included, still
     * registers on EventBus but uses the reset endpoints.
     */
    private int sta;
    /**
     * Account token from the "TOKEN" extra, sent only with the two bind requests; it is null when
     * the extra is absent.
     */
    private String mtoken;
    /**
     * Kept so onEvent2 can dismiss the captcha dialog once it reports success; it stays null until
     * the code button is pressed in bind mode.
     */
    private YanZhengMaDialog yanZhengMaDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ExitApplication.getInstance().addActivity(this);
        // Resets this shared static flag each time the screen opens.
        API.WEIXIN_DENGLU = false;
        ButterKnife.bind(this);
        sta = getIntent().getIntExtra("STA", 0);
        mTag = getIntent().getIntExtra("tag", 0);
        // Only non-reset modes subscribe, and onDestroy tests the same condition so register and
        // unregister stay paired. Because onEvent2 is a sticky subscriber, registering also
        // delivers a matching ZhuCeChengGongEvent that was posted earlier.
        if (sta != 1) {
            EventBus.getDefault().register(this);
        }
        initView(sta);
        // Read after initView, which does not use it; the requests that need it can only start
        // from a later click.
        mtoken = getIntent().getStringExtra("TOKEN");

    }

    /**
     * Finds the title text inside the custom title layout by id rather than through the bound
     * field; sta 1 uses the R.string.wjmm resource and every other mode uses the literal bind
     * title.
     */
    private void initView(int sta) {
        TitleLayout rlTitle = this.findViewById(R.id.rl_title);
        TextView tv_title = rlTitle.findViewById(R.id.tv_title);
        if (sta == 1) {
            tv_title.setText(R.string.wjmm);

        } else {
            tv_title.setText("绑定手机号");

        }


    }


    /**
     * Reads all four inputs on every click, even for the two eye toggles that ignore them, then
     * branches on the clicked view id.
     */
    @OnClick({R.id.tv_code, R.id.tv_sure, R.id.iv_check, R.id.iv_check_2})
    public void onViewClicked(View view) {
        String mphone = etPhone.getText().toString();
        String mpassword = etMm.getText().toString();
        String mrepassword = etMm2.getText().toString();
        String mcode = etCode.getText().toString();
        switch (view.getId()) {
            case R.id.iv_check:
                // Switches between the masked password input type and the visible-password
                // variant; the flag and the image change together, so the next click reverses
                // both.
                if (ivMmBoolean == true) {
                    ivMmBoolean = false;
                    ivCheck.setBackgroundResource(R.mipmap.no_check);
                    etMm.setInputType(EditorInfo.TYPE_CLASS_TEXT |
                            EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    ivMmBoolean = true;
                    etMm.setInputType(EditorInfo.TYPE_CLASS_TEXT |
                            EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivCheck.setBackgroundResource(R.mipmap.check);
                }

                break;
            case R.id.iv_check_2:
                // The same toggle for the confirmation field, with its own flag so the two fields
                // switch independently.
                if (ivMmBoolean2 == true) {
                    ivMmBoolean2 = false;
                    ivCheck2.setBackgroundResource(R.mipmap.no_check);
                    etMm2.setInputType(EditorInfo.TYPE_CLASS_TEXT |
                            EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    ivMmBoolean2 = true;
                    ivCheck2.setBackgroundResource(R.mipmap.check);
                    etMm2.setInputType(EditorInfo.TYPE_CLASS_TEXT |
                            EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                }
                break;
            case R.id.tv_code:
                if (sta == 2) {
                    // binding a phone needs the captcha dialog first; the SMS is sent from onEvent2
                    yanZhengMaDialog = new YanZhengMaDialog(this, 3);
                    yanZhengMaDialog.show();
                } else {
                    // Reset mode, and any sta other than 2, sends the SMS at once with only the
                    // phone number and no captcha step.
                    forget_send_sms(mphone);
                }
                break;
            case R.id.tv_sure:
                // Hides the soft keyboard before the checks, so it closes whether or not a request
                // follows.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(tvSure.getWindowToken(), 0);

                // Only two local checks run: the phone must be exactly 11 characters, so a
                // 10-digit entry stops here with a toast, and both password fields must be equal.
                // The code and password text are otherwise posted as typed.
                if (mphone.length() != 11) {
                    Toast.makeText(forgetPasswordActivity.this, "手机号错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!mpassword.equals(mrepassword)) {
                    Toast.makeText(forgetPasswordActivity.this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (sta == 2) {
                    user_bind_phone(mphone, mcode, mpassword, mrepassword);
                } else {

                    forget_pwd(mphone, mcode, mpassword, mrepassword);
                }
                break;
        }
    }

    /**
     * Bind-mode SMS request, reached only from onEvent2; ticket and Randstr come from the captcha
     * dialog's YanZhengBean. On error_cord 200 it starts the countdown and makes the code view
     * unclickable; other codes, errors and failures leave the button usable and show nothing.
     */
    private void user_bind_send_sms(String mphone, String ticket, String Randstr) {
        RestClient.builder()
                .url("user/bind_send_sms")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", mtoken)
                .params("phone", mphone)
                .params("ticket", ticket)
                .params("randstr", Randstr)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        String decode = Decode.decode(response);
                        com.alibaba.fastjson.JSONObject object = JSON.parseObject(decode);
                        Integer error_cord = object.getInteger("error_cord");
                        Logger.i(decode);
                        if (error_cord == 200) {
                            timer.start();
                            tvCode.setClickable(false);
                            Toast.makeText(forgetPasswordActivity.this, "验证码发送成功", Toast.LENGTH_SHORT).show();
                        }
                        return decode;
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        })

                .build()
                .post();
    }

    /**
     * Reset-mode SMS request with only the phone. Unlike the bind version it toasts the response's
     * msg, and only when error_cord is 200.
     */
    private void forget_send_sms(String mphone) {
        RestClient.builder()
                .url("forget_send_sms")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("phone", mphone)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        String decode = Decode.decode(response);
                        JSONObject object = JSON.parseObject(decode);
                        Integer error_cord = object.getInteger("error_cord");
                        String msg = object.getString("msg");
                        Logger.i(decode);
                        if (error_cord == 200) {
                            timer.start();
                            tvCode.setClickable(false);
                            toastStr(msg);
                        }
                        return decode;
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        })

                .build()
                .post();
    }


    /**
     * Resend countdown of 60,000 ms in 1,000 ms ticks. Each tick shows whole seconds left by
     * integer division, so 45,300 ms shows 45. onFinish restores the resend text and makes the
     * code view clickable again. Both SMS success paths start it, and onDestroy cancels it.
     */
    CountDownTimer timer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvCode.setText("还剩" + millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            tvCode.setText("重新发送");
            tvCode.setClickable(true);
        }
    };

    /**
     * Submits the reset with the SMS code and both password copies. The response msg is toasted
     * whatever error_cord holds; only 200 goes on to log in with the new password.
     */
    private void forget_pwd(String mphone, String mcode, String mpassword, String mrepassword) {
        RestClient.builder()
                .url("forget_pwd")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("phone", mphone)
                .params("code", mcode)
                .params("password", mpassword)
                .params("repassword", mrepassword)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        String decode =Decode.decode(response);
                        Logger.i(decode);
                        JSONObject object = JSON.parseObject(decode);
                        Integer errorCode = object.getInteger("error_cord");
                        String msg = object.getString("msg");
                        toastStr(msg);
                        if (errorCode == 200) {
                            login(mphone, mpassword);
                        }
                        return decode;
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        })

                .build()
                .post();

    }

    /**
     * Binds the phone to the account that mtoken identifies. On 200 it queues the push alias built
     * from the response uid and then logs in; msg is toasted in both branches.
     */
    private void user_bind_phone(String mphone, String mcode, String mpassword, String mrepassword) {
        RestClient.builder()
                .url("user/bind_phone")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", mtoken)
                .params("phone", mphone)
                .params("code", mcode)
                .params("password", mpassword)
                .params("repassword", mrepassword)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        String decode =Decode.decode(response);
                        Logger.i(decode);
                        JSONObject jsonObject = JSON.parseObject(decode);
                        Integer error_cord = jsonObject.getInteger("error_cord");
                        String msg = jsonObject.getString("msg");
                        Integer uid = jsonObject.getInteger("uid");
                        // Set before error_cord is checked, so it changes even when the bind
                        // fails.
                        VideoStatic.PHONE = mphone;
                        if (error_cord == 200) {
                            // the handler expects the alias as a String
                            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, uid == null ? null : String.valueOf(uid)));
                            login(mphone, mpassword);
                            Toast.makeText(forgetPasswordActivity.this, msg, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(forgetPasswordActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                        return decode;
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        })

                .build()
                .post();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick and onFinish from touching views after destruction.
        // Removing MSG_SET_ALIAS also drops a delayed retry queued by mAliasCallback.
        this.timer.cancel();
        mHandler.removeMessages(MSG_SET_ALIAS);
        // Mirrors the registration test in onCreate.
        if (sta != 1) {
            EventBus.getDefault().unregister(this);
        }
        ExitApplication.getInstance().removeActivity(this);
    }

    /**
     * Logs in with the phone and password just used. On error_cord 200 it saves data.token and the
     * phone to the app_share_pre preferences and to the API statics, then opens Home2Activity and
     * finishes this screen. No loader is shown for this request.
     */
    private void login(String mphone, String mpassword) {
        RestClient.builder()
                .url("login")
                .params("phone", mphone)
                .params("password", mpassword)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            // Runs before the response is decoded, so VideoStatic.PHONE and
                            // zhucehuanxin take effect even when the login fails.
                            VideoStatic.PHONE = mphone;
                            zhucehuanxin(mphone);
                            String decode = Decode.decode(response);
                            com.alibaba.fastjson.JSONObject object = JSON.parseObject(decode);
                            Integer error_cord = object.getInteger("error_cord");
                            String msg = object.getString("msg");
                            Toast.makeText(forgetPasswordActivity.this, msg, Toast.LENGTH_SHORT).show();
                            if (error_cord == 200) {
                                com.alibaba.fastjson.JSONObject data = object.getJSONObject("data");
                                String token = data.getString("token");
                                SharedPreferences sp = getSharedPreferences("app_share_pre", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = sp.edit();
                                edit.putString("TOKEN", token);
                                edit.putString("PHONE", mphone);
                                // commit writes synchronously, so the token is stored before the
                                // home screen starts.
                                edit.commit();
                                API.TOKEN = token;
                                API.PHONE = mphone;
                                Intent intent = new Intent(forgetPasswordActivity.this, Home2Activity.class);
                                // The three branches differ only in which API flag they set first:
                                // mTag 1 sets IS_GOLD, 2 sets IS_TASK, and any other value sets
                                // neither. In every branch the home intent carries tag 1 unless
                                // sta is 1.
                                if (mTag == 1) {
                                    API.IS_GOLD = true;
                                    if (sta != 1) {
                                        intent.putExtra("tag", 1);
                                    }
                                    startActivity(intent);
                                    finish();
                                } else if (mTag == 2) {
                                    API.IS_TASK = true;
                                    if (sta != 1) {
                                        intent.putExtra("tag", 1);
                                    }
                                    startActivity(intent);
                                    finish();
                                } else {
                                    if (sta != 1) {
                                        intent.putExtra("tag", 1);
                                    }
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        } catch (Exception e) {

                        }

                        // Returns the undecoded response, while the other success callbacks here
                        // return the decoded text.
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
        })

                .build()
                .post();
    }

    /**
     * Runs on the main thread and acts only on the YANZHENGCHENGGONGTHREE tag. It dismisses the
     * dialog if one exists, parses the event msg as a YanZhengBean, and requests the bind SMS for
     * the phone currently typed. A msg that fails to parse only has its stack trace printed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent2(ZhuCeChengGongEvent event) {
        if ("YANZHENGCHENGGONGTHREE".equals(event.getTag())) {
            if (yanZhengMaDialog != null) {
                yanZhengMaDialog.dismiss();
            }
            String mg = event.getMsg();
            String mphone = etPhone.getText().toString();
            try {
                YanZhengBean yanZhengBean = JSON.parseObject(mg, YanZhengBean.class);
                user_bind_send_sms(mphone, yanZhengBean.getTicket(), yanZhengBean.getRandstr());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }


    /**
     * Handles the alias result: 0 is logged as success, 6002 re-posts the same alias through
     * mHandler after 1000 * 6 ms, and any other code is only logged, with no retry.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Logger.i("TAG", "Set tag and alias success");
                    break;

                case 6002:
                    Logger.i("TAG", "Failed to set alias and tags due to timeout. Try again after 60s.");
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 6);
                    break;

                default:
                    Logger.e("TAG", "Failed with errorCode = " + code);
            }
        }
    };


    /**
     * Handles alias requests on the thread that built the activity. For MSG_SET_ALIAS it passes
     * msg.obj, a String or null, to JPushInterface.setAliasAndTags with the application context
     * and a null tag set; any other message id is only logged.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case MSG_SET_ALIAS:
                    Logger.d("TAG", "Set alias in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;

                default:
                    Logger.i("TAG", "Unhandled msg - " + msg.what);
            }
        }
    };

}
