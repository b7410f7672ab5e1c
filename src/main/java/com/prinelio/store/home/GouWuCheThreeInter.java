/*
 * Single-method callback contract that passes one boolean flag to implementers.
 */
package com.prinelio.store.home;

public interface GouWuCheThreeInter {
    void setGouWuCheThreeInter(boolean gouWuCheTwoInter);


}
