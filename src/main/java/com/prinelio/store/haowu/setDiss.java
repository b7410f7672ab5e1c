/*
 * Declares one callback, setDiss, that receives a single boolean value from its caller.
 */
package com.prinelio.store.haowu;

public interface setDiss {
    void setDiss(boolean b);
}
