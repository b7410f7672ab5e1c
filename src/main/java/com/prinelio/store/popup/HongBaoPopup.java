/*
 * Centred red-packet dialog that states the amount passed in and offers a close button and an
 * accept button. The constructor stores id, money and type. onCreate binds the views, sizes the
 * window and writes money into the message. Accepting opens Golds2Activity with the id unless type
 * is 1 and then closes the dialog. Every dismissal resets API.HAN_ZHUAN to "0".
 */
package com.prinelio.store.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.Golds2Activity;

public class HongBaoPopup extends Dialog {

    private Context context;
    @BindView(R.id.cha)
    ImageView cha;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.na_btn)
    ImageView naBtn;
    private String id;
    private String money;
    private int type;

    /**
     * 红包
     * @param context
     * @param id ID
     * @param money 钱数
     * @param type 1.仅展示  2.展示跳转
     */
    public HongBaoPopup(Context context, String id, String money, int type) {
        super(context, R.style.dialog);
        this.context = context;
        this.id = id;
        this.money = money;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hong_bao_popup);
        ButterKnife.bind(this);
        setWidows();
        contentText.setText("你将获得喊赚得红包的机会，确认正常收货后 即可发起喊赚，您可再领取喊赚红包"+money+"元");
    }
    private void setWidows() {
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Full display width, centred, closing on an outside touch.
        lp.width = display.getWidth();
        lp.alpha = 1.0f;  // 透明度
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.cha, R.id.na_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cha:
                dismiss();
                break;
            case R.id.na_btn:
                // Any type other than 1, not only 2, opens Golds2Activity with id under the "ID"
                // extra.
                if (type!=1){
                    Intent intent = new Intent(context, Golds2Activity.class);
                    intent.putExtra("ID",id);
                    context.startActivity(intent);
                }
                dismiss();

                break;
        }
    }

    @Override
    public void dismiss() {
        // This runs on every close through dismiss, including both buttons, so API.HAN_ZHUAN is
        // "0" after the dialog goes away.
        API.HAN_ZHUAN = "0";

        super.dismiss();
    }
}
