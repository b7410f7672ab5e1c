package com.prinelio.store.comm;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.prinelio.store.R;

/**
 * 商品详情底部分享面板，只能通过 Builde 创建
 */
public class ShoppingDialog extends Dialog {

    public ShoppingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builde {
        private ShoppingDialog mDialog;
        private View mLayout;

        public Builde(Context context) {
            mDialog = new ShoppingDialog(context, R.style.ActionSheetDialogStyle);
            mLayout = LayoutInflater.from(context).inflate(R.layout.fenxiang, null, false);
            TextView title = mLayout.findViewById(R.id.title_fen);
            title.setText("分享");
            mLayout.findViewById(R.id.zhuan_tig).setVisibility(View.GONE);
            mLayout.findViewById(R.id.li_tp).setVisibility(View.GONE);
            mLayout.findViewById(R.id.tv_cancel).setOnClickListener(v -> mDialog.dismiss());
        }

        public ShoppingDialog create() {
            mDialog.setContentView(mLayout);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            return mDialog;
        }
    }
}
