/*
 * Renders CityHeaderItem entries as header rows whose text is the item's title. The delegate
 * claims positions holding a CityHeaderItem and inflates the header through its view binding. The
 * view holder keeps that binding, so binding a new item only rewrites the root view's text.
 */
package app.util.singleton

import citybinding.ItemCityHeaderBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class HeaderAdapterDelegate : AdapterDelegate<List<*>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val cityHeaderItemView = ItemCityHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false)
        return HeaderViewHolder(cityHeaderItemView)
    }

    override fun isForViewType(items: List<*>, position: Int): Boolean {
        return items[position] is CityHeaderItem
    }

    override fun onBindViewHolder(items: List<*>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val headerViewHolder = holder as HeaderViewHolder
        val cityHeaderItem = items[position] as CityHeaderItem
        headerViewHolder.bind(cityHeaderItem)
    }

    private inner class HeaderViewHolder(
        private val viewBinding: ItemCityHeaderBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: CityHeaderItem) {
            // The binding's root is itself the text view, so no child lookup is needed.
            viewBinding.root.text = item.title
        }
    }
}
