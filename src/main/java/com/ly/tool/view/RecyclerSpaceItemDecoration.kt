package com.ly.tool.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid spacing: horizontal pixels between columns and vertical pixels between rows, none at the
 * outer edges; every column keeps the same width.
 */
class RecyclerSpaceItemDecoration(
    private val spanCount: Int,
    private val horizontal: Int,
    private val vertical: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // An item being removed has no adapter position and gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // Each column gets left + right = horizontal * (spanCount - 1) / spanCount. With spanCount
        // 3 and horizontal 30, the columns get (0, 20), (10, 10) and (20, 0).
        val column = position % spanCount
        outRect.left = column * horizontal / spanCount
        outRect.right = horizontal - (column + 1) * horizontal / spanCount
        // Only the rows after the first get top spacing. Each item counts as one column.
        outRect.top = if (position >= spanCount) vertical else 0
    }
}
