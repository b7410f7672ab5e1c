package com.prinelio.store.comm;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 全屏显示（隐藏状态栏），在 setContentView 之后调用
 */
public class FullScreen {

    public static void fullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
