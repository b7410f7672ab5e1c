/*
 * Shows a near-square dialog with a people count string passed at construction, two option rows
 * and a close button. Callers register the wx and tp callbacks through getIsWx and getIsTp before
 * the user clicks. onViewClicked fires the matching callback with true and closes, while close
 * always dismisses. Views are bound in onCreate, so the count text is only set once the dialog is
 * first shown.
 */
package com.prinelio.store.pintuan.dialog;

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
import com.prinelio.store.comm.MyUtils;

public class YaoQingDialog extends Dialog {
    @BindView(R.id.people_number)
    TextView peopleNumber;
    @BindView(R.id.weixin)
    ImageView weixin;
    @BindView(R.id.home_tv)
    TextView homeTv;
    @BindView(R.id.zhuan_weixin)
    LinearLayout zhuanWeixin;
    @BindView(R.id.home_doller)
    ImageView homeDoller;
    @BindView(R.id.good_gold)
    TextView goodGold;
    @BindView(R.id.zhuan_haibao)
    LinearLayout zhuanHaibao;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.close_btn)
    ImageView closeBtn;
    /**
     * Shown verbatim in peopleNumber once onCreate runs.
     */
    private String needPeopleNumber;
    private Context context;
    private YaoQingInterface.wx isWx;
    private YaoQingInterface.tp isTp;

    /**
     * Despite the name, this stores the callback rather than returning it, and it must be called
     * before the click for the callback to fire.
     */
    public void getIsWx(YaoQingInterface.wx isWx) {
        this.isWx = isWx;
    }

    public void getIsTp(YaoQingInterface.tp isTp) {
        this.isTp = isTp;
    }

    public YaoQingDialog(Context context, String needPeopleNumber) {
        super(context, R.style.dialog);
        this.context = context;
        this.needPeopleNumber = needPeopleNumber;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yao_qing_dialog_layout);
        ButterKnife.bind(this);

        setWidows();

        peopleNumber.setText(needPeopleNumber);
    }

    private void setWidows() {
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = getWindow().getAttributes(); // 获取对话框当前的参数值
        lp.width = d.getWidth(); // 宽度为屏幕宽度
        // Height tracks the screen width, not its height: on a 1080 px wide screen with dip2px
        // giving 150 px, the dialog is 1080 by 1230 px.
        lp.height = d.getWidth()+MyUtils.dip2px(context,50); // 高度为屏幕宽度加50dp
        lp.alpha = 1f;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        this.setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.zhuan_weixin, R.id.zhuan_haibao, R.id.close_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zhuan_weixin:
                // Without a registered callback the click is ignored and the dialog stays open;
                // the tp row below behaves the same way.
                if (isWx!=null){
                    isWx.wx(true);
                    dismiss();
                }
                break;
            case R.id.zhuan_haibao:
                if (isTp!=null){
                    isTp.tp(true);
                    dismiss();
                }
                break;
            case R.id.close_btn:
                dismiss();
                break;
        }
    }
}
