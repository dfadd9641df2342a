/*
 * Draws a drawable over the bottom edge of visible RecyclerView rows. The drawable is chosen by a
 * callback that receives each row's item and the item of the next visible child. Items are looked
 * up in the adapter's list for the two delegation adapter types. A row is skipped when the
 * callback returns null.
 */
package app.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import kotlin.math.roundToInt

class LoadMoreDecoration(
    private val drawInfoCallback: (Any, Any?) -> Drawable?
) : RecyclerView.ItemDecoration() {
    /**
     * Reused for every row in onDrawOver, so no Rect is allocated per draw.
     */
    private val bounds = Rect()
    /**
     * position is an index into the laid-out children, not an adapter position; returns null for
     * detached children or for other adapter types.
     */
    private fun RecyclerView.itemAt(position:Int):Any? {
        val child = getChildAt(position) ?: return null
        val index = getChildAdapterPosition(child)
        if (index == RecyclerView.NO_POSITION) return null
        return when(val adapter = adapter){
            is AsyncListDifferDelegationAdapter<*> -> adapter.items[index]
            is ListDelegationAdapter<*> -> adapter.items?.get(index)
            else -> null
        }
    }
    override fun onDrawOver(canvas: Canvas, recyclerView: RecyclerView, state: RecyclerView.State) {
        val width = recyclerView.width
        val childCount = recyclerView.childCount
        for (i in 0 until childCount) {
            val item = recyclerView.itemAt(i) ?: continue
            // The last visible child gets null as nextItem, even when more items exist off screen.
            val nextItem = if (i + 1 < childCount) recyclerView.itemAt(i + 1) else null
            val drawer = drawInfoCallback( item, nextItem) ?: continue
            val child = recyclerView.getChildAt(i) ?: continue
            recyclerView.getDecoratedBoundsWithMargins(child, bounds)
            // Adding translationY keeps the drawable attached to rows that are moving during
            // animations.
            val bottom = bounds.bottom + child.translationY.roundToInt()
            // Spans the full RecyclerView width and ends at the row's bottom, so the drawable's
            // intrinsic height lies inside the row.
            drawer.setBounds(0, bottom - drawer.intrinsicHeight, width, bottom)
            drawer.draw(canvas)
        }
    }
}
