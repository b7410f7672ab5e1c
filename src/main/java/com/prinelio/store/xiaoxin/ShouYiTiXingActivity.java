/*
 * Paged list of profit-reminder messages with pull-to-refresh, load-more and per-item delete.
 * onCreate binds the views, attaches the adapter over mList and loads the first page. The refresh
 * and load-more listeners first update pullRefreshBean, which holds the page index, and then call
 * getData. getData posts that index and passes the result, or an empty list on any failure, to
 * DealRefreshHelper together with mList, the adapter, the empty view and the refresh layout.
 * deleteData posts one item's id and removes that item from mList only when the server returns
 * code 200.
 */
package com.prinelio.store.xiaoxin;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.adapter.ShouYiTiXingAdapter;
import com.prinelio.store.bean.BaseBean;
import com.prinelio.store.bean.ShouYiTiXingBean;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.util.DealRefreshHelper;
import com.prinelio.store.util.PullRefreshBean;
import com.prinelio.store.view.SlideRecyclerView;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ShouYiTiXingActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_rt)
    TextView tvRt;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.shouyi_recyc)
    SlideRecyclerView shouyiRecyc;
    @BindView(R.id.shouyi_smart)
    SmartRefreshLayout shouyiSmart;
    @BindView(R.id.null_data)
    LinearLayout nullData;

    private ShouYiTiXingAdapter mAdapter;
    private View mView;
    /**
     * Rows shown by the adapter. It is passed to DealRefreshHelper on every load response, and
     * deleteData removes rows from it.
     */
    private List<ShouYiTiXingBean.DataBean.ListBean> mList = new ArrayList<>();

    /**
     * Paging state shared by the listeners and getData. Its pageIndex is the value sent as "page".
     */
    private PullRefreshBean pullRefreshBean =new PullRefreshBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = LayoutInflater.from(this).inflate(R.layout.activity_shou_yi_ti_xing, null);
        setContentView(mView);
        ExitApplication.getInstance().addActivity(this);

        ButterKnife.bind(this);

        // The adapter must exist before it is attached and before any load response arrives,
        // because both callbacks use it.
        mAdapter = new ShouYiTiXingAdapter(mList,this);

        LinearLayoutManager manager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        shouyiRecyc.setLayoutManager(manager);
        shouyiRecyc.setAdapter(mAdapter);


        // The first load uses the initial pageIndex of pullRefreshBean.
        getData();

        shouyiSmart.setOnRefreshListener(refreshLayout -> {
            // The bean is updated before getData so the request carries the new page index. The
            // same order holds for load-more below.
            pullRefreshBean.setRefresh(pullRefreshBean,shouyiSmart);
            getData();
        });

        shouyiSmart.setOnLoadMoreListener(refreshLayout -> {
            pullRefreshBean.setLoardMore(pullRefreshBean, shouyiSmart);
            getData();
        });


        // Any child click on an item deletes that item. The item at the clicked position is
        // captured and removed by identity when the delete succeeds.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> deleteData(position));



    }



    private void getData(){
        // Each call posts the token and the current page index. Every outcome ends in
        // DealRefreshHelper, so the refresh layout is always handed back.
        RestClient.builder()
                .url(API.MESSAGE_PROFIT_MESSAGE_LIST)
                .params("token", API.TOKEN)
                .params("page",pullRefreshBean.pageIndex)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====收益提醒列表----" + response);
                        // A malformed response or a missing data object is caught, logged and
                        // handled like an empty page.
                        try {
                            ShouYiTiXingBean shouYiTiXingBean = JSON.parseObject(response, ShouYiTiXingBean.class);
                            List<ShouYiTiXingBean.DataBean.ListBean> list = shouYiTiXingBean.getData().getList();
                            // The helper receives this page together with the shared list, the
                            // adapter and the empty view.
                            new DealRefreshHelper<ShouYiTiXingBean.DataBean.ListBean>().dealDataToUI(shouyiSmart,mAdapter,nullData,list,mList,pullRefreshBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            new DealRefreshHelper<ShouYiTiXingBean.DataBean.ListBean>().dealDataToUI(shouyiSmart,mAdapter,nullData,new ArrayList<>(),mList,pullRefreshBean);
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // A server error is treated as an empty page and its message is shown.
                        new DealRefreshHelper<ShouYiTiXingBean.DataBean.ListBean>().dealDataToUI(shouyiSmart,mAdapter,nullData,new ArrayList<>(),mList,pullRefreshBean);
                        toastStr(msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        Log.i("HHH", "onFailure: ");
                        // A network failure is treated the same way, with a generic toast.
                        new DealRefreshHelper<ShouYiTiXingBean.DataBean.ListBean>().dealDataToUI(shouyiSmart,mAdapter,nullData,new ArrayList<>(),mList,pullRefreshBean);
                        toastStr("网络请求失败");
                    }
                })
                .build()
                .post();
    }

    private void deleteData(int position){
        // The row is read when the click happens. Its id is sent, and the same object is removed
        // if the delete succeeds.
        ShouYiTiXingBean.DataBean.ListBean item = mAdapter.getData().get(position);
        int id = item.getId();
        RestClient.builder()
                .url(API.MESSAGE_PROFIT_MESSAGE_DEL)
                .params("token", API.TOKEN)
                .params("id",id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====收益提醒列表----" + response);
                        try {
                            BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                            // Only error_cord 200 removes the row locally. Other codes change
                            // nothing and show nothing; a parse error shows a message.
                            if(baseBean.getError_cord()==200) {
                                // The server's own message is shown before the row is removed and
                                // the adapter redrawn.
                                toastStr(baseBean.getMsg());
                                mList.remove(item);
                                mAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            toastStr("删除失败");
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // On an error response, the helper gets an empty list and null in place of
                        // the empty view, then the message is shown.
                        new DealRefreshHelper<ShouYiTiXingBean.DataBean.ListBean>().dealDataToUI(shouyiSmart,mAdapter,null,new ArrayList<>(),mList,pullRefreshBean);
                        toastStr(msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // A network failure during delete is only logged; the row stays.
                        Log.i("HHH", "onFailure: ");
                    }
                })
                .build()
                .post();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering balances the addActivity call in onCreate.
        ExitApplication.getInstance().removeActivity(this);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }
}
