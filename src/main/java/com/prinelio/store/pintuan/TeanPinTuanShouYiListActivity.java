/*
 * Shows a paged list of team group-buy order income records, fed by POST requests and a
 * pull-to-refresh layout. onCreate binds the views, registers the activity with ExitApplication,
 * sets the title, wires the list and refresh listeners, then makes the first request. Each refresh
 * or load-more gesture calls a PullRefreshBean method and then getData, and the request sends
 * whatever pageIndex the bean holds at that moment. Every outcome of the request, whether parsed
 * data, a parse error, a server error or a network failure, goes to DealRefreshHelper.dealDataToUI
 * with the same views, adapter, backing list and bean. onDestroy undoes the ExitApplication
 * registration.
 */
package com.prinelio.store.pintuan;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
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

public class TeanPinTuanShouYiListActivity extends BaseActivity {

    @BindView(R.id.team_pin_tuan_title)
    TitleLayout teamPinTuanTitle;
    @BindView(R.id.oder_null)
    LinearLayout oderNull;
    @BindView(R.id.team_pin_tuan_recyc)
    RecyclerView teamPinTuanRecyc;
    @BindView(R.id.team_pin_tuan_smart)
    SmartRefreshLayout teamPinTuanSmart;
    private PullRefreshBean pullRefreshBean = new PullRefreshBean();
    /**
     * The adapter is built over this same list instance and the helper receives it too, so
     * whatever the helper puts in this list is what the RecyclerView shows.
     */
    private List<TeamPinTuanShouRuBean.DataBean.OrderBean> mListBean = new ArrayList<>();
    private TeamPinTuanShouRuAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tean_pin_tuan_shou_yi_list);
        // Binding must come before any use of the annotated fields; until it runs they are null.
        ButterKnife.bind(this);
        // Paired with removeActivity in onDestroy so the registry does not keep this activity
        // after it is destroyed.
        ExitApplication.getInstance().addActivity(this);
        TextView tv_title = teamPinTuanTitle.findViewById(R.id.tv_title);
        tv_title.setText("收入记录");
        // Runs before getData so that mAdapter is already set when a response callback passes it
        // to the helper.
        setAdapter();
        getData();
    }

    /**
     * Builds the adapter and a vertical, non-reversed LinearLayoutManager, and sets both gesture
     * listeners. Each listener updates the bean through its own method before calling getData, so
     * the request reads the bean's pageIndex only after that change.
     */
    private void setAdapter() {
        mAdapter = new TeamPinTuanShouRuAdapter(mListBean, this);
        final LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        teamPinTuanRecyc.setLayoutManager(manager);
        teamPinTuanRecyc.setAdapter(mAdapter);
        teamPinTuanSmart.setOnRefreshListener(layout -> {
            pullRefreshBean.setRefresh(pullRefreshBean, teamPinTuanSmart);
            getData();
        });

        teamPinTuanSmart.setOnLoadMoreListener(layout -> {
            pullRefreshBean.setLoardMore(pullRefreshBean, teamPinTuanSmart);
            getData();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    /**
     * Posts the token and the bean's current pageIndex as the page parameter, and shows a loader
     * while the request runs. The success, error and failure callbacks each hand a list to the
     * same helper call; only the success path can pass real rows.
     */
    private void getData() {
        RestClient.builder()
                .url(API.USER_GROUP_USER_TEAM_LEADER)
                .loader(TeanPinTuanShouYiListActivity.this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", pullRefreshBean.pageIndex)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====团队拼团收益页面---" + response);
                        // A parse error or a missing data/order field lands in the catch below. It
                        // is printed and handled as an empty page.
                        try {
                            TeamPinTuanShouRuBean teamPinTuanShouRuBean = JSON.parseObject(response, TeamPinTuanShouRuBean.class);
                            // Takes only the order list under data; any other fields of the parsed
                            // bean are not used here.
                            List<TeamPinTuanShouRuBean.DataBean.OrderBean> orderBeans = teamPinTuanShouRuBean.getData().getOrder();
                            DealRefreshHelper<TeamPinTuanShouRuBean.DataBean.OrderBean> helper = new DealRefreshHelper<>();
                            helper.dealDataToUI(teamPinTuanSmart, mAdapter, oderNull, orderBeans, mListBean, pullRefreshBean);

                        } catch (Exception e) {
                            e.printStackTrace();
                            new DealRefreshHelper<TeamPinTuanShouRuBean.DataBean.OrderBean>().dealDataToUI(teamPinTuanSmart, mAdapter, oderNull, new ArrayList<TeamPinTuanShouRuBean.DataBean.OrderBean>(), mListBean, pullRefreshBean);
                        }
                        // The raw response is handed back unchanged; nothing in this method uses
                        // the return value.
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // A server error is shown exactly like an empty page by passing a new
                        // empty list.
                        DealRefreshHelper<TeamPinTuanShouRuBean.DataBean.OrderBean> helper = new DealRefreshHelper<>();
                        helper.dealDataToUI(teamPinTuanSmart, mAdapter, oderNull, new ArrayList<TeamPinTuanShouRuBean.DataBean.OrderBean>(), mListBean, pullRefreshBean);

                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // A network failure follows the same empty-list path as an error, so the
                        // helper runs once for every request whatever its outcome.
                        new DealRefreshHelper<TeamPinTuanShouRuBean.DataBean.OrderBean>().dealDataToUI(teamPinTuanSmart, mAdapter, oderNull, new ArrayList<TeamPinTuanShouRuBean.DataBean.OrderBean>(), mListBean, pullRefreshBean);
                    }
                })
                .build()
                .post();
    }
}
