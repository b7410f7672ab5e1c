/*
 * Two argument-free hooks, one for request start and one for its end.
 */
package com.prinelio.store.net.callback;

/**
 * 请求开始和结束的时候执行
 */

public interface IRequest {
    void onRequestStart();

    void onRequestEnd();
}
