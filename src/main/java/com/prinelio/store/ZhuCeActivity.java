/*
 * Registration screen: it validates the typed phone, code and password, registers through REST,
 * then logs in with the same credentials. A tap on the code button opens a dialog. onEvent2 later
 * receives a sticky event whose message is JSON with ticket and randstr, and it passes these to
 * getVerification. Every callback runs the raw response through Decode.decode before parsing it
 * with fastjson and treats error_cord 200 as success. A successful register calls login. Login
 * stores the token and phone in SharedPreferences and static fields, sets a push alias through
 * mHandler, opens Home2Activity and finishes.
 */
package com.prinelio.store;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.bean.YanZhengBean;
import com.prinelio.store.bean.ZhuCeChengGongEvent;
import com.prinelio.store.comm.Decode;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.dateinterface.VideoStatic;
import com.prinelio.store.home.Home2Activity;
import com.prinelio.store.home.HomedetailActivity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.popup.YanZhengMaDialog;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhuCeActivity extends BaseActivity {

    @BindView(R.id.o_111)
    TextView o111;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_yzm)
    EditText tvYzm;
    @BindView(R.id.zc_yzm_btn)
    TextView zcYzmBtn;
    @BindView(R.id.tv_mm)
    EditText tvMm;
    @BindView(R.id.tv_zc_mm)
    EditText tvZcMm;
    @BindView(R.id.zc_xieyi_btn)
    ImageView zcXieyiBtn;
    @BindView(R.id.zc_xy)
    TextView zcXy;
    @BindView(R.id.zc_ys)
    TextView zcYs;
    @BindView(R.id.zhuCeBtn)
    TextView zhuCeBtn;
    @BindView(R.id.fanHuiBtn)
    TextView fanHuiBtn;
    @BindView(R.id.yao)
    EditText yao;
    /**
     * Holds the dialog opened most recently so onEvent2 can dismiss it; it is null until the code
     * button first passes the length check, and each tap replaces it.
     */
    private YanZhengMaDialog yanZhengMaDialog;
    /**
     * Agreement toggle state, false at start, flipped by zc_xieyi_btn and required to be true
     * before register is called.
     */
    private boolean isSelete;
    /**
     * Opened in onCreate; login's success callback writes TOKEN and PHONE through it, so it must
     * be set before any request returns.
     */
    private SharedPreferences app_share_pre;
    /**
     * The error_cord value all three success callbacks compare against to decide the request
     * succeeded.
     */
    private static final int ERR_CODE = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhu_ce);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; because onEvent2 is sticky, a matching event
        // posted before this call is delivered right after it.
        EventBus.getDefault().register(this);
        app_share_pre = getSharedPreferences("app_share_pre", Context.MODE_PRIVATE);
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    private void getVerification(String phone, String ticket, String randstr) {
        // Sends reg_send_sms with the ticket and randstr taken from the dialog result. On a
        // success callback it shows msg, and starts the 60 s countdown only when error_cord is 200.
        RestClient.builder()
                .url("reg_send_sms")
                .params("phone", phone)
                .params("ticket", ticket)
                .params("randstr", randstr)
                .success(new ISuccess() {
                    // Runs only once the request itself has completed; transport problems go to
                    // the error or failure callbacks instead.
                    @Override
                    public String onSuccess(String response) {
                        Logger.i(response);

                        String str = Decode.decode(response);

                        JSONObject jsonObject = JSON.parseObject(str);
                        Integer code = jsonObject.getInteger("error_cord");
                        String msg = jsonObject.getString("msg");

                        Toast.makeText(ZhuCeActivity.this, msg, Toast.LENGTH_LONG).show();
                        if (code != null && code == ERR_CODE) {
                            timer.start();
                            // Keeps the button from sending a second request while the countdown
                            // runs; the timer's onFinish makes it clickable again.
                            zcYzmBtn.setClickable(false);
                        }
                        return str;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        Log.i("HHH", "IError: " + msg);
                        // Server-side errors reach the user as a toast, while onFailure below only
                        // logs.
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
     * One handler serves all six clickable views, dispatching on the view id.
     */
    @OnClick({R.id.zc_yzm_btn, R.id.zhuCeBtn, R.id.zc_xieyi_btn, R.id.zc_xy, R.id.zc_ys, R.id.fanHuiBtn})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.fanHuiBtn:
                finish();
                break;
            case R.id.zc_yzm_btn:
                // The keyboard is hidden before the dialog appears.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(zcYzmBtn.getWindowToken(), 0);
                String phoneNumber = tvName.getText().toString();

                // Only the length is checked, so any 11 characters open the dialog, and a
                // 10-character entry gets the toast instead.
                if (phoneNumber.length() == 11) {
                    yanZhengMaDialog = new YanZhengMaDialog(ZhuCeActivity.this, 2);
                    yanZhengMaDialog.show();
                } else {
                    Toast.makeText(this, "手机号码格式错误", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.zhuCeBtn:
                String phone = tvName.getText().toString();
                String code = tvYzm.getText().toString();
                String password = tvMm.getText().toString();
                String repassword = tvZcMm.getText().toString();
                // Only the invite code is trimmed, so a phone typed with a trailing space is 12
                // characters and fails the length check.
                String invite_code = yao.getText().toString().trim();
                // The checks run in this order and the first failure toasts and returns: length,
                // code, password, agreement, then match. An empty confirmation with a filled
                // password therefore fails only at the equality check.
                if (phone.length() != 11) {
                    Toast.makeText(this, "手机号码为11位数", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    toastStr("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    toastStr("您的密码为空");
                    return;
                }
                if (!isSelete) {
                    toastStr("请确定您已阅读《用户协议》和《隐私政策》");
                    return;
                }
                if (!password.equals(repassword)) {
                    Toast.makeText(this, R.string.mimabuyizhi, Toast.LENGTH_SHORT).show();
                    return;
                }
                InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm2.hideSoftInputFromWindow(zhuCeBtn.getWindowToken(), 0);

                // Both password strings are sent; at this point they are equal.
                register(phone, code, password, repassword, invite_code);

                break;
            case R.id.zc_xieyi_btn:
                // The icon and the flag change together, so the image always shows the value the
                // submit check will read.
                if (isSelete) {
                    zcXieyiBtn.setImageResource(R.mipmap.heiquan);
                    isSelete = false;
                } else {
                    zcXieyiBtn.setImageResource(R.mipmap.detai_selection);
                    isSelete = true;
                }
                break;
            case R.id.zc_xy:
                // Both text links open HomedetailActivity, differing only in the MAIN_TYPE extra,
                // 1 here and 2 below.
                Intent intent = new Intent(ZhuCeActivity.this, HomedetailActivity.class);
                intent.putExtra("MAIN_TYPE", 1);
                startActivity(intent);
                break;
            case R.id.zc_ys:
                Intent intentd = new Intent(ZhuCeActivity.this, HomedetailActivity.class);
                intentd.putExtra("MAIN_TYPE", 2);
                startActivity(intentd);
                break;
        }
    }

    /**
     * 注册功能
     *
     * @param mphone
     * @param mcode
     * @param mpassword
     * @param mrepassword
     */
    private void register(final String mphone, final String mcode, final String mpassword, final String mrepassword, String invite_code) {
        String inviteCode = "";

        // An empty or null input becomes an empty string, so invite_code is always sent as a
        // parameter.
        if (TextUtils.isEmpty(invite_code)) {
            inviteCode = "";
        }else{
            inviteCode=invite_code;
        }

        // Shows a loader for the duration of the call; pid is always sent empty and source is
        // fixed to android.
        RestClient.builder()
                .url("register")
                .loader(ZhuCeActivity.this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("phone", mphone)
                .params("code", mcode)
                .params("password", mpassword)
                .params("repassword", mrepassword)
                .params("invite_code", inviteCode)
                .params("pid", "")
                .params("source", "android")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {

                        String str = Decode.decode(response);


                        JSONObject jsonObject = JSON.parseObject(str);
                        Integer code = jsonObject.getInteger("error_cord");
                        String msg = jsonObject.getString("msg");

                        // On 200 the login uses the confirmation password, which matched the
                        // password when the click handler passed it.
                        if (code == ERR_CODE) {
                            login(mphone, mrepassword);
                            Toast.makeText(ZhuCeActivity.this, msg, Toast.LENGTH_SHORT).show();
                        } else {
                            toastStr(msg);
                        }

                        return str;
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
                        // Unlike the code request, a failed register request is reported to the
                        // user.
                        toastStr("网络请求失败");
                    }
                })
                .build()
                .post();
    }

    /**
     * 注册成功后进行登录
     *
     * @param mphone
     * @param mpassword
     */
    private void login(final String mphone, final String mpassword) {
        RestClient.builder()
                .url("login")
                .loader(ZhuCeActivity.this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("phone", mphone)
                .params("password", mpassword)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====登录返回----" + response);
                        try {
                            // Set before decoding, so this static keeps the phone even when
                            // parsing below throws.
                            VideoStatic.PHONE = mphone;
                            String str = Decode.decode(response);
                            JSONObject jsonObject = JSON.parseObject(str);
                            Integer code = jsonObject.getInteger("error_cord");
                            String msg = jsonObject.getString("msg");
                            // The server message is shown whatever the code.
                            Toast.makeText(ZhuCeActivity.this, msg, Toast.LENGTH_SHORT).show();

                            // Called before the code is checked, so it runs for any reply that
                            // parses.
                            zhucehuanxin(mphone);

                            if (code == ERR_CODE) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                String token = jsonObject1.getString("token");
                                Integer uid = jsonObject1.getInteger("uid");
                                // The alias is set through mHandler, with the uid carried as the
                                // message object.
                                mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, uid));
                                SharedPreferences.Editor editor = app_share_pre.edit();
                                editor.putString("TOKEN", token);
                                editor.putString("PHONE", mphone);
                                // commit writes synchronously, so both keys are stored before the
                                // next activity starts.
                                editor.commit();
                                API.TOKEN = token;
                                API.PHONE = mphone;
                                Intent intent = new Intent(ZhuCeActivity.this, Home2Activity.class);
                                intent.putExtra("tag", 1);
                                startActivity(intent);
                                // Posted sticky so a subscriber registered later still receives
                                // it; its tag differs from the one onEvent2 accepts, so this
                                // activity ignores it.
                                EventBus.getDefault().postSticky(new ZhuCeChengGongEvent("注册成功", "ZHU_CE_CHENG_GONG"));
                                finish();
                            }
                        } catch (Exception e) {
                            Logger.d("====注册页面抛出的异常----" + e.getMessage());
                        }

                        // Returns the raw response, while the other two success callbacks return
                        // the decoded text.
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        Logger.d("====注册登录错误----" + msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        Logger.d("====注册登录错误2");
                    }
                })
                .build()
                .post();
    }

    /**
     * Runs 60000 ms in 1000 ms ticks; integer division shows whole seconds, e.g. 59400 ms left
     * displays 59.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            zcYzmBtn.setText("还剩" + millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            zcYzmBtn.setText("重新发送");
            zcYzmBtn.setClickable(true);
        }
    };

    /**
     * Used both as the message what and as the sequence number handed to setAlias.
     */
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Created without a Looper argument, so it handles messages on the thread that constructs the
     * activity.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Logger.d("TAG", "Set alias in handler.");
                    // The cast matches the Integer uid placed in the message by login.
                    Integer uid = (Integer) msg.obj;
                    JPushInterface.setAlias(getApplicationContext(), MSG_SET_ALIAS, uid + "");
                    Logger.d("====别名----" + uid);
                    break;
                default:
                    Logger.i("TAG", "Unhandled msg - " + msg.what);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks from updating the button after the activity is destroyed.
        timer.cancel();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky delivery on the main thread lets this handler touch views and receive an event posted
     * before registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent2(ZhuCeChengGongEvent event) {
        if ("YANZHENGCHENGGONGTWO".equals(event.getTag())) {
            if (yanZhengMaDialog != null) {
                yanZhengMaDialog.dismiss();
            }
            String yanzm = event.getMsg();
            // The phone is read again here and trimmed, unlike in the click handler's length
            // check.
            String phone = tvName.getText().toString().trim();
            try {
                // A message that fails to parse is caught and printed, and no code request is
                // sent.
                YanZhengBean yanZhengBean = JSON.parseObject(yanzm, YanZhengBean.class);
                getVerification(phone, yanZhengBean.getTicket(), yanZhengBean.getRandstr());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
