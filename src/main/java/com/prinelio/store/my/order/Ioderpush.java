/*
 * Callbacks handed to the order list adapter; the fragment shown above reacts only to push.
 */
package com.prinelio.store.my.order;

public interface Ioderpush {
    void push(int id);

    void modifyAddress(int id);

    void pay(int orderId, int payway, int type);
}
