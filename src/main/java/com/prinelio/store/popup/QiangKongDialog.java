/*
 * Shows a centered notice whose button label counts down from a four-second CountDownTimer started
 * in onCreate. When the timer finishes, the qiangKongDialogInter listener gets true and the dialog
 * closes. Tapping the background image also reports true and closes, while the close view just
 * dismisses. dismiss cancels the timer, so a dialog closed early never fires onFinish afterwards.
 */
package com.prinelio.store.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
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

public class QiangKongDialog extends Dialog {
    @BindView(R.id.beijing)
    ImageView beijing;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.chongxin_btn)
    TextView chongxinBtn;
    private Context context;
    private CountDownTimer timer;
  public   qiangKongDialogInter qiangKongDialogInter;
    public interface  qiangKongDialogInter{
       void qiangKong(boolean ok);
    }
  public void qiangKongDialogInter( qiangKongDialogInter qiangKongDialogInter){
        this.qiangKongDialogInter=qiangKongDialogInter;
  }
    public QiangKongDialog(Context context) {
        super(context,R.style.dialog);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qiang_kong_dialog);
        ButterKnife.bind(this);
        setWidows();
        countDown();
    }

    private void setWidows() {
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参值
        p.width = d.getWidth() - MyUtils.dip2px(context, 25);
        p.alpha = 1.0f;
        p.gravity = Gravity.CENTER;
        getWindow().setAttributes(p);     //设置生效
        setCanceledOnTouchOutside(true);
    }
    private void countDown(){
        // Runs 4000ms with 1000ms ticks. onTick gets the remaining milliseconds, and integer
        // division gives the shown seconds, so 3999 remaining shows 3.
        timer= new CountDownTimer(1000*4, 1000) {
            @Override
            public void onTick(long l) {
                chongxinBtn.setText("知道了，去逛逛("+l/1000+")");

            }

            @Override
            public void onFinish() {
                // Reports the same true value as a background tap, then closes.
                if(qiangKongDialogInter!=null){
                    qiangKongDialogInter.qiangKong(true);
                }
                dismiss();
            }
        }.start();
    }

    @Override
    public void dismiss() {
        // Cancelling here covers every close path, including an outside tap, and is harmless when
        // called from onFinish.
        if(timer!=null){
            timer.cancel();
        }
        super.dismiss();
    }

    @OnClick({R.id.beijing, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.beijing:
                // With no listener set, a background tap neither reports nor dismisses, so only
                // the close view, an outside tap or the timer ends the dialog.
                if(qiangKongDialogInter!=null){
                    qiangKongDialogInter.qiangKong(true);
                    dismiss();
                }
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }
}
