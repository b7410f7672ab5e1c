/*
 * Callback contract for visibility: implementers receive true to show and false to hide.
 */
package com.prinelio.store.home;

public interface ShowAndHideInter {
    public void showAndHide(boolean isShow);
}
