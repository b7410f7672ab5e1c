/*
 * Shows a paged, pull-to-refresh list of order records whose requests send status "2". The record
 * source is picked from configBean.type and configBean.isType, one of four endpoints. onCreateView
 * wires the refresh listeners, fires the page-1 request and binds an adapter over the shared list.
 * Each request method parses its response, records the page it asked for, and appends the rows to
 * that list before notifying the adapter. Pull-down clears the list and reloads page 1; pull-up
 * asks for page + 1 only while the last response held exactly 10 rows.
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
 * Row data lives in two fields: list holds everything loaded so far, while order holds only the
 * newest response, which drives the load-more decision.
 */
public class Fragment_3 extends Basefragment {

    private RefreshLayout refreshLayout;
    private ListView listview;
    private hehuorenDetaiAdpter hehuorenDetaiAdpter;
    /**
     * Stays null until a response is parsed; afterwards it is that single response's rows, not the
     * running total.
     */
    private List<hehuorenDetailBean.DataBean.OrderBean> order;
    /**
     * Scratch copy of order.size(), read and reset only inside the load-more listener.
     */
    private int Totalnumber = 0;
    /**
     * The same instance is handed to the adapter, so adding to or clearing it is what changes the
     * visible rows once notifyDataSetChanged runs.
     */
    private ArrayList<hehuorenDetailBean.DataBean.OrderBean> list = new ArrayList<>();
    /**
     * Last page whose response parsed; 1 before any load.
     */
    private int page = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout must contain the refreshLayout and listview ids looked up below.
        View view = inflater.inflate(R.layout.fragment_1,container,false);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        listview = view.findViewById(R.id.listview);

        // Field initializers run once per instance, but this method runs each time the view is
        // rebuilt, so clearing keeps earlier rows from being shown twice.
        list.clear();

        initrefresh();
        // type 1 uses user/shop_recommend; type 2 uses user/task_partner when isType is 1 and
        // user/task_user_team_leader otherwise; any other type uses user/task_team. For example,
        // type 2 with isType 0 loads the team-leader records.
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


        // The row callback is empty, so rows report nothing back to this fragment.
        hehuorenDetaiAdpter = new hehuorenDetaiAdpter(getActivity(), R.layout.hhr_fragment_item, list, new CallBack_Fragment() {
            @Override
            public void getfragnet_state(int state_flag) {
            }
        });
        listview.setAdapter(hehuorenDetaiAdpter);

        return view;
    }

    /**
     * POSTs token, the requested page and status "2" to user/task_partner, showing a loading
     * indicator. The page parameter shadows the field until the response assigns it.
     */
    private void user_task_partner(int page) {

        RestClient.builder()
                .url("user/task_partner")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", page)
                .params("status", "2")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====合伙人组单收入记录Three----"+response);
                        // Any exception during parsing or appending is caught and dropped, so the
                        // list keeps whatever rows were added before it was thrown.
                        try {
                            hehuorenDetailBean bean = JSON.parseObject(response, hehuorenDetailBean.class);
                            // Kept so onLoadMore can judge from this response's size whether
                            // another page exists.
                            order = bean.getData().getOrder();
                            // The field moves only on a parsed response: if a request for page 3
                            // fails, page stays 2 and the next pull-up asks for 3 again.
                            Fragment_3.this.page = page;

                            // Rows are appended rather than replacing the list; after pages 1 and
                            // 2 of 10 rows each, list holds 20.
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
            // HTTP errors leave list, page and order untouched.
            @Override
            public void onError(int code, String msg) {
            }

        }).failure(new IFailure() {
            // Transport failures are ignored the same way, so nothing on screen changes.
            @Override
            public void onFailure() {
            }
        }).build().post();
    }

    /**
     * Same flow as user_task_partner, posting status "2" to user/task_user_team_leader.
     */
    private void user_leader_tryout_partner(int page) {

        RestClient.builder()
                .url("user/task_user_team_leader")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", page)
                .params("status", "2")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====团队长/试用期组单收入记录----"+response);
                        try {
                            hehuorenDetailBean bean = JSON.parseObject(response, hehuorenDetailBean.class);
                            order = bean.getData().getOrder();
                            Fragment_3.this.page = page;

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
     * Same flow, posting status "2" to user/task_team.
     */
    private void user_team_partner(int page) {

        RestClient.builder()
                .url("user/task_team")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", page)
                .params("status", "2")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====团队垫资明细----"+response);
                        try {
                            hehuorenDetailBean bean = JSON.parseObject(response, hehuorenDetailBean.class);
                            order = bean.getData().getOrder();
                            Fragment_3.this.page = page;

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
                // The header is closed after a 500 ms delay, independent of when the request
                // returns.
                refreshlayout.finishRefresh(500);
                page = 1;
                // Clearing before the request keeps page-1 rows from being appended behind the old
                // ones.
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
                    // The branch choice repeats the one in onCreateView, so a refresh reloads the
                    // same source.
                    user_team_partner(1);//团队
                }

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The footer closes after 500 ms whether or not a request is made.
                refreshlayout.finishLoadMore(500);

                // Before any response has parsed, a pull-up does nothing, not even the toast.
                if (order != null) {
                    Totalnumber = order.size();
                    // Ten rows counts as a full page. A response of 7 rows, or 0, ends paging with
                    // the toast; a last page of exactly 10 costs one extra request that returns 0.
                    if (Totalnumber == 10) {
                        Totalnumber = 0;
                        // The request asks for the next page, e.g. page 1 asks for 2; page
                        // advances only when that page's response is parsed.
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
     * Same flow, posting status "2" to user/shop_recommend.
     */
    private void user_shop_recommend(int page) {

        RestClient.builder()
                .url("user/shop_recommend")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", page)
                .params("status", "2")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====商品推荐收入记录Three----"+response);
                        try {
                            hehuorenDetailBean bean = JSON.parseObject(response, hehuorenDetailBean.class);
                            order = bean.getData().getOrder();
                            Fragment_3.this.page = page;

                            for (int i = 0; i <bean.getData().getOrder().size() ; i++) {

                                hehuorenDetailBean.DataBean.OrderBean orderBean = bean.getData().getOrder().get(i);


                                //把获得的数据转换成数组
                                list.add(orderBean);
                            }
                            // Like the other three handlers, this one relies on
                            // notifyDataSetChanged alone.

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
