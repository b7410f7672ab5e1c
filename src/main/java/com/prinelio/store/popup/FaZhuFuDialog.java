/*
 * Shows a full-height dialog where the user reads others' blessing messages as scrolling barrage
 * items and sends a new one. onCreate sets the window size, configures the barrage view and its
 * adapter, then requests the list. The list reply adds each item to the adapter and stores the
 * user's head image. A successful send adds a local item built from that image, the sent text and
 * API.PHONE, clears the input and notifies the optional listener. Closing the dialog also destroys
 * the barrage view.
 */
package com.prinelio.store.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.R;
import com.prinelio.store.adapter.DanMuViewHolder;
import com.prinelio.store.bean.BarrageViewBean;
import com.prinelio.store.bean.BaseBean;
import com.prinelio.store.comm.MyUtils;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.util.AToast;
import com.orhanobut.logger.Logger;
import com.orient.tea.barragephoto.adapter.BarrageAdapter;
import com.orient.tea.barragephoto.ui.BarrageView;

public class FaZhuFuDialog extends Dialog {
    @BindView(R.id.bei_jing)
    ImageView beiJing;
    @BindView(R.id.barrage_view)
    BarrageView barrageView;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.bai_beijing)
    LinearLayout baiBeijing;
    @BindView(R.id.cha)
    ImageView cha;
    @BindView(R.id.yes_btn)
    TextView yesBtn;
    private Context context;
    private BarrageAdapter<BarrageViewBean.DataBean.ListBean> mAdapter;
    /**
     * Set by the list reply. If a send succeeds before that reply, the added item carries a null
     * head image.
     */
    private String headimg;
    /**
     * Optional listener told when a send succeeds. It is set through setFaZhuFuInter and may stay
     * null.
     */
    private setFaZhuFuInterface setFaZhuFuInterface;

    public FaZhuFuDialog(Context context) {
        super(context, R.style.dialog_two);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fa_zhu_fu_dialog);
        ButterKnife.bind(this);
        setWidows();
        initDanmu();
        getData();
        cha.setOnClickListener(view -> {
            dismiss();
        });
        yesBtn.setOnClickListener(view -> {
            String s = editText.getText().toString();
            // Only an empty string is rejected. Text made only of spaces is sent as typed.
            if (TextUtils.isEmpty(s)) {
                AToast.showText(context, "请输入祝福内容。");
            } else {
                sendFu(s);
            }
        });

    }

    private void setWidows() {
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth() - MyUtils.dip2px(context, 50); //dialog的宽度为屏幕宽度减去50dp
        // Width is reduced by 50dp but height uses the full display height, so the dialog spans
        // the screen vertically.
        p.height = d.getHeight(); //dialog的高度为屏幕高度
        p.alpha = 1.0f; //设置dialog的透明度
        p.gravity = Gravity.CENTER; //设置dialog的重心
        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (barrageView != null) {
            barrageView.destroy();
        }
    }

    private void initDanmu() {
        BarrageView.Options options = new BarrageView.Options()
                .setGravity(7)
                .setInterval(100)
                .setSpeed(200, 29)
                .setModel(1)
                .setRepeat(-1)
                .setClick(false);
        // Options are applied before the adapter is attached.
        barrageView.setOptions(options);
        // Every item uses the same danmu layout and a DanMuViewHolder built with the dialog's
        // context, whatever the item data.
        mAdapter = new BarrageAdapter<BarrageViewBean.DataBean.ListBean>(null, context) {
            @Override
            public BarrageAdapter.BarrageViewHolder<BarrageViewBean.DataBean.ListBean> onCreateViewHolder(View item, int viewType) {
                return new DanMuViewHolder(item, FaZhuFuDialog.this.context);
            }

            @Override
            public int getItemLayout(BarrageViewBean.DataBean.ListBean data) {
                return R.layout.danmu;
            }
        };
        barrageView.setAdapter(mAdapter);

    }

    private void getData() {
        RestClient.builder()
                .url(API.SCORE_SCORE_FU_LIST)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====祝福列表----" + response);
                        try {
                            BarrageViewBean mbean = JSON.parseObject(response, BarrageViewBean.class);
                            // The head image is stored before the loop so later locally sent items
                            // can show it. A reply without user_info throws here, and then no
                            // items are added.
                            headimg = mbean.getData().getUser_info().getHeadimg();
                            // Items are added one at a time, so entries before a failing one stay
                            // in the barrage.
                            for (BarrageViewBean.DataBean.ListBean listBean : mbean.getData().getList()) {
                                mAdapter.add(listBean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return response;
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
            }
        }).build().post();
    }

    private void sendFu(String str) {
        RestClient.builder()
                .url(API.SCORE_SCORE_SEND_FU)
                .params("token", API.TOKEN)
                .params("fu_str", str)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====发祝福----" + response);
                        try {

                            BaseBean mbean = JSON.parseObject(response, BaseBean.class);
                            int error_cord = mbean.getError_cord();
                            // The toast, the local item and the listener call happen only on code
                            // 200. Other codes and failures give the user no message.
                            if (error_cord == 200) {
                                AToast.showText(context, mbean.getMsg());
                                BarrageViewBean.DataBean.ListBean listBean = new BarrageViewBean.DataBean.ListBean();
                                listBean.setHeadimg(headimg);
                                listBean.setContent(str);
                                // The local item is built from the stored head image, the sent
                                // text and the app's phone value, so it shows at once without
                                // reloading the list.
                                listBean.setPhone(API.PHONE);
                                mAdapter.add(listBean);
                                // The input is cleared only after success, so a failed send keeps
                                // the typed text for another try.
                                editText.setText("");

                                if (setFaZhuFuInterface!=null){
                                    setFaZhuFuInterface.setFaZhuFuInterface(true);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return response;
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
            }
        }).build().post();
    }

    public interface setFaZhuFuInterface{
        void setFaZhuFuInterface(boolean isTure);
    }
    public void setFaZhuFuInter(setFaZhuFuInterface setFaZhuFuInterface) {
        this.setFaZhuFuInterface=setFaZhuFuInterface;
    }

}
