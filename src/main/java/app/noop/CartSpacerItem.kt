/*
 * Supplies a spacer row for positions holding a CartSpacer. The delegate inflates the spacer
 * layout and binds nothing, because the row carries no data.
 */
package app.noop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di.providers.AdapterDelegate
import app.cart.component.LayoutIds

class CartSpacerItem: AdapterDelegate<List<Any>>() {

    /**
     * Bounds are checked before the type, so out-of-range positions return false.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        position < items.size && items[position] is CartSpacer

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The spacer has no content to bind
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SpacerViewHolder(inflater.inflate(LayoutIds.cartSpacer, parent, false))
    }

    /**
     * The holder has no fields. It exists because RecyclerView.ViewHolder is abstract and must be
     * subclassed.
     */
    private inner class SpacerViewHolder(view: View): RecyclerView.ViewHolder(view)
}
