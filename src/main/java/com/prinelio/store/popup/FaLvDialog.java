/*
 * Shows a legal statement fetched from get_law_mianze as HTML in a WebView and keeps the confirm
 * button from being used until the text has been seen. When the page finishes loading, Mobile
 * measures the content. If it fits, the button is enabled at once. Otherwise a scroll listener
 * enables it once the view can no longer scroll down. Tapping confirm dismisses the dialog and
 * reports true through the getDialog callback.
 */
package com.prinelio.store.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.R;
import com.prinelio.store.bean.WebBean;
import com.prinelio.store.comm.MyUtils;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.util.ChangeTextViewSpace;
import com.prinelio.store.view.ScrollWebView;
import com.orhanobut.logger.Logger;

public class FaLvDialog extends Dialog implements ScrollWebView.ScrollInterface {
    @BindView(R.id.web_view)
    ScrollWebView webView;
    @BindView(R.id.queDingBtn)
    ChangeTextViewSpace queDingBtn;
    /**
     * Shared by two callers: the WebViewClient calls it directly after each page load, and it is
     * also exposed to page scripts under the name "mobile".
     */
    Mobile mobile = new Mobile();
    private Context context;
    private getDialog getDialog;
    /**
     * Measuring is started from onPageFinished because the content height is only meaningful after
     * the HTML has loaded.
     */
    private WebViewClient mClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            mobile.onGetWebContentHeight();
        }
    };

    public FaLvDialog(Context context, getDialog getDialog) {
        super(context, R.style.dialog);
        this.context = context;
        this.getDialog = getDialog;
    }

    /**
     * Called by ScrollWebView after each scroll once this dialog is registered.
     * canScrollVertically(1) false means the bottom is reached. Nothing here disables the button
     * again after that.
     */
    @Override
    public void onSChanged(int l, int t, int oldl, int oldt) {
        if (!webView.canScrollVertically(1)) {
            queDingBtn.setEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.falv_dialog);
        ButterKnife.bind(this);
        setWidows();
        // JavaScript is enabled and the interface added before the request starts, so the loaded
        // page can call mobile.onGetWebContentHeight.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(mobile, "mobile");
        webView.setWebViewClient(mClient);
        getDete();
    }

    private void setWidows() {
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth() - MyUtils.dip2px(context, 50); //dialog的宽度为屏幕宽度减去50dp
        p.height = d.getWidth() + MyUtils.dip2px(context, 50); //dialog的高度为屏幕宽度加上50dp
        p.alpha = 1.0f; //设置dialog的透明度
        p.gravity = Gravity.CENTER; //设置dialog的重心
        getWindow().setAttributes(p);
        // Touching outside cancels the dialog without calling getDialog, so the callback only ever
        // receives true from the button.
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.queDingBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.queDingBtn:
                // With no callback set, the tap does nothing and the dialog stays open.
                if (getDialog != null) {
                    dismiss();
                    getDialog.getDialog(true);
                }
                break;
        }
    }

    private void getDete() {
        RestClient.builder()
                .url("get_law_mianze")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====免责声明----" + response);
                        try {
                            WebBean mbean = JSON.parseObject(response, WebBean.class);
                            int error_cord = mbean.getError_cord();
                            // Only code 200 loads content. Any other code or a parse exception
                            // leaves the WebView empty, and the button then depends on the empty
                            // page's measured height.
                            if (error_cord == 200) {
                                webView.getSettings().setJavaScriptEnabled(true);
                                webView.loadDataWithBaseURL
                                        (
                                                null,
                                                MyUtils.setWebViewText(MyUtils.setWebViewText(mbean.getData().getContent())),
                                                "text/html", "utf-8",
                                                null
                                        );
                            }
                        } catch (Exception e) {
                            Logger.d("====免责声明抛出异常----" + e.getMessage());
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

    /**
     * Confirmation callback. The shown code only ever passes true.
     */
    public interface getDialog {
        void getDialog(boolean isTure);
    }

    private class Mobile {
        @JavascriptInterface
        public void onGetWebContentHeight() {
            // Posting to the WebView runs the measuring on the UI thread even when a page script
            // invokes this method from the WebView's own thread.
            webView.post(() -> {
                //获取WEBVIEW的高度
                webView.measure(0, 0);
                int measuredHeight = webView.getMeasuredHeight();
                if (measuredHeight < webView.getHeight()) {
                    //内容无需滚动即可看完，直接允许确认
                    queDingBtn.setEnabled(true);
                } else {
                    queDingBtn.setEnabled(false);
                    webView.setOnCustomScrollChangeListener(FaLvDialog.this);
                }
            });

        }
    }

}
