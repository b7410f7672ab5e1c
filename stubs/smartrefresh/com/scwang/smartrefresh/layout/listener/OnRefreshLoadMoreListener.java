// Stand-in for OnRefreshLoadMoreListener of the SmartRefreshLayout 1.x library (not served here).
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
