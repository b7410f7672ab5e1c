/*
 * Shows one group-buy product. On create it reads the product id from the intent, binds the views
 * and posts a detail request. A successful reply fills the banner pager, prices, member heads,
 * rules and HTML detail, and starts a one-second countdown driven by handler and runnable. The
 * parsed reply is kept in goldsDetailDateBean, and it gates the two bottom buttons: until it is
 * set, taps are ignored. A tap opens PinTuan_InfoDialog with this activity as the shopping-message
 * callback and the shared adapter for the product's norms.
 */
package com.prinelio.store.pintuan;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.MainActivity;
import com.prinelio.store.R;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.MyUtils;
import com.prinelio.store.comm.banner.BannerAdapter;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.GoldsDetailDateBean;
import com.prinelio.store.goldshopping.IShoping_Message;
import com.prinelio.store.home.EvaluateAdapter;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.util.Arith;
import com.prinelio.store.util.MyUtills;
import com.prinelio.store.view.MyWebView;
import com.prinelio.store.view.PinTuanHeadOneView;
import com.prinelio.store.view.PinTuanHeadTwoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团商品详情(extra "ID")：轮播、拼团价、倒计时、已参团成员、规则、图文详情；
 * 底部单独购买(order/order_confirm)或发起拼团(group_shop/group_shop_confirm)，都经 PinTuan_InfoDialog
 */
public class PinTuanDetailsActivity extends BaseActivity implements IShoping_Message, View.OnClickListener {

    /**
     * Prefix joined to relative image paths, both for banner pages and for img sources inside the
     * HTML detail.
     */
    private static final String IMG_HOST = "http://img.shop.example/";

    private ViewPager viewPager;
    private TextView dangqianNum, zongNum, price, oldPrice, title, peopleNumber, daoJiShi, needPeople, guiZeContent;
    private TextView tvPurchase, pintuanBtn;
    private LinearLayout headContainer;
    private MyWebView webview;

    /**
     * Product id sent as the id parameter. It is the empty string when the intent carries neither
     * key.
     */
    private String mId;
    /**
     * Stays null until a reply with error_cord 200 has been shown. onClick and initNull read the
     * product and its norms from it.
     */
    private GoldsDetailDateBean goldsDetailDateBean;
    private EvaluateAdapter adapter;
    /**
     * Seconds left in the countdown. setData sets it and runnable takes one off per tick.
     */
    private int extime;
    /**
     * Created while the activity is constructed on the main thread, so posted runnables run there
     * and may touch views.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_tuan_details);
        ExitApplication.getInstance().addActivity(this);
        // Extras may be absent. The key ID is tried first and id only as a fallback. Any value
        // type is accepted: an Integer 12 becomes the string 12.
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("ID");
        if (id == null && getIntent().getExtras() != null) {
            id = getIntent().getExtras().get("id");
        }
        mId = id == null ? "" : String.valueOf(id);
        // One adapter per activity. It is handed to every dialog that initNull opens and is
        // refreshed by the dialog's norm click handler.
        adapter = new EvaluateAdapter(this);

        TitleLayout titleRl = findViewById(R.id.title_rl);
        ((TextView) titleRl.findViewById(R.id.tv_title)).setText("拼团详情");
        viewPager = findViewById(R.id.viewPager);
        dangqianNum = findViewById(R.id.dangqian_num);
        zongNum = findViewById(R.id.zong_num);
        price = findViewById(R.id.price);
        oldPrice = findViewById(R.id.meidan_6);
        title = findViewById(R.id.title);
        peopleNumber = findViewById(R.id.people_number);
        daoJiShi = findViewById(R.id.dao_ji_shi);
        needPeople = findViewById(R.id.need_pin_tuan_people);
        headContainer = findViewById(R.id.pin_tuan_ti_shi_ll);
        guiZeContent = findViewById(R.id.gui_ze_content);
        webview = findViewById(R.id.webview);
        tvPurchase = findViewById(R.id.tv_purchase);
        pintuanBtn = findViewById(R.id.pintuan_btn);
        tvPurchase.setOnClickListener(this);
        pintuanBtn.setOnClickListener(this);
        dangqianNum.setText("1");
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // ViewPager positions start at 0 but the counter is 1-based: position 0 shows 1
                // and position 2 shows 3.
                dangqianNum.setText(position + 1 + "");
            }
        });
        // Runs only after every view has been looked up, because the reply handler writes straight
        // into them.
        getDetail();
    }

    @Override
    protected void onDestroy() {
        // Removes any pending tick first, so the countdown cannot update views of a destroyed
        // activity.
        handler.removeCallbacks(runnable);
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    private void getDetail() {
        // Posts the token and id while a loading indicator is shown on this activity. Only the
        // success callback acts on the reply.
        RestClient.builder()
                .url(API.GROUP_SHOP_GROUP_SHOP_DETAIL)
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", mId)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====拼团商品详情----" + response);
                        try {
                            GoldsDetailDateBean bean = JSON.parseObject(response, GoldsDetailDateBean.class);
                            // setData runs before the bean is stored. If setData throws, the catch
                            // shows the failure toast and goldsDetailDateBean stays unset, so the
                            // buttons stay inert. Any code other than 200 shows the server message
                            // instead.
                            if (bean.getError_cord() == 200) {
                                setData(bean.getData());
                                goldsDetailDateBean = bean;
                            } else {
                                toastStr(bean.getMsg());
                            }
                        } catch (Exception e) {
                            Logger.d("====拼团商品详情抛出异常---" + e.getMessage());
                            toastStr("数据加载失败");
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
                .build()
                .post();
    }

    /**
     * Fills every section from one reply. The head row and any pending tick are cleared here, so
     * each section is rebuilt rather than appended to.
     */
    private void setData(GoldsDetailDateBean.DataBean data) {
        GoldsDetailDateBean.DataBean.ShopBean shop = data.getShop();
        price.setText(shop.getPrice());
        // The old price is shown only when present. The strike-through flag is OR-ed into the
        // current paint flags so other flags survive.
        if (shop.getOld_price() != null) {
            oldPrice.setText("¥" + shop.getOld_price());
            oldPrice.getPaint().setFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        title.setText(shop.getTitle());

        // One inflated page per image path. With no image list the pager gets an empty adapter and
        // the total reads 0.
        List<View> views = new ArrayList<>();
        if (shop.getImgs() != null) {
            for (String img : shop.getImgs()) {
                View view = LayoutInflater.from(this).inflate(R.layout.view_guide_two, null);
                ImageView imageView = view.findViewById(R.id.iv_center);
                // Glide.with rejects a destroyed activity, so banner loads are skipped if the
                // reply arrives after destruction.
                if (!MyUtills.isDestory(this)) {
                    Glide.with(this).load(IMG_HOST + img).into(imageView);
                }
                views.add(view);
            }
        }
        viewPager.setAdapter(new BannerAdapter(views));
        zongNum.setText(views.size() + "");

        GoldsDetailDateBean.DataBean.GroupDetailInfoBean info = data.getGroup_detail_info();
        if (info != null) {
            // group_people 3 shows 3人团. An empty value leaves the label as laid out.
            if (!TextUtils.isEmpty(info.getGroup_people())) {
                peopleNumber.setText(info.getGroup_people() + "人团");
            }
            guiZeContent.setText(info.getRule_content());
            // Shown only for a non-empty value other than the string 0. need_people 2 shows the
            // still-needed line; 0 or empty hides it.
            if (!TextUtils.isEmpty(info.getNeed_people()) && !"0".equals(info.getNeed_people())) {
                needPeople.setVisibility(View.VISIBLE);
                needPeople.setText("还差" + info.getNeed_people() + "人成团");
            } else {
                needPeople.setVisibility(View.GONE);
            }
            // 团长用 PinTuanHeadOneView，其他成员用 PinTuanHeadTwoView
            headContainer.removeAllViews();
            // The row was just emptied, so each reply rebuilds it: one head per listed user,
            // loaded as a circle crop.
            if (info.getGroup_user_list() != null) {
                for (GoldsDetailDateBean.DataBean.GroupDetailInfoBean.GroupUserListBean user : info.getGroup_user_list()) {
                    LinearLayout head = user.isIs_master() ? new PinTuanHeadOneView(this) : new PinTuanHeadTwoView(this);
                    ImageView headImg = head.findViewById(R.id.pin_tuan_head);
                    Glide.with(this).load(user.getUser_headimg())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headImg);
                    headContainer.addView(head);
                }
            }
        }

        if (!TextUtils.isEmpty(shop.getDetail())) {
            // Only HTML that contains an img tag goes through getAbsSource with the image prefix.
            // Other detail text is loaded as it is, with no base URL.
            String detail = shop.getDetail().contains("<img") ? MyUtils.getAbsSource(shop.getDetail(), IMG_HOST) : shop.getDetail();
            webview.getSettings().setJavaScriptEnabled(true);
            webview.loadDataWithBaseURL(null, MyUtils.setWebViewText(MyUtils.setWebViewText(detail)), "text/html", "utf-8", null);
        }

        // 有剩余秒数时倒计时，到 0 或已抢空时不能再下单
        handler.removeCallbacks(runnable);
        // Any earlier tick chain was removed just above, so a repeat call never runs two chains at
        // double speed. A down_second of 0 or less starts no countdown.
        if (data.getDown_second() > 0) {
            extime = data.getDown_second();
            daoJiShi.setText("距结束 " + Arith.getTime(extime));
            // The label already shows the full time, so the first tick comes one second later.
            handler.postDelayed(runnable, 1000);
        }
        // A sold-out flag on either the data or the shop wins over the countdown. The tick is
        // cancelled, the label is replaced and both buttons are disabled, even when seconds
        // remain.
        if (data.getSell_empty() == 1 || shop.getSell_empty() == 1) {
            handler.removeCallbacks(runnable);
            daoJiShi.setText("已抢空");
            setEnabled(false);
        }
    }

    /**
     * Each run takes one second off extime and reposts itself. With extime 3 the label shows 2,
     * then 1. On the third run extime reaches 0, so the label shows the ended text, both buttons
     * are disabled and nothing is reposted.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            extime--;
            if (extime <= 0) {
                daoJiShi.setText("已结束");
                setEnabled(false);
                return;
            }
            daoJiShi.setText("距结束 " + Arith.getTime(extime));
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Both bottom buttons always change together.
     */
    private void setEnabled(boolean enabled) {
        tvPurchase.setEnabled(enabled);
        pintuanBtn.setEnabled(enabled);
    }

    @Override
    public void onClick(View v) {
        // Taps inside the fast-click window, or before the details have loaded, do nothing.
        if (MyUtills.isFastClick() || goldsDetailDateBean == null) {
            return;
        }
        // Without a token the user is sent to MainActivity with tag 3 instead of seeing the
        // dialog.
        if (TextUtils.isEmpty(API.TOKEN)) {
            startActivity(new Intent(this, MainActivity.class).putExtra("tag", 3));
            return;
        }
        // 2 单独购买，3 发起拼团
        initNull(v.getId() == R.id.pintuan_btn ? 3 : 2);
    }

    /**
     * numberType 3 labels the dialog button for starting a group and 2 for buying alone. The same
     * value goes to setNumber.
     */
    private void initNull(int numberType) {
        GoldsDetailDateBean.DataBean data = goldsDetailDateBean.getData();
        GoldsDetailDateBean.DataBean.ShopBean shop = data.getShop();
        final List<GoldsDetailDateBean.DataBean.ShopBean.NormsBean> norms = shop.getNorms();
        // Selection flags live on the stored product beans, so they are cleared each time and the
        // dialog opens with no norm chosen. A null norm list skips the clearing.
        if (norms != null) {
            for (GoldsDetailDateBean.DataBean.ShopBean.NormsBean normsBean : norms) {
                normsBean.setIs_choosed(false);
            }
        }
        PinTuan_InfoDialog dialog = new PinTuan_InfoDialog.Builder(this, adapter)
                .setlist(shop)
                .setGroup_shop_id(data.getGroup_shop_id())
                .setMessage(shop.getPrice())
                .setOldMessage("原价:¥" + shop.getOld_price())
                .setNumber(numberType)
                .setIcon(shop.getImgurl())
                .setTitle(shop.getTitle())
                .setButton(numberType == 3 ? "发起拼团" : "单独购买", v -> {
                })
                .settagShopingMessage(this)
                .settagItemClickListener(norms, position -> {
                    // Single choice: with three norms and position 1 the flags become false, true,
                    // false, and then the shared adapter redraws.
                    for (int i = 0; i < norms.size(); i++) {
                        norms.get(i).setIs_choosed(i == position);
                    }
                    adapter.notifyDataSetChanged();
                })
                .create();
        // Window attributes are changed before show, so the dialog sits at the bottom at full
        // width and content height, with no decor padding.
        Window win = dialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        dialog.show();
    }

    @Override
    public void getCallBack(int id, int norms_did, int amount, int type) {
        // Only an amount of 0 gets a reaction: a toast asking for a quantity.
        if (amount == 0) {
            toastStr("请选择商品数量");
        }
    }
}
