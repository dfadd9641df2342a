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

/**
 * Renders a GroupTwoItem as two group views side by side, each clickable on its own.
 */
class GroupTwoItemAdapterDelegate(
    private val onGroupClickListener: (Group) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_group_two, parent, false)
        return ViewHolder(itemView)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return (items[position] is GroupTwoItem)
    }

    /**
     * Payloads are ignored; any change rebinds both views.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position] as GroupTwoItem
        (holder as ViewHolder).bind(item)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val group1ItemView: GroupItemView = itemView.findViewById(R.id.group1ItemView)
        private val group2ItemView: GroupItemView = itemView.findViewById(R.id.group2ItemView)

        /**
         * Read at click time so that after recycling each view reports the group it now shows.
         */
        var item: GroupTwoItem? = null

        /**
         * Listeners are set once when the holder is created; until bind sets the item, a click
         * does nothing.
         */
        init {
            group1ItemView.setThrottledClickListener {
                item?.let { onGroupClickListener(it.group1) }
            }

            group2ItemView.setThrottledClickListener {
                item?.let { onGroupClickListener(it.group2) }
            }
        }

        /**
         * Each view shows the group at the same position in the item, matching its click handler.
         */
        fun bind(item: GroupTwoItem) {
            this.item = item

            group1ItemView.showItem(item.group1)
            group2ItemView.showItem(item.group2)
        }
    }
}
