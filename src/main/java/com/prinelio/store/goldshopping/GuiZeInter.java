/*
 * Callback that hands its implementer a single boolean flag, isOpenGuiZe.
 */
package com.prinelio.store.goldshopping;

public interface GuiZeInter {
    void getGuiZe(boolean isOpenGuiZe);

}
