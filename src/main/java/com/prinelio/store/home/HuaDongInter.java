/*
 * Callback that receives a single show-or-hide flag.
 */
package com.prinelio.store.home;

public interface HuaDongInter {
    void huaDongInter(boolean isShowOrHide);
}
