/*
 * Entry point for global setup: init() stores the application context in the shared Configurator
 * and returns it, so configure() can be chained.
 */
package com.prinelio.store.global;

import android.content.Context;

/**
 * 全局配置入口：Latte.init(context).configure()
 */
public final class Latte {

    public static Configurator init(Context context) {
        Configurator configurator = Configurator.getInstance();
        configurator.put(ConfigKeys.APPLICATION_CONTEXT, context.getApplicationContext());
        return configurator;
    }
}
