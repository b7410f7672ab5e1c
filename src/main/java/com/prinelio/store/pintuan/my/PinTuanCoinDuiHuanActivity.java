/*
 * Shows a paged grid of coin-exchange goods. Each POST to API.USER_COIN_APP_SHOP sends the token
 * and a page number, appends the returned shop items to arrayList, and sets a freshly built
 * GoldsAdapter over that list. Pull-to-refresh resets to page 1 and clears the list first.
 * Load-more asks for the next page only when the last response held exactly 20 items. Tapping an
 * item opens Golds2Activity with its id, and the title's right-hand text opens
 * jinBiMingXiActivity.
 */
package com.prinelio.store.pintuan.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.MyGridView;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.Golds2Activity;
import com.prinelio.store.goldshopping.GoldsAdapter;
import com.prinelio.store.goldshopping.GoldsDateBase;
import com.prinelio.store.my.jinBiMingXiActivity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.util.MyUtills;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PinTuanCoinDuiHuanActivity extends BaseActivity {

    @BindView(R.id.titlelayout)
    TitleLayout titlelayout;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    private GoldsAdapter goldsAdapter;

    // 存储listview里面对象的集合
    private ArrayList<GoldsDateBase.DataBean.ShopBean> arrayList = new ArrayList<GoldsDateBase.DataBean.ShopBean>();
    /**
     * Next page to request: it starts at 1, the refresh listener resets it to 1, and only the
     * load-more listener raises it.
     */
    private int page = 1;
    /**
     * Shop list from the latest parsed response, stored even when it is null or empty; load-more
     * reads its size to decide whether another page exists.
     */
    private List<GoldsDateBase.DataBean.ShopBean> shopList;
    /**
     * Size of the last page as load-more saw it. It is zeroed once it triggers a request, so if
     * the next response has no list, a stale 20 cannot fire again.
     */
    private int listSize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_tuan_coin_dui_huan);
        ButterKnife.bind(this);
        // The activity is added to ExitApplication's instance here and removed again in onDestroy,
        // so the two calls stay paired.
        ExitApplication.getInstance().addActivity(this);
        TextView tv_title = titlelayout.findViewById(R.id.tv_title);
        TextView tv_rt = titlelayout.findViewById(R.id.tv_rt);
        tv_title.setText("金币兑换");
        tv_rt.setText("明细");

        // The first page is requested before the listeners are set; the page field already holds
        // 1, so it matches this call.
        shop_index(1);

        initrefresh();
        //金币明细的点击
        tv_rt.setOnClickListener(clickedView -> {
            startActivity(new Intent(PinTuanCoinDuiHuanActivity.this, jinBiMingXiActivity.class));
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    private void initrefresh() {


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(500) ends the refresh animation after 500 ms, however long the
                // request takes.
                refreshlayout.finishRefresh(500);
                page = 1;
                // Cleared before the request, so the first page replaces what is shown instead of
                // being appended to it.
                arrayList.clear();
                shop_index(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);
                // If no response has been parsed yet, or the last one had no list, listSize keeps
                // its previous value.
                if (shopList != null) {
                    listSize = shopList.size();
                }
                // A page of exactly 20 items is taken to mean more may follow. For example, page 1
                // returns 20, so page 2 is requested; if page 2 returns 7, the next pull shows the
                // no-more-data toast.
                if (listSize == 20) {
                    listSize = 0;
                    page++;
                    shop_index(page);
                } else {
                    toastStr("没有更多数据了");
                }
            }
        });

        //设置点击事件
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Item clicks are ignored whenever MyUtills.isFastClick() returns true.
                if (!MyUtills.isFastClick()) {
                    if (arrayList != null && arrayList.size() > 0) {
                        // The loop acts only when position is a valid index into arrayList, and
                        // then opens the detail screen exactly once.
                        for (int i = 0; i < arrayList.size(); i++) {
                            if (i == position) {
                                int id1 = arrayList.get(position).getId();

                                //跳转到详情
                                Intent intent = new Intent(PinTuanCoinDuiHuanActivity.this, Golds2Activity.class);
                                intent.putExtra("TYPE", 2);
                                // The id travels as a string, so 37 becomes "37".
                                intent.putExtra("ID", id1 + "");
                                startActivity(intent);

                            }
                        }
                    }
                }
            }
        });
    }

    /*
     * 请求接口
     * */
    private void shop_index(int page) {


        RestClient.builder()
                .url(API.USER_COIN_APP_SHOP)
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", page)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {


                        Logger.d("====金币兑换数据----" + response);
                        try {


                            // If the response has no data, getData() throws, the catch only prints
                            // the trace, and arrayList is left as it was.
                            GoldsDateBase base = JSON.parseObject(response, GoldsDateBase.class);
                            shopList = base.getData().getShop();
                            if (base.getData().getShop() != null && base.getData().getShop().size() > 0) {
                                for (int i = 0; i < base.getData().getShop().size(); i++) {
                                    arrayList.add(base.getData().getShop().get(i));
                                }
                            }
                            // A new adapter over the same arrayList is set after each success, so
                            // the grid shows every page loaded so far.
                            goldsAdapter = new GoldsAdapter(PinTuanCoinDuiHuanActivity.this, R.layout.homel_goods_item, arrayList, 2);
                            gridView.setAdapter(goldsAdapter);
                            goldsAdapter.notifyDataSetChanged();

                        } catch (Exception e) {

                            e.printStackTrace();

                        }

                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                        // Server errors are only logged and the list and page stay unchanged;
                        // onFailure below does nothing at all.
                        Logger.d("====金币兑换数据错误----" + code + "---" + msg);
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
