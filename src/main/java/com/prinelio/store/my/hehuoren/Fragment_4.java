/*
 * Shows a paged, pull-to-refresh list of order records whose requests send status "3", mirroring
 * Fragment_3 in everything but that value and its log text. configBean.type and configBean.isType
 * select which of four endpoints supplies the rows. Successful responses append their rows to one
 * shared list that backs the adapter and record the page they answered. Pull-down empties that
 * list and starts again at page 1. Pull-up requests the following page only when the newest
 * response held exactly 10 rows.
 */
package com.prinelio.store.my.hehuoren;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.Basefragment;
import com.prinelio.store.R;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.dateinterface.configBean;
import com.prinelio.store.home.CallBack_Fragment;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The list field accumulates every loaded row; order holds only the latest response, which decides
 * whether paging continues.
 */
public class Fragment_4 extends Basefragment {

    private RefreshLayout refreshLayout;
    private ListView listview;
    private hehuorenDetaiAdpter hehuorenDetaiAdpter;
    /**
     * Null until the first parsed response; then replaced by each new response's rows.
     */
    private List<hehuorenDetailBean.DataBean.OrderBean> order;
    /**
     * Temporary holder for order.size() inside the load-more listener.
     */
    private int Totalnumber = 0;
    /**
     * Shared by reference with the adapter, so mutations here become visible after
     * notifyDataSetChanged.
     */
    private ArrayList<hehuorenDetailBean.DataBean.OrderBean> list = new ArrayList<>();
    /**
     * Page of the most recent parsed response, starting at 1.
     */
    private int page = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must provide refreshLayout and listview ids.
        View view = inflater.inflate(R.layout.fragment_1,container,false);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        listview = view.findViewById(R.id.listview);

        // A rebuilt view reuses this instance and its list, so old rows are dropped here.
        list.clear();

        initrefresh();
        // Type 1 picks user/shop_recommend, type 2 picks user/task_partner (isType 1) or
        // user/task_user_team_leader (otherwise), and every other type picks user/task_team.
        if(configBean.type==1){//商品推荐
            user_shop_recommend(1);
        }else if(configBean.type==2){//合伙人
            if(configBean.isType==1){
                user_task_partner(1);//合伙人
            }else {
                user_leader_tryout_partner(1);//团队长/试用期
            }

        }else{
            user_team_partner(1);//团队
        }


        // Rows get an empty callback; the adapter reads the list passed here.
        hehuorenDetaiAdpter = new hehuorenDetaiAdpter(getActivity(), R.layout.hhr_fragment_item, list, new CallBack_Fragment() {
            @Override
            public void getfragnet_state(int state_flag) {
            }
        });
        listview.setAdapter(hehuorenDetaiAdpter);

        return view;
    }

    /**
     * POSTs token, page and status "3" to user/task_partner with a loading indicator; the
     * argument, not the field, names the page sent.
     */
    private void user_task_partner(int page) {

        RestClient.builder()
                .url("user/task_partner")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", page)
                .params("status", "3")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====合伙人组单收入记录four----"+response);
                        // An exception anywhere in this block is swallowed, leaving rows appended
                        // up to that point.
                        try {
                            hehuorenDetailBean bean = JSON.parseObject(response, hehuorenDetailBean.class);
                            // Load-more compares this response's size against 10.
                            order = bean.getData().getOrder();
                            // Advanced only after parsing succeeds, so a failed page is requested
                            // again on the next pull-up.
                            Fragment_4.this.page = page;

                            // Appending lets pages stack: two full pages give 20 rows.
                            for (int i = 0; i <bean.getData().getOrder().size() ; i++) {

                                hehuorenDetailBean.DataBean.OrderBean orderBean = bean.getData().getOrder().get(i);


                                //把获得的数据转换成数组
                                list.add(orderBean);
                            }
                            hehuorenDetaiAdpter.notifyDataSetChanged();
                        }catch (Exception e){
                        }

                        return response;
                    }
                }).error(new IError() {
            // Server errors change no state.
            @Override
            public void onError(int code, String msg) {
            }

        }).failure(new IFailure() {
            // Network failures change no state either.
            @Override
            public void onFailure() {
            }
        }).build().post();
    }

    /**
     * Same handling, posting status "3" to user/task_user_team_leader.
     */
    private void user_leader_tryout_partner(int page) {

        RestClient.builder()
                .url("user/task_user_team_leader")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", page)
                .params("status", "3")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====团队长/试用期组单收入记录----"+response);
                        try {
                            hehuorenDetailBean bean = JSON.parseObject(response, hehuorenDetailBean.class);
                            order = bean.getData().getOrder();
                            Fragment_4.this.page = page;

                            for (int i = 0; i <bean.getData().getOrder().size() ; i++) {

                                hehuorenDetailBean.DataBean.OrderBean orderBean = bean.getData().getOrder().get(i);


                                //把获得的数据转换成数组
                                list.add(orderBean);
                            }
                            hehuorenDetaiAdpter.notifyDataSetChanged();
                        }catch (Exception e){
                        }

                        return response;
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
            }

        }).failure(new IFailure() {
            @Override
            public void onFailure() {
            }
        }).build().post();
    }

    /**
     * Same handling, posting status "3" to user/task_team.
     */
    private void user_team_partner(int page) {

        RestClient.builder()
                .url("user/task_team")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", page)
                .params("status", "3")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====团队垫资明细----"+response);
                        try {
                            hehuorenDetailBean bean = JSON.parseObject(response, hehuorenDetailBean.class);
                            order = bean.getData().getOrder();
                            Fragment_4.this.page = page;

                            for (int i = 0; i <bean.getData().getOrder().size() ; i++) {

                                hehuorenDetailBean.DataBean.OrderBean orderBean = bean.getData().getOrder().get(i);


                                //把获得的数据转换成数组
                                list.add(orderBean);
                            }
                            hehuorenDetaiAdpter.notifyDataSetChanged();
                        }catch (Exception e){
                        }

                        return response;
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
            }

        }).failure(new IFailure() {
            @Override
            public void onFailure() {
            }
        }).build().post();
    }


    /**
     * 上拉下载更多
     */
    private void initrefresh() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Ends the refresh animation after 500 ms regardless of the request.
                refreshlayout.finishRefresh(500);
                page = 1;
                // Reset happens before the request so the reload starts from an empty list.
                list.clear();
                hehuorenDetaiAdpter.notifyDataSetChanged();
                if(configBean.type==1){//商品推荐
                    user_shop_recommend(1);
                }else if(configBean.type==2){//合伙人
                    if(configBean.isType==1){
                        user_task_partner(1);//合伙人
                    }else {
                        user_leader_tryout_partner(1);//团队长/试用期
                    }

                }else{
                    // Uses the same source selection as onCreateView.
                    user_team_partner(1);//团队
                }

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Footer closes after 500 ms either way.
                refreshlayout.finishLoadMore(500);

                // With no parsed response yet, the gesture is ignored.
                if (order != null) {
                    Totalnumber = order.size();
                    // Only a full page of 10 suggests more data; for example, 4 rows on page 2
                    // means the next pull-up shows the toast.
                    if (Totalnumber == 10) {
                        Totalnumber = 0;
                        // The next page is asked for, so page 2 follows page 1; page advances
                        // only when that page's response is parsed.
                        if(configBean.type==1){//商品推荐
                            user_shop_recommend(page + 1);
                        }else if(configBean.type==2){//合伙人
                            if(configBean.isType==1){
                                user_task_partner(page + 1);//合伙人
                            }else {
                                user_leader_tryout_partner(page + 1);//团队长/试用期
                            }

                        }else{
                            user_team_partner(page + 1);//团队
                        }

                    } else {

                        // The toast text says there is no more data.
                        toastStr("没有更多数据了");
                    }
                }
            }
        });
    }

    /**
     * Same handling, posting status "3" to user/shop_recommend.
     */
    private void user_shop_recommend(int page) {

        RestClient.builder()
                .url("user/shop_recommend")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", page)
                .params("status", "3")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====商品推荐收入记录four----"+response);
                        try {
                            hehuorenDetailBean bean = JSON.parseObject(response, hehuorenDetailBean.class);
                            order = bean.getData().getOrder();
                            Fragment_4.this.page = page;

                            for (int i = 0; i <bean.getData().getOrder().size() ; i++) {

                                hehuorenDetailBean.DataBean.OrderBean orderBean = bean.getData().getOrder().get(i);


                                //把获得的数据转换成数组
                                list.add(orderBean);
                            }
                            hehuorenDetaiAdpter.notifyDataSetChanged();
                        }catch (Exception e){
                        }

                        return response;
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
            }

        }).failure(new IFailure() {
            @Override
            public void onFailure() {
            }
        }).build().post();
    }
}
