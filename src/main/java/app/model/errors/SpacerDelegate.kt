/*
 * Shows a TextPairBinding layout for every list entry that is an EmptyCache and puts no data into
 * it. Each override hands off to a protected helper, and the binding helper is empty, so the row
 * always looks exactly as inflated.
 */
package app.model.errors

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding8.TextPairBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

internal class SpacerDelegate : AdapterDelegate<List<Any>>() {
    override fun a(items: List<Any>, position: Int): Boolean {
        return isPlaceholderItem(items, position)
    }

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return PlaceholderViewHolder(TextPairBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        bindPlaceholder(items, position, holder, payloads)
    }

    private inner class PlaceholderViewHolder(binding: TextPairBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Indexes the list directly, so a position outside items throws instead of returning false.
     */
    protected fun isPlaceholderItem(items: List<Any>, position: Int): Boolean {
        return items[position] is EmptyCache
    }

    /**
     * Ignores the item and payloads entirely.
     */
    protected fun bindPlaceholder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
    }
}
