/*
 * Shows a two-column grid of items for one category id, loaded page by page from the
 * shop/good_shop_list_by_cate endpoint. onCreateView reads the id, binds the views, then calls
 * setAdapter before the first getDeta, because the request callbacks use mAdapter, smart and
 * skeletonScreen. Pull-to-refresh and load-more both update the shared pullRefresh paging state
 * and rerun the same request. Every callback hands a page, or an empty list, to DealRefreshHelper
 * together with mList. Tapping a cell opens Golds2Activity for that item.
 */
package com.prinelio.store.haowu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.Basefragment;
import com.prinelio.store.R;
import com.prinelio.store.adapter.FragmentHaoWuAdapter;
import com.prinelio.store.bean.HaoWuOneBean;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.Golds2Activity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.util.DealRefreshHelper;
import com.prinelio.store.util.MyUtills;
import com.prinelio.store.util.PullRefreshBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HaoWuOneFragment extends Basefragment {
    @BindView(R.id.root_view)
    FrameLayout rootView;
    private RecyclerView haowuRv;
    private SmartRefreshLayout smart;
    /**
     * Paging state shared by the refresh and load-more listeners and by getDeta, which reads its
     * pageIndex when building each request.
     */
    private PullRefreshBean pullRefresh = new PullRefreshBean();
    /**
     * The same list instance is given to the adapter and to DealRefreshHelper, so pages merged by
     * the helper are what the grid shows.
     */
    private List<HaoWuOneBean.DataBean.ShopBean.ListBean> mList = new ArrayList<>();
    private FragmentHaoWuAdapter mAdapter;
    /**
     * Category id read once from the arguments and reused for every request, including refresh and
     * load-more.
     */
    private String mID;
    private SkeletonScreen skeletonScreen;

    /**
     * Stores the id under the "id" key that onCreateView reads; a fragment created without
     * arguments would make getArguments() return null there.
     */
    public static HaoWuOneFragment getInstance(String id) {
        HaoWuOneFragment fragment = new HaoWuOneFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hao_wu_one, container, false);
        mID = getArguments().getString("id");
        initView(view);
        setAdapter();
        getDeta(mID);
        return view;
    }

    private void initView(View view) {
        haowuRv = view.findViewById(R.id.haowu_rv);
        smart = view.findViewById(R.id.smart);
    }

    private void setAdapter() {
        mAdapter = new FragmentHaoWuAdapter(R.layout.hao_wu_tui_jian_item, mList, getActivity());
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        haowuRv.setLayoutManager(manager);
        // Ten cells using the grid_loading_iview layout stand in for the adapter until the first
        // response; each callback except onError calls hide().
        skeletonScreen = Skeleton.bind(haowuRv)
                .adapter(mAdapter)
                .shimmer(false)
                .frozen(false)
                .count(10)
                .load(R.layout.grid_loading_iview)
                .show();
        // Opens the detail screen only when isFastClick returns false, passing TYPE 1 and the id
        // of the item at the tapped position in the adapter's data.
        mAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, i) -> {
            if (!MyUtills.isFastClick()) {
                HaoWuOneBean.DataBean.ShopBean.ListBean bean = mAdapter.getData().get(i);
                Intent intent = new Intent(getActivity(), Golds2Activity.class);
                intent.putExtra("TYPE", 1);
                intent.putExtra("ID", bean.getId());
                startActivity(intent);
            }
        });


        // The paging state must be changed before getDeta runs, since the page parameter is read
        // from pullRefresh.pageIndex when the request is built.
        smart.setOnRefreshListener(refreshLayout -> {
            pullRefresh.setRefresh(pullRefresh, smart);
            getDeta(mID);
        });

        smart.setOnLoadMoreListener(refreshLayout -> {
            pullRefresh.setLoardMore(pullRefresh, smart);
            getDeta(mID);
        });
    }

    private void getDeta(String id) {
        // Posts the token, category id and current page, and routes the outcome to exactly one of
        // the success, error or failure callbacks.
        RestClient.builder()
                .url("shop/good_shop_list_by_cate")
                .params("token", API.TOKEN)
                .params("id", id)
                .params("page", Integer.valueOf(pullRefresh.pageIndex))
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            HaoWuOneBean oneBean = JSON.parseObject(response, HaoWuOneBean.class);
                            // A null anywhere along getData().getShop().getList() throws and lands
                            // in the catch block.
                            List<HaoWuOneBean.DataBean.ShopBean.ListBean> listdata = oneBean.getData().getShop().getList();
                            // The helper receives the new page, the adapter, the backing list, the
                            // refresh layout and the paging state, and decides how the page joins
                            // mList.
                            new DealRefreshHelper<HaoWuOneBean.DataBean.ShopBean.ListBean>().dealDataToUI(smart, mAdapter, null, listdata, mList, pullRefresh);
                            // The Handler is tied to the calling thread's Looper, and the skeleton
                            // is hidden 1000 ms after the data is handed over.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    skeletonScreen.hide();
                                }
                            }, 1000);
                        } catch (Exception e) {
                            // A parse or null-path failure is logged, and an empty page lets the
                            // helper finish the pending refresh or load-more.
                            Logger.d("====抛出的异常----" + e.getMessage());
                            new DealRefreshHelper<HaoWuOneBean.DataBean.ShopBean.ListBean>().dealDataToUI(smart, mAdapter, null, new ArrayList<HaoWuOneBean.DataBean.ShopBean.ListBean>(), mList, pullRefresh);
                            skeletonScreen.hide();

                        }
                        // The raw response string is returned unchanged, whether or not parsing
                        // succeeded.
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        Logger.d("====cuowu---" + msg);
                        // The server error is logged, and an empty page still goes through the
                        // helper so the refresh or load-more it started is ended.
                        new DealRefreshHelper<HaoWuOneBean.DataBean.ShopBean.ListBean>().dealDataToUI(smart, mAdapter, null, new ArrayList<HaoWuOneBean.DataBean.ShopBean.ListBean>(), mList, pullRefresh);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // On a transport failure the empty page goes to the helper and the
                        // skeleton is hidden at once rather than after a delay.
                        new DealRefreshHelper<HaoWuOneBean.DataBean.ShopBean.ListBean>().dealDataToUI(smart, mAdapter, null, new ArrayList<HaoWuOneBean.DataBean.ShopBean.ListBean>(), mList, pullRefresh);
                        skeletonScreen.hide();
                    }
                })
                .build()
                .post();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
