/*
 * Shows LocationSelection.SavedLocation.History entries in a RecyclerView list. It claims a slot
 * when the list holds a History object at the checked index, inflates a TextGuidelineBinding row,
 * and writes the entry's address text into the row title. A click on a row passes the History most
 * recently bound to that holder to the constructor callback.
 */
package app.map.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di.providers.AdapterDelegate
import app.availability.LocationSelection
import app.ui.binding4.TextGuidelineBinding

/**
 * Adapter delegate that shows history locations in an address list.
 */
class AddressPlaceAdapter(
    private val onAddressPlaceClickListener: (LocationSelection.SavedLocation.History) -> Unit
) : AdapterDelegate<List<*>>() {

    override fun isForViewType(items: List<*>, viewType: Int): Boolean {
        return isHistoryItem(items, viewType)
    }

    override fun onBindViewHolder(
        items: List<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<*>
    ) {
        bindHistoryItem(items, position, holder, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            TextGuidelineBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return PlaceViewHolder(binding)
    }

    protected fun isHistoryItem(items: List<*>, position: Int): Boolean {
        // The size check runs first, so an index past the end returns false instead of throwing.
        return position < items.size && items[position] is LocationSelection.SavedLocation.History
    }

    protected fun bindHistoryItem(
        items: List<*>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<*>
    ) {
        // Both casts rely on isForViewType having matched this delegate; any other holder or item
        // type throws ClassCastException.
        val holder = viewHolder as PlaceViewHolder
        val item = items[position] as LocationSelection.SavedLocation.History
        holder.bind(item)
    }

    private inner class PlaceViewHolder(
        private val binding: TextGuidelineBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * This is set only in bind, so a click on a holder that was never bound would throw
         * UninitializedPropertyAccessException.
         */
        private lateinit var item: LocationSelection.SavedLocation.History

        init {
            // The listener is attached once per holder and reads item when clicked, so a recycled
            // row reports its current entry.
            binding.root.setOnClickListener {
                onAddressPlaceClickListener(item)
            }
        }

        fun bind(item: LocationSelection.SavedLocation.History) {
            this.item = item
            binding.title.text = item.addressPlace.addressText()
        }
    }
}
