/*
 * A choice dialog with two options and cancel and confirm buttons. The sex string passed to the
 * constructor sets which option image starts highlighted. Tapping an option swaps the two images
 * and updates thisSex and mSex together. Confirm passes both values to the XiuGaiSexInterface when
 * one is set and does not dismiss by itself; cancel dismisses.
 */
package com.prinelio.store.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinelio.store.R;
import com.prinelio.store.my.XiuGaiSexInterface;

public class XiuGaiSexDialog extends Dialog {

    /**
     * Starts at 0 and changes only when an option is tapped. Confirming right after opening
     * therefore passes 0 together with the constructor's string.
     */
    private int thisSex = 0;//1男2女
    private String mSex;

    private XiuGaiSexInterface xiuGaiSexInterface;

    @BindView(R.id.nan_img)
    ImageView nanImg;
    @BindView(R.id.nan_btn)
    LinearLayout nanBtn;
    @BindView(R.id.nv_img)
    ImageView nvImg;
    @BindView(R.id.nv_btn)
    LinearLayout nvBtn;
    @BindView(R.id.cancel_sec_btn)
    TextView cancelSecBtn;
    @BindView(R.id.yes_sec_btn)
    TextView yesSecBtn;

    public XiuGaiSexDialog(Context context, String mSex) {
        super(context, R.style.dialog);
        this.mSex = mSex;
    }

    public void setXiuGaiSexInterface(XiuGaiSexInterface xiuGaiSexInterface) {
        this.xiuGaiSexInterface = xiuGaiSexInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xiu_gai_sex_dialog);
        ButterKnife.bind(this);
        setWidows();

        // A string equal to neither literal, including null, leaves both images as the layout sets
        // them.
        if ("男".equals(mSex)) {
            nanImg.setImageResource(R.mipmap.huangquan);
            nvImg.setImageResource(R.mipmap.heiquan);
        } else if ("女".equals(mSex)) {
            nvImg.setImageResource(R.mipmap.huangquan);
            nanImg.setImageResource(R.mipmap.heiquan);
        }

    }

    private void setWidows() {
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Full display width, centered.
        p.width = d.getWidth();
        p.alpha = 1.0f;
        p.gravity = Gravity.CENTER;
        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(true);
    }

    /**
     * ButterKnife routes clicks on all four ids to this method through the bind call in onCreate.
     */
    @OnClick({R.id.nan_btn, R.id.nv_btn, R.id.cancel_sec_btn, R.id.yes_sec_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nan_btn:
                nanImg.setImageResource(R.mipmap.huangquan);
                nvImg.setImageResource(R.mipmap.heiquan);
                thisSex = 1;
                mSex = "男";
                break;
            case R.id.nv_btn:
                nanImg.setImageResource(R.mipmap.heiquan);
                nvImg.setImageResource(R.mipmap.huangquan);
                thisSex = 2;
                mSex = "女";
                break;
            case R.id.cancel_sec_btn:
                dismiss();
                break;
            case R.id.yes_sec_btn:
                if (xiuGaiSexInterface != null) {
                    xiuGaiSexInterface.xiuGaiSex(thisSex, mSex);
                }
                break;

        }
    }
}
