/*
 * Callback that reports a shop id, position, user value and number.
 */
package com.prinelio.store.goodthinggroup;

public interface IShoping_MessageThree {
    void getCallBack(int shop_id, int position, int user, int number);
}
