/*
 * Shows a full-width, centred dialog whose WebView loads a local page and reports back through a
 * JavaScript bridge registered as AndroidWebView. The constructor only stores the context and tag.
 * onCreate then sets the layout, binds the WebView, sizes the window and loads the page. This
 * order matters because getData dereferences codeWeb, which is null until binding runs. The tag is
 * passed unchanged to the JavaScriptinterface bridge object, which decides what it selects.
 */
package com.prinelio.store.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinelio.store.JavaScriptinterface;
import com.prinelio.store.R;

public class YanZhengMaDialog extends Dialog {
    private View mMenuView;
    @BindView(R.id.code_web)
    WebView codeWeb;
    private Context context;
    /**
     * Given to JavaScriptinterface when getData builds the bridge. This class does not read it
     * otherwise.
     */
    private int tag;

    public YanZhengMaDialog(@NonNull Context context, int tag) {
        super(context, R.style.dialog);
        this.context = context;
        this.tag = tag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yan_zheng_ma_dialog);
        // Must run before getData, since binding is what fills codeWeb.
        ButterKnife.bind(this);
        setWidows();
        getData();

    }

    /**
     * Captcha page markup. Its verify callback calls verifiedAction only when a result object is
     * present. Its ready callback calls loadAction only when the reported width and height both
     * parse to numbers above zero. onerror calls errorAction only while the captcha global is
     * still undefined, meaning its script did not load. The widget is requested at 265 by 265.
     */
    private String jsStr = " <!DOCTYPE html>\n" +
            "                                               <html>\n" +
            "                                               <head>\n" +
            "                                               <script  src=\"https://ssl.captcha.qq.com/TCaptcha.js?v=%@\" type=\"text/javascript\"></script>\n" +
            "                                               <meta name=\"viewport\" content=\"width=device-width,minimum-scale=1.0,maximum-scale=1.0,user-scalable=no\">\n" +
            "                                               </head>\n" +
            "                                               <body>\n" +
            "                                               <script type=\"text/javascript\">\n" +
            "                                               (function(){\n" +
            "        // 验证成功返回ticket\n" +
            "        window.SDKTCaptchaVerifyCallback = function (retJson) {\n" +
            "            if (retJson){\n" +
            "               window.AndroidWebView.verifiedAction(retJson)\n" +
            "            }\n" +
            "        };\n" +
            "        // 验证码加载完成的回调，用来设置webview尺寸\n" +
            "        window.SDKTCaptchaReadyCallback = function (retJson) {\n" +
            "            if (retJson && retJson.sdkView && retJson.sdkView.width && retJson.sdkView.height &&  parseInt(retJson.sdkView.width) >0 && parseInt(retJson.sdkView.height) >0 ){\n" +
            "                window.AndroidWebView.loadAction(retJson)\n" +
            "            }\n" +
            "        };\n" +
            "        window.onerror = function (msg, url, line, col, error) {\n" +
            "            if (window.TencentCaptcha == null) {\n" +
            "                window.AndroidWebView.errorAction(error)\n" +
            "            }\n" +
            "        };\n" +
            "        var sdkOptions = {\"sdkOpts\": {\"width\": 265, \"height\": 265}};\n" +
            "        sdkOptions.ready = window.SDKTCaptchaReadyCallback;\n" +
            "        window.onload = function () {\n" +
            "           //此处需要替换xxxxxx为appid\n" +
            "            new TencentCaptcha(\"YOUR_CAPTCHA_APP_ID\", SDKTCaptchaVerifyCallback, sdkOptions).show();\n" +
            "        };\n" +
            "    })();\n" +
            "     </script></body></html>";

    /**
     * Sets the window width to the default display's full width in pixels and keeps alpha at 1.0
     * so the dialog stays opaque. It also lets a touch outside the dialog cancel it.
     */
    private void setWidows() {
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth();//设置宽度
        lp.alpha = 1.0f;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    private void getData() {
        WebSettings webSettings = codeWeb.getSettings();
        // JavaScript must be on for the page script and the bridge calls to run. The page itself
        // is read from the app's bundled assets.
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        // The bridge is added before loadUrl so that window.AndroidWebView already exists when the
        // page's script runs.
        codeWeb.addJavascriptInterface(new JavaScriptinterface(tag), "AndroidWebView");
        codeWeb.loadUrl("file:///android_asset/code.html");
    }
}
