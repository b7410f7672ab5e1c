/*
 * Process-wide singleton holding a map of settings keyed by ConfigKeys. CONFIG_READY starts false
 * and becomes true only once configure() is called.
 */
package com.prinelio.store.global;

import java.util.HashMap;

/**
 * 以 ConfigKeys 为键保存全局配置；configure() 之后 CONFIG_READY 为 true
 */
public final class Configurator {

    private static final Configurator INSTANCE = new Configurator();
    private final HashMap<Object, Object> configs = new HashMap<>();

    private Configurator() {
        configs.put(ConfigKeys.CONFIG_READY, false);
    }

    /**
     * Package-private, so only code in this package, such as Latte.init, can reach the shared
     * instance.
     */
    static Configurator getInstance() {
        return INSTANCE;
    }

    void put(ConfigKeys key, Object value) {
        configs.put(key, value);
    }

    public final void configure() {
        configs.put(ConfigKeys.CONFIG_READY, true);
    }
}
