/*
 * Callback through which GetTimeDialog hands over the confirmed duration text.
 */
package com.prinelio.store.popup;

/**
 * 获取充值时长的回掉
 */
public interface GetTimeInter {
    void getTime(String time);
}
