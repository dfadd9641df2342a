/*
 * Shows a fixed placeholder layout for every position whose item is a NoOpTracker. a() and b()
 * forward to length and to an empty bind, so these rows carry no data. The holder only wraps the
 * inflated view.
 */
package app.noop

import app.cart.component.ResourceIdsB
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class PlaceholderAdapterDelegate : AdapterDelegate<List<Any>>() {

    override fun a(items: List<Any>, position: Int): Boolean =
        length(items, position)

    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) = bind(items, position, holder, payloads)

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(ResourceIdsB.item_placeholder_merchant_product, parent, false))

    /**
     * Requires the position to be within items, because it indexes the list directly without the
     * size check the other delegates make.
     */
    protected fun length(items: List<Any>, position: Int): Boolean =
        items[position] is NoOpTracker

    // Placeholder rows have nothing to bind.
    protected fun bind(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
    }

    private class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
