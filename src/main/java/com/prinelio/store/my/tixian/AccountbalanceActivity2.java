/*
 * Shows the account balance, the withdrawal terms and a paged list of balance records, and checks
 * a typed amount before handing off to AccountBalanceActivity. user_profit_money fetches one page;
 * each reply overwrites dataBean, yue and the header texts and appends that page's records to
 * datas, the list behind the adapter. Pull-to-refresh empties datas and fetches page 1, while
 * load-more advances page and fetches the next one. The submit and customer-service buttons do
 * nothing until a first reply has set dataBean.
 */
package com.prinelio.store.my.tixian;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.comm.AbastractDragFloatRLkefu;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.my.kefu.KefuActivity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AccountbalanceActivity2 extends BaseActivity {

    private TitleLayout titleLayout;
    private RelativeLayout rl_question;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_Service_charge)
    TextView tvServiceCharge;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_tixian_limit)
    TextView tvTixianLimit;
    @BindView(R.id.tv_submite)
    TextView tvSubmite;
    @BindView(R.id.adf)
    AbastractDragFloatRLkefu adf;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Built over the same datas list object, which the code only ever changes in place, so
     * notifyDataSetChanged is enough to show new rows.
     */
    private zhuanghuyueAdpter adpter;
    /**
     * Last page requested; reset to 1 on refresh and incremented before each load-more.
     */
    private int page = 1;
    private List<ZhuanghuyueBean.DataBean.ListBean> datas = new ArrayList<>();
    /**
     * Data from the latest reply; null means no reply has been parsed yet, which both click
     * handlers use as their guard.
     */
    ZhuanghuyueBean.DataBean dataBean = null;
    /**
     * Balance string from the latest reply, parsed with Double.valueOf on every submit check and
     * forwarded as PRICE.
     */
    private String yue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_accountbalance2);
        ButterKnife.bind(this);
        ExitApplication.getInstance().addActivity_Tixian(this);
        ExitApplication.getInstance().addActivity(this);
        // Starts with page 1, which matches the initial value of page, so the first load-more asks
        // for page 2.
        user_profit_money(1);

        titleLayout = findViewById(R.id.title_rl);
        TextView textView = titleLayout.findViewById(R.id.tv_title);
        textView.setText("账户余额");
        rl_question = findViewById(R.id.rl_question);
        rl_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountbalanceActivity2.this, TixianquestionActivity.class);
                startActivity(intent);
            }
        });
        // Forwards link_tel as SERVICE_PHONE; before the first reply, or when the reply has no
        // phone, a tap does nothing.
        adf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean == null) {
                    return;
                }
                String phone = dataBean.getLink_tel();
                if (phone != null) {
                    Intent intent = new Intent(AccountbalanceActivity2.this, KefuActivity.class);
                    intent.putExtra("SERVICE_PHONE", phone);
                    startActivity(intent);
                }
            }
        });

        intView();
        // The keyboard offers plain digits for the parsing below.
        etPrice.setInputType(InputType.TYPE_CLASS_NUMBER);
        initrefresh();
        tvSubmite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so that surrounding spaces alone count as empty.
                String inputprice = etPrice.getText().toString().trim();
                if (dataBean == null) {
                    return;
                }
                int tixian_limit = dataBean.getTixian_limit();
                if (TextUtils.isEmpty(inputprice)) {
                    toastStr("请输入提现金额");
                    return;
                }

                // With a limit of 100 and yue "250": input 200 passes both tests and 200 % 100 ==
                // 0, so the confirm screen opens; 150 leaves remainder 50 and gets the
                // multiple-of-100 toast; 300 exceeds the balance and falls through. A balance
                // equal to the limit passes, since the test is >=.
                if (Double.valueOf(yue) >= tixian_limit && Double.valueOf(inputprice) <= Double.valueOf(yue)) {
                    if (Double.valueOf(inputprice) % 100 == 0) {
                        Intent intent = new Intent(AccountbalanceActivity2.this, AccountBalanceActivity.class);
                        intent.putExtra("PRICE", yue);
                        intent.putExtra("INPUTPRICE", inputprice);
                        startActivity(intent);
                    } else {
                        toastStr("提现金额必须是100的倍数");
                    }
                } else if (Double.valueOf(inputprice) > Double.valueOf(yue)) {
                    toastStr("提现金额大于您当前的余额");
                } else if (Double.valueOf(yue) <= tixian_limit) {
                    toastStr("余额大于100才可以提现");
                }
            }

        });
    }

    /**
     * Sets up the vertical list bound to datas and finds refreshLayout, which initrefresh needs,
     * so this call has to come first.
     */
    private void intView() {
        TitleLayout titleRl = findViewById(R.id.title_rl);
        TextView textView = titleRl.findViewById(R.id.tv_title);
        textView.setText("账户余额");

        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        adpter = new zhuanghuyueAdpter(this, R.layout.zhang_hu_yu_e_item, datas);
        recyclerView.setAdapter(adpter);
    }

    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner closes at once rather than when the reply lands. datas is emptied
                // and the adapter notified before page 1 is fetched again, so old rows do not mix
                // with the new ones.
                refreshlayout.finishRefresh();
                datas.clear();
                adpter.notifyDataSetChanged();
                page = 1;
                user_profit_money(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is advanced before the request, so the first load-more asks for page 2.
                refreshlayout.finishLoadMore();
                page++;
                user_profit_money(page);
            }
        });
    }

    /**
     * 获取余额及明细
     */
    private void user_profit_money(int pageinit) {

        RestClient.builder()
                .url("user/profit_money")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", pageinit)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            // Parsed straight from the raw body, without a Decode step. Any
                            // exception in this block is caught and ignored, which leaves the
                            // screen as it was.
                            ZhuanghuyueBean zhuanghuyueBean = JSON.parseObject(response, ZhuanghuyueBean.class);
                            dataBean = zhuanghuyueBean.getData();
                            tvTixianLimit.setText("余额满" + dataBean.getTixian_limit() + "元可提现，提现金额必须为100整数");
                            priceTv.setText("余额" + dataBean.getMoney() + "(元)");
                            tv1.setText("已提" + dataBean.getCount() + "次");
                            // The fee is shown per mille, so a tixian_sxf of 5 reads as 5‰, i.e.
                            // 0.5%.
                            tvServiceCharge.setText("提现手续费" + dataBean.getTixian_sxf() + "‰");
                            tv2.setText("/可提次数" + dataBean.getTixian_num());

                            yue = zhuanghuyueBean.getData().getMoney();
                            // Records are appended and never replace earlier pages; an empty or
                            // missing list adds nothing, but the adapter is still notified.
                            if (zhuanghuyueBean.getData().getList() != null && zhuanghuyueBean.getData().getList().size() > 0) {
                                for (int i = 0; i < zhuanghuyueBean.getData().getList().size(); i++) {
                                    datas.add(zhuanghuyueBean.getData().getList().get(i));
                                }
                            }
                            adpter.notifyDataSetChanged();
                        } catch (Exception e) {

                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        }).build().post();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves both ExitApplication lists that onCreate joined.
        ExitApplication.getInstance().removeActivity_tixian(this);
        ExitApplication.getInstance().removeActivity(this);
    }
}
