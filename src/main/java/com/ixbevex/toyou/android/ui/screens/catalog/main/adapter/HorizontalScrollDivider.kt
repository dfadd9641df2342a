package com.ixbevex.toyou.android.ui.screens.catalog.main.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.toyou.android.R

/**
 * Spacing for a horizontally scrolled section row: the section padding before the first and after
 * the last item, and the item gap between neighbours, matching the item width that
 * AbstractScrolledAdapter computes from the same dimensions.
 */
class HorizontalScrollDivider(context: Context, private val itemCount: Int) :
    RecyclerView.ItemDecoration() {

    private val edgePadding = context.resources
        .getDimension(R.dimen.catalog_main_item_padding).toInt()
    private val spaceWidth = context.resources
        .getDimension(R.dimen.catalog_main_item_vertical_padding).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val start = if (position == 0) edgePadding else spaceWidth
        val end = if (position == itemCount - 1) edgePadding else 0
        // Start and end follow the layout direction, so right-to-left rows mirror the spacing.
        if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            outRect.set(end, 0, start, 0)
        } else {
            outRect.set(start, 0, end, 0)
        }
    }
}
