/*
 * Single-method callback that receives the isHaveSend boolean from its caller.
 */
package com.prinelio.store.goodthinggroup;

public interface MianFeiLingGuiZe{
    void mianFeiLingGuiZe(boolean isHaveSend);
}
