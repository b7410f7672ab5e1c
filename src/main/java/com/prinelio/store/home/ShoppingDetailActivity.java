/*
 * Displays a product detail screen. onCreate registers the activity with ExitApplication, reads
 * the "ID" extra, fills an in-memory list of five Evaluate entries through initData, and then
 * initView sets the title, loads a page in the WebView and makes this activity the click listener.
 * onClick sends the purchase button to ConfirmOrderActivity, the share view to a bottom dialog and
 * the cart view to ShoppingCardActivity. The activity is removed from ExitApplication when its
 * window detaches.
 */
package com.prinelio.store.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.ShoppingDialog;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.goldshopping.ConfirmOrderActivity;
import com.prinelio.store.goodthinggroup.ShoppingCardActivity;

import java.util.ArrayList;
import java.util.List;

public class ShoppingDetailActivity extends BaseActivity implements View.OnClickListener {
    private TitleLayout title_rl;
    private TextView tv_purchase;
    private WebView webview;
    private EvaluateAdapter adapter;
    /**
     * Filled once by initData before initView runs; only the first of the five entries is created
     * with true as its third argument.
     */
    List<Evaluate> list=new ArrayList<>();
    private LinearLayout share;
    private LinearLayout customerservice;
    private LinearLayout shoppingcard;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_detail);
        ExitApplication.getInstance().addActivity(this);
       // getStringExtra returns null when the launching Intent has no "ID" extra, so id may be
       // null.
       id = getIntent().getStringExtra("ID");
       initData();
        initView();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with addActivity in onCreate; removal is tied to the window detaching rather than
        // to onDestroy.
        ExitApplication.getInstance().removeActivity(this);

    }

    private void shareOnclick() {
        // A new dialog is built on each share click, so every click shows a fresh instance.
        ShoppingDialog.Builde builde = new ShoppingDialog.Builde(this);
        ShoppingDialog dialog = builde.create();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Zero decor padding together with MATCH_PARENT width and height lets the dialog span the
        // whole window instead of its default inset size.
        window.getDecorView().setPadding(0, 0, 0, 0);
        //获取窗口对象的参数
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口的宽高属性
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);//设置生效
        window.setGravity(Gravity.BOTTOM);//在底部
        dialog.show();

    }

    private void initView() {
        title_rl = findViewById(R.id.title_rl);
        TextView  tv_title=title_rl.findViewById(R.id.tv_title);
        tv_title.setText("商品详情");
        tv_purchase = findViewById(R.id.tv_purchase); tv_purchase.setOnClickListener(this);
        webview = findViewById(R.id.webview);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing URLs
        // to an external browser.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl("http://www.baidu.com/");
        adapter=new EvaluateAdapter(this);
        share = findViewById(R.id.share);
        customerservice = findViewById(R.id.customerservice);
        shoppingcard = findViewById(R.id.shoppingcard);
        share.setOnClickListener(this);
        customerservice.setOnClickListener(this);
        shoppingcard.setOnClickListener(this);
    }

    private void initData() {
        Evaluate item0 = new Evaluate("热情","1",true);
        Evaluate item1 = new Evaluate("服务周到","2",false);
        Evaluate item2 = new Evaluate("一般","3",false);
        Evaluate item3 = new Evaluate("技术活杠杠的","4",false);
        Evaluate item4 = new Evaluate("专业精通","5",false);

        list.add(item0);
        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; tv_purchase, share and shoppingcard each have a
        // case, and any other id does nothing.
        switch (v.getId()){
            case R.id.tv_purchase:
                startActivity(new Intent(ShoppingDetailActivity.this,ConfirmOrderActivity.class));
                break;
            case R.id.share:
                shareOnclick();

                break;
            case R.id.shoppingcard:
                startActivity(new Intent(ShoppingDetailActivity.this, ShoppingCardActivity.class));
                break;
        }
    }
}
