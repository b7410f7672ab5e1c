/*
 * Builds the store home screen: onCreateView finds the views, wires their taps and calls index,
 * which posts the token and parses the reply into homeData. A parsed reply goes to the handler as
 * a message with what 2, which rebuilds the goods and task grids, fills the banner and notice
 * lists, and records the rendered data in shownHomeData. Filling the notice ticker posts what 1
 * back, so scrolling starts and tickerStarted is set. The grid taps read homeData, so
 * pull-to-refresh clears it and the request's error or failure path puts shownHomeData back.
 * onResume and onPause start and stop the banner and, once started, the ticker.
 */
package com.prinelio.store.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.Basefragment;
import com.prinelio.store.R;
import com.prinelio.store.comm.AbastractDragFloatwentifankui;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.MyGridView;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.Golds2Activity;
import com.prinelio.store.goodthinggroup.ShoppingCardActivity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.qita.NoviceGuideActivity;
import com.prinelio.store.taskhall.TaskDetailActivity;
import com.prinelio.store.util.MyUtills;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.lanren.easydialog.DialogViewHolder;
import com.lanren.easydialog.EasyDialog;
import com.orhanobut.logger.Logger;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Implements View.OnClickListener only for the two "more" rows; every other view gets its own
 * anonymous listener.
 */
public class HomeFragment extends Basefragment implements View.OnClickListener {
    private RefreshLayout refreshLayout;
    private MyGridView gridView;
    private MyGridView gridView2;
    private ConvenientBanner convenientBanner;
    private VerticalTextview textView;
    private RelativeLayout rr_home_more_good;
    private RelativeLayout rr_home_more_task;
    /**
     * Tapping this view opens NoviceGuideActivity.
     */
    private View image;
    /**
     * 轮播图是否循环，同时决定指示器是否可见
     */
    private boolean mCanLoop = true;
    /**
     * Receives the fixed codes sent by onClick for the two "more" rows; set only through the
     * constructor.
     */
    private CallBack_Fragment callBack_fragment;
    /**
     * Data the grid taps read: set by each successful parse, cleared to null on pull-to-refresh,
     * and refilled from shownHomeData when the request errors or fails.
     */
    private HomeData homeData;
    /**
     * Last data the handler actually rendered into the grids; stays null until the first render
     * binds both grids.
     */
    private HomeData shownHomeData;
    /**
     * Becomes true once the handler has started the ticker after titles were loaded, so onResume
     * never starts scrolling a ticker that was never filled.
     */
    private boolean tickerStarted;
    /**
     * Replaced by a new adapter on every render rather than updated in place.
     */
    private HomeAdapter homeAdapter;
    private TaskAdapter taskAdapter;

    /**
     * Stores the callback that onClick later passes codes to.
     */
    public HomeFragment(CallBack_Fragment callBack_fragment) {
        this.callBack_fragment = callBack_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching, because the returned view is added to the container by the
        // fragment framework.
        View view = inflater.inflate(R.layout.fragment_fragment, container,
                false);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        gridView = view.findViewById(R.id.gridView);
        // Assigned here and given a tap listener that opens ShoppingCardActivity.
        abastractDragFloatRL = view.findViewById(R.id.adf);
        abastractDragFloatRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ShoppingCardActivity.class);
                startActivity(intent);
            }
        });
        gridView2 = view.findViewById(R.id.gridView2);
        convenientBanner = view.findViewById(R.id.convenientbanner);
        textView = view.findViewById(R.id.text);
        // The request goes out once per view creation; its result arrives later through the
        // handler, after the listeners below are set.
        index(API.TOKEN);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads homeData at tap time, so during a refresh (homeData null) taps do nothing,
                // and the loop acts only when i equals position, so a position past the end of the
                // list opens nothing. Example: tapping position 1 with goods ids [7, 42] opens
                // Golds2Activity with TYPE 1 and ID "42".
                if (homeData != null && homeData.getData() != null && homeData.getData().getGood_shop() != null && homeData.getData().getGood_shop().size() > 0) {
                    for (int i = 0; i < homeData.getData().getGood_shop().size(); i++) {
                        if (i == position) {
                            int goodsId = homeData.getData().getGood_shop().get(position).getId();
                            Intent intent = new Intent(getActivity(), Golds2Activity.class);
                            intent.putExtra("TYPE", 1);
                            intent.putExtra("ID", "" + goodsId);
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same lookup over the task list; opens TaskDetailActivity with the task id as a
                // string and, unlike the goods grid, no TYPE extra.
                if (homeData != null && homeData.getData() != null && homeData.getData().getTask() != null && homeData.getData().getTask().size() > 0) {
                    for (int i = 0; i < homeData.getData().getTask().size(); i++) {
                        if (i == position) {
                            int taskId = homeData.getData().getTask().get(position).getId();
                            Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
                            intent.putExtra("ID", "" + homeData.getData().getTask().get(position).getId());
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        rr_home_more_good = view.findViewById(R.id.rr_home_more_good);
        rr_home_more_task = view.findViewById(R.id.rr_home_more_task);
        // Both rows go to this fragment's onClick, which tells them apart by view id.
        rr_home_more_good.setOnClickListener(this);
        rr_home_more_task.setOnClickListener(this);
        image = view.findViewById(R.id.image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NoviceGuideActivity.class);
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(500) closes the refresh indicator after 500 ms whether or not the
                // request has answered; clearing homeData keeps grid taps inert until the reply or
                // the error fallback sets it again.
                refreshlayout.finishRefresh(500);
                refrshBoolean = true;
                homeData = null;
                index(API.TOKEN);
            }
        });
        return view;
    }

    /**
     * Posts the token to "index" with a loading indicator. Error and failure callbacks only restore
     * the data behind the grids, so the views keep whatever they showed before.
     */
    private void index(String token) {
        RestClient.builder()
                .url("index")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", token)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====首页的数据----" + response);
                        try {
                            // Assigns the field before posting, so grid taps can use the new data
                            // even before the handler has rendered it.
                            homeData = JSON.parseObject(response, HomeData.class);
                            // Rendering is handed to the handler as what 2 with the parsed object
                            // as payload instead of touching views here.
                            Message message = new Message();
                            message.what = 2;
                            message.obj = homeData;
                            handler.sendMessage(message);
                        } catch (Exception e) {
                            Logger.d("====首页爆出异常----" + e.getMessage());
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if (homeData == null) homeData = shownHomeData;
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if (homeData == null) homeData = shownHomeData;
                    }
                })
                .build()
                .post();
    }

    /**
     * Loads the titles into the ticker and styles it in opaque dark gray (0x333333), then posts
     * what 1 so the handler starts scrolling; any exception skips that post and leaves
     * tickerStarted false.
     */
    private void inittextView(ArrayList<String> titleList) {
        try {
            textView.setTextList(titleList);
            textView.setText(16, 5, Color.argb(0xFF, 0x33, 0x33, 0x33));
            //设置停留时长间隔
            textView.setTextStillTime(4000);
            //设置动画时间间隔
            textView.setAnimTime(1000);
            // Ticker taps are accepted but do nothing.
            textView.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                }
            });
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner turning restarts on every resume with a 2000 ms page interval; the ticker
        // restarts only after the handler has started it once.
        convenientBanner.startTurning(2000);
        if (textView != null && tickerStarted) {
            textView.startAutoScroll();
        }
    }

    @Override
    public void onPause() {
        // 停止翻页
        super.onPause();
        // Both stops share one try, so an exception from stopAutoScroll also skips stopTurning.
        try {
            if (textView != null) {
                textView.stopAutoScroll();
            }
            convenientBanner.stopTurning();
        } catch (Exception e) {

        }
    }

    /**
     * Banner image URLs, one per advert, each built by prefixing the advert's imgurl with a fixed
     * host; this list object is handed to the banner as its page data.
     */
    LinkedList<String> arrayList = new LinkedList<>();
    /**
     * Adverts in the same order as arrayList, so banner page i maps to advertBeanArrayList.get(i);
     * the handler clears and refills both together.
     */
    LinkedList<HomeData.DataBean.AdvertBean> advertBeanArrayList = new LinkedList<>();

    /**
     * Binds the banner to arrayList with one NetImageHolderView2 per page inflated from
     * R.layout.image2, looping and indicator dots both following mCanLoop; the handler calls it
     * only when at least one advert arrived.
     */
    private void initBanner2() {
        try {
            convenientBanner.setPages(
                    new CBViewHolderCreator() {
                        @Override
                        public Holder createHolder(View itemView) {
                            return new NetImageHolderView2(itemView);
                        }

                        @Override
                        public int getLayoutId() {
                            return R.layout.image2;
                        }
                    }, arrayList)
                    //设置指示器的图片
                    .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                    //设置指示器的方向
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    //设置指示器是否可见
                    .setPointViewVisible(mCanLoop)
                    //设置是否循环
                    .setCanLoop(mCanLoop)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Dispatches on the advert's cate: 1 or 2 open Golds2Activity
                            // (debounced with isFastClick and without the TYPE extra the goods
                            // grid adds), 3 opens TaskDetailActivity, 4 opens HomedetailActivity
                            // with MAIN_TYPE 3, an empty ID and the advert detail as WEB_TEXT, and
                            // any other cate does nothing. Example: page 0 with cate 3 and jump_id
                            // 17 opens TaskDetailActivity with ID "17".
                            if (advertBeanArrayList != null && advertBeanArrayList.size() > 0) {
                                for (int i = 0; i < advertBeanArrayList.size(); i++) {
                                    if (position == i) {
                                        HomeData.DataBean.AdvertBean advertBean = advertBeanArrayList.get(i);
                                        int cate = advertBean.getCate();
                                        int jumpId = advertBean.getJump_id();
                                        if (cate == 1 || cate == 2) {
                                            if (!MyUtills.isFastClick()) {
                                                Intent intent = new Intent(getActivity(), Golds2Activity.class);
                                                intent.putExtra("ID", "" + jumpId);
                                                startActivity(intent);
                                            }
                                        } else if (cate == 3) {
                                            Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
                                            intent.putExtra("ID", "" + jumpId);
                                            startActivity(intent);
                                        } else if (cate == 4) {
                                            Intent intent = new Intent(getActivity(), HomedetailActivity.class);
                                            intent.putExtra("MAIN_TYPE", 3);
                                            intent.putExtra("ID", "");
                                            intent.putExtra("WEB_TEXT", "" + advertBean.getDetail());
                                            startActivity(intent);
                                        }

                                    }
                                }
                            }

                        }
                    });
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {
        // Each "more" row passes a fixed code to the host callback: 4 for the goods row, 2 for the
        // task row; other ids are ignored.
        switch (v.getId()) {
            case R.id.rr_home_more_good:
                callBack_fragment.getfragnet_state(4);
                break;
            case R.id.rr_home_more_task:
                callBack_fragment.getfragnet_state(2);
                break;
        }
    }

    private Boolean refrshBoolean = false;

    /**
     * A Handler built with no Looper binds to the thread that constructs the fragment; what 1
     * starts the ticker, what 2 renders a HomeData, and other codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    tickerStarted = true;
                    textView.startAutoScroll();
                    break;
                case 2:
                    // Renders the payload rather than the field, so a refresh that clears the
                    // field meanwhile does not affect this render; a payload with no data body is
                    // dropped and nothing changes.
                    HomeData homeData = (HomeData) msg.obj;
                    if (homeData == null || homeData.getData() == null) {
                        break;
                    }
                    Logger.d("====Handler传过来的值----" + homeData.getData().toString());
                    try {
                        // Both grids get new adapters built from the goods and task lists;
                        // shownHomeData is recorded only after both are bound.
                        homeAdapter = new HomeAdapter(getContext(), R.layout.homel_goods_item, homeData.getData().getGood_shop());
                        gridView.setAdapter(homeAdapter);
                        homeAdapter.notifyDataSetChanged();
                        taskAdapter = new TaskAdapter(getContext(), R.layout.homel_goods_item, homeData.getData().getTask());
                        gridView2.setAdapter(taskAdapter);
                        taskAdapter.notifyDataSetChanged();
                        shownHomeData = homeData;
                        // Both advert lists are cleared before refilling to keep them
                        // index-aligned; the banner is rebuilt only when the advert list is
                        // non-empty.
                        arrayList.clear();
                        advertBeanArrayList.clear();
                        List<HomeData.DataBean.AdvertBean> advert = homeData.getData().getAdvert();
                        if (advert != null && advert.size() > 0) {
                            for (int i = 0; i < advert.size(); i++) {
                                arrayList.add("http://img.example/" + advert.get(i).getImgurl());
                                advertBeanArrayList.add(advert.get(i));
                            }
                            if (arrayList.size() > 0 && arrayList.size() == advert.size()) {
                                initBanner2();
                            }
                        }
                        List<HomeData.DataBean.NoticeBean> notice = homeData.getData().getNotice();
                        // Notice titles reach the ticker only when the notice list exists and
                        // yields at least one title; a null or empty list leaves the ticker as it
                        // was.
                        if (notice != null) {
                            ArrayList list = new ArrayList();
                            list.clear();
                            for (int i = 0; i < notice.size(); i++) {
                                list.add(notice.get(i).getTitle());
                            }
                            if (list.size() > 0) {
                                inittextView(list);
                            }
                        }
                    } catch (Exception e) {
                        Logger.d("====首页爆出异常----" + e.getMessage());
                    }
                    break;
            }
        }
    };

    /**
     * One banner page: initView finds iv_banner1 in the inflated layout, and updateUI loads that
     * page's URL into it with Glide, tied to the hosting activity.
     */
    public class NetImageHolderView2 extends Holder<String> {
        private ImageView mImageView;

        public NetImageHolderView2(View itemView) {
            super(itemView);

        }

        @Override
        protected void initView(View itemView) {
            mImageView = itemView.findViewById(R.id.iv_banner1);
        }

        @Override
        public void updateUI(String data) {
            Glide.with(getActivity()).
                    load(data)
                    .into(mImageView);
        }
    }

    /**
     * Shows a full-width guide dialog from the bottom that steps through eleven image and text
     * pairs in the order 1, 2, 2_1, 3, 4, 4_1, 5, 6, 7, 8, 9. Tapping a step's text hides that
     * pair and shows the next, and the ninth text hides its pair and dismisses. Touches outside do
     * not close the dialog, though it is cancelable.
     */
    private void qidongtu() {
        new EasyDialog(getActivity(), R.layout.qitongtu) {
            @Override
            public void onBindViewHolder(DialogViewHolder holder) {
                final ImageView qidongtu1 = holder.getView(R.id.qidongtu1);
                final TextView qdt_tv = holder.getView(R.id.qdt_tv);
                final ImageView qidongtu2 = holder.getView(R.id.qidongtu2);
                final TextView qdt_tv2 = holder.getView(R.id.qdt_tv2);
                final ImageView qidongtu2_1 = holder.getView(R.id.qidongtu2_1);
                final TextView qdt_tv2_1 = holder.getView(R.id.qdt_tv2_1);
                final ImageView qidongtu3 = holder.getView(R.id.qidongtu3);
                final TextView qdt_tv3 = holder.getView(R.id.qdt_tv3);
                final ImageView qidongtu4 = holder.getView(R.id.qidongtu4);
                final TextView qdt_tv4 = holder.getView(R.id.qdt_tv4);
                final ImageView qidongtu4_1 = holder.getView(R.id.qidongtu4_1);
                final TextView qdt_tv4_1 = holder.getView(R.id.qdt_tv4_1);
                final ImageView qidongtu5 = holder.getView(R.id.qidongtu5);
                final TextView qdt_tv5 = holder.getView(R.id.qdt_tv5);
                final ImageView qidongtu6 = holder.getView(R.id.qidongtu6);
                final TextView qdt_tv6 = holder.getView(R.id.qdt_tv6);
                final ImageView qidongtu7 = holder.getView(R.id.qidongtu7);
                final TextView qdt_tv7 = holder.getView(R.id.qdt_tv7);
                final ImageView qidongtu8 = holder.getView(R.id.qidongtu8);
                final TextView qdt_tv8 = holder.getView(R.id.qdt_tv8);
                final ImageView qidongtu9 = holder.getView(R.id.qidongtu9);
                final TextView qdt_tv9 = holder.getView(R.id.qdt_tv9);
                // 每一步点击后隐藏当前引导图，显示下一张
                qdt_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qidongtu1.setVisibility(View.GONE);
                        qdt_tv.setVisibility(View.GONE);
                        qidongtu2.setVisibility(View.VISIBLE);
                        qdt_tv2.setVisibility(View.VISIBLE);
                    }
                });
                qdt_tv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qidongtu2.setVisibility(View.GONE);
                        qdt_tv2.setVisibility(View.GONE);
                        qidongtu2_1.setVisibility(View.VISIBLE);
                        qdt_tv2_1.setVisibility(View.VISIBLE);
                    }
                });
                qdt_tv2_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qidongtu2_1.setVisibility(View.GONE);
                        qdt_tv2_1.setVisibility(View.GONE);
                        qidongtu3.setVisibility(View.VISIBLE);
                        qdt_tv3.setVisibility(View.VISIBLE);
                    }
                });
                qdt_tv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qidongtu3.setVisibility(View.GONE);
                        qdt_tv3.setVisibility(View.GONE);
                        qidongtu4.setVisibility(View.VISIBLE);
                        qdt_tv4.setVisibility(View.VISIBLE);
                    }
                });
                qdt_tv4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qidongtu4.setVisibility(View.GONE);
                        qdt_tv4.setVisibility(View.GONE);
                        qidongtu4_1.setVisibility(View.VISIBLE);
                        qdt_tv4_1.setVisibility(View.VISIBLE);
                    }
                });
                qdt_tv4_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qidongtu4_1.setVisibility(View.GONE);
                        qdt_tv4_1.setVisibility(View.GONE);
                        qidongtu5.setVisibility(View.VISIBLE);
                        qdt_tv5.setVisibility(View.VISIBLE);
                    }
                });
                qdt_tv5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qidongtu5.setVisibility(View.GONE);
                        qdt_tv5.setVisibility(View.GONE);
                        qidongtu6.setVisibility(View.VISIBLE);
                        qdt_tv6.setVisibility(View.VISIBLE);
                    }
                });
                qdt_tv6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qidongtu6.setVisibility(View.GONE);
                        qdt_tv6.setVisibility(View.GONE);
                        qidongtu7.setVisibility(View.VISIBLE);
                        qdt_tv7.setVisibility(View.VISIBLE);
                    }
                });
                qdt_tv7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qidongtu7.setVisibility(View.GONE);
                        qdt_tv7.setVisibility(View.GONE);
                        qidongtu8.setVisibility(View.VISIBLE);
                        qdt_tv8.setVisibility(View.VISIBLE);
                    }
                });
                qdt_tv8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qidongtu8.setVisibility(View.GONE);
                        qdt_tv8.setVisibility(View.GONE);
                        qidongtu9.setVisibility(View.VISIBLE);
                        qdt_tv9.setVisibility(View.VISIBLE);
                    }
                });
                qdt_tv9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qidongtu9.setVisibility(View.GONE);
                        qdt_tv9.setVisibility(View.GONE);
                        dismiss();
                    }
                });
            }
        }
                //设置背景透明度
                .backgroundLight(0.0)
                .setCanceledOnTouchOutside(false)
                .setCancelAble(true)
                .fullWidth()
                .fromBottom()
                .showDialog(false)
                .setCustomAnimations(105, 303)
                .showDialog();
    }

    /**
     * Assigned in onCreateView from R.id.adf before its tap listener is set.
     */
    private AbastractDragFloatwentifankui abastractDragFloatRL;

}
