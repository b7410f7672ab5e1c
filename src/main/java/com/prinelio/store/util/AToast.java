/*
 * Shows a short toast, doing nothing for a null context; the application context keeps the toast
 * from holding an activity.
 */
package com.prinelio.store.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司
 */
public class AToast {

    public static void showText(Context context, String text) {
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
