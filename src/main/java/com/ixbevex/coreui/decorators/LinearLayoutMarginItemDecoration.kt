package com.ixbevex.coreui.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Margins for the items of a linear list: [marginsSelf] are the list's outer margins, given to the
 * leading edge of the first item and the trailing edge of the last; [marginsChild] are the margins
 * of every item elsewhere (so neighbours are spaced by the sum of their trailing and leading
 * margins). Nothing is applied to an item while [allowInvoke] returns false for its adapter position.
 */
class LinearLayoutMarginItemDecoration(
    private val marginsSelf: Rect,
    private val marginsChild: Rect,
    private val allowInvoke: (position: Int) -> Boolean,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || !allowInvoke(position)) {
            outRect.setEmpty()
            return
        }
        val isFirst = position == 0
        val isLast = position == state.itemCount - 1
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) {
            outRect.set(
                if (isFirst) marginsSelf.left else marginsChild.left,
                marginsChild.top,
                if (isLast) marginsSelf.right else marginsChild.right,
                marginsChild.bottom,
            )
        } else {
            outRect.set(
                marginsChild.left,
                if (isFirst) marginsSelf.top else marginsChild.top,
                marginsChild.right,
                if (isLast) marginsSelf.bottom else marginsChild.bottom,
            )
        }
    }
}
