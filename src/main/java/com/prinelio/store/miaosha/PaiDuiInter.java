/*
 * Callback for a list row's action, given the row position and a tag.
 */
package com.prinelio.store.miaosha;

public interface PaiDuiInter {
    //数据位置，领取按钮
    void paiDuiInter(int position,int tag);
}
