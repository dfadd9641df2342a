package com.ixbevex.catalog.ui.categorymerchantlist.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixbevex.catalog.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Renders an ItemMerchantLoading row as a shimmer placeholder of a merchant card.
 */
class MerchantLoadingAdapterDelegate : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_merchant_loading, parent, false)
        return ViewHolder(view)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ItemMerchantLoading
    }

    /**
     * Nothing to bind: the placeholder carries no data.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) { }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
