/*
 * A dialog that reports a group-buy result: mode 1 shows the success header, and mode 0 shows the
 * failure header along with a refund row and a profit row. The constructor only stores the data.
 * onCreate binds views, sizes the window, sets visibility by mode and then fills texts and avatars
 * from the group detail bean. The current user's avatar and a tag are shown only when the bean has
 * that user's uid. Every group member gets its own avatar view, chosen by whether that member is
 * the master. The buttons close the dialog, open the home screen, open the order detail by orderId
 * or open the balance page, and each navigating case then dismisses the dialog.
 */
package com.prinelio.store.pintuan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goodthinggroup.OrderShppingDetailActivity;
import com.prinelio.store.home.Home2Activity;
import com.prinelio.store.pintuan.PinTuanOrderDetailsBean;
import com.prinelio.store.pintuan.my.PinTuanMyYuEActivity;
import com.prinelio.store.util.MyUtills;
import com.prinelio.store.view.PinTuanHeadOneView;
import com.prinelio.store.view.PinTuanHeadTwoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class PinTuanTiShiDialog extends Dialog {
    private Context context;

    @BindView(R.id.pin_tuan_cheng_gong_title)
    LinearLayout pinTuanChengGongTitle;
    @BindView(R.id.pin_tuan_shi_bai_title)
    TextView pinTuanShiBaiTitle;
    @BindView(R.id.pin_tuan_head)
    ImageView pinTuanHead;
    @BindView(R.id.pin_tuan_tig)
    TextView pinTuanTig;
    @BindView(R.id.pin_tuan_ti_shi_ll)
    LinearLayout pinTuanTiShiLl;
    @BindView(R.id.ji_fen_title)
    TextView jiFenTitle;
    @BindView(R.id.ji_fen_number)
    TextView jiFenNumber;
    @BindView(R.id.ji_fen_look_btn)
    TextView jiFenLookBtn;
    @BindView(R.id.ji_fen)
    LinearLayout jiFen;
    @BindView(R.id.jin_e_fan_huan_title)
    TextView jinEFanHuanTitle;
    @BindView(R.id.jin_e_fan_huan_look_btn)
    TextView jinEFanHuanLookBtn;
    @BindView(R.id.jin_e_fan_huan)
    LinearLayout jinEFanHuan;
    @BindView(R.id.li_run_title)
    TextView liRunTitle;
    @BindView(R.id.li_run_number)
    TextView liRunNumber;
    @BindView(R.id.li_run_look_btn)
    TextView liRunLookBtn;
    @BindView(R.id.li_run)
    LinearLayout liRun;
    @BindView(R.id.go_guang_guang_btn)
    TextView goGuangGuangBtn;
    @BindView(R.id.go_look_details_btn)
    TextView goLookDetailsBtn;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.close_btn)
    ImageView closeBtn;
    @BindView(R.id.jin_e_fan_huan_price)
    TextView jinEFanHuanPrice;
    @BindView(R.id.li_run_price)
    TextView liRunPrice;

    /**
     * Only 1 and 0 have a meaning in onCreate; any other value hides both headers and both rows.
     */
    private int isChengGongOrShiBaai;
    private PinTuanOrderDetailsBean.DataBean.GroupDetailInfoBean groupDetailInfoBean;
    private String pay_money;
    private String orderId;

    /**
     * No views exist yet at this point; they are bound and filled in onCreate, so these fields are
     * only read there.
     */
    public PinTuanTiShiDialog(Context context, int isChengGongOrShiBaai, PinTuanOrderDetailsBean.DataBean.GroupDetailInfoBean groupDetailInfoBean, String pay_money, String orderId) {
        super(context, R.style.dialog);
        this.context = context;
        this.isChengGongOrShiBaai = isChengGongOrShiBaai;
        this.groupDetailInfoBean = groupDetailInfoBean;
        this.pay_money = pay_money;
        this.orderId = orderId;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pin_tuan_ti_shi_layout);
        ButterKnife.bind(this);
        // Sizing changes only the window attributes, so it does not depend on the views filled
        // below.
        setWidows();
        pinTuanChengGongTitle.setVisibility(isChengGongOrShiBaai == 1 ? View.VISIBLE : View.GONE);
        pinTuanShiBaiTitle.setVisibility(isChengGongOrShiBaai == 0 ? View.VISIBLE : View.GONE);
        // The refund and profit rows share the failure condition, so they appear and disappear
        // together with the failure header.
        jinEFanHuan.setVisibility(isChengGongOrShiBaai == 0 ? View.VISIBLE : View.GONE);
        liRun.setVisibility(isChengGongOrShiBaai == 0 ? View.VISIBLE : View.GONE);
        // A view holds only one click listener, so this replaces the listener the binding set on
        // close_btn; both lead to dismiss.
        closeBtn.setOnClickListener(view -> {
            dismiss();
        });
        setData();
    }

    private void setData() {
        jinEFanHuanPrice.setText(pay_money + "元金额返还");
        if (groupDetailInfoBean != null) {
            // The rebate value is appended as returned by the bean, with no formatting.
            liRunPrice.setText("利润为金额的" + groupDetailInfoBean.getRebate());
            PinTuanOrderDetailsBean.DataBean.GroupDetailInfoBean.MineInfoBean mine_info = groupDetailInfoBean.getMine_info();
            List<PinTuanOrderDetailsBean.DataBean.GroupDetailInfoBean.GroupUserListBean> groupUserLists = groupDetailInfoBean.getGroup_user_list();
            // Without a uid the header avatar and the tag keep whatever their layout sets.
            if (mine_info != null && mine_info.getUid() != null) {
                Glide.with(context)
                        .load(mine_info.getUser_headimg())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(pinTuanHead);
                pinTuanTig.setVisibility(mine_info.isIs_master() ? View.VISIBLE : View.GONE);
            }
            // Clearing first keeps a repeated setData call from adding a second set of member
            // avatars.
            pinTuanTiShiLl.removeAllViews();
            for (int i = 0; i < groupUserLists.size(); i++) {
                PinTuanOrderDetailsBean.DataBean.GroupDetailInfoBean.GroupUserListBean groupUserListBean = groupUserLists.get(i);
                if (groupUserListBean.isIs_master()) {
                    PinTuanHeadOneView pinTuanHeadOneView = new PinTuanHeadOneView(context);
                    // This local pinTuanHead is the image inside the new row view and hides the
                    // header field of the same name.
                    ImageView pinTuanHead = pinTuanHeadOneView.findViewById(R.id.pin_tuan_head);
                    Glide.with(context)
                            .load(groupUserListBean.getUser_headimg())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(pinTuanHead);
                    pinTuanTiShiLl.addView(pinTuanHeadOneView);
                } else {
                    PinTuanHeadTwoView pinTuanHeadTwoView = new PinTuanHeadTwoView(context);
                    ImageView pinTuanHead = pinTuanHeadTwoView.findViewById(R.id.pin_tuan_head);
                    Glide.with(context)
                            .load(groupUserListBean.getUser_headimg())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(pinTuanHead);
                    pinTuanTiShiLl.addView(pinTuanHeadTwoView);
                }

            }
        }

    }

    /**
     * Width is the full display width, and height is that width plus MyUtills.dip2px(context,
     * 250). For example, if the helper returns 750 on a 1080-pixel-wide display, the window is
     * 1080 by 1830. Touching outside the window cancels the dialog.
     */
    private void setWidows() {
        Display d = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = this.getWindow().getAttributes();
        p.width = d.getWidth();
        p.height = d.getWidth() + MyUtills.dip2px(context, 250);
        p.alpha = 1.0f;
        p.gravity = Gravity.CENTER;
        this.getWindow().setAttributes(p);
        this.setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.close_btn, R.id.go_guang_guang_btn, R.id.go_look_details_btn, R.id.jin_e_fan_huan_look_btn, R.id.li_run_look_btn, R.id.ji_fen_look_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.go_guang_guang_btn:
                // Sets the shared static flag before the home activity starts, so that activity
                // can read it.
                API.IS_HOME = true;
                context.startActivity(new Intent(context, Home2Activity.class));
                dismiss();
                break;
            // Both the refund look button and the details button open the same order detail
            // screen. Integer.parseInt throws NumberFormatException if orderId is null or not a
            // whole number.
            case R.id.jin_e_fan_huan_look_btn:
            case R.id.go_look_details_btn:
                Intent intent = new Intent(context, OrderShppingDetailActivity.class);
                intent.putExtra("ID", Integer.parseInt(orderId));
                context.startActivity(intent);
                dismiss();
                break;
            case R.id.li_run_look_btn:
                // Opens the balance page and then dismisses the dialog, as the other navigating
                // cases do.
                context.startActivity(new Intent(context, PinTuanMyYuEActivity.class));
                dismiss();
                break;
        }
    }
}
