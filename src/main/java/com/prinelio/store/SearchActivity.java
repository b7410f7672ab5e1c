/*
 * Runs a product search screen that shows saved history tags and server-provided hot tags. A query
 * can come from the text box, the Enter key, the confirm button or any tag, and is sent page by
 * page to the shop search endpoint. The int extra "type" read at start is stored in mType and sent
 * with both requests; it also decides whether the area filter row appears and which detail screen
 * a result opens. mContent, shopArea and the page bean p hold the current query state, and
 * refresh, load-more and filter clicks reuse it. Every entry point to a new query resets the page
 * to 1 and clears mDataList before calling the search request, so results replace the old rows
 * rather than extend them.
 */
package com.prinelio.store;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.bean.HotSearchBean;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.biaoqian.FlowTagView;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.Golds2Activity;
import com.prinelio.store.goodthinggroup.EvaluateAdapterThree;
import com.prinelio.store.goodthinggroup.GoodsSearchAdpter;
import com.prinelio.store.goodthinggroup.GoodsSearchBean;
import com.prinelio.store.goodthinggroup.IShoping_MessageThree;
import com.prinelio.store.goodthinggroup.Shouhoupay_InfoDialogThree;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.pintuan.PinTuanDetailsActivity;
import com.prinelio.store.popup.ClearCacheWindow;
import com.prinelio.store.util.DealRefreshHelperTwo;
import com.prinelio.store.util.PullRefreshTwoBean;
import com.prinelio.store.util.SPBenDiBaoCunUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity implements IShoping_MessageThree {

    /**
     * Screen variant from the "type" extra, 0 when the extra is absent; 1 shows the area filter
     * row after a search, and 5 or 6 send result taps to PinTuanDetailsActivity instead of
     * Golds2Activity.
     */
    private int mType;
    /**
     * Spec adapter handed to the dialog built in initNull; the norm click handler there refreshes
     * it after changing which norm is chosen.
     */
    private EvaluateAdapterThree adapter;// 选择商品规格的适配器

    /*弹框*/
    private ClearCacheWindow clearCacheWindow;//删除数据弹框

    /*公共*/
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt)
    TextView tvRt;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @BindView(R.id.edittext_search)
    EditText edittextSearch;//搜索内容
    @BindView(R.id.yes_btn)
    TextView yesBtn;//确定
    @BindView(R.id.flowlayoutTop)
    TagFlowLayout flowlayoutTop;//顶部标签
    @BindView(R.id.li_shi)
    LinearLayout liShi;//历史布局
    @BindView(R.id.remen)
    TextView remen;//热门搜索
    @BindView(R.id.flowlayoutButtom)
    TagFlowLayout flowlayoutButtom;//底部标签
    @BindView(R.id.data)
    RelativeLayout data;//数据
    @BindView(R.id.search_smart)
    SmartRefreshLayout searchSmart;
    @BindView(R.id.recycler)
    RecyclerView recycler;//数据适配
    @BindView(R.id.no_data)
    FrameLayout noData;//无数据布局
    @BindView(R.id.have_data)
    LinearLayout haveData;//有数据的布局
    @BindView(R.id.layout_layout)
    LinearLayout layoutLayout;

    @BindView(R.id.xuan_ze)
    LinearLayout xuanZe;//带有筛选分类的搜索
    @BindView(R.id.zhuan_xiang)
    TextView zhuanXiang;
    @BindView(R.id.jiu_te_mai)
    TextView jiuTeMai;
    @BindView(R.id.fen_xiang_zhuan)
    TextView fenXiangZhuan;
    @BindView(R.id.jin_bi)
    TextView jinBi;
    @BindView(R.id.quan_bu)
    TextView quanBu;
    @BindView(R.id.paixu)
    ImageView paixu;

    @BindView(R.id.rr)
    RelativeLayout rr;
    @BindView(R.id.image)
    ImageView image;

    /**
     * Paging state: pageIndex is sent as the "page" parameter and is set back to 1 whenever a new
     * query starts.
     */
    private PullRefreshTwoBean p = new PullRefreshTwoBean();
    private GoodsSearchAdpter goodsSearchAdpter;
    /**
     * The same list instance is given to goodsSearchAdpter's constructor and to every dealDataToUI
     * call, so clearing it here empties the rows the adapter was built on.
     */
    private List<GoodsSearchBean.DataBean.ListBean> mDataList = new ArrayList<>();
    /**
     * Reloaded from SPBenDiBaoCunUtils by setLiShiShuJu; a tag position in flowlayoutTop indexes
     * both this list and the stored history.
     */
    private List<String> searchHistory;//历史搜索的标签数据
    /**
     * Stays null until a hot-keyword response with at least one entry arrives; flowlayoutButtom
     * only gets tags, and so can only be clicked, once this list is filled.
     */
    private List<String> searchHot;//热门搜索的标签数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ExitApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        // Defaults to 0 when the launching intent carries no "type" extra.
        mType = getIntent().getIntExtra("type", 0);

        // Type 1 starts with the "all" area selected: this highlight and shopArea "1" below match
        // what tapping quanBu does in onViewClicked.
        if (mType == 1) {
            quanBu.setTextColor(getResources().getColor(R.color.FECE53));
        }
        shopArea = mType == 1 ? "1" : "";
        ((TextView) findViewById(R.id.title).findViewById(R.id.tv_title)).setText("搜索");

        findViewById(R.id.title).findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both adapters exist before any request is sent, so callbacks never see them unset.
        adapter = new EvaluateAdapterThree(SearchActivity.this);
        goodsSearchAdpter = new GoodsSearchAdpter(mDataList, this);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        recycler.setAdapter(goodsSearchAdpter);

        // Local history is shown at once; hot keywords fill in only when the network response
        // arrives.
        setLiShiShuJu();
        //请求热门搜索
        getHotSearch();

        edittextSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ENTER key-down starts a search, so the matching key-up does not search
                // a second time; returning false leaves the event to the EditText's normal
                // handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    startSearch();
                }

                return false;
            }
        });

        edittextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only clearing the box reacts: it returns to the history view, hides the filter
                // row and reloads history, which picks up keywords saved by searches since. Typing
                // text never starts a search by itself.
                if (TextUtils.isEmpty(s.toString())) {
                    liShi.setVisibility(View.VISIBLE);
                    data.setVisibility(View.GONE);
                    if (xuanZe.getVisibility() == View.VISIBLE) {
                        xuanZe.setVisibility(View.GONE);
                    }
                    setLiShiShuJu();
                }
            }
        });

        flowlayoutTop.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                liShi.setVisibility(View.GONE);
                data.setVisibility(View.VISIBLE);
                // Setting the tag's non-empty text does not trip the empty-text branch of the
                // watcher above.
                edittextSearch.setText(searchHistory.get(position));
                data.setVisibility(View.VISIBLE);
                if (mType == 1) {
                    xuanZe.setVisibility(View.VISIBLE);
                } else {
                    xuanZe.setVisibility(View.GONE);
                }
                // Starts a fresh first page for this tag's keyword.
                p.pageIndex = 1;
                mDataList.clear();
                GOOD_SHOP_SEARCH(searchHistory.get(position));

                // Refresh, load-more and the area filters search mContent again, so it must follow
                // the tag text; the search call above already received the keyword directly.
                mContent = searchHistory.get(position);

                return true;
            }
        });

        //长按标签删除
        flowlayoutTop.setOnTagLongClickListener(new TagFlowLayout.OnTagLongClickListener() {
            @Override
            public boolean onTagLongClick(View view, int position, FlowLayout parent) {

                // Hides the soft keyboard before the confirm popup is shown centred over
                // layoutLayout.
                hideKeyboard(edittextSearch);

                clearCacheWindow = new ClearCacheWindow(SearchActivity.this);
                clearCacheWindow.showAtLocation(layoutLayout, Gravity.CENTER, 0, 0);
                clearCacheWindow.getTitText().setText("确认删除该条数据?");
                clearCacheWindow.getSure().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tag position is used as the index into stored history, which relies
                        // on flowlayoutTop having been built from the list getSearchHistory
                        // returned. Tags are rebuilt only when removal reports success, and the
                        // popup is dismissed either way.
                        if (SPBenDiBaoCunUtils.removeSearchHistory(position)) {
                            toastStr("删除成功");
                            setLiShiShuJu();
                        }
                        clearCacheWindow.dismiss();
                    }
                });
                return true;
            }
        });

        flowlayoutButtom.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Same steps as a history tag click, but reading the hot keyword list.
                liShi.setVisibility(View.GONE);
                data.setVisibility(View.VISIBLE);
                edittextSearch.setText(searchHot.get(position));
                data.setVisibility(View.VISIBLE);
                if (mType == 1) {
                    xuanZe.setVisibility(View.VISIBLE);
                } else {
                    xuanZe.setVisibility(View.GONE);
                }
                p.pageIndex = 1;
                mDataList.clear();
                GOOD_SHOP_SEARCH(searchHot.get(position));

                mContent = searchHot.get(position);

                return true;
            }
        });

        goodsSearchAdpter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        goodsSearchAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's current data; both target screens receive the
                // item id as a String extra named "ID".
                GoodsSearchBean.DataBean.ListBean cn = goodsSearchAdpter.getData().get(position);
                if (mType == 5 || mType == 6) {
                    startActivity(new Intent(SearchActivity.this, PinTuanDetailsActivity.class).putExtra("ID", String.valueOf(cn.getId())));
                } else {
                    Intent intent = new Intent(SearchActivity.this, Golds2Activity.class);
                    intent.putExtra("ID", "" + cn.getId());
                    startActivity(intent);
                }

            }
        });

        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSearch();
            }
        });


        //刷新加载
        searchSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {// 下拉刷新
                // The page bean and searchSmart go to the helper before the request, so the "page"
                // parameter sent reflects the refresh; the query text is mContent, not the box
                // contents.
                p.setRefresh(p, searchSmart);
                GOOD_SHOP_SEARCH(mContent);
            }
        });

        searchSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {// 上拉加载
                // Same as refresh, but through the load-more helper, so the next request asks for
                // the page the bean now holds.
                p.setLoardMore(p, searchSmart);
                GOOD_SHOP_SEARCH(mContent);
            }
        });
    }

    private String mContent;

    private void startSearch() {
        // The input is trimmed, so whitespace-only text counts as empty and gets the prompt
        // instead of a request.
        mContent = edittextSearch.getText().toString().trim();
        if (TextUtils.isEmpty(mContent)) {
            toastStr("请填写搜索内容！");
        } else {
            liShi.setVisibility(View.GONE);
            data.setVisibility(View.VISIBLE);
            if (mType == 1) {
                xuanZe.setVisibility(View.VISIBLE);
            } else {
                xuanZe.setVisibility(View.GONE);
            }
            p.pageIndex = 1;
            if (mDataList.size() != 0) {
                mDataList.clear();
            }
            GOOD_SHOP_SEARCH(mContent);
        }
    }

    /**
     * 得到热门搜索接口
     */
    private void getHotSearch() {
        // Posts the token and mType to the hot keyword endpoint and turns the returned titles into
        // tags for flowlayoutButtom.
        RestClient.builder()
                .url("shop/hot_keywords")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("type", mType)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        HotSearchBean cn = JSON.parseObject(response, HotSearchBean.class);
                        // A null or empty list leaves searchHot and the bottom tags as they were.
                        if (cn.getData().getList() != null && cn.getData().getList().size() > 0) {
                            // Rebuilt from scratch each time, so the tags follow the order of the
                            // response list.
                            searchHot = new ArrayList<>();
                            for (int i = 0; i < cn.getData().getList().size(); i++) {
                                searchHot.add(cn.getData().getList().get(i).getTitle());
                            }
                            //设置adapter给TagFlowLayout
                            flowlayoutButtom.setAdapter(new TagAdapter<String>(searchHot) {
                                @Override
                                public View getView(FlowLayout parent, int position, String s) {
                                    TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).
                                            inflate(R.layout.text_search, flowlayoutTop, false);
                                    tv.setText(s);
                                    return tv;
                                }
                            });

                            // Asks the tag layout to redraw from the adapter just set.
                            flowlayoutButtom.getAdapter().notifyDataChanged();
                        }

                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Server errors and failures here are only logged; the hot tags simply
                        // stay absent.
                        Logger.d("====进这里");

                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        Logger.d("====可能是这里");

                    }
                })
                .build()
                .post();
    }

    /*专区筛选*/
    private String shopArea = "";

    /**
     * 搜索接口
     */
    private void GOOD_SHOP_SEARCH(String keyword) {
        // Sends keyword, mType, shopArea and p.pageIndex. Every outcome, whether success, parse
        // error, server error or failure, passes a list to dealDataToUI along with searchSmart,
        // the adapter, the empty view, mDataList and the page bean.
        RestClient.builder()
                .url("shop/good_shop_search")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("keyword", keyword)
                .params("type", mType)
                .params("shop_area", shopArea)
                .params("page", p.pageIndex)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            Logger.d("====搜索列表---" + response);
                            // Runs on every successful response, including later pages and
                            // refreshes, and before parsing, so the keyword is saved even when
                            // parsing then fails.
                            SPBenDiBaoCunUtils.saveSearchHistory(keyword);
                            GoodsSearchBean cn = JSON.parseObject(response, GoodsSearchBean.class);

                            DealRefreshHelperTwo dealRefreshHelperTwo = new DealRefreshHelperTwo();
                            dealRefreshHelperTwo.dealDataToUI(searchSmart, goodsSearchAdpter, noData,
                                    cn.getData().getList(), mDataList, p);
                        } catch (Exception e) {
                            Logger.d("====搜索列表异常---" + e.getMessage());
                            e.printStackTrace();
                            // A parse error or missing data field is treated as an empty page, so
                            // the same helper still receives the refresh layout, the list and the
                            // page state.
                            new DealRefreshHelperTwo().dealDataToUI(searchSmart, goodsSearchAdpter, noData,
                                    new ArrayList<GoodsSearchBean.DataBean.ListBean>(), mDataList, p);
                        }

                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        Logger.d("====搜索列表失败---" + msg);

                        DealRefreshHelperTwo dealRefreshHelperTwo = new DealRefreshHelperTwo();
                        // A server error is handled like an empty page, reusing the success path's
                        // helper call.
                        dealRefreshHelperTwo.dealDataToUI(searchSmart, goodsSearchAdpter, noData,
                                new ArrayList<GoodsSearchBean.DataBean.ListBean>(),
                                mDataList, p);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        DealRefreshHelperTwo dealRefreshHelperTwo = new DealRefreshHelperTwo();
                        // A transport failure takes the same empty-page path as a server error.
                        dealRefreshHelperTwo.dealDataToUI(searchSmart, goodsSearchAdpter, noData,
                                new ArrayList<GoodsSearchBean.DataBean.ListBean>(),
                                mDataList, p);
                    }
                })
                .build()
                .post();
    }

    /**
     * 设置历史搜索数据
     */
    private void setLiShiShuJu() {
        // A new TagAdapter is built on each call from the freshly read history, so removals and
        // new searches both show up.
        searchHistory = SPBenDiBaoCunUtils.getSearchHistory();
        flowlayoutTop.setAdapter(new TagAdapter<String>(searchHistory) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).
                        inflate(R.layout.text_search, flowlayoutTop, false);
                tv.setText(s);
                return tv;
            }
        });
        flowlayoutTop.getAdapter().notifyDataChanged();
    }

    /**
     * Prepares a spec picker for the result at the given position. It clears every norm's chosen
     * flag, then opens Shouhoupay_InfoDialogThree with the item's price, image and title, and a
     * starting quantity of 1.
     */
    private void initNull(int position) {
        List<GoodsSearchBean.DataBean.ListBean> data = goodsSearchAdpter.getData();
        // Returns early if the adapter has no data list or no item at that slot.
        if (data == null) {
            return;
        }
        GoodsSearchBean.DataBean.ListBean listBean = data.get(position);
        if (listBean == null) {
            return;
        }
        List<GoodsSearchBean.DataBean.ListBean.NormsBean> norms = listBean.getNorms();
        // Clearing the flags first means the dialog opens with no norm preselected, whatever was
        // chosen last time.
        if (norms != null && norms.size() > 0) {
            for (int i = 0; i < norms.size(); i++) {
                norms.get(i).setIs_choosed(false);
            }
        }
        // 立即购买选择商品属性的弹框
        Shouhoupay_InfoDialogThree infoDialog = new Shouhoupay_InfoDialogThree.Builder(this, adapter)
                .setlist(listBean)
                .setMessage("" + listBean.getPrice())
                .setNumber(1)
                .setIcon(listBean.getImgurl())
                .setTitle(listBean.getTitle())
                .setButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .settagShopingMessage(this)
                .settagItemClickListener(norms, new FlowTagView.TagItemClickListener() {
                    @Override
                    public void itemClick(int position) {
                        // Single selection: the tapped norm is the only one flagged as chosen,
                        // then the spec adapter is redrawn. For example, tapping index 2 of 4
                        // leaves indexes 0, 1 and 3 false.
                        for (int i = 0; i < norms.size(); i++) {
                            if (i == position) {
                                norms.get(i).setIs_choosed(true);
                            } else {
                                norms.get(i).setIs_choosed(false);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                })
                .create();

        // The window is bottom-aligned and full width with no decor padding; its height is a fixed
        // 1240 pixels whatever the screen size.
        Window dialogWindow = infoDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0); //消除边距

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度
        lp.height = 1240;   //高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);//出现在底部

        infoDialog.show();
    }

    @Override
    public void getCallBack(int goodid, int norms_did, int goodsnumber, int miaosha) {
        // Only a quantity of zero is acted on, with a prompt; any other value returns without
        // further action.
        if (goodsnumber == 0) {
            toastStr("请选择商品数量");
            return;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from ExitApplication before the framework teardown runs.
        ExitApplication.getInstance().removeActivity(this);

        super.onDestroy();
    }

    @OnClick({R.id.quan_bu, R.id.zhuan_xiang, R.id.jiu_te_mai, R.id.fen_xiang_zhuan, R.id.jin_bi})
    public void onViewClicked(View view) {
        // Each area button stores its code in shopArea (quan_bu 1, zhuan_xiang 2, fen_xiang_zhuan
        // 3, jiu_te_mai 4, jin_bi 5), highlights only itself and reruns the current query from
        // page 1.
        switch (view.getId()) {
            case R.id.quan_bu:
                shopArea = "1";
                setTextColor(true, false, false, false, false);
                clearListUP();
                break;
            case R.id.zhuan_xiang:
                shopArea = "2";
                setTextColor(false, true, false, false, false);
                clearListUP();
                break;
            case R.id.fen_xiang_zhuan:
                shopArea = "3";
                setTextColor(false, false, true, false, false);
                clearListUP();
                break;
            case R.id.jiu_te_mai:
                shopArea = "4";
                setTextColor(false, false, false, true, false);
                clearListUP();
                break;
            case R.id.jin_bi:
                shopArea = "5";
                setTextColor(false, false, false, false, true);
                clearListUP();
                break;
        }
    }

    /**
     * Reruns mContent from the first page; it reads the last searched text, not whatever is in the
     * box now.
     */
    private void clearListUP() {
        mDataList.clear();
        p.pageIndex = 1;
        GOOD_SHOP_SEARCH(mContent);
    }

    /**
     * Each flag picks FECE53 when selected and BB3 otherwise; callers pass exactly one true, and
     * the parameter order follows area codes 1 to 5.
     */
    private void setTextColor(boolean quanBuOn, boolean zhuanXiangOn, boolean fenXiangZhuanOn, boolean jiuTeMaiOn, boolean jinBiOn) {
        quanBu.setTextColor(getResources().getColor(quanBuOn ? R.color.FECE53 : R.color.BB3));
        zhuanXiang.setTextColor(getResources().getColor(zhuanXiangOn ? R.color.FECE53 : R.color.BB3));
        fenXiangZhuan.setTextColor(getResources().getColor(fenXiangZhuanOn ? R.color.FECE53 : R.color.BB3));
        jiuTeMai.setTextColor(getResources().getColor(jiuTeMaiOn ? R.color.FECE53 : R.color.BB3));
        jinBi.setTextColor(getResources().getColor(jinBiOn ? R.color.FECE53 : R.color.BB3));
    }
}
