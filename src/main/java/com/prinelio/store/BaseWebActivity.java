/*
 * Shows a user notice page: on creation it sets the title bar text and posts a request for the
 * notice, and the success callback parses the JSON reply and renders its HTML content in the
 * WebView. The views are looked up before the request is sent, because the callback writes into
 * webView.
 */
package com.prinelio.store;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.comm.MyUtils;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.goldshopping.YongHuXuZhiBean;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;

public class BaseWebActivity extends BaseActivity{


    private WebView webView;
    private TitleLayout titleLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web);
        webView = findViewById(R.id.web_base);
        titleLayout = findViewById(R.id.title_rl);
        TextView title = titleLayout.findViewById(R.id.tv_title);
        title.setText("用户须知");

        yongHuXuZhi();

    }

    private void yongHuXuZhi() {
        RestClient.builder()
                .url("get_user_notice")
                .loader(BaseWebActivity.this, LoaderStyle.BallClipRotateMultipleIndicator)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {

                        YongHuXuZhiBean yongHuXuZhiBean = JSON.parseObject(response,YongHuXuZhiBean.class);
                        WebSettings webSettings = webView.getSettings();
                        webSettings.setJavaScriptEnabled(true); //启用js脚本
                        // Loads the HTML string directly with a null base URL, so relative links
                        // in the content have nothing to resolve against; the text goes through
                        // MyUtils.setWebViewText before being loaded as UTF-8 text/html.
                        webView.loadDataWithBaseURL(null, MyUtils.setWebViewText(MyUtils.setWebViewText(yongHuXuZhiBean.getData().getContent())), "text/html", "utf-8", null);

                        return response;
                    }
                })
                .error(new IError() {
                    // Server errors and network failures reach only these empty handlers, so the
                    // page stays blank and no message is shown.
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
