/*
 * Declares a callback type that receives an int id and a text.
 */
package com.prinelio.store.my.order.custmerservice;

public interface getSate {
    void get(int id,String text);
}
