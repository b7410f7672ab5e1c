/*
 * Shows a centred dialog with two text fields and confirm and cancel buttons. After onCreate
 * inflates and binds the layout, confirming checks that both fields are non-empty and shows a
 * toast for the first empty one. Otherwise it passes both strings to the callback set through
 * setTiXian and closes. Cancel or a touch outside just closes.
 */
package com.prinelio.store.pintuan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinelio.store.R;
import com.prinelio.store.comm.MyUtils;
import com.prinelio.store.util.AToast;

public class PinTuanTiXianDialog extends Dialog {
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.et_zhang_hao)
    EditText etZhangHao;
    @BindView(R.id.sure)
    TextView sure;
    private Context context;
    /**
     * Receives the two entered strings; stays null until setTiXian is called.
     */
    private TiXianInterface.tiXian tiXian;
    @BindView(R.id.et_name)
    EditText etName;

    public void setTiXian(TiXianInterface.tiXian tiXian) {
        this.tiXian = tiXian;
    }

    public PinTuanTiXianDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pin_tuan_ti_xian_dialog);
        ButterKnife.bind(this);

        setWidows();
        // If no callback was set, a valid confirm does nothing and the dialog stays open.
        sure.setOnClickListener(view -> {
            String name = etName.getText().toString();
            String zhangHao = etZhangHao.getText().toString();
            if (TextUtils.isEmpty(name)) {
                AToast.showText(context, "请输入用户名");
                return;
            }
            if (TextUtils.isEmpty(zhangHao)) {
                AToast.showText(context, "请输入支付宝账号");
                return;
            }
            if (tiXian != null) {
                tiXian.tiXian(name, zhangHao);
                dismiss();
            }
        });
        cancel.setOnClickListener(view -> {
            dismiss();
        });
    }

    private void setWidows() {
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = getWindow().getAttributes(); // 获取对话框当前的参数值
        // For example, a 1080 px wide screen with dip2px returning 150 px gives a 930 px wide
        // dialog.
        lp.width = d.getWidth() - MyUtils.dip2px(context, 50); // 宽度为屏幕宽度减去50dp
        lp.alpha = 1f;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        this.setCanceledOnTouchOutside(true);
    }
}
