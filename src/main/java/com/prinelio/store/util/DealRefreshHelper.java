/*
 * The one generic method holds no state; the caller owns allData and passes the same list on each
 * call, with bean.pageIndex choosing between refresh and load-more.
 */
package com.prinelio.store.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 把一页数据放进列表 allData（即适配器显示的列表）：第 1 页替换全部数据并结束刷新，后面的页追加并结束加载，
 * 空页表示没有更多；emptyView（可为 null）在列表为空时显示
 */
public class DealRefreshHelper<T> {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <E extends T> void dealDataToUI(SmartRefreshLayout refreshLayout, RecyclerView.Adapter adapter, View emptyView,
                                           List<? extends E> newData, List<E> allData, PullRefreshBean bean) {
        // A pageIndex of 0 or 1 both count as the first page.
        boolean firstPage = bean.pageIndex <= 1;
        boolean noData = newData == null || newData.isEmpty();
        if (firstPage) {
            allData.clear();
        }
        if (!noData) {
            allData.addAll(newData);
        }
        // A BaseQuickAdapter showing a different list gets allData through setNewData; otherwise a
        // full notify redraws from the list the adapter already holds.
        if (adapter instanceof BaseQuickAdapter && ((BaseQuickAdapter) adapter).getData() != allData) {
            ((BaseQuickAdapter) adapter).setNewData(allData);
        } else {
            adapter.notifyDataSetChanged();
        }
        if (firstPage) {
            refreshLayout.finishRefresh();
        } else if (noData) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (emptyView != null) {
            emptyView.setVisibility(allData.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
