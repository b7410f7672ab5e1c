// Stand-in for com.umeng.commonsdk.UMConfigure (Umeng SDK, not served here): keeps the application
// context for the share stand-in; there is no Umeng service to register with.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.socialize.utils.ContextUtil;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        ContextUtil.setContext(context);
    }
}
