package com.ixbevex.chat.coreui.ui.conversation

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter observer that keeps the list pinned to the first item while it is already showing.
 */
internal class ScrollToTopObserver(
    private val manager: LinearLayoutManager,
) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)

        // Only for items inserted at the start while item 0 is the first visible one; re-scrolling
        // to 0 snaps any partial offset back to the very top.
        if (positionStart == 0 && manager.findFirstVisibleItemPosition() == 0) {
            manager.scrollToPosition(0)
        }
    }
}
