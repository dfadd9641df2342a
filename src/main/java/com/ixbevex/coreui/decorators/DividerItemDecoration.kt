/*
 * Draws a divider drawable across the bottom of each visible row, letting a callback choose the
 * drawable from that row's item and the next visible row's item. Items are looked up through the
 * child's adapter position, and only the two delegation adapter types yield items. A row whose
 * item cannot be found, or for which the callback returns null, gets no divider.
 */
package com.ixbevex.coreui.decorators

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import kotlin.math.roundToInt

class DividerItemDecoration(
    private val drawInfoCallback: (currentItem: Any?, nextItem: Any?) -> Drawable?
) : RecyclerView.ItemDecoration() {

    /**
     * Reused for every child on every frame, so no Rect is allocated while drawing.
     */
    private val bounds = Rect()

    override fun onDrawOver(canvas: Canvas, recyclerView: RecyclerView, state: RecyclerView.State) {
        val width = recyclerView.width
        val childCount = recyclerView.childCount
        for (index in 0 until childCount) {
            // The last visible child has no following child, so the callback receives null as
            // nextItem even when more items exist off screen.
            val position = index + 1
            val currentItem = getItemAtPosition(index, recyclerView) ?: continue

            val nextItem = if (position < childCount) {
                getItemAtPosition(position, recyclerView)
            } else {
                null
            }

            val divider = drawInfoCallback(
                currentItem,
                nextItem
            ) ?: continue

            val child = recyclerView.getChildAt(index) ?: continue

            recyclerView.getDecoratedBoundsWithMargins(child, bounds)

            // Adding translationY keeps the divider on the row while it animates; with bottom 200
            // and intrinsic height 2, the divider covers 198 to 200.
            val bottom = bounds.bottom + child.translationY.roundToInt()
            val top: Int = bottom - divider.intrinsicHeight

            // The divider spans the full view width from 0, regardless of padding.
            divider.setBounds(0, top, width, bottom)
            divider.draw(canvas)
        }
    }

    private fun getItemAtPosition(index: Int, parent: RecyclerView): Any? {
        val child = parent.getChildAt(index) ?: return null

        val adapterPosition = parent.getChildAdapterPosition(child)
        // A child without an adapter position, such as one being removed, gets no item.
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return null
        }

        val adapter = parent.adapter
        return when (adapter) {
            is AsyncListDifferDelegationAdapter<*> -> {
                adapter.items[adapterPosition]
            }
            is ListDelegationAdapter<*> -> {
                adapter.items?.get(adapterPosition)
            }
            else -> {
                null
            }
        }
    }
}
