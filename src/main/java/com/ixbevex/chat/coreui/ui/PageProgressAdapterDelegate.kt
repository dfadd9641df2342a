package com.ixbevex.chat.coreui.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.ixbevex.chat.coreui.databinding.ItemPageProgressBinding

/**
 * Draws the ItemPageProgress row shown while the next page of a list loads.
 */
class PageProgressAdapterDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemPageProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ItemPageProgress
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) = Unit

    private class ViewHolder(binding: ItemPageProgressBinding) : RecyclerView.ViewHolder(binding.root)
}
