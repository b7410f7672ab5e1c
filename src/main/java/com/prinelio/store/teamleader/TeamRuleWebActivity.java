/*
 * Screen that fetches the team-leader rule text and renders it as HTML in a MyWebView. onCreate
 * binds the views, registers with ExitApplication and starts the request. The success callback
 * picks a path by whether the content contains an <img tag, passes the text through MyUtils
 * helpers and loads it with no base URL. onDestroy detaches and tears down the web view before
 * calling the superclass.
 */
package com.prinelio.store.teamleader;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.bean.TeamLeaderBean;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.MyUtils;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.view.MyWebView;
import com.orhanobut.logger.Logger;

public class TeamRuleWebActivity extends BaseActivity {

    @BindView(R.id.team_rule_web_back)
    RelativeLayout teamRuleWebBack;
    @BindView(R.id.team_rule_web)
    MyWebView teamRuleWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_rule_web);
        ButterKnife.bind(this);
        ExitApplication.getInstance().addActivity(this);

        // Views are bound before the request starts, because the callback writes into teamRuleWeb.
        getTeamLeaderRule();

        teamRuleWebBack.setOnClickListener(view -> finish());
    }

    private void getTeamLeaderRule(){
        RestClient.builder()
                .url(API.USER_USER_TEAM_LEADER_RULE)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====团队长规则---"+response);
                        try {
                            TeamLeaderBean.DataBean data = JSON.parseObject(response, TeamLeaderBean.class).getData();
                            // Content with an <img tag first goes through MyUtils.getAbsSource
                            // with the image host prefix; content without one skips that step.
                            if (!data.getContent().contains("<img")){
                                teamRuleWeb.getSettings().setJavaScriptEnabled(true);
                                // With a null base URL, relative paths in the HTML have no host to
                                // resolve against.
                                teamRuleWeb.loadDataWithBaseURL(null, MyUtils.setWebViewText(MyUtils.setWebViewText(data.getContent())), "text/html", "utf-8", null);
                            }else {
                                String absSource = MyUtils.getAbsSource(data.getContent(), "http://img.shop.example/");
                                teamRuleWeb.getSettings().setJavaScriptEnabled(true);
                                teamRuleWeb.loadDataWithBaseURL(null, MyUtils.setWebViewText(absSource), "text/html", "utf-8", null);
                            }
                        } catch (Exception e) {
                            // A parse failure or null content lands here, and the web view keeps
                            // what it showed before.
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

    @Override
    protected void onDestroy() {
        // The teardown is wrapped so that an exception here still lets super.onDestroy run.
        try {
            if (teamRuleWeb != null) {
                // The WebView is removed from its parent before destroy(), since a WebView should
                // be out of the view tree when it is destroyed.
                ViewParent parent = teamRuleWeb.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(teamRuleWeb);
                }
                teamRuleWeb.stopLoading();
                teamRuleWeb.getSettings().setJavaScriptEnabled(false);
                teamRuleWeb.clearHistory();
                teamRuleWeb.clearView();
                teamRuleWeb.removeAllViews();
                teamRuleWeb.destroy();
            }
            // This sits inside the try, so it runs only if the web view teardown above did not
            // throw.
            ExitApplication.getInstance().removeActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

}
