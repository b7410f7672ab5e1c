/*
 * Error callback given a numeric code and a message text.
 */
package com.prinelio.store.net.callback;

/**
 * 请求报错的时候执行
 */

public interface IError {
    void onError(int code, String msg);
}
