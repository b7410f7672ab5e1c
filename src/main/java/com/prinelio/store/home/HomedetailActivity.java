/*
 * Shows a block of rich text in a WebView under a title, and the MAIN_TYPE extra decides where
 * that text comes from. For type 3, the WEB_TEXT extra is rendered directly, unless it holds the
 * literal marker "WEB_TEXT", in which case the detail is fetched by ID. Types 1 and 2 fetch an
 * agreement text, type 4 fetches a notice by ID, and type 5 fetches the home advert along with its
 * title. Each fetch posts through RestClient and, on error_cord 200, prefixes relative image paths
 * with the image host where needed. The HTML then goes through MyUtils.setWebViewText twice before
 * loading. The agreement and type 3 responses pass through Decode.decode before JSON parsing; the
 * others are parsed as they arrive.
 */
package com.prinelio.store.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.bean.GongGaoXiangBean;
import com.prinelio.store.bean.GongGaoXiangTwoBean;
import com.prinelio.store.comm.Decode;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.MyUtils;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.orhanobut.logger.Logger;

//首页详情的Activity   MAIN_TYPE 1服务协议  2隐私政策   3首页的详情  4公告详情  5首页公告详情   WEB_TEXT 富文本内容

public class HomedetailActivity extends BaseActivity {

    /**
     * Kept as fields because the network callbacks fill them after onCreate has returned.
     */
    private WebView webview;
    private TextView tv_title;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homedetail);
        // Paired with removeActivity in onDestroy.
        ExitApplication.getInstance().addActivity(this);
        ImageView iv_back = findViewById(R.id.iv_back);
        webview = findViewById(R.id.webview);
        tv_title = findViewById(R.id.tv_title);
        Intent intent = getIntent();
        String webText = intent.getStringExtra("WEB_TEXT");
        String akg_id = intent.getStringExtra("ID");
        // Defaults to 0 when the extra is missing. 0 matches no branch, so only the layout's title
        // and the back button remain.
        int akg_type = intent.getIntExtra("MAIN_TYPE", 0);
        if (akg_type==3){
            tv_title.setText("商品详情");
            // Any value other than the marker "WEB_TEXT" is treated as HTML. With the marker, a
            // null or empty ID skips the request and leaves the page blank, and a non-numeric ID
            // throws NumberFormatException.
            if (webText.equals("WEB_TEXT")){
                if (akg_id!=null&&!akg_id.isEmpty()){
                    advert_danye(Integer.valueOf(akg_id));
                }
            }else {
                // Relative image sources are made absolute first. loadDataWithBaseURL is given a
                // null base URL, so a relative src could not be resolved.
                String absSource = MyUtils.getAbsSource(webText, "http://img.shop.example/");
                webview.getSettings().setJavaScriptEnabled(true);
                webview.loadDataWithBaseURL(null, MyUtils.setWebViewText(MyUtils.setWebViewText(absSource)), "text/html", "utf-8", null);
            }
        }else if (akg_type==1){
            tv_title.setText("服务协议");
            agreement(1);
        }else if (akg_type==2){
            tv_title.setText("隐私政策");
            agreement(2);
        }else if (akg_type==4){
            tv_title.setText("公告详情");
            gonggao_xiangqing(akg_id);
        }else if (akg_type==5){
        //首页公告详情
            showLoading("");
            // This dialog is closed by endLoading in all three homeDialogWeb callbacks. The other
            // requests use RestClient's loader instead.
            homeDialogWeb();
        }
        // The back button only finishes this activity.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    //服务协议  隐私政策
    private void agreement(int position) {
        // position is sent as the type parameter: 1 for the service agreement and 2 for the
        // privacy policy, as onCreate passes them.
        RestClient.builder()
                .url("agreement")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("type",position)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        // The body must be decoded before it can be parsed as JSON.
                        String decode = Decode.decode(response);
                        JSONObject jsonObject = JSON.parseObject(decode);
                        Integer error_cord = jsonObject.getInteger("error_cord");
                        String msg = jsonObject.getString("msg");
                        // Only error_cord 200 renders anything. Any other code, or the empty error
                        // and failure callbacks, leave the WebView blank with no message.
                        if (error_cord == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // Unlike the detail and notice paths, this content is loaded without
                            // its image sources being rewritten.
                            String content = data.getString("content");
                            webview.getSettings().setJavaScriptEnabled(true);
                            webview.loadDataWithBaseURL(null, MyUtils.setWebViewText(MyUtils.setWebViewText(content)), "text/html", "utf-8", null);
                        }
                        return decode;
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        }).build().post();

    }
    //商品详情
    private void advert_danye(int akg_id) {
        // Sends the token and the numeric id. The decoded data.detail HTML has its relative image
        // sources prefixed with the image host before loading.
        RestClient.builder()
                .url("advert_danye")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id",akg_id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        String decode = Decode.decode(response);
                        JSONObject jsonObject = JSON.parseObject(decode);
                        Integer error_cord = jsonObject.getInteger("error_cord");
                        String msg = jsonObject.getString("msg");
                        if (error_cord == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                           String detail = data.getString("detail");
                            String absSource = MyUtils.getAbsSource(detail, "http://img.shop.example/");
                            webview.getSettings().setJavaScriptEnabled(true);
                            webview.loadDataWithBaseURL(null, MyUtils.setWebViewText(MyUtils.setWebViewText(absSource)), "text/html", "utf-8", null);
                        }
                        return decode;
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        }).build().post();

    }

    //公告详情
    private void gonggao_xiangqing(String akg_id) {
        RestClient.builder()
                .url(API.MESSAGE_NOTICE_MESSAGE_DETAIL)
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id",akg_id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====通知详情---"+response);
                        // The parse and the nested getData().getData() chain sit inside try, so
                        // malformed JSON or a missing data object shows a toast instead of ending
                        // the activity.
                        try {
                            GongGaoXiangBean bean = JSON.parseObject(response, GongGaoXiangBean.class);
                            GongGaoXiangBean.DataBeanX.DataBean data = bean.getData().getData();
                            if (bean.getError_cord()==200) {
                                // Content without an "<img" tag loads unchanged, so "<p>hi</p>"
                                // goes straight in. Content with one, such as "<img src='a.png'>",
                                // goes through getAbsSource first.
                                if (!data.getContent().contains("<img")){
                                    webview.getSettings().setJavaScriptEnabled(true);
                                    webview.loadDataWithBaseURL(null, MyUtils.setWebViewText(MyUtils.setWebViewText(data.getContent())), "text/html", "utf-8", null);
                                }else {
                                    String absSource = MyUtils.getAbsSource(data.getContent(), "http://img.shop.example/");
                                    webview.getSettings().setJavaScriptEnabled(true);
                                    webview.loadDataWithBaseURL(null, MyUtils.setWebViewText(MyUtils.setWebViewText(absSource)), "text/html", "utf-8", null);
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            toastStr("数据加载失败");
                        }
                        return response;
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        }).build().post();
    }

    //首页公告详情

    private void homeDialogWeb() {
        // Only the URL is set: no token, no id and no RestClient loader, since onCreate already
        // showed its own loading dialog.
        RestClient.builder()
                .url(API.HOME_AD_DANYE)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====Type==5--" + response);
                        // The dialog is closed before parsing, so a parse failure cannot leave it
                        // on screen.
                        endLoading();
                        try {
                            GongGaoXiangTwoBean bean = JSON.parseObject(response, GongGaoXiangTwoBean.class);
                            GongGaoXiangTwoBean.DataBeanX.DataBean data = bean.getData().getData();
                            if (bean.getError_cord() == 200) {
                                // Type 5 is the only branch that takes its title from the server.
                                tv_title.setText(data.getTitle());
                                if (!data.getHome_ad_detail().contains("<img")) {
                                    webview.getSettings().setJavaScriptEnabled(true);
                                    webview.loadDataWithBaseURL(null, MyUtils.setWebViewText(MyUtils.setWebViewText(data.getHome_ad_detail())), "text/html", "utf-8", null);
                                } else {
                                    String absSource = MyUtils.getAbsSource(data.getHome_ad_detail(), "http://img.shop.example/");
                                    webview.getSettings().setJavaScriptEnabled(true);
                                    webview.loadDataWithBaseURL(null, MyUtils.setWebViewText(MyUtils.setWebViewText(absSource)), "text/html", "utf-8", null);
                                }
                            }
                        } catch (Exception e) {
                            // Parse errors here are only logged; the notice path shows a toast
                            // instead.
                            e.printStackTrace();
                        }
                        return response;
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                endLoading();
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                endLoading();
            }
        }).build().post();
    }



}
