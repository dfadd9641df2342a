/*
 * Calls one callback on whole-set change, insert and remove adapter events; moves and range
 * changes keep the default no-op.
 */
package com.ixbevex.coreui.utils

import androidx.recyclerview.widget.RecyclerView

class RecyclerAdapterItemCountChangeObserver(val onItemsCountChanged: () -> Unit) :
    RecyclerView.AdapterDataObserver() {
    override fun onChanged() = onItemsCountChanged()
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onItemsCountChanged()
    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onItemsCountChanged()
}
