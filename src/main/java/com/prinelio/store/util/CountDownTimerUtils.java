/*
 * Holds the label, the splash activity and the optional group number from construction; after the
 * caller's start(), the base CountDownTimer calls onTick at each interval and onFinish once at the
 * end.
 */
package com.prinelio.store.util;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import com.prinelio.store.dateinterface.API;
import com.prinelio.store.home.Home2Activity;

/**
 * 启动页倒计时：每秒在 textView 上显示剩余秒数，结束后进入首页 Home2Activity 并关闭启动页。
 * 带拼团号 group_number 时交给 API.GROUP_NUMBER，首页 onResume 据此打开该拼团。
 * isFirstIn（首次打开）不改变去向：它对应的引导页属于积分任务（BaseActivity.intentIntegralTask）。
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView textView;
    private final Activity activity;
    private final String groupNumber;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval,
                               Activity activity, boolean isFirstIn, String groupNumber) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.activity = activity;
        this.groupNumber = groupNumber;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds remaining milliseconds up to whole seconds, so 4001 ms shows 5s and 4000 ms shows
        // 4s, and the label never reads 0s while time remains.
        textView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        // Skips navigation if the splash screen is already closing, so a back press during the
        // countdown does not open the home screen.
        if (activity.isFinishing()) {
            return;
        }
        if (!TextUtils.isEmpty(groupNumber)) {
            API.GROUP_NUMBER = groupNumber;
        }
        activity.startActivity(new Intent(activity, Home2Activity.class));
        activity.finish();
    }
}
