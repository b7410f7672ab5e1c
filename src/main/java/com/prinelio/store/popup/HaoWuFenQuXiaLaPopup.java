/*
 * Category drop-down dialog that shows a grid of shop categories fetched from the server and can
 * be placed under an anchor view. onCreate inflates the layout, keeps the window in mDialogWindow,
 * attaches the adapter and starts the request. backgroundLight and setViewBottom adjust that
 * window and return the dialog for chaining. Because mDialogWindow is only set in onCreate, both
 * do nothing until the dialog has been shown.
 */
package com.prinelio.store.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.R;
import com.prinelio.store.adapter.HomeOneFenLeiAdapter;
import com.prinelio.store.bean.FenLeiBean;
import com.prinelio.store.customview.MyGridView;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.orhanobut.logger.Logger;

public class HaoWuFenQuXiaLaPopup extends Dialog {

    private Context context;
    private Window mDialogWindow;
    private HomeOneFenLeiAdapter mAdapter;
    private MyGridView myGridView;

    public HaoWuFenQuXiaLaPopup(Activity context) {
        super(context, R.style.dialog);
        this.context = context;  //这个当前的上下文对象  用于 获取上下文对象和 初始化View控件
        Logger.d("====这个当前的上下文对象---"+context);
    }

    private View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated view is kept in contentView so setViewBottom can read its measured width.
        contentView = View.inflate(context, R.layout.hao_wu_fen_qu_xia_la, null);
        setContentView(contentView);
        ButterKnife.bind(this);
        mDialogWindow = getWindow();
        myGridView = findViewById(R.id.my_grid);
        mAdapter = new HomeOneFenLeiAdapter(context);
        myGridView.setAdapter(mAdapter);
        getDete();
    }


    /**
     * 设置背景的透明度
     *
     * @param  bgalpha 0-1
     */
    public HaoWuFenQuXiaLaPopup backgroundLight(double bgalpha) {
        //设置透明度

        if (mDialogWindow != null && !(bgalpha < 0) && !(bgalpha > 1)) {
            // Only values from 0 to 1 reach here; 1.5 or -0.2 leave dimAmount as it was.
            WindowManager.LayoutParams lp = mDialogWindow.getAttributes();
            lp.dimAmount = (float) bgalpha;
            mDialogWindow.setAttributes(lp);
        }
        return this;
    }

    /**
     * 设置窗体位置  带窗体位置坐标偏移量
     *
     * @param bottomView 窗体显示在该View下方
     */
    public HaoWuFenQuXiaLaPopup setViewBottom(View bottomView) {
        if (mDialogWindow != null) {
            // Top-left gravity makes lp.x and lp.y offsets from the screen's top-left corner, so
            // the screen coordinates read below can be used directly.
            mDialogWindow .setGravity(Gravity.TOP | Gravity.LEFT);
           int[] location = new int[2];
           bottomView.getLocationOnScreen(location);

            //设置弹窗的显示位置，
            WindowManager.LayoutParams lp = mDialogWindow.getAttributes();
            // Centres the dialog on the anchor. An anchor at x 100 with width 200 and content 300
            // wide gives 100 + 100 - 150 = 50. If contentView has not been measured yet, its width
            // reads 0 and x lands at the anchor's centre.
            lp.x = location[0]+(bottomView.getWidth()/2)-(contentView.getMeasuredWidth()/2);  // 窗体的x坐标位移量  经过计算得到窗体水平居中
            // Uses the view's bottom edge on screen plus 5 px.
            lp.y = location[1] + bottomView.getHeight() + 5;  // 窗体的y坐标位移量
            mDialogWindow.setAttributes(lp);
        }
        return this;
    }


    private void getDete() {
        // Sends API.TOKEN to a path relative to the RestClient base. On success the grid list is
        // replaced and redrawn.
        RestClient.builder()
                .url("shop/shop_category")
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        // A parse failure, missing data, an error or a network failure leaves the
                        // grid unchanged and shows no message.
                        try {
                            FenLeiBean fenLei = JSON.parseObject(response, FenLeiBean.class);
                            mAdapter.getList_adapter().clear();
                            mAdapter.getList_adapter().addAll(fenLei.getData().getList());
                            mAdapter.notifyDataSetChanged();
                        }catch (Exception e){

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

}
