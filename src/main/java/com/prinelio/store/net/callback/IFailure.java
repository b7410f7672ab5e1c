/*
 * Failure callback; it takes no arguments, so no cause is passed.
 */
package com.prinelio.store.net.callback;

/**
 * 请求失败的时候执行
 */

public interface IFailure {
    void onFailure();
}
