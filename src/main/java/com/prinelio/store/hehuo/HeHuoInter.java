/*
 * Declares one callback, setHeHuo, through which a caller passes the boolean isHehuo.
 */
package com.prinelio.store.hehuo;

public interface HeHuoInter {
    void setHeHuo(boolean isHehuo);
}
