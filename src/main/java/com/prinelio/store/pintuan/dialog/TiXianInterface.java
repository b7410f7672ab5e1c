/*
 * Holds the callback PinTuanTiXianDialog calls with its two validated input strings.
 */
package com.prinelio.store.pintuan.dialog;

public class TiXianInterface {
    public interface tiXian{
        void tiXian(String name,String zhangHao);
    }
}
