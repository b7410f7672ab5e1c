/*
 * Bottom-anchored share dialog whose title and tip text depend on the values passed to the
 * constructor. The constructor only stores them. onCreate inflates fen_xiang_winow, stretches the
 * window to the display width, looks up the views and fills in the text. Callers attach click
 * handling through the getters for the share rows, so those getters return null until onCreate has
 * run, which happens when the dialog is first shown.
 */
package com.prinelio.store.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prinelio.store.R;

    public class FenXiangWindow  extends Dialog {
    private Context context;
    private int mType;
    private String mTigs;
    private String mtitle;
    private View mMenuView;

    public LinearLayout getWx() {
        return wx;
    }

    public LinearLayout getPyq() {
        return pyq;
    }

    public LinearLayout getHb() {
        return hb;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getTig() {
        return tig;
    }

    private LinearLayout wx,pyq,hb;
    private TextView title,tig,cancel;

    public FenXiangWindow(Activity context,int type,String titles,String tigs) {
        super(context,R.style.dialog);
        this.context = context;
        mType = type;
        mtitle = titles;
        mTigs = tigs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fen_xiang_winow);
        ButterKnife.bind(this);
        setWidows();
        wx = findViewById(R.id.zhuan_weixin);
        pyq = findViewById(R.id.zhuan_pyq);
        hb = findViewById(R.id.zhuan_haibao);
        title = findViewById(R.id.zhuan_title);
        tig = findViewById(R.id.zhuan_tig);
        cancel = findViewById(R.id.zhuan_cancel);
        title.setText(mtitle);
        // mType picks the tip. 1 shows a fixed text and 0 hides the tip. 2 and every other value
        // show a text with mTigs inserted as the amount, so mTigs "5" appears as 5元.
        if (mType==1){
            tig.setText("正常签收商品确认无误后，分享喊赚链接给好友，好友喊一 下“特美立购”，红包秒到账，好友得多少元，您得多少 ");
        }else if (mType==0){
            tig.setVisibility(View.GONE);
        }else if (mType==2){
            tig.setText("一键分享好物至社交平台，任何人通过您的分享成功购买此商品，合伙人可获得分享赚红包"+mTigs+"元，赶快一键分享吧~\n");
        }else {
            tig.setText("将商品分享给任何人，任何人通过您的链接购买此商品，您可获得分享赚红包"+mTigs+"元");
        }
        cancel.setOnClickListener(v-> dismiss());
    }
    private void setWidows() {
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth();
        lp.alpha = 1.0f;  // 透明度
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        // A tap outside the dialog closes it, as does the cancel view.
        setCanceledOnTouchOutside(true);
    }
}
