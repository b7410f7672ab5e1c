package com.prinelio.store.util;

/**
 * DealRefreshHelperTwo 使用的分页状态，与 PullRefreshBean 相同
 */
public class PullRefreshTwoBean extends PullRefreshBean {
}
