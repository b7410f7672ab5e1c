/*
 * Declares a fixed set of named constant keys; the enum attaches no values or behaviour to them.
 */
package com.prinelio.store.global;

public enum ConfigKeys {
    NATIVE_API_HOST,
    WEB_API_HOST,
//    上下文
    APPLICATION_CONTEXT,
    CONFIG_READY,
    ICON,
    LOADER_DELAYED,
    INTERCEPTOR,
    WE_CHAT_APP_ID,
    WE_CHAT_APP_SECRET,

    ACTIVITY,
    HANDLER,
    JAVASCRIPT_INTERFACE,
    WEB_HOST,
    USER_AGENTS,
    COOKIE
}
