/*
 * Shows the customer-service panel, reading the service phone and optional product details from
 * the launch intent and showing the phone number. The panel has three actions: chat, call and
 * cancel. Chat first makes sure the ChatClient is logged in, either from an earlier session or by
 * logging in with API.PHONE. It then opens ChatActivity. When mType is 2, the chat also carries
 * the product bundle and visitor info; any other value opens a plain chat. The activity registers
 * with ExitApplication in onCreate and unregisters in onDestroy.
 */
package com.prinelio.store.my.kefu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.easeui.ChatActivity;
import com.prinelio.store.util.MyUtills;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.orhanobut.logger.Logger;

public class KefuActivity extends BaseActivity {
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    /**
     * Comes from the SERVICE_PHONE extra and is null when that extra is absent; it is both
     * displayed in tvPhone and dialled by callPhone.
     */
    String service_phone;
    private RelativeLayout kefutanchukuang, kefutanchukuang1;
    @BindView(R.id.tv_denglu)
    TextView tvDenglu;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Read from the type extra with a default of 0; only the value 2 sends product details into
     * the chat.
     */
    private int mType;
    /**
     * Each of these is null when its extra is missing; they are used only when tiaoKeFu builds its
     * bundle.
     */
    private String mTitle, mPrice, mContent, mImageurl, mItemurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kefu);
        // Binding has to come after setContentView so the annotated views exist; tvPhone is used
        // just below.
        ButterKnife.bind(this);
        // Paired with removeActivity in onDestroy so the shared activity registry never keeps this
        // instance after it is destroyed.
        ExitApplication.getInstance().addActivity(this);
        service_phone = getIntent().getStringExtra("SERVICE_PHONE");
        mType = getIntent().getIntExtra("type", 0);
        mTitle = getIntent().getStringExtra("title");
        mPrice = getIntent().getStringExtra("price");
        mContent = getIntent().getStringExtra("content");
        mImageurl = getIntent().getStringExtra("imageurl");
        mItemurl = getIntent().getStringExtra("itemurl");
        tvPhone.setText(service_phone);
        kefutanchukuang = findViewById(R.id.kefutanchukuang);
        View view = kefutanchukuang.findViewById(R.id.contact_tv);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mType == 2) {
                    // An earlier session is reused, so no second login is attempted.
                    if (ChatClient.getInstance().isLoggedInBefore()) {
                        tiaoKeFu();
                    } else {
                        // With an empty API.PHONE the tap does nothing at all: no login, no chat
                        // and no message to the user.
                        if (!TextUtils.isEmpty(API.PHONE)) {
                            // On success the chat opens and this activity finishes; on error the
                            // message is only logged and the panel stays open.
                            ChatClient.getInstance().login(API.PHONE, "YOUR_IM_PASSWORD", new Callback() {
                                @Override
                                public void onSuccess() {
                                    tiaoKeFu();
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
                    }
                } else {
                    // Same login-then-open flow as the type-2 branch, but it ends in the plain
                    // chat without product details.
                    if (ChatClient.getInstance().isLoggedInBefore()) {
                        tiaoKeFuTwo();
                    } else {
                        if (!TextUtils.isEmpty(API.PHONE)) {
                            ChatClient.getInstance().login(API.PHONE, "YOUR_IM_PASSWORD", new Callback() {
                                @Override
                                public void onSuccess() {
                                    tiaoKeFuTwo();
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
                    }
                }
            }
        });
        View view1 = kefutanchukuang.findViewById(R.id.phone_tv);
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike tv_denglu, this entry closes the panel after starting the call.
                callPhone(KefuActivity.this, service_phone);
                finish();
            }
        });
        View view2 = kefutanchukuang.findViewById(R.id.cancel_tv);
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    /**
     * tv_cancel closes the activity, while tv_denglu dials service_phone and leaves the activity
     * open.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_denglu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_denglu:
                callPhone(KefuActivity.this, service_phone);
                break;
        }
    }

    /**
     * Packs tag 1 and the five product fields into a bundle and builds visitor info with API.PHONE
     * as both arguments. It then opens ChatActivity through the helpdesk IntentBuilder. Finishing
     * afterwards means Back from the chat skips this panel.
     */
    private void tiaoKeFu() {
        Bundle bundle = new Bundle();
        bundle.putInt("tag", 1);
        bundle.putString("title", mTitle);
        bundle.putString("price", mPrice);
        bundle.putString("content", mContent);
        bundle.putString("imageurl", mImageurl);
        bundle.putString("itemurl", mItemurl);
        Intent kefu = new IntentBuilder(KefuActivity.this)
                .setTargetClass(ChatActivity.class)
                .setVisitorInfo(MyUtills.createVisitorInfo(API.PHONE, API.PHONE))
                .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                .setTitleName("在线客服")
                .setShowUserNick(true)
                .setBundle(bundle)
                .build();
        KefuActivity.this.startActivity(kefu);
        KefuActivity.this.finish();
    }

    /**
     * Opens the same chat screen as tiaoKeFu but with no bundle and no visitor info; it also
     * finishes this activity.
     */
    private void tiaoKeFuTwo() {
        Intent kefu = new IntentBuilder(KefuActivity.this)
                .setTargetClass(ChatActivity.class)
                .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                .setTitleName("在线客服")
                .setShowUserNick(true)
                .build();
        KefuActivity.this.startActivity(kefu);
        KefuActivity.this.finish();
    }
}
