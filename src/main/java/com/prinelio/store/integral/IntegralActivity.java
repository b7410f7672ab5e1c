/*
 * Runs a points home screen: on creation it binds views, lays out a horizontal row of task tiles,
 * posts a home-data request and shows one of two fragments in the frame below. The request's
 * success handler fills in the points total, the tile counts and a scrolling notice banner. It
 * also stores a share link and amount for the share button. One refresh layout is shared, and its
 * refresh and load-more events go to whichever fragment is visible. The two header tabs swap that
 * fragment and restyle each other. Taps on tiles with tags 1, 3 and 5 first post a task request
 * and open the next screen only when the reply code is 200.
 */
package com.prinelio.store.integral;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.adapter.IntegralHongBaoAdapter;
import com.prinelio.store.bean.BaseBean;
import com.prinelio.store.bean.IntegralHongBaoBean;
import com.prinelio.store.bean.JiFenBean;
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
import com.prinelio.store.util.ActivityUtils;
import com.prinelio.store.util.MyUtills;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class IntegralActivity extends BaseActivity implements FaZhuFuDialog.setFaZhuFuInterface {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tab_back)
    ImageView tabBack;
    @BindView(R.id.back_btn)
    RelativeLayout backBtn;
    @BindView(R.id.rule_btn)
    RelativeLayout ruleBtn;
    @BindView(R.id.ji_fen_ji_lu)
    TextView jiFenJiLu;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.dui_huan_zhuan_qu)
    TextView duiHuanZhuanQu;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.zhu_bei)
    ImageView zhuBei;
    @BindView(R.id.textView9)
    TextBannerView textView9;
    @BindView(R.id.ji_fen)
    TextView jiFen;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.yao_qing_btn)
    TextView yaoQingBtn;
    @BindView(R.id.xiangmu_recyc)
    RecyclerView xiangmuRecyc;
    @BindView(R.id.tiao_task_btn)
    TextView tiaoTaskBtn;
    @BindView(R.id.fragment)
    FrameLayout fragment;
    private IntegralHongBaoAdapter hongBaoAdapter;

    private JiFenJiLuFragment jiLuFragment = new JiFenJiLuFragment();
    private DuiHuanShopFragment shopFragment = new DuiHuanShopFragment();
    private ArrayList<IntegralHongBaoBean> dataList = new ArrayList<>();
    private List<String> textDataList = new ArrayList<>();
    private String shareUrl,shareMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        // Each tile gets a quarter of the screen width after a 10 dp margin. For example, a 1080
        // px screen at density 3 gives (1080 - 30) / 4 = 262 px per tile.
        int width = (MyUtills.getScreenWidth(this) - MyUtills.dip2px(this, 10)) / 4;
        // Binding must come before setAdapter and getData, which use the bound views; the
        // annotated fields stay null until this call.
        ButterKnife.bind(this);
        ExitApplication.getInstance().addActivity(this);
        ImmersionBar.with(this).reset().titleBar(toolBar).init();
        setAdapter(width);
        getData();
        // The fragment is given the shared refresh layout before it is first shown, just as the
        // tab click does each time it reselects this fragment.
        jiLuFragment.setRefersh(smart);
        ActivityUtils.addOrShowFragmentToActivity(getSupportFragmentManager(), jiLuFragment, R.id.fragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
        // Releases the share API's resources held for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner scrolls only between onResume and onStop, where it is stopped.
        textView9.startViewAnimator();
        // When this global flag is set, the screen closes as soon as it resumes instead of staying
        // visible.
        if (API.IS_INTEGRAL_TASK){
            finish();//返回赚值任务页面
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        textView9.stopViewAnimator();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results go to the share API as well as to the base class.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    private void setAdapter(int width) {
        hongBaoAdapter = new IntegralHongBaoAdapter(this, width);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        xiangmuRecyc.setLayoutManager(layoutManager);
        xiangmuRecyc.setAdapter(hongBaoAdapter);
        // The action depends on the tag stored in each item, not on its position.
        // setHongBaoAdapterData creates tiles with tags 1, 3, 4 and 5. For example, the second
        // tile has tag 3, so tapping it calls firstTaskIsCompleted(2), and a 200 reply opens the
        // dialog.
        hongBaoAdapter.setOnItemClickListener((adapter, view, position) -> {
            int tag = hongBaoAdapter.getData().get(position).getTag();
            switch (tag) {
                case 1://玩游戏
                    firstTaskIsCompleted(1);
                    break;
                case 2://拼团
                    // No request is sent for this tag; the dialog opens at once with 0.
                    new PinTuanDialog(IntegralActivity.this, 0).show();
                    break;
                case 3://发助福
                    firstTaskIsCompleted(2);
                    break;
                case 4://签到
                    // Tag 4 also skips the request and opens its screen directly with the extra
                    // "tag" set to 1.
                    startActivity(new Intent(IntegralActivity.this, IntegralTaskActivity.class).putExtra("tag",1));
                    break;
                case 5://分享领取
                    firstTaskIsCompleted(3);
                    break;
            }
        });
        // Pull-to-refresh reloads the header data and forwards the refresh to the visible
        // fragment; if neither fragment type is visible, only the header reloads.
        smart.setOnRefreshListener(refreshLayout -> {
            getData();
            Fragment fragment = getVisibleFragment();
            if (fragment instanceof JiFenJiLuFragment) {
                jiLuFragment.onRefresh(smart);
            } else if (fragment instanceof DuiHuanShopFragment) {
                shopFragment.onRefresh(smart);
            }
        });
        // Load-more is only forwarded to the visible fragment; the header data is not fetched
        // again.
        smart.setOnLoadMoreListener(refreshLayout -> {
            Fragment fragment = getVisibleFragment();
            if (fragment instanceof JiFenJiLuFragment) {
                jiLuFragment.onLoadMore(smart);
            } else if (fragment instanceof DuiHuanShopFragment) {
                shopFragment.onLoadMore(smart);
            }
        });
    }

    @OnClick({R.id.back_btn, R.id.ji_fen_ji_lu, R.id.dui_huan_zhuan_qu, R.id.rule_btn, R.id.yao_qing_btn,R.id.tiao_task_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.ji_fen_ji_lu:
                // The shared refresh layout is handed over before showing, so the newly shown
                // fragment drives the same layout.
                jiLuFragment.setRefersh(smart);
                // The selected tab gets the first color and size 18 and the other tab 16; the
                // exchange tab click swaps both pairs.
                setTextColorAndSize(R.color.color_FFE7B8, R.color.color_FF9E91, 18, 16);
                ActivityUtils.addOrShowFragmentToActivity(getSupportFragmentManager(), jiLuFragment, R.id.fragment);
                break;
            case R.id.rule_btn:
                startActivity(new Intent(IntegralActivity.this, GuiZeActivity.class).putExtra("type", 1));
                break;
            case R.id.dui_huan_zhuan_qu:
                shopFragment.setRefersh(smart);
                setTextColorAndSize(R.color.color_FF9E91, R.color.color_FFE7B8, 16, 18);
                ActivityUtils.addOrShowFragmentToActivity(getSupportFragmentManager(), shopFragment, R.id.fragment);
                break;
            case R.id.tiao_task_btn:
                // When isFastClick reports a fast repeat, the tap is ignored and nothing opens.
                if (!MyUtills.isFastClick())
                    intentIntegralTask(this);
                break;
            case R.id.yao_qing_btn://分享
                // shareUrl and shareMoney stay null until a home-data reply has been parsed.
                fenXiang(this,shareUrl,false,shareMoney);
                break;
        }
    }

    /**
     * color1 and size1 go to the records tab, color2 and size2 to the exchange tab;
     * setTextSize(float) reads sizes as scaled pixels.
     */
    private void setTextColorAndSize(int color1, int color2, float size1, float size2) {
        jiFenJiLu.setTextColor(ContextCompat.getColor(IntegralActivity.this, color1));
        jiFenJiLu.setTextSize(size1);
        duiHuanZhuanQu.setTextColor(ContextCompat.getColor(IntegralActivity.this, color2));
        duiHuanZhuanQu.setTextSize(size2);
    }

    //获取积分首页数据
    private void getData() {
        // The error and failure handlers are empty, so a failed request leaves the screen as it
        // was. On success the steps run in order, and an exception partway through keeps the
        // assignments already made and skips the rest.
        RestClient.builder()
                .url(API.SCORE_SCORE_HOME)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====积分首页----" + response);
                        try {
                            JiFenBean jiFenBean = JSON.parseObject(response, JiFenBean.class);
                            JiFenBean.DataBean dataBean = jiFenBean.getData();
                            shareUrl =dataBean.getUrl();
                            shareMoney =dataBean.getPartner_tg();
                            // The score text from user_info is shown as it arrives, with no
                            // formatting.
                            jiFen.setText(jiFenBean.getData().getUser_info().getScore());
                            //游戏数量更换圈圈中数字
                            setHongBaoAdapterData(dataBean);
                            //设置公告滚动
                            setLunBo(jiFenBean.getData().getNotice());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The raw response is returned unchanged to the client.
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
     * 领取首次任务回调
     */
    private void firstTaskIsCompleted(final int tag) {
        // Only the token is sent. The tag stays local and decides what opens after a 200 reply.
        RestClient.builder()
                .url(API.SCORE_GET_SCORE_TASK)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====积分首页----" + response);
                        try {
                            BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                            // Any other code shows the server message as a toast and opens
                            // nothing.
                            if (baseBean.getError_cord()==200){
                                if (tag==1){//玩游戏
                                    startActivity(new Intent(IntegralActivity.this,GameActivity.class));
                                }else if (tag==2){//发助福
                                    FaZhuFuDialog fazhuFuDialog = new FaZhuFuDialog(IntegralActivity.this);
                                    // This activity gets the dialog's result through
                                    // setFaZhuFuInterface.
                                    fazhuFuDialog.setFaZhuFuInter(IntegralActivity.this);
                                    fazhuFuDialog.show();
                                }else if (tag==3){//分享
                                    startActivity(new Intent(IntegralActivity.this, FenXiangZhuanActivity.class).putExtra("tag", 1));
                                }
                            }else {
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

    //设置公告滚动
    private void setLunBo(List<JiFenBean.DataBean.NoticeBean> notice_list) {
        // Old notices are cleared first, so repeated reloads don't stack entries. A null notice
        // list throws in the loop, and getData's handler catches it.
        if (textDataList != null && textDataList.size() != 0) {
            textDataList.clear();
        }
        //设置滚动公告
        for (JiFenBean.DataBean.NoticeBean noticeListDTO : notice_list) {
            textDataList.add(noticeListDTO.getContent());
        }
        // The banner receives the same list instance on every reload.
        textView9.setDatas(textDataList);
    }

    private void setHongBaoAdapterData(JiFenBean.DataBean dataBean) {
        // The list is rebuilt on each reload as four tiles in a fixed order with tags 1, 3, 4 and
        // 5. Each tile carries a count from the reply and an icon.
        if (dataList.size() != 0 && dataList != null) dataList.clear();
        IntegralHongBaoBean gameItem = new IntegralHongBaoBean(dataBean.getGame_num(), R.drawable.wan_you_xi, 1);
        IntegralHongBaoBean faFuItem = new IntegralHongBaoBean(dataBean.getFa_fu_num(), R.drawable.fa_zhu_fu, 3);
        IntegralHongBaoBean signItem = new IntegralHongBaoBean(dataBean.getSign_num(), R.drawable.qian_dao, 4);
        IntegralHongBaoBean shareGoodsItem = new IntegralHongBaoBean(dataBean.getShare_goods_num(), R.drawable.fen_xiang_ling, 5);

        dataList.add(gameItem);
        dataList.add(faFuItem);
        dataList.add(signItem);
        dataList.add(shareGoodsItem);

        hongBaoAdapter.setNewData(dataList);
    }

    //获取已经添加或显示的Fragmengt
    public Fragment getVisibleFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible())
                return fragment;
        }
        return null;
    }
    @Override
    public void setFaZhuFuInterface(boolean isSent) {
        if (isSent){
            getData();
        }
    }
}
