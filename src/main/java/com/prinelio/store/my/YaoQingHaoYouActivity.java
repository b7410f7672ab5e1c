/*
 * Shows the invite-a-friend screen. On creation it fetches the user's invite data once, shows the
 * invite code, and keeps the returned link and partner_tg value in url and shareMoney for sharing.
 * Two tab views swap the container R.id.fragment between a type-1 and a type-2 list fragment, and
 * each fragment fetches its own pages. The share button opens a bottom dialog: its WeChat and
 * Moments rows share url through the Umeng ShareAction, and its third row opens HaiBaoActivity
 * with url and shareMoney. Views must be bound in onCreate before the fetch, because the success
 * callback writes into yaoqingmaText.
 */
package com.prinelio.store.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.HaiBaoActivity;
import com.prinelio.store.R;
import com.prinelio.store.bean.YaoQingBean;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.util.ActivityUtils;
import com.prinelio.store.util.MyUtills;
import com.githang.statusbar.StatusBarCompat;
import com.gyf.immersionbar.ImmersionBar;
import com.lanren.easydialog.DialogViewHolder;
import com.lanren.easydialog.EasyDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class YaoQingHaoYouActivity extends BaseActivity {

    /**
     * Bound by YaoQingHaoYouActivity_ViewBinding. A click on it finishes the activity, and
     * ImmersionBar uses it as the title bar view.
     */
    @BindView(R.id.imageView5)
    ImageView imageView5;
    /**
     * Left tab: a click shows oneFragment and gives this view the f5a53f-named background.
     */
    @BindView(R.id.yzcwcz)
    TextView yzcwcz;
    /**
     * Right tab: a click shows twoFragment and moves the f5a53f-named background here.
     */
    @BindView(R.id.yczhhr)
    TextView yczhhr;
    @BindView(R.id.lijifenxiang_btn)
    TextView lijifenxiangBtn;
    @BindView(R.id.fragment)
    FrameLayout fragment;
    /**
     * Filled with getInvite_code() when the request in user_partner_profit succeeds; the copy
     * button reads from it.
     */
    @BindView(R.id.yaoqingma_text)
    TextView yaoqingmaText;
    @BindView(R.id.fuzhi)
    TextView fuzhi;
    @BindView(R.id.top)
    View top;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colors the status bar a translucent grey with alpha 100 of 255; the true flag selects
        // the library's light status bar mode.
        StatusBarCompat.setStatusBarColor(this, Color.argb(100, 61, 61, 61),
                true);
        setContentView(R.layout.activity_yao_qing_hao_you);
        // Binding has to come before ImmersionBar and user_partner_profit, since both use bound
        // fields; without it imageView5 and yaoqingmaText would still be null.
        ButterKnife.bind(this);
        // Registers with the app-wide ExitApplication list; onDestroy removes it again.
        ExitApplication.getInstance().addActivity(this);

        // reset() drops earlier ImmersionBar settings, and titleBar(imageView5) makes room for the
        // status bar above that view.
        ImmersionBar.with(this)
                .reset()
                .titleBar(imageView5)
                .init();

        // The request is asynchronous, so url, shareMoney and the invite code stay unset until its
        // success callback runs.
        user_partner_profit();

        // oneFragment is already non-null here, because field initializers run when the activity
        // is constructed, before onCreate.
        ActivityUtils.addOrShowFragmentToActivity(this.getSupportFragmentManager(), oneFragment, R.id.fragment);

        // Copies whatever yaoqingmaText holds at tap time, so a tap before the response arrives
        // copies the layout's initial text.
        fuzhi.setOnClickListener(v -> {
            MyUtills.fuZhi(this, yaoqingmaText.getText().toString());
        });
    }

    @OnClick({R.id.imageView5, R.id.lijifenxiang_btn, R.id.yczhhr, R.id.yzcwcz})
    public void onViewClicked(View view) {
        // Routes the four click-bound views: back, share and the two tabs.
        switch (view.getId()) {
            case R.id.imageView5:
                finish();
                break;
            case R.id.lijifenxiang_btn:
                fenXiang();
                break;
            case R.id.yczhhr:
                // The chosen fragment goes to ActivityUtils for R.id.fragment, then the two tab
                // backgrounds swap so the tapped tab carries the f5a53f-named drawable and the
                // other the e9e9e9 one.
                ActivityUtils.addOrShowFragmentToActivity(this.getSupportFragmentManager(), twoFragment, R.id.fragment);
                yzcwcz.setBackgroundResource(R.drawable.shape_10dp_zuoshang_e9e9e9);
                yczhhr.setBackgroundResource(R.drawable.shape_10dp_youshang_f5a53f);
                break;
            case R.id.yzcwcz:
                // Mirror of the case above for the left tab and oneFragment.
                ActivityUtils.addOrShowFragmentToActivity(this.getSupportFragmentManager(), oneFragment, R.id.fragment);
                yzcwcz.setBackgroundResource(R.drawable.shape_10dp_zuoshang_f5a53f);
                yczhhr.setBackgroundResource(R.drawable.shape_10dp_youshang_e9e9e9);
                break;
            default:
                break;
        }
    }

    /**
     * Each fragment is created once per activity, so switching tabs reuses the same instances and
     * their fields; each fragment resets its own list and paging in onCreateView.
     */
    private YaoQingOneFragment oneFragment = new YaoQingOneFragment();
    private YaoQingTwoFragment twoFragment = new YaoQingTwoFragment();

    //邀请好友
    private void user_partner_profit() {
        // Fetches the type 1, page 1 invite data only to read the link, the partner_tg value and
        // the invite code; the lists themselves are loaded by the fragments.
        RestClient.builder()
                .url("partner/invite_friend")
                .params("token", API.TOKEN)
                .params("type", 1)
                .params("page", 1)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            // Any exception here, from bad JSON or a missing data object, is
                            // printed and swallowed, leaving url and shareMoney as they were.
                            YaoQingBean bean = JSON.parseObject(response, YaoQingBean.class);

                            // Stored for fenXiang; once url is non-null, a share tap opens the
                            // dialog instead of refetching.
                            url = bean.getData().getUrl();
                            shareMoney = bean.getData().getPartner_tg();

                            yaoqingmaText.setText(bean.getData().getInvite_code());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    // Error and failure do nothing, so url stays null and the next share tap
                    // retries the request.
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
     * Null until the first successful response; fenXiang treats null as not ready.
     */
    private String url;
    private String shareMoney;

    private void fenXiang() {
        // No link yet: ask for the invite data again instead of sharing without a link.
        if (url == null) {
            user_partner_profit();
            return;
        }
        // Builds the share sheet from R.layout.fenxiang. The chained calls after the body make it
        // full width, show it from the bottom, and let a tap outside or back dismiss it.
        new EasyDialog(YaoQingHaoYouActivity.this, R.layout.fenxiang) {
            @Override
            public void onBindViewHolder(DialogViewHolder holder) {
                TextView title_fen = holder.getView(R.id.title_fen);
                LinearLayout li_weixin = holder.getView(R.id.li_weixin);
                LinearLayout li_pyq = holder.getView(R.id.li_pyq);
                LinearLayout li_tp = holder.getView(R.id.li_tp);
                TextView tv_cancel = holder.getView(R.id.tv_cancel);
                TextView zhuan_tig = holder.getView(R.id.zhuan_tig);

                title_fen.setText("分享");
                // The sheet gets a fixed title, and zhuan_tig is hidden.
                zhuan_tig.setVisibility(View.GONE);

                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

                li_weixin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both share rows build a fresh UMWeb from url when tapped and differ only
                        // in the platform: WEIXIN here, WEIXIN_CIRCLE below.
                        UMWeb web = new UMWeb(url);
                        web.setTitle("特美立购");//标题
                        web.setDescription("趣味拼团，一个拼不中还有福利领的平台！");//描述

                        new ShareAction(YaoQingHaoYouActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(web)
                                .setCallback(umShareListener)
                                .share();
                    }
                });

                li_pyq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMWeb web = new UMWeb(url);
                        web.setTitle("特美立购");//标题
                        web.setDescription("趣味拼团，一个拼不中还有福利领的平台！");//描述

                        new ShareAction(YaoQingHaoYouActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(web)
                                .setCallback(umShareListener)
                                .share();
                    }
                });

                li_tp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The poster row hands url and shareMoney to HaiBaoActivity as the extras
                        // "url" and "money"; shareMoney is null if the response had no partner_tg.
                        startActivity(new Intent(YaoQingHaoYouActivity.this, HaiBaoActivity.class)
                                .putExtra("url", url)
                                .putExtra("money", shareMoney)
                        );
                    }
                });

            }
        }.backgroundLight(0.25)
                .setCanceledOnTouchOutside(true)
                .setCancelAble(true)
                .fullWidth()
                .fromBottom()
                .showDialog(false)
                .setCustomAnimations(105, 303)
                .showDialog();
    }

    private UMShareListener umShareListener;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every activity result on to UMShareAPI so the share library sees the results of
        // screens it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, pairing with addActivity in onCreate.
        ExitApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
