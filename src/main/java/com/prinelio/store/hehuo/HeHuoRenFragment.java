/*
 * Shows the partner page and handles buying or renewing the partnership. onResume posts the token
 * to "partner/index", and the parsed HeHuoRenBean goes through a what=1 Message to handler. The
 * handler switches between the joined and not-joined panels and refills the three grids, whose
 * item taps and the header buttons open other activities with "tag", "ID" or "TYPE" extras.
 * Renewal runs xufei_btn → GetTimeDialog → getTime → initpay → user_partner: the chosen period and
 * the Pay_Type_Sate code picked in the payment dialog are posted to "user/partner", and the
 * decoded reply picks which payment SDK is called.
 */
package com.prinelio.store.hehuo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.Basefragment;
import com.prinelio.store.MyKongActivity;
import com.prinelio.store.R;
import com.prinelio.store.adapter.HeHuoJinBiShangChengAdapter;
import com.prinelio.store.adapter.HeHuoRenWuDaTingAdapter;
import com.prinelio.store.adapter.QuanYiAdapter;
import com.prinelio.store.bean.HeHuoRenBean;
import com.prinelio.store.bean.QuYiBean;
import com.prinelio.store.comm.Decode;
import com.prinelio.store.comm.MyUtils;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.MyGridView;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.Golds2Activity;
import com.prinelio.store.home.FenXiangZhuanActivity;
import com.prinelio.store.integral.IntegralTaskActivity;
import com.prinelio.store.my.YaoQingHaoYouActivity;
import com.prinelio.store.my.hehuoren.ChengweiHehuorenActivity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.popup.GetTimeDialog;
import com.prinelio.store.popup.GetTimeInter;
import com.prinelio.store.taskhall.TaskDetailActivity;
import com.prinelio.store.taskhall.WeiXinBean;
import com.prinelio.store.util.AToast;
import com.prinelio.store.util.MyUtills;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.gyf.immersionbar.ImmersionBar;
import com.lanren.easydialog.DialogViewHolder;
import com.lanren.easydialog.EasyDialog;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Implements GetTimeInter so GetTimeDialog can report the chosen period back through getTime, and
 * UnifyPayListener so this fragment can receive UnifyPay results through onResult.
 */
public class HeHuoRenFragment extends Basefragment implements GetTimeInter, UnifyPayListener {

    @BindView(R.id.hehuo_top)
    TextView hehuoTop;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.yi_name)
    TextView yiName;
    @BindView(R.id.yi_time)
    TextView yiTime;
    @BindView(R.id.wei_jia_ru)
    RelativeLayout weiJiaRu;
    @BindView(R.id.hehuo_quanyi_grid)
    MyGridView hehuoQuanyiGrid;
    @BindView(R.id.jinBiShangChengMore)
    TextView jinBiShangChengMore;
    @BindView(R.id.jbsc_grid)
    MyGridView jbscGrid;
    @BindView(R.id.renWuDaTingMore)
    TextView renWuDaTingMore;
    @BindView(R.id.rwdt_grid)
    MyGridView rwdtGrid;
    @BindView(R.id.xufei_btn)
    TextView xufeiBtn;
    @BindView(R.id.yi_jia_ru)
    RelativeLayout yiJiaRu;
    @BindView(R.id.jiaru_btn)
    TextView jiaruBtn;
    @BindView(R.id.jinbishangcheng)
    LinearLayout jinbishangcheng;
    @BindView(R.id.renwudating)
    LinearLayout renwudating;
    /**
     * Kept from ButterKnife.bind so onDestroyView can unbind the annotated views; after unbind
     * those fields are null.
     */
    private Unbinder unbinder;

    /**
     * The three adapters are created empty in setAdapter and only filled later by handler, which
     * clears and refills each adapter's getList_adapter() list.
     */
    private QuanYiAdapter qyAdapter;
    private HeHuoJinBiShangChengAdapter jbAdapter;
    private HeHuoRenWuDaTingAdapter rwdtAdapter;
    /**
     * Screen width in pixels, read once in onCreateView; initpay sizes the payment dialog from it
     * by subtracting the dip2px value for 30.
     */
    private int wdith;

    public void setHeHuoInter(HeHuoInter heHuoInter) {
        this.heHuoInter = heHuoInter;
    }

    private HeHuoInter heHuoInter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_he_huo_ren, container, false);
        wdith = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        // Binding must run before setAdapter and the ImmersionBar call, which use the bound grids
        // and hehuoTop.
        unbinder = ButterKnife.bind(this, view);
        // Looks up jbscGrid and rwdtGrid again by the same ids that the @BindView annotations use.
        initView(view);
        // reset() drops earlier bar settings for this fragment, and titleBar(hehuoTop) fits the
        // top bar under the status bar.
        ImmersionBar.with(this)
                .reset()
                .titleBar(hehuoTop)
                .init();
        setAdapter();
        return view;
    }

    private void initView(View view) {
        jbscGrid = view.findViewById(R.id.jbsc_grid);
        rwdtGrid = view.findViewById(R.id.rwdt_grid);
    }

    /**
     * Attaches empty adapters and the item click handlers; nothing shows until getData's response
     * reaches handler.
     */
    private void setAdapter() {
        qyAdapter = new QuanYiAdapter(getActivity());
        hehuoQuanyiGrid.setAdapter(qyAdapter);

        jbAdapter = new HeHuoJinBiShangChengAdapter(getActivity());
        jbscGrid.setAdapter(jbAdapter);

        rwdtAdapter = new HeHuoRenWuDaTingAdapter(getActivity());
        rwdtGrid.setAdapter(rwdtAdapter);


        // Positions follow the order of the fixed list that handler loads from QuYiBean.getList():
        // position 0 opens MyKongActivity with tag 2, position 1 opens it with tag 1, and so on.
        // Any position above 5 does nothing.
        hehuoQuanyiGrid.setOnItemClickListener((parent, view, position, id) -> {
            // When isFastClick reports a repeat tap, the tap is dropped with no feedback.
            if (!MyUtills.isFastClick()) {//不是快速点击
                switch (position) {
                    case 0:
                        setIntent(MyKongActivity.class, 2);
                        break;
                    case 1:
                        setIntent(MyKongActivity.class, 1);
                        break;
                    case 2:
                        setIntent(FenXiangZhuanActivity.class, 1);
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), YaoQingHaoYouActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(getActivity(), FenXiangZhuanActivity.class)
                                .putExtra("tag", 1));
                        break;
                    case 5:
                        startActivity(new Intent(getActivity(), IntegralTaskActivity.class));
                        break;
                }
            }

        });

        jbscGrid.setOnItemClickListener((parent, view, position, id) -> {
            if (!MyUtills.isFastClick()) {//不是快速点击
                // The grid position indexes straight into the adapter's backing list, so this
                // relies on handler keeping that list and the shown items in step by calling
                // notifyDataSetChanged after each refill.
                HeHuoRenBean.DataBean.CoinShopBean bean = jbAdapter.getList_adapter().get(position);
                Intent intent = new Intent(getActivity(), Golds2Activity.class);
                // The coin-shop grid sends TYPE 2 with the item ID, while the task grid below
                // sends TYPE 3 to TaskDetailActivity.
                intent.putExtra("TYPE", 2);
                intent.putExtra("ID", bean.getId());
                startActivity(intent);
            }
        });

        rwdtGrid.setOnItemClickListener((parent, view, position, id) -> {
            if (!MyUtills.isFastClick()) {//不是快速点击
                HeHuoRenBean.DataBean.TaskBean bean = rwdtAdapter.getList_adapter().get(position);
                Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
                intent.putExtra("ID", bean.getId());
                intent.putExtra("TYPE", 3);
                startActivity(intent);
            }
        });
    }

    /**
     * Loads the page data with a loading indicator. Only the success path does anything; the error
     * and failure callbacks are empty, so a failed request leaves whatever the views last showed.
     */
    private void getData() {
        RestClient.builder()
                .url("partner/index")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====合伙人数据----" + response);
                        try {
                            // A parse exception is caught and only logged, so no message is sent
                            // and the screen keeps its old state.
                            HeHuoRenBean bean = JSON.parseObject(response, HeHuoRenBean.class);
                            // The bean is handed to handler as a what=1 Message, and the view
                            // changes are made in handleMessage on the thread of handler's Looper.
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            message.obj = bean;
                            handler.sendMessage(message);
                        } catch (Exception e) {
                            Logger.d("====合伙人抛出的异常----" + e.getMessage());
                        }
                        // Returns the raw response unchanged to the RestClient success chain.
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
     * Handles only what=1; any other message is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                HeHuoRenBean bean = (HeHuoRenBean) msg.obj;
                // Both null checks must pass or nothing is refreshed, grids included. yiJiaRu
                // becomes null after onDestroyView unbinds, so a response that lands after the
                // view is gone is skipped.
                if (bean.getData().getUser() != null && yiJiaRu != null) {
                    HeHuoRenBean.DataBean.UserBean user = bean.getData().getUser();
                    // Only is_partner == 2 shows the join panel; every other value, 0 included,
                    // takes the partner branch.
                    if (user.getIs_partner() == 2) {//不是合伙人
                        yiJiaRu.setVisibility(View.GONE);
                        weiJiaRu.setVisibility(View.VISIBLE);
                    } else {//是合伙人
                        weiJiaRu.setVisibility(View.GONE);
                        yiJiaRu.setVisibility(View.VISIBLE);
                        // is_expire == 1 shows the renew button, which starts the GetTimeDialog
                        // flow in onViewClicked; any other value hides it.
                        if (user.getIs_expire() == 1) {//合伙人到期
                            xufeiBtn.setVisibility(View.VISIBLE);
                        } else {
                            xufeiBtn.setVisibility(View.GONE);
                        }
                        // The avatar URL is the fixed image host prefix plus the headimg path from
                        // the response, cropped to a circle.
                        Glide.with(getActivity())
                                .load("http://images.example/" + user.getHeadimg())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(head);
                        yiName.setText(user.getName());
                        yiTime.setText(user.getPartner_end_time());
                    }
                    //合伙人权益
                    qyAdapter.getList_adapter().clear();
                    // The entitlement grid always gets the fixed QuYiBean.getList() items, not
                    // response data. The list is cleared first so repeated loads from onResume
                    // don't stack duplicates.
                    qyAdapter.getList_adapter().addAll(QuYiBean.getList());
                    qyAdapter.notifyDataSetChanged();
                    //金币商城
                    if (bean.getData().getCoin_shop().size() == 0) {
                        // An empty coin_shop list hides the whole section and leaves the adapter's
                        // previous items in place.
                        jinbishangcheng.setVisibility(View.GONE);
                    } else {
                        jinbishangcheng.setVisibility(View.VISIBLE);
                        jbAdapter.getList_adapter().clear();
                        jbAdapter.getList_adapter().addAll(bean.getData().getCoin_shop());
                        jbAdapter.notifyDataSetChanged();
                    }
                    //任务大厅
                    if (bean.getData().getTask().size() == 0) {
                        // Same rule as the coin shop: an empty task list hides the section without
                        // clearing rwdtAdapter.
                        renwudating.setVisibility(View.GONE);
                    } else {
                        renwudating.setVisibility(View.VISIBLE);
                        rwdtAdapter.getList_adapter().clear();
                        rwdtAdapter.getList_adapter().addAll(bean.getData().getTask());
                        rwdtAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the join, payment or detail screens shows
        // the current partner state.
        getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragment show/hide does not call onResume, so when the fragment is shown again only the
        // immersion bar is re-applied; the data is not reloaded here.
        if (hidden == false) {
            ImmersionBar.with(this)
                    .init();
        }
    }

    @Override
    public void onDestroyView() {
        // Views are unbound before super.onDestroyView, and the ImmersionBar state for this
        // fragment is released afterwards.
        unbinder.unbind();
        super.onDestroyView();
        ImmersionBar.destroy(this);
    }

    @OnClick({R.id.jiaru_btn, R.id.jinBiShangChengMore, R.id.renWuDaTingMore, R.id.xufei_btn})
    public void onViewClicked(View view) {
        // Every branch repeats the isFastClick guard, so a quick second tap on any of the four
        // views is dropped.
        switch (view.getId()) {
            case R.id.jiaru_btn:
                if (!MyUtills.isFastClick()) {//不是快速点击
                    startActivity(new Intent(getActivity(), ChengweiHehuorenActivity.class));
                }
                break;
            case R.id.jinBiShangChengMore:
                if (!MyUtills.isFastClick()) {//不是快速点击
                    setIntent(MyKongActivity.class, 1);
                }
                break;
            case R.id.renWuDaTingMore:
                if (!MyUtills.isFastClick()) {//不是快速点击
                    setIntent(MyKongActivity.class, 2);
                }
                break;
            case R.id.xufei_btn:
                if (!MyUtills.isFastClick()) {//不是快速点击
                    // A new GetTimeDialog is made on each tap and kept in getTimeDialog so getTime
                    // can dismiss it. getTimes(this) makes this fragment the receiver of the
                    // chosen period.
                    getTimeDialog = new GetTimeDialog(getActivity());
                    getTimeDialog.show();
                    getTimeDialog.getTimes(this);
                }
                break;
        }
    }

    /**
     * Opens classs with a single int extra "tag"; the grid and header handlers use it for
     * MyKongActivity and FenXiangZhuanActivity.
     */
    private void setIntent(Class classs, int tag) {
        Intent intent = new Intent(getActivity(), classs);
        intent.putExtra("tag", tag);
        startActivity(intent);
    }

    /**
     * Payment-method code later sent as pay_way: 2 by default, with 1, 6 and 4 set by the other
     * three images in the payment dialog.
     */
    private int Pay_Type_Sate = 2;

    public int initpay(Context context, final String times) {
        // Reset so each new dialog starts on code 2 even if an earlier dialog left another value.
        Pay_Type_Sate = 2;
        new EasyDialog(context, R.layout.pay_pay) {
            @Override
            public void onBindViewHolder(DialogViewHolder holder) {
                // The four images act as one radio group. Each tap marks its own image with
                // heiduihao, marks the other three with heiquan, and sets Pay_Type_Sate; tapping
                // yun_shan_fu, for example, sets 6.
                final ImageView zfb_image = holder.getView(R.id.zfb_image);
                final ImageView wx_image = holder.getView(R.id.wx_image);
                final ImageView yuE_Image = holder.getView(R.id.yu_e_image);
                final ImageView yun_shan_fu = holder.getView(R.id.yun_shan_fu_image);
                zfb_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zfb_image.setBackgroundResource(R.mipmap.heiduihao);
                        wx_image.setBackgroundResource(R.mipmap.heiquan);
                        yuE_Image.setBackgroundResource(R.mipmap.heiquan);
                        yun_shan_fu.setBackgroundResource(R.mipmap.heiquan);
                        Pay_Type_Sate = 2;
                    }
                });

                wx_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zfb_image.setBackgroundResource(R.mipmap.heiquan);
                        wx_image.setBackgroundResource(R.mipmap.heiduihao);
                        yuE_Image.setBackgroundResource(R.mipmap.heiquan);
                        yun_shan_fu.setBackgroundResource(R.mipmap.heiquan);
                        Pay_Type_Sate = 1;
                    }
                });
                yun_shan_fu.setOnClickListener(v -> {
                    zfb_image.setBackgroundResource(R.mipmap.heiquan);
                    wx_image.setBackgroundResource(R.mipmap.heiquan);
                    yuE_Image.setBackgroundResource(R.mipmap.heiquan);
                    yun_shan_fu.setBackgroundResource(R.mipmap.heiduihao);
                    Pay_Type_Sate = 6;
                });
                yuE_Image.setOnClickListener(v -> {
                    zfb_image.setBackgroundResource(R.mipmap.heiquan);
                    wx_image.setBackgroundResource(R.mipmap.heiquan);
                    yuE_Image.setBackgroundResource(R.mipmap.heiduihao);
                    yun_shan_fu.setBackgroundResource(R.mipmap.heiquan);
                    Pay_Type_Sate = 4;
                });
                // Cancel only closes the dialog; no request is sent.
                TextView pay_no = holder.getView(R.id.pay_no_btn);
                pay_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                // Confirm closes the dialog, then sends whatever code is selected at that moment
                // together with the times string passed into initpay.
                TextView pay_ok = holder.getView(R.id.pay_ok_btn);
                pay_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        user_partner(Pay_Type_Sate, times);

                    }
                });
            }
        }.backgroundLight(0.77).setCanceledOnTouchOutside(true).setCancelAble(true).fromBottomToMiddle()
                .setWidthAndHeight(wdith - MyUtils.dip2px(getActivity(), 30), MyUtils.dip2px(getActivity(), 253))
                .showDialog(false).setCustomAnimations(105, 303).showDialog();
        if (Pay_Type_Sate == 2) {
            return 2;
        }
        return 1;
    }


    /**
     * Posts token, pay_way and times. The reply body goes through Decode.decode before JSON
     * parsing, and the status comes from the "error_cord" field, where 200 means the order was
     * created.
     */
    private void user_partner(int type, String y_time) {
        RestClient.builder()
                .url("user/partner")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("pay_way", type)
                .params("times", y_time)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            String decoded = Decode.decode(response);
                            JSONObject json = JSON.parseObject(decoded);
                            Logger.i(decoded);
                            Integer eroCode = json.getInteger("error_cord");
                            String msg = json.getString("msg");
                            if (eroCode == 200) {
                                // pay_way 2 takes data.pay from the decoded JSON and hands it to
                                // alipay(); pay_way 1 builds a WeiXinBean from the response string
                                // and hands it to weixinpay(); pay_way 6 hands data.appPayRequest
                                // to UnionPay; the balance, paid already, shows msg and reloads.
                                if (type == 2) {
                                    JSONObject data = json.getJSONObject("data");
                                    String pay = data.getString("pay");
                                    alipay(pay);
                                } else if (type == 1) {
                                    WeiXinBean bean = JSON.parseObject(response, WeiXinBean.class);
                                    weixinpay(bean);
                                } else if (type == 6) {
                                    yunShanFuPay(getActivity(), json.getJSONObject("data").getString("appPayRequest"));
                                } else {
                                    toastStr(msg);
                                    getData();
                                }
                            } else {
                                // For any status other than 200, the server's msg is shown as a
                                // toast and no payment starts.
                                toastStr(msg);
                            }
                        } catch (Exception e) {
                            // Any exception while decoding, parsing or dispatching ends here, is
                            // logged, and shows the failure toast.
                            Logger.d("====合伙人支付抛出的异常----" + e.getMessage());
                            toastStr("支付失败");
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
     * Needs the WeChat client: if it is not installed, only a toast is shown.
     */
    private void weixinpay(WeiXinBean weiXinBean) {
        final WeiXinBean.DataBean data = weiXinBean.getData();
        final IWXAPI mWxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID", true);
        mWxApi.registerApp("YOUR_WX_APP_ID");
        if (mWxApi.isWXAppInstalled()) {
            // PayReq is filled from the response's data fields, with the fixed package value
            // "Sign=WXPay", and sent from a new background thread. API.WEIXIN_STATE is set false
            // once sendReq returns; exceptions inside are only printed.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayReq req = new PayReq();
                    req.appId = data.getAppid();
                    try {
                        req.partnerId = data.getPartnerid();
                        req.prepayId = data.getPrepayid();
                        req.packageValue = "Sign=WXPay";
                        req.nonceStr = data.getNoncestr();
                        req.timeStamp = data.getTimestamp();
                        req.sign = data.getSign();
                        mWxApi.sendReq(req);
                        API.WEIXIN_STATE = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            toastStr("请您先安装微信客户端！");
        }
    }


    /**
     * Holds 100, the same what value that mHandler's case 100 checks.
     */
    private int SDK_PAY_FLAG = 100;

    /**
     * 支付宝支付
     */
    private void alipay(final String orderInfo) {
        // Sends the order string as payData through UnifyPayPlugin with the fixed channel code
        // "02".
        UnifyPayRequest request = new UnifyPayRequest();
        request.payChannel = "02";
        request.payData = orderInfo;
        UnifyPayPlugin.getInstance(getActivity()).sendPayRequest(request);
    }

    /**
     * For what=100, expects msg.obj to be a Map holding "resultStatus" as a numeric string. Any
     * status other than 9000, for example "6001", shows the failure toast without reloading.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    Map<String, String> stringStringMap = (Map<String, String>) msg.obj;
                    //判断resultStatus 为“9000”则代表支付成功
                    String resultStatus = stringStringMap.get("resultStatus");
                    int i = Integer.valueOf(resultStatus).intValue();
                    switch (i) {
                        case 9000:
                            toastStr("订单支付成功");
                            getData();
                            break;
                        default:
                            toastStr("支付失败");
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * Set by the renew click and read in getTime to close that dialog once a period is chosen.
     */
    private GetTimeDialog getTimeDialog;

    @Override
    public void getTime(String times) {
        // The string "0" is ignored and the period dialog stays open. Any other value, for example
        // "12", closes it and opens the payment dialog, so user_partner later posts times=12.
        if (TextUtils.equals(times, "0")) {
        } else {
            getTimeDialog.dismiss();
            initpay(getActivity(), times);
        }
    }

    /**
     * 支付回调接口
     *
     * @param payStatus
     * @param payResult
     */
    @Override
    public void onResult(String payStatus, String payResult) {

    }

    /**
     * Returns early when no Intent comes back. Otherwise it reads "pay_result" case-insensitively,
     * mapping "success", "fail" and "cancel" to their messages; any other value leaves result
     * empty, and that empty text is still passed to AToast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }

        String payResult = data.getExtras().getString("pay_result"); //获取支付结果信息
        String result = "";
        if (payResult.equalsIgnoreCase("success")) {
            result = "云闪付支付成功";
        } else if (payResult.equalsIgnoreCase("fail")) {
            result = "云闪付支付失败！";
        } else if (payResult.equalsIgnoreCase("cancel")) {
            result = "用户取消了云闪付支付";
        }
        AToast.showText(getActivity(), result); //显示支付结果

    }
}
