/*
 * Shows the user's coin balance, a vertical list of coupons that can be bought, and a two-column
 * grid of recommended goods, each loaded by its own POST through RestClient with the shared token.
 * onCreate binds the views, requests the balance and wires both adapters. onResume and each
 * pull-to-refresh re-request both lists, while the balance is fetched on creation and again after
 * a purchase that returns error code 200. A confirmation popup calls buyCoupon with the tapped
 * coupon's id, and tapping a goods item opens Golds2Activity with TYPE 2 and that item's id.
 */
package com.prinelio.store.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.adapter.JinBiHaoWuTuiJianAdapter;
import com.prinelio.store.bean.BaseBean;
import com.prinelio.store.bean.DaiJinQuanAdapter;
import com.prinelio.store.bean.DaiJinQuanBean;
import com.prinelio.store.bean.JinBiHaoWuTuiJianBean;
import com.prinelio.store.bean.JinBiYuEBean;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.Golds2Activity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.popup.ClearCacheWindow;
import com.prinelio.store.util.MyUtills;
import com.prinelio.store.util.PullRefreshBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 我的哪二级页面
 */

public class JinBiErJiActivity extends BaseActivity {
    @BindView(R.id.jinbi_title)
    TitleLayout jinbiTitle;
    @BindView(R.id.jinbi_yu_e)
    TextView jinbiYuE;
    @BindView(R.id.CardView)
    CardView CardView;
    @BindView(R.id.jinbi_recyc_youhui)
    RecyclerView jinbiRecycYouhui;
    @BindView(R.id.o_111)
    TextView o111;
    @BindView(R.id.jinbi_recycler_haowu)
    RecyclerView jinbiRecyclerHaowu;
    @BindView(R.id.jinbi_smart)
    SmartRefreshLayout jinbiSmart;
    @BindView(R.id.layout_layout)
    LinearLayout layoutLayout;
    @BindView(R.id.hwtj_title)
    RelativeLayout hwtjTitle;
    /**
     * Created in setAdapter; the coupon callbacks replace its data, so no coupon request may
     * complete before setAdapter has run.
     */
    private DaiJinQuanAdapter daiAdapter;
    /**
     * Created in setAdapter and filled by getHaoWuData, under the same ordering rule as
     * daiAdapter.
     */
    private JinBiHaoWuTuiJianAdapter jinBiAdapter;
    /**
     * Holds the page index sent with both list requests; load-more is marked disabled on it in
     * onCreate.
     */
    private PullRefreshBean pullRefreshBean = new PullRefreshBean();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jin_bi_er_ji);
        ExitApplication.getInstance().addActivity(this);
        // Must follow setContentView so the bound ids exist in the inflated layout, and must
        // precede any use of the view fields.
        ButterKnife.bind(this);


        // Only pull-to-refresh is enabled, and both lists are replaced through setNewData rather
        // than appended.
        jinbiSmart.setEnableLoadMore(false);
        pullRefreshBean.setDisableLoadMore(true);

        // The title text view sits inside the TitleLayout, so it is looked up by id within that
        // view.
        TextView tvTitle = jinbiTitle.findViewById(R.id.tv_title);
        tvTitle.setText("金币余额");
        // Only the balance is requested here; the lists load from onResume, which runs after
        // onCreate returns, so both adapters exist by then.
        getData();
        setAdapter();
    }

    private void setAdapter() {
        //适配器是 带金券
        daiAdapter = new DaiJinQuanAdapter(JinBiErJiActivity.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        jinbiRecycYouhui.setLayoutManager(linearLayoutManager);
        jinbiRecycYouhui.setAdapter(daiAdapter);
        //适配器是金币好物
        jinBiAdapter = new JinBiHaoWuTuiJianAdapter(this);
        // Two columns, so the recommended goods fill the grid in pairs per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        jinbiRecyclerHaowu.setLayoutManager(gridLayoutManager);
        jinbiRecyclerHaowu.setAdapter(jinBiAdapter);

        //适配器设置  带金券点击事件
        daiAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            int T_id = view.getId();
            if (T_id == R.id.queDingBtn) {
                //点击确定按钮  对带金券进行购买
                ClearCacheWindow window = new ClearCacheWindow(JinBiErJiActivity.this);
                window.showAtLocation(layoutLayout, Gravity.CENTER, 0, 0);
                window.getTitText().setText("确定购买?");
                window.getSure().setOnClickListener(view1 -> {
                    // The coupon id is read from the adapter's data at position i when confirm is
                    // pressed, not when the list item was tapped.
                    buyCoupon(daiAdapter.getData().get(i).getId());
                    window.dismiss();
                });
            }
        });


        //适配器设置  金币好物推荐 点击事件
        jinBiAdapter.setOnItemClickListener((adapter, view, i) -> {
            //点击里面的内容  直接跳到金币商城
            if (!MyUtills.isFastClick()) {
                JinBiHaoWuTuiJianBean.DataBean.ShopBean bean = jinBiAdapter.getData().get(i);
                Intent intent = new Intent(this, Golds2Activity.class);
                // TYPE 2 and the item's id are the extras Golds2Activity receives to show this
                // item.
                intent.putExtra("TYPE", 2);
                intent.putExtra("ID", bean.getId());
                startActivity(intent);
            }
        });
        //适配器刷新
        jinbiSmart.setOnRefreshListener(layout -> {
            // setRefresh runs before the reloads, so the page index it leaves on pullRefreshBean
            // is the one both requests send.
            pullRefreshBean.setRefresh(pullRefreshBean, jinbiSmart);
            // A refresh reloads both lists but not the balance.
            getHaoWuData();
            getDaiJinQuanData();
        });
    }


    /**
     * Balance request with fixed page 1 and type 2; on success the coin value goes straight into
     * jinbiYuE, and any parse exception is swallowed so the previous text stays.
     */
    private void getData() {
        //获取金币余额
        RestClient.builder()
                .url("user/profit_coin")
                .params("token", API.TOKEN)
                .params("page", 1)
                .params("type", 2)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            JinBiYuEBean bean = JSON.parseObject(response, JinBiYuEBean.class);
                            jinbiYuE.setText(bean.getData().getCoin());
                        } catch (Exception e) {
                        }
                        // ISuccess expects a String back, so the raw response is returned
                        // unchanged.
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
     * Recommended goods request; unlike the coupon request it ends the refresh on error and
     * failure too.
     */
    private void getHaoWuData() {
        //好物推荐
        RestClient.builder()
                .url(API.SHOP_COIN_SHOP_TUI_LIST)
                .params("token", API.TOKEN)
                .params("page", pullRefreshBean.pageIndex)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            // A delay of 500 ms before the refresh animation ends; it is issued
                            // before parsing, so the spinner stops even if parsing throws.
                            jinbiSmart.finishRefresh(500);
                            JinBiHaoWuTuiJianBean bean = JSON.parseObject(response, JinBiHaoWuTuiJianBean.class);
                            // A null or empty shop list hides the recommendation header and leaves
                            // the adapter's earlier items in place; otherwise the header is shown
                            // and the list replaced.
                            if (bean.getData().getShop() == null || bean.getData().getShop().size() == 0) {
                                hwtjTitle.setVisibility(View.GONE);
                            } else {
                                hwtjTitle.setVisibility(View.VISIBLE);
                                jinBiAdapter.setNewData(bean.getData().getShop());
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
                        // Ends the refresh so the spinner does not stay open after a server error.
                        jinbiSmart.finishRefresh();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        jinbiSmart.finishRefresh();
                    }
                })
                .build()
                .post();
    }


    /**
     * Coupon list request shown with a loading indicator; its error and failure handlers are
     * empty, so on those paths ending the refresh depends on getHaoWuData.
     */
    private void getDaiJinQuanData() {
        //待金券
        RestClient.builder()
                .url(API.COUPON_COUPON_LIST)
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", pullRefreshBean.pageIndex)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            jinbiSmart.finishRefresh(500);
                            DaiJinQuanBean bean = JSON.parseObject(response, DaiJinQuanBean.class);
                            // Replaces the whole coupon list with the page just received.
                            daiAdapter.setNewData(bean.getData().getCoupon());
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
                .build()
                .post();
    }


    /**
     * Purchase request for one coupon id, shown with a loading indicator.
     */
    private void buyCoupon(String id) {
        //购买带金券
        RestClient.builder()
                .url(API.COUPON_BUY_COUPON)
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            BaseBean bean = JSON.parseObject(response, BaseBean.class);
                            // The server message is toasted whatever the result code.
                            toastStr(bean.getMsg());
                            // Only code 200 triggers a fresh balance fetch through getData; the
                            // coupon list is not reloaded here.
                            if (bean.getError_cord() == 200) {
                                getData();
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
                .build()
                .post();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, for example after coming back from
        // Golds2Activity, so both lists are refetched each time.
        getHaoWuData();
        getDaiJinQuanData();
    }


    @Override
    protected void onDestroy() {
        // Removed from the ExitApplication registry that onCreate added it to, before the
        // superclass tears down.
        ExitApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
