/*
 * Callback that reports a single size value through sate.
 */
package com.prinelio.store.goodthinggroup;

public interface IShoppingCard {
    void sate(int size);
}
