/*
 * Screen that explains how to become a team leader and sends users who already are one onward. On
 * each onResume it posts the token to the team-leader endpoint. A reply with is_user_team_leader 1
 * opens HehuoRenActivity2 with type 1 and closes this screen. Any other value stores the share
 * link and share amount and shows the number of people still needed. The invite button reads those
 * stored values, which stay null until such a reply arrives.
 */
package com.prinelio.store.teamleader;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.bean.TeamLeaderRuleBean;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.my.hehuoren.ChengweiHehuorenActivity;
import com.prinelio.store.my.hehuoren.HehuoRenActivity2;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;

public class TeamLeaderRuleActivity extends BaseActivity {

    @BindView(R.id.team_rule_back)
    RelativeLayout teamRuleBack;
    @BindView(R.id.team_yq_num)
    TextView teamYqNum;
    @BindView(R.id.li_ji_yao_qing_btn)
    TextView liJiYaoQingBtn;
    @BindView(R.id.li_ji_jia_ru_btn)
    TextView liJiJiaRuBtn;
    @BindView(R.id.team_leader_rule_btn)
    RelativeLayout teamLeaderRuleBtn;
    @BindView(R.id.top)
    View top;
    /**
     * Set only from a reply for a user who is not yet a team leader; read by the invite button.
     */
    private String shareUrl , shareMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_leader_rule);
        ButterKnife.bind(this);
        // Added to the ExitApplication list here and removed in onDestroy; the two calls are a
        // pair.
        ExitApplication.getInstance().addActivity(this);
        // ImmersionBar treats the top view as the title bar, so the content sits below the status
        // bar.
        ImmersionBar.with(this).reset().titleBar(top).init();
    }



    @Override
    protected void onResume() {
        super.onResume();
        // The status is fetched on every resume rather than once, so coming back from another
        // screen checks it again.
        getData();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    private void getData(){
        RestClient.builder()
                .url(API.USER_USER_TEAM_LEADER)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====团队长规则One---"+response);
                        try {
                            TeamLeaderRuleBean teamLeaderRuleBean = JSON.parseObject(response, TeamLeaderRuleBean.class);
                            // Only error_cord 200 is handled; any other code leaves the screen as
                            // it is.
                            if (teamLeaderRuleBean.getError_cord() == 200) {
                                TeamLeaderRuleBean.DataBean data = teamLeaderRuleBean.getData();
                                // Calling finish() after starting the workbench removes this
                                // screen, so pressing back from there does not return here.
                                if (data.getIs_user_team_leader()==1){
                                    startActivity(new Intent(TeamLeaderRuleActivity.this, HehuoRenActivity2.class).putExtra("type",1));
                                    finish();
                                }else {
                                    shareUrl = data.getUrl();
                                    shareMoney = data.getPartner_tg();
                                    // For example, need_count 5 shows 推广5人即可成为团队长,解锁团队长工作台.
                                    teamYqNum.setText("推广"+data.getNeed_count()+"人即可成为团队长,解锁团队长工作台");
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure or a null data part ends up here and leaves the
                            // texts unchanged.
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
     * One handler for all four clickable views, chosen by view id.
     */
    @OnClick({R.id.team_rule_back, R.id.li_ji_yao_qing_btn, R.id.li_ji_jia_ru_btn, R.id.team_leader_rule_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.team_rule_back:
                finish();
                break;
            case R.id.li_ji_yao_qing_btn:
                // Passes this activity, the stored share URL, true and the share amount to
                // fenXiang, which is inherited from the base class.
                fenXiang(TeamLeaderRuleActivity.this,shareUrl,true,shareMoney);
                break;
            case R.id.li_ji_jia_ru_btn:
                startActivity(new Intent(this,ChengweiHehuorenActivity.class));
                break;
            case R.id.team_leader_rule_btn:
                startActivity(new Intent(this,TeamRuleWebActivity.class));
                break;
        }
    }
}
