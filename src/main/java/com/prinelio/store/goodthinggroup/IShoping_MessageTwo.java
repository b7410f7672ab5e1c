/*
 * Callback that reports a shop id, position, user value and string.
 */
package com.prinelio.store.goodthinggroup;

public interface IShoping_MessageTwo {
    void getCallBack(int shop_id, int position, int user, String s);
}
