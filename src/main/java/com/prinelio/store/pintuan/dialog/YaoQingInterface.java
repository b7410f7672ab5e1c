/*
 * Holds two single-method callbacks that YaoQingDialog fires, always with true, from its two
 * option rows.
 */
package com.prinelio.store.pintuan.dialog;

public class YaoQingInterface {
    public interface wx{
        void wx(boolean what);
    }
    public interface tp{
        void tp(boolean what);
    }
}
