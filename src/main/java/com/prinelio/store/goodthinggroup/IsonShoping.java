/*
 * Callback that passes an index, a chosen flag and total count.
 */
package com.prinelio.store.goodthinggroup;

public interface IsonShoping {
    void isonshopping(int i, Boolean isChoosed, int totalCount);
}
