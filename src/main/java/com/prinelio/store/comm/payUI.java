/*
 * Shows a full-width payment-method dialog with two selectable images and OK and cancel buttons,
 * recording the choice in a static field that every dialog opened here shares.
 */
package com.prinelio.store.comm;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinelio.store.R;
import com.lanren.easydialog.DialogViewHolder;
import com.lanren.easydialog.EasyDialog;

public class payUI {
    /**
     * Selected method: 2 for zfb_image and 1 for wx_image. It starts at 2 and, being static, keeps
     * the last choice across dialogs and calls.
     */
    private static int Pay_Type_Sate=2;
    public static int initpay(Context context){
        new EasyDialog(context, R.layout.pay_pay) {
            @Override
            public void onBindViewHolder(DialogViewHolder holder) {
                ImageView zfb_image=holder.getView(R.id.zfb_image);
                ImageView wx_image=holder.getView(R.id.wx_image);
                zfb_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap sets both backgrounds, so the tapped image shows the selected
                        // mark and the other shows the unselected one.
                        zfb_image.setBackgroundResource(R.mipmap.yes_xuanzhong);
                        wx_image.setBackgroundResource(R.mipmap.no_xuanzhong);
                        Pay_Type_Sate=2;
                    }
                });
                wx_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zfb_image.setBackgroundResource(R.mipmap.no_xuanzhong);
                        wx_image.setBackgroundResource(R.mipmap.yes_xuanzhong);
                        Pay_Type_Sate=1;
                    }
                });
                TextView pay_no_btn=holder.getView(R.id.pay_no_btn);
                pay_no_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                TextView pay_ok_btn=holder.getView(R.id.pay_ok_btn);
                pay_ok_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both branches only close the dialog; the choice is not passed on from
                        // here.
                        if (Pay_Type_Sate==2){
                            dismiss();
                        }else {
                            
                            dismiss();
                        }
                    }
                });
            }
        }.backgroundLight(0.0).setCanceledOnTouchOutside(true)
                .setCancelAble(true).fullWidth().fromBottomToMiddle().showDialog(false).
                setCustomAnimations(300, 301).showDialog();
        // Returns the field as it stands when the dialog is shown, which is the previous choice or
        // 2; taps inside this dialog change only what later calls return.
        return Pay_Type_Sate;
    }
}
