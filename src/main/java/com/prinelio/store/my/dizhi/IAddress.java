/*
 * Declares a single callback method that takes an int id.
 */
package com.prinelio.store.my.dizhi;

public interface IAddress {
    public void rushdate(int  id);
}
