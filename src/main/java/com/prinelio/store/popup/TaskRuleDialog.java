/*
 * Shows a titled rules dialog whose body is HTML rendered in a MyWebView, with one button that
 * closes it. The constructor only stores the context, HTML and title. onCreate binds the views,
 * sizes the window and loads the HTML, so these values must be set before the dialog is first
 * shown. dismiss tears down the web view before the normal dismissal runs.
 */
package com.prinelio.store.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinelio.store.R;
import com.prinelio.store.comm.MyUtils;
import com.prinelio.store.view.MyWebView;

public class TaskRuleDialog extends Dialog {

    private Context context;
    private String content;
    private String title;

    @BindView(R.id.task_relu_title)
    TextView taskReluTitle;
    @BindView(R.id.task_relu_yes_btn)
    TextView taskReluYesBtn;
    @BindView(R.id.task_relu_content)
    MyWebView taskReluContent;


    /**
     * content must be non-null, because onCreate calls contains on it.
     */
    public TaskRuleDialog(Context context, String content, String title) {
        super(context, R.style.dialog);
        this.context = context;
        this.content = content;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_rule_dialog);
        ButterKnife.bind(this);
        setWidows();
        //设置标题
        taskReluTitle.setText(title);

        // A body without an img tag loads as given; a body with one first passes through
        // MyUtils.getAbsSource with the image host prefix. Both paths then go through
        // setWebViewText twice and load as UTF-8 HTML with a null base URL.
        if (!content.contains("<img")) {
            taskReluContent.getSettings().setJavaScriptEnabled(true);
            taskReluContent.loadDataWithBaseURL(null, MyUtils.setWebViewText(MyUtils.setWebViewText(content)), "text/html", "utf-8", null);
        } else {
            String contents = MyUtils.getAbsSource(content, "http://img.shop.example/");
            taskReluContent.getSettings().setJavaScriptEnabled(true);
            taskReluContent.loadDataWithBaseURL(null, MyUtils.setWebViewText(MyUtils.setWebViewText(contents)), "text/html", "utf-8", null);
        }


        taskReluYesBtn.setOnClickListener(view -> {
            dismiss();
        });

    }

    /**
     * Width is the display width minus dip2px(30), and height is 1.5 times that width. For
     * example, a 1080px display with dip2px returning 90 gives 990 by (int)(990*1.5)=1485.
     * Touching outside the dialog cancels it.
     */
    private void setWidows() {
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth() - MyUtils.dip2px(context, 30);
        p.height = (int) (p.width * 1.5);
        p.alpha = 1.0f;
        p.gravity = Gravity.CENTER;
        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(true);
    }


    @Override
    public void dismiss() {
        // The web view is detached from its parent before destroy, since WebView.destroy expects a
        // detached view. Any exception is caught and printed so super.dismiss still runs.
        try {
            if (taskReluContent != null) {
                ViewParent parent = taskReluContent.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(taskReluContent);
                }
                taskReluContent.stopLoading();
                taskReluContent.getSettings().setJavaScriptEnabled(false);
                taskReluContent.clearHistory();
                taskReluContent.clearView();
                taskReluContent.removeAllViews();
                taskReluContent.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.dismiss();
    }
}
