/*
 * Rules dialog that renders an HTML text and only lets the user confirm after ticking an agreement
 * image. The constructor stores the HTML and an id. onCreate parses the HTML into the text view
 * and wires three views: the tick toggle, a link that opens BaseWebActivity with that id, and the
 * confirm button. Confirm reports true to the GuiZeInter listener and closes the dialog, or shows
 * a toast when the box is not ticked.
 */
package com.prinelio.store.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prinelio.store.BaseWebActivity;
import com.prinelio.store.R;
import com.prinelio.store.goldshopping.GuiZeInter;
import com.prinelio.store.util.AToast;

public class HanZhuanGuiZePopup extends Dialog {

    private Context mContext;
    private View mView;
    private String mContent;
    private TextView webView,queDing;
    private ImageView guiZe;
    /**
     * Starts false, so confirm is refused until the first tap on the tick image.
     */
    private boolean mAgreed = false;
    private GuiZeInter guiZeInter;
    private TextView xuZhi;
    private int mId;
    private CharSequence charSequence;

    public HanZhuanGuiZePopup(Activity context, String content, int id) {
        super(context, R.style.dialog);
        mContext = context;
        mContent = content;
        mId = id;
    }
    public void getGuiZeInter(GuiZeInter guiZeInter){
            this.guiZeInter = guiZeInter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.han_zhuan_gui_ze);
        ButterKnife.bind(this);
        setWidows();
        webView = findViewById(R.id.han_zhuan_webview);
        guiZe = findViewById(R.id.gui_ze);
        queDing = findViewById(R.id.queDingBtn);
        xuZhi = findViewById(R.id.yongHuXuZhi);
        // On API 24 and later the two-argument fromHtml is used with flag 0, the legacy parsing
        // mode. Older versions only have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            charSequence = Html.fromHtml(mContent, 0);

        } else {

            charSequence = Html.fromHtml(mContent);

        }
        webView.setText(charSequence);
        // mAgreed mirrors the image's selected state. Each tap flips both.
        guiZe.setOnClickListener(view -> {
            if (mAgreed){
                mAgreed = false;
                guiZe.setSelected(false);
            }else{
                mAgreed = true;
                guiZe.setSelected(true);
            }
        });
        xuZhi.setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext, BaseWebActivity.class).putExtra("id",mId));
        });
        queDing.setOnClickListener(view -> {
            // The dialog closes only when a listener is registered. If the box is ticked but no
            // listener is set, the tap does nothing.
            if (mAgreed){
                if (guiZeInter!=null){
                    guiZeInter.getGuiZe(true);
                    dismiss();
                }
            }else{
                AToast.showText(mContext,"请先同意《用户须知》");
            }
        });
    }
    private void setWidows() {
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window spans the full display width, is centred and closes on an outside touch.
        lp.width = display.getWidth();
        lp.alpha = 1.0f;  // 透明度
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }
}
