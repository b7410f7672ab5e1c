/*
 * Shows an image with a close button and turns a tap on the image into navigation chosen by a
 * category code and a jump id. Both come from the constructor; setIntent maps categories 1 to 9 to
 * screens, using a fallback screen when the id is empty or "0", and category 5 without an id first
 * asks the server whether the MiaoShaListActivity screen may open. Every way of closing the dialog
 * goes through the overridden dismiss, which clears the shared API.IS_ONE_OPEN_APP flag.
 */
package com.prinelio.store.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.MainActivity;
import com.prinelio.store.MyKongActivity;
import com.prinelio.store.R;
import com.prinelio.store.WelcomeGuideActivity;
import com.prinelio.store.bean.IsGoBean;
import com.prinelio.store.bean.ZhuCeChengGongEvent;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.Golds2Activity;
import com.prinelio.store.goldshopping.MianFeiLingXiangQingActivity;
import com.prinelio.store.home.FenXiangZhuanActivity;
import com.prinelio.store.home.HomedetailActivity;
import com.prinelio.store.integral.IntegralTaskActivity;
import com.prinelio.store.miaosha.MiaoShaDetailsActivity;
import com.prinelio.store.miaosha.MiaoShaListActivity;
import com.prinelio.store.my.JinBiErJiActivity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.taskhall.TaskDetailActivity;
import com.prinelio.store.util.AToast;
import com.prinelio.store.util.MyUtills;
import com.prinelio.store.util.SharedPreferencesUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

public class OneOpenDialog extends Dialog {

    private Context context;

    private String imageUrl;

    @BindView(R.id.image_view)
    ImageView imageView;
    /**
     * Category code that selects the branch in setIntent; values outside 1 to 9 make a tap only
     * close the dialog.
     */
    private int home_ad_cate;
    /**
     * Target id passed on to the opened screen; null, empty or "0" counts as absent for categories
     * 1 to 6.
     */
    private String home_ad_jump_id;
    @BindView(R.id.guan_bi)
    ImageView guanBi;

    public OneOpenDialog(Context context, String imageUrl,int home_ad_cate,String home_ad_jump_id) {
        super(context, R.style.dialog);
        this.context = context;
        this.imageUrl = imageUrl;
        this.home_ad_cate = home_ad_cate;
        this.home_ad_jump_id = home_ad_jump_id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_open_dialog);
        ButterKnife.bind(this);
        setWidows();
        // imageUrl is loaded as given, with no host prefix added.
        Glide.with(context).load(imageUrl).into(imageView);
        imageView.setOnClickListener(view -> {
            // A tap judged too fast by MyUtills.isFastClick is ignored and leaves the dialog open;
            // otherwise navigation is started first and the dialog closed after it.
            if (!MyUtills.isFastClick()) {
                setIntent();
                dismiss();
            }

        });

        guanBi.setOnClickListener(view -> {
            dismiss();
        });
    }

    private void setWidows() {
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Display width less 100 pixels, for example 980 pixels on a 1080-pixel-wide display.
        p.width = d.getWidth() - 100;
        p.alpha = 1.0f;
        p.gravity = Gravity.CENTER;
        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(true);
    }

    private void setIntent() {
        switch (home_ad_cate) {
            case 1://商品详情
                // With no usable id, category 1 posts a ZhuCeChengGongEvent on the bus instead of
                // starting a screen, leaving subscribers to react.
                if (TextUtils.isEmpty(home_ad_jump_id) || TextUtils.equals("0", home_ad_jump_id)) {
                    EventBus.getDefault().post(new ZhuCeChengGongEvent("专享","1111"));
                }else {
                    context.startActivity(new Intent(context, Golds2Activity.class)
                            .putExtra("TYPE", 1)
                            .putExtra("ID", home_ad_jump_id)
                    );
                }
                break;
            // Categories 2, 3, 4 and 6 share one shape: an id opens the matching detail screen, no
            // id opens a fallback screen chosen by a tag extra.
            case 2://大牌详情
                if (TextUtils.isEmpty(home_ad_jump_id) || TextUtils.equals("0", home_ad_jump_id)) {
                    context.startActivity(new Intent(context, MyKongActivity.class)
                            .putExtra("tag",1));
                }else {
                    context.startActivity(new Intent(context, Golds2Activity.class)
                            .putExtra("TYPE", 2)
                            .putExtra("ID", home_ad_jump_id)
                    );
                }
                break;
            case 3://任务详情
                if (TextUtils.isEmpty(home_ad_jump_id) || TextUtils.equals("0", home_ad_jump_id)) {
                    context.startActivity(new Intent(context, MyKongActivity.class)
                            .putExtra("tag",2));
                }else {
                    context.startActivity(new Intent(context, TaskDetailActivity.class)
                            .putExtra("TYPE", 3)
                            .putExtra("ID", home_ad_jump_id)
                    );
                }
                break;
            case 4://免单详情
                if (TextUtils.isEmpty(home_ad_jump_id) || TextUtils.equals("0", home_ad_jump_id)) {
                    context.startActivity(new Intent(context, FenXiangZhuanActivity.class)
                            .putExtra("tag",0));
                }else {
                    context.startActivity(new Intent(context, MianFeiLingXiangQingActivity.class)
                            .putExtra("ID", home_ad_jump_id)
                            .putExtra("tag",0)
                    );
                }
                break;
            case 5://秒杀
                if (TextUtils.isEmpty(home_ad_jump_id) || TextUtils.equals("0", home_ad_jump_id)) {
                    // Category 5 without an id cannot navigate at once; isGo asks the server
                    // first. The dialog is dismissed before the reply, so the callback relies on
                    // the stored context.
                    isGo();
                }else {
                    context.startActivity(new Intent(context, MiaoShaDetailsActivity.class)
                            .putExtra("id", home_ad_jump_id)
                    );
                }
                break;
            case 6://专辑
                if (TextUtils.isEmpty(home_ad_jump_id) || TextUtils.equals("0", home_ad_jump_id)) {
                    context.startActivity(new Intent(context, FenXiangZhuanActivity.class)
                            .putExtra("tag",1));
                }else {
                    context.startActivity(new Intent(context, Golds2Activity.class)
                            .putExtra("ID", home_ad_jump_id)
                            .putExtra("tag", 1)
                            .putExtra("ooo", 0)
                    );
                }
                break;
            // Categories 7 to 9 ignore the jump id; 8 and 9 treat an empty API.TOKEN as logged out
            // and then open MainActivity with tag 1 or 2 instead.
            case 7://大牌推荐列表
                context.startActivity(new Intent(context, HomedetailActivity.class).putExtra("MAIN_TYPE", 5));
                break;
            case 8://币二级页
                //判断是否登录
                if (TextUtils.isEmpty(API.TOKEN)) {
                    context.startActivity(new Intent(context, MainActivity.class).putExtra("tag", 1));
                } else {
                    context.startActivity(new Intent(context, JinBiErJiActivity.class));
                }
                break;
            case 9://积分任务
                if (TextUtils.isEmpty(API.TOKEN)) {
                    context.startActivity(new Intent(context, MainActivity.class).putExtra("tag", 2));
                }else {
                    intentIntegralTask();
                }
                break;

        }
    }

    /**
     * Posts to the time-limit endpoint; is_go 1 opens MiaoShaListActivity, any other value shows
     * the server's message, and error or failure show a toast.
     */
    private void isGo() {
        RestClient.builder()
                .url(API.SHOP_GET_TIME_LIMIT)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            // Parse errors and null data are caught and shown as a network
                            // error message.
                            IsGoBean bean = JSON.parseObject(response, IsGoBean.class);
                            if (bean.getData().getIs_go() == 1) {
                                context.startActivity(new Intent(context, MiaoShaListActivity.class));
                            } else {
                                AToast.showText(context, bean.getData().getMsg());
                            }
                        } catch (Exception o) {
                            AToast.showText(context, "网络异常");
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        AToast.showText(context, msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        AToast.showText(context, "网络异常");
                    }
                }).build().post();
    }

    /**
     * Touching outside cancels the dialog, which also ends in dismiss, so the flag is cleared on
     * every close path, not only on the close button and image tap.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        API.IS_ONE_OPEN_APP = false;
    }

    /**
     * 积分任务
     */
    public void intentIntegralTask() {
        // The first call reads the default true, stores false and opens WelcomeGuideActivity;
        // every later call goes straight to IntegralTaskActivity.
        boolean isfirst = (Boolean) SharedPreferencesUtils.getParam(context, "isFirstOpen", true);
        if (isfirst) {
            SharedPreferencesUtils.setParam(context, "isFirstOpen", false);
            context.startActivity(new Intent(context, WelcomeGuideActivity.class));
        } else {
            Intent intent = new Intent(context, IntegralTaskActivity.class);
            context.startActivity(intent);
        }

    }

}
