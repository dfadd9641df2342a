/*
 * Adapts a list of arbitrary items to a RecyclerView. It keeps a private copy of the items and
 * forwards view type lookup, holder creation and binding to an AdapterDelegatesManager.
 * applyNewItems computes a DiffUtil result first, then swaps the list contents, then dispatches
 * the changes.
 */
package com.ixbevex.toyou.android.app.ui.common

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

class SimpleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Returns the adapter's own list, not a copy; edits made through it are not reported to the
     * RecyclerView.
     */
    val items: MutableList<Any>
        get() = _items
    private val _items: MutableList<Any>

    /**
     * Set only by the two-argument constructor; an adapter built with the one-argument form throws
     * on its first bind, view type or create call.
     */
    private lateinit var delegatesManager: AdapterDelegatesManager<List<*>>

    constructor(items: List<Any>) {
        this._items = ArrayList(items)
    }

    constructor(items: List<Any>, delegatesManager: AdapterDelegatesManager<List<*>>) {
        this._items = ArrayList(items)
        this.delegatesManager = delegatesManager
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(_items, position, holder)
    }

    override fun getItemViewType(position: Int): Int {
        return delegatesManager.getItemViewType(_items, position)
    }

    override fun getItemCount(): Int {
        return _items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.onCreateViewHolder(parent, viewType)
    }

    fun applyNewItems(
        newItems: List<Any>,
        diffCallback: DiffUtil.Callback = DiffCallback(_items, newItems)
    ) {

        // Example: old [a, b] and new [b, c] give one removal of a and one insertion of c.
        val result = DiffUtil.calculateDiff(diffCallback)

        _items.clear()
        _items.addAll(newItems)

        // Dispatched after the swap so getItemCount already reports the new size while the
        // RecyclerView applies the notifications.
        result.dispatchUpdatesTo(this)
    }

    companion object {
        /**
         * A single shared instance whose manager has no delegates, so it can only ever serve an
         * empty list.
         */
        val EMPTY: SimpleAdapter = SimpleAdapter(emptyList(), delegatesManager = AdapterDelegatesManager())
    }

    private class DiffCallback(
        private val _oldList: List<Any>,
        private val _newList: List<Any>,
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return _oldList.size
        }

        override fun getNewListSize(): Int {
            return _newList.size
        }

        /**
         * Identity is plain equality, so an item whose equals changes is reported as a removal
         * plus an insertion, never as an in-place change.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

            val oldItem = _oldList[oldItemPosition]
            val newItem = _newList[newItemPosition]
            return oldItem == newItem
        }

        /**
         * DiffUtil calls this only after areItemsTheSame returned true, and the check is the same,
         * so it always returns true here.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

            val oldItem = _oldList[oldItemPosition]
            val newItem = _newList[newItemPosition]
            return oldItem == newItem
        }
    }
}
