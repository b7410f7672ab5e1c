/*
 * Shows a single gift item and a list of coupons taken from the starting Intent, and sends two
 * kinds of POST request through RestClient, both carrying API.TOKEN. Tapping a coupon row's child
 * view claims that coupon and, on a 200 reply, marks the row with status 4. Tapping the share
 * button confirms an order for the shown item and, on a 200 reply, opens the order screen and
 * hands it the parsed reply as a sticky EventBus event. Views are bound in onCreate before any
 * handler is attached.
 */
package com.prinelio.store.my.hehuoren;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.MianFeiLingDingDanActivity;
import com.prinelio.store.R;
import com.prinelio.store.adapter.DaLiBaoDaiJinAdapter;
import com.prinelio.store.bean.BaseBean;
import com.prinelio.store.bean.CouponBean;
import com.prinelio.store.bean.ShopTwoBean;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.Order_ConfirmBean;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.bumptech.glide.Glide;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewHeHuoRenActivity extends BaseActivity {

    @BindView(R.id.dalibao_title)
    TitleLayout dalibaoTitle;
    @BindView(R.id.mfl_image)
    ImageView mflImage;
    @BindView(R.id.mfl_title)
    TextView mflTitle;
    @BindView(R.id.rmb)
    TextView rmb;
    @BindView(R.id.rmb_qian)
    TextView rmbQian;
    @BindView(R.id.mfl_yuanjia)
    TextView mflYuanjia;
    @BindView(R.id.mfl_lingqu)
    TextView mflLingqu;
    @BindView(R.id.mfl_fenxiang_btn)
    LinearLayout mflFenxiangBtn;
    @BindView(R.id.dalibao_recycler)
    RecyclerView dalibaoRecycler;

    private DaLiBaoDaiJinAdapter mAdapter;
    private ShopTwoBean shopBean;
    private List<CouponBean> couponList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_he_huo_ren);
        ExitApplication.getInstance().addActivity(this);
        // Binding must follow setContentView because the views are looked up in the window's decor
        // view, which holds the layout only once it is set.
        ButterKnife.bind(this);

        TextView tvTitle = dalibaoTitle.findViewById(R.id.tv_title);
        tvTitle.setText("合伙人大礼包");

        // Either extra may be missing: a null shopBean leaves the header blank and turns the share
        // button into a no-op, and a null couponList leaves the list empty.
        shopBean = getIntent().getParcelableExtra("shopBean");
        couponList = getIntent().getParcelableArrayListExtra("couponBean");

        mAdapter = new DaLiBaoDaiJinAdapter(this);
        LinearLayoutManager mManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        dalibaoRecycler.setLayoutManager(mManager);
        dalibaoRecycler.setAdapter(mAdapter);

        if (shopBean != null) {
            // The bean's image path is appended to a fixed base address before Glide loads it into
            // the header image.
            Glide.with(this).load("http://images.example/" + shopBean.getImgurl()).into(mflImage);
            mflTitle.setText(shopBean.getTitle());
            // Only the price goes into rmbQian; rmb, mflYuanjia and mflLingqu are bound but not
            // set here.
            rmbQian.setText(shopBean.getPrice());
        }

        if (couponList != null) {
            mAdapter.setNewData(couponList);
        }

        mflFenxiangBtn.setOnClickListener(v -> getShop());

        // The position is turned into a coupon id now and also passed on, so the success handler
        // updates the row at that same index; the list must keep its order until the reply
        // arrives.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            lingQuDaiJinQuan(mAdapter.getData().get(position).getId(), position);
        });
    }

    @Override
    protected void onDestroy() {
        // Drops this screen from the app-wide activity registry it joined in onCreate.
        ExitApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }


    /**
     * Claims the coupon with the given id while a loader is shown. Only error_cord 200 changes
     * anything: the row at postion gets status 4 and the whole list is redrawn. Any other code, an
     * unparsable reply, a server error or a network failure leaves the list as it was.
     */
    private void lingQuDaiJinQuan(String id, int postion) {
        RestClient builder = RestClient.builder()
                .url(API.COUPON_GET_GIFT_COUPON)
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                            if (baseBean.getError_cord() == 200) {
                                mAdapter.getData().get(postion).setStatus(4);
                                mAdapter.notifyDataSetChanged();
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
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                })
                .build();
        builder.post();
    }

    /**
     * Confirms an order for shopBean's item. On error_cord 200 it starts
     * MianFeiLingDingDanActivity with fixed extras plus the shop id; on any other code it toasts
     * the server's msg; an unparsable reply, server error or network failure shows nothing.
     */
    private void getShop() {
        if (shopBean == null) {
            return;
        }
        RestClient builder = RestClient.builder()
                .url(API.GIFTORDER_GIFT_ORDER_CONFIRM)
                .params("token", API.TOKEN)
                .params("shop_id", shopBean.getId())
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            Order_ConfirmBean orderConfirmBean = JSON.parseObject(response, Order_ConfirmBean.class);
                            if (orderConfirmBean.getError_cord() == 200) {
                                Intent intent = new Intent(NewHeHuoRenActivity.this, MianFeiLingDingDanActivity.class);
                                intent.putExtra("IMMEDIATE_PAYMENT_INPUT", 998);
                                intent.putExtra("SHOPPING_TYPE", 3);
                                intent.putExtra("tag", 1);
                                intent.putExtra("id", shopBean.getId());
                                startActivity(intent);
                                // Posted sticky because startActivity returns before the new
                                // screen exists, so that screen can still pick up the confirmed
                                // order when it registers later.
                                EventBus.getDefault().postSticky(orderConfirmBean);
                            } else {
                                toastStr(orderConfirmBean.getMsg());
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
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                })
                .build();
        builder.post();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
