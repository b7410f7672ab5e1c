/*
 * Drives the account page: on every resume it fetches the profile, the message count and
 * recommended goods, fills labels, badges and a tile grid, and sends taps on to other screens. The
 * profile request sets user_info, is_expire and is_gold_partner, and the tap handlers read those
 * fields later, so a tap made before that request returns sees the defaults. A static handler that
 * holds the fragment weakly runs the follow-up work in order: the head-image upload and save, a
 * badge refresh that re-posts itself every minute, a sign-in dialog and a payment result. Partner
 * renewal runs GetTimeDialog, then the getTime callback, then a payment-choice dialog, then a
 * user/partner order request and finally a payment SDK call.
 */
package com.prinelio.store.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.App;
import com.prinelio.store.Basefragment;
import com.prinelio.store.MyKongActivity;
import com.prinelio.store.R;
import com.prinelio.store.ShiMingRenZhengActivity;
import com.prinelio.store.adapter.HWTJAdapterf;
import com.prinelio.store.adapter.MyTwoGongJuFuWuAdapter;
import com.prinelio.store.bean.HWTJBean;
import com.prinelio.store.bean.MyTwoGongJuFuWuBean;
import com.prinelio.store.bean.QianDaoListBean;
import com.prinelio.store.bean.XiaoXiJiaoBiaoBean;
import com.prinelio.store.comm.Decode;
import com.prinelio.store.comm.MyUtils;
import com.prinelio.store.comm.RealPathFromUriUtils;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.MyGridView;
import com.prinelio.store.daijinquan.DaiJinQuanListActivity;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.Golds2Activity;
import com.prinelio.store.goldshopping.questionActivity;
import com.prinelio.store.hanzhuan.HanZhuanJinDuActivity;
import com.prinelio.store.home.FenXiangZhuanActivity;
import com.prinelio.store.my.dizhi.dizhiguanliActivity;
import com.prinelio.store.my.hehuoren.ChengweiHehuorenActivity;
import com.prinelio.store.my.hehuoren.HehuoRenActivity;
import com.prinelio.store.my.hehuoren.HehuoRenActivity2;
import com.prinelio.store.my.kefu.KefuActivity;
import com.prinelio.store.my.order.MyTwoOrderActivity;
import com.prinelio.store.my.tixian.MyBean;
import com.prinelio.store.my.tixian.MyBlankActivity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.pintuan.my.PinTuanMyActivity;
import com.prinelio.store.pintuan.my.PinTuanMyYuEActivity;
import com.prinelio.store.popup.GetTimeDialog;
import com.prinelio.store.popup.GetTimeInter;
import com.prinelio.store.popup.QianDaoDialog;
import com.prinelio.store.taskhall.WeiXinBean;
import com.prinelio.store.teamleader.TeamLeaderRuleActivity;
import com.prinelio.store.util.MyUtills;
import com.prinelio.store.xiaoxin.XiaoXiActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.model.AgentInfo;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.lanren.easydialog.DialogViewHolder;
import com.lanren.easydialog.EasyDialog;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements the click listener for its own views, and GetTimeInter so that the renewal-period
 * dialog can call back into getTime.
 */
public class MyTwoFragment extends Basefragment implements View.OnClickListener, GetTimeInter {
    private ImageView head;
    private RelativeLayout setBtn;
    /**
     * Set from the profile in user_index, and null until that request succeeds.
     */
    private String phone = null;
    private TextView setNum;
    private RelativeLayout xiaoXiBtn;
    private TextView xiaoXiNum;
    private TextView nickId, jbyeNum, txzhyeNum, quanBuOrderBtn;
    private RelativeLayout ll1;
    private RelativeLayout ll2;
    private RelativeLayout ll3;
    private RelativeLayout ll4;
    private RelativeLayout ll5;
    private RelativeLayout set_btn;
    private View ll_is_partner;
    /**
     * Screen width in pixels, read once in onCreateView and used only to size the payment dialog.
     */
    private int wdith;
    private TextView tv_new_income;
    private TextView tv_today_income;
    private TextView tv_month_income;
    private TextView xiaoxi_num, tv1_1, tv2_2, tv3_3, tv4_4, tv5_5;
    /**
     * Null until the first user_index success. The team-leader and free-gift tiles and the chat
     * avatar provider dereference it with no null check.
     */
    private MyBean.DataBean.UserInfoBean user_info;
    private ImageView my_hhr;
    private HWTJAdapterf mAdapter;
    private RecyclerView my_rv;
    /**
     * Read by the partner tap paths only when is_expire is 2. A value of 1 opens HehuoRenActivity2
     * with type 0, and any other value opens HehuoRenActivity.
     */
    private int is_gold_partner = 0;
    /**
     * Starts at -1, before the profile loads. A value of 1 shows the expired toast and 2 opens a
     * partner screen; any other value, including the initial -1, gives the not-a-partner toast on
     * the grid tile and does nothing on ll_is_partner.
     */
    private int is_expire = -1;
    /**
     * Server message total from getMessageData. Handler message 3 adds the chat unread count to it
     * to build the badge.
     */
    private int messageNum;
    /**
     * Kept so that getTime can dismiss the same dialog that the renewal tile showed.
     */
    private GetTimeDialog getTimeDialog;
    private QianDaoDialog qianDaoDialog;

    private TextView yqm;
    private ImageView fz;
    private LinearLayout yaoQingMa;

    private MyGridView my_grid;
    private MyTwoGongJuFuWuAdapter fuWuAdapter;
    /**
     * Shared by several branches. Each use overwrites it before starting an activity, so no extras
     * carry over from an earlier tap.
     */
    private Intent mIntent;
    private RelativeLayout jinBiYuEBtn;
    private RelativeLayout zhangHuYuEBtn;
    private LinearLayout yaoQingBtn;
    private RelativeLayout one;
    private ImageView xiaoXi;
    private LinearLayout hwtjLlMy;



    /**
     * Order matters here. initView must run before ImmersionBar uses 'one' as its title bar, and
     * before setAdapter attaches adapters to my_grid and my_rv, because those fields are null
     * until they are looked up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_two, container, false);
        // For example, on a 1080-pixel-wide screen wdith is 1080, and initpay later subtracts 30
        // dp from it to size the dialog.
        wdith = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        initView(view);

        ImmersionBar.with(this).reset().statusBarDarkFont(true).titleBar(one).init();

        setAdapter();
        return view;

    }


    /**
     * Looks up every view in the inflated layout and registers this fragment as the click listener
     * of the tappable ones; onClick then dispatches by view id. setBtn and set_btn refer to the
     * same view, and the listener is set on set_btn.
     */
    private void initView(View view) {
        one = view.findViewById(R.id.one);
        head = view.findViewById(R.id.image);
        nickId = view.findViewById(R.id.nick_name);
        setBtn = view.findViewById(R.id.set_btn);
        setNum = view.findViewById(R.id.set_num);
        xiaoXiBtn = view.findViewById(R.id.xiao_xi_btn);
        xiaoXiNum = view.findViewById(R.id.xiao_xi_num);
        yaoQingBtn = view.findViewById(R.id.yaoQingHaoYouBtn);


        jinBiYuEBtn = view.findViewById(R.id.jinbiyue);
        jbyeNum = view.findViewById(R.id.tv_jinbi_number);
        zhangHuYuEBtn = view.findViewById(R.id.account_balance_ll);
        txzhyeNum = view.findViewById(R.id.tv_yue_number);
        quanBuOrderBtn = view.findViewById(R.id.quabu);

        set_btn = view.findViewById(R.id.set_btn);
        ll_is_partner = view.findViewById(R.id.ll_is_partner);


        tv_new_income = view.findViewById(R.id.tv_new_income);
        tv_today_income = view.findViewById(R.id.tv_today_income);
        tv_month_income = view.findViewById(R.id.tv_month_income);
        xiaoxi_num = view.findViewById(R.id.xiaoxi_num);
        ll1 = view.findViewById(R.id.ll_1);
        ll2 = view.findViewById(R.id.ll_2);
        ll3 = view.findViewById(R.id.ll_3);
        ll4 = view.findViewById(R.id.ll_4);
        ll5 = view.findViewById(R.id.ll_5);
        tv1_1 = view.findViewById(R.id.tv_1_1);
        tv2_2 = view.findViewById(R.id.tv_2_2);
        tv3_3 = view.findViewById(R.id.tv_3_3);
        tv4_4 = view.findViewById(R.id.tv_4_4);
        tv5_5 = view.findViewById(R.id.tv_5_5);
        my_hhr = view.findViewById(R.id.my_hhr);
        my_grid = view.findViewById(R.id.my_grid);
        hwtjLlMy = view.findViewById(R.id.hwtj_ll_my);
        my_rv = view.findViewById(R.id.my_rv);
        yqm = view.findViewById(R.id.yqm);
        fz = view.findViewById(R.id.fuzhi);
        yaoQingMa = view.findViewById(R.id.yaoqingma);


        ll1.setOnClickListener(this);
        ll2.setOnClickListener(this);
        ll3.setOnClickListener(this);
        ll4.setOnClickListener(this);
        ll5.setOnClickListener(this);
        quanBuOrderBtn.setOnClickListener(this);
        my_hhr.setOnClickListener(this);
        zhangHuYuEBtn.setOnClickListener(this);
        head.setOnClickListener(this);
        set_btn.setOnClickListener(this);
        ll_is_partner.setOnClickListener(this);

        yaoQingBtn.setOnClickListener(this);
        jinBiYuEBtn.setOnClickListener(this);
        xiaoXiBtn.setOnClickListener(this);
        fz.setOnClickListener(this);

    }

    /**
     * Creates the tool-tile grid adapter and the two-column recommended-goods list, and installs
     * item handlers for both. Grid taps are matched by the tile's title string, so a tile added in
     * user_index does nothing unless its exact title has a case below.
     */
    private void setAdapter() {
        MyTwoGongJuFuWuAdapter adapter = new MyTwoGongJuFuWuAdapter(getActivity());
        fuWuAdapter = adapter;
        my_grid.setAdapter(adapter);

        mAdapter = new HWTJAdapterf(getActivity());
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        my_rv.setLayoutManager(manager);
        my_rv.setAdapter(mAdapter);


        my_grid.setOnItemClickListener((parent, view, position, id) -> {
            if (MyUtills.isFastClick()) {
                return;
            }
            // The position indexes the adapter's own list, which user_index replaces on each load,
            // so a tap resolves against whatever list is current.
            MyTwoGongJuFuWuBean bean = fuWuAdapter.getList_adapter().get(position);
            String title = bean.getTitle();


            Intent intent;
            // A title with no matching case does nothing. Several cases here handle titles that
            // are not in the list user_index builds.
            switch (title) {

                case "合伙人工作台":
                    if (!MyUtills.isFastClick()) {
                        // For example, is_expire 2 with is_gold_partner 0 opens HehuoRenActivity
                        // with no extras, while is_expire -1 before the profile loads shows the
                        // not-a-partner toast.
                        if (is_expire == 1) {
                            toastStr("合伙人身份已到期,请续费");
                        } else if (is_expire == 2) {

                            if (is_gold_partner == 1) {
                                intent = new Intent(getActivity(), HehuoRenActivity2.class);
                                startActivity(intent.putExtra("type", 0));
                            } else {
                                startActivity(new Intent(getActivity(), HehuoRenActivity.class));
                            }

                        } else {
                            toastStr("您当前还不是合伙人");

                        }
                    }
                    break;
                case "我的优惠券":
                    intent = new Intent(getActivity(), DaiJinQuanListActivity.class).putExtra("tag",1);
                    startActivity(intent);
                    break;
                case "团队长":
                    // user_info is dereferenced without a check, so this tile needs at least one
                    // successful user_index first. A team leader (value 1) gets HehuoRenActivity2
                    // with type 1; anyone else gets TeamLeaderRuleActivity.
                    if (user_info.getUser_team_leader() == 1) {
                        startActivity(new Intent(getActivity(), HehuoRenActivity2.class).putExtra("type", 1));

                    } else {
                        startActivity(new Intent(getActivity(), TeamLeaderRuleActivity.class));
                    }
                    break;
                case "喊赚进度":
                    startActivity(new Intent(getActivity(), HanZhuanJinDuActivity.class));
                    break;
                case "意见反馈":
                    startActivity(new Intent(getActivity(), questionActivity.class));

                    break;
                case "收货地址":
                    startActivity(new Intent(getActivity(), dizhiguanliActivity.class));
                    break;
                case "组单":
                    // The same activity serves the partner workbench, the team-leader tile and
                    // this tile; only the type extra tells them apart: 0, 1 or 2.
                    startActivity(new Intent(getActivity(), HehuoRenActivity2.class).putExtra("type", 2));


                    break;
                case "联系客服":
                    // The support screen opens only after the user/service request returns, not at
                    // the moment of the tap.
                    user_service();
                    break;
                case "金币兑换":
                    // Passes tag 1 through the shared mIntent field to MyKongActivity.
                    mIntent = new Intent(getActivity(), MyKongActivity.class);
                    mIntent.putExtra("tag",1);
                    startActivity(mIntent);
                    break;
                case "实名认证":
                    startActivity(new Intent(getActivity(), ShiMingRenZhengActivity.class));
                    break;
                case "合伙人续费":

                    // Starts the renewal chain. The dialog reports the chosen period through
                    // getTime on this fragment, and getTime then opens the payment dialog.
                    getTimeDialog = new GetTimeDialog(getActivity());
                    getTimeDialog.show();
                    getTimeDialog.getTimes(this);

                    break;
                case "合伙人":
                    startActivity(new Intent(getActivity(), PinTuanMyActivity.class));

                    break;

                case "我的银行卡":
                    intent = new Intent(getActivity(), MyBlankActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    break;
                case "免费领":
                    // A partner (is_partner 2) opens FenXiangZhuanActivity with tag 0 and anyone
                    // else with tag 2. The share tile below uses tag 1, so one activity serves
                    // three modes.
                    if (user_info.getIs_partner()==2){
                        mIntent = new Intent(getActivity(), FenXiangZhuanActivity.class);
                        mIntent.putExtra("tag",0);
                        startActivity(mIntent);
                    } else {
                        mIntent = new Intent(getActivity(), FenXiangZhuanActivity.class);
                        mIntent.putExtra("tag",2);
                        startActivity(mIntent);
                    }

                    break;
                case "分享赚":
                    mIntent = new Intent(getActivity(), FenXiangZhuanActivity.class);
                    mIntent.putExtra("tag",1);
                    startActivity(mIntent);
                    break;

                case "每日签到":
                    if (!MyUtills.isFastClick()) {
                        // Passes the host activity to the sign-in entry intentIntegralTask.
                        intentIntegralTask(getActivity());
                    }
                    break;


            }


        });
        // Opens the goods detail with TYPE 1 and the tapped item's id. The items come from the
        // last getHaoWuTuiJian response.
        mAdapter.setOnItemClickListener((quickAdapter, view, position) -> {
            if (MyUtills.isFastClick()) {
                return;
            }
            HWTJBean.DataBean.ShopBean shopBean = mAdapter.getData().get(position);

            Intent intent = new Intent(getActivity(), Golds2Activity.class);
            intent.putExtra("TYPE", 1);
            intent.putExtra("ID", shopBean.getId());
            startActivity(intent);

        });

    }



    /**
     * Common entry to the order list. The status string chosen in onClick, from "0" to "3", goes
     * through as the type extra.
     */
    private void intputMyOrderActivity(String arg) {
        Intent intent = new Intent(getActivity(), MyTwoOrderActivity.class);
        intent.putExtra("type", arg);
        startActivity(intent);
    }


    /**
     * Shows the payment-choice dialog for the renewal period times. Tapping either icon swaps the
     * two check images and sets Pay_Type_Sate to 2 or 1. Confirm dismisses the dialog and calls
     * user_partner with the current Pay_Type_Sate; cancel only dismisses.
     */
    public int initpay(Context context, String times) {
        EasyDialog easyDialog = new EasyDialog(context, R.layout.pay_pay) {
            @Override
            public void onBindViewHolder(DialogViewHolder holder) {
                ImageView zfb_image = holder.getView(R.id.zfb_image);
                ImageView wx_image = holder.getView(R.id.wx_image);

                zfb_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        zfb_image.setBackgroundResource(R.mipmap.heiduihao);
                        wx_image.setBackgroundResource(R.mipmap.heiquan);
                        // Writes the outer field rather than a local, so the last choice persists
                        // into the next time this dialog opens.
                        Pay_Type_Sate = 2;
                    }
                });
                wx_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        zfb_image.setBackgroundResource(R.mipmap.heiquan);
                        wx_image.setBackgroundResource(R.mipmap.heiduihao);
                        Pay_Type_Sate = 1;

                    }
                });


                TextView pay_no_btn = holder.getView(R.id.pay_no_btn);
                pay_no_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
                TextView pay_ok_btn = holder.getView(R.id.pay_ok_btn);
                pay_ok_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Pay_Type_Sate == 2) {
                            dismiss();

                            user_partner(Pay_Type_Sate, times);

                        } else {
                            dismiss();
                            user_partner(Pay_Type_Sate, times);


                        }

                    }
                });

            }
        };
        // The dialog is the screen width minus 30 dp wide and a fixed 253 dp tall. For example, if
        // 30 dp converts to 90 px on a 1080 px screen, the width is 990 px. A tap outside the
        // dialog or the back key cancels it.
        easyDialog.backgroundLight(0.77D).setCanceledOnTouchOutside(true).setCancelAble(true).fromBottomToMiddle()
                .setWidthAndHeight(wdith - MyUtils.dip2px(getActivity(), 30.0F), MyUtils.dip2px(getActivity(), 253.0F))
                .showDialog(false)
                .setCustomAnimations(105, 303)
                .showDialog();

        if (Pay_Type_Sate == 2) {

            return 2;
        }
        return 1;

    }

    /**
     * Creates a renewal order on the server. The body goes through Decode.decode before it is
     * parsed; error_cord 200 leads to the SDK call that matches pay_way, and any other code toasts
     * the server msg. Errors, failures and parse exceptions end with no feedback to the user.
     */
    private void user_partner(int pay_way, String times) {

        RestClient.builder()
                .url("user/partner")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("pay_way", pay_way)
                .params("times", times)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            String decode = Decode.decode(response);
                            JSONObject jsonObject = JSON.parseObject(decode);
                            Logger.i(decode);
                            // getInteger returns a boxed Integer, so a missing error_cord makes
                            // the == 200 comparison throw on unboxing, and the catch below absorbs
                            // that.
                            Integer code = jsonObject.getInteger("error_cord");
                            String msg = jsonObject.getString("msg");
                            if (code == 200) {
                                if (pay_way == 2) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    // For pay_way 2 only data.pay is needed; it is the payload
                                    // handed to the unified pay plugin.
                                    String pay = data.getString("pay");
                                    alipay(pay);
                                } else if (pay_way == 1) {
                                    // This branch parses the raw response, not the decoded string,
                                    // into WeiXinBean.
                                    WeiXinBean weiXinBean = JSON.parseObject(response, WeiXinBean.class);
                                    weixinpay(weiXinBean);
                                }
                            } else {
                                toastStr(msg);
                            }
                        } catch (Exception e) {

                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        })
                .build()
                .post();
    }

    /**
     * Equals the what value 100 that MyHandler treats as a payment result.
     */
    private int SDK_PAY_FLAG = 100;
    /**
     * One handler per fragment instance; every message-driven step in this class goes through it.
     */
    private final MyHandler mHandler = new MyHandler(this);

    /**
     * Holds the fragment through a WeakReference so that queued messages, including the repeating
     * minute-long message 3, do not keep it reachable. Once the fragment is collected, every
     * message is dropped and message 3 stops rescheduling itself.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<MyTwoFragment> mFragment;

        public MyHandler(MyTwoFragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            MyTwoFragment fragment = mFragment.get();


            if (fragment != null) {
                // The what codes are: 1 uploads the picked file, 2 saves the uploaded path, 3
                // refreshes the badge, 4 shows the sign-in dialog and 100 reports a payment
                // result.
                switch (msg.what) {
                    case 1:
                        fragment.file_upload((String) msg.obj);
                        break;
                    case 2:
                        fragment.user_headimg((String) msg.obj);
                        break;
                    case 3:
                        // Unread count of a single chat conversation, looked up by a fixed
                        // conversation id.
                        int count3 = ChatClient.getInstance().chatManager().getConversation("kefuchannelimid_250479").unreadMessagesCount();
                        // For example, messageNum 3 and count3 2 show "5" on the badge; if both
                        // are 0 the badge is hidden.
                        if (fragment.messageNum + count3 == 0) {
                            fragment.xiaoxi_num.setVisibility(View.GONE);

                        } else {
                            fragment.xiaoxi_num.setVisibility(View.VISIBLE);
                            fragment.xiaoxi_num.setText(fragment.messageNum + count3 + "");

                            // The support tile receives count3 alone, without messageNum, so that
                            // tile shows only chat unreads.
                            List list_adapter = fragment.fuWuAdapter.getList_adapter();
                            for (int i = 0; i < list_adapter.size(); i++) {
                                if (((MyTwoGongJuFuWuBean) list_adapter.get(i)).getTitle().
                                        equals("联系客服")) {
                                    fragment.fuWuAdapter.list_adapter.get(i).setNum(count3);
                                }
                            }

                            fragment.fuWuAdapter.notifyDataSetChanged();

                        }
                        // Removing first leaves exactly one pending message 3, however many
                        // callers (user_index, getMessageData, onHiddenChanged) triggered this
                        // run, so the refresh happens once every 60 000 ms.
                        this.removeMessages(3);
                        this.sendEmptyMessageDelayed(3, 1000 * 60);

                        break;
                    case 4:

                        // The sender must attach a QianDaoListBean. Its data supplies sign_data,
                        // shop and shop_list, and a new QianDaoDialog is built on every message.
                        QianDaoListBean qianDaoListBean = (QianDaoListBean) msg.obj;

                        QianDaoListBean.DataBean.SignDataBean sign_data = qianDaoListBean.getData().getSign_data();
                        QianDaoListBean.DataBean.ShopBean shop = qianDaoListBean.getData().getShop();
                        List<QianDaoListBean.DataBean.ShopListBean> shop_list = qianDaoListBean.getData().getShop_list();
                        fragment.qianDaoDialog = new QianDaoDialog(fragment.getActivity(), sign_data, shop, shop_list);
                        fragment.qianDaoDialog.show();

                        break;


                    case 100:// 判断第三方支付是否成功
                        // obj must be a map that holds a resultStatus string. 9000 counts as
                        // success and every other number as failure; a null or non-numeric status
                        // throws NumberFormatException here.
                        Map<String, String> paySDKResult = (Map<String, String>) msg.obj;
                        String resultStatus = paySDKResult.get("resultStatus");
                        if (Integer.valueOf(resultStatus) == 9000) {
                            fragment.toastStr("订单支付成功");
                        } else {
                            fragment.toastStr("支付失败");
                        }
                        break;

                    default:
                        break;
                }


            }


        }
    }


    /**
     * Wraps the server-issued order string in a UnifyPayRequest with payChannel "02" and hands it
     * to the plugin singleton for the host activity.
     */
    private void alipay(final String orderInfo) {
        UnifyPayRequest payRequest = new UnifyPayRequest();
        payRequest.payChannel = "02";
        payRequest.payData = orderInfo;
        UnifyPayPlugin.getInstance(getActivity()).sendPayRequest(payRequest);

    }


    /**
     * Builds an IWXAPI and registers the app id with it, then checks that the WeChat client is
     * installed. If it is missing, the user gets a toast and nothing is sent.
     */
    private void weixinpay(WeiXinBean weiXinBean) {
        WeiXinBean.DataBean data = weiXinBean.getData();
        /** 步骤1：创建一个包含APPID的IWXAPI对象 **/
        IWXAPI mWxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID", true);
        /** 步骤2：将应用的appId注册到微信 **/
        mWxApi.registerApp("YOUR_WX_APP_ID");

        if (!mWxApi.isWXAppInstalled()) {
            toastStr("请您先安装微信客户端！");
        } else {
            // The PayReq is filled from the server's prepay fields and sent on a new background
            // thread. packageValue is always "Sign=WXPay", and API.WEIXIN_STATE is set to false
            // only after sendReq returns without throwing.
            Runnable runnable = new Runnable() {

                @Override
                public void run() {
                    //这里面是支付执行的方法

                    PayReq req = new PayReq();

                    //必须是初始微信的appID。
                    req.appId = data.getAppid();
                    //商家账号。
                    try {
                        req.partnerId = data.getPartnerid();
                        //预付款ID
                        req.prepayId = data.getPrepayid();
                        req.packageValue = "Sign=WXPay";
                        req.nonceStr = data.getNoncestr();
                        req.timeStamp = data.getTimestamp();
                        req.sign = data.getSign();
                        mWxApi.sendReq(req);
                        API.WEIXIN_STATE = false;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            };
            Thread mythread = new Thread(runnable);
            mythread.start();
        }
    }

    /**
     * Main profile load, run on every resume and after a head-image save. It parses the raw
     * response into MyBean, updates user_info and the header, and then starts getHaoWuTuiJian and,
     * when chat is logged in, a badge refresh. An exception part-way keeps the views already
     * updated and skips everything after it, including is_gold_partner and is_expire.
     */
    private void user_index() {
        RestClient.builder()
                .url("user/index")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====我的页面---" + response);
                        try {
                            final MyBean mBean = JSON.parseObject(response, MyBean.class);

                            Logger.i(mBean.getData().toString());
                            user_info = mBean.getData().getUser_info();

                            Glide.with(getActivity())
                                    .load(user_info.getHeadimg())
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .into(head);
                            // An empty or null invite code hides the whole invite row, and yqm
                            // keeps its previous text.
                            if (TextUtils.isEmpty(user_info.getInvite_code())) {
                                yaoQingMa.setVisibility(View.GONE);
                            } else {
                                yaoQingMa.setVisibility(View.VISIBLE);
                                yqm.setText(user_info.getInvite_code());
                            }


                            // Registered after user_info is set, because the provider reads
                            // user_info to draw the user's own avatar.
                            setEaseUIProvider(App.getContext());

                            phone = user_info.getPhone();

                            nickId.setText(user_info.getName());
                            jbyeNum.setText(user_info.getCoin_app());

                            txzhyeNum.setText(user_info.getMoney_app());

                            tv_new_income.setText(mBean.getData().getNew_income() + "");
                            tv_today_income.setText(mBean.getData().getToday_income() + "");
                            tv_month_income.setText(mBean.getData().getMonth_income() + "");

                            MyBean.DataBean data = mBean.getData();
                            // All five order badges are hidden first, so a count that drops to 0
                            // clears the old number. Only tv2_2 to tv4_4 are shown again, each
                            // only for a count above 0. For example, group_in 3 with group_fail 0
                            // shows "3" on tv2_2 and leaves tv4_4 hidden.
                            tv1_1.setVisibility(View.GONE);
                            tv2_2.setVisibility(View.GONE);
                            tv3_3.setVisibility(View.GONE);
                            tv4_4.setVisibility(View.GONE);
                            tv5_5.setVisibility(View.GONE);
                            if (data.getGroup_in() > 0) {
                                tv2_2.setVisibility(View.VISIBLE);
                                tv2_2.setText(data.getGroup_in() + "");
                            }
                            if (data.getGroup_success() > 0) {
                                tv3_3.setVisibility(View.VISIBLE);
                                tv3_3.setText(data.getGroup_success() + "");
                            }
                            if (data.getGroup_fail() > 0) {
                                tv4_4.setVisibility(View.VISIBLE);
                                tv4_4.setText(data.getGroup_fail() + "");
                            }
                            if (user_info.getIs_partner() == 2) {
                                ll_is_partner.setVisibility(View.GONE);
                                my_hhr.setVisibility(View.GONE);
                            } else {
                                ll_is_partner.setVisibility(View.GONE);
                                my_hhr.setVisibility(View.GONE);
                            }
                            List<MyTwoGongJuFuWuBean> list_adapter = new ArrayList<>();
                            list_adapter.add(new MyTwoGongJuFuWuBean("团队长", R.mipmap.team_zhang, 1));
                            list_adapter.add(new MyTwoGongJuFuWuBean("我的银行卡", R.mipmap.wdyhk, 1));
                            list_adapter.add(new MyTwoGongJuFuWuBean("收货地址", R.mipmap.shdz, 1));
                            list_adapter.add(new MyTwoGongJuFuWuBean("意见反馈", R.mipmap.yjfk, 1));
                            list_adapter.add(new MyTwoGongJuFuWuBean("联系客服", R.mipmap.lxkf, 1));
                            list_adapter.add(new MyTwoGongJuFuWuBean("实名认证", R.mipmap.shiming_log, 1));

                            // Clearing first stops repeated resumes from stacking duplicate tiles;
                            // the adapter always ends up with exactly these six.
                            fuWuAdapter.getList_adapter().clear();
                            fuWuAdapter.getList_adapter().addAll(list_adapter);

                            fuWuAdapter.notifyDataSetChanged();


                            // Stored only after all the view work above succeeds, so a failed
                            // parse leaves the previous values, or the initial 0 and -1.
                            is_gold_partner = user_info.getIs_gold_partner();
                            is_expire = user_info.getIs_expire();
                            getHaoWuTuiJian();
                            if (ChatClient.getInstance().isLoggedInBefore()) {
                                mHandler.sendEmptyMessage(3);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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
     * Fetches the server message total into messageNum, then posts message 3 so that the badge
     * combines it with the chat unreads. The refresh needs a non-empty API.TOKEN as well as a chat
     * login. Errors toast the server msg.
     */
    private void getMessageData() {
        RestClient.builder()
                .url(API.MESSAGE_MESSAGE_COUNT)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            XiaoXiJiaoBiaoBean mBean = JSON.parseObject(response, XiaoXiJiaoBiaoBean.class);
                            XiaoXiJiaoBiaoBean.DataBean data = mBean.getData();
                            // A non-numeric total_message makes parseInt throw; the exception is
                            // caught and messageNum keeps its previous value.
                            messageNum = Integer.parseInt(data.getTotal_message());
                            if (!TextUtils.isEmpty(API.TOKEN) && ChatClient.getInstance().isLoggedInBefore()) {
                                mHandler.sendEmptyMessage(3);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        Log.i("HHH", "IError: " + msg);
                        toastStr(msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        Log.i("HHH", "onFailure: ");
                    }
                })
                .build()
                .post();
    }


    /**
     * Asks the server for the support phone and opens KefuActivity with it as SERVICE_PHONE. Only
     * error_cord 200 opens the screen, and every other outcome is silent.
     */
    private void user_service() {
        RestClient.builder()
                .url("user/service")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {

                        try {
                            String decode = Decode.decode(response);
                            JSONObject jsonObject = JSON.parseObject(decode);
                            String msg = jsonObject.getString("msg");
                            Integer code = jsonObject.getInteger("error_cord");
                            if (code == 200) {
                                JSONObject data = jsonObject.getJSONObject("data");

                                String service_tel = data.getString("service_tel");
                                Intent intent = new Intent(getActivity(), KefuActivity.class);
                                intent.putExtra("SERVICE_PHONE", service_tel);
                                startActivity(intent);

                            }
                        } catch (Exception e) {

                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        })
                .build()
                .post();
    }

    /**
     * This is step one of the head-image chain: sendmessage, then code 1 here, then code 2 to
     * user_headimg, then user_index reload. A null or empty path stops the chain with no request.
     */
    private void file_upload(String path) {
        if (path == null || path.length() <= 0) {
            return;
        }
        // Builds a form body that holds the token and the image file under the field name "file",
        // with the file's own name. The parts are sent with post1() instead of the url-and-params
        // form used by the other requests.
        File file = new File(path);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", API.TOKEN);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), requestFile);
        List<MultipartBody.Part> parts = builder.build().parts();

        RestClient.builder()
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .requestBody(parts)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            String decode = Decode.decode(response);
                            JSONObject jsonObject = JSON.parseObject(decode);
                            String msg = jsonObject.getString("msg");
                            Integer code = jsonObject.getInteger("error_cord");
                            if (code == 200) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                String serverPath = data.getString("path");
                                // Passing the server path back as what 2 makes user_headimg run
                                // from the handler's queue instead of inside this callback.
                                // Non-200 codes end the chain here.
                                Message message = mHandler.obtainMessage();
                                message.what = 2;
                                message.obj = serverPath;
                                mHandler.sendMessage(message);
                            }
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
                .post1();
    }


    /**
     * Saves the uploaded image's server path as the profile picture. On error_cord 200 it toasts
     * the server msg and reloads through user_index, so the header shows the stored image in place
     * of the local preview. Other codes are silent.
     */
    private void user_headimg(String path) {
        RestClient.builder()
                .url("user/headimg")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("headimg", path)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            Logger.i(response);
                            String decode = Decode.decode(response);
                            JSONObject jsonObject = JSON.parseObject(decode);
                            String msg = jsonObject.getString("msg");
                            Integer code = jsonObject.getInteger("error_cord");
                            if (code == 200) {
                                toastStr(msg);
                                user_index();
                            }
                        } catch (Exception e) {

                        }


                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        })
                .build()
                .post();
    }


    /**
     * Loads only page 1 of the recommended goods. A null or empty shop list hides the whole
     * section; otherwise setNewData replaces the list's contents. A parse exception is logged and
     * leaves the section as it was.
     */
    private void getHaoWuTuiJian() {

        RestClient.builder()
                .url(API.SHOP_GOOD_SHOP_TUI_LIST)
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", 1)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            HWTJBean mBean = JSON.parseObject(response, HWTJBean.class);
                            if (mBean.getData().getShop() == null || mBean.getData().getShop().size() == 0) {
                                hwtjLlMy.setVisibility(View.GONE);
                            } else {
                                hwtjLlMy.setVisibility(View.VISIBLE);
                                mAdapter.setNewData(mBean.getData().getShop());

                            }

                        } catch (Exception e) {
                            Logger.d("====我的推荐好物抛出异常---" + e.getMessage());
                        }

                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        })
                .build()
                .post();
    }


    /**
     * Dispatches by view id. Every branch is gated by MyUtills.isFastClick, so a rapid repeat tap
     * does nothing.
     */
    @Override
    public void onClick(View view) {

        Intent intent;
        switch (view.getId()) {
            // quabu and ll_1 both open the order list with status "0"; ll_2, ll_3 and ll_4 pass
            // "1", "2" and "3"; ll_5 opens TuiKuanShouHouActivity instead.
            case R.id.quabu:

                if (!MyUtills.isFastClick()) {
                    String statusType = "0";
                    intputMyOrderActivity(statusType);
                }

                break;
            case R.id.ll_1:

                if (!MyUtills.isFastClick()) {
                    String statusType = "0";
                    intputMyOrderActivity(statusType);
                }
                break;
            case R.id.ll_5:

                if (!MyUtills.isFastClick()) {


                    startActivity(new Intent(getActivity(), TuiKuanShouHouActivity.class));
                }

                break;
            case R.id.ll_2:

                if (!MyUtills.isFastClick()) {
                    String statusType = "1";
                    intputMyOrderActivity(statusType);
                }

                break;
            case R.id.ll_3:

                if (!MyUtills.isFastClick()) {
                    String statusType = "2";
                    intputMyOrderActivity(statusType);
                }


                break;
            case R.id.ll_4:

                if (!MyUtills.isFastClick()) {
                    String statusType = "3";
                    intputMyOrderActivity(statusType);
                }

                break;
            case R.id.my_hhr:
                if (!MyUtills.isFastClick()) {
                    intent = new Intent(getActivity(), ChengweiHehuorenActivity.class);
                    startActivity(intent);
                }

                break;

            case R.id.ll_is_partner:
                if (!MyUtills.isFastClick()) {
                    // Unlike the grid tile, an is_expire other than 1 or 2 does nothing here, with
                    // no toast.
                    if (is_expire == 1) {
                        toastStr("合伙人身份已到期,请续费");
                    } else if (is_expire == 2) {
                        if (is_gold_partner == 1) {
                            intent = new Intent(getActivity(), HehuoRenActivity2.class);
                            startActivity(intent.putExtra("type", 0));

                        } else {
                            intent = new Intent(getActivity(), HehuoRenActivity.class);
                            startActivity(intent);
                        }
                    }
                }

                break;
            case R.id.account_balance_ll:
                if (!MyUtills.isFastClick()) {
                    intent = new Intent(getActivity(), PinTuanMyYuEActivity.class);
                    startActivity(intent);
                }

                break;

            case R.id.set_btn:
                if (!MyUtills.isFastClick()) {
                    mIntent = new Intent(getActivity(), SetActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.xiao_xi_btn:
                if (!MyUtills.isFastClick()) {
                    intent = new Intent(getActivity(), XiaoXiActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.yaoQingHaoYouBtn:
                if (!MyUtills.isFastClick()) {
                    intent = new Intent(getActivity(), YaoQingHaoYouActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.jinbiyue:
                if (!MyUtills.isFastClick()) {
                    intent = new Intent(getActivity(), jinBiMingXiActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.fuzhi:
                if (!MyUtills.isFastClick()) {
                    // Copies the text currently shown in yqm, which user_index fills from the
                    // invite code, through MyUtills.fuZhi.
                    String s = yqm.getText().toString();
                    MyUtills.fuZhi(getActivity(), s);

                }
                break;


        }
    }


    /**
     * Installs a profile provider on the chat UI singleton, replacing the earlier one each time
     * user_index succeeds. The provider decides the nickname and avatar of each chat row by
     * message direction.
     */
    private void setEaseUIProvider(final Context context) {
        UIProvider.getInstance().setUserProfileProvider(new UIProvider.UserProfileProvider() {
            @Override
            public void setNickAndAvatar(Context applicationContext, com.hyphenate.chat.Message message, ImageView userAvatarView, TextView usernickView) {
                // For a received message, the nickname starts as the sender id and is replaced by
                // the agent nickname when that is non-empty.
                if (message.direct() == com.hyphenate.chat.Message.Direct.RECEIVE) {
                    AgentInfo agentInfo = MessageHelper.getAgentInfo(message);
                    if (usernickView != null) {
                        usernickView.setText(message.from());
                        if (agentInfo != null && !TextUtils.isEmpty(agentInfo.getNickname())) {
                            usernickView.setText(agentInfo.getNickname());
                        }
                    }
                    if (userAvatarView != null) {
                        // When the agent has a non-empty avatar, it is loaded as a circular image
                        // and the method returns.
                        if (agentInfo != null && !TextUtils.isEmpty(agentInfo.getAvatar())) {
                            String avatar = agentInfo.getAvatar();
                            if (!TextUtils.isEmpty(avatar)) {
                                avatar.startsWith("http");
                                Glide.with(applicationContext).load(avatar)
                                        .apply(RequestOptions.placeholderOf(R.mipmap.ic_my)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .circleCrop())
                                        .into(userAvatarView);

                                return;
                            }
                        }
                    }
                } else {
                    // A sent message loads the user's own head image from a fixed image host
                    // prefix plus user_info.getHeadimg(). user_info is read as each row is drawn,
                    // so it reflects the latest profile load.
                    if (userAvatarView != null) {
                        Glide.with(applicationContext).load("http://img.store.example/" + user_info.getHeadimg())
                                .apply(RequestOptions.placeholderOf(R.mipmap.myimage)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .circleCrop()).into(userAvatarView);
                    }
                }
            }
        });
    }

    private static int PICK_IMAGE = 99;
    private Uri muri;

    /**
     * Handles image picks for a new head image. Request 3 reads the picked Uri from data, and
     * request 4 resolves the camera Uri held in muri; both end in sendmessage with a file path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick adds nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 3) {//相册
            try {
                if (data != null) {
                    // Any exception while resolving the path is caught and logged, and then no
                    // upload starts.
                    Uri uri = data.getData();

                    String imagePath = RealPathFromUriUtils.getRealPathFromUri(getActivity(), uri);

                    sendmessage(imagePath);
                } else {
                    toastStr("图片损坏，请重新选择");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("数据失败", e.getMessage());
            }
        } else if (requestCode == 4) {//拍照

            try {

                // If getCamera throws FileNotFoundException, the trace is printed and nothing is
                // uploaded.
                Uri camera = RealPathFromUriUtils.getCamera(getActivity(), muri);
                String imagePath = RealPathFromUriUtils.getRealFilePath(getActivity(), camera);
                sendmessage(imagePath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Shows the local file as a round preview at once, then queues message 1 so that file_upload
     * runs from the handler.
     */
    private void sendmessage(String path) {
        Glide.with(getActivity())
                .load(path)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(head);
        Message message = new Message();
        message.what = 1;
        message.obj = path;
        mHandler.sendMessage(message);
    }


    /**
     * Both requests start together and can finish in either order. Each posts message 3 on success
     * when chat is logged in, so the badge may first use an older messageNum and is corrected once
     * getMessageData finishes.
     */
    @Override
    public void onResume() {
        super.onResume();
        getMessageData();
        user_index();


    }

    /**
     * Showing the fragment reapplies the status-bar style and restarts the badge loop. Hiding it
     * cancels the pending message 3, so the minute poll stops while hidden. Both steps act only
     * when chat is logged in.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ImmersionBar.with(this).init();

            if (ChatClient.getInstance().isLoggedInBefore()) {
                mHandler.sendEmptyMessage(3);
            }
        } else {

            if (ChatClient.getInstance().isLoggedInBefore()) {
                mHandler.removeMessages(3);
            }
        }

    }

    /**
     * Releases the ImmersionBar state bound to this fragment in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ImmersionBar.destroy(this);


    }

    /**
     * The default of 2 applies if the user confirms without tapping either icon. The value also
     * persists between dialogs.
     */
    private int Pay_Type_Sate = 2;// 2支付宝  1 微信

    /**
     * Callback from GetTimeDialog. A value of "0" leaves that dialog open and does nothing. Any
     * other value, including null because TextUtils.equals accepts null, closes the dialog and
     * opens the payment dialog with that value as times.
     */
    @Override
    public void getTime(String s) {
        if (!TextUtils.equals(s, "0")) {
            getTimeDialog.dismiss();
            initpay(getActivity(), s);
        }
    }
}
