package com.ixbevex.coreui.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Margins for the cells of a grid: each side of a cell that lies on the grid's outer edge gets the
 * matching side of [edgeMargin], every other side the matching side of [insideMargin]. Cells whose
 * adapter position fails [offsetCondition] get no offsets.
 */
class GridLayoutMarginItemDecoration(
    private val edgeMargin: Rect,
    private val insideMargin: Rect,
    private val offsetCondition: (position: Int) -> Boolean,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || !offsetCondition(position)) {
            outRect.setEmpty()
            return
        }
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        val row = position / spanCount
        val lastRow = (state.itemCount - 1) / spanCount
        outRect.set(
            if (column == 0) edgeMargin.left else insideMargin.left,
            if (row == 0) edgeMargin.top else insideMargin.top,
            if (column == spanCount - 1) edgeMargin.right else insideMargin.right,
            if (row == lastRow) edgeMargin.bottom else insideMargin.bottom,
        )
    }
}
