package com.ixbevex.catalog.ui.categorylist.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixbevex.catalog.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Renders ItemCategoryLoading as a shimmer placeholder of the category grid.
 */
class CategoryLoadingAdapterDelegates : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_category_loading, parent, false)
        return ViewHolder(view)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ItemCategoryLoading
    }

    /**
     * Nothing to bind: the placeholder carries no data.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) { }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
