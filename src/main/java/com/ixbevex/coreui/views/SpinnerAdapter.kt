/*
 * Keeps a spinner's rows in step with its items, its selection and its enabled flag. Every setter
 * stores its input and calls rebuildRows, which rebuilds the whole row list, works out the
 * selected row again and submits the list to the async differ. itemsChangedCallback fires once the
 * differ has applied that list. The diff callback treats any two Data rows, or any two Virtual
 * rows, as the same item, so rows of one kind are told apart only by their contents.
 */
package com.ixbevex.coreui.views

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import androidx.recyclerview.widget.DiffUtil

internal class SpinnerAdapter(
    private val itemsChangedCallback: () -> Unit
) : AsyncListDifferDelegationAdapter<SpinnerItemInternal>(object : DiffUtil.ItemCallback<SpinnerItemInternal>() {
    override fun areItemsTheSame(oldItem: SpinnerItemInternal, newItem: SpinnerItemInternal): Boolean {
        return oldItem is SpinnerItemInternal.Data && newItem is SpinnerItemInternal.Data ||
            oldItem is SpinnerItemInternal.Virtual && newItem is SpinnerItemInternal.Virtual
    }

    override fun areContentsTheSame(oldItem: SpinnerItemInternal, newItem: SpinnerItemInternal): Boolean = oldItem == newItem

    /**
     * A fresh non-null payload is returned for every changed pair, so change notifications always
     * carry a payload.
     */
    override fun getChangePayload(oldItem: SpinnerItemInternal, newItem: SpinnerItemInternal): Any = Any()
}) {
    private var selectedItem: SpinnerItemInternal.Data? = null

    private var items = emptyList<SpinnerView.SpinnerItem>()

    private var rows = emptyList<SpinnerItemInternal>()

    private var enabled = true

    init {
        delegatesManager.addDelegate(SpinnerAdapterDelegate())
    }

    private fun rebuildRows(
        selected: SpinnerView.SpinnerItem?
    ) {
        val newRows = ArrayList<SpinnerItemInternal>()
        selectedItem = null
        // An empty item list gives no rows at all, not even the Virtual ones; otherwise the Data
        // rows sit between one leading and one trailing Virtual row, so items A and B give V, A,
        // B, V.
        if (items.isNotEmpty()) {
            newRows += SpinnerItemInternal.Virtual(
                isEnabled = enabled
            )
            items.forEach {
                // A row is enabled only when the adapter is enabled and the item is available;
                // selection is matched by equals on the wrapped item.
                val spinnerItem = SpinnerItemInternal.Data(
                    item = it,
                    isSelected = it == selected,
                    isEnabled = enabled && it.isAvailable
                )
                // selectedItem is set only when a match is found, so a selection missing from
                // items leaves it null.
                if (spinnerItem.isSelected)
                    selectedItem = spinnerItem
                newRows += spinnerItem
            }
            newRows += SpinnerItemInternal.Virtual(
                isEnabled = enabled
            )
        }
        // rows is replaced at once while the differ applies newRows later, so getRows can run
        // ahead of what the adapter shows until the callback runs.
        rows = newRows
        differ.submitList(newRows) {
            itemsChangedCallback()
        }
    }

    fun getSelectedItem() =
        selectedItem

    // Finds the Data row that wraps the selected item: with items A, B, C and B selected the rows
    // are V, A, B, C, V and the result is 2. With no match it falls back to 0, the leading Virtual
    // row.
    fun getSelectedPosition() =
        rows.indexOfFirst { it is SpinnerItemInternal.Data && it.item == getSelectedItem()?.item }
            .takeIf { it != -1 } ?: 0

    fun getRows() =
        rows

    fun isEnabled() =
        enabled

    fun setEnabled(
        enabled: Boolean
    ) {
        this.enabled = enabled
        // Rebuilding with the current selection keeps it while every row's isEnabled is worked out
        // again.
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
        item: SpinnerItemInternal.Data?
    ) {
        // rebuildRows clears selectedItem and sets it again only if the wrapped item is in items,
        // so the stored value ends up as the rebuilt row or null.
        selectedItem = item
        rebuildRows(item?.item)
    }
}
