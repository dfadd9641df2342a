/*
 * Paints callback-chosen dividers over list rows, passing the callback the adapter items of each
 * attached child and of the child after it, and drawing at the first row's bottom edge.
 */
package com.ixbevex.chat.coreui.ui.view

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import kotlin.math.roundToInt

class DividerItemDecoration(
    private val drawInfoCallback: (topItem: Any?, bottomItem: Any?) -> Drawable?,
) : RecyclerView.ItemDecoration() {
    /**
     * Reused across draws so no Rect is allocated per child.
     */
    private val bounds = Rect()

    override fun onDrawOver(canvas: Canvas, recyclerView: RecyclerView, state: RecyclerView.State) {
        val right = recyclerView.width
        val childCount = recyclerView.childCount
        for (i in 0 until childCount) {
            val topItem = getItemAtPosition(i, recyclerView) ?: continue

            // Null for the last attached child.
            val bottomItem = getItemAtPosition(i + 1, recyclerView)

            val drawable = drawInfoCallback(topItem, bottomItem) ?: continue

            val child = recyclerView.getChildAt(i) ?: continue
            recyclerView.getDecoratedBoundsWithMargins(child, bounds)

            // Adding translationY makes the divider follow animated rows; bottom 200 with
            // translation 3.6 gives 204, so a 2-px drawable covers 202 to 204.
            val bottom = bounds.bottom + child.translationY.roundToInt()
            drawable.setBounds(0, bottom - drawable.intrinsicHeight, right, bottom)

            drawable.draw(canvas)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun getItemAtPosition(position: Int, recyclerView: RecyclerView): Any? {
        val view = recyclerView.getChildAt(position) ?: return null
        val pos: Int? = recyclerView.getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_POSITION }
        val adapter = recyclerView.adapter
        // Only the two delegation adapters are read; any other adapter, or a child without an
        // adapter position, gives null and no divider.
        return when {
            adapter is ListDelegationAdapter<*> && pos != null -> (adapter as ListDelegationAdapter<List<*>?>).items?.get(pos)
            adapter is AsyncListDifferDelegationAdapter<*> && pos != null -> adapter.items[pos]
            else -> null
        }
    }
}
