/*
 * Shows a paged grid of shop items fetched from the "shop/index" endpoint with type 2, and opens a
 * detail, search or cart screen from taps. Each response's items are appended to one list that
 * backs the grid adapter, while the size of the latest response alone decides whether load-more
 * requests another page. Pull-to-refresh and a sort event from EventBus both clear the list and
 * request page 1 again with the current sort. The page field tracks the last requested page and is
 * rolled back when that request errors or fails. The EventBus registration in onCreateView is
 * paired with the unregistration in onDestroyView.
 */
package com.prinelio.store.goldshopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.Basefragment;
import com.prinelio.store.R;
import com.prinelio.store.SearchActivity;
import com.prinelio.store.comm.AbastractDragFloatRL;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.MyGridView;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goodthinggroup.ShoppingCardActivity;
import com.prinelio.store.my.ChuanBean;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.util.MyUtills;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoldsFragment extends Basefragment {
    private GoldsAdapter goldsAdapter;
    /**
     * Last requested page, starting at 1; load-more raises it before requesting, and the error and
     * failure handlers can lower it again.
     */
    private int page = 1;
    private MyGridView gridView;
    /**
     * Every item loaded since the last refresh or sort change, in page order; it backs the grid,
     * and the click handler reads ids from it by position.
     */
    private ArrayList<GoldsDateBase.DataBean.ShopBean> arrayList = new ArrayList<>();
    private RefreshLayout refreshLayout;
    private Boolean mboolean = false;
    private int sort;
    /**
     * Item count of the most recent response, checked only when load-more fires; a value of 20
     * means that page was full.
     */
    private int listSize = 0;
    private TextView title;
    private View paixu;
    private LinearLayout souSuo;
    private List<GoldsDateBase.DataBean.ShopBean> shopList;
    private AbastractDragFloatRL adf;  //购物车悬浮窗

    public GoldsFragment() {
        // Required empty public constructor
    }

    /**
     * Create the fragment through this method, because onCreateView reads sort and isHave from the
     * arguments and would fail without them.
     */
    public static GoldsFragment newInstance(int sort, int isHave) {
        GoldsFragment fragment = new GoldsFragment();
        Bundle args = new Bundle();
        args.putInt("sort", sort);
        args.putInt("isHave", isHave);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_golds, container, false);
        EventBus.getDefault().register(this);
        sort = getArguments().getInt("sort");
        int isHave = getArguments().getInt("isHave");
        gridView = view.findViewById(R.id.gridView);
        souSuo = view.findViewById(R.id.sousuo);
        title = view.findViewById(R.id.one);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        adf = view.findViewById(R.id.adf);
        // An isHave of 0 hides the title view; any other value shows it.
        if (isHave == 0)
            title.setVisibility(View.GONE);
        else
            title.setVisibility(View.VISIBLE);
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .titleBar(title) //解决状态栏和布局重叠问题
                .init();
        adf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ShoppingCardActivity.class);
                startActivity(intent);
            }
        });
        souSuo.setOnClickListener(view1 -> startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("type", 4)));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Drops taps that come too soon after the previous one, so the detail screen is
                // not opened twice.
                if (MyUtills.isFastClick())
                    return;
                if (arrayList != null && arrayList.size() > 0) {
                    for (int j = 0; j < arrayList.size(); j++) {
                        // Only the entry at the tapped position matches, so one detail screen
                        // opens, with that item's id passed as a string.
                        if (j == i) {
                            int id = arrayList.get(i).getId();
                            Intent intent = new Intent(getActivity(), Golds2Activity.class);
                            intent.putExtra("TYPE", 2);
                            intent.putExtra("ID", id + "");
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        // The first load always asks for page 1 and appends to the still-empty list.
        shop_index(1, sort);
        initrefresh();
        return view;
    }

    /**
     * The page parameter shadows the field, so the handlers below compare the requested page with
     * whatever the field holds when the answer arrives.
     */
    private void shop_index(int page, int sort) {
        RestClient.builder()
                .url("shop/index")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("type", 2)
                .params("page", page)
                .params("sort", sort)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====金币商城数据----" + response);
                        GoldsDateBase goldsDateBase = JSON.parseObject(response, GoldsDateBase.class);
                        // Kept apart from arrayList so that load-more can judge this response
                        // alone; a response without a shop list leaves it null.
                        shopList = goldsDateBase.getData().getShop();
                        if (goldsDateBase.getData().getShop() != null && goldsDateBase.getData().getShop().size() > 0) {
                            for (int i = 0; i < goldsDateBase.getData().getShop().size(); i++) {
                                arrayList.add(goldsDateBase.getData().getShop().get(i));
                            }
                        }
                        // Every success sets a fresh adapter over the whole accumulated list, so
                        // earlier pages stay visible after new items are appended.
                        goldsAdapter = new GoldsAdapter(getContext(), R.layout.homel_goods_item, arrayList, 2);
                        gridView.setAdapter(goldsAdapter);
                        goldsAdapter.notifyDataSetChanged();
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Rolls the counter back only if no newer request has moved it, so the
                        // next load-more asks for the same page again; for example, if page 2
                        // fails while the field is 2, the field returns to 1.
                        if (page > 1 && page == GoldsFragment.this.page)
                            GoldsFragment.this.page--;
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if (page > 1 && page == GoldsFragment.this.page)
                            GoldsFragment.this.page--;
                    }
                })
                .build()
                .post();
    }

    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Closes the header after 500 ms, whenever the request itself finishes.
                refreshlayout.finishRefresh(500);
                page = 1;
                // Cleared before the request because a success appends to the list rather than
                // replacing it.
                arrayList.clear();
                shop_index(1, sort);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);
                // If the last response had no shop list, listSize keeps its stored value, which is
                // never 20, so no request follows.
                if (shopList != null)
                    listSize = shopList.size();
                Logger.d("====listSize---" + listSize);
                // Only a full page of 20 suggests more data: with 20 items, page goes from 1 to 2
                // and page 2 is requested; with 13, a toast says there is no more data.
                if (listSize == 20) {
                    listSize = 0;
                    page++;
                    shop_index(page, sort);
                } else {
                    toastStr("没有更多数据了");
                }
            }
        });
    }
    /**
     * Handles sort changes posted on EventBus with the tag PaiXu, delivered on the main thread;
     * the message must be an integer string or parseInt throws, and the new sort also applies to
     * later load-more requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanBean bean) {
        if ("PaiXu".equals(bean.getTag())) {
            sort = Integer.parseInt(bean.getMsg());
            refreshLayout.finishRefresh(500 );
            page = 1;
            arrayList.clear();
            shop_index(1, sort);
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in onCreateView, so events stop reaching a fragment whose
        // views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
