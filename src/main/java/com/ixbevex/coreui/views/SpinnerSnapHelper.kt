/*
 * Exposes LinearSnapHelper's smooth scroller with a preset target position, and returns null when
 * the base class creates none.
 */
package com.ixbevex.coreui.views

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

internal class SpinnerSnapHelper : LinearSnapHelper() {
    fun createSmoothScroller(position: Int, layoutManager: RecyclerView.LayoutManager) = super.createScroller(layoutManager)?.apply {
        targetPosition = position
    }
}
