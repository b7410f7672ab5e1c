package com.prinelio.store.util;

/**
 * 与 DealRefreshHelper 相同，配合 PullRefreshTwoBean 使用
 */
public class DealRefreshHelperTwo<T> extends DealRefreshHelper<T> {
}
