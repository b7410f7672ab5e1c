/*
 * Lists the user's feedback records page by page, with pull-to-refresh and load-more. Tapping a
 * row opens WentifankuijiluActivity with that row's id under "ID". feedback_list posts a page
 * number, appends the returned rows to the shared array and rebuilds the adapter over it. The page
 * field records the last page accepted with error_cord 200. Load-more compares the array size with
 * page times ten to decide whether to request the next page, and refresh clears the array and
 * starts again from page 1.
 */
package com.prinelio.store.my.order.custmerservice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class fankuijiluActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt)
    TextView tvRt;
    @BindView(R.id.listview)
    ListView listview;
    private RefreshLayout refreshLayout;
    private WentiFankuiAdpter wentiFankuiAdpter;
    /**
     * This one list backs the adapter and is indexed by the click listener, so rows accumulate in
     * page order across requests.
     */
    private ArrayList<WentiFankuiBean.DataBean.ListBean> array = new ArrayList<>();
    /**
     * Starts at 1, matching the first request made in onCreate.
     */
    private int page = 1;
    /**
     * Holds the array size taken at each load-more, to compare it with the expected full-page
     * count.
     */
    private int listSize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fankuijilu);
        ButterKnife.bind(this);
        tvTitle.setText("记录详情");
        refreshLayout = findViewById(R.id.refreshLayout);
        // The listeners are attached before the first request goes out.
        initrefresh();
        feedback_list(1);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the array directly, since the adapter is always built over
                // this same list.
                int id1 = array.get(position).getId();
                Intent intent = new Intent(fankuijiluActivity.this, WentifankuijiluActivity.class);
                intent.putExtra("ID", id1);
                startActivity(intent);
            }
        });
    }

    /**
     * This parameter shadows the field. The field is reset by the refresh listener and set to
     * this parameter when a reply with error_cord 200 arrives, even an empty page.
     */
    private void feedback_list(final int page) {
        RestClient.builder()
                .url("user/feedback_list")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", page)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            WentiFankuiBean wentiFankuiBean = JSON.parseObject(response, WentiFankuiBean.class);
                            if (wentiFankuiBean.getError_cord() == 200) {
                                // A null or empty list adds nothing, but page is still advanced
                                // and the adapter is still rebuilt.
                                if (wentiFankuiBean.getData().getList() != null && wentiFankuiBean.getData().getList().size() > 0) {
                                    for (int i = 0; i < wentiFankuiBean.getData().getList().size(); i++) {
                                        array.add(wentiFankuiBean.getData().getList().get(i));
                                    }

                                }
                                fankuijiluActivity.this.page = page;
                                // A fresh adapter wraps the same accumulated array on every
                                // successful response.
                                wentiFankuiAdpter = new WentiFankuiAdpter(fankuijiluActivity.this, R.layout.wentifankuilist, array);
                                listview.setAdapter(wentiFankuiAdpter);
                                wentiFankuiAdpter.notifyDataSetChanged();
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
                }).build().post();
    }

    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() { //下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The indicator closes after 500 ms, regardless of when the request returns.
                refreshlayout.finishRefresh(500);
                // Clearing before the request keeps page 1 from being appended after old rows, and
                // the notify empties the visible list at once.
                array.clear();
                if (wentiFankuiAdpter != null)
                    wentiFankuiAdpter.notifyDataSetChanged();
                page = 1;
                feedback_list(1);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() { //上拉加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The indicator closes after 500 ms here as well.
                refreshlayout.finishLoadMore(500);
                if (array != null)
                    listSize = array.size();

                //每页10条，已加载的页都满时才请求下一页
                if (listSize == page * 10) {

                    // For example, holding 20 rows on page 2 requests page 3. Holding 17 rows
                    // means the last page was short, so the else branch runs. page advances only
                    // when the reply arrives with error_cord 200.
                    listSize = 0;
                    // If this request fails or errors, page and array stay as they were, so the
                    // next pull asks for the same page again. If it returns an empty list with
                    // code 200, for example on page 3 with 20 rows held, page becomes 3 and 20 no
                    // longer equals 30, so the next pull shows the no-more-data message.
                    feedback_list(page + 1);
                } else {

                    toastStr("没有更多数据了");
                }
            }
        });
    }

    /**
     * Both back views close the screen without any result.
     */
    @OnClick({R.id.iv_back, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
