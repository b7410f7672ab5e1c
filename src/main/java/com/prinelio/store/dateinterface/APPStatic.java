/*
 * Keeps an int and an Android Context in public static fields; the static getter and setter read
 * and write that same Context field directly.
 */
package com.prinelio.store.dateinterface;

import android.content.Context;

public class APPStatic {
    public static int logistics_number;
    public static Context APP_REMOTE_LOGIN;

    public static Context getAppRemoteLogin() {
        return APP_REMOTE_LOGIN;
    }

    public static void setAppRemoteLogin(Context appRemoteLogin) {
        APP_REMOTE_LOGIN = appRemoteLogin;
    }

    public APPStatic() {
        super();
    }//构造方法
}
