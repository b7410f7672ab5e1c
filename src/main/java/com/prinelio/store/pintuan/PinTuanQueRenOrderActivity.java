/*
 * Drives a group-buy order confirmation screen: it shows an order summary, lets the user pick an
 * address and a pay way, submits the order, and then hands off to a payment SDK or to
 * PinDetailsActivity. The first summary comes as a sticky Order_ConfirmBean event. Choosing an
 * address posts a list-bean event that asks the server for a new summary through
 * order_order_confirm. Both paths store order_confirmBean and post message 3, so the handler
 * redraws the screen. Submitting reads that summary, the pay-way code in paystye and the note, and
 * order_order_submit then picks the payment route from the server's reply by that code.
 */
package com.prinelio.store.pintuan;

import android.content.Context;
import android.content.Intent;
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
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.CartOrderConfirmDean;
import com.prinelio.store.goldshopping.Order_ConfirmBean;
import com.prinelio.store.my.dizhi.AddressBean;
import com.prinelio.store.my.dizhi.dizhiguanliActivity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.popup.ClearCacheWindow;
import com.prinelio.store.taskhall.WeiXinBean;
import com.bumptech.glide.Glide;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.lanren.easydialog.DialogViewHolder;
import com.lanren.easydialog.EasyDialog;
import com.lianlian.securepay.token.SecurePayService;
import com.orhanobut.logger.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles every clickable view itself through onClick; the listeners are attached in initOnClick,
 * and the one for add_ll_null is attached in initView.
 */
public class PinTuanQueRenOrderActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout rr_container, rr_container_gold, rr_container_good, rr_weixin, rr_zhifubao, rl_pay_jinbi;
    private LinearLayout ll_container, ll_container_good, ll_container_gold, jin_bi_lin, youhui_ll, yunfeu_ll, diBu;
    private TextView loneOne, tv_Submission_orders, tv_name, tv_phone, tv_address, tv_price_single, tv_freight, jin_bi_text,
            tv_discount, tv_price_zong, tv_gold, you_hui_quan_text,tv_3,tv_xuanzexhifufansghi;
    private ImageView zhifubao, weixin, pay_jinbi, pay_yue, pay_yun_shan_fu,pay_yun_lian_lian;
    private TitleLayout title_ll;
    private AddressBean.DataBean.ListBean listBean;
    private EditText noteEdit;
    private CartOrderConfirmDean cartOrderConfirmDean;
    private Order_ConfirmBean order_confirmBean;
    private RelativeLayout rl, rl_Alipay, rl_WeChat, rl_jinbi, rl_yue, rl_yun_shan_fu,rl_yun_lian_lian, rl_change_address;
    private Boolean aBoolean = false;
    private LinearLayout add_ll_null, shouhuodi_yes;
    private ZFBBean.DataBean.ShopBean zShop;
    private WeiXinBean.DataBean.ShopBean wxShop;
    /**
     * paystye is the pay-way code sent as pay_way. The on-screen rows set 2, 1, 3, 4, 6 or 7, and
     * the bottom dialog sets 2, 1, 4 or 6. It starts at 2 and is written by onClick, initpay,
     * onActivityResult and the type 1 redraw, so whichever of these wrote last decides what is
     * submitted.
     */
    private int paystye = 2, jinbi = 1;
    /**
     * mid and NORMS_DID come from the launching intent under the keys shop_id and NORMS_DID,
     * defaulting to 0, and are resent on every confirm request. SHOPPING_TYPE picks the redraw and
     * submit branch: 2, 5 and 1 draw a goods row, and 0 leaves the goods area as laid out.
     */
    private int mid, NORMS_DID,SHOPPING_TYPE,youHuiQuanNum;
    private int amount, IMMEDIATE_PAYMENT_INPUT, wdith;
    /**
     * addressID is the text form of the last address received in onEvent1 and is sent only with
     * the confirm request; it stays empty until an address event arrives.
     */
    private String addressID = "";
    private String note = "";
    /**
     * Addressid is the numeric id sent as address_id on submission. It is filled from the
     * summary's address, or from listBean in message 2, and stays 0 while no address has been
     * shown.
     */
    private int Addressid;
    /**
     * order_number is set only by the reply for pay way 2; onResume uses it once to query the
     * payment log and then clears it.
     */
    private String order_number;
    private RelativeLayout add_ll_null_all,layoutLayout;
    private ScrollView scrollView;
    private String ids = null;
    private View view, view_weixin, view_zhifubao;
    private String shop_id;
    private String do_share_hanzhuan;
    private String hanzhuan_money;
    /**
     * group_number starts from the intent, is replaced by the number the server returns on
     * submission, and is passed to PinDetailsActivity on every success path.
     */
    private String group_number;
    /**
     * daiJian and daiId are set only by the onActivityResult branch for request 10086; the type 1
     * redraw shows daiJian with a leading minus once both are non-null.
     */
    private String daiJian, daiId;
    private String group_shop_id;
    /**
     * mNORMS_DID is the norms_did value actually submitted; it is rebuilt in order_order_submit on
     * every call.
     */
    private String mNORMS_DID;

    /**
     * The handler is created with the activity on the main thread, so its messages run on the main
     * looper. Message 3 redraws the whole summary from order_confirmBean, and message 2 fills only
     * the address block from listBean.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 2 dereferences listBean, so it must only be sent after onEvent1 has
                // stored one.
                case 2:
                    // 地址
                    add_ll_null_all.setVisibility(View.GONE);
                    rl.setVisibility(View.VISIBLE);
                    shouhuodi_yes.setVisibility(View.VISIBLE);
                    Addressid = listBean.getId();
                    tv_name.setText(listBean.getName());
                    tv_phone.setText(listBean.getPhone());
                    tv_address.setText(listBean.getProvince() + listBean.getCity() + listBean.getArea() + listBean.getAddress());
                    break;
                // Each redraw first clears both goods containers and hides the Alipay, WeChat and
                // coin rows. Repeated redraws, one per address or coupon change, therefore never
                // stack goods rows or leave a row from an earlier layout visible.
                case 3:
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
                    //地址
                    Order_ConfirmBean.DataBean.AddressBean address = data.getAddress();
                    // Freight, discount and total are shown as ￥ plus the raw number for every
                    // shopping type, before the type-specific total below is written.
                    tv_freight.setText("￥" + data.getFreight_money());
                    tv_discount.setText("￥" + data.getDiscount_money());
                    tv_price_single.setText("￥" + data.getTotal_money());
                    // An address counts as present only when its detail text is non-empty. An
                    // address object with an empty detail shows the add-address prompt instead,
                    // and Addressid keeps its previous value.
                    if (address != null && address.getAddress() != null && address.getAddress().length() > 0) {
                        add_ll_null_all.setVisibility(View.GONE);
                        rl.setVisibility(View.VISIBLE);
                        shouhuodi_yes.setVisibility(View.VISIBLE);
                        Addressid = address.getId();
                        tv_name.setText(address.getName());
                        tv_phone.setText(address.getPhone());
                        String province = address.getProvince();
                        String city = address.getCity();
                        String area = address.getArea();
                        String address1 = address.getAddress();
                        // A null province, city or area becomes empty so the joined text never
                        // shows the word null. For example, province A, a null city, area C and
                        // detail D give ACD.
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
                        tv_address.setText(province + city + area + address1);
                    } else {
                        add_ll_null_all.setVisibility(View.VISIBLE);
                        rl.setVisibility(View.GONE);
                        shouhuodi_yes.setVisibility(View.GONE);
                    }
                    // Type 0 skips the goods area entirely; a non-zero type other than 2, 5 or 1
                    // shows ll_container but adds no goods row.
                    if (SHOPPING_TYPE != 0) {
                        //金币商品、金币
                        ll_container.setVisibility(View.VISIBLE);
                        // Type 2 is bought with coins. Only the coin row is shown and pre-marked,
                        // the pay-way heading and its divider are hidden, and the discount rows
                        // are hidden too.
                        if (SHOPPING_TYPE == 2) {
                            tv_xuanzexhifufansghi.setVisibility(View.GONE);
                            view.setVisibility(View.GONE);
                            tv_3.setVisibility(View.VISIBLE);
                            Order_ConfirmBean.DataBean.ShopBean shop = data.getShop();
                            rl_pay_jinbi.setVisibility(View.VISIBLE);
                            jin_bi_text.setText("金币支付");
                            pay_jinbi.setBackgroundResource(R.mipmap.huangquan);
                            ll_container_gold.removeAllViews();
                            rr_container_gold.setVisibility(View.VISIBLE);
                            rr_container_good.setVisibility(View.GONE);
                            jin_bi_lin.setVisibility(View.GONE);
                            // Freight decides the total text. At 0.0 the freight row is hidden and
                            // the total is the pay amount followed by 金币; at 8.0 the row shows and
                            // the total becomes the amount, then 金币+8.0元运费.
                            if (data.getFreight_money() > 0.0) {
                                yunfeu_ll.setVisibility(View.VISIBLE);
                                tv_price_zong.setText(data.getPay_money() + "金币+" + data.getFreight_money() + "元运费");
                            } else {
                                yunfeu_ll.setVisibility(View.GONE);
                                tv_price_zong.setText(data.getPay_money() + "金币");
                            }
                            youhui_ll.setVisibility(View.GONE);
                            // Builds one goods row from the summary's single shop entry: image,
                            // title, ￥ price, norms title and amount after ×. For example, amount
                            // 2 shows ×2.
                            ReceivedGoodView receivedGoodView = new ReceivedGoodView(PinTuanQueRenOrderActivity.this);
                            ImageView imageView = receivedGoodView.findViewById(R.id.iv_commoditymessage);
                            TextView tv_content = receivedGoodView.findViewById(R.id.tv_content);
                            TextView tv_Price = receivedGoodView.findViewById(R.id.tv_price);
                            TextView tv_style = receivedGoodView.findViewById(R.id.tv_style);
                            TextView tv_number = receivedGoodView.findViewById(R.id.tv_number);
                            Glide.with(PinTuanQueRenOrderActivity.this).load("http://img.shop.example/" + shop.getImgurl()).into(imageView);
                            tv_content.setText(shop.getTitle());
                            tv_Price.setText("￥" + shop.getPrice());
                            tv_style.setText(shop.getNorms_title());
                            tv_number.setText("×"+shop.getAmount());
                            ll_container_gold.addView(receivedGoodView);
                        } else if (SHOPPING_TYPE == 5) {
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

                            if (data.getFreight_money() > 0.0) {
                                yunfeu_ll.setVisibility(View.VISIBLE);
                                tv_price_zong.setText(data.getPay_money() + "积分+" + data.getFreight_money() + "元运费");
                            } else {
                                yunfeu_ll.setVisibility(View.GONE);
                                tv_price_zong.setText(data.getPay_money() + "积分");
                            }
                            youhui_ll.setVisibility(View.GONE);
                            ReceivedGoodView receivedGoodView = new ReceivedGoodView(PinTuanQueRenOrderActivity.this);
                            ImageView imageView = receivedGoodView.findViewById(R.id.iv_commoditymessage);
                            TextView tv_content = receivedGoodView.findViewById(R.id.tv_content);
                            TextView tv_Price = receivedGoodView.findViewById(R.id.tv_price);
                            TextView tv_style = receivedGoodView.findViewById(R.id.tv_style);
                            TextView tv_number = receivedGoodView.findViewById(R.id.tv_number);
                            Glide.with(PinTuanQueRenOrderActivity.this).load("http://img.shop.example/" + shop.getImgurl()).into(imageView);
                            tv_content.setText(shop.getTitle());
                            tv_Price.setText("￥" + shop.getPrice());
                            tv_style.setText(shop.getNorms_title());
                            tv_number.setText("×"+shop.getAmount());
                            ll_container_gold.addView(receivedGoodView);
                        } else if (SHOPPING_TYPE == 1) {
                            tv_xuanzexhifufansghi.setVisibility(View.VISIBLE);
                            view.setVisibility(View.VISIBLE);
                            tv_3.setVisibility(View.VISIBLE);
                            rr_zhifubao.setVisibility(View.VISIBLE);
                            view_zhifubao.setVisibility(View.VISIBLE);
                            rr_weixin.setVisibility(View.GONE);
                            view_weixin.setVisibility(View.GONE);
                            jin_bi_lin.setVisibility(View.GONE);
                            // The coupon deduction appears only after a coupon result has set both
                            // daiId and daiJian.
                            if (daiId != null && daiJian != null) {
                                you_hui_quan_text.setText("-" + daiJian);
                            }
                            zhifubao.setBackgroundResource(R.mipmap.huangquan);
                            paystye = 2;
                            //其他
                            rr_container_gold.setVisibility(View.GONE);
                            ll_container_good.removeAllViews();
                            rr_container_good.setVisibility(View.VISIBLE);
                            // Stores the user's coupon count taken from the summary.
                            youHuiQuanNum = data.getUser_coupon_count();
                            Order_ConfirmBean.DataBean.ShopBean shop = data.getShop();
                            // The cash total is ￥ plus pay_money, while types 2 and 5 write the
                            // amount followed by a unit.
                            tv_price_zong.setText("￥" + data.getPay_money());
                            ReceivedGoodView receivedGoodView = new ReceivedGoodView(PinTuanQueRenOrderActivity.this);
                            ImageView imageView = receivedGoodView.findViewById(R.id.iv_commoditymessage);
                            TextView tv_content = receivedGoodView.findViewById(R.id.tv_content);
                            TextView tv_Price = receivedGoodView.findViewById(R.id.tv_price);
                            TextView tv_style = receivedGoodView.findViewById(R.id.tv_style);
                            TextView tv_number = receivedGoodView.findViewById(R.id.tv_number);
                            Glide.with(PinTuanQueRenOrderActivity.this).load("http://img.shop.example/" + shop.getImgurl()).into(imageView);
                            tv_content.setText(shop.getTitle());
                            tv_Price.setText("￥" + shop.getPrice());
                            tv_style.setText(shop.getNorms_title());
                            tv_number.setText("×"+shop.getAmount());
                            ll_container_good.addView(receivedGoodView);
                        }
                    }

                    break;
            }
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        wdith = this.getWindowManager().getDefaultDisplay().getWidth();
        // Registration comes before initView, so a sticky summary can be delivered during this
        // call. That is safe only because onEvent2 just posts a message, which runs after onCreate
        // has looked up the views.
        EventBus.getDefault().register(this);
        ExitApplication.getInstance().addActivity(this);
        // Launch extras and their defaults: amount defaults to 1 and the other ints to 0, while
        // group_shop_id and group_number are null when absent.
        IMMEDIATE_PAYMENT_INPUT = getIntent().getIntExtra("IMMEDIATE_PAYMENT_INPUT", 0);
        SHOPPING_TYPE = getIntent().getIntExtra("SHOPPING_TYPE", 0);
        NORMS_DID = getIntent().getIntExtra("NORMS_DID", 0);
        mid = getIntent().getIntExtra("shop_id", 0);
        amount = getIntent().getIntExtra("amount", 1);
        group_shop_id = getIntent().getStringExtra("group_shop_id");
        group_number = getIntent().getStringExtra("group_number");
        initView();
        initOnClick();
        // The note keeps at most 80 characters, and inputFilter rejects any insertion that
        // contains a matched character.
        noteEdit.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(80)});
    }

    /**
     * Sticky, so a summary posted before this activity registered is still delivered at
     * registration. It runs on the main thread and leaves drawing to the handler.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent2(Order_ConfirmBean order_confirmBean) {
        this.order_confirmBean = order_confirmBean;
        Message message = handler.obtainMessage();
        message.what = 3;
        handler.sendMessage(message);
    }

    /**
     * Not sticky, so only address beans posted while this activity is registered arrive here. Each
     * one requests a new summary for that address, which then redraws through message 3, not
     * message 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent1(AddressBean.DataBean.ListBean listBean) {
        this.listBean = listBean;
        addressID = String.valueOf(listBean.getId());
        order_order_confirm(mid, NORMS_DID, addressID);
    }

    /**
     * Must run after initView, because every view it attaches to is looked up there.
     */
    private void initOnClick() {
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
     * Looks up every view used by the handler and the click logic; any field it skips stays null
     * and would fail when the handler or onClick uses it.
     */
    private void initView() {
        layoutLayout =  findViewById(R.id.layout_layout);
        ll_container = findViewById(R.id.ll_container);
        title_ll =  findViewById(R.id.title_ll);
        // The title text lives inside the TitleLayout, so it is found through title_ll, not
        // through the activity.
        TextView textView = title_ll.findViewById(R.id.tv_title);
        rl_change_address =  findViewById(R.id.rl_change_address);
        rl =  findViewById(R.id.rl);
        textView.setText("确认订单");
        loneOne =  findViewById(R.id.line_one);
        rl_Alipay =  findViewById(R.id.rl_Alipay);
        rl_WeChat =  findViewById(R.id.rl_WeChat);
        tv_Submission_orders =  findViewById(R.id.tv_Submission_orders);
        tv_name =  findViewById(R.id.tv_name);
        tv_phone =  findViewById(R.id.tv_phone);
        tv_address =  findViewById(R.id.tv_address);
        tv_price_single =  findViewById(R.id.tv_price_single);
        tv_freight =  findViewById(R.id.tv_freight);
        tv_discount =  findViewById(R.id.tv_discount);
        tv_price_zong =  findViewById(R.id.tv_price_zong);
        zhifubao =  findViewById(R.id.zhifubao);
        weixin =  findViewById(R.id.weixin);
        tv_gold =  findViewById(R.id.tv_gold);
        rr_container_gold =  findViewById(R.id.rr_container_gold);
        rr_container_good =  findViewById(R.id.rr_container_good);
        ll_container_good =  findViewById(R.id.ll_container_good);
        ll_container_gold =  findViewById(R.id.ll_container_gold);
        rl_jinbi =  findViewById(R.id.rl_jinbi);
        pay_jinbi =  findViewById(R.id.pay_jinbi);
        rl_yue = findViewById(R.id.rl_yue);
        pay_yue = findViewById(R.id.pay_yue);
        rl_yun_shan_fu = findViewById(R.id.rl_yun_shan_fu);
        pay_yun_shan_fu = findViewById(R.id.pay_yun_shan_fu);
        rl_yun_lian_lian = findViewById(R.id.rl_yun_lian_lian);
        pay_yun_lian_lian = findViewById(R.id.pay_yun_lian_lian);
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
        noteEdit =  findViewById(R.id.beizhu);

        scrollView =  findViewById(R.id.scrollview);
        diBu =  findViewById(R.id.dibu);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Three address views share one action: they open the address manager, and any address
            // picked there is expected back through onEvent1.
            case R.id.tv_address:
            case R.id.add_ll_null:
            case R.id.rl_change_address:
                startActivity(new Intent(this, dizhiguanliActivity.class));
                break;
            // Each pay row marks its own icon as chosen and the other four as not chosen, then
            // writes its code: rl_Alipay 2, rl_WeChat 1, rl_yue 4, rl_yun_lian_lian 7 and
            // rl_yun_shan_fu 6.
            case R.id.rl_Alipay:
                zhifubao.setBackgroundResource(R.mipmap.huangquan);
                weixin.setBackgroundResource(R.mipmap.no_xuanzhong);
                pay_yun_shan_fu.setBackgroundResource(R.mipmap.no_xuanzhong);
                pay_yue.setBackgroundResource(R.mipmap.no_xuanzhong);
                pay_yun_lian_lian.setBackgroundResource(R.mipmap.no_xuanzhong);
                paystye = 2;
                break;
            case R.id.rl_WeChat:
                weixin.setBackgroundResource(R.mipmap.huangquan);
                zhifubao.setBackgroundResource(R.mipmap.no_xuanzhong);
                pay_yun_shan_fu.setBackgroundResource(R.mipmap.no_xuanzhong);
                pay_yue.setBackgroundResource(R.mipmap.no_xuanzhong);
                pay_yun_lian_lian.setBackgroundResource(R.mipmap.no_xuanzhong);
                paystye = 1;
                break;
            // The coin row only marks its own icon and sets 3; it leaves the other icons as they
            // were.
            case R.id.rl_jinbi:
                pay_jinbi.setBackgroundResource(R.mipmap.huangquan);
                paystye = 3;
                break;
            case R.id.rl_yue:
                pay_yue.setBackgroundResource(R.mipmap.huangquan);
                zhifubao.setBackgroundResource(R.mipmap.no_xuanzhong);
                pay_yun_shan_fu.setBackgroundResource(R.mipmap.no_xuanzhong);
                weixin.setBackgroundResource(R.mipmap.no_xuanzhong);
                pay_yun_lian_lian.setBackgroundResource(R.mipmap.no_xuanzhong);
                paystye = 4;
                break;
            case R.id.rl_yun_lian_lian:
                pay_yue.setBackgroundResource(R.mipmap.no_xuanzhong);
                zhifubao.setBackgroundResource(R.mipmap.no_xuanzhong);
                weixin.setBackgroundResource(R.mipmap.no_xuanzhong);
                pay_yun_shan_fu.setBackgroundResource(R.mipmap.no_xuanzhong);
                pay_yun_lian_lian.setBackgroundResource(R.mipmap.huangquan);
                paystye = 7;
                break;
            case R.id.rl_yun_shan_fu:
                zhifubao.setBackgroundResource(R.mipmap.no_xuanzhong);
                weixin.setBackgroundResource(R.mipmap.no_xuanzhong);
                pay_yun_shan_fu.setBackgroundResource(R.mipmap.huangquan);
                pay_yue.setBackgroundResource(R.mipmap.no_xuanzhong);
                pay_yun_lian_lian.setBackgroundResource(R.mipmap.no_xuanzhong);
                paystye = 6;
                break;
            case R.id.tv_Submission_orders:
                // The note is read here, so both the direct submission and the pay-way dialog
                // start from the trimmed text.
                note = noteEdit.getText().toString().trim();
                // Submission does nothing until a summary with data has arrived through onEvent2
                // or order_order_confirm.
                if (order_confirmBean != null) {
                    Order_ConfirmBean.DataBean data = order_confirmBean.getData();
                    if (data != null) {
                        // Type 2 first asks for confirmation in a centred window. After
                        // confirming, positive freight opens the pay-way dialog, which decides
                        // paystye; otherwise the order is sent with pay way 3.
                        if (SHOPPING_TYPE == 2 ) {
                            ClearCacheWindow clearCacheWindow = new ClearCacheWindow(PinTuanQueRenOrderActivity.this);
                            clearCacheWindow.showAtLocation(layoutLayout, Gravity.CENTER, 0, 0);
                            clearCacheWindow.getTitText().setText("是否确定金币购买?");
                            clearCacheWindow.getSure().setOnClickListener(v1 -> {
                                clearCacheWindow.dismiss();
                                if(data.getFreight_money()>0.0){
                                    initpay(PinTuanQueRenOrderActivity.this);
                                }else{
                                    order_order_submit(3, data.getShop().getId(), data.getShop().getAmount(), data.getShop().getIs_norms());
                                }

                            });
                        } else {
                            // Type 5 skips the confirmation but follows the same freight rule,
                            // with pay way 5. Every other type is sent with whatever paystye
                            // holds, for example 2 right after a type 1 redraw.
                            if(SHOPPING_TYPE == 5){
                                if(data.getFreight_money()>0.0){
                                    initpay(PinTuanQueRenOrderActivity.this);
                                }else{
                                    order_order_submit(5, data.getShop().getId(), data.getShop().getAmount(), data.getShop().getIs_norms());
                                }
                            }else{
                                order_order_submit(paystye, data.getShop().getId(), data.getShop().getAmount(), data.getShop().getIs_norms());
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Shows a bottom dialog whose four marks overwrite paystye. Pressing OK without tapping a mark
     * submits with the current paystye, for example 2 if nothing else was chosen before.
     */
    public void initpay(Context context) {
        new EasyDialog(context, R.layout.pay_pay) {
            @Override
            public void onBindViewHolder(DialogViewHolder holder) {
                ImageView zfb_image = holder.getView(R.id.zfb_image);
                ImageView wx_image = holder.getView(R.id.wx_image);
                ImageView yuE_image = holder.getView(R.id.yu_e_image);
                ImageView yun_shan_fu = holder.getView(R.id.yun_shan_fu_image);


                // Each mark puts heiduihao on itself and heiquan on the other three, so only one
                // option looks chosen at a time.
                zfb_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zfb_image.setBackgroundResource(R.mipmap.heiduihao);
                        wx_image.setBackgroundResource(R.mipmap.heiquan);
                        yuE_image.setBackgroundResource(R.mipmap.heiquan);
                        yun_shan_fu.setBackgroundResource(R.mipmap.heiquan);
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
                        paystye = 1;
                    }
                });
                yuE_image.setOnClickListener(v -> {
                    zfb_image.setBackgroundResource(R.mipmap.heiquan);
                    wx_image.setBackgroundResource(R.mipmap.heiquan);
                    yuE_image.setBackgroundResource(R.mipmap.heiduihao);
                    yun_shan_fu.setBackgroundResource(R.mipmap.heiquan);
                    paystye = 4;
                });
                yun_shan_fu.setOnClickListener(v -> {
                    zfb_image.setBackgroundResource(R.mipmap.heiquan);
                    wx_image.setBackgroundResource(R.mipmap.heiquan);
                    yuE_image.setBackgroundResource(R.mipmap.heiquan);
                    yun_shan_fu.setBackgroundResource(R.mipmap.heiduihao);
                    paystye = 6;
                });
                ((TextView) holder.getView(R.id.pay_no_btn)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                ((TextView) holder.getView(R.id.pay_ok_btn)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // OK reads the note again, closes the dialog, and submits the summary's
                        // shop id, amount and norms flag with the chosen paystye.
                        note = noteEdit.getText().toString().trim();
                        dismiss();
                        order_order_submit(paystye, order_confirmBean.getData().getShop().getId(), order_confirmBean.getData().getShop().getAmount(), order_confirmBean.getData().getShop().getIs_norms());
                    }
                });
            }
        }
                .backgroundLight(0.77)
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
        // Unregistering stops EventBus from delivering summaries or addresses to a destroyed
        // activity; removing it from ExitApplication balances the add in onCreate.
        EventBus.getDefault().unregister(this);
        ExitApplication.getInstance().removeActivity(this);
    }

    // 过滤表情符号
    InputFilter inputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning an empty string drops the whole inserted text when any character of source
            // matches, and returning null accepts it unchanged. Pasting text that holds a single
            // matching character therefore drops the entire paste. The pattern is compiled again
            // on every call.
            String pattern = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
            Pattern emoji = Pattern.compile(pattern, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };

    /**
     * Prepares the optional values before posting. norms_did carries NORMS_DID as text only when
     * is_normo is 1 (for example, 12 becomes "12"); otherwise it is empty. A null note or
     * group_number becomes an empty string.
     */
    private void order_order_submit(int paystye, int id, int amount, int is_normo) {
        if (is_normo == 1) {
            mNORMS_DID = NORMS_DID + "";
        } else {
            mNORMS_DID = "";
        }
        if (daiId == null) {
            daiId = "";
        }
        if (note == null) {
            note = "";
        }
        if (group_number == null) {
            group_number = "";
        }
        // Posts the order to group_shop/group_shop_submit_order with a loading indicator, using
        // the address in Addressid and the pay-way code given as an argument.
        RestClient.builder()
                .url("group_shop/group_shop_submit_order")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("group_number", group_number)
                .params("norms_did", mNORMS_DID)
                .params("group_shop_id", group_shop_id)
                .params("shop_id", id)
                .params("pay_way", paystye)
                .params("address_id", Addressid)
                .params("note", note)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====拼团确认订单页面提交Two----" + response);
                        // The status is read from the decoded text: error_cord 200 means accepted,
                        // and any other value only shows msg. The pay-way beans are then parsed
                        // from response. Any exception is printed and swallowed, so the screen
                        // stays open.
                        try {
                            String decode = Decode.decode(response);
                            JSONObject jsonObject = JSON.parseObject(decode);
                            Logger.i(decode);
                            int error_cord = jsonObject.getInteger("error_cord");
                            String msg = jsonObject.getString("msg");
                            if (error_cord == 200) {
                                // Branches on the paystye argument: 2 and 1 pass appPayRequest to
                                // UnifyPayPlugin, 6 passes it to yunShanFuPay, 4 opens the group
                                // details at once, 7 opens the LianLian gateway, and any other
                                // code such as 3 or 5 only shows msg and closes.
                                if (paystye == 2) {
                                    ZFBBean zfbBean = JSON.parseObject(response, ZFBBean.class);
                                    ZFBBean.DataBean data = zfbBean.getData();
                                    zShop = data.getShop();
                                    String appPayRequest = data.getAppPayRequest();
                                    shop_id = data.getShop_id();
                                    do_share_hanzhuan = data.getDo_share_hanzhuan();
                                    hanzhuan_money = data.getHanzhuan_money();
                                    group_number = data.getGroup_number();
                                    // Only this branch stores order_number, so onResume can query
                                    // this payment once the screen is shown again.
                                    order_number = data.getOrder_number();
                                    alipay(appPayRequest);
                                } else if (paystye == 1) {
                                    WeiXinBean weiXinBean = JSON.parseObject(response, WeiXinBean.class);
                                    wxShop = weiXinBean.getData().getShop();
                                    shop_id = weiXinBean.getData().getShop_id();
                                    do_share_hanzhuan = weiXinBean.getData().getDo_share_hanzhuan();
                                    hanzhuan_money = weiXinBean.getData().getHanzhuan_money();
                                    group_number = weiXinBean.getData().getGroup_number();
                                    // For pay way 1 the pay request is read straight from the data
                                    // object of the reply, not from WeiXinBean.
                                    String appPayRequest = JSON.parseObject(response).getJSONObject("data").getString("appPayRequest");
                                    weixinpay(appPayRequest);
                                } else if (paystye == 6) {
                                    YSFBean ysfBean = JSON.parseObject(response, YSFBean.class);
                                    YSFBean.DataBean data = ysfBean.getData();
                                    String appPayRequest = data.getAppPayRequest();
                                    shop_id = data.getShop_id();
                                    do_share_hanzhuan = data.getDo_share_hanzhuan();
                                    hanzhuan_money = data.getHanzhuan_money();
                                    // Pay way 6 records the shop and group values from the reply
                                    // before starting the payment, so later success paths open the
                                    // right group.
                                    group_number = data.getGroup_number();
                                    yunShanFuPay(PinTuanQueRenOrderActivity.this, appPayRequest);
                                } else if (paystye == 4) {
                                    WeiXinBean weiXinBean = JSON.parseObject(response, WeiXinBean.class);
                                    group_number = weiXinBean.getData().getGroup_number();
                                    // Pay way 4 needs no SDK step: the reply alone completes it,
                                    // so the group details open with the returned group_number and
                                    // this screen closes.
                                    startActivity(new Intent(PinTuanQueRenOrderActivity.this, PinDetailsActivity.class).putExtra("group_number",group_number));
                                    toastStr(msg);
                                    finish();
                                } else if (paystye == 7) {
                                    LianLianPayBean lianLianPayBean = JSON.parseObject(response, LianLianPayBean.class);
                                    String gateway_url = lianLianPayBean.getData().getGateway_url();
                                    // The LianLian callback opens the group details and closes
                                    // this screen only when ret_code is "0000", and shows ret_msg
                                    // in every case.
                                    SecurePayService.securePay(PinTuanQueRenOrderActivity.this, gateway_url, 1, payResult -> {
                                        if (payResult.optString("ret_code").equals("0000")) {
                                            startActivity(new Intent(PinTuanQueRenOrderActivity.this, PinDetailsActivity.class).putExtra("group_number",group_number));
                                            finish();
                                        }
                                        toastStr(payResult.optString("ret_msg"));
                                    }, false);
                                } else {
                                    toastStr(msg);
                                    finish();
                                }
                            } else {
                                toastStr(msg);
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
                        Logger.d("====特么的---" + msg);
                        toastStr(msg);
                    }
                }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        }).build().post();
    }

    /**
     * Sends the server-built payData through UnifyPayPlugin on channel "02"; weixinpay below does
     * the same on channel "01".
     */
    private void alipay(String s) {
        UnifyPayRequest payRequest = new UnifyPayRequest();
        payRequest.payChannel = "02";
        payRequest.payData = s;
        UnifyPayPlugin.getInstance(this).sendPayRequest(payRequest);
    }

    private void weixinpay(String payData) {
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "01";
        msg.payData = payData;
        Log.d("ddebug", "payWX ===> " + msg.payData);
        UnifyPayPlugin.getInstance(this).sendPayRequest(msg);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // When API.WEIXIN_IS_ZHIFU is set, it is cleared first, so the jump to the group details
        // happens only once.
        if (API.WEIXIN_IS_ZHIFU) {
            API.WEIXIN_IS_ZHIFU = false;
            startActivity(new Intent(PinTuanQueRenOrderActivity.this, PinDetailsActivity.class).putExtra("group_number", group_number));
            finish();
        }
        // A stored order number triggers one payment-log query and is then cleared, so later
        // resumes do not repeat the query.
        if (!TextUtils.isEmpty(order_number)) {
            pay_log_query_two(order_number,group_number,PinTuanQueRenOrderActivity.this);
            order_number="";
        }
    }



    /**
     * Requests a new summary for the given address. On error_cord 200 it replaces
     * order_confirmBean and posts message 3; other codes, exceptions, failures and errors leave
     * the current screen as it is.
     */
    private void order_order_confirm(int mid, int nORNS_DID, String addressID) {
        Logger.d("====地址ID---" + addressID);
        if (daiId == null) {
            daiId = "";
        }
        RestClient.builder()
                .url("group_shop/group_shop_confirm")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("group_shop_id", group_shop_id)
                .params("shop_id", mid)
                .params("norms_did", nORNS_DID)
                .params("address_id", addressID)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            Logger.d("====确认订单购物车结算后的数据----" + response);
                            String decode = Decode.decode(response);
                            JSONObject jsonObject = JSON.parseObject(decode);
                            int error_cord = jsonObject.getInteger("error_cord");
                            String msg = jsonObject.getString("msg");
                            if (error_cord == 200) {
                                // order_confirmBean is replaced before the message is sent, so the
                                // handler always draws the summary for the newest address.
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
                    @Override
                    public void onFailure() {

                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }).build().post();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10086 with result 10010 carries a coupon: it re-marks Alipay, sets paystye to 2,
        // stores the coupon values and requests a new summary. Any other request code that comes
        // with data is treated as a payment result.
        if(requestCode ==10086) {
            if (resultCode == 10010) {
                if (data == null) {
                    return;
                }
                zhifubao.setBackgroundResource(R.mipmap.huangquan);
                weixin.setBackgroundResource(R.mipmap.no_xuanzhong);
                paystye = 2;
                daiJian = data.getStringExtra("jian");
                daiId = data.getStringExtra("jinId");
                order_order_confirm(mid, NORMS_DID, addressID);
            }
        }else {
            if (data == null) {
                return;
            }
            //支付结果状态
            String payResult = data.getExtras().getString("pay_result");
            String msg = "";
            if (payResult.equalsIgnoreCase("success")) {
                msg = "支付成功";
                startActivity(new Intent(PinTuanQueRenOrderActivity.this, PinDetailsActivity.class).putExtra("group_number", group_number));
                finish();
            } else if (payResult.equalsIgnoreCase("fail")) {
                msg = "支付失败";
            } else if (payResult.equalsIgnoreCase("cancel")) {
                msg = "取消支付";
            }
            toastStr(msg);
        }
    }
}
