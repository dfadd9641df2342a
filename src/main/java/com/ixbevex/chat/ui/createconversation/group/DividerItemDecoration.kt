/*
 * Draws divider lines in the group conversation list. For each attached child, onDraw looks up the
 * adapter item behind it and the item behind the next child through getItemAtPosition. It decides
 * from their types whether a line belongs below the child. It then paints the shared drawable
 * along that child's bottom edge, across the full list width and shifted with the row's
 * translationY.
 */
package com.ixbevex.chat.ui.createconversation.group

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.chat.R
import com.ixbevex.contactlist.ContactHeaderItem
import com.ixbevex.contactlist.ContactItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import kotlin.math.roundToInt

class DividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Reused for every row so drawing allocates no Rect; each bounds lookup overwrites it.
     */
    private val bounds = Rect()
    private var dividerDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.divider)

    override fun onDraw(canvas: Canvas, recyclerView: RecyclerView, state: RecyclerView.State) {
        if (dividerDrawable == null) return

        val dividerWidth = recyclerView.width
        val count = recyclerView.childCount
        for (i in 0 until count) {
            val nextIndex = i + 1
            val itemTop = recyclerView.getChildAt(i)
            if (itemTop != null) {
                val isBottomBoundReached: Boolean
                val itemTopItem = getItemAtPosition(i, recyclerView)
                if (itemTopItem != null) {
                    val itemBottomItem: Any?
                    if (nextIndex < count) {
                        // If the next child has no item, this row is skipped entirely, even a
                        // group name row.
                        itemBottomItem = getItemAtPosition(nextIndex, recyclerView) ?: continue
                    } else {
                        // The last attached child has no follower, so only a group name row there
                        // gets a line.
                        itemBottomItem = null
                    }

                    // Divider below the group name, and below a contact followed by a contact or a header
                    isBottomBoundReached = if (itemTopItem is GroupNameItem) {
                        true
                    } else if (itemTopItem is ContactItem && itemBottomItem is ContactItem) {
                        true
                    } else {
                        itemTopItem is ContactItem && itemBottomItem is ContactHeaderItem
                    }

                    if (isBottomBoundReached) {
                        recyclerView.getDecoratedBoundsWithMargins(itemTop, bounds)
                        // Example: a decorated bottom of 200 and translationY of 0.4 give a bottom
                        // of 200. An intrinsic height of 2 then places the line from 198 to 200,
                        // inside the row.
                        val bottom = bounds.bottom + itemTop.translationY.roundToInt()
                        val top = bottom - dividerDrawable!!.intrinsicHeight
                        dividerDrawable!!.setBounds(0, top, dividerWidth, bottom)
                        dividerDrawable!!.draw(canvas)
                    }
                }
            }
        }
    }

    private fun getItemAtPosition(position: Int, recyclerView: RecyclerView): Any? {
        // Maps a child index, not an adapter position, to its adapter item. Returns null for
        // another adapter type, a missing child or NO_POSITION.
        val adapter = recyclerView.adapter as? AsyncListDifferDelegationAdapter<*> ?: return null
        return recyclerView.getChildAt(position)
            ?.let { view -> recyclerView.getChildAdapterPosition(view) }
            ?.let { index -> if (index == RecyclerView.NO_POSITION) null else index }
            ?.let { index -> adapter.items[index] }
    }
}
