package com.ixbevex.delivery.ui.cart.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixbevex.delivery.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * The placeholder row shown while the cart loads.
 */
class CartLoadingDelegate : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cart_product_loading, parent, false)
        return ViewHolder(view)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ItemCartLoading
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) { }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
