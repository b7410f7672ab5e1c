/*
 * Checks whether any runtime permission in a list is still missing and asks the system for them.
 * The request's result arrives through the activity's onRequestPermissionsResult.
 */
package com.prinelio.store.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 运行时权限
 */
public class PermissionUtils {

    /**
     * @return true 表示还有权限没授予，需要申请
     */
    public static boolean isApplySuccess(Activity activity, String[] permissions) {
        // Returns at the first permission not granted. An empty array gives false, meaning there
        // is nothing to request.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * 申请权限，结果回到 activity 的 onRequestPermissionsResult
     */
    public static void applyPermission(Activity activity, int requestCode, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
