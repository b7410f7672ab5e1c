/*
 * Runs the points-task screen. It fetches a home payload from the score-sign endpoint and spreads
 * it over a sign-in header, a horizontal red-packet strip, an activatable task list and a daily
 * task list. Each user action (signing in, activating a task, tapping the daily switch, finishing
 * a daily task or sharing) posts one request carrying the global token, and most successful
 * replies call getData again so the screen redraws from the server. Values from the last fetch and
 * the id of the last tapped task are kept in fields for later click handlers and the share
 * listener. Dialogs opened here report back through three callback interfaces, which also trigger
 * a refresh.
 */
package com.prinelio.store.integral;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.HaiBaoActivity;
import com.prinelio.store.R;
import com.prinelio.store.adapter.EveryDayTaskAdapter;
import com.prinelio.store.adapter.QianDaoHongBaoAdapter;
import com.prinelio.store.adapter.TaskJiHuoAdapter;
import com.prinelio.store.bean.BaseBean;
import com.prinelio.store.bean.DuiHuanShopBean;
import com.prinelio.store.bean.IntegralTaskBean;
import com.prinelio.store.bean.QianDaoListBean;
import com.prinelio.store.bean.ZhuCeChengGongEvent;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.home.FenXiangZhuanActivity;
import com.prinelio.store.integral.game.GameActivity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.popup.FaZhuFuDialog;
import com.prinelio.store.popup.PinTuanDialog;
import com.prinelio.store.popup.QianDaoDialog;
import com.prinelio.store.popup.TaskRuleDialog;
import com.prinelio.store.util.MyUtills;
import com.prinelio.store.util.PullRefreshBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lanren.easydialog.DialogViewHolder;
import com.lanren.easydialog.EasyDialog;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself as the listener for the sign-in, group-buy and blessing dialogs, so each
 * dialog's boolean result decides whether the page reloads.
 */
public class IntegralTaskActivity extends BaseActivity implements QianDaoDialog.setDissmiss, PinTuanDialog.setPinTuan, FaZhuFuDialog.setFaZhuFuInterface {
    @BindView(R.id.back_btn)
    RelativeLayout backBtn;
    @BindView(R.id.jifen_shoping)
    LinearLayout jifenShoping;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.tag)
    TextView tag;
    @BindView(R.id.qian_dao_top)
    View qianDaoTop;
    @BindView(R.id.qd_hong_bao_recyc)
    RecyclerView qdHongBaoRecyc;
    @BindView(R.id.zhong_one)
    LinearLayout zhongOne;
    @BindView(R.id.task_jihuo_recyc)
    RecyclerView taskJihuoRecyc;
    @BindView(R.id.day_task_recyc)
    RecyclerView dayTaskRecyc;
    @BindView(R.id.zhong_two)
    LinearLayout zhongTwo;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.switch_day_task)
    Switch switchDayTask;
    @BindView(R.id.qiandao)
    TextView qiandao;
    @BindView(R.id.ti_xing)
    TextView tiXing;
    @BindView(R.id.qd_yi_qian_num)
    TextView qdYiQianNum;
    @BindView(R.id.qd_zong_num)
    TextView qdZongNum;
    @BindView(R.id.qd_tag)
    TextView qdTag;
    @BindView(R.id.qian_dao_btn)
    ImageView qianDaoBtn;
    @BindView(R.id.tag_task_jihuo)
    TextView tagTaskJihuo;
    @BindView(R.id.task_jihuo)
    RelativeLayout taskJihuo;
    @BindView(R.id.tag_day_task)
    TextView tagDayTask;
    @BindView(R.id.everyday_task)
    RelativeLayout everydayTask;
    /**
     * Read from the "tag" intent extra, 0 when absent; only the daily-task branch that closes the
     * screen checks whether it equals 1.
     */
    private int mTag;
    private ArrayList<IntegralTaskBean.DataBean.ScoreTaskBean> mList = new ArrayList<>();
    /**
     * Passed to itself in the pull-to-refresh and load-more handlers, though both gestures are
     * turned off in onCreate.
     */
    private PullRefreshBean pullRefreshBean = new PullRefreshBean();
    /**
     * Filled by each successful getData and read by the share paths and the red-packet screen; it
     * stays null until the first fetch parses.
     */
    private String shareUrl;
    private TaskJiHuoAdapter jiHuoAdapter;
    /**
     * Comes from the payload's partner_tg value and is handed to the four-argument fenXiang for
     * daily tasks of type 1.
     */
    private String shareMoney;
    private QianDaoHongBaoAdapter hongBaoAdapter;
    /**
     * Written on every child click in the activation list, before the switch on view id, so the
     * share listener's onStart claims the red packet of the task tapped most recently.
     */
    private String mTaskId;
    /**
     * Kept so the dialog built from the sign-in reply stays referenced; it calls setDissmiss on
     * this activity when closed.
     */
    private QianDaoDialog qianDaoDialog;
    private ArrayList<DuiHuanShopBean.DataBean.ShopBean> mDataList = new ArrayList<>();
    private EveryDayTaskAdapter taskAdapter;
    /**
     * Set from download_app_url on each fetch.
     */
    private String downloadUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_task);
        // Splits the screen width, less 44 passed through dip2px, into four columns; if the screen
        // is 1080 px and dip2px gives 132, each cell is (1080 - 132) / 4 = 237 px, with the
        // remainder dropped by integer division.
        int availableWidth = MyUtills.getScreenWidth(this) - MyUtills.dip2px(this, 44);
        int cellWidth = availableWidth / 4;
        mTag = getIntent().getIntExtra("tag", 0);
        ExitApplication.getInstance().addActivity(this);
        // Must come after setContentView and before the ImmersionBar call and setAdapter, since
        // both read the @BindView fields that this call fills.
        ButterKnife.bind(this);
        ImmersionBar.with(this).reset().titleBar(qianDaoTop).init();
        setAdapter(cellWidth);

        // With both gestures off, the refresh and load-more listeners added in setAdapter cannot
        // fire from a swipe; getData is driven by onResume and the callbacks instead.
        smart.setEnableRefresh(false);
        smart.setEnableLoadMore(false);

    }

    /**
     * Builds the three lists and wires every click path: the red-packet strip scrolls horizontally
     * with items cellWidth wide, while the activation and daily lists stack vertically.
     */
    private void setAdapter(int cellWidth) {
        //签到红包
        hongBaoAdapter = new QianDaoHongBaoAdapter(this, cellWidth);
        final LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        qdHongBaoRecyc.setLayoutManager(manager);
        qdHongBaoRecyc.setAdapter(hongBaoAdapter);
        //任务集合
        jiHuoAdapter = new TaskJiHuoAdapter(this);
        final LinearLayoutManager manager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        taskJihuoRecyc.setLayoutManager(manager1);
        taskJihuoRecyc.setAdapter(jiHuoAdapter);
        //每日任务
        taskAdapter = new EveryDayTaskAdapter();
        final LinearLayoutManager manager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        dayTaskRecyc.setLayoutManager(manager2);
        dayTaskRecyc.setAdapter(taskAdapter);
        hongBaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

            }
        });
        // 开关
        switchDayTask.setOnClickListener(v -> {
            // Only type 5 is sent, never the switch's checked state; the switch's visible state is
            // set again from score_task_ac on the next getData.
            setData(5);
        });
        // Resets the refresh state and reloads the page; reachable only if refresh is enabled
        // again.
        smart.setOnRefreshListener(refreshlayout -> {
            pullRefreshBean.setRefresh(pullRefreshBean, smart);
            getData();
        });
        smart.setOnLoadMoreListener(refreshlayout -> {
            pullRefreshBean.setLoardMore(pullRefreshBean, smart);
        });
        // Maps a daily task's type to the branch number firstTaskIsCompleted uses: 2 goes to 3, 3
        // to 4, 4 to 2 and 5 to 1, while type 1 opens the share sheet with no server call. Any
        // other type does nothing.
        taskAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            IntegralTaskBean.DataBean.ScoreTaskListBean scoreTaskListBean = taskAdapter.getData().get(position);
            // For example, a type 5 task calls firstTaskIsCompleted(1), which opens GameActivity
            // with type 1 once the server returns 200.
            switch (scoreTaskListBean.getType()) {
                case 1:
                    fenXiang(this, shareUrl, false, shareMoney);
                    break;
                case 2:
                    firstTaskIsCompleted(3);
                    break;
                case 3:
                    firstTaskIsCompleted(4);
                    break;
                case 4:
                    firstTaskIsCompleted(2);
                    break;
                case 5:
                    firstTaskIsCompleted(1);
                    break;
            }
        });
        // Child views of an activation row share one listener, so the tapped view's id picks the
        // action while the row's data picks the task.
        jiHuoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            IntegralTaskBean.DataBean.ScoreTaskBean scoreTaskBean = jiHuoAdapter.getData().get(position);
            // Stored before the switch, so even a tap on the rule header updates the id that a
            // later share will use.
            mTaskId = scoreTaskBean.getId();
            switch (view.getId()) {
                // Opens the red-packet screen with tag 1; the status-3 path below opens the same
                // screen without a tag extra.
                case R.id.share_btn:
                    Intent intent1 = new Intent(IntegralTaskActivity.this, LingQuHongBaoActivity.class);
                    intent1.putExtra("url", shareUrl);
                    intent1.putExtra("money", scoreTaskBean.getRed_money());
                    intent1.putExtra("id", mTaskId);
                    intent1.putExtra("tag", 1);
                    startActivity(intent1);
                    break;

                // Status 1 posts an activation and status 3 opens the red-packet screen; any other
                // status ignores the tap.
                case R.id.ji_huo_btn:
                    /*激活任务*/
                    if (scoreTaskBean.getStatus() == 1) {
                        jiHuoTask();
                        /*领取红包*/
                    } else if (scoreTaskBean.getStatus() == 3) {
                        Intent intent = new Intent(IntegralTaskActivity.this, LingQuHongBaoActivity.class);
                        intent.putExtra("url", shareUrl);
                        intent.putExtra("money", scoreTaskBean.getRed_money());
                        intent.putExtra("id", mTaskId);
                        startActivity(intent);
                    }
                    break;
                // Shows the task's rule text and title in a dialog; no request is made.
                case R.id.ji_huo_head:
                    new TaskRuleDialog(IntegralTaskActivity.this, scoreTaskBean.getDetail(), scoreTaskBean.getTitle()).show();
                    break;
            }
        });

    }

    /**
     * Each set flag triggers a fetch and is cleared, and the else branch fetches when
     * IS_SHARE_HONGBAO is false, so every resume reloads at least once. With only IS_SHARE set,
     * getData runs twice: once from its branch and once from the else.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (API.IS_SHARE) {
            getData();
            API.IS_SHARE = false;
        }
        if (API.IS_TIAO) {
            getData();
            API.IS_TIAO = false;
        }
        if (API.IS_SHARE_HONGBAO) {
            getData();
            API.IS_SHARE_HONGBAO = false;
        } else {
            getData();
        }
        // Ends the loading state that the share buttons start with showLoading, once the user
        // comes back to this screen.
        endLoading();
    }

    /**
     * Takes the screen out of the ExitApplication registry and releases the share SDK held for
     * this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
        UMShareAPI.get(this).release();
    }

    /*积分任务首页*/
    private void getData() {
        // Posts the token to the sign home endpoint and, on success, redraws the header and all
        // three lists from the reply. If any getter chain throws during parsing, the catch leaves
        // the earlier UI and fields as they were. The error and failure handlers are empty, so a
        // failed fetch shows no message.
        RestClient.builder().url(API.SCORE_SIGN_HOME)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====签到首页----" + response);
                        try {
                            // Runs before parsing, so the refresh indicator stops even when the
                            // reply cannot be parsed.
                            smart.finishRefresh();
                            IntegralTaskBean integralTaskBean = JSON.parseObject(response, IntegralTaskBean.class);
                            shareUrl = integralTaskBean.getData().getUrl();
                            shareMoney = integralTaskBean.getData().getPartner_tg();
                            downloadUrl = integralTaskBean.getData().getDownload_app_url();
                            // sign_today equal to 1 shows the signed image and disables the
                            // button, so onViewClicked cannot call qianDao again on the same day;
                            // any other value re-enables it.
                            qianDaoBtn.setImageResource(integralTaskBean.getData().getSign_info().getSign_today() == 1 ? R.drawable.yi_qian_dao_bei_jing : R.drawable.qian_dao_beijing);
                            qianDaoBtn.setEnabled(integralTaskBean.getData().getSign_info().getSign_today() == 1 ? false : true);
                            qdYiQianNum.setText(integralTaskBean.getData().getSign_info().getSign_day() + "");
                            // The count and total are split over two views, so sign_day 3 and
                            // sign_total_day 7 read "3" and "/7".
                            qdZongNum.setText("/" + integralTaskBean.getData().getSign_info().getSign_total_day());

                            /*1开启*/
                            if (integralTaskBean.getData().getScore_task_ac() == 1) {
                                // Only score_task_ac equal to 1 checks the switch; every other
                                // value unchecks it.
                                switchDayTask.setChecked(true);
                            } else {
                                switchDayTask.setChecked(false);
                            }
                            // The same score_task list feeds both the red-packet strip and the
                            // activation list, so both show the same tasks in the same order.
                            hongBaoAdapter.setNewData(integralTaskBean.getData().getScore_task());

                            jiHuoAdapter.setNewData(integralTaskBean.getData().getScore_task());

                            taskAdapter.setNewData(integralTaskBean.getData().getScore_task_list());
                        } catch (Exception e) {
                            // A parse error is only printed, and the lists keep their old data.
                            e.printStackTrace();
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    // Left empty, so a server error during the page fetch is silent.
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

    /*设置消息通知*/
    private void setData(int type) {
        // Posts the token and a setting type to the message-settings endpoint. A success reply is
        // parsed but drives nothing on screen; only the error path gives feedback, by toasting the
        // server's message.
        RestClient.builder().url(API.MESSAGE_USER_SETTINGS_EDIT)
                .params("token", API.TOKEN)
                .params("type", type)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====签到消息通知---" + response);
                        try {
                            BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        toastStr(msg);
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

    /*激活任务*/
    private void jiHuoTask() {
        // Posts only the token, with no task id, to the activation endpoint; error_cord 200 toasts
        // the server message and reloads the page, while any other code in a success reply shows
        // nothing.
        RestClient.builder().url(API.SCORE_SCORE_TASK_ACTIVATE)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                            // The check reads error_cord, a field of BaseBean; only the exact
                            // value 200 counts as success.
                            if (baseBean.getError_cord() == 200) {
                                toastStr(baseBean.getMsg());
                                getData();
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
                        toastStr(msg);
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

    /*领取红包*/
    private void receiveRedEnvelope(String id) {
        // Claims a red packet for the given task id; it is called from the share listener's
        // onStart with mTaskId, so the id must be set by an activation-row tap before sharing.
        RestClient.builder().url(API.SCORE_GET_RED_MONEY)
                .params("token", API.TOKEN)
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                            if (baseBean.getError_cord() == 200) {
                                toastStr(baseBean.getMsg());
                                getData();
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
                        toastStr(msg);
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

    /*领取积分*/
    private void getJiFen() {
        // Posts the token to the share-score endpoint and reloads the page only when error_cord is
        // 200; other outcomes are silent.
        RestClient.builder().url(API.SCORE_GET_SCORE_BY_SHARE)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                            if (baseBean.getError_cord() == 200) {
                                getData();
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

    /*签到*/
    private void qianDao() {
        // Posts the token to the sign-log endpoint and builds the sign-in dialog from the reply's
        // sign data, shop and shop list; if any part is missing, the catch prints the error and no
        // dialog is shown.
        RestClient.builder().url(API.SCORE_SIGN_LOG)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====签到----" + response);
                        try {
                            QianDaoListBean qianDaoListBean = JSON.parseObject(response, QianDaoListBean.class);
                            QianDaoListBean.DataBean.SignDataBean sign_data = qianDaoListBean.getData().getSign_data();
                            QianDaoListBean.DataBean.ShopBean shop = qianDaoListBean.getData().getShop();
                            List<QianDaoListBean.DataBean.ShopListBean> shopList = qianDaoListBean.getData().getShop_list();

                            // The dialog is created fresh on each sign-in and stored in the field,
                            // replacing any earlier one.
                            qianDaoDialog = new QianDaoDialog(IntegralTaskActivity.this, sign_data, shop, shopList);
                            // Makes this activity the dismiss listener, so a true result from the
                            // dialog reaches setDissmiss and reloads the page.
                            qianDaoDialog.setDissmiss(IntegralTaskActivity.this);
                            qianDaoDialog.show();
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

    /*每日任务完成*/
    private void firstTaskIsCompleted(final int TAG) {
        // Reports a daily task to the task endpoint, then runs the follow-up step chosen by TAG,
        // which is not sent to the server. A code of 200 unlocks the step and any other code
        // toasts the server message instead.
        RestClient.builder().url(API.SCORE_GET_SCORE_TASK)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====积分首页----" + response);
                        try {
                            BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                            // TAG 1 opens the game, 2 the blessing dialog, 3 the share-to-earn
                            // screen with tag and type 1, and 4 closes this screen; other values
                            // do nothing.
                            if (baseBean.getError_cord() == 200) {
                                if (TAG==1){
                                    startActivity(new Intent(IntegralTaskActivity.this, GameActivity.class).putExtra("type", 1));
                                }else  if (TAG==2){
                                    FaZhuFuDialog fuDialog = new FaZhuFuDialog(IntegralTaskActivity.this);
                                    fuDialog.setFaZhuFuInter(IntegralTaskActivity.this);
                                    fuDialog.show();
                                }else  if (TAG==3){
                                    startActivity(new Intent(IntegralTaskActivity.this, FenXiangZhuanActivity.class).putExtra("tag", 1).putExtra("type", 1));
                                }else  if (TAG==4){
                                    // When opened with tag 1, the screen sets a global flag for
                                    // its caller to read before closing; otherwise it posts a
                                    // registration event on the default EventBus, then closes.
                                    if (mTag == 1) {
                                        API.IS_INTEGRAL_TASK = true;
                                        finish();
                                    } else {
                                        EventBus.getDefault().post(new ZhuCeChengGongEvent("专享", "1111"));
                                        finish();
                                    }
                                }
                            } else {
                                // Any code other than 200 lands here, so the server's message
                                // explains why the follow-up step was skipped.
                                toastStr(baseBean.getMsg());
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
     * ButterKnife routes the three top-level views here; the sign-in button reaches qianDao only
     * while getData has left it enabled.
     */
    @OnClick({R.id.back_btn, R.id.qian_dao_btn, R.id.jifen_shoping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jifen_shoping:
                startActivity(new Intent(IntegralTaskActivity.this, JiFenShoppingMallActivity.class));
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.qian_dao_btn:
                qianDao();
                break;
        }
    }

    /**
     * Called by the sign-in dialog; the page reloads only when the flag is true.
     */
    @Override
    public void setDissmiss(boolean have) {
        if (have) {
            getData();
        }
    }

    /**
     * The group-buy dialog's callback; a true flag reloads the page.
     */
    @Override
    public void setPinTuan(boolean isMy) {
        if (isMy) {
            getData();
        }
    }

    /**
     * The blessing dialog's callback, set in firstTaskIsCompleted branch 2; a true flag reloads
     * the page.
     */
    @Override
    public void setFaZhuFuInterface(boolean isMy) {
        if (isMy) {
            getData();
        }
    }

    /*分享*/
    private EasyDialog easyDialog = null;

    /**
     * Builds a bottom share sheet for a bitmap; the hint and picture rows are set to GONE, so only
     * WeChat, Moments and cancel can be tapped. The builder shows the dialog only after all
     * options are set, through the showDialog(false) then showDialog() pair.
     */
    private void fenXiang(final Bitmap bitmap) {
        easyDialog = new EasyDialog(this, R.layout.fenxiang) {
            @Override
            public void onBindViewHolder(DialogViewHolder holder) {
                TextView title_fen = holder.getView(R.id.title_fen);
                LinearLayout li_weixin = holder.getView(R.id.li_weixin);
                LinearLayout li_pyq = holder.getView(R.id.li_pyq);
                LinearLayout li_tp = holder.getView(R.id.li_tp);
                TextView tv_cancel = holder.getView(R.id.tv_cancel);
                TextView zhuan_tig = holder.getView(R.id.zhuan_tig);
                title_fen.setText("分享成功后领取糖果礼包");

                // Hiding li_tp also hides its poster listener below, which opens HaiBaoActivity
                // only if the row is made visible.
                zhuan_tig.setVisibility(View.GONE);
                li_tp.setVisibility(View.GONE);
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
                /*分享微信*/
                li_weixin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Starts a loading state before handing off to the share SDK; endLoading
                        // in onResume stops it.
                        showLoading("");
                        UMImage image = new UMImage(IntegralTaskActivity.this, bitmap);
                        // Quality compression with PNG format is applied to the bitmap image
                        // before sending.
                        image.compressStyle = UMImage.CompressStyle.QUALITY;
                        //bitmap格式
                        image.compressFormat = Bitmap.CompressFormat.PNG;
                        // Each tap builds a new listener through mShareUListener, so every share
                        // attempt reports its own start, result, error or cancel.
                        new ShareAction(IntegralTaskActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).
                                setCallback(mShareUListener()).share();
                    }
                });
                /*分享朋友圈*/
                li_pyq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showLoading("");
                        UMImage image = new UMImage(IntegralTaskActivity.this, bitmap);
                        image.compressStyle = UMImage.CompressStyle.QUALITY;
                        //bitmap格式
                        image.compressFormat = Bitmap.CompressFormat.PNG;
                        // Same image setup as the WeChat path; only the target platform differs.
                        new ShareAction(IntegralTaskActivity.this).setPlatform(
                                SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).
                                setCallback(mShareUListener()).share();
                    }
                });
                /*分享图片*/
                li_tp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the share URL from the last fetch to the poster screen.
                        startActivity(new Intent(IntegralTaskActivity.this, HaiBaoActivity.class)
                                .putExtra("url", shareUrl));
                    }
                });
            }
        }

                .backgroundLight(0.25)         // dialog以外background是暗的
                .setCanceledOnTouchOutside(true)
                .setCancelAble(true)
                .fullWidth()
                .fromBottom()                   // 显示底部
                .showDialog(false)              // 先不showDialog
                .setCustomAnimations(105, 303)
                .showDialog();                  // 再显示
    }

    /**
     * Returns a fresh listener whose onStart claims the red packet as soon as sharing begins,
     * before the result is known; onResult closes the share sheet and toasts success.
     */
    private UMShareListener mShareUListener() {
        return new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Logger.d("====分享开始");
                // Uses mTaskId, the id of the last tapped activation row; a cancelled or failed
                // share has already sent this claim.
                receiveRedEnvelope(mTaskId);
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                // The sheet may not exist if the listener comes from another path, so the null
                // check guards the dismiss.
                if (easyDialog != null) {
                    easyDialog.dismiss();
                }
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
    }

}
