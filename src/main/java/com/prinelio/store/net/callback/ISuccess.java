/*
 * Success callback that takes the response text and returns a string.
 */
package com.prinelio.store.net.callback;

/**
 * 请求成功之后执行
 * response是服务器返回的数据
 */

public interface ISuccess {
    String onSuccess(String response);
}
