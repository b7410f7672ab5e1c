/*
 * Confirms a withdrawal by showing the balance and amount from the launching intent, waiting for a
 * chosen bank card, then asking for the fund password before posting the request. The card arrives
 * as a sticky EventBus event, which onEvent stores in listBean and relays through the handler so
 * the card label is redrawn on the main looper. Submitting requires a card with a non-zero bank
 * id, then opens ZiJinMiMaPopup, whose MaiOrMai callback passes a non-empty password to
 * user_withdraw. A reply with error_cord 200 moves on to CashwithdrawalActivity.
 */
package com.prinelio.store.my.tixian;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.comm.Decode;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.popup.HomeMaiRuInter;
import com.prinelio.store.popup.ZiJinMiMaPopup;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现
 */
public class AccountBalanceActivity extends BaseActivity implements HomeMaiRuInter {


    @BindView(R.id.tv_submite)
    TextView tvSubmite;
    @BindView(R.id.tv_quanbu)
    TextView tvQuanbu;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.add_back_tv)
    TextView addBackTv;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Card picked by the user; it stays null until the first ListBean event, and the submit check
     * treats null as no card.
     */
    private MyBlankBean.DataBean.ListBean listBean;
    /**
     * Balance string from the PRICE extra; the all-amount button copies it into the amount field.
     */
    private String price;

    /**
     * Only what == 1 is handled. It labels the card row with the bank title, or with the
     * choose-a-card prompt when the title is null; onEvent always sets listBean before sending
     * that message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (listBean.getBank_title() != null) {
                    addBackTv.setText(listBean.getBank_title());
                } else {
                    addBackTv.setText("请选择银行卡");
                }

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_balance);
        // Joins both ExitApplication lists here and leaves both in onDestroy, so the two pairs of
        // calls must stay matched.
        ExitApplication.getInstance().addActivity(this);
        ExitApplication.getInstance().addActivity_Tixian(this);

        ButterKnife.bind(this);
        // Registering delivers any sticky ListBean already posted, so a card chosen before this
        // screen opened is picked up at once.
        EventBus.getDefault().register(this);
        TitleLayout titleLayout = findViewById(R.id.title_rl);
        TextView textView = titleLayout.findViewById(R.id.tv_title);
        textView.setText("提现");
        TextView tv = findViewById(R.id.price_tv);
        // PRICE is the balance and INPUTPRICE the amount typed on the previous screen; both are
        // shown as plain text without parsing.
        price = getIntent().getStringExtra("PRICE");
        String inputprice = getIntent().getStringExtra("INPUTPRICE");
        tv.setText(price);
        tvName.setText(inputprice);
    }

    @OnClick({R.id.tv_submite, R.id.tv_quanbu, R.id.rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submite:
                // A bank_id of 0 counts as no card, so an event without a bank does not let the
                // user through.
                if (listBean == null || listBean.getBank_id() == 0) {
                    Toast.makeText(this, "请选择银行卡", Toast.LENGTH_SHORT).show();
                    return;
                }
                ZiJinMiMaPopup popup = new ZiJinMiMaPopup(this);
                popup.setHomeMaiRuInter(this);
                popup.show();
                break;
            case R.id.tv_quanbu:
                tvName.setText(price);
                break;
            case R.id.rl:
                Intent intent = new Intent(this, MyBlankActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ExitApplication.getInstance().removeActivity_tixian(this);
        ExitApplication.getInstance().removeActivity(this);
    }

    /**
     * Sticky and on the MAIN thread; the handler message still defers the label update to a later
     * pass of the main loop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(MyBlankBean.DataBean.ListBean event) {
        this.listBean = event;
        Message msg = handler.obtainMessage();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    /**
     * 提现
     */
    private void user_withdraw(String pwd) {

        // The money sent is whatever tvName shows at call time: the amount passed in, or the full
        // balance after the all-amount button.
        RestClient.builder()
                .url("user/withdraw")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("card_id", listBean.getId())
                .params("money", tvName.getText().toString())
                .params("password", pwd)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {

                            // The body goes through Decode.decode before JSON parsing; any
                            // exception while decoding or parsing is caught, so neither toast nor
                            // navigation follows.
                            String decode = Decode.decode(response);
                            Logger.i(decode);
                            JSONObject jsonObject = JSON.parseObject(decode);
                            Integer error_cord = jsonObject.getInteger("error_cord");
                            String msg = jsonObject.getString("msg");
                            // The server message is toasted for every parsed reply, whether or not
                            // the code is 200.
                            Toast.makeText(AccountBalanceActivity.this, msg, Toast.LENGTH_SHORT).show();
                            if (error_cord == 200) {
                                Intent intent = new Intent(AccountBalanceActivity.this, CashwithdrawalActivity.class);
                                startActivity(intent);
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
                }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        }).build().post();
    }

    /**
     * Called by the password popup; an empty or null password ends here without a request.
     */
    @Override
    public void MaiOrMai(String pwd) {
        if (TextUtils.isEmpty(pwd))
            return;
        user_withdraw(pwd);
    }
}
