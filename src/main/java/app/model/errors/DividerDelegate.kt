/*
 * Shows a ShimmerBinding layout for every list entry that is an EmptyQueue and puts no data into
 * it. Each override hands off to a protected helper: matching checks the entry's type, creation
 * inflates the layout without attaching it to the parent, and binding does nothing.
 */
package app.model.errors

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding8.ShimmerBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

internal class DividerDelegate : AdapterDelegate<List<Any>>() {
    override fun a(items: List<Any>, position: Int): Boolean = isEmptyStateItem(items, position)

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return EmptyStateViewHolder(
            ShimmerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        bindEmptyState(items, position, holder, payloads)
    }

    private inner class EmptyStateViewHolder(binding: ShimmerBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Indexes the list directly, so a position outside items throws IndexOutOfBoundsException
     * instead of returning false.
     */
    protected fun isEmptyStateItem(items: List<Any>, position: Int): Boolean {
        return items[position] is EmptyQueue
    }

    /**
     * Has an empty body, so the row always looks exactly as its layout defines it, whatever the
     * item or payloads.
     */
    protected fun bindEmptyState(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
    }
}
