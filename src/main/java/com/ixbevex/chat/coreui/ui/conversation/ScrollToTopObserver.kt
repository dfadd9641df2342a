package com.ixbevex.chat.coreui.ui.conversation

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener that keeps the list pinned to the first item while it is already showing.
 */
internal class ScrollToTopObserver(
    private val manager: LinearLayoutManager,
) : RecyclerView.j_2() {
    override fun d(dx: Int, dy: Int) {
        super.d(dx, dy)

        // Only on vertical-only scroll events where item 0 is the first visible one; re-scrolling
        // to 0 snaps any partial offset back to the very top.
        if (dx == 0 && manager.findFirstVisibleItemPosition() == 0) {
            manager.scrollToPosition(0)
        }
    }
}
