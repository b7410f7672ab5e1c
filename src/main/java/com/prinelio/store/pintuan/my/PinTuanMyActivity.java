/*
 * Partner page that shows the user's coin and money totals above a paged list of coin records.
 * getData posts to API.USER_GROUP_WORK and writes the two totals into their TextViews. getCoinData
 * posts to "user/profit_coin" with pullRefreshBean's page index and type 1, then hands the page,
 * the adapter and mList to DealRefreshHelper. Pull-to-refresh reloads both requests, load-more
 * reloads only the list, and the two balance rows open the account-balance and coin screens.
 */
package com.prinelio.store.pintuan.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.adapter.JinBiYuEAdapter;
import com.prinelio.store.bean.JinBiYuEBean;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.my.JinBiErJiActivity;
import com.prinelio.store.my.tixian.AccountbalanceActivity2;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.util.DealRefreshHelper;
import com.prinelio.store.util.PullRefreshBean;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/*
* 合伙人
* */
public class PinTuanMyActivity extends BaseActivity {

    @BindView(R.id.pin_tuan_my)
    TitleLayout pinTuanMy;
    @BindView(R.id.image_jinbi)
    ImageView imageJinbi;
    @BindView(R.id.hahhaha)
    LinearLayout hahhaha;
    @BindView(R.id.tv_jinbi_number)
    TextView tvJinbiNumber;
    @BindView(R.id.jinbiyue)
    RelativeLayout jinbiyue;
    @BindView(R.id.account_balance_ll_1)
    LinearLayout accountBalanceLl1;
    @BindView(R.id.tv_yue_number)
    TextView tvYueNumber;
    @BindView(R.id.account_balance_ll)
    RelativeLayout accountBalanceLl;
    @BindView(R.id.my_pin_tuan_recyc)
    RecyclerView myPinTuanRecyc;
    @BindView(R.id.my_pin_tuan_smart)
    SmartRefreshLayout myPinTuanSmart;

    /**
     * Built over mList in setAdapter. Every getCoinData callback passes it on, so setAdapter must
     * run before the first getCoinData.
     */
    private JinBiYuEAdapter mAdapter;
    /**
     * Paging state shared by the refresh listeners and getCoinData, which sends its pageIndex as
     * the page parameter.
     */
    private PullRefreshBean pullRefreshBean = new PullRefreshBean();
    /**
     * The same list instance goes to the adapter and to DealRefreshHelper, so the adapter shows
     * whatever the helper leaves in it.
     */
    private List<JinBiYuEBean.DataBean.ListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_tuan_my);
        ButterKnife.bind(this);
        ExitApplication.getInstance().addActivity(this);
        TextView tv_title = pinTuanMy.findViewById(R.id.tv_title);
        tv_title.setText("合伙人");

        // The order matters: the adapter and both listeners exist before either request can
        // answer.
        setAdapter();
        getData();
        getCoinData();
    }

    private void setAdapter() {

        mAdapter = new JinBiYuEAdapter(R.layout.zhang_hu_yu_e_item, mList, this);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        myPinTuanRecyc.setLayoutManager(manager);
        myPinTuanRecyc.setAdapter(mAdapter);
        myPinTuanSmart.setOnRefreshListener(layout -> {
            // pullRefreshBean is updated before the requests start, so getCoinData reads the
            // refreshed page index.
            pullRefreshBean.setRefresh(pullRefreshBean, myPinTuanSmart);
            getData();
            getCoinData();
        });
        myPinTuanSmart.setOnLoadMoreListener(layout -> {
            // Load-more fetches only the next list page; the totals from getData are not reloaded.
            pullRefreshBean.setLoardMore(pullRefreshBean, myPinTuanSmart);
            getCoinData();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    /*
     * 拼团个人中心接口
     * */
    private void getData() {
        RestClient.builder()
                .url(API.USER_GROUP_WORK)
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====拼团个人中心---" + response);

                        try {

                            PinTuanMyBean pinTuanMyBean = JSON.parseObject(response, PinTuanMyBean.class);

                            // A parse failure or a missing data or user object throws into the
                            // catch, which leaves the previous totals on screen.
                            tvJinbiNumber.setText(pinTuanMyBean.getData().getUser().getCoin());
                            tvYueNumber.setText(pinTuanMyBean.getData().getUser().getMoney());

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
                .build()
                .post();

    }

    /*
     * 获取金币数据
     * */
    private void getCoinData() {
        RestClient.builder()
                .url("user/profit_coin")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", pullRefreshBean.pageIndex)
                .params("type", 1)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {

                        try {

                            JinBiYuEBean jinBiYuEBean = JSON.parseObject(response, JinBiYuEBean.class);
                            List<JinBiYuEBean.DataBean.ListBean> list = jinBiYuEBean.getData().getList();
                            // The parsed page goes to the helper with mList and pullRefreshBean so
                            // it can apply the page to the adapter and the refresh layout.
                            new DealRefreshHelper<JinBiYuEBean.DataBean.ListBean>()
                                    .dealDataToUI(myPinTuanSmart, mAdapter, null, list, mList, pullRefreshBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On a parse error the helper still runs, with an empty list, so the
                            // refresh layout is handled the same way as for an empty page.
                            new DealRefreshHelper<JinBiYuEBean.DataBean.ListBean>()
                                    .dealDataToUI(myPinTuanSmart, mAdapter, null, new ArrayList<>(),
                                            mList, pullRefreshBean);
                        }

                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                        // Server errors take the same empty-list path as a parse error.
                        new DealRefreshHelper<JinBiYuEBean.DataBean.ListBean>()
                                .dealDataToUI(myPinTuanSmart, mAdapter, null, new ArrayList<>(),
                                        mList, pullRefreshBean);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // Network failures also take the empty-list path, so every outcome of the
                        // request reaches DealRefreshHelper.
                        new DealRefreshHelper<JinBiYuEBean.DataBean.ListBean>()
                                .dealDataToUI(myPinTuanSmart, mAdapter, null, new ArrayList<>(),
                                        mList, pullRefreshBean);
                    }
                })
                .build()
                .post();


    }

    /*
     * 点击事件
     * */
    @OnClick({R.id.account_balance_ll, R.id.jinbiyue})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick reach this switch; any other id would pass through
        // without action.
        switch (view.getId()) {
            case R.id.account_balance_ll:
                startActivity(new Intent(PinTuanMyActivity.this, AccountbalanceActivity2.class));

                break;
            case R.id.jinbiyue:
                startActivity(new Intent(PinTuanMyActivity.this, JinBiErJiActivity.class));

                break;
        }
    }
}
