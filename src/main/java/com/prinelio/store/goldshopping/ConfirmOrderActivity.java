/*
 * Shows an order confirmation screen for either a whole cart or a single product, then submits the
 * order and hands payment to Alipay through the unified pay plugin, to the WeChat SDK, or to the
 * unified cloud-pay SDK. Cart data arrives as a sticky EventBus bean or from a re-confirm request;
 * both feed handler message 1, which rebuilds the item lists, totals, address and joined item ids.
 * Address, voucher, pay method and remark are kept in fields and read when the user submits.
 * Payment outcomes come back through onActivityResult, or through onResume and shared API static
 * flags.
 */
package com.prinelio.store.goldshopping;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.bean.YSFBean;
import com.prinelio.store.bean.ZfbPayBean;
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
import com.prinelio.store.taskhall.WeiXinBean;
import com.bumptech.glide.Glide;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 确认订单页面
* */
public class ConfirmOrderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Entry mode read from the intent, default 0. The value 999 selects the cart submit path in
     * onClick; any other value takes the single-product path.
     */
    private int IMMEDIATE_PAYMENT_INPUT;
    /**
     * Read from the intent, default 0. On the product path, a value of 2 makes submit send pay_way
     * 3 instead of the chosen cash method.
     */
    private int SHOPPING_TYPE;
    /**
     * Spec id read from the intent. order_order_submit sends it as norms_did only when the product
     * reports is_norms 1.
     */
    private int NORMS_DID;
    private String mNORMS_DID;
    /**
     * Address id sent with the confirm and submit requests. It starts empty and is replaced by the
     * server's default address when a render finds one, or by the id of an address delivered to
     * onEvent18.
     */
    private String Addressid = "";
    private TitleLayout title_ll;
    private TextView tv_name;
    private LinearLayout ll_container;
    private TextView tv_xuanzexhifufansghi;
    private TextView tv_3;
    private TextView tv_discount;
    private TextView tv_jinbishangcheng;
    private LinearLayout youhui_ll;
    private TextView tv_price_single;
    private TextView tv_Submission_orders;
    private RelativeLayout rl_Alipay;
    private RelativeLayout rl_WeChat;
    private TextView tv_price_zong;
    private RelativeLayout rr_container_gold;
    private RelativeLayout rr_container_good;
    private LinearLayout ll_container_good;
    private LinearLayout ll_container_gold;
    private LinearLayout yunfeu_ll;
    private LinearLayout shouhuodi_yes;
    private LinearLayout you_hui_quan;
    private LinearLayout add_ll_null;
    private RelativeLayout add_ll_null_all;
    /**
     * Comma-joined cart item ids built during handler message 1; items 12 and 34 give "12,34". It
     * stays null until a render finds at least one item.
     */
    private String ids = null;
    private RelativeLayout rl_jinbi;
    private RelativeLayout rl_pay_jinbi;
    private View view;
    private Boolean hasGoods = false;
    /**
     * Product details from the last Alipay submit response; the WeChat counterpart below feeds the
     * shared API fields in onResume.
     */
    private ZfbPayBean.DataBean.ShopBean zShop;
    private WeiXinBean.DataBean.ShopBean wxShop;
    private TextView tv_address;
    private TextView tv_freight;
    private TextView tv_phone;
    private RelativeLayout rr_zhifubao;
    private RelativeLayout rr_weixin;
    private View view_zhifubao;
    private View view_weixin;
    /**
     * Selected cash method code: 2 is Alipay (the default) and 1 is WeChat. The submit handlers
     * also branch on 6, and any other code ends with a toast and finish.
     */
    private int paystye = 2;
    private int jinbi = 1;
    private ImageView pay_jinbi;
    private TextView tv_gold;
    private ImageView zhifubao;
    private ImageView weixin;
    private TextView you_hui_quan_text;
    /**
     * Voucher id and deduction text returned from the voucher list. They stay null until a voucher
     * is picked, and the id is turned into an empty string before each request.
     */
    private String daiId;
    private String daiJian;
    /**
     * Share-related values copied from a submit response. onResume publishes them to API only when
     * do_share_hanzhuan is "1".
     */
    private String hanzhuan_money;
    private String do_share_hanzhuan;
    private String shop_id;
    private EditText beiZhu;
    /**
     * Trimmed remark text, read at the moment the user submits.
     */
    private String note;
    private AddressBean.DataBean.ListBean listBean;
    private CartOrderConfirmDean cartOrderConfirmDean;
    private Order_ConfirmBean order_confirmBean;
    /**
     * Group number kept from a cart Alipay submit. onResume queries the payment log for it once
     * and then clears it.
     */
    private String order_number;
    /**
     * Cart id string from the intent. It is passed as the ids parameter each time the cart is
     * re-confirmed after an address or voucher change.
     */
    private String cardId;
    private RelativeLayout rl_change_address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        // The activity is added to the shared activity list here and removed from it again in
        // onDestroy.
        ExitApplication.getInstance().addActivity(this);
        IMMEDIATE_PAYMENT_INPUT = getIntent().getIntExtra("IMMEDIATE_PAYMENT_INPUT", 0);
        SHOPPING_TYPE = getIntent().getIntExtra("SHOPPING_TYPE", 0);
        NORMS_DID = getIntent().getIntExtra("NORMS_DID", 0);
        //购物车返回的id
        cardId = getIntent().getStringExtra("id");
        // Views are bound before the EventBus registration below, because registering can deliver
        // pending sticky events at once, and their handlers lead to code that uses these views.
        initView();
        initOnClick();
        //注册Eventbus
        EventBus.getDefault().register(this);
        // Emoji filtering runs first, followed by an 80-character cap on the remark field.
        beiZhu.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(80)});
    }

    //过滤表情
    InputFilter inputFilter = new InputFilter() {

        // Matches characters in U+1F000–U+1F7FF, written as surrogate pairs, and in the
        // U+2600–U+27FF symbol range.
        Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning "" drops the whole inserted chunk when it contains one such character, so
            // pasting "ok☀" inserts nothing. Returning null keeps the input as typed.
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };

    /**
     * EventBus数据传递
     * 购物车确认订单页面使用
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CartOrderConfirmDean cartOrderConfirmDean) {
        // With sticky delivery, a cart bean posted before this screen registers still arrives. The
        // bean is stored, and rendering is deferred to handler message 1, the same path the
        // re-confirm request uses.
        this.cartOrderConfirmDean = cartOrderConfirmDean;
        Message message = handler.obtainMessage();
        message.what = 1;
        handler.sendMessage(message);
    }

    /*地址选择传递
     * */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent18(AddressBean.DataBean.ListBean listBean) {
        // Picking an address does not fill the header directly. It stores the id and asks the
        // server to re-confirm the cart, and the reply re-renders the page with that address and
        // the totals it returns.
        this.listBean = listBean;
        Addressid = String.valueOf(listBean.getId());
        ORDER_CART_ORDER_CONFIRM(cardId);
    }

    /**
     * Created during construction on the main thread, so its messages run there. Message 1
     * rebuilds the whole summary from cartOrderConfirmDean.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //清空控件
                    ll_container_gold.removeAllViews();
                    ll_container_good.removeAllViews();
                    rr_zhifubao.setVisibility(View.GONE);
                    view_zhifubao.setVisibility(View.GONE);
                    rr_weixin.setVisibility(View.GONE);
                    view_weixin.setVisibility(View.GONE);
                    rl_pay_jinbi.setVisibility(View.GONE);
                    tv_price_zong.setText(null);
                    tv_price_single.setText(null);
                    tv_jinbishangcheng.setText("商品");

                    CartOrderConfirmDean.DataBean data = cartOrderConfirmDean.getData();
                    //运费
                    tv_freight.setText(data.getFreight_money() + "");
                    //减免费用
                    tv_discount.setText(data.getDiscount_money() + "");
                    //初始默认地址
                    CartOrderConfirmDean.DataBean.AddressBean address = data.getAddress();
                    //金币专区
                    List<CartOrderConfirmDean.DataBean.GoldListBean> goldList = data.getGold_list();
                    //购物车id
                    StringBuffer id = new StringBuffer();
                    rr_container_gold.setVisibility(View.GONE);
                    rr_container_good.setVisibility(View.GONE);
                    // Coin-zone items show the coin payment row with its icon selected and list
                    // each item. After the loop, the freight and discount rows are visible while
                    // the cash-method header and divider stay hidden.
                    if (goldList != null && goldList.size() > 0) {
                        rl_pay_jinbi.setVisibility(View.VISIBLE);
                        view_weixin.setVisibility(View.GONE);
                        pay_jinbi.setBackgroundResource(R.mipmap.huangquan);
                        // A coin-only cart leaves hasGoods false, and submit then sends pay_way 0.
                        hasGoods = false;
                        rr_container_gold.setVisibility(View.VISIBLE);
                        yunfeu_ll.setVisibility(View.GONE);
                        youhui_ll.setVisibility(View.GONE);
                        for (int i = 0; i < goldList.size(); i++) {
                            view_weixin.setVisibility(View.GONE);
                            tv_xuanzexhifufansghi.setVisibility(View.GONE);
                            view.setVisibility(View.GONE);
                            yunfeu_ll.setVisibility(View.VISIBLE);
                            youhui_ll.setVisibility(View.VISIBLE);
                            tv_3.setVisibility(View.VISIBLE);
                            CartOrderConfirmDean.DataBean.GoldListBean goldListBean = goldList.get(i);
                            ReceivedGoodView receivedGoodView = new ReceivedGoodView(ConfirmOrderActivity.this);
                            ImageView iv_commoditymessage = receivedGoodView.findViewById(R.id.iv_commoditymessage);
                            TextView tv_content = receivedGoodView.findViewById(R.id.tv_content);
                            TextView tv_price = receivedGoodView.findViewById(R.id.tv_price);
                            TextView tv_style = receivedGoodView.findViewById(R.id.tv_style);
                            TextView tv_number = receivedGoodView.findViewById(R.id.tv_number);

                            Glide.with(ConfirmOrderActivity.this).load("http://img.shop.example/" + goldListBean.getImgurl()).into(iv_commoditymessage);
                            tv_content.setText(goldListBean.getTitle());
                            tv_price.setText("￥" + goldListBean.getPrice());
                            tv_style.setText(goldListBean.getNorms_title());
                            tv_number.setText("×" + goldListBean.getAmount());

                            ll_container_gold.addView(receivedGoodView);
                            // Each id is appended with a trailing comma; the last comma is cut off
                            // after both loops.
                            id.append(goldListBean.getId() + ",");
                        }
                    }

                    List<CartOrderConfirmDean.DataBean.GoodListBean> goodList = data.getGood_list();
                    if (goodList != null && goodList.size() > 0) {
                        // Regular goods bring back the voucher row, both cash methods, the payment
                        // header and the divider. The voucher deduction is shown only once a
                        // voucher id has been set.
                        you_hui_quan.setVisibility(View.VISIBLE);
                        //显示支付宝微信
                        rr_zhifubao.setVisibility(View.VISIBLE);
                        view_zhifubao.setVisibility(View.VISIBLE);
                        rr_weixin.setVisibility(View.VISIBLE);
                        view_weixin.setVisibility(View.VISIBLE);
                        tv_xuanzexhifufansghi.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                        tv_3.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(daiId)) {
                            you_hui_quan_text.setText("-" + daiJian);
                        }
                        // The goods block runs after the coin block, so a mixed cart ends with
                        // hasGoods true. That mixed cart is then submitted with the selected cash
                        // method.
                        hasGoods = true;

                        // container_good
                        rr_container_good.setVisibility(View.VISIBLE);
                        for (int i = 0; i < goodList.size(); i++) {
                            CartOrderConfirmDean.DataBean.GoodListBean goodListBean = goodList.get(i);
                            ReceivedGoodView receivedGoodView = new ReceivedGoodView(ConfirmOrderActivity.this);
                            ImageView iv_commoditymessage = receivedGoodView.findViewById(R.id.iv_commoditymessage);
                            TextView tv_content = receivedGoodView.findViewById(R.id.tv_content);
                            TextView tv_price = receivedGoodView.findViewById(R.id.tv_price);
                            TextView tv_style = receivedGoodView.findViewById(R.id.tv_style);
                            TextView tv_number = receivedGoodView.findViewById(R.id.tv_number);

                            Glide.with(ConfirmOrderActivity.this).load("http://img.shop.example/" + goodListBean.getImgurl()).into(iv_commoditymessage);
                            tv_content.setText(goodListBean.getTitle());
                            tv_price.setText("￥" + goodListBean.getPrice());
                            tv_style.setText(goodListBean.getNorms_title());
                            tv_number.setText("×" + goodListBean.getAmount());

                            ll_container_good.addView(receivedGoodView);
                            id.append(goodListBean.getId() + ",");
                        }
                        //默认选择支付宝
                        if (paystye != 1) {
                            zhifubao.setBackgroundResource(R.mipmap.huangquan);
                            paystye = 2;
                        }
                    }

                    // Any exception inside this block is swallowed. That silently stops the
                    // remaining steps of the render, such as the address fill and the ids join.
                    try {
                        tv_price_single.setText("￥" + data.getTotal_money());
                        tv_gold.setText(data.getTotal_coin() + "");
                        // The total label depends on the case. pay_money 30 with total_coin 200
                        // shows "￥30+200金币", 0 with 200 shows "200金币", and 30 with 0 shows "￥30".
                        // When both are zero, no branch runs and the label stays blank from the
                        // reset above.
                        if (data.getPay_money() > 0 && data.getTotal_coin() > 0) {
                            tv_price_zong.setText("￥" + data.getPay_money() + "+" + data.getTotal_coin() + "金币");
                        } else if (data.getPay_money() == 0 && data.getTotal_coin() > 0) {
                            tv_price_zong.setText(data.getTotal_coin() + "金币");
                        } else if (data.getPay_money() > 0 && data.getTotal_coin() == 0) {
                            tv_price_zong.setText("￥" + data.getPay_money());
                        }

                        // The address block is shown only when the server's address has a
                        // non-empty area. Otherwise Addressid keeps any earlier value, such as one
                        // set by onEvent18.
                        if (address != null && address.getArea() != null && address.getArea().length() > 0) {
                            add_ll_null_all.setVisibility(View.GONE);
                            add_ll_null.setVisibility(View.GONE);
                            shouhuodi_yes.setVisibility(View.VISIBLE);

                            Addressid = address.getId() + "";
                            tv_name.setText(address.getName());
                            tv_phone.setText(address.getPhone());
                            String province = address.getProvince();//省
                            String city = address.getCity();//市
                            String area = address.getArea();//区
                            String address1 = address.getAddress();
                            //判空
                            if (province == null) {
                                province = "";
                            }
                            if (city == null) {
                                city = "";
                            }
                            if (area == null) {
                                area = "";
                            }
                            if (address1 == null) {
                                address1 = "";
                            }
                            tv_address.setText(province + city + area + address1);
                        }
                        //拼接购物车商品id
                        Logger.i(id.toString());
                        // Trims the trailing comma, turning "12,34," into "12,34". With no items
                        // rendered, ids keeps whatever value it had before.
                        if (id.length() > 0) {
                            String s = id.toString();
                            ids = s.substring(0, s.length() - 1);
                        }

                    } catch (Exception e) {
                    }
                    break;
                case 2:
                    add_ll_null_all.setVisibility(View.GONE);
                    add_ll_null.setVisibility(View.GONE);
                    shouhuodi_yes.setVisibility(View.VISIBLE);
                    //选择
                    Addressid = String.valueOf(listBean.getId());
                    tv_name.setText(listBean.getName());
                    tv_phone.setText(listBean.getPhone());
                    tv_address.setText(listBean.getProvince() + listBean.getCity() + listBean.getArea() + listBean.getAddress());
                    break;
                default:
                    break;

            }
        }
    };

    /**
     * Every registered view routes to onClick below, which branches on the view id.
     */
    private void initOnClick() {
        rl_change_address.setOnClickListener(this);
        rl_Alipay.setOnClickListener(this);
        rl_WeChat.setOnClickListener(this);
        rl_jinbi.setOnClickListener(this);
        tv_Submission_orders.setOnClickListener(this);
    }

    private void initView() {
        ll_container = findViewById(R.id.ll_container);
        title_ll = findViewById(R.id.title_ll);
        TextView tv_title = title_ll.findViewById(R.id.tv_title);
        rl_change_address = findViewById(R.id.rl_change_address);
        tv_title.setText("确认订单");
        rl_Alipay = findViewById(R.id.rl_Alipay);
        rl_WeChat = findViewById(R.id.rl_WeChat);
        tv_Submission_orders = findViewById(R.id.tv_Submission_orders);

        //地址
        tv_name = findViewById(R.id.tv_name);
        tv_phone = findViewById(R.id.tv_phone);
        tv_address = findViewById(R.id.tv_address);

        //价格
        tv_price_single = findViewById(R.id.tv_price_single);
        tv_freight = findViewById(R.id.tv_freight);
        tv_discount = findViewById(R.id.tv_discount);
        tv_price_zong = findViewById(R.id.tv_price_zong);
        //支付宝微信单选
        zhifubao = findViewById(R.id.zhifubao);
        weixin = findViewById(R.id.weixin);

        //金币购买
        tv_gold = findViewById(R.id.tv_gold);
        rr_container_gold = findViewById(R.id.rr_container_gold);
        rr_container_good = findViewById(R.id.rr_container_good);
        ll_container_good = findViewById(R.id.ll_container_good);
        ll_container_gold = findViewById(R.id.ll_container_gold);
        rl_jinbi = findViewById(R.id.rl_jinbi);
        pay_jinbi = findViewById(R.id.pay_jinbi);
        //支付方式
        rr_zhifubao = findViewById(R.id.rr_zhifubao);
        view_zhifubao = findViewById(R.id.view_zhifubao);
        rr_weixin = findViewById(R.id.rr_weixin);
        view_weixin = findViewById(R.id.view_weixin);
        rl_pay_jinbi = findViewById(R.id.rl_pay_jinbi);
        tv_3 = findViewById(R.id.tv_3);
        tv_xuanzexhifufansghi = findViewById(R.id.tv_xuanzexhifufansghi);
        yunfeu_ll = findViewById(R.id.yunfeu_ll);
        youhui_ll = findViewById(R.id.youhui_ll);
        view = findViewById(R.id.view);
        //无收货地址
        add_ll_null = findViewById(R.id.add_ll_null);
        // Tapping the empty-address prompt opens the same address list as the change-address row.
        add_ll_null.setOnClickListener(this);
        shouhuodi_yes = findViewById(R.id.shouhuodi_yes);
        add_ll_null_all = findViewById(R.id.add_ll_null_all);

        //使用代金券
        you_hui_quan = findViewById(R.id.you_hui_quan);
        you_hui_quan_text = findViewById(R.id.you_hui_quan_text);
        you_hui_quan.setOnClickListener(this);
        //备注
        beiZhu = findViewById(R.id.beizhu);
        tv_jinbishangcheng = findViewById(R.id.tv_jinbishangcheng);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_ll_null://选择地址
            case R.id.rl_change_address:
                //地址跳转
                startActivity(new Intent(ConfirmOrderActivity.this, dizhiguanliActivity.class));
                break;
            case R.id.rl_Alipay://选择支付宝
                // Swaps the two radio icons and selects code 2, which submit then sends for
                // regular goods.
                zhifubao.setBackgroundResource(R.mipmap.huangquan);
                weixin.setBackgroundResource(R.mipmap.no_xuanzhong);
                paystye = 2;
                break;
            case R.id.rl_WeChat://选择微信
                weixin.setBackgroundResource(R.mipmap.huangquan);
                zhifubao.setBackgroundResource(R.mipmap.no_xuanzhong);
                paystye = 1;
                break;
            // Only the icon changes. The coin choice is not stored; the cart submit works it out
            // from hasGoods.
            case R.id.rl_jinbi://选择金币
                pay_jinbi.setBackgroundResource(R.mipmap.huangquan);
                break;
            case R.id.tv_Submission_orders: //提交订单
                // The remark is read at submit time, so edits made after the last render are
                // included.
                note = beiZhu.getText().toString().trim();
                Logger.i(ids + "         " + paystye);
                // 999 marks the cart flow. Here pay_way comes from hasGoods: the chosen method is
                // sent only when the cart holds regular goods, and 0 is sent for coin-only carts.
                // Any other value takes the product-page path, which needs order_confirmBean to be
                // set.
                if (IMMEDIATE_PAYMENT_INPUT == 999) { //购物车
                    if (hasGoods) {
                        order_cart_order_submit(ids, paystye);
                    } else {
                        order_cart_order_submit(ids, 0);
                    }
                } else {
                    //商品页面
                    if (order_confirmBean != null) {
                        Order_ConfirmBean.DataBean data = order_confirmBean.getData();
                        if (data != null) {
                            // SHOPPING_TYPE 2 forces pay_way 3. The response handler treats that
                            // value as a non-cash case: it shows the server message and closes the
                            // screen.
                            if (SHOPPING_TYPE == 2) {
                                order_order_submit(3, data.getShop().getId(), data.getShop().getAmount(),
                                        data.getShop().getIs_norms());
                            } else {
                                order_order_submit(paystye, data.getShop().getId(), data.getShop().getAmount(),
                                        data.getShop().getIs_norms());
                            }
                        }
                    }
                }
                break;
            case R.id.you_hui_quan://代金券选择
                // Request code 10086 is matched in onActivityResult, which expects result code
                // 10010 with the voucher extras.
                startActivityForResult(new Intent(ConfirmOrderActivity.this, DaiJinQuanListActivity.class), 10086);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops further sticky events from reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
        ExitApplication.getInstance().removeActivity(this);
    }

    /*购物车提交订单*/
    private void order_cart_order_submit(String ids, int paystye) {
        // Null values become empty strings so that coin-only and voucher-less orders still send
        // the coupon_id and note keys.
        if (daiId == null) {
            daiId = "";
        }
        if (note == null) {
            note = "";
        }
        RestClient.builder()
                .url("order/cart_order_submit")
                .loader(ConfirmOrderActivity.this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("ids", ids)
                .params("pay_way", paystye)
                .params("address_id", Addressid)
                .params("coupon_id", daiId)
                .params("note", note)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====购物车确认订单页提交订单One----" + response);
                        try {
                            // error_cord and msg are read from the decoded body. Any code other
                            // than 200 is dropped without a message, and the screen stays open.
                            String decode = Decode.decode(response);
                            Logger.i(decode);
                            JSONObject parse = JSON.parseObject(decode);
                            Integer error_cord = parse.getInteger("error_cord");
                            String msg = parse.getString("msg");
                            if (error_cord == 200) {
                                // Branches on the pay_way that was sent. A coin-only cart sends 0,
                                // which lands in the final branch: the server message is shown and
                                // the screen closes.
                                if (paystye == 2) {//支付宝
                                    ZfbPayBean zfbPayBean = JSON.parseObject(response, ZfbPayBean.class);
                                    ZfbPayBean.DataBean data = zfbPayBean.getData();
                                    zShop = zfbPayBean.getData().getShop();
                                    String pay = data.getPay();
                                    shop_id = data.getShop_id();
                                    do_share_hanzhuan = data.getDo_share_hanzhuan();
                                    hanzhuan_money = data.getHanzhuan_money();
                                    // Only this cart Alipay branch keeps the group number.
                                    // onResume uses it to query the payment log when the user
                                    // returns.
                                    order_number = data.getGroup_number();
                                    alipay(pay);//支付宝SDK
                                } else if (paystye == 1) {//微信
                                    WeiXinBean weiXinBean = JSON.parseObject(response, WeiXinBean.class);
                                    wxShop = weiXinBean.getData().getShop();
                                    shop_id = weiXinBean.getData().getShop_id();
                                    do_share_hanzhuan = weiXinBean.getData().getDo_share_hanzhuan();
                                    hanzhuan_money = weiXinBean.getData().getHanzhuan_money();
                                    // Completion of a WeChat payment is picked up later in
                                    // onResume through the shared API flags, not here.
                                    weixinpay(weiXinBean);//微信API
                                } else if (paystye == 6) {//云闪付
                                    YSFBean ysfBean = JSON.parseObject(response, YSFBean.class);
                                    YSFBean.DataBean data = ysfBean.getData();
                                    String appPayRequest = data.getAppPayRequest();
                                    shop_id = data.getShop_id();
                                    do_share_hanzhuan = data.getDo_share_hanzhuan();
                                    hanzhuan_money = data.getHanzhuan_money();
                                    yunShanFuPay(ConfirmOrderActivity.this, appPayRequest);//sdk调用
                                } else {
                                    toastStr(msg);
                                    finish();
                                }
                            }
                        } catch (Exception e) {
                            // Parsing or payment setup errors are only printed, and the screen
                            // stays open with its current render.
                            e.printStackTrace();
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    // Server errors and network failures are ignored here, so the user sees no
                    // message for them.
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

            /*提交订单*/
            private void order_order_submit ( int paystye, int id, int amount, int is_normo){// 商品详情确定订单页面
                // With is_norms 1 and NORMS_DID 57, norms_did is sent as "57"; any other is_norms
                // value sends an empty string.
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
                RestClient.builder()
                        .url("order/order_submit")
                        .loader(ConfirmOrderActivity.this, LoaderStyle.BallClipRotateMultipleIndicator)
                        .params("token", API.TOKEN)
                        .params("norms_did", mNORMS_DID)//规格id
                        .params("shop_id", id)//商品id
                        .params("amount", amount)//数量
                        .params("pay_way", paystye)//支付方式
                        .params("address_id", Addressid)
                        .params("coupon_id", daiId)
                        .params("note", note)
                        .success(new ISuccess() {
                            @Override
                            public String onSuccess(String response) {
                                Logger.d("====商品详情确认订单页面提交One----" + response);
                                try {
                                    String decode = Decode.decode(response);
                                    JSONObject parse = JSON.parseObject(decode);
                                    Integer error_cord = parse.getInteger("error_cord");
                                    String msg = parse.getString("msg");
                                    // Same handling as the cart submit, except that no group
                                    // number is kept, so onResume runs no payment-log query for
                                    // this path.
                                    if (error_cord == 200) {
                                        if (paystye == 2) {//支付宝
                                            ZfbPayBean zfbPayBean = JSON.parseObject(response, ZfbPayBean.class);
                                            ZfbPayBean.DataBean data = zfbPayBean.getData();
                                            zShop = zfbPayBean.getData().getShop();
                                            String pay = data.getPay();
                                            shop_id = data.getShop_id();
                                            do_share_hanzhuan = data.getDo_share_hanzhuan();
                                            hanzhuan_money = data.getHanzhuan_money();
                                            alipay(pay);//支付宝SDK
                                        } else if (paystye == 1) {//微信
                                            WeiXinBean weiXinBean = JSON.parseObject(response, WeiXinBean.class);
                                            wxShop = weiXinBean.getData().getShop();
                                            shop_id = weiXinBean.getData().getShop_id();
                                            do_share_hanzhuan = weiXinBean.getData().getDo_share_hanzhuan();
                                            hanzhuan_money = weiXinBean.getData().getHanzhuan_money();
                                            weixinpay(weiXinBean);//微信API
                                        } else if (paystye == 6) {//云闪付
                                            YSFBean ysfBean = JSON.parseObject(response, YSFBean.class);
                                            YSFBean.DataBean data = ysfBean.getData();
                                            String appPayRequest = data.getAppPayRequest();
                                            shop_id = data.getShop_id();
                                            do_share_hanzhuan = data.getDo_share_hanzhuan();
                                            hanzhuan_money = data.getHanzhuan_money();
                                            yunShanFuPay(ConfirmOrderActivity.this, appPayRequest);//sdk调用
                                        } else {
                                            toastStr(msg);
                                            finish();
                                        }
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
                            }
                        })
                        .failure(new IFailure() {
                            @Override
                            public void onFailure() {
                            }
                        })
                        .build().post();
            }


            private void alipay (String s){
                // Channel "02" selects Alipay in the unified pay plugin. payData is the pay string
                // from the submit response.
                UnifyPayRequest request = new UnifyPayRequest();
                request.payChannel = "02";//02：支付宝
                request.payData = s;
                UnifyPayPlugin.getInstance(this).sendPayRequest(request);
            }

            private void weixinpay (WeiXinBean weiXinBean){
                WeiXinBean.DataBean data = weiXinBean.getData();
                // The API object is registered before the install check. When WeChat is not
                // installed, the user sees a prompt and no request is sent.
                final IWXAPI mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                mWxApi.registerApp("YOUR_WECHAT_APP_ID");
                if (!mWxApi.isWXAppInstalled()) {
                    toastStr("请您先安装微信客户端！");
                    return;
                }
                // The request is built and sent on a new thread. Its fields come from the submit
                // response, and packageValue is the fixed "Sign=WXPay" value the WeChat SDK uses
                // for app payments.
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
                            mWxApi.sendReq(req);
                            // Set only after sendReq returns without throwing. An exception while
                            // building or sending leaves the flag unchanged.
                            API.WEIXIN_STATE = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                new Thread(payRunnable).start();
            }

            @Override
            protected void onResume () {
                super.onResume();
                // When the shared WeChat-paid flag is set, it is cleared first so a later resume
                // does not repeat this block. The product details then go to API statics, which
                // needs wxShop to have been set by a WeChat submit, and the screen closes.
                if (API.WEIXIN_IS_ZHIFU) {
                    API.WEIXIN_IS_ZHIFU = false;
                    if (wxShop.getId() != null) {
                        API.IS_XIAN_YIN = true;
                        API.TAN_TITLE = wxShop.getTitle();
                        API.IMAGE_URL = wxShop.getImgurl();
                        API.PRICE = wxShop.getPrice();
                        API.SHOPID = wxShop.getId();
                    }
                    // Share values are published only when the submit response marked the order
                    // with "1".
                    if ("1".equals(do_share_hanzhuan)) {
                        API.HAN_ZHUAN = do_share_hanzhuan;
                        API.HAN_ID = shop_id;
                        API.HAN_MONEY = hanzhuan_money;
                    }
                    finish();
                }
                // Runs on every resume after a cart Alipay submit. Clearing order_number
                // afterwards makes the payment-log query happen only once.
                if (!TextUtils.isEmpty(order_number)) {
                    pay_log_query(order_number, this);
                    order_number="";
                }
            }

            @Override
            protected void onActivityResult ( int requestCode, int resultCode, Intent data){
                super.onActivityResult(requestCode, resultCode, data);
                // 10086 is the voucher list. Result 10010 carries the deduction text ("jian") and
                // the voucher id ("jinId"), and the cart is then re-confirmed so the totals
                // include the voucher.
                if (requestCode == 10086) {
                    if (resultCode == 10010) {
                        if (data != null) {
                            daiJian = data.getStringExtra("jian");
                            daiId = data.getStringExtra("jinId");
                            ORDER_CART_ORDER_CONFIRM(cardId);
                        }
                    }
                } else {
                    // Any other request code is read as a payment result, matched ignoring case.
                    // "success" closes the screen, "fail" and "cancel" call jumpOrder, and any
                    // other value shows an empty toast.
                    if (data == null) {
                        return;
                    }
                    String payResult = data.getExtras().getString("pay_result");
                    String resultInfo = "";
                    if (payResult.equalsIgnoreCase("success")) {
                        finish();
                        resultInfo = "支付成功";
                    } else if (payResult.equalsIgnoreCase("fail")) {
                        jumpOrder(ConfirmOrderActivity.this);
                        resultInfo = "支付失败！";
                    } else if (payResult.equalsIgnoreCase("cancel")) {
                        jumpOrder(ConfirmOrderActivity.this);
                        resultInfo = "取消支付";
                    }
                    toastStr(resultInfo);
                }
            }

            /*购物车订单确定*/
            private void ORDER_CART_ORDER_CONFIRM (String ids){
                // Null ids become empty strings, so the request always carries address_id and
                // coupon_id.
                if (daiId == null) {
                    daiId = "";
                }
                if (Addressid == null) {
                    Addressid = "";
                }
                // Every call site shown passes cardId into the ids parameter.
                RestClient.builder()
                        .url("order/cart_order_confirm")
                        .loader(ConfirmOrderActivity.this, LoaderStyle.BallClipRotateMultipleIndicator)
                        .params("token", API.TOKEN)
                        .params("ids", ids)
                        .params("address_id", Addressid)//地址id
                        .params("coupon_id", daiId)//优惠券id
                        .success(new ISuccess() {
                            @Override
                            public String onSuccess(String response) {
                                try {
                                    Logger.d("====购物车数据重置---" + response);
                                    String decode = Decode.decode(response);
                                    JSONObject parse = JSON.parseObject(decode);
                                    Integer error_cord = parse.getInteger("error_cord");
                                    String msg = parse.getString("msg");
                                    // On 200, the bean is replaced and message 1 re-renders the
                                    // page. Other codes show the server message, and parse
                                    // exceptions are swallowed; both keep the previous render.
                                    if (error_cord == 200) {
                                        cartOrderConfirmDean = JSON.parseObject(response, CartOrderConfirmDean.class);
                                        Message message = handler.obtainMessage();
                                        message.what = 1;
                                        handler.sendMessage(message);
                                    } else {
                                        toastStr(msg);
                                    }
                                } catch (Exception e) {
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
                                // Only server errors are logged; network failures are ignored.
                                Logger.d("====确定订单失败---" + msg);
                            }
                        })
                        .build().post();
            }

        }
