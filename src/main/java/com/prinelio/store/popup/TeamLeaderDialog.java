/*
 * Shows a dialog with rules fetched from the server, a progress count and two buttons. onCreate
 * binds the views, sizes the window, starts an asynchronous POST for the rules and wires the
 * buttons. The success callback fills the count and the web view and stores isTeamLeader, which
 * the confirm button reads when tapped. Until a response arrives isTeamLeader stays 0, so that
 * button only closes the dialog. The other button opens ChengweiHehuorenActivity and then closes.
 * dismiss destroys the web view before the normal dismissal.
 */
package com.prinelio.store.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.R;
import com.prinelio.store.bean.TeamLeaderBean;
import com.prinelio.store.comm.MyUtils;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.my.hehuoren.ChengweiHehuorenActivity;
import com.prinelio.store.my.hehuoren.HehuoRenActivity2;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.view.MyWebView;
import com.orhanobut.logger.Logger;

public class TeamLeaderDialog extends Dialog {

    private Context context;
    /**
     * Set only from is_user_team_leader in the rules response; it stays 0 until that response is
     * parsed.
     */
    private int isTeamLeader;//是否成为团队长

    @BindView(R.id.team_leader_rule_title)
    TextView teamLeaderRuleTitle;
    @BindView(R.id.team_leader_num)
    TextView teamLeaderNum;
    @BindView(R.id.team_leader_webview)
    MyWebView teamLeaderWebview;
    @BindView(R.id.team_leader_rule_yes_btn)
    TextView teamLeaderRuleYesBtn;
    @BindView(R.id.become_hhr_btn)
    TextView becomeHhrBtn;


    public TeamLeaderDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.team_leader_dialog);
        ButterKnife.bind(this);
        setWidows();

        getTeamLeaderRule();

        //我知道了按钮
        teamLeaderRuleYesBtn.setOnClickListener(view -> {
            // Only the value 1 opens HehuoRenActivity2 with a "type" extra of 1. Any other value,
            // including 0 before the response, just dismisses.
            if (isTeamLeader == 1) {
                context.startActivity(new Intent(context, HehuoRenActivity2.class).putExtra("type", 1));
                dismiss();
            } else {
                dismiss();
            }
        });

        //去成为合伙人
        becomeHhrBtn.setOnClickListener(view -> {
            context.startActivity(new Intent(context, ChengweiHehuorenActivity.class));
            dismiss();
        });

    }

    private void setWidows() {
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Same sizing as TaskRuleDialog: the display width minus dip2px(30) wide, and 1.5 times
        // that width tall.
        p.width = d.getWidth() - MyUtils.dip2px(context, 30);
        p.height = (int) (p.width * 1.5);
        p.alpha = 1.0f;
        p.gravity = Gravity.CENTER;
        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(true);
    }


    /**
     * Sends the token as the only parameter. The callbacks run later, so the count, the body and
     * isTeamLeader are filled only after onCreate has returned.
     */
    private void getTeamLeaderRule() {
        RestClient.builder()
                .url(API.USER_USER_TEAM_LEADER_RULE)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====团队长规则---" + response);

                        try {
                            // Any exception while parsing or reading data, such as a missing data
                            // object, is caught and printed. Whatever was not yet set stays as it
                            // was.
                            TeamLeaderBean teamLeaderBean = JSON.parseObject(response, TeamLeaderBean.class);
                            TeamLeaderBean.DataBean data = teamLeaderBean.getData();

                            isTeamLeader = data.getIs_user_team_leader();
                            // The count shows as "(already/need)"; for example, already_count 3
                            // and need_count 10 give "(3/10)".
                            teamLeaderNum.setText("(" + data.getAlready_count() + "/" + data.getNeed_count() + ")");
                            // Same HTML path as TaskRuleDialog: bodies with an img tag go through
                            // getAbsSource first, then both pass through setWebViewText twice.
                            if (!data.getContent().contains("<img")) {
                                teamLeaderWebview.getSettings().setJavaScriptEnabled(true);
                                teamLeaderWebview.loadDataWithBaseURL(null, MyUtils.setWebViewText(MyUtils.setWebViewText(data.getContent())), "text/html", "utf-8", null);
                            } else {
                                String contents = MyUtils.getAbsSource(data.getContent(), "http://img.shop.example/");
                                teamLeaderWebview.getSettings().setJavaScriptEnabled(true);
                                teamLeaderWebview.loadDataWithBaseURL(null, MyUtils.setWebViewText(MyUtils.setWebViewText(contents)), "text/html", "utf-8", null);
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

    @Override
    public void dismiss() {
        try {
            // Detaches the web view before destroy, and catches any exception so super.dismiss
            // always runs.
            if (teamLeaderWebview != null) {
                ViewParent parent = teamLeaderWebview.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(teamLeaderWebview);
                }
                teamLeaderWebview.stopLoading();
                teamLeaderWebview.getSettings().setJavaScriptEnabled(false);
                teamLeaderWebview.clearHistory();
                teamLeaderWebview.clearView();
                teamLeaderWebview.removeAllViews();
                teamLeaderWebview.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.dismiss();
    }
}
