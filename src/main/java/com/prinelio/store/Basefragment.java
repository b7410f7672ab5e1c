/*
 * Base fragment that gives subclasses shared helpers: a red-packet popup, toasts, opening the
 * points-task screen with a one-time guide, and starting a UnionPay payment from a JSON reply.
 * Activity results are only logged here before subclasses handle them.
 */
package com.prinelio.store;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.prinelio.store.integral.IntegralTaskActivity;
import com.prinelio.store.popup.HongBaoPopup;
import com.prinelio.store.util.AToast;
import com.prinelio.store.util.SharedPreferencesUtils;
import com.orhanobut.logger.Logger;
import com.unionpay.UPPayAssistEx;

import org.json.JSONException;
import org.json.JSONObject;

public class Basefragment extends Fragment {
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Logs every result passed to this fragment, including null data when the called screen
        // returned none.
        Logger.i("我是父类的fragment" + requestCode + "resultCode" + resultCode + "----" + data);
    }

    //fragment页面销毁时候
    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    //弹出红包
    public void getHongBao(Activity mActivity, String adorn, String fixedMoney, int type) {
        HongBaoPopup hongBaoPopup = new HongBaoPopup(mActivity, adorn, fixedMoney, type);
        hongBaoPopup.show();
    }

    //封装吐司
    public void toastStr(String str) {
        AToast.showText(getActivity(), str);
    }


    //界面跳转积分任务
    public void intentIntegralTask(Activity mActivity) {
        // The isFirstOpen flag defaults to true, so the very first call shows the welcome guide
        // and writes false; every later call goes straight to the points-task screen.
        boolean isFirst = (boolean) SharedPreferencesUtils.getParam(mActivity, "isFirstOpen", true);
        if (isFirst) {
            //第一次进入
            SharedPreferencesUtils.setParam(mActivity, "isFirstOpen", false);
            Intent intent = new Intent(mActivity, WelcomeGuideActivity.class);
            // Uses the fragment's own startActivity, so the fragment must be attached to its
            // activity.
            startActivity(intent);
        } else {
            //第n次进入
            Intent intent = new Intent(mActivity, IntegralTaskActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Takes the "tn" field from the JSON result and hands it to UnionPay. If the JSON is malformed
     * or has no "tn", the error is logged, a failure message is shown and no payment is started.
     */
    public void yunShanFuPay(Activity mActivity, String result){
        String tn = "空";
        try {
            JSONObject jos = new JSONObject(result);
            // getString throws JSONException when tn is missing, so the placeholder value set
            // above never reaches startPay.
            tn = jos.getString("tn");

        } catch (JSONException e) {
            Log.e("test", "云闪付支付 tn 解析失败", e);
            toastStr("支付失败");
            return;
        }

        UPPayAssistEx.startPay(mActivity, null, null, tn, "00");
        Log.d("test","云闪付支付 tn = "+tn);

    }

}
