/*
 * Callback that delivers a name, a phone, an address text and an int id through separate methods.
 */
package com.prinelio.store.goldshopping;

public interface IAddressmessage {
    void name(String name);

    void phone(String phone);

    void address(String res);

    void id(int id);
}
