/*
 * Receives the shop id, spec id, quantity and type when the exchange is confirmed.
 */
package com.prinelio.store.integral;

public interface IShoping_Message_DuiHuan {
    void getCallBack(String shop_id,int norms_did,int amount,int type);
}
