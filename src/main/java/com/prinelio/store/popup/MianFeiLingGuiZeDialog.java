/*
 * Shows a fixed block of partnership rule text in a centred dialog as wide as the display, with
 * one confirm button labelled "同意". A caller registers a MianFeiLingGuiZe listener through
 * getMianFeiGuiZe, and a tap on the button reports acceptance to it with true and then closes the
 * dialog. The listener is read at tap time, so it may be registered before or after the dialog is
 * shown.
 */
package com.prinelio.store.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prinelio.store.R;
import com.prinelio.store.goodthinggroup.MianFeiLingGuiZe;
import com.prinelio.store.util.ChangeTextViewSpace;

public class MianFeiLingGuiZeDialog extends Dialog {

    private TextView webView;

    private MianFeiLingGuiZe guiZeInter;

    private Context mContext;

    private ChangeTextViewSpace queDing;

    private String content = "充值300元即可成为合伙人，可享受以下6大权益\n"+
            "1.\u00a0可无限次免费领。\n" +
            "2.分享好物可得10％利润，且终身绑定。\n" +
            "3.任务大厅利润高达5%。\n" +
            "4.自购可省10％。\n" +
            "5.邀请新合伙人100元/人。\n" +
            "6.可拿旗下所有合伙在任务大厅和好物圈总收益的1％。";

    public MianFeiLingGuiZeDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
    }

    /**
     * Stores the listener that the confirm button notifies; it returns nothing.
     */
    public void getMianFeiGuiZe(MianFeiLingGuiZe guiZeInter) {
        this.guiZeInter = guiZeInter;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mian_fei_ling_gui_ze);
        ButterKnife.bind(this);
        setWidows();
        webView = findViewById(R.id.han_zhuan_webview);
        queDing = findViewById(R.id.queDingBtn);
        queDing.setSpacing(60f);
        queDing.setText("同意");
        webView.setText(content);
        // The dialog closes only after a listener has been notified; with none registered the tap
        // does nothing.
        queDing.setOnClickListener(view -> {
            if (guiZeInter != null) {
                guiZeInter.mianFeiLingGuiZe(true);
                dismiss();
            }
        });
    }

    private void setWidows() {
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Full display width in pixels; touches outside the window still cancel the dialog.
        p.width = d.getWidth();
        p.alpha = 1.0f;
        p.gravity = Gravity.CENTER;
        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(true);
    }
}
