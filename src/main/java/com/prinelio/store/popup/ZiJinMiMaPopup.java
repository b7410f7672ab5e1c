/*
 * Dialog that reads one line of text from an EditText and, on confirm, passes it to the
 * HomeMaiRuInter callback set through setHomeMaiRuInter, then closes. Empty input shows a toast
 * and keeps the dialog open. The window is sized to the full display width and is cancelled by a
 * touch outside it.
 */
package com.prinelio.store.popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinelio.store.R;
import com.prinelio.store.util.AToast;

public class ZiJinMiMaPopup extends Dialog {
    @BindView(R.id.zi_jin_pass_edit)
    EditText ziJinPassEdit;
    @BindView(R.id.pass_yes_btn)
    TextView passYesBtn;
    private Activity activity;
    /**
     * Optional. It should be set before the user confirms; otherwise the entered text is dropped
     * and the dialog stays open.
     */
    HomeMaiRuInter homeMaiRuInter;

    public void setHomeMaiRuInter(HomeMaiRuInter homeMaiRuInter) {
        this.homeMaiRuInter = homeMaiRuInter;
    }

    public ZiJinMiMaPopup(@NonNull Activity context) {
        super(context, R.style.dialog);
        activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zi_jin_mi_ma_popup);
        ButterKnife.bind(this);
        setWidows();
        // Attached after binding, because passYesBtn is null until ButterKnife.bind runs.
        passYesBtn.setOnClickListener(view -> {
            if (TextUtils.isEmpty(ziJinPassEdit.getText().toString())) {
                AToast.showText(activity,"请输入资金密码");
            }else{
                // With no callback set, the text goes nowhere and dismiss is skipped too, so the
                // dialog remains on screen.
                if (homeMaiRuInter != null) {
                    homeMaiRuInter.MaiOrMai(ziJinPassEdit.getText().toString());
                this.dismiss();
                }
            }
        });
    }

    private void setWidows() {
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Full display width in pixels, centred and opaque. A touch outside the dialog cancels it.
        lp.width = display.getWidth();//设置宽度
        lp.alpha = 1.0f;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }


}
