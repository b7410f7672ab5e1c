/*
 * Records the height of each laid-out grid item and uses those heights to report the vertical
 * scroll offset. After every layout pass, the visible items' heights are stored by adapter
 * position, and only the first column of each row counts. The offset is the sum of the stored
 * heights above the first visible item, minus that item's top. Positions that were never laid out
 * add nothing to the sum.
 */
package com.prinelio.store.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 可以自定义偏移的GridLayoutManager
 * 通过重写父类的onLayoutCompleted()方法根据item的position存储item的高度
 * 重写computeVerticalScrollOffset()方法通过上面存储的item的高度，以及当前页的offset和position计算偏移量
 *
 */
class OffsetGridLayoutManager(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    /**
     * Maps adapter position to recorded height; entries persist and are overwritten when that
     * position is laid out again.
     */
    private val heightMap: HashMap<Int, Int> = HashMap()

    //重写onLayoutCompleted,传值
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        val firstVisibleItemPosition = findFirstVisibleItemPosition()
        val lastVisibleItemPosition = findLastVisibleItemPosition()
        // The find methods return -1 when nothing is visible, which skips recording.
        if (firstVisibleItemPosition >= 0 && lastVisibleItemPosition >= 0 && lastVisibleItemPosition >= firstVisibleItemPosition) {
            var i = firstVisibleItemPosition
            while (i <= lastVisibleItemPosition) {
                val v: View? = findViewByPosition(i)
                v?.let { v ->
                    val layoutParams = v.layoutParams as GridLayoutManager.LayoutParams
                    // 只有每行第一列记录高度，其余列记为0，避免同一行高度重复累加
                    if (layoutParams.spanIndex == 0) {
                        heightMap[i] = v.height
                    } else {
                        heightMap[i] = 0
                    }
                }
                i++
            }
        }
    }

    /**
     * Example: two columns with 100px rows, first visible item 4, top -30: positions 0 and 2 add
     * 100 each, 1 and 3 add 0, so 200 - (-30) = 230.
     */
    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) {
            return 0
        }
        try {
            val firstVisibleItem = findFirstVisibleItemPosition()
            val view: View? = findViewByPosition(firstVisibleItem)
            var h = 0
            for (i in 0 until firstVisibleItem) {
                h += heightMap[i] ?: 0
            }
            var y = 0
            if (view != null) {
                y = view.top
            }
            return h - y
        } catch (e: Exception) {
        }
        // Any exception thrown during the calculation ends here with an offset of 0.
        return 0
    }
}
