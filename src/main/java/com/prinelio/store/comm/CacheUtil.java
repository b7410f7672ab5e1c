package com.prinelio.store.comm;

import android.content.Context;

import com.prinelio.store.util.DataCleanManager;

/**
 * 清除应用缓存
 */
public class CacheUtil {

    public static void clearAllCache(Context context) {
        DataCleanManager.clearAllCache(context);
    }
}
