package com.prinelio.store.my;

/**
 * Callback of the sex picker: type is the chosen code, sex its label.
 */
public interface XiuGaiSexInterface {
    void xiuGaiSex(int type, String sex);
}
