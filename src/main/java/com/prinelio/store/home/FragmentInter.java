/*
 * Callback contract with one method that receives a single boolean flag.
 */
package com.prinelio.store.home;

public interface FragmentInter {
    void setDianJi(boolean dianJi);
}
