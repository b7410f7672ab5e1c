/*
 * Shows a refreshable list of team records whose source depends on the "tag" intent extra. With 1,
 * the default, it loads from API.USER_USER_TEAM_LEADER_REWARD, shows textThree and uses one title
 * and column label; any other value loads from API.USER_USER_TEAM_LEADER_GROUP_MONEY, hides
 * textThree and uses the other labels. onCreate reads mTag before building the views and the
 * adapter, both of which depend on it, then loads the data, and a pull-to-refresh reloads the same
 * URL. Each load posts the token, replaces the adapter's list with the parsed one, and ends the
 * loading indicator and the refresh in all three callbacks.
 */
package com.prinelio.store.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.adapter.YongJinAdapter;
import com.prinelio.store.bean.YongJinBean;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class TeamPitnTuanYongJinActivity extends BaseActivity {


    private TitleLayout titleLayout;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private TextView textOne;
    private TextView textTwo;
    private TextView textThree;
    /**
     * Read once from the intent; 1 selects the reward endpoint and labels, and any other value
     * selects the group-money ones.
     */
    private int mTag;
    //适配器
    private YongJinAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_pitn_tuan_yong_jin);
        ExitApplication.getInstance().addActivity(this);
        // Must come before initView and initRecyclerView, since both read mTag.
        mTag = getIntent().getIntExtra("tag", 1);
        initView();
        initSmart();
        initRecyclerView();
        String URL = mTag == 1 ? API.USER_USER_TEAM_LEADER_REWARD : API.USER_USER_TEAM_LEADER_GROUP_MONEY;
        initData(URL);
    }

    private void initView() {
        titleLayout = findViewById(R.id.title_rl);
        TextView TvTitle = titleLayout.findViewById(R.id.tv_title);
        TvTitle.setText(mTag == 1 ? "团队拼团佣金" : "团队拼团金额");
        smartRefreshLayout = findViewById(R.id.yong_jin_smart);
        recyclerView = findViewById(R.id.yong_jin_recyc);
        textOne = findViewById(R.id.text_one);
        textTwo = findViewById(R.id.text_two);
        textThree = findViewById(R.id.text_three);
        textThree.setVisibility(mTag == 1 ? View.VISIBLE : View.GONE);
        textTwo.setText(mTag == 1 ? "推广佣金" : "团队拼团金额");
    }

    //下拉刷新
    private void initSmart() {
        // Only pull-down refresh is enabled; the list has no paging.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableOverScrollBounce(true);
        smartRefreshLayout.setEnableOverScrollDrag(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The URL is chosen again from mTag on each refresh, so it matches the first load.
                String URL = mTag == 1 ? API.USER_USER_TEAM_LEADER_REWARD : API.USER_USER_TEAM_LEADER_GROUP_MONEY;
                //重新联网
                initData(URL);
            }
        });
    }

    private void initRecyclerView() {
        // The adapter receives mTag so it can lay out rows for the selected mode.
        mAdapter = new YongJinAdapter(mTag);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
    }


    private void initData(String URL) {
        //联网
        showLoading("");
        RestClient.builder()
                .url(URL)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {

                        endLoading();
                        // Ends a pull-to-refresh that started this load.
                        smartRefreshLayout.finishRefresh();

                        Logger.d("====团队拼团佣金----" + response);
                        try {
                            YongJinBean yongJinBean = JSON.parseObject(response, YongJinBean.class);
                            List<YongJinBean.DataBean.ListBean> list = yongJinBean.getData().getList();
                            // setNewData replaces the whole list; if parsing fails, the previous
                            // list stays on screen.
                            mAdapter.setNewData(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        endLoading();
                        smartRefreshLayout.finishRefresh();
                        // Shows the server's error message.
                        toastStr(msg);

                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {

                        endLoading();
                        smartRefreshLayout.finishRefresh();
                    }
                })
                .build()
                .post();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate.
        ExitApplication.getInstance().removeActivity(this);
    }
}
