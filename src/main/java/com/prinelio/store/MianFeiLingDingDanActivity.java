/*
 * Shows a confirmation screen for one item, lets the user pick a pay option, and submits the
 * order. onCreate chooses one of two confirmation endpoints by the "tag" extra (1 selects the gift
 * endpoints, anything else the free-order ones), parses the reply into Order_ConfirmBean and
 * queues message 3 on the handler, which fills the address, prices and a single item row laid out
 * by SHOPPING_TYPE. The submit button either posts at once with an empty pay_way when freight is
 * zero, or first opens a dialog that sets paystye. The submit reply then starts a UnifyPayPlugin
 * request, or a yunShanFuPay call for code 6. For any other code, or an empty one, it shows the
 * server message and closes the screen. Sticky EventBus events re-run the fetch or re-render.
 * onResume follows up on a stored order_number and a static pay flag.
 */
package com.prinelio.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.bean.ZhuCeChengGongEvent;
import com.prinelio.store.comm.Decode;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.MyUtils;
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
import com.prinelio.store.taskhall.WeiXinBean;
import com.bumptech.glide.Glide;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.lanren.easydialog.DialogViewHolder;
import com.lanren.easydialog.EasyDialog;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for every row it binds and as the UnifyPayPlugin result listener
 * registered in onCreate.
 */
public class MianFeiLingDingDanActivity extends BaseActivity implements View.OnClickListener, UnifyPayListener{

    private TitleLayout title_ll;
    private TextView tv_Submission_orders,tv_name,tv_phone,tv_address,tv_discount,
            tv_price_zong,tv_gold;

    /**
     * These icons mark the chosen pay option by swapping their background between the huangquan
     * and no_xuanzhong mipmaps.
     */
    private ImageView zhifubao,weixin;
    private RelativeLayout rl,rl_Alipay,rl_WeChat,rl_change_address,rr_container_gold,rr_container_good,rl_jinbi,rr_zhifubao,rr_weixin,rl_pay_jinbi;
    private LinearLayout ll_container_gold,ll_container_good,ll_container;
    private ImageView pay_jinbi;
    private LinearLayout youhui_ll,yunfeu_ll;
    private View view_zhifubao,view_weixin;
    /**
     * Holds the address delivered by onEvent1; only handler case 2 reads it.
     */
    private AddressBean.DataBean.ListBean listBean;
    private TextView tv_price_single,tv_freight;
    private View view;
    /**
     * Shop id taken from the "id" intent extra and sent as shop_id to both the confirm and the
     * submit requests.
     */
    private String mId;
    /**
     * add_ll_null and its wrapper add_ll_null_all form the no-address block, and shouhuodi_yes
     * shows a filled address; the handler shows one or the other.
     */
    private LinearLayout add_ll_null,shouhuodi_yes;
    private RelativeLayout add_ll_null_all;
    /**
     * Last parsed confirmation reply; the submit click does nothing while it or its data is null.
     */
    private Order_ConfirmBean order_confirmBean ;
    private CartOrderConfirmDean cartOrderConfirmDean;
    private TextView tv_3,tv_xuanzexhifufansghi ;
    private int NORMS_DID;
    /**
     * Sent as address_id on submit; it keeps the int default 0 until the handler fills it from an
     * address.
     */
    private int Addressid;
    /**
     * Handler built with the no-argument constructor during field setup, so it is bound to the
     * main looper and all view updates run on the UI thread; it reacts only to what values 2 and
     * 3.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // Fills the address block from listBean, which must be non-null here, and copies
                // its id into Addressid for the next submit.
                case 2:
                    add_ll_null_all.setVisibility(View.GONE);
                    rl.setVisibility(View.VISIBLE);
                    shouhuodi_yes.setVisibility(View.VISIBLE);
                    Addressid=listBean.getId();
                    tv_name.setText(listBean.getName());
                    tv_phone.setText(listBean.getPhone());
                    tv_address.setText(listBean.getProvince()+listBean.getCity()+listBean.getArea()+listBean.getAddress());

                    break;
                // Clears both item containers and hides all pay rows first, so each new
                // confirmation, such as one after an address change, replaces the old item row
                // instead of adding a second one.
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
                    // Assumes order_confirmBean and its data are non-null; both fetch paths queue
                    // this message only after a reply with error_cord 200.
                    Order_ConfirmBean.DataBean data = order_confirmBean.getData();
                    Order_ConfirmBean.DataBean.AddressBean addressBean = data.getAddress();
                    // Appending an empty string turns each number into text before it goes to
                    // setText.
                    tv_freight.setText(data.getFreight_money()+"");
                    tv_discount.setText(data.getDiscount_money()+"");
                    tv_price_single.setText("￥" + data.getTotal_money());
                    // A null address object, or a null or zero-length street field, counts as no
                    // address: the empty-state block shows and Addressid keeps its last value.
                    if (addressBean == null || addressBean.getAddress() == null || addressBean.getAddress().length() <= 0) {
                        add_ll_null_all.setVisibility(View.VISIBLE);
                        rl.setVisibility(View.GONE);
                        shouhuodi_yes.setVisibility(View.GONE);
                    } else {
                        add_ll_null_all.setVisibility(View.GONE);
                        rl.setVisibility(View.VISIBLE);
                        shouhuodi_yes.setVisibility(View.VISIBLE);
                        Addressid = addressBean.getId();
                        tv_name.setText(addressBean.getName());
                        tv_phone.setText(addressBean.getPhone());
                        String area = addressBean.getProvince();
                        String city = addressBean.getCity();
                        String county = addressBean.getArea();
                        String detailAddress = addressBean.getAddress();

                        // Null parts become empty strings so the joined text never shows "null";
                        // for example, province "A", city null, area "C" and street "D" give
                        // "ACD".
                        if (area == null) area = "";
                        if (city == null) city = "";
                        if (county == null) county = "";
                        if (addressBean == null) detailAddress = "";
                        tv_address.setText(area + city + county + detailAddress);
                    }

                    // SHOPPING_TYPE comes from the intent and defaults to 0, in which case no item
                    // row is built and the pay rows stay hidden from the reset above.
                    if (SHOPPING_TYPE != 0) {

                        ll_container.setVisibility(View.VISIBLE);
                        // Gold mode shows the pay total with a gold suffix and only the gold pay
                        // row, and hides the freight and discount lines; paystye is left as it
                        // was.
                        if (SHOPPING_TYPE == 2) {
                            //2用金币支付
                            tv_xuanzexhifufansghi.setVisibility(View.GONE);
                            // This is the field view, a divider bound in initView; the local
                            // declared below shadows it for the rest of the block.
                            view.setVisibility(View.GONE);
                            tv_3.setVisibility(View.VISIBLE);

                            Order_ConfirmBean.DataBean.ShopBean dataBean = data.getShop();
                            tv_price_zong.setText(data.getPay_money() + "金币");
                            rl_pay_jinbi.setVisibility(View.VISIBLE);
                            pay_jinbi.setBackgroundResource(R.mipmap.huangquan);
                            ll_container_gold.removeAllViews();
                            rr_container_gold.setVisibility(View.VISIBLE);
                            rr_container_good.setVisibility(View.GONE);
                            yunfeu_ll.setVisibility(View.GONE);
                            youhui_ll.setVisibility(View.GONE);
                            // Each mode inflates a fresh ReceivedGoodView and fills its image,
                            // title, price, spec and "×amount" from the shop part of the reply.
                            ReceivedGoodView view = new ReceivedGoodView(MianFeiLingDingDanActivity.this);
                            ImageView iv_commoditymessage = view.findViewById(R.id.iv_commoditymessage);
                            TextView tv_content = view.findViewById(R.id.tv_content);
                            TextView tv_price = view.findViewById(R.id.tv_price);
                            TextView tv_style = view.findViewById(R.id.tv_style);
                            TextView tv_number = view.findViewById(R.id.tv_number);

                            // The image path from the reply is appended to a fixed host prefix;
                            // the same prefix is used in every mode.
                            Glide.with(MianFeiLingDingDanActivity.this).load("http://img.shop.example/" + dataBean.getImgurl()).into(iv_commoditymessage);
                            tv_content.setText(dataBean.getTitle());
                            tv_price.setText("￥" + dataBean.getPrice());
                            tv_style.setText(dataBean.getNorms_title());
                            tv_number.setText("×" + dataBean.getAmount());
                            ll_container_gold.addView(view);
                        } else if (SHOPPING_TYPE == 1) {
                            //1在线支付
                            tv_xuanzexhifufansghi.setVisibility(View.VISIBLE);
                            view.setVisibility(View.VISIBLE);
                            tv_3.setVisibility(View.VISIBLE);
                            rr_zhifubao.setVisibility(View.VISIBLE);
                            view_zhifubao.setVisibility(View.VISIBLE);
                            rr_weixin.setVisibility(View.VISIBLE);
                            view_weixin.setVisibility(View.VISIBLE);
                            zhifubao.setBackgroundResource(R.mipmap.huangquan);
                            paystye= 2;
                            rr_container_gold.setVisibility(View.GONE);
                            ll_container_good.removeAllViews();
                            rr_container_good.setVisibility(View.VISIBLE);
                            Order_ConfirmBean.DataBean.ShopBean dataBean = data.getShop();
                            tv_price_zong.setText("￥"+data.getPay_money());
                            ReceivedGoodView view = new ReceivedGoodView(MianFeiLingDingDanActivity.this);
                            ImageView iv_commoditymessage = view.findViewById(R.id.iv_commoditymessage);
                            TextView tv_content = view.findViewById(R.id.tv_content);
                            TextView tv_price = view.findViewById(R.id.tv_price);
                            TextView tv_style = view.findViewById(R.id.tv_style);
                            TextView tv_number = view.findViewById(R.id.tv_number);

                            Glide.with(MianFeiLingDingDanActivity.this).load("http://img.shop.example/"+dataBean.getImgurl()).into(iv_commoditymessage);
                            tv_content.setText(dataBean.getTitle());
                            tv_price.setText("￥"+dataBean.getPrice());
                            tv_style.setText(dataBean.getNorms_title());
                            tv_number.setText("×"+dataBean.getAmount());
                            ll_container_good.addView(view);

                        } else if (SHOPPING_TYPE == 3) {
                            tv_xuanzexhifufansghi.setVisibility(View.GONE);
                            rr_zhifubao.setVisibility(View.GONE);
                            view_zhifubao.setVisibility(View.GONE);
                            rr_weixin.setVisibility(View.GONE);
                            view_weixin.setVisibility(View.GONE);
                            rl_pay_jinbi.setVisibility(View.GONE);
                            jinbi_ll.setVisibility(View.GONE);
                            zhifubao.setBackgroundResource(R.mipmap.huangquan);
                            tv_price_zong.setText("¥" + data.getPay_money());
                            paystye = 2;
                            Order_ConfirmBean.DataBean.ShopBean dataBean = data.getShop();
                            ll_container_good.removeAllViews();
                            rr_container_gold.setVisibility(View.GONE);
                            rr_container_good.setVisibility(View.GONE);
                            ReceivedGoodView view = new ReceivedGoodView(MianFeiLingDingDanActivity.this);
                            TextView title = view.findViewById(R.id.title);
                            ImageView iv_commoditymessage = view.findViewById(R.id.iv_commoditymessage);
                            TextView tv_content = view.findViewById(R.id.tv_content);
                            TextView tv_price = view.findViewById(R.id.tv_price);
                            TextView tv_style = view.findViewById(R.id.tv_style);
                            TextView tv_number = view.findViewById(R.id.tv_number);
                            title.setText("厂家直发");
                            Glide.with(MianFeiLingDingDanActivity.this).load("http://img.shop.example/" + dataBean.getImgurl()).into(iv_commoditymessage);
                            tv_content.setText(dataBean.getTitle());
                            tv_price.setText("￥" + dataBean.getPrice());
                            tv_style.setText(dataBean.getNorms_title());
                            tv_number.setText("×" + dataBean.getAmount());
                            ll_container_good.addView(view);

                        }

                    }
                    break;
            }
        }
    };
    private ImageView pay_yunShanFu;
    private ImageView pay_yu_e;
    private RelativeLayout rl_pay_yunShanFu;
    private RelativeLayout rl_yunShanFu;
    private RelativeLayout rl_pay_yu_e;
    private RelativeLayout rl_yu_e;
    private String ids=null;
    private int SHOPPING_TYPE;
    private int IMMEDIATE_PAYMENT_INPUT;
    /**
     * Screen width in pixels, read once in onCreate and used to size the pay dialog.
     */
    private int wdith;
    private Boolean aBoolean=false;
    private int paystye=2;//1为微信2为支付宝3金币4余额6云闪付
    private int jinbi = 1;
    private String shop_id;
    private String do_share_hanzhuan;
    private String hanzhuan_money;
    /**
     * Taken from the "tag" intent extra; 1 routes fetch and submit to the gift endpoints, any
     * other value to the free-order ones.
     */
    private int tag;
    private LinearLayout jinbi_ll;


    /**
     * The plugin listener is set before any pay request can be sent. register delivers
     * already-posted sticky events right away, but onEvent2 only queues a message, which runs
     * after onCreate returns, once initView has bound the views. onEvent1 and onEvent3 start
     * network fetches whose replies arrive later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mian_fei_ling_ding_dan);
        wdith = this.getWindowManager().getDefaultDisplay().getWidth();
        ExitApplication.getInstance().addActivity(this);
        UnifyPayPlugin.getInstance(this).setListener(this);
        mId = getIntent().getStringExtra("id");
        SHOPPING_TYPE = getIntent().getIntExtra("SHOPPING_TYPE", 0);
        tag = getIntent().getIntExtra("tag", 0);
        Logger.d("====TagTag---" + tag);
        //注册Eventbus
        EventBus.getDefault().register(this);
        initView();
        initOnClick();
        // Picks the confirm endpoint by tag; the same branch is repeated in onEvent1 and onEvent3.
        if (tag == 1){
            getShop(mId);
        }else {
            getData(mId);
        }

    }
    /**
     * Binds the views used by the handler and the click code; it must run before any message is
     * handled, since the handler touches these fields without null checks.
     */
    private void initView() {
        ll_container  = findViewById(R.id.ll_container);
        title_ll = findViewById(R.id.title_ll);
        // The title text lives inside the TitleLayout, so it is looked up from title_ll, not from
        // the activity root.
        TextView view = title_ll.findViewById(R.id.tv_title);
        rl_change_address= findViewById(R.id.rl_change_address);
        rl = findViewById(R.id.rl);
        view.setText("确认订单");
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
        zhifubao= findViewById(R.id.zhifubao);
        weixin= findViewById(R.id.weixin);
        tv_gold = findViewById(R.id.tv_gold);
        rr_container_gold = findViewById(R.id.rr_container_gold);
        rr_container_good = findViewById(R.id.rr_container_good);
        ll_container_good = findViewById(R.id.ll_container_good);
        ll_container_gold = findViewById(R.id.ll_container_gold);
        rl_jinbi = findViewById(R.id.rl_jinbi);
        pay_jinbi = findViewById(R.id.pay_jinbi);
        rr_zhifubao = findViewById(R.id.rr_zhifubao);
        view_zhifubao = findViewById(R.id.view_zhifubao);
        rr_weixin = findViewById(R.id.rr_weixin);
        view_weixin = findViewById(R.id.view_weixin);
        rl_pay_jinbi = findViewById(R.id.rl_pay_jinbi);
        tv_3 = findViewById(R.id.tv_3);
        tv_xuanzexhifufansghi = findViewById(R.id.tv_xuanzexhifufansghi);
        yunfeu_ll = findViewById(R.id.yunfeu_ll);
        youhui_ll = findViewById(R.id.youhui_ll);
        // this. is needed because the local named view above shadows the field.
        this.view = findViewById(R.id.view);
        add_ll_null = findViewById(R.id.add_ll_null);
        add_ll_null_all = findViewById(R.id.add_ll_null_all);
        // The empty-address block gets its listener here rather than in initOnClick; onClick
        // handles it the same way as rl_change_address.
        add_ll_null.setOnClickListener(this);
        shouhuodi_yes= findViewById(R.id.shouhuodi_yes);
        jinbi_ll = findViewById(R.id.jinbi_ll);

        rl_pay_yunShanFu = findViewById(R.id.rl_pay_yunShanFu);
        rl_yunShanFu = findViewById(R.id.rl_yunShanFu);
        pay_yunShanFu = findViewById(R.id.pay_yunShanFu);
        rl_pay_yu_e = findViewById(R.id.rl_pay_yu_e);
        rl_yu_e = findViewById(R.id.rl_yu_e);
        pay_yu_e = findViewById(R.id.pay_yu_e);
    }

    private void initOnClick() {
        rl_change_address.setOnClickListener(this);
        rl_Alipay.setOnClickListener(this);
        rl_WeChat.setOnClickListener(this);
        rl_jinbi.setOnClickListener(this);
        rl_yunShanFu.setOnClickListener(this);
        rl_yu_e.setOnClickListener(this);
        tv_Submission_orders.setOnClickListener(this);
    }

    /**
     * Pay-row taps only change paystye and the icons; nothing is sent until the submit row is
     * tapped.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_change_address:
            case R.id.add_ll_null:


                // Both address rows open dizhiguanliActivity; a chosen address comes back only if
                // an AddressBean ListBean event is posted, which onEvent1 handles.
                Intent intent = new Intent(this,dizhiguanliActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_Alipay:
                zhifubao.setBackgroundResource(R.mipmap.huangquan);
                weixin.setBackgroundResource(R.mipmap.no_xuanzhong);
                pay_yunShanFu.setBackgroundResource(R.mipmap.no_xuanzhong);
                pay_yu_e.setBackgroundResource(R.mipmap.no_xuanzhong);
                paystye= 2;
                break;
            case R.id.rl_WeChat:
                weixin.setBackgroundResource(R.mipmap.huangquan);
                zhifubao.setBackgroundResource(R.mipmap.no_xuanzhong);
                pay_yunShanFu.setBackgroundResource(R.mipmap.no_xuanzhong);
                pay_yu_e.setBackgroundResource(R.mipmap.no_xuanzhong);
                paystye= 1;
                break;
            // Unlike the other rows, this one marks its own icon without clearing the other icons.
            case R.id.rl_jinbi:
                pay_jinbi.setBackgroundResource(R.mipmap.huangquan);
                paystye = 3;
                break;
            case R.id.rl_yu_e:
                weixin.setBackgroundResource(R.mipmap.no_xuanzhong);
                zhifubao.setBackgroundResource(R.mipmap.no_xuanzhong);
                pay_yunShanFu.setBackgroundResource(R.mipmap.no_xuanzhong);
                pay_yu_e.setBackgroundResource(R.mipmap.huangquan);
                paystye= 4;
                break;
            case R.id.rl_yunShanFu:
                weixin.setBackgroundResource(R.mipmap.no_xuanzhong);
                zhifubao.setBackgroundResource(R.mipmap.no_xuanzhong);
                pay_yunShanFu.setBackgroundResource(R.mipmap.huangquan);
                pay_yu_e.setBackgroundResource(R.mipmap.no_xuanzhong);
                paystye= 6;
                break;
            // With freight above zero the dialog chooses the pay code. Otherwise the order is sent
            // with pay_way "", which matches none of "2", "1" or "6" in the reply handlers, so a
            // 200 reply shows the server message and finishes.
            case R.id.tv_Submission_orders:
                if (order_confirmBean == null || order_confirmBean.getData() == null) {
                    break;
                }
                if (order_confirmBean.getData().getFreight_money()>0){
                    initpay(this);
                    return;
                }
                if (tag == 1){
                    giftorder_gift_order_submit(mId,"");
                }else {
                    order_cart_order_submit(mId,"");
                }
                break;
        }
    }


    /**
     * Resets paystye to 1 before the dialog opens, so OK without any tap submits "1". The dialog
     * icons swap between heiduihao and heiquan, and each tap writes the matching code into the
     * shared paystye field.
     */
    public void initpay(Context context) {
        paystye = 1;
        new EasyDialog(context, R.layout.pay_pay) {
            @Override
            public void onBindViewHolder(final DialogViewHolder holder) {
                final ImageView zfb_image = holder.getView(R.id.zfb_image);
                final ImageView wx_image = holder.getView(R.id.wx_image);
                final ImageView yuE_image = holder.getView(R.id.yu_e_image);
                final ImageView yun_shan_fu = holder.getView(R.id.yun_shan_fu_image);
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
                yuE_image.setOnClickListener(view -> {
                    zfb_image.setBackgroundResource(R.mipmap.heiquan);
                    wx_image.setBackgroundResource(R.mipmap.heiquan);
                    yuE_image.setBackgroundResource(R.mipmap.heiduihao);
                    yun_shan_fu.setBackgroundResource(R.mipmap.heiquan);
                    paystye = 4;
                });
                yun_shan_fu.setOnClickListener(view -> {
                    zfb_image.setBackgroundResource(R.mipmap.heiquan);
                    wx_image.setBackgroundResource(R.mipmap.heiquan);
                    yuE_image.setBackgroundResource(R.mipmap.heiquan);
                    yun_shan_fu.setBackgroundResource(R.mipmap.heiduihao);
                    paystye = 6;
                });
                TextView pay_no_btn = holder.getView(R.id.pay_no_btn);
                pay_no_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                TextView pay_ok_btn = holder.getView(R.id.pay_ok_btn);
                pay_ok_btn.setOnClickListener(new View.OnClickListener() {
                    // Dismisses first, then submits with the current paystye as text; for example,
                    // choosing the fourth icon sends "4", which the reply handler treats like any
                    // code other than 2, 1 or 6.
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        if (tag == 1){
                            giftorder_gift_order_submit(mId,paystye+"");
                        }else {
                            order_cart_order_submit(mId,paystye+"");
                        }
                    }
                });
            }
        }
            .backgroundLight(0.77)
            .setCanceledOnTouchOutside(true)
            .setCancelAble(true)
            .fromBottomToMiddle()
            .setWidthAndHeight(wdith - MyUtils.dip2px(this,30),MyUtils.dip2px(this,253))
            .showDialog(false)
            .setCustomAnimations(105, 303)
            .showDialog();
    }

    /**
     * 购物车确认订单页提交订单
     */
    private void order_cart_order_submit(String ids,String paystye) {
        // Posts the free-order submit. The paystye parameter shadows the field, so the reply
        // branch uses the value passed in, not a later selection.
        RestClient.builder()
                .url("freeorder/free_order_submit")
                .loader(this,LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token",API.TOKEN)
                .params("shop_id",ids)
                .params("address_id",Addressid)
                .params("pay_way",paystye)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====购物车确认订单页提交订单Two----" + response);
                        try {
                            // The reply is passed through Decode.decode before being read as JSON;
                            // any reply code other than 200 falls through with no message.
                            JSONObject jsonObject = JSON.parseObject(Decode.decode(response));
                            Integer error_cord = jsonObject.getInteger("error_cord");
                            String msg = jsonObject.getString("msg");

                            // error_cord is unboxed here. If the key is missing, the
                            // NullPointerException lands in the catch below, which shows a
                            // failure message without navigating.
                            if (error_cord == 200) {
                                JSONObject data = jsonObject.getJSONObject("data");

                                // Code 2 stores order_number so onResume can query the pay result
                                // once the user returns from the payment flow.
                                if (paystye.equals("2")) {
                                    String appPayRequest = data.getString("appPayRequest");
                                    shop_id = data.getString("shop_id");
                                    do_share_hanzhuan = data.getString("do_share_hanzhuan");
                                    hanzhuan_money = data.getString("hanzhuan_money");
                                    order_number = data.getString("order_number");
                                    alipay(appPayRequest);

                                } else if (paystye.equals("1")) {
                                    // The code-1 branch maps the raw response, not the decoded
                                    // text, into WeiXinBean before reading its data.
                                    WeiXinBean bean = JSON.parseObject(response, WeiXinBean.class);
                                    shop_id = bean.getData().getShop_id();
                                    do_share_hanzhuan = bean.getData().getDo_share_hanzhuan();
                                    hanzhuan_money = bean.getData().getHanzhuan_money();
                                    weixinpay(bean);

                                } else if (paystye.equals("6")) {
                                    String str = data.getString("appPayRequest");
                                    yunShanFuPay(MianFeiLingDingDanActivity.this, str);
                                } else {
                                    toastStr(msg);
                                    finish();
                                }
                            }
                        } catch (Exception e){
                            // Parse and field errors are printed and a failure message is shown.
                            // The screen stays as it is.
                            e.printStackTrace();
                            toastStr("提交订单失败");
                        }
                        return response;
                    }
                }).error(new IError() {
            // Server errors show their message; transport failures are silent and leave the screen
            // as is.
            @Override
            public void onError(int code, String msg) {
                toastStr(msg);
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        }).build().post();

    }

    /**
     * 活动领取礼品确认订单页提交订单
     */

    private void giftorder_gift_order_submit(String id,String paystye) {
        Logger.d("===222");
        RestClient.builder()
                .url(API.GIFTORDER_GIFT_ORDER_SUBMIT)
                .loader(this,LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token",API.TOKEN)
                .params("shop_id",id)
                .params("address_id",Addressid)
                .params("pay_way",paystye)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====活动领取礼品确认订单页提交订单Two----" + response);
                        try {
                            JSONObject jsonObject = JSON.parseObject(Decode.decode(response));
                            Integer error_cord = jsonObject.getInteger("error_cord");
                            String msg = jsonObject.getString("msg");
                            switch (error_cord){
                                case 200 :
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    if (paystye.equals("2")){
                                        String appPayRequest = data.getString("appPayRequest");
                                        shop_id = data.getString("shop_id");
                                        do_share_hanzhuan = data.getString("do_share_hanzhuan");
                                        hanzhuan_money = data.getString("hanzhuan_money");
                                        order_number = data.getString("order_number");
                                        alipay(appPayRequest);
                                    }else if (paystye.equals("1")){
                                        WeiXinBean bean =  JSON.parseObject(response, WeiXinBean.class);
                                        shop_id = bean.getData().getShop_id();
                                        do_share_hanzhuan = bean.getData().getDo_share_hanzhuan();
                                        hanzhuan_money = bean.getData().getHanzhuan_money();
                                        weixinpay(bean);
                                    }else  if (paystye.equals("6")) {
                                        String str = data.getString("appPayRequest");
                                        yunShanFuPay(MianFeiLingDingDanActivity.this, str);
                                    } else {
                                        toastStr(msg);
                                        finish();
                                    }
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            toastStr("提交订单失败");
                        }
                        return response;
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                toastStr(msg);
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        }).build().post();

    }


    /**
     * Wraps the server's appPayRequest unchanged in a UnifyPayRequest with payChannel "02"; the
     * outcome is later checked through order_number in onResume.
     */
    private void alipay(String appPayRequest) {

        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "02";
        msg.payData = appPayRequest;
        UnifyPayPlugin.getInstance(this).sendPayRequest(msg);
    }
    /**
     * 调起微信支付的方法
     *
     * @param data
     */
    private void weixinpay(WeiXinBean data) {
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "01";
        msg.payData = "{\"msgType\":\"trade.precreate\",\"qrCode\":\"https:\\/\\/qr.alipay.com\\/bax04206sikipsv5f2wo2045\"}";
        Log.d("ddebug", "payWX ===> " + msg.payData);
        UnifyPayPlugin.getInstance(this).sendPayRequest(msg);
    }


    /**
     * Sticky, so an event already posted before this screen opened also triggers a fetch during
     * register; only the "REN_ZHENG_CHENG_GONG" tag re-runs the fetch.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent3(ZhuCeChengGongEvent event) {
        if (event.getTag().equals("REN_ZHENG_CHENG_GONG")) {
            if (tag == 1){
                getShop(mId);
            }else {
                getData(mId);
            }
        }
    }

    /**
     * Stores the posted confirmation and renders it through message 3 instead of calling the UI
     * code directly, so rendering always goes through handleMessage; a later server reply
     * overwrites it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent2(Order_ConfirmBean Order_confirmBean) {
        order_confirmBean = Order_confirmBean;
        Message message = handler.obtainMessage();
        message.what = 3;
        handler.sendMessage(message);
    }


    /**
     * Re-fetches after an address arrives; case 3 then shows the address from the server reply,
     * and listBean is only kept for case 2.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent1(AddressBean.DataBean.ListBean address) {
        listBean = address;
        if (tag == 1){
            getShop(mId);
        }else {
            getData(mId);
        }
    }

    /**
     * Parses the raw reply without Decode.decode. order_confirmBean is replaced before the code
     * check, so after a non-200 reply the submit button works from that reply's data or stops at
     * its null-data guard. Errors and failures show nothing.
     */
    private void getData(String mId) {
        RestClient.builder()
                .url("freeorder/free_order_confirm")
                .loader(this,LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token",API.TOKEN)
                .params("shop_id",mId)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====免费领订单---"+response);
                        try {
                            order_confirmBean = JSON.parseObject(response, Order_ConfirmBean.class);
                            if (order_confirmBean.getError_cord()==200){
                                Message message = handler.obtainMessage();
                                message.what = 3;
                                handler.sendMessage(message);
                            }else{
                                toastStr(order_confirmBean.getMsg());
                            }
                        } catch (Exception e){
                            Logger.d("====免费领确认订单页面抛出的异常----"+e.getMessage());
                        }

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
        }).build().post();
    }
    /**
     * 活动领取商品确认订单页
     */

    private void getShop(String mId) {
        // Same parsing as getData against the gift confirm endpoint.
        RestClient.builder()
                .url(API.GIFTORDER_GIFT_ORDER_CONFIRM)
                .params("token",API.TOKEN)
                .params("shop_id",mId)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            // This request shows no loader, unlike getData. Parse errors are
                            // logged and a failure message is shown.
                            order_confirmBean = JSON.parseObject(response, Order_ConfirmBean.class);
                            if (order_confirmBean.getError_cord()==200){
                                Message message = handler.obtainMessage();
                                message.what = 3;
                                handler.sendMessage(message);
                            }else{
                                toastStr(order_confirmBean.getMsg());
                            }
                        } catch (Exception e){
                            Logger.d("====活动领取确认订单页面抛出的异常----"+e.getMessage());
                            toastStr("加载订单失败");
                        }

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
        }).build().post();

    }


    private String order_number;//支付宝支付后回调订单号，作判断支付结果使用
    /**
     * A true static flag, set outside this class, is reset and closes the screen. A pending
     * order_number is queried once and then emptied, so returning to the screen again does not
     * repeat the query.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (API.WEIXIN_IS_ZHIFU) {
            API.WEIXIN_IS_ZHIFU = false;
            finish();
        }
        if (!TextUtils.isEmpty(order_number)) {
            pay_log_query(order_number,this);
            order_number = "";
        }
    }
    /**
     * Unregisters from EventBus and cleans the plugin before super.onDestroy, so no sticky event
     * or pay callback reaches this finished activity.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        ExitApplication.getInstance().removeActivity(this);
        UnifyPayPlugin.getInstance(this).clean();
        super.onDestroy();
    }

    /**
     * Result callback of the UnifyPayPlugin listener set in onCreate; it takes no action here.
     */
    @Override
    public void onResult(String s, String s1) {

    }

    /**
     * Reads the "pay_result" extra and matches it case-insensitively, so "SUCCESS" counts as
     * success; a value outside success, fail and cancel shows an empty message, and a null intent
     * returns early.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        String payResult = data.getExtras().getString("pay_result");
        String result = "";
        if (payResult.equalsIgnoreCase("success")) {
            result = "云闪付支付成功";
        } else if (payResult.equalsIgnoreCase("fail")) {
            result = "云闪付支付失败！";
        } else if (payResult.equalsIgnoreCase("cancel")) {
            result = "用户取消了云闪付支付";
        }
        toastStr(result);
    }
}
