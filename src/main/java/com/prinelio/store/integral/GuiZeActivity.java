/*
 * Shows one of two text pages in a web view, chosen by the "type" extra: 1 sets the title "集糖豆规则"
 * and loads the rule endpoint, and 2 sets "兑换须知" and loads the notice endpoint. Each response is
 * parsed as GuiZeBean, its content goes twice through MyUtils.setWebViewText, and the result is
 * loaded as HTML. Any other type leaves the title and page as the layout has them. The activity
 * registers with ExitApplication on create, and on destroy it unregisters and tears down the web
 * view.
 */
package com.prinelio.store.integral;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.bean.GuiZeBean;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.MyUtils;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.view.MyWebView;
import com.orhanobut.logger.Logger;

public class GuiZeActivity extends BaseActivity {

    private int mType;
    @BindView(R.id.ji_fen_gui_ze_web)
    MyWebView jiFenGuiZeWeb;
    @BindView(R.id.ji_fen_gui_ze_title)
    TitleLayout jiFenGuiZeTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gui_ze);
        ButterKnife.bind(this);
        ExitApplication.getInstance().addActivity(this);
        // A missing extra gives 0, which matches neither branch, so no request is made.
        mType = getIntent().getIntExtra("type", 0);
        if (mType == 1){
            TextView tv_title = jiFenGuiZeTitle.findViewById(R.id.tv_title);
            tv_title.setText("集糖豆规则");
            getDataGuiZe();
        }else if (mType == 2){
            TextView tv_title = jiFenGuiZeTitle.findViewById(R.id.tv_title);
            tv_title.setText("兑换须知");
            getDataXuZhi();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the web view from its parent, clears its children, destroys it and drops the
        // field; any exception is only printed.
        try {
            ExitApplication.getInstance().removeActivity(this);
            if (jiFenGuiZeWeb != null) {
                ViewParent parent = jiFenGuiZeWeb.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(jiFenGuiZeWeb);
                }
                jiFenGuiZeWeb.removeAllViews();
                jiFenGuiZeWeb.destroy();
                jiFenGuiZeWeb = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts the token to API.SCORE_SCORE_RULE and parses the raw response, with no decoding step.
     * JavaScript is enabled before loading; parse errors or missing data are printed and leave the
     * page blank, and the error and failure callbacks do nothing.
     */
    private void getDataGuiZe() {
        RestClient.builder()
                .url(API.SCORE_SCORE_RULE)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====集糖豆规则----" + response);
                        try {
                            GuiZeBean guiZeBean = JSON.parseObject(response, GuiZeBean.class);
                            jiFenGuiZeWeb.getSettings().setJavaScriptEnabled(true);
                            String head = MyUtils.setWebViewText(guiZeBean.getData().getContent());
                            // Applies the helper a second time, to the already processed content.
                            String mData = MyUtils.setWebViewText(head);
                            // 使用WebView加载html代码
                            jiFenGuiZeWeb.loadDataWithBaseURL(null, mData, "text/html", "utf-8", null);
                        }catch (Exception e){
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
     * Same flow as getDataGuiZe, except that it calls API.SCORE_SCORE_AS_KNOW and uses a different
     * log label.
     */
    private void getDataXuZhi() {
        RestClient.builder()
                .url(API.SCORE_SCORE_AS_KNOW)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====兑换须知----" + response);
                        try {
                            GuiZeBean guiZeBean = JSON.parseObject(response, GuiZeBean.class);
                            jiFenGuiZeWeb.getSettings().setJavaScriptEnabled(true);
                            String head = MyUtils.setWebViewText(guiZeBean.getData().getContent());
                            String mData = MyUtils.setWebViewText(head);
                            // 使用WebView加载html代码
                            jiFenGuiZeWeb.loadDataWithBaseURL(null, mData, "text/html", "utf-8", null);
                        }catch (Exception e){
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
}
