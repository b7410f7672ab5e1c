/*
 * Adds a bank card. It loads the supported banks on start, offers them in a bottom dialog, and
 * posts the card details once every field is filled. The bank list reply is kept in getBankBean,
 * and the dialog reads it each time it binds, so opening the dialog before a reply has arrived
 * shows only the cancel button. Picking a bank puts its title in the name row and its id in
 * backid, which both the submit check and user_add_bank_card use. A reply with error_cord 200
 * closes the screen.
 */
package com.prinelio.store.my.tixian;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.prinelio.store.comm.MyUtils;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.TextViewBlack;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.util.MyUtills;
import com.lanren.easydialog.DialogViewHolder;
import com.lanren.easydialog.EasyDialog;
import com.orhanobut.logger.Logger;

/**
 * 添加银行卡
 */
public class AddBlackActivity extends BaseActivity {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.Card_name_tv)
    EditText CardNameTv;
    @BindView(R.id.name_tv)
    EditText nameTv;
    @BindView(R.id.pcid_tv)
    EditText pcidTv;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;
    /**
     * Last parsed bank list; it stays null until user_get_bank parses a reply.
     */
    GetBankBean getBankBean;
    /**
     * Id of the picked bank. 0 means no bank has been picked, and it blocks the submit.
     */
    private int backid = 0;
    /**
     * Screen width in pixels, read once in onCreate and used to size the bank dialog.
     */
    private int wdith;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_black);
        wdith = getWindowManager().getDefaultDisplay().getWidth();
        ExitApplication.getInstance().addActivity_Tixian(this);
        ExitApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        // Applied only to the cardholder-name field; the card number and ID fields get no such
        // call.
        MyUtills.setEditTextInhibitInputSpeChat(nameTv);
        TitleLayout titleLayout = findViewById(R.id.title_rl);
        TextView textView = titleLayout.findViewById(R.id.tv_title);
        textView.setText("添加银行卡");
        // Fetched once, at creation; nothing else refreshes getBankBean.
        user_get_bank();
    }

    @OnClick({R.id.tv_name, R.id.tv_tijiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name:

                EasyDialog easyDialog = new EasyDialog(this, R.layout.dialog_more_view) {
                    @Override
                    public void onBindViewHolder(DialogViewHolder holder) {
                        // dialog中控件的监听事件
                        LinearLayout linearLayout = holder.getView(R.id.ll);
                        TextView cancelTv = holder.getView(R.id.tv_cancel);
                        cancelTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        });
                        // Clears the layout's own children so that each bind starts from an empty
                        // bank list.
                        linearLayout.removeAllViews();
                        // 银行列表可能尚未加载成功
                        GetBankBean.DataBean dataBean = getBankBean == null ? null : getBankBean.getData();
                        if (dataBean != null && dataBean.getList() != null && dataBean.getList().size() > 0) {
                            for (int i = 0; i < dataBean.getList().size(); i++) {
                                // Each listener keeps its own loop-local listBean, so a tap
                                // records that row's title and id, and a later tap overwrites an
                                // earlier choice.
                                GetBankBean.DataBean.ListBean listBean = dataBean.getList().get(i);
                                TextViewBlack textViewBlack = new TextViewBlack(AddBlackActivity.this);
                                TextView tv = textViewBlack.findViewById(R.id.tv);
                                tv.setText(listBean.getTitle());
                                linearLayout.addView(textViewBlack);
                                tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tvName.setText(listBean.getTitle());
                                        backid = listBean.getId();
                                        dismiss();
                                    }
                                });
                            }
                        }

                    }
                }.backgroundLight(0.6).setCanceledOnTouchOutside(false).setCancelAble(true).fullWidth().
                        fromBottom().showDialog(false);

                // Height is the screen width plus MyUtils.dip2px(this, 100). For example, on a
                // 1080-pixel-wide screen where that call returns 300, the dialog is 1080 by 1380
                // pixels.
                easyDialog.setWidthAndHeight(wdith, MyUtils.dip2px(this, 100) + wdith).setCustomAnimations(300, 301).showDialog();


                break;
            case R.id.tv_tijiao:
                // Fields are read untrimmed and only tested for zero length, in this order: bank,
                // card number, holder name, ID number. The first gap gets a toast and stops the
                // submit.
                String BankNumber = CardNameTv.getText().toString();
                String cardholder = nameTv.getText().toString();
                String idcard = pcidTv.getText().toString();

                if (backid == 0) {
                    Toast.makeText(this, "请选择银行名称", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (BankNumber == null || BankNumber.length() == 0) {
                    Toast.makeText(this, "请输入银行卡号", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (cardholder == null || cardholder.length() == 0) {
                    Toast.makeText(this, "请输入持卡人姓名", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (idcard == null || idcard.length() == 0) {
                    Toast.makeText(this, "请输入身份证号", Toast.LENGTH_SHORT).show();
                    return;
                }

                user_add_bank_card(BankNumber, cardholder, idcard);
                break;
            default:
                // The switch only receives the two ids bound in @OnClick, so this branch is not
                // reached through the binding.
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    private void user_get_bank() {

        RestClient.builder()
                .url("user/get_bank")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            Logger.d("====获取银行卡种类----" + response);
                            // The raw body is parsed straight into GetBankBean. On a parse failure
                            // the stack trace is printed and getBankBean keeps its previous value.
                            getBankBean = JSON.parseObject(response, GetBankBean.class);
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
                }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        }).build().post();
    }

    /**
     * 添加银行卡
     */
    private void user_add_bank_card(String BankNumber, String cardholder, String idcard) {

        RestClient.builder()
                .url("user/add_bank_card")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("bank_id", backid)
                .params("bank_number", BankNumber)
                .params("card_holder", cardholder)
                .params("id_card", idcard)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {

                            // Unlike the bank list reply, this body goes through Decode.decode
                            // before JSON parsing.
                            String decode = Decode.decode(response);
                            JSONObject jsonObject = JSON.parseObject(decode);
                            Integer error_cord = jsonObject.getInteger("error_cord");
                            String msg = jsonObject.getString("msg");
                            // For any other code nothing is shown and the screen stays open; the
                            // server message is toasted only on success.
                            if (error_cord == 200) {
                                Toast.makeText(AddBlackActivity.this, msg, Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        } catch (Exception e) {
                            // Decoding or parsing errors land here, including a missing error_cord
                            // that fails when unboxed, and they show the generic add-failed toast.
                            e.printStackTrace();
                            Toast.makeText(AddBlackActivity.this, "添加失败,请稍后重试", Toast.LENGTH_SHORT).show();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves both ExitApplication lists that onCreate joined.
        ExitApplication.getInstance().removeActivity_tixian(this);
        ExitApplication.getInstance().removeActivity(this);

    }
}
