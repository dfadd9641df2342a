/*
 * Renders ItemBottomOverscroll entries in a RecyclerView list as blank spacers whose height comes
 * from the item. The adapter calls isForViewType for each position and creates a full-width,
 * zero-height view once per holder. Binding then copies item.height into that view's layout
 * params. Payloads are ignored, so every bind sets the height from scratch.
 */
package ui.overscroll

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class BottomOverscrollDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = isOverscrollItem(items, position)


    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = bindOverscrollItem(
        items, position, holder, payloads
    )


    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SpacerViewHolder(parent.context)


    /**
     * An out-of-range position throws rather than returning false.
     */
    protected fun isOverscrollItem(items: List<*>, position: Int): Boolean {
        return items[position] is ItemBottomOverscroll
    }

    /**
     * Both casts assume the holder came from this delegate's onCreateViewHolder and that the item
     * passed isForViewType; otherwise a ClassCastException is thrown.
     */
    protected fun bindOverscrollItem(
        items: List<*>, position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<*>
    ) {
        (holder as SpacerViewHolder).bind(items[position] as ItemBottomOverscroll)
    }

    /** Empty full-width view whose height is taken from the bound item. */
    private class SpacerViewHolder(context: Context) :
        RecyclerView.ViewHolder(
            View(context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0
                )
            }
        ) { fun bind(item: ItemBottomOverscroll) {
                val params = itemView.layoutParams as RecyclerView.LayoutParams
                params.height = item.height
                // Reassigning the params makes the view request a new layout, so the changed
                // height takes effect.
                itemView.layoutParams = params
            }
        }
}
