package com.prinelio.store.comm;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开的 Activity 栈：退出登录、强制更新时全部关闭；提现流程的页面另有一组（_Tixian），提现完成时一起关闭
 */
public class ExitApplication {

    private static final ExitApplication INSTANCE = new ExitApplication();

    private final List<Activity> activityList = new ArrayList<>();
    private final List<Activity> tixianList = new ArrayList<>();

    private ExitApplication() {
    }

    public static ExitApplication getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    public void finishAllActivity() {
        finishAll(activityList);
    }

    public void addActivity_Tixian(Activity activity) {
        if (!tixianList.contains(activity)) {
            tixianList.add(activity);
        }
    }

    public void removeActivity_tixian(Activity activity) {
        tixianList.remove(activity);
    }

    public void finishAllActivity_tixina() {
        finishAll(tixianList);
    }

    /**
     * finish 会回调 onDestroy 里的 remove，所以先复制再逐个关闭
     */
    private static void finishAll(List<Activity> list) {
        List<Activity> copy = new ArrayList<>(list);
        list.clear();
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
