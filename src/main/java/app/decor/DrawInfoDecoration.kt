/*
 * Draws a callback-chosen drawable over the bottom edge of each visible RecyclerView child, after
 * the children themselves are drawn. For every child on screen it looks up the adapter item and
 * the item of the next child, and asks the callback for a drawable. A null drawable means nothing
 * is drawn for that child.
 */
package app.decor

import adapters.CompositeAdapter
import adapters.ListAdapter
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

internal class DrawInfoDecoration(
    private val drawInfoCallback: (item: Any?, next: Any?) -> Drawable?,
) : RecyclerView.ItemDecoration() {
    /**
     * Reused for every child and frame, so drawing allocates no Rect.
     */
    private val itemRect = Rect()

    override fun onDrawOver(canvas: Canvas, recyclerView: RecyclerView, state: RecyclerView.State) {
        val width = recyclerView.width
        val childCount = recyclerView.childCount
        for (index in 0 until childCount) {
            val adapterItem = recyclerView.getAdapterItem(index)

            if (adapterItem != null) {
                // This is the next child in layout order, not necessarily the next adapter
                // position, and the last visible child always gets null.
                val nextItem = if (index + 1 < childCount) recyclerView.getAdapterItem(index + 1) else null

                val drawable = drawInfoCallback(adapterItem, nextItem)
                if (drawable != null) {
                    val child = recyclerView.getChildAt(index)
                    if (child != null) {
                        // Draw the drawable aligned to the bottom edge of the child, following its translation
                        recyclerView.getDecoratedBoundsWithMargins(child, itemRect)
                        val translationY = child.translationY.roundToInt()
                        val bottom = itemRect.bottom + translationY
                        // The drawable spans the full RecyclerView width and is intrinsicHeight
                        // tall, e.g. a bottom of 300 with translationY 12.4 rounds to 312, and an
                        // intrinsicHeight of 2 gives top 310.
                        val top = bottom - drawable.intrinsicHeight
                        drawable.setBounds(0, top, width, bottom)
                        drawable.draw(canvas)
                    }
                }
            }
        }
    }

    // Returns the adapter item bound to the child at [i], or null if it has no adapter position
    private fun RecyclerView.getAdapterItem(i: Int): Any? {
        // A position of -1 (no adapter position, e.g. a child being removed) gives null. Adapters
        // other than the two shown kinds also give null.
        return getChildAt(i)
            ?.run { getChildAdapterPosition(this).takeIf { it != -1 } }
            ?.let { index ->
                when (val adapter = getAdapter()) {
                    is ListAdapter<*, *> -> adapter.items[index]
                    is CompositeAdapter -> adapter.items?.get(index)
                    else -> null
                }
            }
    }
}
