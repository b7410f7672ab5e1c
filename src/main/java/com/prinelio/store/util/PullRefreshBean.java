/*
 * Paging state for a refresh list. pageIndex is raised on load-more and reset to 1 on refresh, and
 * on refresh the SmartRefreshLayout's no-more-data flag is cleared too.
 */
package com.prinelio.store.util;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 分页状态：pageIndex 是下次请求的页码（从 1 开始）
 */
public class PullRefreshBean {

    public int pageIndex = 1;
    private boolean disableLoadMore;

    /**
     * 下拉刷新：回到第 1 页，重新允许加载更多
     */
    public void setRefresh(PullRefreshBean bean, SmartRefreshLayout refreshLayout) {
        // Both paging methods change the bean argument, not this instance.
        bean.pageIndex = 1;
        refreshLayout.setNoMoreData(false);
        // Lists marked as unpaged get load-more switched off again after each refresh. For other
        // lists, the load-more setting is left as it is.
        if (bean.disableLoadMore) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * 上拉加载：下一页
     */
    public void setLoardMore(PullRefreshBean bean, SmartRefreshLayout refreshLayout) {
        // Successive calls give pages 2, 3, 4 and so on, until setRefresh puts the index back to
        // 1.
        bean.pageIndex++;
    }

    /**
     * 该列表不分页（刷新时保持关闭加载更多）
     */
    public void setDisableLoadMore(boolean disableLoadMore) {
        this.disableLoadMore = disableLoadMore;
    }
}
