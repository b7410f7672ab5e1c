/*
 * Offers one free item in a dialog showing its image, title and price, and decides on a claim tap
 * where to send the user. The constructor's tag picks the route: tags 1 and 3 open the item
 * details screen directly, and any other tag asks the server to confirm a gift order for the shop
 * id. On a confirmed order the user goes either to the order screen or to real-name verification,
 * depending on a server flag, and the dialog closes; otherwise a toast is shown and it stays open.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.MianFeiLingDingDanActivity;
import com.prinelio.store.R;
import com.prinelio.store.ShiMingRenZhengActivity;
import com.prinelio.store.comm.MyUtils;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.MianFeiLingXiangQingActivity;
import com.prinelio.store.goldshopping.Order_ConfirmBean;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.util.AToast;
import com.prinelio.store.view.ZhengFangXingImage;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

public class NewUserFreeShopDialog extends Dialog {

    @BindView(R.id.shop_image)
    ZhengFangXingImage shopImage;
    @BindView(R.id.shop_title)
    TextView shopTitle;
    @BindView(R.id.shop_price)
    TextView shopPrice;
    @BindView(R.id.ling_qu_btn)
    TextView lingQuBtn;

    private String title;
    private String imgurl;
    private String price;
    private String mId;
    private Context context;
    /**
     * Route selector read in onViewClicked: 1 and 3 open the details screen, every other value
     * triggers getShop.
     */
    private int tag;


    public NewUserFreeShopDialog(Context context, String title, String imgurl, String price, String id,int tag) {
        super(context, R.style.dialog);
        this.context =context;
        this.title = title;
        this.imgurl = imgurl;
        this.price = price;
        this.mId = id;
        this.tag = tag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_user_free_shop_dialog);
        ButterKnife.bind(this);
        setWidows();
        // The stored image path is appended to a fixed image-host prefix, so imgurl is expected to
        // be a relative path.
        Glide.with(context).load("http://img.shop.example/"+imgurl).into(shopImage);
        shopTitle.setText(title);
        shopPrice.setText(price);
    }

    private void setWidows() {
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Display width minus MyUtils.dip2px(context, 25) pixels, leaving side margins around the
        // centred window.
        p.width = d.getWidth()- MyUtils.dip2px(context,25);
        p.alpha = 1.0f;
        p.gravity = Gravity.CENTER;
        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(true);
    }

    @OnClick(R.id.ling_qu_btn)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ling_qu_btn) {
            // Tag 1 passes tag 1 to the details screen and tag 3 passes tag 0; each returns right
            // after dismissing so the server request below is not also sent.
            if (tag == 1){
                context.startActivity(new Intent(context, MianFeiLingXiangQingActivity.class).putExtra("ID",mId).putExtra("tag",1));
                dismiss();
                return;
            }
            if (tag == 3){
                context.startActivity(new Intent(context, MianFeiLingXiangQingActivity.class).putExtra("ID",mId).putExtra("tag",0));
                dismiss();
                return;
            }
            getShop();
        }
    }

    /**
     * Posts the token and shop id to the gift-order confirm endpoint; the success callback below
     * decides the next screen.
     */
    private void getShop() {
        RestClient.builder()
                .url(API.GIFTORDER_GIFT_ORDER_CONFIRM)
                .params("token", API.TOKEN)
                .params("shop_id",mId)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            Order_ConfirmBean bean = JSON.parseObject(response, Order_ConfirmBean.class);
                            // Only code 200 leads to another screen and closes the dialog; other
                            // codes show the server's message, and parse errors or null data fall
                            // to the catch and show a retry toast, leaving the dialog open.
                            if (bean.getError_cord() == 200){
                                // is_real_name 1 goes to the order screen; any other value opens
                                // real-name verification with the same four extras.
                                if (bean.getData().getIs_real_name() == 1){
                                    Intent intent = new Intent(context, MianFeiLingDingDanActivity.class);
                                    intent.putExtra("IMMEDIATE_PAYMENT_INPUT", 998);
                                    intent.putExtra("SHOPPING_TYPE", 3);
                                    intent.putExtra("tag",1);
                                    intent.putExtra("id",mId);
                                    context.startActivity(intent);
                                    // Posted as a sticky event so the order screen, started just
                                    // before, can still receive the confirmation bean when it
                                    // registers later.
                                    EventBus.getDefault().postSticky(bean);
                                }else {
                                    //实名未认证
                                    context.startActivity(new Intent(context, ShiMingRenZhengActivity.class)
                                            .putExtra("IMMEDIATE_PAYMENT_INPUT", 998)
                                            .putExtra("SHOPPING_TYPE", 3)
                                            .putExtra("tag",1)
                                            .putExtra("id",mId));
                                }
                                dismiss();
                            }else {
                                AToast.showText(context,bean.getMsg());
                            }
                        }catch (Exception o){ AToast.showText(context,"领取失败，请重试"); }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                    }
                }).build().post();
    }
}
