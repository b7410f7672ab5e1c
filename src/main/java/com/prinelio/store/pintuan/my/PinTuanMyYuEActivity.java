/*
 * Shows a withdrawal screen with the current balance, withdrawal counts and a paged list of
 * balance records from USER_PROFIT_MONEY_APP, and posts an entered amount to
 * USER_GROUP_MONEY_WITHDRAW. onCreate sets up the list and pull-to-refresh, then loads with tag 0.
 * Refresh also sends tag 0 and load-more sends tag 1, and only tag 0 rewrites the header texts.
 * Every outcome of the list request goes through DealRefreshHelper with the shared mList, mAdapter
 * and pullRefreshBean. The dataBean kept from the latest response supplies the service phone for
 * the floating button.
 */
package com.prinelio.store.pintuan.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.comm.AbastractDragFloatRLkefu;
import com.prinelio.store.comm.Decode;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.my.kefu.KefuActivity;
import com.prinelio.store.my.tixian.TixianquestionActivity;
import com.prinelio.store.my.tixian.ZhuanghuyueBean;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.util.AToast;
import com.prinelio.store.util.DealRefreshHelper;
import com.prinelio.store.util.PullRefreshBean;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PinTuanMyYuEActivity extends BaseActivity {

    @BindView(R.id.pin_tuan_yu_e_title)
    TitleLayout pinTuanYuETitle;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_tixian_limit)
    TextView tvTixianLimit;
    @BindView(R.id.tv_Service_charge)
    TextView tvServiceCharge;
    @BindView(R.id.tv_submite)
    TextView tvSubmite;
    @BindView(R.id.myproblem)
    TextView myproblem;
    @BindView(R.id.rl_question)
    RelativeLayout rlQuestion;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.CardView)
    CardView CardView;
    @BindView(R.id.chang_jian_wen_ti_btn)
    LinearLayout changJianWenTiBtn;
    @BindView(R.id.adf)
    AbastractDragFloatRLkefu adf;

    /**
     * Running list of rows, passed both to the adapter and to every DealRefreshHelper call.
     */
    private List<ZhuanghuyueBean.DataBean.ListBean> mList = new ArrayList<>();
    private PinTuanYuEAdapter mAdapter;
    /**
     * Paging state. Its pageIndex is sent as the page parameter of each list request.
     */
    private PullRefreshBean pullRefreshBean = new PullRefreshBean();
    /**
     * Stays null until a response parses, so the floating button does nothing before the first
     * successful load.
     */
    private ZhuanghuyueBean.DataBean dataBean = null;
    /**
     * Balance text from the latest tag-0 response.
     */
    private String yue;
    /**
     * Trimmed amount from the last submit tap.
     */
    private String tiXianPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_tuan_my_yu_e);
        ButterKnife.bind(this);
        // Registered in two ExitApplication lists. onDestroy removes it from the same two, so each
        // add has a matching remove.
        ExitApplication.getInstance().addActivity_Tixian(this);
        ExitApplication.getInstance().addActivity(this);
        TextView tv_title = pinTuanYuETitle.findViewById(R.id.tv_title);
        tv_title.setText("提现");
        // Plain number input gives a digits-only keyboard with no decimal point, so amounts are
        // whole numbers.
        etPrice.setInputType(InputType.TYPE_CLASS_NUMBER);
        setRecycler();
        // The first load uses tag 0 so the header texts are filled along with page one.
        user_profit_money(0);
    }

    private void setRecycler() {
        mAdapter = new PinTuanYuEAdapter(mList, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        // setLoardMore runs before the request, so the page read from pullRefreshBean is the one
        // after its update. Tag 1 keeps the header unchanged.
        refreshLayout.setOnLoadMoreListener(layout -> {
            pullRefreshBean.setLoardMore(pullRefreshBean, refreshLayout);
            PinTuanMyYuEActivity.this.user_profit_money(1);
        });
        // Refresh reloads with tag 0, so the balance and counts are shown again along with the
        // list.
        refreshLayout.setOnRefreshListener(layout -> {
            pullRefreshBean.setRefresh(pullRefreshBean, refreshLayout);
            PinTuanMyYuEActivity.this.user_profit_money(0);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity_tixian(this);
        ExitApplication.getInstance().removeActivity(this);
    }

    /**
     * Posts the token and current page. tag selects whether the header (balance, withdrawn count,
     * allowed count) is redrawn: 0 redraws it and 1 only adds list rows. Error, failure and parse
     * exceptions all still call DealRefreshHelper, with an empty list, so the refresh layout and
     * paging state always get a result.
     */
    private void user_profit_money(final int tag) {
        RestClient.builder().url(API.USER_PROFIT_MONEY_APP)
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", pullRefreshBean.pageIndex)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====拼团余额---" + response);
                        try {
                            ZhuanghuyueBean mbean = JSON.parseObject(response, ZhuanghuyueBean.class);
                            dataBean = mbean.getData();
                            // Load-more pages (tag 1) skip this block, so the header keeps the
                            // values from the last tag-0 load.
                            if (tag == 0) {
                                tvTixianLimit.setVisibility(View.GONE);
                                priceTv.setText("余额" + dataBean.getMoney() + "(元)");
                                // tv1 and tv2 sit side by side. For example, count 2 and
                                // tixian_num 5 read "已提2次/可提5次".
                                tv1.setText("已提" + dataBean.getCount() + "次");
                                tvServiceCharge.setVisibility(View.GONE);
                                tv2.setText("/可提" + dataBean.getTixian_num() + "次");
                                yue=mbean.getData().getMoney();
                            }
                            List<ZhuanghuyueBean.DataBean.ListBean> list = dataBean.getList();
                            DealRefreshHelper<ZhuanghuyueBean.DataBean.ListBean> dealRefreshHelper = new DealRefreshHelper<>();
                            dealRefreshHelper.dealDataToUI(refreshLayout,
                                    mAdapter,
                                    null,
                                    list,
                                    mList,
                                    pullRefreshBean
                            );
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse failure or missing data is handled as an empty page rather
                            // than leaving the list state unanswered.
                            new DealRefreshHelper<ZhuanghuyueBean.DataBean.ListBean>().dealDataToUI(refreshLayout, mAdapter, null, new ArrayList(), mList, pullRefreshBean);
                        }
                        return response;
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                DealRefreshHelper<ZhuanghuyueBean.DataBean.ListBean> dealRefreshHelper = new DealRefreshHelper<>();
                dealRefreshHelper.dealDataToUI(refreshLayout,
                        mAdapter,
                        null,
                        new ArrayList(),
                        mList,
                        pullRefreshBean
                );
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                new DealRefreshHelper<ZhuanghuyueBean.DataBean.ListBean>().dealDataToUI(refreshLayout, mAdapter, null, new ArrayList(), mList, pullRefreshBean);
            }
        }).build().post();
    }


    @OnClick({R.id.tv_submite, R.id.chang_jian_wen_ti_btn, R.id.adf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submite:
                // Trimming means input made only of spaces counts as empty and gets the toast
                // instead of a request.
                tiXianPrice = etPrice.getText().toString().trim();
                if (!TextUtils.isEmpty(tiXianPrice)) {
                    tiXian(tiXianPrice);
                } else {
                    toastStr("请输入提现金额");
                }
                break;
            case R.id.chang_jian_wen_ti_btn:
                startActivity(new Intent(this, TixianquestionActivity.class));
                break;
            case R.id.adf:
                // Both dataBean and its link_tel must be non-null. Otherwise the tap is ignored
                // without feedback.
                if (dataBean != null) {
                    String link_tel = dataBean.getLink_tel();
                    if (link_tel!=null){
                        Intent intent = new Intent(this, KefuActivity.class);
                        intent.putExtra("SERVICE_PHONE", link_tel);
                        startActivity(intent);

                }

                }
                break;
        }
    }

    /**
     * 提现
     */

    private void tiXian(String yuE) {
        // Sends the amount as typed, without checking it against the shown balance here. The
        // server's reply decides the outcome.
        RestClient.builder()
                .url(API.USER_GROUP_MONEY_WITHDRAW)
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("money", yuE)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            // The reply is passed through Decode before it is read as JSON, unlike
                            // the list request, which parses the raw response.
                            String decode = Decode.decode(response);
                            Logger.i(decode);
                            JSONObject jsonObject = JSON.parseObject(decode);
                            Integer error_cord = jsonObject.getInteger("error_cord");
                            String msg = jsonObject.getString("msg");
                            // The server message is shown for every code, and only code 200 closes
                            // the screen. Any other code leaves the user on the form with the
                            // amount still entered.
                            AToast.showText(com.prinelio.store.pintuan.my.PinTuanMyYuEActivity.this, msg);
                            if (error_cord == 200) {
                                com.prinelio.store.pintuan.my.PinTuanMyYuEActivity.this.finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return response;
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                // Error replies show the server's message. Transport failures show nothing.
                AToast.showText(com.prinelio.store.pintuan.my.PinTuanMyYuEActivity.this, msg);
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
            }
        }).build().post();
    }
}
