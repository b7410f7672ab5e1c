/*
 * Shows a translucent upgrade screen filled from Tencent Bugly's Beta upgrade info: title,
 * version, byte size, publish time and release notes. The start button calls Beta.startDownload
 * and relabels itself from the returned task's status through updateBtn. A registered
 * DownloadListener keeps the percent text, progress bar and button label in step with the
 * download. Cancel calls Beta.cancelDownload, returns result code 1001 and finishes, and onDestroy
 * unregisters the listener.
 */
package com.prinelio.store.qita;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prinelio.store.R;
import com.prinelio.store.util.AToast;
import com.githang.statusbar.StatusBarCompat;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 腾讯升级
 */
public class UpgradeActivity extends AppCompatActivity {
    private TextView tv, title, version, size, time, content;
    private Button cancel, start;
    /**
     * File size in bytes narrowed to int; it is the progress bar's maximum, and progress is set in
     * the same byte units.
     */
    private int fileSize;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every reflective step is inside this try, so if the hidden methods or the listener class
        // are absent, the error is only printed and the screen is still built below.
        try {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            StatusBarCompat.setStatusBarColor(UpgradeActivity.this, 0xFFFFFFFF, true);
            // 去掉窗口背景，并通过反射把界面转为半透明
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getWindow().getDecorView().setBackground(null);
            Object object = null;
            Method method = Activity.class.getDeclaredMethod("getActivityOptions");
            method.setAccessible(true);
            object = method.invoke(this);
            // The loop keeps the last nested class whose name contains
            // TranslucentConversionListener. convertToTranslucent is then called with a null
            // listener and the options read from getActivityOptions.
            Class<?> aClass = null;
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            for (Class<?> cls : classes) {
                if (cls.getSimpleName().contains("TranslucentConversionListener")) {
                    aClass = cls;
                }
            }
            Method method1 = Activity.class.getDeclaredMethod("convertToTranslucent", aClass, ActivityOptions.class);
            method1.setAccessible(true);
            method1.invoke(this, null, object);

        } catch (Throwable e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_upgrade);
        tv = getView(R.id.tv);
        title = getView(R.id.title);
        version = getView(R.id.version);
        size = getView(R.id.size);
        time = getView(R.id.time);
        content = getView(R.id.content);
        cancel = getView(R.id.cancel);
        start = getView(R.id.start);
        progressBar = getView(R.id.progress);

        // The button label comes from the current strategy task before any click, so a download
        // already in progress or paused opens with the matching label.
        updateBtn(Beta.getStrategyTask());
        fileSize = new Long(Beta.getUpgradeInfo().fileSize).intValue();
        // Shows saved bytes as a percent on open; for example, 2,500,000 of 10,000,000 bytes shows
        // 25%. A file size of zero makes the float division infinite or NaN, which the int cast
        // turns into Integer.MAX_VALUE or 0.
        tv.setText(((int) (Beta.getStrategyTask().getSavedLength() * 100f / Beta.getUpgradeInfo().fileSize)) + "%");

        // Each value is appended to the caption text already in the layout view; size shows the
        // raw byte count.
        title.setText(title.getText().toString() + Beta.getUpgradeInfo().title);
        version.setText(version.getText().toString() + Beta.getUpgradeInfo().versionName);
        size.setText(size.getText().toString() + Beta.getUpgradeInfo().fileSize);

        // publishTime is formatted with the default pattern, since no format argument is passed.
        String stampToDate = timeStampToDate(Beta.getUpgradeInfo().publishTime);
        time.setText(time.getText().toString() + stampToDate);
        content.setText(Beta.getUpgradeInfo().newFeature);

        progressBar.setMax(fileSize);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The percent text and the bar become visible on the first click.
                tv.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                // The returned task's status sets the label, and the toast appears only when that
                // status is DOWNLOADING.
                DownloadTask downloadTask = Beta.startDownload();
                updateBtn(downloadTask);
                // 2：下载中
                if (downloadTask.getStatus() == DownloadTask.DOWNLOADING) {
                    AToast.showText(UpgradeActivity.this, "开始下载");
                }

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                //取消下载
                Beta.cancelDownload();
                // Result code 1001 tells the caller the user cancelled. onActivityResult below
                // treats the same code on request 1000 as a signal to finish.
                Intent intent = new Intent();
                setResult(1001, intent);
                finish();
            }
        });

// 下载过程监听，开发者可以在这里更新界面
        Beta.registerDownloadListener(new DownloadListener() {

            @Override
            public void onReceive(DownloadTask downloadTask) {
                //查询当前状态
                updateBtn(downloadTask);
                // Progress is the saved byte count, matching the byte-based maximum set in
                // onCreate.
                int count = new Long(downloadTask.getSavedLength()).intValue();
                //更新下载进度
                int baifenbi = (int) (downloadTask.getSavedLength() * 100f / Beta.getUpgradeInfo().fileSize);
                tv.setText(baifenbi + "%");
                progressBar.setProgress(count);
            }


            // 下载完成
            @Override
            public void onCompleted(DownloadTask downloadTask) {
                updateBtn(downloadTask);
                Logger.i("onCompleted" + downloadTask.getTotalLength());
                tv.setText("100%");
            }

            // 下载失败
            @Override
            public void onFailed(DownloadTask downloadTask, int i, String s) {
                // On failure the bar is hidden, and updateBtn, seeing FAILED, sets the label back
                // to 开始下载.
                updateBtn(downloadTask);
                tv.setText("failed");
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Formats epoch milliseconds in the default locale. Only the first optional pattern is used;
     * with none, the year-month-day-time pattern with Chinese unit characters applies.
     */
    public static String timeStampToDate(long time, String... format) {
        SimpleDateFormat dateFormat;
        if (format.length < 1) {
            dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.getDefault());
        } else {
            dateFormat = new SimpleDateFormat(format[0], Locale.getDefault());
        }
        return dateFormat.format(time);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener refers to this activity's views, so it is removed here to stop callbacks
        // after the screen is destroyed.
        Beta.unregisterDownloadListener();
    }

    public void updateBtn(DownloadTask task) {
        // INIT, DELETED and FAILED all read 开始下载; an unknown status leaves the label unchanged.
        switch (task.getStatus()) {
            case DownloadTask.INIT:
                start.setText("开始下载");
                break;
            case DownloadTask.COMPLETE:
                start.setText("安装");
                break;
            case DownloadTask.DOWNLOADING:
                start.setText("暂停");
                break;
            case DownloadTask.PAUSED:
                start.setText("继续下载");
                break;
            case DownloadTask.DELETED:
                start.setText("开始下载");
                break;
            case DownloadTask.FAILED:
                start.setText("开始下载");
                break;
            default:
        }

    }

    public <T extends View> T getView(int id) {
        // Unchecked cast to the caller's target type; a view of another type fails with
        // ClassCastException where the result is assigned.
        return (T) findViewById(id);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen when a result for request 1000 comes back with code 1001, the same
        // code the cancel button sets for its own caller.
        if (requestCode == 1000) {
            if (resultCode == 1001) {
                finish();
            }
        }
    }

}
