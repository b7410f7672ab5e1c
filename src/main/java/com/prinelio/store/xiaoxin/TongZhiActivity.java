/*
 * Announcement list screen. It loads pages of notices into a ListView and opens HomedetailActivity
 * with MAIN_TYPE 4 and the tapped notice's id. getNoticeList posts a page number, appends the
 * returned rows to array and rebuilds the adapter. It keeps the parsed response in homeData, and
 * the load-more listener reads that field. Refresh clears array and reloads page 1. Load-more
 * requests page + 1 only when the last successful response held exactly 10 rows; a failed request
 * moves page back by one.
 */
package com.prinelio.store.xiaoxin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.adapter.WentiFankuiTwoAdpter;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.home.HomedetailActivity;
import com.prinelio.store.my.order.custmerservice.WentiFankuiBean;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class TongZhiActivity extends BaseActivity {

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
    @BindView(R.id.null_data)
    LinearLayout nullData;
    private WentiFankuiTwoAdpter wentiFankuiAdpter;
    private ArrayList<WentiFankuiBean.DataBean.ListBean> array = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tong_zhi);
        ExitApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        tvTitle.setText("公告通知");
        // The refresh layout is looked up directly rather than bound by ButterKnife. initrefresh
        // needs it set first.
        refreshLayout = findViewById(R.id.refreshLayout);
        initrefresh();

        getNoticeList(1);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id is sent as a String extra, built by concatenating with "".
                int id1 = array.get(position).getId();
                startActivity(new Intent(TongZhiActivity.this, HomedetailActivity.class).putExtra("MAIN_TYPE", 4).putExtra("ID", "" + id1));
            }
        });
    }

    /**
     * The pageNum argument is sent as the page number. Each successful response appends to array and
     * sets a new adapter over the whole array.
     */
    private void getNoticeList(final int pageNum) {
        RestClient.builder()
                .url(API.MESSAGE_NOTICE_MESSAGE_LIST)
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", pageNum)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====通知列表----" + response);
                        try {
                            // Stored in a field so the load-more listener can read the last page's
                            // size.
                            homeData = JSON.parseObject(response, WentiFankuiBean.class);
                            // A code other than 200, or a parse error, leaves array and the views
                            // unchanged.
                            if (homeData.getError_cord() == 200) {
                                if (homeData.getData().getList() != null && homeData.getData().getList().size() > 0) {
                                    for (int i = 0; i < homeData.getData().getList().size(); i++) {
                                        array.add(homeData.getData().getList().get(i));
                                    }
                                }
                                // Visibility depends on the whole array, not this page. For
                                // example, an empty page 3 after two full pages still shows the
                                // list.
                                if(array!=null&&array.size()>0){
                                    nullData.setVisibility(View.GONE);
                                    listview.setVisibility(View.VISIBLE);
                                }else{
                                    nullData.setVisibility(View.VISIBLE);
                                    listview.setVisibility(View.GONE);
                                }
                                // A new adapter over the same array is set on every successful
                                // response.
                                wentiFankuiAdpter = new WentiFankuiTwoAdpter(TongZhiActivity.this, R.layout.wentifankuilist, array);
                                listview.setAdapter(wentiFankuiAdpter);
                                wentiFankuiAdpter.notifyDataSetChanged();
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
                        // Moving page back means the next load-more asks for the same page again.
                        // Example: page 3 fails, so page becomes 2. homeData still holds page 2's
                        // 10 rows, so the next load-more requests page 3 again.
                        page = pageNum - 1;
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        page = pageNum - 1;
                    }
                })
                .build()
                .post();
    }

    /**
     * Number of the last page requested. It is reset to 1 on refresh and raised by load-more.
     */
    private int page = 1;
    /**
     * Row count of the last successful response, reset to 0 after each load-more request.
     */
    private int listSize = 0;

    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh animation ends after 500 ms whether or not the request has returned.
                refreshlayout.finishRefresh(500);
                // The array is cleared before page 1 is fetched, because each success appends to
                // it.
                array.clear();
                if (wentiFankuiAdpter != null)
                    wentiFankuiAdpter.notifyDataSetChanged();
                page = 1;
                getNoticeList(1);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);
                // If homeData or its list is null, listSize keeps its previous value, which is 0
                // after a request.
                if (homeData != null && homeData.getData() != null && homeData.getData().getList() != null) {
                    listSize = homeData.getData().getList().size();
                }
                // A full page of 10 rows is taken to mean more may exist. Fewer rows shows the
                // no-more-data toast and sends no request.
                if (listSize == 10) {
                    listSize = 0;
                    page++;
                    getNoticeList(page);
                } else {
                    toastStr("没有更多数据了");
                }
            }
        });

    }

    /**
     * Both the back icon and its container close the screen.
     */
    @OnClick({R.id.iv_back, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Here the activity is unregistered before super.onDestroy, the reverse order of the other
        // screens.
        ExitApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Last parsed successful list response. It is written by getNoticeList and read by the
     * load-more listener.
     */
    private WentiFankuiBean homeData;
}
