/*
 * Shows a centered, width-fitted dialog that holds an id and a norms_did value and hands both back
 * to a registered paiDuiQueDing listener when chongxin_btn is tapped, while the close view only
 * dismisses it. The listener is read only at click time, so it can be set through the
 * paiDuiQueDing(...) setter before or after show, and views are bound in onCreate, so clicks work
 * only once the dialog is created.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinelio.store.R;
import com.prinelio.store.comm.MyUtils;

public class PaiDuiDialog extends Dialog {
    @BindView(R.id.beijing)
    ImageView beijing;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.chongxin_btn)
    TextView chongxinBtn;
   /**
    * Kept only to be passed unchanged to the listener; nothing else in this class reads them.
    */
   private int id;
   private int norms_did;

    public PaiDuiDialog.paiDuiQueDing paiDuiQueDing;

    public interface paiDuiQueDing {
        void paiDuiQueDing(int id,int norms_did);
    }

    public void paiDuiQueDing(PaiDuiDialog.paiDuiQueDing paiDuiQueDing) {
        this.paiDuiQueDing = paiDuiQueDing;
    }
    private Context context;
    public PaiDuiDialog(Context context, int id,int norms_did) {
        super(context,R.style.dialog);
        this.context=context;
        this.id=id;
        this.norms_did=norms_did;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pai_dui_dialog);
        ButterKnife.bind(this);
        setWidows();
    }

    /**
     * Fits the window to the display width minus 25dp, centers it and lets a tap outside cancel
     * it; if dip2px turns 25dp into 75px on a 1080px display, the window is 1005px wide.
     */
    private void setWidows() {
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参值
        p.width = d.getWidth() - MyUtils.dip2px(context, 25);
        p.alpha = 1.0f;
        p.gravity = Gravity.CENTER;
        getWindow().setAttributes(p);     //设置生效
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.chongxin_btn, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chongxin_btn:
                // With no listener set, the tap is not reported, but the dialog still closes.
                if(paiDuiQueDing!=null){
                    paiDuiQueDing.paiDuiQueDing(id,norms_did);
                }
                dismiss();
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }
}
