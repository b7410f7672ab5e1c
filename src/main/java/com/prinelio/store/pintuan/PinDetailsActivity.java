/*
 * Shows one group-buy order: onResume posts the group number to the order-detail endpoint, and the
 * parsed result goes through a weakly held handler, which fills the product, rule and member-grid
 * views. The same pass derives isXuanZe from the group status and whether the user is a member.
 * That value decides whether the bottom button opens the invite dialog, opens the spec-picker
 * dialog, or returns to the home screen. For one group type with an open group, a self-reposting
 * runnable counts down the remaining seconds on the main looper. A background thread downloads the
 * share image bytes that the WeChat share card later uses as its thumbnail, and a second request
 * fills a two-column recommended-goods grid.
 */
package com.prinelio.store.pintuan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.MainActivity;
import com.prinelio.store.R;
import com.prinelio.store.adapter.HWTJAdapterf;
import com.prinelio.store.bean.HWTJBean;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.biaoqian.FlowTagView;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.Golds2Activity;
import com.prinelio.store.goldshopping.IShoping_Message;
import com.prinelio.store.home.Home2Activity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.pintuan.dialog.PinTuanTiShiDialog;
import com.prinelio.store.pintuan.dialog.YaoQingDialog;
import com.prinelio.store.pintuan.dialog.YaoQingInterface;
import com.prinelio.store.util.Arith;
import com.prinelio.store.util.FileUtil;
import com.prinelio.store.util.MyUtills;
import com.prinelio.store.view.RoundCornerImageView;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the invite dialog's callbacks: wx starts a WeChat share and tp opens the poster screen.
 * It also handles spec-picker quantity callbacks through IShoping_Message.
 */
public class PinDetailsActivity extends BaseActivity implements YaoQingInterface.wx, YaoQingInterface.tp, IShoping_Message {
    @BindView(R.id.pin_tuan_title)
    TitleLayout pinTuanTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.spe)
    TextView spe;
    @BindView(R.id.biao_qian)
    TextView biaoQian;
    @BindView(R.id.o_222)
    TextView o222;
    @BindView(R.id.imag)
    RoundCornerImageView imag;
    @BindView(R.id.gui_ze_title)
    TextView guiZeTitle;
    @BindView(R.id.gui_ze_content)
    TextView guiZeContent;
    @BindView(R.id.people_num)
    TextView peopleNum;
    @BindView(R.id.pin_tuan_recycler)
    RecyclerView pinTuanRecycler;
    @BindView(R.id.yao_qing_btn)
    TextView yaoQingBtn;
    @BindView(R.id.dao_ji_shi)
    TextView daoJiShi;
    @BindView(R.id.need_pin_tuan_people)
    LinearLayout needPinTuanPeople;
    @BindView(R.id.pin_tun_hao_wu_recycler)
    RecyclerView pinTunHaoWuRecycler;
    @BindView(R.id.hao_wu_tui_jian)
    LinearLayout haoWuTuiJian;
    @BindView(R.id.tuijian_title)
    RelativeLayout tuijianTitle;
    @BindView(R.id.hao_wu_tui_jian_line)
    View haoWuTuiJianLine;
    /**
     * Group number taken from the launching intent; every detail request and the spec dialog send
     * it to the server.
     */
    private String mId;
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Remaining seconds of the group, loaded from down_second and decremented once per countdown
     * tick.
     */
    private int extime;
    private PinTuanOrderDetailsBean pinTuanOrderDetailsBean;
    /**
     * One entry per member slot; empty slots have isPeople 0 and filled slots have isPeople 1. It
     * is rebuilt on every detail refresh.
     */
    private List<PinTuanPeopleBean> peopleList = new ArrayList<>();
    private PinTuanDetailsAdapter peopleAdapter;
    private String oldPrice, mPrice;
    private String norms_title, mTitle, imageUrl;
    private int tag;
    private String type;
    /**
     * Adapter handed to the spec-picker dialog; tapping a spec tag calls notifyDataSetChanged on
     * it so the selection marks are redrawn.
     */
    private EvaluatePinTuanAdapter adapter;
    private String needPeopleNumber;
    private String shareUrl;
    private String shareTitle;
    private String shareShopTitle;
    /**
     * Written by the image-download thread and read on the main thread in wx. volatile makes the
     * finished array visible there, and null means the download has not finished or it failed.
     */
    private volatile byte[] htmlByteArray;
    private HWTJAdapterf mAdapter;
    /**
     * Button mode set by the handler and the countdown: 1 invites friends, 2 joins, 3 goes home.
     * Until the first detail response arrives it stays 0, and a click does nothing.
     */
    private int isXuanZe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_details);
        // Read before any request runs, because getData in onResume sends it as the group_number
        // parameter.
        mId = getIntent().getStringExtra("group_number");
        tag = getIntent().getIntExtra("tag", 1);
        // Registers with the app-wide activity list; onDestroy removes it again.
        ExitApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);

        TextView tv_title = pinTuanTitle.findViewById(R.id.tv_title);
        String key = tag == 1 ? "拼团" : "马上开团";
        tv_title.setText(key);

        // Must run after ButterKnife.bind, because it sets up the recommended-goods RecyclerView
        // that is bound there.
        setRecycler();

    }

    private void setRecycler() {
        adapter = new EvaluatePinTuanAdapter(this);
        mAdapter = new HWTJAdapterf(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        pinTunHaoWuRecycler.setLayoutManager(gridLayoutManager);
        pinTunHaoWuRecycler.setAdapter(mAdapter);
        //点击商品
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            // Drops rapid repeat taps so that one double tap does not open the product screen
            // twice.
            if (MyUtills.isFastClick()) {
                return;
            }
            Intent intent = new Intent(PinDetailsActivity.this, Golds2Activity.class);
            intent.putExtra("TYPE", 1);
            // The adapter's current data is read at click time, so it reflects the latest
            // recommended list set by getHaoWuTuiJian.
            intent.putExtra("ID", mAdapter.getData().get(i).getId());
            startActivity(intent);
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the order on every resume, so returning from the join, pay or share screens
        // shows fresh status and member slots.
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ExitApplication.getInstance().removeActivity(this);
        Logger.d("====extime_three--" + extime);
        endLoading();
        // Stops the countdown chain; otherwise queued ticks would keep touching views of the
        // destroyed screen once a second.
        myHandler.removeCallbacks(runnable);
    }

    /**
     * Requests the order detail. On success it parses the response and passes it to MyHandler as
     * message 0, then starts a thread for the share image. On a server error it hides the
     * recommendation block and closes the screen two seconds later.
     */
    private void getData() {
        showLoading("");
        RestClient.builder()
                .url(API.GROUP_SHOP_GROUP_SHOP_ORDER_DETAIL)
                .params("token", API.TOKEN)
                .params("group_number", mId)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        endLoading();
                        Logger.d("====拼团订单详情----" + response);
                        try {
                            // Kept on the activity as well, because initNull reads it later to
                            // build the spec-picker dialog.
                            pinTuanOrderDetailsBean = JSON.parseObject(response, PinTuanOrderDetailsBean.class);
                            Message message = myHandler.obtainMessage();
                            message.what = 0;
                            message.obj = pinTuanOrderDetailsBean;
                            // Routed through the handler so the view update runs behind its weak
                            // reference and its destroyed-activity check.
                            myHandler.sendMessage(message);

                            //获取分享图片
                            Runnable runnable = new Runnable() {

                                @Override
                                public void run() {
                                  try {
                                    //获取网络图片
                                    htmlByteArray = FileUtil.getHtmlByteArray("http://img.shop.example/" + pinTuanOrderDetailsBean.getData().getShop_info().getShare_img());
                                    return;
                                  } catch (Exception e) {
                                      Logger.d("====拼团订单详情分享图片抛出异常---" + e.getMessage());
                                  }
                                }
                            };
                            Thread ta = new Thread(runnable);
                            ta.start();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        endLoading();
                        haoWuTuiJian.setVisibility(View.GONE);
                        final Handler handler = new Handler();
                        // The two-second delay gives the user time to see the error before finish
                        // closes the screen.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Logger.d("====extime_four--" + extime);
                                finish();
                            }
                        }, 2 * 1000);

                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        endLoading();
                    }
                })
                .build()
                .post();
    }

    /**
     * Loads the first page of recommended goods. When the list is empty it hides both the section
     * and its divider, and only a non-empty list replaces the grid data.
     */
    private void getHaoWuTuiJian() {
        RestClient.builder()
                .url(API.SHOP_GOOD_SHOP_TUI_LIST)
                .params("token", API.TOKEN)
                .params("page", 1)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====拼团订单详情页面好物推荐---" + response);
                        try {
                            HWTJBean hwtjBean = JSON.parseObject(response, HWTJBean.class);

                            int size = hwtjBean.getData().getShop().size();
                            // For example, a size of 0 hides both views and leaves the adapter's
                            // old items in place; a size of 3 shows them and loads 3 cards.
                            haoWuTuiJianLine.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
                            haoWuTuiJian.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
                            if (hwtjBean.getData().getShop().size() != 0) {
                                mAdapter.setNewData(hwtjBean.getData().getShop());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.d("====拼团订单详情页面好物推荐抛出异常---" + e.getMessage());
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
     * The handler is static and holds the activity only weakly, so queued messages do not keep a
     * finished screen alive. A message that arrives after the activity is finishing, destroyed or
     * collected is dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<PinDetailsActivity> mActivity;

        public MyHandler(PinDetailsActivity activity) {
            mActivity = new WeakReference<PinDetailsActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final PinDetailsActivity activity = mActivity.get();
            // Messages for an activity that is collected, finishing or destroyed are ignored, so
            // views are never touched after the screen is gone.
            if (activity != null && !MyUtills.isDestory(activity)) {
                switch (msg.what) {
                    //获取订单信息
                    case 0:
                        PinTuanOrderDetailsBean pinTuanOrderDetailsBean = (PinTuanOrderDetailsBean) msg.obj;
                        PinTuanOrderDetailsBean.DataBean.GroupDetailInfoBean group_detail_info = pinTuanOrderDetailsBean.getData().getGroup_detail_info();
                        PinTuanOrderDetailsBean.DataBean.ShopInfoBean shop_info = pinTuanOrderDetailsBean.getData().getShop_info();
                        PinTuanOrderDetailsBean.DataBean.OrderBean order = pinTuanOrderDetailsBean.getData().getOrder();
                        PinTuanOrderDetailsBean.DataBean.OrderListBean order_list = pinTuanOrderDetailsBean.getData().getOrder_list();
                        //上面商品信息

                        activity.shareUrl = pinTuanOrderDetailsBean.getData().getShare_url();
                        //其他分享信息
                        activity.shareTitle = shop_info.getShare_title();
                        activity.shareShopTitle = shop_info.getTitle();

                        activity.oldPrice = shop_info.getOld_price();
                        activity.mPrice = shop_info.getPrice();
                        activity.norms_title = shop_info.getNorms_title();
                        activity.mTitle = shop_info.getTitle();
                        activity.imageUrl = shop_info.getShare_img();
                        activity.needPeopleNumber = group_detail_info.getNeed_people();
                        int group_shop_type = group_detail_info.getGroup_shop_type();
                        if (!MyUtills.isDestory(activity)) {
                            // Checked again before Glide.with, which refuses a destroyed activity.
                            Glide.with(activity).load("http://img.shop.example/" + shop_info.getImgurl()).into(activity.imag);
                        }


                        // down_second arrives as a string and becomes the countdown's starting
                        // value in seconds.
                        int extime = Integer.parseInt(group_detail_info.getDown_second());
                        int status = group_detail_info.getStatus();//2拼团中，3拼团成功，4拼团失败
                        activity.extime = extime;
                        Logger.d("====extime--" + activity.extime);

                        /**
                         *判断是团还是普通拼团
                         */
                        if (group_shop_type == 1) {//group_shop_type  1：团 2：普通拼团
                            if (status == 2) {
                                // Removing any pending tick first keeps a refresh from onResume
                                // from starting a second chain, which would decrement extime twice
                                // per second.
                                if (activity != null && activity.runnable != null) {
                                    activity.myHandler.removeCallbacks(activity.runnable);
                                }

                                activity.myHandler.post(activity.runnable);

                                // A user without mine_info or without a uid in it is not in the
                                // group, so the button offers to join (mode 2); a member gets the
                                // invite mode (1).
                                if (group_detail_info.getMine_info() == null || group_detail_info.getMine_info().getUid() == null) {
                                    activity.isXuanZe = 2;
                                    activity.yaoQingBtn.setText("参与拼团");
                                } else {
                                    activity.isXuanZe = 1;
                                    activity.yaoQingBtn.setText("邀请好友拼团");
                                }
                            }
                            if (status == 3) {
                                activity.isXuanZe = 3;
                                activity.yaoQingBtn.setText("去首页逛逛");
                                activity.daoJiShi.setText("拼团成功");
                            }
                            if (status == 4) {
                                activity.isXuanZe = 3;
                                activity.yaoQingBtn.setText("去首页逛逛");
                                activity.daoJiShi.setText("拼团失败");
                            }
                        } else {
                            if (status == 2) {
                                if (group_detail_info.getMine_info() == null || group_detail_info.getMine_info().getUid() == null) {
                                    activity.isXuanZe = 2;
                                    activity.yaoQingBtn.setText("参与拼团");
                                } else {
                                    activity.isXuanZe = 1;
                                    activity.yaoQingBtn.setText("邀请好友拼团");
                                }
                                activity.daoJiShi.setText("拼团中");
                            }
                            if (status == 3) {
                                activity.isXuanZe = 3;
                                activity.yaoQingBtn.setText("去首页逛逛");
                                activity.daoJiShi.setText("拼团成功");
                            }
                            if (status != 2 && status != 3) {
                                activity.isXuanZe = 3;
                                activity.yaoQingBtn.setText("去首页逛逛");
                                activity.daoJiShi.setText("拼团失败");
                            }
                        }

                        // For a member, mine_info status 3 opens the result dialog in success mode
                        // (1) and status 5 in failure mode (0), both with the order's amount and
                        // id. Other statuses show no dialog.
                        if (group_detail_info.getMine_info() != null && group_detail_info.getMine_info().getUid() != null) {
                            int status1 = group_detail_info.getMine_info().getStatus();//3：拼团成功 5：拼团失败
                            if (status1 == 3) {
                                new PinTuanTiShiDialog(activity, 1, group_detail_info, order.getPay_money(), order.getId()).show();
                            } else if (status1 == 5) {
                                new PinTuanTiShiDialog(activity, 0, group_detail_info, order.getPay_money(), order.getId()).show();
                            }
                        }
                        activity.title.setText(shop_info.getTitle());
                        // The spec line is hidden when the order has no norms text, so no empty
                        // row takes up space.
                        activity.spe.setVisibility(TextUtils.isEmpty(order_list.getNorms()) ? View.GONE : View.VISIBLE);
                        if (!TextUtils.isEmpty(order_list.getNorms())) {
                            activity.spe.setText(order_list.getNorms());
                        }

                        activity.price.setText(order.getPay_money());
                        activity.guiZeContent.setText(group_detail_info.getRule_content());
                        // A count of 0 or below hides the still-needed block; for example
                        // need_people "2" shows it with the text 2.
                        if (Integer.parseInt(activity.needPeopleNumber) == 0 || Integer.parseInt(activity.needPeopleNumber) < 0) {
                            activity.needPinTuanPeople.setVisibility(View.GONE);
                        } else {
                            activity.needPinTuanPeople.setVisibility(View.VISIBLE);
                            activity.peopleNum.setText(group_detail_info.getNeed_people());
                        }
                        //好物推荐
                        activity.getHaoWuTuiJian();
                        //团成员空状态
                        activity.peopleList.clear();
                        int group_people = Integer.parseInt(group_detail_info.getGroup_people());
                        for (int i = 0; i < group_people; i++) {
                            PinTuanPeopleBean pinTuanPeopleBean = new PinTuanPeopleBean();
                            pinTuanPeopleBean.setIsPeople(0);
                            activity.peopleList.add(pinTuanPeopleBean);
                        }
                        boolean isMember = group_detail_info.getMine_info() != null && group_detail_info.getMine_info().getUid() != null;

                        //自己的信息
                        if (isMember) {
                            PinTuanPeopleBean pinTuanPeopleBean1 = new PinTuanPeopleBean();
                            PinTuanOrderDetailsBean.DataBean.GroupDetailInfoBean.MineInfoBean result = group_detail_info.getMine_info();
                            pinTuanPeopleBean1.setIsPeople(1);
                            pinTuanPeopleBean1.setIs_master(result.isIs_master());
                            pinTuanPeopleBean1.setStatus(result.getStatus());
                            pinTuanPeopleBean1.setUid(result.getUid());
                            pinTuanPeopleBean1.setUser_headimg(result.getUser_headimg());
                            // The current user always takes slot 0, so the other members start one
                            // slot later.
                            activity.peopleList.set(0, pinTuanPeopleBean1);
                        }

                        //进入已参团人员信息
                        if (group_detail_info.getGroup_user_list() != null && group_detail_info.getGroup_user_list().size() != 0) {
                            List<PinTuanOrderDetailsBean.DataBean.GroupDetailInfoBean.GroupUserListBean> group_user_list = group_detail_info.getGroup_user_list();
                            // Fills slots from index 1 for a member and from 0 otherwise. For
                            // example, with 4 slots, a member and 2 listed users, slots 1 and 2
                            // get users 0 and 1, and slot 3 stays empty. set does not grow the
                            // list, so the user list must fit in the slots left over.
                            for (int i = isMember ? 1 : 0; i < (isMember ? group_user_list.size() + 1 : group_user_list.size()); i++) {
                                PinTuanPeopleBean pinTuanPeopleBean = new PinTuanPeopleBean();
                                PinTuanOrderDetailsBean.DataBean.GroupDetailInfoBean.GroupUserListBean result = group_user_list.get(isMember ? i - 1 : i);
                                pinTuanPeopleBean.setIsPeople(1);
                                pinTuanPeopleBean.setIs_master(result.isIs_master());
                                pinTuanPeopleBean.setStatus(result.getStatus());
                                pinTuanPeopleBean.setUid(result.getUid());
                                pinTuanPeopleBean.setUser_headimg(result.getUser_headimg());
                                activity.peopleList.set(i, pinTuanPeopleBean);
                            }
                        }
                        // A new adapter and layout manager are created on each refresh, because
                        // the column count can change with group_people.
                        activity.peopleAdapter = new PinTuanDetailsAdapter(activity);
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, group_people);
                        activity.pinTuanRecycler.setLayoutManager(gridLayoutManager);
                        activity.pinTuanRecycler.setAdapter(activity.peopleAdapter);
                        activity.peopleAdapter.setNewData(activity.peopleList);
                        break;

                }
            }

        }
    }

    /**
     * 倒计时
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {

            // Runs on the main looper through myHandler, so views can be updated directly.
            extime--;
            // Arith.getTime gives a colon-separated string, and the first three parts are shown;
            // at least three parts are expected.
            String[] split = TextUtils.split(Arith.getTime(extime), ":");
            daoJiShi.setText(split[0] + ":" + split[1] + ":" + split[2]);

            // The next tick is queued before the zero check, so the removeCallbacks below also
            // cancels the tick just posted. That is what stops the chain at 0, or at once when
            // down_second was already 0 or negative.
            myHandler.postDelayed(runnable, 1000);
            Logger.d("====extime_two---" + extime);
            if (extime <= 0) {
                myHandler.removeCallbacks(runnable);
                // When time runs out, the button switches to go-home mode whatever the server
                // status was.
                isXuanZe = 3;
                yaoQingBtn.setText("去首页逛逛");
            }

        }

    };


    @OnClick(R.id.yao_qing_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yao_qing_btn:
                // Mode 1 opens the invite dialog and registers this activity for its WeChat (wx)
                // and poster (tp) choices.
                if (isXuanZe == 1) {
                    YaoQingDialog yaoQingDialog = new YaoQingDialog(this, needPeopleNumber);
                    yaoQingDialog.show();
                    yaoQingDialog.getIsWx(this);
                    yaoQingDialog.getIsTp(this);
                } else if (isXuanZe == 2) {
                    // An empty token means the user is not logged in, so MainActivity is opened
                    // with tag 3 instead of the spec picker.
                    if (TextUtils.isEmpty(API.TOKEN)) {
                        Intent intent = new Intent(PinDetailsActivity.this, MainActivity.class);
                        intent.putExtra("tag", 3);
                        startActivity(intent);
                        return;
                    }
                    initNull(3);

                } else if (isXuanZe == 3) {
                    // Sets the global home flag before launching the home screen; finish removes
                    // this page from the back stack.
                    API.IS_HOME = true;
                    Intent intent = new Intent(this, Home2Activity.class);
                    startActivity(intent);
                    finish();

                }
                break;

        }
    }

    /**
     * Opens the bottom spec-picker dialog for joining. It returns quietly until a detail response
     * with data and shop_info has been parsed. The argument is passed to the builder's setNumber.
     */
    private void initNull(int i) {
        if (pinTuanOrderDetailsBean == null) return;
        PinTuanOrderDetailsBean.DataBean data = pinTuanOrderDetailsBean.getData();
        if (data == null) return;

        PinTuanOrderDetailsBean.DataBean.ShopInfoBean shop_info = data.getShop_info();
        if (shop_info == null) return;
        List<PinTuanOrderDetailsBean.DataBean.ShopInfoBean.NormsBean> norms = shop_info.getNorms();
        // All spec choices are cleared first, so a reopened dialog does not show the earlier
        // selection.
        if (norms != null && norms.size() > 0) {
            for (int j = 0; j < norms.size(); j++) {
                norms.get(j).setIs_choosed(false);
            }
        }

        PinTuanTwo_InfoDialog dialog = new PinTuanTwo_InfoDialog.Builder(this, adapter)
                .setlist(shop_info)
                .setGroupNumber(mId)
                .setGroup_shop_id(data.getGroup_detail_info().getGroup_shop_id())
                .setMessage(shop_info.getPrice())
                .setOldMessage("原价:¥" + shop_info.getOld_price())
                .setNumber(i)
                .setIcon(shop_info.getImgurl())
                .setTitle(shop_info.getTitle())
                .setButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .settagShopingMessage(this)
                .settagItemClickListener(norms, new FlowTagView.TagItemClickListener() {

                    @Override
                    public void itemClick(int position) {
                        // Single choice: only the tapped tag is marked chosen, and every other tag
                        // in the same list is cleared.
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

        //特殊，供参考
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // A fixed height in pixels, not dp, across the full screen width, anchored to the bottom
        // edge.
        lp.height = 1240;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    @Override
    public void wx(boolean is_show) {
        if (is_show) {
            UMWeb web = new UMWeb(shareUrl);
            web.setTitle(shareTitle);//标题
            web.setDescription(shareShopTitle);//描述
            // SCALE compression shrinks the downloaded image to fit the thumbnail limits of the
            // share platform. While the download has not finished the card is shared without a
            // thumbnail.
            byte[] thumb = htmlByteArray;
            if (thumb != null) {
                UMImage image = new UMImage(this, thumb);
                image.compressStyle = UMImage.CompressStyle.SCALE;
                web.setThumb(image);  //缩略图
            }
            new ShareAction(this)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(web)
                    .setCallback(umShareListener(PinDetailsActivity.this))
                    .share();
        }
    }

    @Override
    public void tp(boolean is_show) {
        if (is_show) {
            startActivity(new Intent(this, PinTuanShareActivity.class)
                    .putExtra("TYPE", "HB")
                    .putExtra("old_price", oldPrice)
                    .putExtra("price", mPrice)
                    .putExtra("label", norms_title)
                    .putExtra("title", mTitle)
                    .putExtra("imageUrl", imageUrl)
                    .putExtra("URL", shareUrl)
            );
        }
    }

    @Override
    public void getCallBack(int position, int childPosition, int num, int is) {
        if (num == 0) {
            toastStr("请选择商品数量");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so that it can deliver the outcome to the listener
        // built in umShareListener.
        UMShareAPI.get(PinDetailsActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The context argument is not used; each callback only shows a toast through this activity.
     */
    private UMShareListener umShareListener(Context context) {
        UMShareListener mShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                //开始分享
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                toastStr("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                toastStr("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                toastStr("取消分享");
            }
        };
        return mShareListener;
    }
}
