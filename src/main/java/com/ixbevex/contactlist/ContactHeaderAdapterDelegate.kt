/*
 * Renders ContactHeaderItem entries as plain text rows in a delegate-based adapter. It claims only
 * the positions holding that type and writes the header string into the row.
 */
package com.ixbevex.contactlist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.contactlist.databinding.ItemContactHeaderBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ContactHeaderAdapterDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val viewBinding = ItemContactHeaderBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)

        return ViewHolder(viewBinding)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ContactHeaderItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as ContactHeaderItem)
    }

    /**
     * The binding is not stored because only its root view is used.
     */
    private inner class ViewHolder(
        viewBinding: ItemContactHeaderBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: ContactHeaderItem) {
            (itemView as TextView).text = item.header
        }
    }
}
