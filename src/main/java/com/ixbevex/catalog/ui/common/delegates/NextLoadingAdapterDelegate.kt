package com.ixbevex.catalog.ui.common.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixbevex.catalog.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Renders the ItemNextLoading row shown at the end of a list while its next page loads.
 */
class NextLoadingAdapterDelegate : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_next_loading, parent, false)
        return ViewHolder(view)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ItemNextLoading
    }

    /**
     * Nothing to bind: the row carries no data.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) { }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
