/*
 * Shows the same kinds of partner records as a paged pull-to-refresh list, but every request sends
 * status "1". configBean.type and configBean.isType pick the endpoint in onCreateView and in both
 * refresh listeners. Each request method parses the response, appends its orders to the shared
 * list, keeps them in order and only then sets page. Refresh clears the rows and reloads page 1.
 * Load-more requests the next page only when the last response carried exactly ten orders. The
 * adapter callback triggers nothing here.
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
 * Reuses the fragment_1 layout and the same adapter type; apart from the status value, it differs
 * in resetting page and order when its view is created and in leaving the adapter callback empty.
 */
public class Fragment_2 extends Basefragment {
    private RefreshLayout refreshLayout;
    private ListView listview;
    private hehuorenDetaiAdpter hehuorenDetaiAdpter;
    /**
     * Orders from the latest response that parsed; while it is null, load-more gestures are
     * ignored.
     */
    private List<hehuorenDetailBean.DataBean.OrderBean> order;
    /**
     * Holds order.size() only for the ten-row comparison in onLoadMore, then goes back to 0.
     */
    private int Totalnumber = 0;
    private ArrayList<hehuorenDetailBean.DataBean.OrderBean> list = new ArrayList<>();
    /**
     * Number of the last page whose response parsed; only the success handlers and the refresh
     * listener change it.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_1, container, false);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        listview = view.findViewById(R.id.listview);
        // list, page and order live on the fragment instance and survive the view, so resetting
        // all three makes a re-created view start from page 1 and ignore load-more until a fresh
        // response arrives.
        list.clear();
        page = 1;
        order = null;
        initrefresh();
        // Type 1 loads shop recommendations, type 2 splits on isType between task_partner and
        // task_user_team_leader, and any other type loads task_team.
        if (configBean.type == 1) {
            user_shop_recommend(1);
        } else if (configBean.type == 2) {
            if (configBean.isType == 1) {
                user_task_partner(1);
            } else {
                user_leader_tryout_partner(1);
            }
        } else {
            user_team_partner(1);
        }

        // Built after the first request is sent, around the same list the success handlers append
        // to.
        hehuorenDetaiAdpter = new hehuorenDetaiAdpter(getActivity(), R.layout.hhr_fragment_item, list, new CallBack_Fragment() {
            @Override
            public void getfragnet_state(int state) {

            }
        });
        listview.setAdapter(hehuorenDetaiAdpter);
        return view;
    }

    /**
     * 合伙人组单收入记录
     */
    private void user_task_partner(final int page) {
        // Posts token, page and status "1" to user/task_partner; error and failure callbacks are
        // empty, so a failed request leaves rows and page unchanged.
        RestClient.builder()
                .url("user/task_partner")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", page)
                .params("status", "1")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====合伙人组单收入记录Two----" + response);
                        try {
                            // A parse error or a missing data or order field jumps to the empty
                            // catch, which skips the notify and leaves page where it was.
                            hehuorenDetailBean bean = JSON.parseObject(response, hehuorenDetailBean.class);
                            order = bean.getData().getOrder();
                            for (int i = 0; i < bean.getData().getOrder().size(); i++) {
                                hehuorenDetailBean.DataBean.OrderBean bean1 = bean.getData().getOrder().get(i);
                                list.add(bean1);
                            }
                            hehuorenDetaiAdpter.notifyDataSetChanged();
                            // Assigned only after the rows are appended; the qualified name is
                            // needed because the parameter shadows the field.
                            Fragment_2.this.page = page;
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
                })
                .build()
                .post();
    }

    /**
     * Used when type is 2 and isType is not 1; posts to user/task_user_team_leader with status "1"
     * and handles the reply like the other methods.
     */
    private void user_leader_tryout_partner(final int page) {
        //合伙人组单收入记录  队长/试用期获取垫资收入记录
        RestClient.builder()
                .url("user/task_user_team_leader")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", page)
                .params("status", "1")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====团队长/试用期组单收入记录----" + response);
                        try {
                            hehuorenDetailBean bean = JSON.parseObject(response, hehuorenDetailBean.class);
                            order = bean.getData().getOrder();
                            for (int i = 0; i < bean.getData().getOrder().size(); i++) {
                                hehuorenDetailBean.DataBean.OrderBean bean1 = bean.getData().getOrder().get(i);
                                list.add(bean1);
                            }
                            hehuorenDetaiAdpter.notifyDataSetChanged();
                            Fragment_2.this.page = page;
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
                })
                .build()
                .post();
    }

    /**
     * Sets up both gestures on refreshLayout; it relies on refreshLayout having been found in
     * onCreateView first.
     */
    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh animation stops after 500 ms regardless of when the request
                // completes.
                refreshlayout.finishRefresh(500);
                page = 1;
                // Clearing first keeps page 1 from being appended after the old rows.
                list.clear();
                hehuorenDetaiAdpter.notifyDataSetChanged();
                if (configBean.type == 1) {
                    user_shop_recommend(1);
                } else if (configBean.type == 2) {
                    if (configBean.isType == 1) {
                        user_task_partner(1);
                    } else {
                        user_leader_tryout_partner(1);
                    }
                } else {
                    user_team_partner(1);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);
                // No parsed response yet means no page size to judge, so the gesture is ignored
                // without a toast.
                if (order != null) {
                    Totalnumber = order.size();
                    // Example: after page 1 returns 10 orders, page 2 is requested; if page 2 then
                    // returns 4, the next gesture shows the toast and sends nothing.
                    if (Totalnumber == 10) {
                        Totalnumber = 0;
                        // The next page is fetched; the field advances only once that page parses.
                        int page = Fragment_2.this.page + 1;
                        if (configBean.type == 1) {
                            user_shop_recommend(page);
                        } else if (configBean.type == 2) {
                            if (configBean.isType == 1) {
                                user_task_partner(page);
                            } else {
                                user_leader_tryout_partner(page);
                            }
                        } else {
                            user_team_partner(page);
                        }
                    } else {
                        // The text says there is no more data; any last-page size other than ten
                        // leads here, zero included.
                        toastStr("没有更多数据了");
                    }
                }
            }
        });
    }

    /*-----------商品推荐---------------*/
    private void user_shop_recommend(final int page) {
        // Used when configBean.type is 1; posts to user/shop_recommend with status "1".
        RestClient.builder()
                .url("user/shop_recommend")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", page)
                .params("status", "1")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====商品推荐收入记录Two----" + response);
                        try {
                            hehuorenDetailBean bean = JSON.parseObject(response, hehuorenDetailBean.class);
                            // Replaced even when the page is empty, which makes the next load-more
                            // show the toast.
                            order = bean.getData().getOrder();
                            for (int i = 0; i < bean.getData().getOrder().size(); i++) {
                                hehuorenDetailBean.DataBean.OrderBean bean1 = bean.getData().getOrder().get(i);
                                list.add(bean1);
                            }
                            // Only this handler checks the adapter is attached before notifying. The
                            // other three rely on notifyDataSetChanged alone, and the adapter is
                            // the one set in onCreateView.
                            if (listview.getAdapter() != hehuorenDetaiAdpter) listview.setAdapter(hehuorenDetaiAdpter);
                            hehuorenDetaiAdpter.notifyDataSetChanged();
                            // Page advances only after the adapter has been notified of the new
                            // rows.
                            Fragment_2.this.page = page;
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
                })
                .build()
                .post();
    }

    /**
     * 团队资明细
     */
    private void user_team_partner(final int page) {
        // Fallback endpoint for any type other than 1 or 2; posts to user/task_team with status
        // "1".
        RestClient.builder()
                .url("user/task_team")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", page)
                .params("status", "1")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====团队垫资明细----" + response);
                        try {
                            hehuorenDetailBean bean = JSON.parseObject(response, hehuorenDetailBean.class);
                            // Holds just this page's orders, which load-more uses to decide
                            // whether another page is worth requesting.
                            order = bean.getData().getOrder();
                            for (int i = 0; i < bean.getData().getOrder().size(); i++) {
                                hehuorenDetailBean.DataBean.OrderBean bean1 = bean.getData().getOrder().get(i);
                                list.add(bean1);
                            }
                            hehuorenDetaiAdpter.notifyDataSetChanged();
                            // Reached only when parsing and appending completed without an
                            // exception, so page always matches the last page added.
                            Fragment_2.this.page = page;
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
                })
                .build()
                .post();

    }

}
