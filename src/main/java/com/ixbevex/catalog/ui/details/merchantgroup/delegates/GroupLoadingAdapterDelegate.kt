package com.ixbevex.catalog.ui.details.merchantgroup.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixbevex.catalog.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Renders a GroupLoadingItem as a shimmer placeholder row of groups.
 */
class GroupLoadingAdapterDelegate : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_merchant_group_loading, parent, false)
        return ViewHolder(view)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is GroupLoadingItem
    }

    /**
     * Nothing to bind: the placeholder carries no data.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) { }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
