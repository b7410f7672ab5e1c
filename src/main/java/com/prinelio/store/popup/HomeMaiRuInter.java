/*
 * Single-method callback that passes a string named time to its implementer.
 */
package com.prinelio.store.popup;

public interface HomeMaiRuInter {
    void MaiOrMai(String time);
}
