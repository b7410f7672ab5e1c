/*
 * Declares the callback that receives the term the user picked, as a string.
 */
package com.prinelio.store.my.hehuoren;

public interface ChengWeiHeHuoRenInter {
    //选择年限后的回调
    void setHeHuoRen(String times);
}
