/*
 * Fetches group data from API.SCORE_SCORE_GROUP when created and switches between two layouts: a
 * winner panel with head image, phone and reward score when is_luck is 1, or the member grid with
 * a remaining-slots line and a per-second countdown otherwise. The join button is shown only when
 * is_join_group is not 1; it posts to API.SCORE_JOIN_GROUP and, on a 200 result, fetches again so
 * the panel redraws from fresh data. The countdown runs on one Handler shared by setData and
 * dismiss, and both remove pending posts so a single chain ticks. Dismissing with tag 1 also
 * notifies the setPinTuan listener with true.
 */
package com.prinelio.store.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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

import com.alibaba.fastjson.JSON;
import com.prinelio.store.R;
import com.prinelio.store.adapter.PinTuanAdapter;
import com.prinelio.store.bean.BaseBean;
import com.prinelio.store.bean.PinTuanBean;
import com.prinelio.store.comm.MyUtils;
import com.prinelio.store.customview.MyGridView;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.util.AToast;
import com.prinelio.store.util.Arith;
import com.prinelio.store.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.logger.Logger;

public class PinTuanDialog extends Dialog {
    @BindView(R.id.bei_jing)
    ImageView beiJing;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time_tig_one)
    TextView timeTigOne;
    @BindView(R.id.time_tig_two)
    TextView timeTigTwo;
    @BindView(R.id.pin_tuan_grid)
    MyGridView pinTuanGrid;
    @BindView(R.id.time_ll)
    LinearLayout timeLl;
    @BindView(R.id.gong_xi)
    ImageView gongXi;
    @BindView(R.id.cheng_gong_head)
    RoundImageView chengGongHead;
    @BindView(R.id.cheng_gong_phone)
    TextView chengGongPhone;
    @BindView(R.id.ying_fen)
    TextView yingFen;
    @BindView(R.id.pintuan_btn)
    TextView pintuanBtn;
    private Context context;
    /**
     * Only the value 1 makes dismiss notify the setPinTuan listener.
     */
    private int tag;
    private PinTuanAdapter mAdapter;
    private Handler handler = new Handler();
    private int extime;
    /**
     * Lowers extime by one each second on the main-thread Handler and shows it through
     * Arith.getTime; it reposts itself until extime reaches 0 or it is removed in dismiss or setData.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The first run comes straight from handler.post in setData, so the decrement happens
            // before anything is shown: a yu_time of 3 shows 2 at once, 1 a second later and 0
            // after two seconds, then stops reposting.
            extime--;
            String time = Arith.getTime(extime);
            timeTigTwo.setText(time);
            if (extime > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };
   private  setPinTuan setPinTuan;
    public interface  setPinTuan{
        void setPinTuan(boolean b);
    }

    public PinTuanDialog(Context context, int tag) {
        super(context, R.style.dialog);
        this.context = context;
        this.tag = tag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pin_tuan_dialog);
        // Binding has to happen before pinTuanGrid.setAdapter, which reads a bound field.
        ButterKnife.bind(this);
        setWidows();
        mAdapter = new PinTuanAdapter(context);
        pinTuanGrid.setAdapter(mAdapter);
        // The success callback fills views and the adapter, so the adapter must already be
        // attached when this request starts.
        getData();
        pintuanBtn.setOnClickListener(view -> {
            joinPinTuan();

        });

    }

    private void setWidows() {
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参值
        // Same sizing as the other popups, but 50dp narrower than the display.
        p.width = d.getWidth() - MyUtils.dip2px(context, 50);
        p.alpha = 1.0f;
        p.gravity = Gravity.CENTER;
        getWindow().setAttributes(p);     //设置生效
        setCanceledOnTouchOutside(true);
    }

    @OnClick(R.id.cha)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Shows or hides the three winner views together; getData always calls it with the opposite
     * value to setVOrGTwo, so only one panel is visible.
     */
    private void setVOrG(boolean b) {
        chengGongHead.setVisibility(b ? View.VISIBLE : View.GONE);
        chengGongPhone.setVisibility(b ? View.VISIBLE : View.GONE);
        yingFen.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows or hides the member grid and the countdown row together.
     */
    private void setVOrGTwo(boolean b) {
        pinTuanGrid.setVisibility(b ? View.VISIBLE : View.GONE);
        timeLl.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    private void getData() {
        RestClient.builder().url(API.SCORE_SCORE_GROUP)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        // Any exception thrown while parsing or filling views is caught and
                        // printed, and views not yet updated keep their previous state; the
                        // response is returned unchanged on every path.
                        try {
                            Logger.d("====拼团列表--" + response);
                            PinTuanBean pinTuanBean = JSON.parseObject(response, PinTuanBean.class);
                            int is_luck = pinTuanBean.getData().getIs_luck();
                            int is_join_group = pinTuanBean.getData().getIs_join_group();
                            // is_luck takes priority: when it is 1, is_join_group does not affect
                            // the layout and no countdown starts. The head image and phone come
                            // from the first luck_list entry, with the image circle-cropped.
                            if (is_luck == 1) {
                                setVOrG(true);
                                setVOrGTwo(false);
                                Glide.with(context).load("http://images.example/"+pinTuanBean.getData().getLuck_list().get(0).getHeadimg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(chengGongHead);
                                chengGongPhone.setText(pinTuanBean.getData().getLuck_list().get(0).getPhone());
                                yingFen.setText("获得" + pinTuanBean.getData().getReward_score() + "积分");
                            } else {
                                // An already-joined user sees the same grid and countdown, but
                                // without the join button.
                                if (is_join_group == 1) {
                                    setVOrG(false);
                                    setVOrGTwo(true);
                                    pintuanBtn.setVisibility(View.GONE);
                                    setData(pinTuanBean);
                                } else {
                                    setVOrG(false);
                                    setVOrGTwo(true);
                                    pintuanBtn.setVisibility(View.VISIBLE);
                                    setData(pinTuanBean);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return response;
                    }
                }).error(new IError() {
            // Server errors and transport failures are ignored, so the views stay as the layout or
            // an earlier success left them.
            @Override
            public void onError(int code, String msg) {

            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        }).build().post();
    }

    private void joinPinTuan() {
        RestClient.builder().url(API.SCORE_JOIN_GROUP)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                            // Only error_cord 200 counts as success. The server message is toasted
                            // and getData runs again, which redraws the panel, for example hiding
                            // the join button once is_join_group comes back as 1.
                            if (baseBean.getError_cord() == 200) {
                                AToast.showText(context, baseBean.getMsg());
                                getData();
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

    @Override
    public void dismiss() {
        // Every close path, whether the cha view or a tap outside, goes through this method, so
        // with tag 1 the listener hears true however the dialog closes.
        if(tag==1){
            if(setPinTuan!=null){
                setPinTuan.setPinTuan(true);
            }
        }
        if(runnable!=null&&handler!=null){
            // Removing pending posts stops the countdown from writing to timeTigTwo after the
            // window is gone.
            handler.removeCallbacks(runnable);

        }

        super.dismiss();
    }

    public void setPinTuan(PinTuanDialog.setPinTuan setPinTuan) {
        this.setPinTuan = setPinTuan;
    }

    private void setData(PinTuanBean pinTuanBean) {
        // A null or empty list leaves the current grid rows in place rather than clearing them,
        // while the slots line is rewritten on every call with a non-null bean.
        if (pinTuanBean != null) {
            if(pinTuanBean.getData().getList()!=null){
                if(pinTuanBean.getData().getList().size()!=0){
                    mAdapter.getList_adapter().clear();
                    mAdapter.getList_adapter().addAll(pinTuanBean.getData().getList());
                    mAdapter.notifyDataSetChanged();
                }
            }

            timeTigOne.setText("仅剩" + pinTuanBean.getData().getYu_number() + "个名额,");
            // A yu_time of 0 starts nothing and leaves any running chain alone. Otherwise the old
            // chain is removed first so two chains never lower the same counter.
            if (pinTuanBean.getData().getYu_time() != 0) {
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                extime = pinTuanBean.getData().getYu_time();
                handler.post(runnable);
            }
        }
    }
}
