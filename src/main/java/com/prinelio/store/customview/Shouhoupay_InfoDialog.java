/*
 * A dialog offers two mutually exclusive rows, zfb and wx, and reports the chosen one when the
 * user confirms. The nested Builder inflates pay_popup, looks up its views, and stores a getSate
 * callback and a click listener. create() then wires the row and confirm handlers and returns the
 * dialog. The two Boolean flags are the state shared between the row handlers and the confirm
 * handler.
 */
package com.prinelio.store.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinelio.store.R;
import com.prinelio.store.my.order.custmerservice.getSate;

public class Shouhoupay_InfoDialog extends Dialog {

    /**
     * This constructor is private, so instances come only from Builder, which supplies the
     * ActionSheetDialogStyle theme.
     */
    private Shouhoupay_InfoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private View mLayout;
        private TextView pay_ok_btn;
        private View.OnClickListener mButtonClickListener;
        private LinearLayout zfb_ll;
        /**
         * zfb starts selected, so confirming without tapping a row reports code 1.
         */
        private Boolean zfb_boolean=true;
        private Boolean wx_boolean=false;
        private LinearLayout wx_ll;
        private Shouhoupay_InfoDialog mDialog;
        ImageView zfb_image;
        ImageView wx_image;
        private getSate getSate;

        public Builder(Context context, getSate getSate) {
            mDialog = new Shouhoupay_InfoDialog(context, R.style.ActionSheetDialogStyle);
            mLayout = ((LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pay_popup, null, false);
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
             // These lookups work because addContentView has already placed mLayout in the dialog
             // window.
             zfb_ll = mDialog.findViewById(R.id.zfb_ll);
             wx_ll = mDialog.findViewById(R.id.wx_ll);

             zfb_image = mDialog.findViewById(R.id.zfb_image);
             wx_image = mDialog.findViewById(R.id.wx_image);
            pay_ok_btn=mLayout.findViewById(R.id.pay_ok_btn);
            this.getSate=getSate;
        }

        public Builder setButton(String btnText, View.OnClickListener listener) {

            mButtonClickListener = listener;
              return this;
        }



        /**
         * This has the same effect as setButton: either one replaces the listener that runs after
         * the getSate report.
         */
        public Builder set2(String btnText, View.OnClickListener listener) {

            mButtonClickListener = listener;
            return this;
        }

        public Shouhoupay_InfoDialog create() {
            // The dialog is dismissed first. Then getSate receives 1 with "未收到货" (goods not
            // received) if zfb is selected, or 2 with "已收到货" (goods received) otherwise. Then the
            // stored listener runs, so setButton or set2 must have been called before a tap.
            pay_ok_btn.setOnClickListener(view -> {
                mDialog.dismiss();
                    if (zfb_boolean){
                        getSate.get(1,"未收到货");
                    }else {
                        getSate.get(2,"已收到货");
                    }

                mButtonClickListener.onClick(view);
            });
            // Tapping a row sets its own flag, clears the other, and swaps the two indicator
            // backgrounds; for example, tapping wx and then confirming reports 2.
            zfb_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zfb_boolean=true;
                    wx_boolean=false;
                    wx_image.setBackgroundResource(R.mipmap.no_xuanzhong);
                    zfb_image.setBackgroundResource(R.mipmap.huangquan);
                }
            });
            wx_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wx_boolean=true;
                    zfb_boolean=false;
                    zfb_image.setBackgroundResource(R.mipmap.no_xuanzhong);
                    wx_image.setBackgroundResource(R.mipmap.huangquan);
                }
            });
            mDialog.setContentView(mLayout);
            // The back key can close the dialog, but a touch outside it cannot.
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(false);
            return mDialog;
        }
    }



}
