/*
 * Callback that reports an item id, count, supplier id and position together.
 */
package com.prinelio.store.goldshopping;

public interface IShoping_Message {

     void getCallBack(int id, int count, int supplier_id, int pos);

}
