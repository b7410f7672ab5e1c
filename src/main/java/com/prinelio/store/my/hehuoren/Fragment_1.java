/*
 * Shows a paged list of partner income or advance records in a pull-to-refresh ListView,
 * requesting rows with an empty status value. Each of the four request methods posts the token and
 * a page number to one endpoint. The endpoint is picked from configBean.type and
 * configBean.isType. Each method then appends the parsed orders to the shared list, keeps them in
 * order and only then advances page. Pull-to-refresh and the adapter callback both clear the rows
 * and reload page 1. Load-more asks for page + 1 only when the last response held exactly ten
 * orders.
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
 * The endpoint mapping is repeated in onCreateView, the adapter callback and both refresh
 * listeners, so a change to which type loads which endpoint has to be made in all four places.
 */
public class Fragment_1 extends Basefragment {
    private RefreshLayout refreshLayout;
    private ListView listview;
    private hehuorenDetaiAdpter hehuorenDetaiAdpter;
    /**
     * Holds only the orders of the most recent response that parsed, not the whole list; it stays
     * null until a first parse gets past the getOrder call.
     */
    private List<hehuorenDetailBean.DataBean.OrderBean> order;
    /**
     * Scratch copy of order.size(), read only inside onLoadMore and put back to 0 right after the
     * ten-row check passes.
     */
    private int Totalnumber = 0;
    /**
     * Backing list shared with the adapter: request handlers append to it and the refresh paths
     * clear it, and each change is followed by notifyDataSetChanged so the ListView redraws.
     */
    private ArrayList<hehuorenDetailBean.DataBean.OrderBean> list = new ArrayList<>();
    /**
     * One-based number of the last page loaded.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_1, container, false);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        listview = view.findViewById(R.id.listview);
        // The field lives on the fragment instance and outlives the view, so without this clear a
        // re-created view would show the earlier rows again before new ones are appended.
        list.clear();
        // Listeners are attached before the first request; they touch the adapter only when a
        // gesture fires, by which time it has been set below.
        initrefresh();
        // Type 1 loads shop recommendations, type 2 loads task_partner when isType is 1 and
        // task_user_team_leader otherwise, and any other type loads task_team; the first view
        // always starts at page 1.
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

        // The adapter is given the same list instance the handlers fill, so appended rows appear
        // after notifyDataSetChanged without passing it a new list.
        hehuorenDetaiAdpter = new hehuorenDetaiAdpter(getActivity(), R.layout.hhr_fragment_item, list, new CallBack_Fragment() {
            @Override
            public void getfragnet_state(int state) {
                page = 1;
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
        listview.setAdapter(hehuorenDetaiAdpter);
        return view;
    }

    /**
     * 团队资明细
     */
    private void user_team_partner(final int page) {
        // Posts token, page and an empty status to user/task_team. The error and failure callbacks
        // are empty, so on those outcomes list, order and page keep their previous values.
        RestClient.builder()
                .url("user/task_team")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", page)
                .params("status", "")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====团队垫资明细----" + response);
                        try {
                            // A parse error or a missing data or order field throws into the empty
                            // catch below; rows appended before the throw stay in list, and page
                            // is not advanced.
                            hehuorenDetailBean bean = JSON.parseObject(response, hehuorenDetailBean.class);
                            // Replaced on every parse, so after an empty page it holds zero orders
                            // and the next load-more shows the no-more-data toast instead of
                            // requesting.
                            order = bean.getData().getOrder();
                            for (int i = 0; i < bean.getData().getOrder().size(); i++) {
                                hehuorenDetailBean.DataBean.OrderBean bean1 = bean.getData().getOrder().get(i);
                                list.add(bean1);
                            }
                            hehuorenDetaiAdpter.notifyDataSetChanged();
                            // Set last, after the rows are in; the parameter shadows the field,
                            // hence the qualified name.
                            Fragment_1.this.page = page;
                        } catch (Exception e) {
                        }
                        // The raw response string is handed back to whoever invoked the success
                        // callback.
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
     * 合伙人组单收入记录
     */
    private void user_task_partner(final int page) {
        // Same parse-and-append flow as user_team_partner, posting to user/task_partner; chosen
        // when type is 2 and isType is 1.
        RestClient.builder()
                .url("user/task_partner")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", page)
                .params("status", "")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====合伙人组单收入记录----" + response);
                        try {
                            hehuorenDetailBean bean = JSON.parseObject(response, hehuorenDetailBean.class);
                            order = bean.getData().getOrder();
                            for (int i = 0; i < bean.getData().getOrder().size(); i++) {
                                hehuorenDetailBean.DataBean.OrderBean bean1 = bean.getData().getOrder().get(i);
                                list.add(bean1);
                            }
                            hehuorenDetaiAdpter.notifyDataSetChanged();
                            Fragment_1.this.page = page;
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
     * Same flow as the other request methods, posting to user/task_user_team_leader; chosen when
     * type is 2 and isType is anything but 1.
     */
    private void user_leader_tryout_partner(final int page) {
        //合伙人组单收入记录  队长/试用期获取垫资收入记录
        RestClient.builder()
                .url("user/task_user_team_leader")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", page)
                .params("status", "")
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
                            Fragment_1.this.page = page;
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
     * 商品推荐收入
     */
    private void user_shop_recommend(final int page) {
        // Chosen when configBean.type is 1; posts to user/shop_recommend and updates list, order
        // and page exactly as the other three methods do.
        RestClient.builder()
                .url("user/shop_recommend")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", page)
                .params("status", "")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====商品推荐收入----" + response);
                        try {
                            hehuorenDetailBean bean = JSON.parseObject(response, hehuorenDetailBean.class);
                            order = bean.getData().getOrder();
                            for (int i = 0; i < bean.getData().getOrder().size(); i++) {
                                hehuorenDetailBean.DataBean.OrderBean bean1 = bean.getData().getOrder().get(i);
                                list.add(bean1);
                            }
                            hehuorenDetaiAdpter.notifyDataSetChanged();
                            Fragment_1.this.page = page;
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
     * Wires both gestures of refreshLayout, so it must run after refreshLayout has been looked up
     * in onCreateView.
     */
    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Ends the refresh animation after 500 ms whatever the request is doing, so the
                // spinner never waits for the server.
                refreshlayout.finishRefresh(500);
                page = 1;
                // Clearing before the request means the list shows empty until page 1 arrives, and
                // that page is not appended after stale rows.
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
                // Ends the load-more animation after 500 ms, independent of any request sent
                // below.
                refreshlayout.finishLoadMore(500);
                // Null means no response has parsed yet, and then the gesture does nothing, not
                // even the toast.
                if (order != null) {
                    Totalnumber = order.size();
                    // Ten orders counts as a full page. Example: page is 2 after a response of 10
                    // rows, so page 3 is requested; had page 2 returned 7 rows, the toast shows
                    // and nothing is sent.
                    if (Totalnumber == 10) {
                        Totalnumber = 0;
                        // The next number is requested; page advances only once its rows are added.
                        if (configBean.type == 1) {
                            user_shop_recommend(page + 1);
                        } else if (configBean.type == 2) {
                            if (configBean.isType == 1) {
                                user_task_partner(page + 1);
                            } else {
                                user_leader_tryout_partner(page + 1);
                            }
                        } else {
                            user_team_partner(page + 1);
                        }
                    } else {
                        // The text says there is no more data; it appears whenever the last parsed
                        // page held any count other than ten orders, including zero.
                        toastStr("没有更多数据了");
                    }
                }
            }
        });
    }
}
