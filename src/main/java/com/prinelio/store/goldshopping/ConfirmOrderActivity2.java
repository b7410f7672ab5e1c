/*
 * Runs the order confirmation screen for a single product or a cart checkout. It renders the order
 * summary, lets the user pick an address, coupon and payment method, submits the order and hands
 * the server's reply to a payment SDK. Order data arrives either as a sticky Order_ConfirmBean
 * event or from the order/order_confirm call. Both paths store it in order_confirmBean and post
 * message 3 to the handler, which rebuilds the summary on the main thread. The chosen method lives
 * in paystye and is read by btnSubmit, which takes the cart or the product path; gold or points
 * orders with freight first go through the initpay dialog. Each submit reply is checked in its
 * decoded form for error_cord 200, then the raw reply is parsed into a per-method bean that starts
 * the matching payment.
 */
package com.prinelio.store.goldshopping;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.bean.LianLianPayBean;
import com.prinelio.store.bean.YSFBean;
import com.prinelio.store.bean.ZFBBean;
import com.prinelio.store.comm.Decode;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.ReceivedGoodView;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.daijinquan.DaiJinQuanListActivity;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.my.dizhi.AddressBean;
import com.prinelio.store.my.dizhi.dizhiguanliActivity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.popup.ClearCacheWindow;
import com.prinelio.store.popup.TongYongDialog;
import com.prinelio.store.taskhall.WeiXinBean;
import com.prinelio.store.util.AToast;
import com.prinelio.store.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.lanren.easydialog.DialogViewHolder;
import com.lanren.easydialog.EasyDialog;
import com.lianlian.securepay.token.SecurePayService;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with EventBus and ExitApplication from onCreate until onDestroy, and acts as the
 * single click listener for every tappable row on the screen.
 */
public class ConfirmOrderActivity2 extends BaseActivity implements View.OnClickListener {
    /**
     * Checked and requested only on the LianLian path (paystye 7). The same array is used for the
     * check, the first request and the re-request made after a denial.
     */
    private final String[] PERMISSSIONS = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"};
    /**
     * Matched in onRequestPermissionsResult; results carrying any other request code are ignored
     * there.
     */
    private final int PERMISSION_REQUEST = 101;
    private RelativeLayout rl_change_address;
    private LinearLayout you_hui_quan;
    /**
     * Product id from the "shop_id" extra, reused for every order/order_confirm refresh after an
     * address or coupon change.
     */
    private int mid;
    private TextView tv_name;
    private TextView tv_phone;
    private TextView tv_address;
    private LinearLayout ll_container;
    private LinearLayout jin_bi_lin;
    /**
     * Order kind from the "SHOPPING_TYPE" extra. The handler renders 2 as a gold order, 5 as a
     * points order and 1 as regular goods; 0, the value when the extra is absent, leaves the goods
     * section unrendered.
     */
    private int SHOPPING_TYPE;
    /**
     * Spec id from the "NORMS_DID" extra. order_order_confirm always sends it, while
     * order_order_submit sends it only when the shop reports is_norms 1.
     */
    private int NORMS_DID;
    private TitleLayout title_ll;
    private RelativeLayout rl_Alipay;
    private RelativeLayout rl_WeChat;
    private EditText noteEdit;
    private TextView tv_Submission_orders;
    /**
     * Last address delivered through onEvent1; read when the handler gets message 2.
     */
    private AddressBean.DataBean.ListBean listBean;
    /**
     * Cart submission inputs. While aBoolean is false, btnSubmit sends pay_way 0 for a cart order
     * instead of paystye.
     */
    private String ids = null;
    private Boolean aBoolean = false;
    /**
     * Payment code sent as pay_way: 1 WeChat, 2 the default row next to the Alipay icon, 3 gold, 4
     * balance, 6 yun shan fu, 7 LianLian. The submit callbacks branch on the same codes to choose
     * which payment to start.
     */
    private int paystye = 2;//支付方式
    private ScrollView scrollView;
    private LinearLayout diBu;
    /**
     * Entry mode from the "IMMEDIATE_PAYMENT_INPUT" extra; 999 sends btnSubmit down the cart path,
     * any other value down the single-product path.
     */
    private int IMMEDIATE_PAYMENT_INPUT;
    private TextView tv_price_single;
    private TextView tv_freight;
    private TextView tv_discount;
    private TextView tv_price_zong;
    private ImageView zhifubao;
    private ImageView weixin;
    private TextView tv_gold;
    private RelativeLayout rr_container_gold, rr_container_good;
    private LinearLayout ll_container_gold, ll_container_good;
    private RelativeLayout rl_jinbi, rl_yue, rl_yun_shan_fu, rl_yun_lian_lian;
    private ImageView pay_jinbi, pay_yue, pay_yun_shan_fu, pay_yun_lian_lian;
    private RelativeLayout rl_pay_jinbi, rl_pay_yun_shan_fu, rl_pay_lian_lian, rl_pay_yue;
    private View view_yu_e;
    private CartOrderConfirmDean cartOrderConfirmDean;
    private int jinbi = 1;
    /**
     * Address id as text, set only by onEvent1. Cart submission and coupon re-confirms send it, so
     * they send "" until an address is picked while this screen is alive.
     */
    private String addressID = "";
    private TextView jin_bi_text;
    /**
     * Trimmed remark, re-read from noteEdit just before each submission.
     */
    private String note = "";
    /**
     * Address id sent by order_order_submit, filled by the handler from the confirmed order's
     * address or from listBean.
     */
    private int Addressid;
    private LinearLayout add_ll_null, shouhuodi_yes;
    private TextView tv_3;
    private TextView tv_xuanzexhifufansghi;
    private LinearLayout yunfeu_ll, youhui_ll;
    /**
     * Latest confirmed order, written by onEvent2 or order_order_confirm and read by the handler,
     * btnSubmit and the OK button in initpay.
     */
    private Order_ConfirmBean order_confirmBean;
    private View view;
    private RelativeLayout layoutLayout;
    private RelativeLayout rr_zhifubao, rr_weixin;
    private View view_zhifubao, view_weixin;
    private TextView line_two;
    private TextView you_hui_quan_text;
    /**
     * Reduction text and id of the chosen coupon, both set together in onActivityResult. A null
     * daiId means no coupon, and the request methods turn it into "" before sending.
     */
    private String daiJian;
    private String daiId;
    private RelativeLayout rl;
    private RelativeLayout add_ll_null_all;
    /**
     * Product details from the most recent Alipay-row or WeChat reply; onResume copies wxShop into
     * API fields once a WeChat payment is reported.
     */
    private ZFBBean.DataBean.ShopBean zShop;
    private WeiXinBean.DataBean.ShopBean wxShop;
    /**
     * Overwritten by whichever payment reply arrived last, and copied into API by onResume when
     * do_share_hanzhuan is "1".
     */
    private String shop_id, do_share_hanzhuan, hanzhuan_money; //汉赚参数
    /**
     * Coupon count from the last regular-goods render; 0 makes the coupon row show a toast instead
     * of opening the coupon list.
     */
    private int youHuiQuanNum;
    /**
     * Quantity from the "amount" extra, reused for every confirmation refresh.
     */
    private int amount;
    /**
     * NORMS_DID as text, or "" when the product has no specs.
     */
    private String mNORMS_DID;
    private Context mContext;
    /**
     * Order number from the last product submission answered for method 2. onResume queries its
     * pay log once and clears it.
     */
    private String order_number;
    private int wdith;

    // 2: 刷新所选收货地址；3: 刷新确认订单数据
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages come from onEvent2 and from the order_order_confirm success callback.
            // Routing them through this handler keeps every view update on the looper the activity
            // was built on, whatever thread delivered the network reply.
            if (msg.what == 2) {
                add_ll_null_all.setVisibility(View.GONE);
                rl.setVisibility(View.VISIBLE);
                shouhuodi_yes.setVisibility(View.VISIBLE);
                // Addressid is what order_order_submit sends, so an address set here changes the
                // next product submission.
                Addressid = listBean.getId();
                tv_name.setText(listBean.getName());
                tv_phone.setText(listBean.getPhone());
                tv_address.setText(listBean.getProvince() + listBean.getCity() + listBean.getArea() + listBean.getAddress());
            } else if (msg.what == 3) {
                // Message 3 first empties both goods containers, hides the Alipay, WeChat and gold
                // rows and blanks both totals, so each order-type branch below only has to show
                // what it needs.
                ll_container_gold.removeAllViews();
                ll_container_good.removeAllViews();
                rr_zhifubao.setVisibility(View.GONE);
                view_zhifubao.setVisibility(View.GONE);
                rr_weixin.setVisibility(View.GONE);
                view_weixin.setVisibility(View.GONE);
                rl_pay_jinbi.setVisibility(View.GONE);
                tv_price_zong.setText(null);
                tv_price_single.setText(null);
                Order_ConfirmBean.DataBean data = order_confirmBean.getData();
                Order_ConfirmBean.DataBean.AddressBean address = data.getAddress();
                // Freight and discount print as raw numbers, while the item total gets a ￥ prefix.
                tv_freight.setText("" + data.getFreight_money());
                tv_discount.setText("" + data.getDiscount_money());
                tv_price_single.setText("￥" + data.getTotal_money());
                // An address counts as present only when its street part is non-empty. Otherwise
                // the empty-address prompt is shown and Addressid keeps its earlier value.
                if (address != null && address.getAddress() != null && address.getAddress().length() > 0) {
                    add_ll_null_all.setVisibility(View.GONE);
                    rl.setVisibility(View.VISIBLE);
                    shouhuodi_yes.setVisibility(View.VISIBLE);
                    Addressid = address.getId();
                    tv_name.setText(address.getName());
                    tv_phone.setText(address.getPhone());
                    // Null province, city or area become "" so the joined text never reads "null";
                    // the street part was already checked above.
                    String province = address.getProvince() == null ? "" : address.getProvince();
                    String city = address.getCity() == null ? "" : address.getCity();
                    String area = address.getArea() == null ? "" : address.getArea();
                    tv_address.setText(province + city + area + address.getAddress());
                } else {
                    add_ll_null_all.setVisibility(View.VISIBLE);
                    rl.setVisibility(View.GONE);
                    shouhuodi_yes.setVisibility(View.GONE);
                }
                // With SHOPPING_TYPE 0 the goods container keeps its layout state. Any type other
                // than 1, 2 or 5 shows the container with nothing added.
                if (SHOPPING_TYPE != 0) {
                    ll_container.setVisibility(View.VISIBLE);
                    // Gold order: every cash method row is hidden and the gold row is shown and
                    // marked. paystye is left untouched because btnSubmit sends 3, or routes
                    // through initpay, no matter what paystye holds.
                    if (SHOPPING_TYPE == 2) {//金币购买
                        tv_xuanzexhifufansghi.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                        tv_3.setVisibility(View.VISIBLE);
                        rl_pay_yun_shan_fu.setVisibility(View.GONE);
                        rl_pay_lian_lian.setVisibility(View.GONE);
                        rl_pay_yue.setVisibility(View.GONE);
                        view_yu_e.setVisibility(View.GONE);
                        Order_ConfirmBean.DataBean.ShopBean shop = data.getShop();
                        rl_pay_jinbi.setVisibility(View.VISIBLE);
                        jin_bi_text.setText("金币支付");
                        pay_jinbi.setBackgroundResource(R.mipmap.huangquan);
                        ll_container_gold.removeAllViews();
                        rr_container_gold.setVisibility(View.VISIBLE);
                        rr_container_good.setVisibility(View.GONE);
                        jin_bi_lin.setVisibility(View.GONE);
                        // With pay_money 120 and freight_money 10 the total reads "120金币+10元运费"
                        // and the freight row shows. With freight 0 it reads "120金币" and the
                        // freight row hides.
                        if (data.getFreight_money() > 0) {
                            yunfeu_ll.setVisibility(View.VISIBLE);
                            tv_price_zong.setText(data.getPay_money() + "金币+" + data.getFreight_money() + "元运费");
                        } else {
                            yunfeu_ll.setVisibility(View.GONE);
                            tv_price_zong.setText(data.getPay_money() + "金币");
                        }
                        youhui_ll.setVisibility(View.GONE);
                        // One fresh row for the order's single product. Because the container was
                        // emptied above, repeated refreshes never pile up rows.
                        ReceivedGoodView goodView = new ReceivedGoodView(ConfirmOrderActivity2.this);
                        ImageView iv_commoditymessage = goodView.findViewById(R.id.iv_commoditymessage);
                        TextView tv_content = goodView.findViewById(R.id.tv_content);
                        TextView tv_price = goodView.findViewById(R.id.tv_price);
                        TextView tv_style = goodView.findViewById(R.id.tv_style);
                        TextView tv_number = goodView.findViewById(R.id.tv_number);
                        // The server's image path is appended to a fixed base address.
                        Glide.with(ConfirmOrderActivity2.this).load("http://images.shop.example/" + shop.getImgurl()).into(iv_commoditymessage);
                        tv_content.setText(shop.getTitle());
                        tv_price.setText("￥" + shop.getPrice());
                        tv_style.setText(shop.getNorms_title());
                        tv_number.setText("×" + shop.getAmount());
                        ll_container_gold.addView(goodView);
                    } else if (SHOPPING_TYPE == 5) {//积分购买
                        tv_xuanzexhifufansghi.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                        tv_3.setVisibility(View.VISIBLE);
                        Order_ConfirmBean.DataBean.ShopBean shop = data.getShop();
                        rl_pay_jinbi.setVisibility(View.VISIBLE);
                        jin_bi_text.setText("积分支付");
                        pay_jinbi.setBackgroundResource(R.mipmap.huangquan);
                        ll_container_gold.removeAllViews();
                        rr_container_gold.setVisibility(View.VISIBLE);
                        rr_container_good.setVisibility(View.GONE);
                        jin_bi_lin.setVisibility(View.GONE);
                        if (data.getFreight_money() > 0) {
                            yunfeu_ll.setVisibility(View.VISIBLE);
                            tv_price_zong.setText(data.getPay_money() + "积分+" + data.getFreight_money() + "元运费");
                        } else {
                            yunfeu_ll.setVisibility(View.GONE);
                            tv_price_zong.setText(data.getPay_money() + "积分");
                        }
                        youhui_ll.setVisibility(View.GONE);
                        ReceivedGoodView goodView = new ReceivedGoodView(ConfirmOrderActivity2.this);
                        ImageView iv_commoditymessage = goodView.findViewById(R.id.iv_commoditymessage);
                        TextView tv_content = goodView.findViewById(R.id.tv_content);
                        TextView tv_price = goodView.findViewById(R.id.tv_price);
                        TextView tv_style = goodView.findViewById(R.id.tv_style);
                        TextView tv_number = goodView.findViewById(R.id.tv_number);
                        Glide.with(ConfirmOrderActivity2.this).load("http://images.shop.example/" + shop.getImgurl()).into(iv_commoditymessage);
                        tv_content.setText(shop.getTitle());
                        tv_price.setText("￥" + shop.getPrice());
                        tv_style.setText(shop.getNorms_title());
                        tv_number.setText("×" + shop.getAmount());
                        ll_container_gold.addView(goodView);
                    } else if (SHOPPING_TYPE == 1) {//普通商品
                        tv_xuanzexhifufansghi.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                        tv_3.setVisibility(View.VISIBLE);
                        rr_zhifubao.setVisibility(View.VISIBLE);
                        view_zhifubao.setVisibility(View.VISIBLE);
                        rr_weixin.setVisibility(View.GONE);
                        view_weixin.setVisibility(View.GONE);
                        you_hui_quan.setVisibility(View.VISIBLE);
                        line_two.setVisibility(View.VISIBLE);
                        jin_bi_lin.setVisibility(View.GONE);
                        // Restores the chosen coupon's reduction after each refresh, since message
                        // 3 rebuilds the section but does not clear this text.
                        if (daiId != null && daiJian != null) {
                            you_hui_quan_text.setText("-" + daiJian);
                        }
                        // A refresh keeps a choice of balance, yun shan fu or LianLian. Any other
                        // code, including 1 for the hidden WeChat row or 3 for gold, is reset to 2
                        // and its icon is marked.
                        if (paystye != 4 && paystye != 6 && paystye != 7) {
                            zhifubao.setBackgroundResource(R.mipmap.huangquan);
                            paystye = 2;
                        }
                        rr_container_gold.setVisibility(View.GONE);
                        ll_container_good.removeAllViews();
                        rr_container_good.setVisibility(View.VISIBLE);
                        // Cached for the coupon row click, which uses it to choose between a toast
                        // and the coupon list.
                        youHuiQuanNum = data.getUser_coupon_count();
                        Order_ConfirmBean.DataBean.ShopBean shop = data.getShop();
                        tv_price_zong.setText("￥" + data.getPay_money());
                        ReceivedGoodView goodView = new ReceivedGoodView(ConfirmOrderActivity2.this);
                        ImageView iv_commoditymessage = goodView.findViewById(R.id.iv_commoditymessage);
                        TextView tv_content = goodView.findViewById(R.id.tv_content);
                        TextView tv_price = goodView.findViewById(R.id.tv_price);
                        TextView tv_style = goodView.findViewById(R.id.tv_style);
                        TextView tv_number = goodView.findViewById(R.id.tv_number);
                        Glide.with(ConfirmOrderActivity2.this).load("http://images.shop.example/" + shop.getImgurl()).into(iv_commoditymessage);
                        tv_content.setText(shop.getTitle());
                        tv_price.setText("￥" + shop.getPrice());
                        tv_style.setText(shop.getNorms_title());
                        tv_number.setText("×" + shop.getAmount());
                        ll_container_good.addView(goodView);
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        mContext = this;
        wdith = getWindowManager().getDefaultDisplay().getWidth();
        // Registering before initView means the sticky Order_ConfirmBean can arrive during this
        // call, before any view is bound; onEvent2 copes by deferring the rendering to the
        // handler.
        EventBus.getDefault().register(this);
        ExitApplication.getInstance().addActivity(this);
        // Extras missing from the intent all read as 0, which for SHOPPING_TYPE means no goods are
        // rendered.
        IMMEDIATE_PAYMENT_INPUT = getIntent().getIntExtra("IMMEDIATE_PAYMENT_INPUT", 0);
        SHOPPING_TYPE = getIntent().getIntExtra("SHOPPING_TYPE", 0);
        NORMS_DID = getIntent().getIntExtra("NORMS_DID", 0);
        mid = getIntent().getIntExtra("shop_id", 0);
        amount = getIntent().getIntExtra("amount", 0);
        initView();
        initOnClick();
        // The emoji filter runs first and rejects a whole insert that holds any matching
        // character. The length filter then caps the remark at 80 characters.
        noteEdit.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(80)});
    }

    /**
     * Sticky, so an order posted before this screen started still arrives at registration. When
     * delivered inside register during onCreate, the views are not bound yet, so rendering is
     * queued as message 3 and runs after onCreate returns.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent2(Order_ConfirmBean order_confirmBean) {
        this.order_confirmBean = order_confirmBean;
        Message message = handler.obtainMessage();
        message.what = 3;
        handler.sendMessage(message);
    }


    /**
     * Stores the picked address and asks the server to confirm the order again with its id, so
     * freight and totals come back for that address. Message 3 then renders the address the server
     * returns, not listBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent1(AddressBean.DataBean.ListBean listBean) {
        this.listBean = listBean;
        addressID = String.valueOf(listBean.getId());
        order_order_confirm(mid, NORMS_DID, amount, addressID);
    }

    private void initOnClick() {
        // add_ll_null and you_hui_quan get this listener in initView instead.
        rl_change_address.setOnClickListener(this);
        tv_address.setOnClickListener(this);
        rl_Alipay.setOnClickListener(this);
        rl_WeChat.setOnClickListener(this);
        rl_jinbi.setOnClickListener(this);
        rl_yue.setOnClickListener(this);
        rl_yun_shan_fu.setOnClickListener(this);
        rl_yun_lian_lian.setOnClickListener(this);
        tv_Submission_orders.setOnClickListener(this);
    }


    /**
     * Binds views and sets the title only; order content appears once handler message 3 runs.
     */
    private void initView() {
        layoutLayout = findViewById(R.id.layout_layout);
        ll_container = findViewById(R.id.ll_container);
        title_ll = findViewById(R.id.title_ll);
        TextView tv_title = title_ll.findViewById(R.id.tv_title);
        rl_change_address = findViewById(R.id.rl_change_address);
        rl = findViewById(R.id.rl);

        tv_title.setText("确认订单");
        rl_Alipay = findViewById(R.id.rl_Alipay);
        rl_WeChat = findViewById(R.id.rl_WeChat);
        tv_Submission_orders = findViewById(R.id.tv_Submission_orders);

        tv_name = findViewById(R.id.tv_name);
        tv_phone = findViewById(R.id.tv_phone);
        tv_address = findViewById(R.id.tv_address);

        tv_price_single = findViewById(R.id.tv_price_single);
        tv_freight = findViewById(R.id.tv_freight);
        tv_discount = findViewById(R.id.tv_discount);
        tv_price_zong = findViewById(R.id.tv_price_zong);
        zhifubao = findViewById(R.id.zhifubao);
        weixin = findViewById(R.id.weixin);
        tv_gold = findViewById(R.id.tv_gold);
        rr_container_gold = findViewById(R.id.rr_container_gold);
        rr_container_good = findViewById(R.id.rr_container_good);
        ll_container_good = findViewById(R.id.ll_container_good);
        ll_container_gold = findViewById(R.id.ll_container_gold);
        rl_jinbi = findViewById(R.id.rl_jinbi);
        pay_jinbi = findViewById(R.id.pay_jinbi);
        rl_yue = findViewById(R.id.rl_yue);
        pay_yue = findViewById(R.id.pay_yue);
        rl_yun_shan_fu = findViewById(R.id.rl_yun_shan_fu);
        pay_yun_shan_fu = findViewById(R.id.pay_yun_shan_fu);
        rl_yun_lian_lian = findViewById(R.id.rl_yun_lian_lian);
        pay_yun_lian_lian = findViewById(R.id.pay_yun_lian_lian);
        rl_pay_yun_shan_fu = findViewById(R.id.rl_pay_yun_shan_fu);
        rl_pay_lian_lian = findViewById(R.id.rl_pay_lian_lian);
        rl_pay_yue = findViewById(R.id.rl_pay_yue);
        view_yu_e = findViewById(R.id.view_yu_e);
        rr_zhifubao = findViewById(R.id.rr_zhifubao);
        view_zhifubao = findViewById(R.id.view_zhifubao);
        rr_weixin = findViewById(R.id.rr_weixin);
        view_weixin = findViewById(R.id.view_weixin);
        rl_pay_jinbi = findViewById(R.id.rl_pay_jinbi);
        jin_bi_text = findViewById(R.id.jin_bi_text);
        tv_3 = findViewById(R.id.tv_3);
        tv_xuanzexhifufansghi = findViewById(R.id.tv_xuanzexhifufansghi);
        yunfeu_ll = findViewById(R.id.yunfeu_ll);
        youhui_ll = findViewById(R.id.youhui_ll);
        view = findViewById(R.id.view);
        add_ll_null = findViewById(R.id.add_ll_null);
        add_ll_null_all = findViewById(R.id.add_ll_null_all);
        add_ll_null.setOnClickListener(this);
        shouhuodi_yes = findViewById(R.id.shouhuodi_yes);
        jin_bi_lin = findViewById(R.id.jinbi_lin);
        you_hui_quan = findViewById(R.id.you_hui_quan);
        you_hui_quan_text = findViewById(R.id.you_hui_quan_text);
        you_hui_quan.setOnClickListener(this);
        line_two = findViewById(R.id.line_two);
        noteEdit = findViewById(R.id.beizhu);
        scrollView = findViewById(R.id.scrollview);
        diBu = findViewById(R.id.dibu);
    }

    @Override
    public void onClick(View view) {
        // Each payment row marks its own icon, clears the other cash method icons and sets
        // paystye; the selection takes effect only when the submit button calls btnSubmit.
        switch (view.getId()) {
            // All three views open the address screen without a request code. This screen learns
            // of a new address only through the onEvent1 subscription.
            case R.id.tv_address://修改收货地址
            case R.id.add_ll_null:
            case R.id.rl_change_address:
                startActivity(new Intent(this, dizhiguanliActivity.class));
                break;
            case R.id.rl_Alipay:
                zhifubao.setBackgroundResource(R.mipmap.huangquan);
                weixin.setBackgroundResource(R.mipmap.no_xuanzhong);
                pay_yue.setBackgroundResource(R.mipmap.no_xuanzhong);
                pay_yun_lian_lian.setBackgroundResource(R.mipmap.no_xuanzhong);
                pay_yun_shan_fu.setBackgroundResource(R.mipmap.no_xuanzhong);
                paystye = 2;
                break;
            case R.id.rl_WeChat://微信
                weixin.setBackgroundResource(R.mipmap.huangquan);
                zhifubao.setBackgroundResource(R.mipmap.no_xuanzhong);
                pay_yue.setBackgroundResource(R.mipmap.no_xuanzhong);
                pay_yun_lian_lian.setBackgroundResource(R.mipmap.no_xuanzhong);
                pay_yun_shan_fu.setBackgroundResource(R.mipmap.no_xuanzhong);
                paystye = 1;
                break;
            // The gold row marks only its own icon and leaves the other icons as they were.
            case R.id.rl_jinbi://金币
                pay_jinbi.setBackgroundResource(R.mipmap.huangquan);
                paystye = 3;
                break;
            case R.id.rl_yue://余额
                pay_yue.setBackgroundResource(R.mipmap.huangquan);
                zhifubao.setBackgroundResource(R.mipmap.no_xuanzhong);
                weixin.setBackgroundResource(R.mipmap.no_xuanzhong);
                pay_yun_shan_fu.setBackgroundResource(R.mipmap.no_xuanzhong);
                pay_yun_lian_lian.setBackgroundResource(R.mipmap.no_xuanzhong);
                paystye = 4;
                break;
            case R.id.rl_yun_shan_fu://银联闪付
                pay_yue.setBackgroundResource(R.mipmap.no_xuanzhong);
                zhifubao.setBackgroundResource(R.mipmap.no_xuanzhong);
                weixin.setBackgroundResource(R.mipmap.no_xuanzhong);
                pay_yun_shan_fu.setBackgroundResource(R.mipmap.huangquan);
                pay_yun_lian_lian.setBackgroundResource(R.mipmap.no_xuanzhong);
                paystye = 6;
                break;
            case R.id.rl_yun_lian_lian://连连支付
                pay_yue.setBackgroundResource(R.mipmap.no_xuanzhong);
                zhifubao.setBackgroundResource(R.mipmap.no_xuanzhong);
                weixin.setBackgroundResource(R.mipmap.no_xuanzhong);
                pay_yun_shan_fu.setBackgroundResource(R.mipmap.no_xuanzhong);
                pay_yun_lian_lian.setBackgroundResource(R.mipmap.huangquan);
                paystye = 7;
                break;
            // Request code 10086 ties the coupon list to onActivityResult, which accepts it only
            // with result code 10010.
            case R.id.you_hui_quan:
                if (youHuiQuanNum == 0) {
                    toastStr("您暂无优惠券可用，请前往我的金币页面兑换。");
                } else {
                    Intent intent = new Intent(ConfirmOrderActivity2.this, DaiJinQuanListActivity.class);
                    startActivityForResult(intent, 10086);
                }
                break;
            case R.id.tv_Submission_orders:
                // Only LianLian (7) consults PermissionUtils before submitting; every other method
                // calls btnSubmit directly.
                if (paystye == 7) {
                    if (PermissionUtils.isApplySuccess(this, PERMISSSIONS)) {
                        PermissionUtils.applyPermission(this, PERMISSION_REQUEST, PERMISSSIONS);
                    } else {
                        btnSubmit();
                    }
                } else {
                    btnSubmit();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes fall through untouched.
        if (requestCode == PERMISSION_REQUEST){
            boolean anyDenied = false;
            // The scan stops at the first denied entry, and anyDenied then means at least one
            // was denied. An empty result array, as from an interrupted request, counts as all
            // granted and submits.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("permissionOnRequest", "permissions = " + permissions[i] + ", results = " + grantResults[i]);
                } else {
                    anyDenied = true;
                    break;
                }
            }
            // With no denial, the deferred submission goes ahead.
            if (!anyDenied) {
                btnSubmit();
                return;
            }
            // After a denial the user is asked whether to keep the permissions disabled. A false
            // from the listener requests them again, and this method runs once more with the new
            // result; otherwise nothing is submitted.
            TongYongDialog dialog=new TongYongDialog(this);
            dialog.setTitle("支付权限");
            dialog.setContext("禁用将不能使用快捷支付,是否禁用？");
            dialog.setDialogListener(cancal -> {
                if (!cancal) {
                    PermissionUtils.applyPermission(ConfirmOrderActivity2.this, PERMISSION_REQUEST, PERMISSSIONS);
                }
            });
            dialog.show();
        }
    }

    /**
     * 提交订单
     */
    private void btnSubmit() {
        // Read fresh on every submission; the OK button in initpay re-reads it too before its own
        // submission.
        note = noteEdit.getText().toString().trim();
        // Cart checkout. With aBoolean false the cart is submitted with pay_way 0, so the reply
        // takes the no-SDK branch that toasts and closes.
        if (IMMEDIATE_PAYMENT_INPUT == 999) {
            if (aBoolean) {
                order_cart_order_submit(ids, paystye);
            } else {
                order_cart_order_submit(ids, 0);
            }
        } else {
            // Without a confirmed order or its data the submit button does nothing.
            if (order_confirmBean != null) {
                Order_ConfirmBean.DataBean data = order_confirmBean.getData();
                if (data != null) {
                    // Gold order: a confirmation popup comes first. On confirm, freight above 0
                    // opens initpay so the freight is paid with a cash method; otherwise the order
                    // is submitted with pay_way 3.
                    if (SHOPPING_TYPE == 2) {
                        ClearCacheWindow clearCacheWindow = new ClearCacheWindow(ConfirmOrderActivity2.this);
                        clearCacheWindow.showAtLocation(layoutLayout, Gravity.CENTER, 0, 0);
                        clearCacheWindow.getTitText().setText("是否确定金币购买?");
                        clearCacheWindow.getSure().setOnClickListener((view) -> {
                            clearCacheWindow.dismiss();
                            if (data.getFreight_money() > 0) {
                                initpay(ConfirmOrderActivity2.this);
                            } else {
                                order_order_submit(3, data.getShop().getId(), data.getShop().getAmount(), data.getShop().getIs_norms());
                            }
                        });
                    } else if (SHOPPING_TYPE == 5) {
                        // Points order: no confirmation popup. Freight above 0 goes through
                        // initpay, otherwise the order is submitted with pay_way 5.
                        if (data.getFreight_money() > 0) {
                            initpay(this);
                        } else {
                            order_order_submit(5, data.getShop().getId(), data.getShop().getAmount(), data.getShop().getIs_norms());
                        }
                    } else {
                        // Regular goods submit with the method picked on the main screen.
                        order_order_submit(paystye, data.getShop().getId(), data.getShop().getAmount(), data.getShop().getIs_norms());
                    }
                }
            }
        }

    }


    /**
     * 运费
     */
    public void initpay(Context context) {
        // Reset before the dialog shows, so pressing OK without tapping an icon submits with
        // method 2 even if another row was picked on the main screen. Each icon tap inside the
        // dialog overwrites paystye just as the main rows do.
        paystye = 2;
        new EasyDialog(context, R.layout.pay_pay) {
            @Override
            public void onBindViewHolder(DialogViewHolder holer) {
                // The five icons act as one radio group: each tap marks itself, unmarks the other
                // four and sets the matching paystye code.
                ImageView zfb_image = holer.getView(R.id.zfb_image);
                ImageView wx_image = holer.getView(R.id.wx_image);
                ImageView yuE_image = holer.getView(R.id.yu_e_image);
                ImageView yun_shan_fu = holer.getView(R.id.yun_shan_fu_image);
                ImageView yun_lian_lian = holer.getView(R.id.yun_lian_lian_image);
                zfb_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zfb_image.setBackgroundResource(R.mipmap.heiduihao);
                        wx_image.setBackgroundResource(R.mipmap.heiquan);
                        yuE_image.setBackgroundResource(R.mipmap.heiquan);
                        yun_shan_fu.setBackgroundResource(R.mipmap.heiquan);
                        yun_lian_lian.setBackgroundResource(R.mipmap.heiquan);
                        paystye = 2;
                    }
                });
                wx_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zfb_image.setBackgroundResource(R.mipmap.heiquan);
                        wx_image.setBackgroundResource(R.mipmap.heiduihao);
                        yuE_image.setBackgroundResource(R.mipmap.heiquan);
                        yun_shan_fu.setBackgroundResource(R.mipmap.heiquan);
                        yun_lian_lian.setBackgroundResource(R.mipmap.heiquan);
                        paystye = 1;
                    }
                });
                yuE_image.setOnClickListener((v) -> {
                    zfb_image.setBackgroundResource(R.mipmap.heiquan);
                    wx_image.setBackgroundResource(R.mipmap.heiquan);
                    yuE_image.setBackgroundResource(R.mipmap.heiduihao);
                    yun_shan_fu.setBackgroundResource(R.mipmap.heiquan);
                    yun_lian_lian.setBackgroundResource(R.mipmap.heiquan);
                    paystye = 4;
                });
                yun_shan_fu.setOnClickListener((v) -> {
                    zfb_image.setBackgroundResource(R.mipmap.heiquan);
                    wx_image.setBackgroundResource(R.mipmap.heiquan);
                    yuE_image.setBackgroundResource(R.mipmap.heiquan);
                    yun_shan_fu.setBackgroundResource(R.mipmap.heiduihao);
                    yun_lian_lian.setBackgroundResource(R.mipmap.heiquan);
                    paystye = 6;
                });
                yun_lian_lian.setOnClickListener((v) -> {
                    zfb_image.setBackgroundResource(R.mipmap.heiquan);
                    wx_image.setBackgroundResource(R.mipmap.heiquan);
                    yuE_image.setBackgroundResource(R.mipmap.heiquan);
                    yun_shan_fu.setBackgroundResource(R.mipmap.heiquan);
                    yun_lian_lian.setBackgroundResource(R.mipmap.heiduihao);
                    paystye = 7;
                });
                ((TextView) holer.getView(R.id.pay_no_btn)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismissing without OK leaves paystye at whatever the dialog last set,
                        // and nothing is submitted.
                        dismiss();
                    }
                });
                ((TextView) holer.getView(R.id.pay_ok_btn)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Re-reads the remark, closes the dialog and submits the shop data from
                        // order_confirmBean with the dialog's paystye. The freight on a gold or
                        // points order is therefore sent with a cash method code rather than 3 or
                        // 5.
                        ConfirmOrderActivity2.this.note = ConfirmOrderActivity2.this.noteEdit.getText().toString().trim();
                        dismiss();
                        ConfirmOrderActivity2.this.order_order_submit(paystye, order_confirmBean.getData().getShop().getId(), order_confirmBean.getData().getShop().getAmount(), order_confirmBean.getData().getShop().getIs_norms());
                    }
                });
            }
        }.backgroundLight(0.77)
                .setCanceledOnTouchOutside(true)
                .setCancelAble(true)
                .fromBottomToMiddle()
                .showDialog(false)
                .setCustomAnimations(105, 303)
                .showDialog();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. A sticky event stays with EventBus after this,
        // so a later screen registering for it still receives it.
        EventBus.getDefault().unregister(this);
        ExitApplication.getInstance().removeActivity(this);

    }

    /**
     * 购物车
     * 提交订单
     */
    private void order_cart_order_submit(String ids, int styte) {
        // A null remark is sent as "" so the parameter is always present.
        if (note == null) {
            note = "";
        }
        // Cart submission sends the text addressID rather than Addressid, so only an address
        // picked through onEvent1 reaches it.
        RestClient.builder()
                .url("order/cart_order_submit")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("ids", ids)
                .params("pay_way", styte)
                .params("address_id", addressID)
                .params("note", note)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====购物车确认订单页提交订单Two----" + response);
                        try {
                            // The decoded body is used only for error_cord and msg; every
                            // per-method bean below is parsed from the raw response.
                            JSONObject jsonObject = JSON.parseObject(Decode.decode(response));
                            Integer error_cord = jsonObject.getInteger("error_cord");
                            String msg = jsonObject.getString("msg");
                            // A missing error_cord unboxes null and throws. The catch below prints
                            // it and tells the user the submit failed.
                            if (error_cord == 200) {
                                // styte is the pay_way that was sent, and the reply's data shape
                                // depends on it, so each branch parses its own bean before
                                // starting that payment.
                                if (styte == 2) {
                                    ZFBBean zfbBean = JSON.parseObject(response, ZFBBean.class);
                                    ZFBBean.DataBean zfbBeanData = zfbBean.getData();
                                    zShop = zfbBeanData.getShop();
                                    // appPayRequest from the server is passed unchanged into the
                                    // unified pay request built by alipay.
                                    String pay_data = zfbBeanData.getAppPayRequest();
                                    shop_id = zfbBeanData.getShop_id();
                                    do_share_hanzhuan = zfbBeanData.getDo_share_hanzhuan();
                                    hanzhuan_money = zfbBeanData.getHanzhuan_money();
                                    alipay(pay_data);
                                } else if (styte == 1) {
                                    WeiXinBean weiXinBean = JSON.parseObject(response, WeiXinBean.class);
                                    wxShop = weiXinBean.getData().getShop();
                                    shop_id = weiXinBean.getData().getShop_id();
                                    do_share_hanzhuan = weiXinBean.getData().getDo_share_hanzhuan();
                                    hanzhuan_money = weiXinBean.getData().getHanzhuan_money();
                                    weixinpay(weiXinBean);
                                } else if (styte == 6) {
                                    YSFBean ysfBean = JSON.parseObject(response, YSFBean.class);
                                    YSFBean.DataBean ysfBeanData = ysfBean.getData();
                                    String pay_data = ysfBeanData.getAppPayRequest();
                                    shop_id = ysfBeanData.getShop_id();
                                    do_share_hanzhuan = ysfBeanData.getDo_share_hanzhuan();
                                    hanzhuan_money = ysfBeanData.getHanzhuan_money();
                                    yunShanFuPay(ConfirmOrderActivity2.this, pay_data);
                                } else if (styte == 7) {
                                    LianLianPayBean lianLianPayBean = JSON.parseObject(response, LianLianPayBean.class);
                                    String gateway_url = lianLianPayBean.getData().getGateway_url();
                                    // ret_code "0000" closes the screen, "LE1006" calls jumpOrder,
                                    // and any other code keeps the screen open; ret_msg is toasted
                                    // in all three cases.
                                    SecurePayService.securePay(mContext, gateway_url, 1, result -> {
                                        String ret_code = result.optString("ret_code");
                                        if (ret_code.equals("0000")) {
                                            finish();
                                        } else if (ret_code.equals("LE1006")) {
                                            jumpOrder(ConfirmOrderActivity2.this);
                                        }
                                        toastStr(result.optString("ret_msg"));
                                    },false);
                                } else {
                                    // Pay_way 0, 3, 4 or 5 needs no payment SDK: the server's msg
                                    // is shown and the screen closes.
                                    if (error_cord == 200) {
                                        toastStr(msg);
                                        finish();
                                    }
                                }
                            } else {
                                // A code other than 200 shows the server's msg and keeps the
                                // screen open for another try.
                                toastStr(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            toastStr("提交订单失败，请稍后重试");
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // HTTP errors are only logged here. Transport failures show a toast.
                        Logger.d("====Mes---" + msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        toastStr("提交订单失败，请稍后重试");
                    }
                })
                .build().post();


    }


    /**
     * 商品详情
     * 提交订单
     */
    private void order_order_submit(int styte, int id, int Amount, int is_normo) {
        // is_normo 1 means the product has specs, so NORMS_DID is sent as text; for example 37 is
        // sent as "37". Any other value sends "".
        if (is_normo == 1) {
            mNORMS_DID = NORMS_DID + "";
        } else {
            mNORMS_DID = "";
        }
        // No coupon chosen is sent as an empty coupon_id.
        if (daiId == null) {
            daiId = "";
        }

        if (note == null) {
            note = "";
        }
        // Product submission sends the int Addressid and the coupon id, which cart submission does
        // not.
        RestClient.builder()
                .url("order/order_submit")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("norms_did", mNORMS_DID)
                .params("shop_id", id)
                .params("amount", Amount)
                .params("pay_way", styte)
                .params("address_id", Addressid)
                .params("coupon_id", daiId)
                .params("note", note)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====商品详情确认订单页面提交Two----" + response);
                        try {
                            JSONObject jsonObject = JSON.parseObject(Decode.decode(response));
                            Integer error_cord = jsonObject.getInteger("error_cord");
                            String msg = jsonObject.getString("msg");
                            // Unlike cart submission, a code other than 200 here shows no message
                            // and leaves the screen as it is.
                            if (error_cord == 200) {
                                if (styte == 2) {
                                    ZFBBean zfbBean = JSON.parseObject(response, ZFBBean.class);
                                    ZFBBean.DataBean zfbBeanData = zfbBean.getData();
                                    zShop = zfbBeanData.getShop();
                                    String pay_data = zfbBeanData.getAppPayRequest();
                                    shop_id = zfbBeanData.getShop_id();
                                    do_share_hanzhuan = zfbBeanData.getDo_share_hanzhuan();
                                    hanzhuan_money = zfbBeanData.getHanzhuan_money();
                                    // Only this path records order_number, so onResume queries a
                                    // pay log only after a product order answered for method 2.
                                    order_number = zfbBeanData.getOrder_number();
                                    alipay(pay_data);
                                } else if (styte == 1) {
                                    WeiXinBean weiXinBean = JSON.parseObject(response, WeiXinBean.class);
                                    wxShop = weiXinBean.getData().getShop();
                                    shop_id = weiXinBean.getData().getShop_id();
                                    do_share_hanzhuan = weiXinBean.getData().getDo_share_hanzhuan();
                                    hanzhuan_money = weiXinBean.getData().getHanzhuan_money();
                                    weixinpay(weiXinBean);
                                } else if (styte == 6) {
                                    YSFBean ysfBean = JSON.parseObject(response, YSFBean.class);
                                    YSFBean.DataBean ysfBeanData = ysfBean.getData();
                                    String pay_data = ysfBeanData.getAppPayRequest();
                                    shop_id = ysfBeanData.getShop_id();
                                    do_share_hanzhuan = ysfBeanData.getDo_share_hanzhuan();
                                    hanzhuan_money = ysfBeanData.getHanzhuan_money();
                                    yunShanFuPay(ConfirmOrderActivity2.this, pay_data);
                                } else if (styte == 7) {
                                    LianLianPayBean lianLianPayBean = JSON.parseObject(response, LianLianPayBean.class);
                                    String gateway_url = lianLianPayBean.getData().getGateway_url();
                                    SecurePayService.securePay(mContext, gateway_url, 1, result -> {
                                        String ret_code = result.optString("ret_code");
                                        if (ret_code.equals("0000")) {
                                            finish();
                                        } else if (ret_code.equals("LE1006")) {
                                            jumpOrder(ConfirmOrderActivity2.this);
                                        }
                                        toastStr(result.optString("ret_msg"));
                                    },false);
                                } else {
                                    // Gold (3), balance (4) and points (5) need no payment SDK:
                                    // the server's msg is shown and the screen closes.
                                    if (error_cord == 200) {
                                        toastStr(msg);
                                        finish();
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            toastStr("提交订单失败，请稍后重试");
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Unlike cart submission, HTTP errors here are shown to the user as well
                        // as logged.
                        toastStr(msg);
                        Logger.d("====特么的---" + msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        toastStr("提交订单失败，请稍后重试");
                    }
                })
                .build().post();
    }


    /**
     * 支付宝支付
     */
    private void alipay(String payreq) {
        // Wraps the server's pay data in a unified pay request on channel "02" and sends it
        // through UnifyPayPlugin; nothing is returned or checked here.
        UnifyPayRequest request = new UnifyPayRequest();
        request.payChannel = "02";
        request.payData = payreq;
        UnifyPayPlugin.getInstance(this).sendPayRequest(request);
    }


    /**
     * 微信支付
     */
    private void weixinpay(WeiXinBean weiXinBean) {
        final WeiXinBean.DataBean data = weiXinBean.getData();
        // Registers the app with the WeChat API and stops with a toast when WeChat is not
        // installed, before any request is built.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        msgApi.registerApp("WX_APP_ID_PLACEHOLDER");
        if (!(msgApi.isWXAppInstalled())) {
            toastStr("请您先安装微信客户端！");
            return;
        }

        // Builds the pay request on a new thread from server fields; "Sign=WXPay" is the fixed
        // package value the WeChat SDK expects for app payments. Any exception is only printed.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq req = new PayReq();
                req.appId = data.getAppid();
                try {
                    req.partnerId = data.getPartnerid();
                    req.prepayId = data.getPrepayid();
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = data.getNoncestr();
                    req.timeStamp = data.getTimestamp();
                    req.sign = data.getSign();
                    msgApi.sendReq(req);
                    // Set only after sendReq returns. WEIXIN_STATE marks a WeChat payment in
                    // flight, and WEIXIN_IS_TWO additionally marks it as a gold or points order.
                    API.WEIXIN_STATE = true;
                    if (SHOPPING_TYPE == 2 || SHOPPING_TYPE == 5) {
                        API.WEIXIN_IS_TWO = true;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 判断微信是否支付成功
        if (API.WEIXIN_IS_ZHIFU) {
            API.WEIXIN_IS_ZHIFU = false;
            if (wxShop.getId() != null) {
                API.IS_XIAN_YIN = true;
                API.TAN_TITLE = wxShop.getTitle();
                API.IMAGE_URL = wxShop.getImgurl();
                API.PRICE = wxShop.getPrice();
                API.SHOPID = wxShop.getId();
            }
            if ("1".equals(do_share_hanzhuan)) {
                API.HAN_ZHUAN = do_share_hanzhuan;
                API.HAN_ID = shop_id;
                API.HAN_MONEY = hanzhuan_money;
            }
            finish();

        }
        // Cleared after one query, so coming back to this screen again does not query the same
        // order twice.
        if (!TextUtils.isEmpty(order_number)) {
            pay_log_query(order_number, this);
            order_number = "";
        }
    }

    /**
     * 商铺详情
     * 确认订单
     */
    private void order_order_confirm(int shop_id, int norms_did, int amount, String address_id) {
        // Requests a fresh order confirmation for the current product, spec, quantity, address and
        // coupon; the reply replaces order_confirmBean and redraws the screen.
        Logger.d("====地址ID---" + address_id);

        if (daiId == null) {
            daiId = "";
        }

        RestClient.builder()
                .url("order/order_confirm")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("shop_id", shop_id)
                .params("norms_did", norms_did)
                .params("amount", amount)
                .params("address_id", address_id)
                .params("coupon_id", daiId)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            Logger.d("====确认订单购物车结算后的数据----" + response);
                            JSONObject jsonObject = JSON.parseObject(Decode.decode(response));
                            Integer error_cord = jsonObject.getInteger("error_cord");
                            String msg = jsonObject.getString("msg");
                            // On 200 the bean parsed from the raw response replaces
                            // order_confirmBean and message 3 redraws the screen. Other codes
                            // leave the screen as it was, and exceptions are only logged.
                            if (error_cord == 200) {
                                order_confirmBean = JSON.parseObject(response, Order_ConfirmBean.class);
                                Message message = handler.obtainMessage();
                                message.what = 3;
                                handler.sendMessage(message);
                            }

                        } catch (Exception e) {
                            Logger.d("====重复请求异常---" + e.getMessage());
                        }
                        return response;
                    }
                })
                .failure(new IFailure() {
                    // Failure and error callbacks are empty, so a failed refresh keeps the
                    // previous summary, coupon text included.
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


    /**
     * Returning "" drops the whole inserted text when any of its characters falls in the pattern's
     * ranges, not just the matching ones; returning null keeps the insert as typed. For example,
     * pasting three characters where one matches inserts nothing.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern emoji = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coupon list result: only result code 10010 with data counts. Any other result, such as
        // backing out of the list, leaves the current coupon and totals alone.
        if (requestCode == 10086) {
            if ((resultCode == 10010) && (data != null)) {
                zhifubao.setBackgroundResource(R.mipmap.huangquan);
                weixin.setBackgroundResource(R.mipmap.no_xuanzhong);
                // Choosing a coupon resets the method to 2 and marks the Alipay icon before the
                // summary is confirmed again with the coupon id.
                paystye = 2;
                daiJian = data.getStringExtra("jian");
                daiId = data.getStringExtra("jinId");
                // Re-confirms with the text addressID, which is "" unless an address came through
                // onEvent1.
                order_order_confirm(mid, NORMS_DID, amount, addressID);
            }
        } else {
            // Every other request code is read as a payment result carrying a "pay_result" extra;
            // a null intent is ignored.
            if (data == null) {
                return;
            }
            String payResult = data.getExtras().getString("pay_result");
            String resultMsg = "";
            // Compared without regard to case: "success" closes the screen, "fail" and "cancel"
            // call jumpOrder, and any other value toasts an empty message and keeps the screen
            // open.
            if (payResult.equalsIgnoreCase("success")) {
                resultMsg = "支付成功";
                finish();
            } else if (payResult.equalsIgnoreCase("fail")) {
                resultMsg = "支付失败";
                jumpOrder(this);
            } else if (payResult.equalsIgnoreCase("cancel")) {
                resultMsg = "取消支付";
                jumpOrder(this);
            }
            AToast.showText(this, resultMsg);

        }
    }
}
