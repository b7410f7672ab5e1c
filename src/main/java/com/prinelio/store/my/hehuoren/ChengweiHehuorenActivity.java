/*
 * Collects a user's name, phone, ID card and bank card for partner sign-up, has the user pick a
 * term and then a payment way, and posts all of it to user/partner. On create it fetches real-name
 * info and, for a verified account, fills and locks the four fields. The submit button checks the
 * fields and opens GetTimeDialog. Its callback, setHeHuoRen, opens the payment dialog built by
 * initpay, and that dialog's confirm button calls user_partner. The reply starts a payment, and
 * the zfb and wx fields it stores are read later by mHandler and onResume to pass the shop and
 * coupons to NewHeHuoRenActivity.
 */
package com.prinelio.store.my.hehuoren;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.bean.CouponBean;
import com.prinelio.store.bean.GetShiMingInFoBean;
import com.prinelio.store.bean.ShopTwoBean;
import com.prinelio.store.bean.WxPayTwoBean;
import com.prinelio.store.bean.YSFBean;
import com.prinelio.store.bean.ZfbPayTwoBean;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.popup.GetTimeDialog;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.lanren.easydialog.DialogViewHolder;
import com.lanren.easydialog.EasyDialog;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChengweiHehuorenActivity extends BaseActivity implements ChengWeiHeHuoRenInter, UnifyPayListener {

    private EditText tv_name;//姓名
    private EditText tv_phone;//手机号
    private EditText id_card;//身份证号
    private EditText bank_card;//银行卡号

    /**
     * Copied from the four inputs on each valid submit tap and reused by setHeHuoRen, so the
     * payment request sends what the fields held at the last tap.
     */
    private String name;
    private String phone;
    private String idCard;
    private String bankCard;
    /**
     * Kept so setHeHuoRen can dismiss the term dialog; it stays null until the first submit tap
     * that passes the checks.
     */
    private GetTimeDialog getTimeDialog;

    /**
     * Holds the value 100 that mHandler's case matches, though the switch uses the literal rather
     * than this field.
     */
    private int SDK_PAY_FLAG = 100;
    /**
     * Handles payment results posted as messages with what 100 and a Map of strings in obj; the
     * no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    // resultStatus must be present and numeric, since Integer.valueOf throws on
                    // null or non-numeric text.
                    String resultStatus = result.get("resultStatus");
                    // resultStatus 为9000则代表支付成功
                    if (Integer.valueOf(resultStatus) == 9000) {
                        toastStr("支付成功");
                        // zfbShop is set only by user_partner's type 2 path; when its id is
                        // non-null the shop and coupons are passed on, and the activity finishes
                        // in both cases.
                        if(zfbShop.getId() !=null ){
                            // The shop is copied field by field into a ShopTwoBean, the type
                            // placed in the shopBean extra.
                            ShopTwoBean shopTwoBean = new ShopTwoBean();
                            shopTwoBean.setId(zfbShop.getId());
                            shopTwoBean.setImgurl(zfbShop.getImgurl());
                            shopTwoBean.setIs_delete(zfbShop.getIs_delete());
                            shopTwoBean.setPrice(zfbShop.getPrice());
                            shopTwoBean.setSell_num(zfbShop.getSell_num());
                            shopTwoBean.setStatus(zfbShop.getStatus());
                            shopTwoBean.setStock(zfbShop.getStock());
                            shopTwoBean.setTitle(zfbShop.getTitle());
                            shopTwoBean.setType(zfbShop.getType());
                            Intent intent = new Intent(ChengweiHehuorenActivity.this, NewHeHuoRenActivity.class);
                            intent.putExtra("shopBean", shopTwoBean);
                            // The cast needs zfbCoupon to be an ArrayList at runtime; any other
                            // List type would throw ClassCastException.
                            intent.putParcelableArrayListExtra("couponBean",(ArrayList<? extends Parcelable>)zfbCoupon);
                            startActivity(intent);
                        }
                        finish();
                    } else {

                        toastStr("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }

        ;
    };
    /**
     * zfbData, zfbShop and zfbCoupon are set together from a type 2 reply with error_cord 200;
     * mHandler reads zfbShop and zfbCoupon when the result arrives.
     */
    private List<CouponBean> zfbCoupon;
    private ZfbPayTwoBean.DataBean zfbData;
    private ZfbPayTwoBean.DataBean.ShopBean zfbShop;
    /**
     * The wx fields are set together from a type 1 reply with error_cord 200 and read in onResume
     * once the payment flag is raised.
     */
    private List<CouponBean> wxCoupon;
    private WxPayTwoBean.DataBean wxData;
    private WxPayTwoBean.DataBean.ShopBean wxShop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chengwei_hehuoren);
        // Registered here and removed in onDestroy, so ExitApplication's list holds this activity
        // only while it lives.
        ExitApplication.getInstance().addActivity(this);
        // This listener is released by clean() in onDestroy.
        UnifyPayPlugin.getInstance(this).setListener(this);
        TitleLayout mTitle = findViewById(R.id.title_rl);
        TextView tvTitle = mTitle.findViewById(R.id.tv_title);
        tvTitle.setText("成为合伙人");
        tv_name = findViewById(R.id.tv_name);
        tv_phone = findViewById(R.id.tv_phone);
        id_card = findViewById(R.id.id_card);
        bank_card = findViewById(R.id.bank_card);
        TextView tv_denglu = findViewById(R.id.tv_denglu);
        // Runs before the click listener is set; if the reply arrives before a tap, the tap reads
        // the filled, locked values.
        getShuJu();
        tv_denglu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                name = tv_name.getText().toString().trim();
                phone = tv_phone.getText().toString().trim();
                idCard = id_card.getText().toString().trim();
                bankCard = bank_card.getText().toString().trim();
                // Checks run in the order name, phone, ID card, bank card; only the first empty
                // one is reported, and nothing is sent.
                if (TextUtils.isEmpty(name)) {
                    toastStr("请输入您的姓名");
                    return;
                } else if (TextUtils.isEmpty(phone)) {
                    toastStr("请输入您的手机号");
                    return;
                } else if (TextUtils.isEmpty(idCard)) {
                    toastStr("请输入您的身份证号");
                    return;
                } else if (TextUtils.isEmpty(bankCard)) {
                    toastStr("请输入您的以你银行卡号");
                    return;
                }
                //选择年限
                getTimeDialog = new GetTimeDialog(ChengweiHehuorenActivity.this);
                getTimeDialog.show();
                // Registers this activity as the receiver of the chosen term, which arrives in
                // setHeHuoRen.
                getTimeDialog.getHeHuoRenInter(ChengweiHehuorenActivity.this);

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
        // Releases the plugin state tied to this activity, pairing with setListener in onCreate.
        UnifyPayPlugin.getInstance(this).clean();
    }

    /**
     * pay_way is the code picked in initpay: 2, 1, 6 or 4. Types 2, 1 and 6 start their payment;
     * for any other type the reply's msg is shown.
     */
    private void  user_partner(String name, String phone, String idCard, String bankCard,int type,String times) {
        // The reply's shape depends on pay_way, so type picks the bean class that parses str:
        // ZfbPayTwoBean for 2, WxPayTwoBean for 1 and YSFBean for 6. In each case, an error_cord
        // other than 200 shows the reply's msg.
        RestClient.builder()
                .url("user/partner")
                .loader(ChengweiHehuorenActivity.this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("name", name)
                .params("link_tel", phone)
                .params("account_no", bankCard)
                .params("id_card", idCard)
                .params("pay_way", type)
                .params("times", times)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String str) {
                        Logger.d("====数据---" + str);
                        // Any exception in the branches, from parsing or a missing data object, is
                        // caught and only logged, so the user sees nothing.
                        try {

                            if (type == 2) {
                                ZfbPayTwoBean zfbBean = JSON.parseObject(str, ZfbPayTwoBean.class);
                                int errorCord = zfbBean.getError_cord();
                                if (errorCord == 200) {
                                    // Stored before alipay runs so mHandler can build the hand-off
                                    // when the result message arrives.
                                    zfbData = zfbBean.getData();
                                    zfbShop = zfbBean.getData().getShop();
                                    zfbCoupon = zfbBean.getData().getCoupon();
                                    alipay(zfbBean);
                                } else {
                                    toastStr(zfbBean.getMsg());
                                }
                            } else if (type == 1) {
                                WxPayTwoBean weiXinBean = JSON.parseObject(str, WxPayTwoBean.class);
                                int errorCord = weiXinBean.getError_cord();
                                if (errorCord == 200) {
                                    // Stored before weixinpay runs so onResume can build the
                                    // hand-off once API.WEIXIN_IS_ZHIFU is true.
                                    wxData = weiXinBean.getData();
                                    wxShop = weiXinBean.getData().getShop();
                                    wxCoupon = weiXinBean.getData().getCoupon();
                                    weixinpay(weiXinBean);
                                } else {
                                    toastStr(weiXinBean.getMsg());
                                }
                            } else if (type == 6){
                                YSFBean ysfBean = JSON.parseObject(str, YSFBean.class);
                                if (ysfBean.getError_cord() == 200) {
                                    // The appPayRequest string from the reply is passed unchanged
                                    // to yunShanFuPay.
                                    String paymentDataStr = ysfBean.getData().getAppPayRequest();
                                    yunShanFuPay(ChengweiHehuorenActivity.this, paymentDataStr);
                                } else {
                                    toastStr(ysfBean.getMsg());
                                }
                            } else {
                                // For type 4, or any other type, only the msg field of the reply
                                // is read, so no payment starts here.
                                toastStr(JSON.parseObject(str).getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.d("====数据解析错误---" + e.getMessage());
                        }

                        // The raw reply is returned unchanged after handling.
                        return str;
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
     * Builds a channel 02 request from the pay string in the reply's data and hands it to
     * UnifyPayPlugin; onResult, the registered listener, does nothing with what it gets.
     */
    private void alipay(ZfbPayTwoBean zfbBean) {
        UnifyPayRequest req = new UnifyPayRequest();
        //支付宝渠道
        req.payChannel = "02";
        req.payData = zfbBean.getData().getPay();
        UnifyPayPlugin.getInstance(this).sendPayRequest(req);
    }

    /**
     * Sends a channel 01 request with a fixed JSON payData and logs that payload under the ddebug
     * tag.
     */
    private void weixinpay(WxPayTwoBean weiXinBean) {
        UnifyPayRequest request = new UnifyPayRequest();
        //微信渠道
        request.payChannel = "01";
        request.payData = "{\"msgType\":\"trade.precreate\",\"qrCode\":\"https:\\/\\/qr.alipay.com\\/bax04206sikipsv5f2wo2045\"}";
        Log.d("ddebug", "payWX ===> " + request.payData);
        UnifyPayPlugin.getInstance(this).sendPayRequest(request);
    }


    /**
     * Payment type chosen in initpay's dialog: 2 at start, then 2, 1, 6 or 4 as options are
     * tapped; being a field, the choice carries over to later dialogs.
     */
    private int Pay_Type_Sate = 2;

    /**
     * 支付方式对话框
     */
    public int initpay(Context context, String name, String phone, String idCard, String bankCard,String times) {
        // Each option's tap marks its own image with detai_selection, resets the other three to
        // no_xuanzhong and sets Pay_Type_Sate, so the tapped option is the only one marked and
        // matches the stored type.
        EasyDialog dialog = new EasyDialog(context, R.layout.pay_pay) {
            @Override
            public void onBindViewHolder(final DialogViewHolder holder) {
                final ImageView zfb_image = holder.getView(R.id.zfb_image);    //支付宝
                final ImageView wx_image = holder.getView(R.id.wx_image);    //微信
                final ImageView yun_shan_fu_image = holder.getView(R.id.yun_shan_fu_image);//云闪付
                final ImageView yu_e_image = holder.getView(R.id.yu_e_image);//余额


                zfb_image.setOnClickListener(new View.OnClickListener()//支付宝
                {
                    @Override
                    public void onClick(View v) {
                        zfb_image.setBackgroundResource(R.mipmap.detai_selection);
                        wx_image.setBackgroundResource(R.mipmap.no_xuanzhong);
                        yun_shan_fu_image.setBackgroundResource(R.mipmap.no_xuanzhong);//云闪付
                        yu_e_image.setBackgroundResource(R.mipmap.no_xuanzhong);//余额
                        Pay_Type_Sate = 2;
                    }
                });
                wx_image.setOnClickListener(new View.OnClickListener() {//微信
                    @Override
                    public void onClick(View v) {
                        zfb_image.setBackgroundResource(R.mipmap.no_xuanzhong);
                        wx_image.setBackgroundResource(R.mipmap.detai_selection);
                        yun_shan_fu_image.setBackgroundResource(R.mipmap.no_xuanzhong);//云闪付
                        yu_e_image.setBackgroundResource(R.mipmap.no_xuanzhong);//余额
                        Pay_Type_Sate = 1;

                    }
                });
                yun_shan_fu_image.setOnClickListener(view -> { //云闪付
                    zfb_image.setBackgroundResource(R.mipmap.no_xuanzhong);
                    wx_image.setBackgroundResource(R.mipmap.no_xuanzhong);
                    yun_shan_fu_image.setBackgroundResource(R.mipmap.detai_selection);//云闪付
                    yu_e_image.setBackgroundResource(R.mipmap.no_xuanzhong);//余额
                    Pay_Type_Sate = 6;
                });
                yu_e_image.setOnClickListener(view -> {//余额
                    zfb_image.setBackgroundResource(R.mipmap.no_xuanzhong);
                    wx_image.setBackgroundResource(R.mipmap.no_xuanzhong);
                    yun_shan_fu_image.setBackgroundResource(R.mipmap.no_xuanzhong);//云闪付
                    yu_e_image.setBackgroundResource(R.mipmap.detai_selection);//余额
                    Pay_Type_Sate = 4;
                });
                // Cancel only closes the dialog; no request is sent, and the saved field values
                // remain for a later submit.
                holder.getView(R.id.pay_no_btn).setOnClickListener(new View.OnClickListener() {//取消
                    @Override
                    public void onClick(View v) {

                        dismiss();
                    }
                });
                holder.getView(R.id.pay_ok_btn).setOnClickListener(new View.OnClickListener() {//确定
                    @Override
                    public void onClick(View v) {
                        // Both branches dismiss and call user_partner with the current
                        // Pay_Type_Sate, so every type follows the same path here.
                        if (Pay_Type_Sate == 2) {
                            dismiss();
                            user_partner(name, phone, idCard, bankCard, Pay_Type_Sate,times);
                        } else {
                            dismiss();
                            user_partner(name, phone, idCard, bankCard, Pay_Type_Sate,times);
                        }

                    }
                });

            }
        };
        // Shown full width from the bottom; back and taps outside the dialog can close it.
        dialog.backgroundLight(0.77)
                .setCanceledOnTouchOutside(true)
                .setCancelAble(true)
                .fullWidth()
                .fromBottom()
                .showDialog(false)
                .setCustomAnimations(105, 303)
                .showDialog();
        // Taps are handled on the main thread only after this method returns, so this reads
        // Pay_Type_Sate as an earlier dialog left it (2 the first time). The value 2 maps to 2,
        // and 1, 6 or 4 map to 1. setHeHuoRen ignores the return.
        if (Pay_Type_Sate == 2) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // API.WEIXIN_IS_ZHIFU is a static flag set outside this class; when true, the stored wx
        // shop and coupons go to NewHeHuoRenActivity and this screen closes.
        if (API.WEIXIN_IS_ZHIFU) {//微信支付成功
            // wxShop must already be set by a type 1 reply, since it is dereferenced here in the
            // log, before the id check.
            Logger.d("====能进来吗？---"+wxShop.getId());
            if(wxShop.getId()!=null ){
                ShopTwoBean shopBean = new ShopTwoBean();
                shopBean.setId(wxShop.getId());
                shopBean.setImgurl(wxShop.getImgurl());
                shopBean.setIs_delete(wxShop.getIs_delete());
                shopBean.setPrice(wxShop.getPrice());
                shopBean.setSell_num(wxShop.getSell_num());
                shopBean.setStatus(wxShop.getStatus());
                shopBean.setStock(wxShop.getStock());
                shopBean.setTitle(wxShop.getTitle());
                shopBean.setType(wxShop.getType());

                // wxCoupon must be an ArrayList for the cast below, as with zfbCoupon in mHandler.
                Logger.d("====ListSize---"+wxCoupon.size());
                Intent intent = new Intent(ChengweiHehuorenActivity.this, NewHeHuoRenActivity.class);
                intent.putExtra("shopBean", shopBean);
                intent.putParcelableArrayListExtra("couponBean", (ArrayList<? extends Parcelable>) wxCoupon);
                startActivity(intent);
            }
            finish();
            // Clearing the static flag after use keeps a later onResume, in this or another
            // instance, from repeating the hand-off.
            API.WEIXIN_IS_ZHIFU = false;
        }
    }

    //选择年限后弹出支付方式对话框
    @Override
    public void setHeHuoRen(String times) {
        // A times of "0" is ignored and leaves the term dialog open; any other value closes it and
        // opens the payment dialog with the values saved at the last submit tap.
        if (!TextUtils.equals(times, "0")) {
            getTimeDialog.dismiss();
            initpay(ChengweiHehuorenActivity.this, name, phone, idCard, bankCard,times);
        }
    }

    /**
     * 获取实名认证信息
     */
    private void getShuJu() {
        // Reads the real-name status for API.TOKEN; only error_cord 200 with is_real_name 1 fills
        // the fields, and any other reply leaves them as they are and editable.
        RestClient.builder()
                .url(API.MESSAGE_GET_REAL_NAME_INFO)
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String str) {
                        Logger.d("====实名认证信息----" + str);

                        try {
                            GetShiMingInFoBean getShiMingInFoBean = JSON.parseObject(str, GetShiMingInFoBean.class);
                            int error = getShiMingInFoBean.getError_cord();
                            if (error == 200) {
                                GetShiMingInFoBean.DataBean data = getShiMingInFoBean.getData();
                                int is_real_name = data.getIs_real_name();
                                if (is_real_name == 1) {
                                    GetShiMingInFoBean.DataBean.NameInfoBean name_info = data.getName_info();
                                    // The fields are locked and then filled, so a submit tap reads
                                    // the server's values and the user cannot change them.
                                    tv_name.setEnabled(false);
                                    tv_phone.setEnabled(false);
                                    id_card.setEnabled(false);
                                    bank_card.setEnabled(false);
                                    tv_name.setText(name_info.getName());
                                    tv_phone.setText(name_info.getMobile());
                                    id_card.setText(name_info.getId_card());
                                    bank_card.setText(name_info.getAccount_no());
                                }
                            }
                        } catch (Exception e) {
                            // Parse or null errors are only logged, and the form stays editable.
                            Logger.d("====实名认证信息异常--" + e.getMessage());
                        }

                        return str;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        Logger.d("====实名认证信息OnErr--" + msg);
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


    @Override
    public void onResult(String i, String s) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent ends handling with no toast.
        if (null == data) {
            return;
        }
        // pay_result is compared case-insensitively to success, fail and cancel; for example
        // "SUCCESS" gives 云闪付支付成功. Any other value leaves result_str empty, and the empty toast is
        // still shown.
        Bundle bundle = data.getExtras();
        String result = bundle.getString("pay_result");
        String result_str = "";
        if (result.equalsIgnoreCase("success")) {
            result_str = "云闪付支付成功";
        } else if (result.equalsIgnoreCase("fail")) {
            result_str = "云闪付支付失败！";
        } else if (result.equalsIgnoreCase("cancel")) {
            result_str = "用户取消了云闪付支付";
        }
        toastStr(result_str);
    }
}
