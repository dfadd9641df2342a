/*
 * Renders a retry row in a RecyclerView backed by a list of mixed item types. The delegate claims
 * positions holding the ItemReload singleton, inflates item_reload, and wires the row's try-again
 * text to the callback passed to the constructor. Binding is empty because the row carries no
 * per-item data.
 */
package com.ixbevex.catalog.ui.common.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixbevex.catalog.R
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ReloadAdapterDelegate(private val onRetryClickListener: () -> Unit
) : AdapterDelegate<List<*>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_reload, parent, false)
        return ViewHolder(view)
    }

    /**
     * An identity check against the singleton; any other item type makes this return false.
     */
    override fun isForViewType(items: List<*>, position: Int): Boolean {
        return items[position] is ItemReload
    }

    override fun onBindViewHolder(items: List<*>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) { }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tryAgainTextView: TextView = itemView.findViewById(R.id.tryAgainTextView)
        init {
            // The listener is attached once per holder rather than on every bind, because every
            // reload row invokes the same callback.
            tryAgainTextView.setThrottledClickListener { onRetryClickListener() }
        }
    }
}
