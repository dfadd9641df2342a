/*
 * Supplies shimmer loading rows. Positions whose item is a CategoryDetails get an inflated
 * ShimmerListBinding and nothing more. Because binding does no work, one holder can be reused for
 * any placeholder row.
 */
package addresspicker.ui.delegates

import app.di.providers.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.ShimmerListBinding

internal class PlaceholderDelegate : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return isPlaceholderItem(items, position)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        bindItem(items, position, holder, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ShimmerListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlaceholderViewHolder(binding)
    }

    private fun isPlaceholderItem(items: List<Any>, position: Int): Boolean = items[position] is CategoryDetails

    /**
     * The shimmer layout is static, so binding leaves the holder untouched and ignores the items,
     * position and payloads.
     */
    private fun bindItem(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        // nothing to do here
    }

    /**
     * Holds only the root view; the binding is not kept because nothing is updated after
     * inflation.
     */
    private class PlaceholderViewHolder(binding: ShimmerListBinding) : RecyclerView.ViewHolder(binding.root)
}
