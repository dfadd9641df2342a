package com.ixbevex.coreui.views

import adapters.ListAdapter
import androidx.recyclerview.widget.DiffUtil

internal class SpinnerAdapter(
    private val itemsChangedCallback: () -> Unit
) : ListAdapter<SpinnerListItem>(object : DiffUtil.ItemCallback<SpinnerListItem>() {
    override fun areItemsTheSame(oldItem: SpinnerListItem, newItem: SpinnerListItem): Boolean {
        return oldItem is SpinnerListItem.Data && newItem is SpinnerListItem.Data ||
            oldItem is SpinnerListItem.Virtual && newItem is SpinnerListItem.Virtual
    }

    override fun areContentsTheSame(oldItem: SpinnerListItem, newItem: SpinnerListItem): Boolean = oldItem == newItem

    /**
     * Returning a non-null payload lets the item be rebound in place instead of running the full
     * change animation.
     */
    override fun getChangePayload(oldItem: SpinnerListItem, newItem: SpinnerListItem): Any = Any()
}) {
    private var selectedItem: SpinnerListItem.Data? = null

    private var items = emptyList<SpinnerView.SpinnerItem>()

    private var rows = emptyList<SpinnerListItem>()

    private var enabled = true

    init {
        delegatesManager.addDelegate(SpinnerItemDelegate())
    }

    private fun rebuildRows(
        selected: SpinnerView.SpinnerItem?
    ) {
        val newRows = ArrayList<SpinnerListItem>()
        // An empty item list gives no rows at all; otherwise the Data rows are framed by one
        // Virtual row at each end.
        if (items.isNotEmpty()) {
            newRows += SpinnerListItem.Virtual(
                isEnabled = enabled
            )
            items.forEach {
                val spinnerItem = SpinnerListItem.Data(
                    item = it,
                    isSelected = it == selected,
                    isEnabled = enabled && it.isAvailable
                )
                // selectedItem is replaced only when a match is found, so a selection missing from
                // items keeps the old value.
                if (spinnerItem.isSelected)
                    selectedItem = spinnerItem
                newRows += spinnerItem
            }
            newRows += SpinnerListItem.Virtual(
                isEnabled = enabled
            )
        }
        rows = newRows
        // The callback runs only after the differ has committed the new list.
        differ.submitList(newRows) {
            itemsChangedCallback()
        }
    }

    fun getSelectedItem() =
        selectedItem

    // Falls back to position 0, the leading Virtual row, when nothing is selected.
    fun getSelectedPosition() =
        rows.indexOfFirst { it is SpinnerListItem.Data && it.item == getSelectedItem()?.item }
            .takeIf { it != -1 } ?: 0

    fun getRows() =
        rows

    fun isEnabled() =
        enabled

    fun setEnabled(
        enabled: Boolean
    ) {
        this.enabled = enabled
        rebuildRows(selectedItem?.item)
    }

    fun setItems(
        items: List<SpinnerView.SpinnerItem>,
        selected: SpinnerView.SpinnerItem?
    ) {
        this.items = items
        rebuildRows(selected)
    }

    fun setSelectedItem(
        item: SpinnerListItem.Data?
    ) {
        selectedItem = item
        rebuildRows(item?.item)
    }
}
