/*
 * Shows the single create-group row and reports taps on it. Only the CreateGroupItem object
 * matches isForViewType, so the adapter inflates item_create_group for that position. The holder
 * wires the click to the supplied callback once, at creation, and binding does nothing.
 */
package com.ixbevex.chat.ui.createconversation.peertopeer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.chat.R
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class CreateGroupAdapterDelegate(
    private val onCreateGroupListener: () -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Identity comparison is enough because CreateGroupItem is an object with one shared
        // instance.
        return items[position] === CreateGroupItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_create_group, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Static item, nothing to bind
    }

    private inner class ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        init {
            // Set at creation, so a recycled holder keeps the same listener.
            view.setThrottledClickListener { onCreateGroupListener() }
        }
    }
}
