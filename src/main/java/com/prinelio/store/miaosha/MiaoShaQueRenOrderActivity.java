/*
 * Confirms and pays for a single time-limited item. The item and spec ids come from the launching
 * intent. A sticky order bean can fill the screen directly. A sticky address event instead posts a
 * confirm request, and its decoded response replaces the bean. Every render goes through message 3
 * on MyHandler, which rebuilds the address block, the totals and the one goods row. Submitting
 * posts the chosen pay way, then launches Alipay through the unified pay plugin, starts WeChat
 * pay, shows the sold-out dialog, or closes after balance payment; static flags in API then decide
 * in onResume whether to close or open the order details.
 */
package com.prinelio.store.miaosha;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.bean.ZfbPayBean;
import com.prinelio.store.comm.Decode;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.Order_ConfirmBean;
import com.prinelio.store.goodthinggroup.OrderShppingDetailActivity;
import com.prinelio.store.my.dizhi.AddressBean;
import com.prinelio.store.my.dizhi.dizhiguanliActivity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.popup.QiangKongDialog;
import com.prinelio.store.taskhall.WeiXinBean;
import com.bumptech.glide.Glide;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//限时抢购商品确认订单
public class MiaoShaQueRenOrderActivity extends BaseActivity implements QiangKongDialog.qiangKongDialogInter{


    /**
     * Latest confirm data, set either by the sticky event or by a successful confirm response;
     * message 3 renders it and submitting reads the shop id, amount and is_norms from it.
     */
    private Order_ConfirmBean order_confirmBean;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.weixin)
    ImageView weixin;
    @BindView(R.id.zhifubao)
    ImageView zhifubao;
    /**
     * Address id sent on submit; starts empty, is set from the picked address in onEvent1 and is
     * replaced by the server's address id each time message 3 renders an address.
     */
    private String Addressid="";
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rr_zhifubao)
    RelativeLayout rrZhifubao;
    @BindView(R.id.add_ll_null_all)
    RelativeLayout addLlNullAll;
    @BindView(R.id.view_weixin)
    View viewWeixin;
    @BindView(R.id.rr_weixin)
    RelativeLayout rrWeixin;
    @BindView(R.id.shouhuodi_yes)
    LinearLayout shouhuodiYes;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.yunfeu_ll)
    LinearLayout yunfeuLl;
    @BindView(R.id.youhui_ll)
    LinearLayout youhuiLl;
    @BindView(R.id.you_hui_quan)
    LinearLayout youHuiQuan;
    @BindView(R.id.rr_container_gold)
    RelativeLayout rrContainerGold;
    @BindView(R.id.tv_price_zong)
    TextView tvPriceZong;
    @BindView(R.id.tv_price_single)
    TextView tvPriceSingle;
    /**
     * daiJian is shown after a minus sign in the coupon text whenever daiId is non-null; the first
     * confirm request turns a null daiId into empty text.
     */
    private String daiJian;
    private String daiId;
    @BindView(R.id.you_hui_quan_text)
    TextView youHuiQuanText;
    @BindView(R.id.tv_haowuquan)
    TextView tvHaowuquan;
    @BindView(R.id.tv_xuanzexhifufansghi)
    TextView tvXuanzexhifufansghi;
    @BindView(R.id.tv_Submission_orders)
    TextView tvSubmissionOrders;
    /**
     * Pay way code sent as pay_way: 1 WeChat, 2 Alipay, 4 balance. It starts at 2, and every
     * render of message 3 sets it back to 2.
     */
    private int paystye = 2;
    @BindView(R.id.beizhu)
    EditText beizhu;
    @BindView(R.id.title_ll)
    TitleLayout titleLl;
    @BindView(R.id.pay_yue)
    ImageView payYue;
    /**
     * Trimmed remark text, read from beizhu just before submitting.
     */
    private String note = "";
    @BindView(R.id.view_zhifubao)
    View viewZhifubao;
    @BindView(R.id.view_yu_e)
    View viewYuE;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_3)
    View tv3;
    @BindView(R.id.tv_freight_money)
    TextView tvFreightMoney;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_discount_money)
    TextView tvDiscountMoney;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.youhui_quan_line)
    View youhuiQuanLine;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.pay_jinbi)
    ImageView payJinbi;
    @BindView(R.id.rl_pay_jinbi)
    RelativeLayout rlPayJinbi;
    @BindView(R.id.jinbi_lin)
    LinearLayout jinbiLin;
    @BindView(R.id.rl_jinbi)
    RelativeLayout rlJinbi;
    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.ll_container_gold)
    LinearLayout llContainerGold;
    @BindView(R.id.rl_Alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.rl_WeChat)
    RelativeLayout rlWeChat;
    @BindView(R.id.rl_yue)
    RelativeLayout rlYue;
    @BindView(R.id.rl_change_address)
    RelativeLayout rlChangeAddress;
    @BindView(R.id.rl_pay_yue)
    RelativeLayout rlPayYue;
    @BindView(R.id.add_ll_null)
    LinearLayout addLlNull;
    /**
     * Both are copied from the submit response; message 100 compares do_share_hanzhuan with "1" to
     * decide whether to toast before closing.
     */
    private String hanzhuan_money;
    private String do_share_hanzhuan;
    @BindView(R.id.di_bu)
    LinearLayout diBu;
    /**
     * Order id from the submit response, kept as text and parsed to int when onResume or message
     * 100 opens the order details.
     */
    private String orderId;
    private String shop_id;
    /**
     * User coupon count, taken from each render of message 3.
     */
    private int youHuiQuanNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_miao_sha_que_ren_order);
        wdith = getWindowManager().getDefaultDisplay().getWidth();
        ExitApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        TextView tvTitle = titleLl.findViewById(R.id.tv_title);
        tvTitle.setText("确认订单");

        // Both ids fall back to 0 when the extra is missing; mid is read from the shop_id extra.
        NORMS_DID = getIntent().getIntExtra("NORMS_DID", 0);
        mid = getIntent().getIntExtra("shop_id", 0);
        // Sticky events already posted are delivered inside this call on the main thread, after the
        // views are bound and the ids are read. onEvent3 only queues message 3.
        EventBus.getDefault().register(this);
        // Filters run in array order, so a chunk containing a matching character is dropped whole
        // before the 80-character limit is applied.
        beizhu.setFilters(new InputFilter[]{inputFilter,new InputFilter.LengthFilter(80)});
    }
    //限制EditText不能输入emoji
    InputFilter inputFilter=new InputFilter(){
        Pattern emoji=Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]", Pattern.UNICODE_CASE|Pattern.CASE_INSENSITIVE);
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Returning null keeps the inserted text as typed; returning "" replaces the whole
            // insertion with nothing, so pasting "ab" together with one matching character inserts
            // neither letter.
            Matcher emojiMatcher=emoji.matcher(source);
            if(!emojiMatcher.find()){
                return null;
            }
            return "";
        }

    };

    @Override
    protected void onResume() {
        super.onResume();

        // WEIXIN_IS_ZHIFU is a static flag set elsewhere; it is cleared before finish so it acts
        // only once.
        if (API.WEIXIN_IS_ZHIFU){
            API.WEIXIN_IS_ZHIFU=false;
            finish();
        }

        //跳到订单详情页面
        if (API.IS_XIAN_SHI){
            // Cleared before use so a later resume does not open the details again; orderId must
            // already hold a numeric id from a submit response.
            API.IS_XIAN_SHI=false;

            Intent intent = new Intent(this, OrderShppingDetailActivity.class);
            intent.putExtra("ID",Integer.parseInt(orderId));
            startActivity(intent);
            finish();
        }

    }

    private int NORMS_DID;//规格id
    private int mid; //商品id
    @Override
    protected void onDestroy() {
        // Unregistering here stops sticky or later events from reaching this activity's views
        // after it is destroyed.
        ExitApplication.getInstance().removeActivity(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    //eventbus传值
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent3(Order_ConfirmBean order_confirmBean) {
        // Only stores the bean and posts message 3, so this bean is rendered by the same handler
        // path as a confirm response.
        this.order_confirmBean = order_confirmBean;

        Message msgone = handler.obtainMessage();
        msgone.what = 3;
        handler.sendMessage(msgone);

    }
    private AddressBean.DataBean.ListBean listBean;
    //获取地址
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent1(AddressBean.DataBean.ListBean listBean) {
        // The picked address id is sent together with the item and spec ids, so the server
        // recomputes the order for that address; message 3 then shows the address the server
        // returns.
        this.listBean = listBean;
        //当前地址id
        int id = listBean.getId();
        Addressid = String.valueOf(id);
        order_order_confirm(mid, NORMS_DID,Addressid);
    }

    @OnClick({R.id.rl_change_address,R.id.add_ll_null,R.id.tv_Submission_orders, R.id.rl_Alipay,R.id.rl_yue ,R.id.rl_WeChat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_change_address://修改地址
            case R.id.add_ll_null:
                // Both the change row and the empty-address prompt open address management.
                startActivity(new Intent(this, dizhiguanliActivity.class));
                break;
            case R.id.rl_WeChat://微信支付
                // Each pay row marks its own icon as selected, clears the other two icons, and
                // sets the code that is sent as pay_way.
                weixin.setBackgroundResource(R.mipmap.huangquan);
                zhifubao.setBackgroundResource(R.mipmap.no_xuanzhong);
                payYue.setBackgroundResource(R.mipmap.no_xuanzhong);
                paystye = 1;
                break;
            case R.id.rl_Alipay://支付宝
                zhifubao.setBackgroundResource(R.mipmap.huangquan);
                weixin.setBackgroundResource(R.mipmap.no_xuanzhong);
                payYue.setBackgroundResource(R.mipmap.no_xuanzhong);
                paystye = 2;
                break;
            case R.id.rl_yue://余额支付
                payYue.setBackgroundResource(R.mipmap.huangquan);
                weixin.setBackgroundResource(R.mipmap.no_xuanzhong);
                zhifubao.setBackgroundResource(R.mipmap.no_xuanzhong);
                paystye = 4;
                break;
            case R.id.tv_Submission_orders:
                // Shop id, amount and is_norms come from the last confirm data, so
                // order_confirmBean must already be set when the button is tapped.
                note = beizhu.getText().toString().trim();
                order_order_submit(paystye, order_confirmBean.getData().getShop().getId(), order_confirmBean.getData().getShop().getAmount(), order_confirmBean.getData().getShop().getIs_norms());
                break;
        }
    }

    //请求确认订单数据
    private void order_order_confirm(final int id, int norms_did, String addressid) {
        if (daiId == null) {
            daiId = "";
        }
        // Posts the token, item id, spec id and address id to the time-limited confirm endpoint.
        RestClient.builder()
                .url(API.ORDER_TIME_LIMIT_ORDER_CONFIRM) //确认订单
                .loader(MiaoShaQueRenOrderActivity.this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("shop_id", id)
                .params("norms_did", norms_did)
                .params("address_id", addressid)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            Logger.d("====确认订单限时秒杀确认订单----" + response);
                            // error_cord is read from the decoded text, while the bean is parsed
                            // from the raw response. A missing error_cord throws on unboxing and
                            // lands in the catch, which shows a message.
                            JSONObject jsonObject = JSON.parseObject(Decode.decode(response));
                            Integer error_cord = jsonObject.getInteger("error_cord");
                            String msg = jsonObject.getString("msg");
                            // Only code 200 replaces the bean and re-renders. Any other code
                            // leaves the screen as it was, and the failure and error callbacks
                            // below do nothing.
                            if (error_cord == 200) {
                                order_confirmBean = JSON.parseObject(response, Order_ConfirmBean.class);
                                Message msgone = handler.obtainMessage();
                                msgone.what = 3;
                                handler.sendMessage(msgone);

                            }
                        }catch (Exception e){
                            toastStr("数据加载失败");
                        }
                        return response;
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                })
                .build()
                .post();
    }

    //请求提交订单
    private void order_order_submit(int paystye, int id, int amount, int is_normo) {
        // The spec id is sent only for items whose is_norms is 1; for example, NORMS_DID 12 sends
        // "12", and any other is_norms value sends empty text.
        if (is_normo==1){
            mNORMS_DID = ""+NORMS_DID;
        }else {
            mNORMS_DID = "";
        }

        if (note == null) {
            note = "";
        }
        // Sends the token, spec id, item id, pay way, address id and remark.
        RestClient.builder()
                .url(API.ORDER_TIME_LIMIT_ORDER_SUBMIT) //提交订单
                .loader(MiaoShaQueRenOrderActivity.this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("norms_did", mNORMS_DID)
                .params("shop_id", id)
                .params("pay_way", paystye)
                .params("address_id", Addressid)
                .params("note", note)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====商品详情确认订单页面提交Two----" + response);
                        try {
                            JSONObject jsonObject = JSON.parseObject(Decode.decode(response));
                            Integer error_cord = jsonObject.getInteger("error_cord");
                            String msg = jsonObject.getString("msg");
                            // A missing or non-200 code shows the server's message, or a default
                            // text, and returns before any payment starts.
                            if (error_cord == null || error_cord != 200) {
                                toastStr(msg != null ? msg : "提交订单失败");
                                return response;
                            }
                            //提交订单分为微信、支付宝或余额支付
                            if (paystye==2) {
                                // The Alipay payload is parsed from the raw response, not from the
                                // decoded text used for the code check.
                                ZfbPayBean zfbPayBean = JSON.parseObject(response, ZfbPayBean.class);
                                ZfbPayBean.DataBean data = zfbPayBean.getData();
                                //数据校验判断是否需要弹抢空dialog
                                if (data.getIs_tantu()==1){
                                    // When is_tantu is 1, the sold-out dialog is shown instead of
                                    // paying; confirming it closes this screen through qiangKong.
                                    xianShiDiaolg();
                                }
                                else {
                                //支付宝 提交订单
                                zShop = zfbPayBean.getData().getShop();
                                // The ids and share fields are stored before launching payment, so
                                // onResume and message 100 can use them later.
                                String pay = data.getPay();
                                shop_id = data.getShop_id();
                                orderId = data.getOrder_id();
                                do_share_hanzhuan = data.getDo_share_hanzhuan();
                                hanzhuan_money = data.getHanzhuan_money();
                                alipay(pay);
                                }
                            } else if (paystye==1) {

                                WeiXinBean weiXinBean = JSON.parseObject(response, WeiXinBean.class);
                                // Same rule as for Alipay: is_tantu 1 shows the sold-out dialog,
                                // and any other value stores the ids and starts WeChat pay.
                                if (weiXinBean.getData().getIs_tantu()==1){
                                    xianShiDiaolg();
                                }else {
                                    wxShop = weiXinBean.getData().getShop();
                                    //微信 提交订单
                                    shop_id = weiXinBean.getData().getShop_id();
                                    do_share_hanzhuan = weiXinBean.getData().getDo_share_hanzhuan();
                                    hanzhuan_money = weiXinBean.getData().getHanzhuan_money();
                                    orderId = weiXinBean.getData().getOrder_id();
                                    weixinpay(weiXinBean);
                                }
                            } else if (error_cord == 200) {
                                //余额支付 提交订单
                                toastStr(msg);
                                // Balance payment needs no pay app: the server's message is shown
                                // and the screen closes.
                                finish();
                            }
                        }catch (Exception e){
                            // Parse failures, including a missing data object, end here with a
                            // generic toast.
                            toastStr("提交订单失败");
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        Logger.d("====特么的---" + msg);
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

    private ZfbPayBean.DataBean.ShopBean zShop;//支付宝
    private WeiXinBean.DataBean.ShopBean wxShop;//微信
    private String mNORMS_DID;

    /**
     * Equals the what value handled as message 100 in MyHandler.
     */
    private int SDK_PAY_FLAG = 100;

    private void alipay(String orderInfo) {

        // 初始化请求实例
        UnifyPayRequest msg = new UnifyPayRequest();
        // 初始化支付拉起参数
        msg.payChannel = "02";
        // orderInfo是从后台返回的支付参数字符串
        msg.payData = orderInfo;
        // 拉起支付
        UnifyPayPlugin.getInstance(this).sendPayRequest(msg);
    }

    /**
     * 微信支付
     *
     * @param weiXinBean
     */
    private void weixinpay(final WeiXinBean weiXinBean) {
        final WeiXinBean.DataBean data = weiXinBean.getData();

        // The API object is registered before the install check; without the WeChat app, only a
        // toast is shown and no request is sent.
        final IWXAPI mWxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        mWxApi.registerApp("WX_APP_ID_PLACEHOLDER");
        boolean b = mWxApi.isWXAppInstalled();
        if (!b){
            toastStr("请您先安装微信客户端！");
            return;
        }
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                // Every request field comes straight from the submit response; packageValue
                // "Sign=WXPay" is the fixed value the WeChat SDK expects for app payments.
                request.appId = data.getAppid();
                try {


                request.partnerId = data.getPartnerid();
                request.prepayId = data.getPrepayid();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = data.getNoncestr();
                request.timeStamp = data.getTimestamp();
                request.sign = data.getSign();
                mWxApi.sendReq(request);
                // Set only after sendReq returns without throwing; these static flags record that
                // a WeChat pay request went out.
                API.WEIXIN_STATE = true;
                API.WEIXIN_IS_TWO=true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // The request is sent on a new background thread, so any exception there is only printed
        // and the screen gets no message.
        Thread thread = new Thread(payRunnable);
        thread.start();
    }


    /**
     * Holds the activity weakly so queued messages do not keep a finished activity alive; messages
     * that arrive after it has been collected are ignored.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<MiaoShaQueRenOrderActivity> mActivity;

        public MyHandler(MiaoShaQueRenOrderActivity activity) {
            mActivity = new WeakReference<MiaoShaQueRenOrderActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final MiaoShaQueRenOrderActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {

                    case 3:


                        // Message 3 can run more than once, once for the sticky bean and again for
                        // each confirm response, so the goods row and prices are cleared first to
                        // avoid duplicate rows.
                        activity.llContainerGold.removeAllViews();
                        activity.rrZhifubao.setVisibility(View.GONE);
                        activity.viewZhifubao.setVisibility(View.GONE);
                        activity.rrWeixin.setVisibility(View.GONE);

                        activity.tvPriceZong.setText(null);
                        activity.tvPriceSingle.setText(null);

                        final Order_ConfirmBean.DataBean data = activity.order_confirmBean.getData();

                        //收货地址部分
                        Order_ConfirmBean.DataBean.AddressBean address = data.getAddress();
                        // Freight and discount are shown as raw numbers; the single price label
                        // gets total_money, and the total label later gets pay_money.
                        activity.tvFreight.setText(""+data.getFreight_money());
                        activity.tvDiscount.setText(""+data.getDiscount_money());
                        activity.tvPriceSingle.setText("￥"+data.getTotal_money());
                        // The address block shows only when a non-empty street address came back;
                        // otherwise the add-address prompt shows.
                        if (address != null && address.getAddress() != null && address.getAddress().length() > 0) {
                                activity.addLlNullAll.setVisibility(View.GONE);
                                activity.rl.setVisibility(View.VISIBLE);
                                activity.shouhuodiYes.setVisibility(View.VISIBLE);

                                // The server's address id replaces the one picked in onEvent1, and
                                // this is the id that submit sends.
                                activity.Addressid = String.valueOf(address.getId());


                                activity.tvName.setText(address.getName());
                                activity.tvPhone.setText(address.getPhone());
                                String province = address.getProvince();
                                String city = address.getCity();
                                String area = address.getArea();
                                String address1 = address.getAddress();
                                if (province == null) {
                                    province = "";
                                }
                                if (city == null) {
                                    city = "";
                                }
                                if (area == null) {
                                    area = "";
                                }
                                if (address == null) {
                                    address1 = "";
                                }
                                // Parts are joined with no separator and null parts count as empty
                                // text; for example, "A", "B", "C" and "12 Road" give "ABC12
                                // Road".
                                activity.tvAddress.setText(province + city + area + address1);
                        } else {
                            activity.addLlNullAll.setVisibility(View.VISIBLE);
                            activity.rl.setVisibility(View.GONE);
                            activity.shouhuodiYes.setVisibility(View.GONE);

                        }


                            //展示支付方式部分
                            activity.tvXuanzexhifufansghi.setVisibility(View.VISIBLE);
                            activity.view.setVisibility(View.VISIBLE);
                            activity.tv3.setVisibility(View.VISIBLE);
                            // The Alipay row is shown and the WeChat row is hidden on every
                            // render.
                            activity.rrZhifubao.setVisibility(View.VISIBLE);
                            activity.viewZhifubao.setVisibility(View.VISIBLE);
                            activity.rrWeixin.setVisibility(View.GONE);

                            //隐藏优惠券
                            activity.youHuiQuan.setVisibility(View.GONE);
                            if (activity.daiId!=null){
                                activity.youHuiQuanText.setText("-"+activity.daiJian);
                            }
                        // The selection is reset to Alipay on each render, so a choice made before
                        // an address change is lost.
                        activity.zhifubao.setBackgroundResource(R.mipmap.huangquan);
                        activity.weixin.setBackgroundResource(R.mipmap.no_xuanzhong);
                        activity.payYue.setBackgroundResource(R.mipmap.no_xuanzhong);
                        activity.paystye = 2;

                        //展示代金部分
                        activity.rrContainerGold.setVisibility(View.VISIBLE);
                        activity.youHuiQuanNum = data.getUser_coupon_count();

                        //显示付款金额
                        final Order_ConfirmBean.DataBean.ShopBean shop = data.getShop();
                        activity.tvPriceZong.setText("￥" + data.getPay_money());
                        ReceivedGoodViewTwo receivedGoodViewTwo = new ReceivedGoodViewTwo(activity);
                        ImageView ivCommoditymessage = receivedGoodViewTwo.findViewById(R.id.iv_commoditymessage);
                        TextView tvContent = receivedGoodViewTwo.findViewById(R.id.tv_content);
                        TextView tvPrice = receivedGoodViewTwo.findViewById(R.id.tv_price);
                        TextView tvStyle = receivedGoodViewTwo.findViewById(R.id.tv_style);
                        TextView tvNumber = receivedGoodViewTwo.findViewById(R.id.tv_number);
                        // The image path from the response is appended to a fixed host prefix.
                        Glide.with(activity).load("http://images.example/" + shop.getImgurl()).into(ivCommoditymessage);
                        tvContent.setText(shop.getTitle());
                        tvPrice.setText("￥" + shop.getPrice());
                        tvStyle.setText(shop.getNorms_title());
                        tvNumber.setText("×" + shop.getAmount());
                        // Adds exactly one goods row per render, into the container that was
                        // emptied at the top of this case.
                        activity.llContainerGold.addView(receivedGoodViewTwo);
                        break;
                    //支付宝返回
                    case 100:
                        @SuppressWarnings("unchecked")
                        Map<String, String> resultMap = (Map<String, String>) msg.obj;
                        // Message 100 expects a map with a resultStatus entry; a status of 9000
                        // takes the success branch.
                        String resultStatus = resultMap.get("resultStatus");
                        if (Integer.valueOf(resultStatus) == 9000) {
                            // With do_share_hanzhuan set to "1" the screen closes silently;
                            // otherwise it shows a success toast first.
                            if ("1".equals(activity.do_share_hanzhuan)) {
                                activity.finish();
                            } else {
                                activity.toastStr("订单支付成功");
                                activity.finish();
                            }
                        } else {
                            // Any other status opens the order details for orderId and closes this
                            // screen.
                            Intent intent = new Intent(activity, OrderShppingDetailActivity.class);
                            intent.putExtra("ID", Integer.parseInt(activity.orderId));
                            activity.startActivity(intent);
                            activity.finish();
                        }
                        break;
                }
            }
        }
    }
    /**
     * Created during construction on the main thread, so its messages are handled on the main
     * looper.
     */
    private MyHandler handler = new MyHandler(this);
    private int wdith;





    @Override
    public void qiangKong(boolean isQueRen) {
        // Called by the sold-out dialog; on confirm, the static IS_FINSH flag is set and this
        // screen closes.
        if (isQueRen){
            API.IS_FINSH = true;
            finish();
        }
    }

    private void xianShiDiaolg(){
        // Registers this activity as the dialog's callback before showing it, so qiangKong
        // receives the user's choice.
        QiangKongDialog qiangKongDialog = new QiangKongDialog(this);
        qiangKongDialog.qiangKongDialogInter(this);
        qiangKongDialog.show();
    }
}
