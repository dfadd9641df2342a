/*
 * Draws a full-width divider along the bottom edge of list rows: under every ActionModel item, and
 * under a ContactRow when the next visible item is another ContactRow or a ContactSection. onDraw
 * walks the visible children in layout order and looks up each child's item and its neighbour's
 * through getAdapterItemAt, so each decision follows the adapter's current list.
 */
package chat.peertopeer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.contacts.ContactRow
import app.contacts.ContactSection
import app.conversation.injection.R
import kotlin.math.roundToInt
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

internal class GroupDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private var divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.divider_both_light)
    private val bounds = Rect()

    /**
     * Returns null when the adapter is not AsyncListDifferDelegationAdapter, the child is gone, or the child has no adapter
     * position (-1), for example while it is being removed.
     */
    private fun getAdapterItemAt(index: Int, recyclerView: RecyclerView): Any? {
        val adapter = recyclerView.adapter as? AsyncListDifferDelegationAdapter<*> ?: return null
        val view = recyclerView.getChildAt(index) ?: return null
        val position = recyclerView.getChildAdapterPosition(view).takeIf { it != -1 } ?: return null
        return adapter.a()[position]
    }

    override fun onDraw(canvas: Canvas, recyclerView: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        val left = 0
        val right = recyclerView.width

        val childCount = recyclerView.childCount
        for (i in 0 until childCount) {
            val child = recyclerView.getChildAt(i) ?: continue
            val o1 = getAdapterItemAt(i, recyclerView) ?: continue //get current item
            // For the last visible child the next item is null, so only an ActionModel item gets a
            // divider there; if a following child exists but has no item, the current child is
            // skipped entirely.
            val o2 = if ((i + 1) < childCount) getAdapterItemAt(i + 1, recyclerView) ?: continue else null //get next item
            if (o1 is ActionModel || (o1 is ContactRow && (o2 is ContactRow || o2 is ContactSection))) {
                recyclerView.getDecoratedBoundsWithMargins(child, bounds)
                // Adding translationY keeps the divider attached to a row while an animation moves
                // it.
                val bottom = bounds.bottom + child.translationY.roundToInt()
                val top = bottom - divider.intrinsicHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }
        }
    }
}
