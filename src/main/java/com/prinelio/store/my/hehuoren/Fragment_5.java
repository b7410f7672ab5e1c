/*
 * Shows a paged list of order records in a ListView inside a pull-to-refresh layout, loaded from
 * one of four POST endpoints. The endpoint comes from configBean.type and configBean.isType,
 * picked the same way on create, on refresh and on load-more. Each successful response appends its
 * items to list, which the adapter renders, and keeps that page in order. Load-more reads the size
 * of order to decide whether to ask for page + 1. A failed request moves page back, so the next
 * load-more asks for the same page number again.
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

public class Fragment_5 extends Basefragment {

    private ListView listview;
    private RefreshLayout refreshLayout;
    /**
     * Holds the size of the last page only while onLoadMore checks it, and is set back to 0 when
     * the next page is requested.
     */
    private int Totalnumber =0;
    private hehuorenDetaiAdpter hehuorenDetaiAdpter;
    /**
     * Items of the most recent successful response, replaced on each success rather than
     * accumulated. It is null until the first page parses, and load-more does nothing while it is
     * null.
     */
    private List<hehuorenDetailBean.DataBean.OrderBean> order;

    /**
     * Backing list shared with the adapter, which receives this same reference, so appending here
     * and calling notifyDataSetChanged updates the ListView. It grows across pages and is cleared
     * only on create and on refresh.
     */
    private ArrayList<hehuorenDetailBean.DataBean.OrderBean>list = new ArrayList();
    /**
     * Page number last requested. It starts at 1, load-more raises it, and a failure of that
     * request lowers it again.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_1, container, false);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        listview = view.findViewById(R.id.listview);

        // The fragment's fields outlive a re-created view, so list, page and order are reset here
        // to start from page 1 with no stale rows and no stale load-more decision.
        list.clear();
        page = 1;
        order = null;
        // The listeners are attached before the first request, and they call the same four request
        // methods.
        initrefresh();


        // Type 1 loads user/shop_recommend. Type 2 with isType 1 loads user/task_partner, and type
        // 2 with any other isType loads user/task_user_team_leader. Any other type loads
        // user/task_team. The first load always asks for page 1.
        if(configBean.type == 1){
            user_shop_recommend(1);
        }else if(configBean.type == 2) {
            if(configBean.isType == 1) {
                user_task_partner(1);
            }else {
                user_leader_tryout_partner(1);
            }
        }else{
            user_team_partner(1);
        }

        // The adapter is built with list itself and an empty callback.
        hehuorenDetaiAdpter = new hehuorenDetaiAdpter(getActivity(), R.layout.hhr_fragment_item,list, new CallBack_Fragment() {
            @Override
            public void getfragnet_state(int fragment_index) {

            }
        });
        listview.setAdapter(hehuorenDetaiAdpter);


        return view;
    }

    /**
     * 团队垫资明细（组单收入记录）
     */
    private void user_team_partner(int p) {

        // Posts token, page p and status "4" to user/task_team and shows a loader while the
        // request runs. p is kept so the callbacks can compare it with the field page.
        RestClient.builder()
                .url("user/task_team")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator )
                .params("token", API.TOKEN)
                .params("page", p)
                .params("status", "4")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====团队垫资明细----" + response);
                        // Any parse error or missing data lands in the catch, which undoes a
                        // load-more page step. The list and the adapter stay unchanged.
                        try {
                            hehuorenDetailBean jpAll = JSON.parseObject(response, hehuorenDetailBean.class);
                            // If the response carries no order list, order becomes null here and
                            // the size call throws into the catch. Later load-more gestures are
                            // then ignored until a page parses.
                            order = jpAll.getData().getOrder();
                            for (int i = 0; i < jpAll.getData().getOrder().size(); i++) {

                                hehuorenDetailBean.DataBean.OrderBean orderBean = jpAll.getData().getOrder().get(i);
                                list.add(orderBean);

                            }
                            hehuorenDetaiAdpter.notifyDataSetChanged();
                        } catch (Exception e) {
                            // Example: load-more moved page from 2 to 3 and requested page 3. If
                            // page 3 fails, p == page == 3, so page returns to 2, and since order
                            // still holds page 2's ten items, the next load-more asks for 3 again.
                            // A failure for page 1, or for a page that is no longer current,
                            // leaves page alone.
                            if (p == page && p > 1) page--;
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    // Error and failure leave list and order as they are, and undo a load-more
                    // page step.
                    @Override
                    public void onError(int code, String msg) {
                        if (p == page && p > 1) page--;
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if (p == page && p > 1) page--;

                    }
                })
                .build()
                .post();
    }

    /**
     * 合伙人组单收入记录
     */
    private void user_task_partner(int p) {

        // Same request and handling as user_team_partner, sent to user/task_partner.
        RestClient.builder()
                .url("user/task_partner")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator )
                .params("token", API.TOKEN)
                .params("page", p)
                .params("status", "4")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====合伙人组单收入记录Five---" + response);
                        try {
                            hehuorenDetailBean jpAll = JSON.parseObject(response, hehuorenDetailBean.class);
                            order = jpAll.getData().getOrder();
                            for (int i = 0; i < jpAll.getData().getOrder().size(); i++) {

                                hehuorenDetailBean.DataBean.OrderBean orderBean = jpAll.getData().getOrder().get(i);
                                list.add(orderBean);

                            }
                            hehuorenDetaiAdpter.notifyDataSetChanged();
                        } catch (Exception e) {
                            if (p == page && p > 1) page--;
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if (p == page && p > 1) page--;
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if (p == page && p > 1) page--;

                    }
                })
                .build()
                .post();
    }


    /**
     * 团队长/试用期组单收入记录
     */
    private void user_leader_tryout_partner(int p) {

        // Same request and handling as user_team_partner, sent to user/task_user_team_leader.
        RestClient.builder()
                .url("user/task_user_team_leader")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator )
                .params("token", API.TOKEN)
                .params("page", p)
                .params("status", "4")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====团队长/试用期组单收入记录----" + response);
                        try {
                            hehuorenDetailBean jpAll = JSON.parseObject(response, hehuorenDetailBean.class);
                            order = jpAll.getData().getOrder();

                            for (int i = 0; i < jpAll.getData().getOrder().size(); i++) {
                                hehuorenDetailBean.DataBean.OrderBean orderBean = jpAll.getData().getOrder().get(i);
                                list.add(orderBean);
                            }

                            hehuorenDetaiAdpter.notifyDataSetChanged();
                        } catch (Exception e) {
                            if (p == page && p > 1) page--;
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if (p == page && p > 1) page--;
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if (p == page && p > 1) page--;

                    }
                })
                .build()
                .post();
    }


    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh animation is closed after 500 ms on a timer, without waiting for the
                // request.
                refreshlayout.finishRefresh(500);
                page = 1;
                // drop the old pages so the first page isn't appended twice
                list.clear();
                // Notified right away so the emptied list shows while page 1 loads.
                hehuorenDetaiAdpter.notifyDataSetChanged();
                // Same endpoint choice as in onCreateView, always for page 1.
                if(configBean.type == 1){
                    user_shop_recommend(1);
                }else if(configBean.type == 2) {
                    if(configBean.isType == 1) {
                        user_task_partner(1);
                    }else {
                        user_leader_tryout_partner(1);
                    }
                }else{
                    user_team_partner(1);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // As with refresh, the load-more indicator closes after 500 ms whatever the
                // request does.
                refreshlayout.finishLoadMore(500);
                // With order null, either before any page has parsed or after a response without
                // an order list, the gesture does nothing, not even the toast.
                if (order != null) {
                    // a full page of 10 means there may be more to load
                    Totalnumber = order.size();
                    // Example: page 1 returned 10 items, so page becomes 2 and page 2 is
                    // requested. If page 2 returns 6, the next pull shows the no-more-data toast.
                    // A last page of exactly 10 costs one more request, and if that one comes back
                    // empty, order's size is 0 and the toast follows.
                    if (Totalnumber == 10) {
                        Totalnumber = 0;
                        page++;
                        // Same endpoint choice as in onCreateView, now with the raised page.
                        if(configBean.type == 1){
                            user_shop_recommend(page);
                        }else if(configBean.type == 2) {
                            if(configBean.isType == 1) {
                                user_task_partner(page);
                            }else {
                                user_leader_tryout_partner(page);
                            }
                        }else{
                            user_team_partner(page);
                        }
                    } else {
                        toastStr("没有更多数据了");
                    }
                }
            }
        });
    }

    //商品推荐奖明细接口
    private void user_shop_recommend(int p) {

        // Same request and handling as the other three methods, sent to user/shop_recommend.
        RestClient.builder()
                .url("user/shop_recommend")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator )
                .params("token", API.TOKEN)
                .params("page", p)
                .params("status", "4")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====商品推荐收入记录Five---" + response);
                        try {
                            hehuorenDetailBean jpAll = JSON.parseObject(response, hehuorenDetailBean.class);
                            order = jpAll.getData().getOrder();
                            for (int i = 0; i < jpAll.getData().getOrder().size(); i++) {

                                hehuorenDetailBean.DataBean.OrderBean orderBean = jpAll.getData().getOrder().get(i);
                                list.add(orderBean);

                            }
                            hehuorenDetaiAdpter.notifyDataSetChanged();
                        } catch (Exception e) {
                            if (p == page && p > 1) page--;
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if (p == page && p > 1) page--;
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if (p == page && p > 1) page--;

                    }
                })
                .build()
                .post();
    }

}
