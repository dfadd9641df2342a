/*
 * Claims every `Singleton` entry of a mixed `List<Any>` and shows it as a fixed header row
 * inflated from `widget_header_item`. Binding leaves the row unchanged, because the row shows no
 * per-item data.
 */
package app.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.favorites.ExtraResourceIds
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class HeaderDelegate : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int) : Boolean {
        return isHeaderItem(items, position)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        bindHeaderItems(items, position, holder, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(ExtraResourceIds.widget_header_item, parent, false)
        return HeaderViewHolder(v)
    }

    protected fun isHeaderItem(items: List<Any>, position: Int) : Boolean {
        // Matches by type only, so any `Singleton` at a position gets this header layout.
        return items[position] is Singleton
    }


    /**
     * Intentionally empty: the item, holder and payloads are not used, so rebinding a header
     * changes nothing.
     */
    protected fun bindHeaderItems(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
    }

    /**
     * A plain holder with no view lookups, because nothing is bound into the header.
     */
    private class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
