/*
 * Callback that receives a show-or-hide flag and a fragment position.
 */
package com.prinelio.store.home;

public interface HuaDongTwoInter {
    void huaDongTwoInter(boolean isShowOrHide, int lastFragmentPosition);
}
