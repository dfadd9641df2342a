/*
 * Draws a full-width horizontal divider under chosen rows of a list backed by an
 * AsyncListDifferDelegationAdapter. For each visible child, onDraw finds the child's adapter item
 * and the next child's item through getItemAt, and picks by their types whether to paint. No item
 * offsets are reserved, so the divider covers the bottom pixels of the child's own decorated
 * bounds.
 */
package groupcreate.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import app.conversation.injection.DrawableIds
import app.contactlist.ContactRow
import app.contactlist.ContactSection
import kotlin.math.roundToInt

class ContactDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val bounds = Rect()
    /**
     * Null when the drawable cannot be loaded, and then onDraw draws nothing.
     */
    private var divider: Drawable? = ContextCompat.getDrawable(context, DrawableIds.contact_divider)

    /**
     * Takes a child index, not an adapter position. Returns null for another adapter type, a
     * missing child, or a child with no adapter position, such as one being removed.
     */
    private fun RecyclerView.getItemAt(position: Int): Any? {
        val adapter = adapter as? AsyncListDifferDelegationAdapter<*> ?: return null
        val view = getChildAt(position) ?: return null
        val adapterPosition = getChildAdapterPosition(view)
        return if (adapterPosition != RecyclerView.NO_POSITION) {
            adapter.getItems()[adapterPosition]
        } else null
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        val recyclerView = parent
        val right = recyclerView.width
        val count = recyclerView.childCount
        for (i in 0 until count) {
            val child = recyclerView.getChildAt(i) ?: continue
            val item = recyclerView.getItemAt(i) ?: continue
            // The last visible child gets a null next item, so a trailing row gets no divider. A
            // next child whose item cannot be resolved skips this child entirely.
            val nextItem = if (i + 1 < count) recyclerView.getItemAt(i + 1) ?: continue else null
            // Divider under the header item and under a row followed by another row or a section
            if (!(item is UserContactsItem ||
                        item is ContactRow && (nextItem is ContactRow || nextItem is ContactSection)))
                continue

            recyclerView.getDecoratedBoundsWithMargins(child, bounds)
            // The rounded translation makes the divider follow animated rows. For example,
            // bounds.bottom 200 and translationY 12.4 give 212, and an intrinsic height of 2 then
            // gives top 210.
            val bottom: Int = bounds.bottom + child.translationY.roundToInt()
            val top = bottom - divider.intrinsicHeight
            divider.setBounds(0, top, right, bottom)
            divider.draw(canvas)
        }
    }
}
