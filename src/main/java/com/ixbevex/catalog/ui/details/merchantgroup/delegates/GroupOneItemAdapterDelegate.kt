/*
 * Inflates and binds rows for GroupOneItem entries. isForViewType claims them, onCreateViewHolder
 * builds a holder around the row's GroupItemView, and onBindViewHolder hands the item to that
 * holder. The holder wires its click listener once and reads the last bound item at click time.
 */
package com.ixbevex.catalog.ui.details.merchantgroup.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.catalog.R
import com.ixbevex.catalog.ui.view.GroupItemView
import com.ixbevex.coreentity.entity.catalog.Group
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class GroupOneItemAdapterDelegate(
    private val onGroupClickListener: (Group) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_group_one, parent, false)
        return ViewHolder(itemView)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return (items[position] is GroupOneItem)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast holds because isForViewType chose this delegate. Payloads are ignored, so each
        // bind redraws the whole row.
        val item = items[position] as GroupOneItem
        (holder as ViewHolder).bind(item)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val groupItemView: GroupItemView = itemView.findViewById(R.id.groupItemView)

        var item: GroupOneItem? = null

        /**
         * The listener is set once per holder. Because recycled holders are rebound, it reads item
         * at click time, and a click before the first bind does nothing.
         */
        init {
            groupItemView.setThrottledClickListener {
                item?.let { onGroupClickListener(it.group) }
            }
        }

        fun bind(item: GroupOneItem) {
            this.item = item

            groupItemView.showItem(item.group)
        }
    }
}
