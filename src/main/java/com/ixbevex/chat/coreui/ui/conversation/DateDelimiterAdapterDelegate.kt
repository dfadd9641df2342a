/*
 * Renders ItemDateDelimiter entries in a RecyclerView adapter built from adapter delegates.
 * isForViewType claims positions holding that type, onCreateViewHolder inflates the delimiter
 * layout, and binding writes the formatted date into its text view.
 */
package com.ixbevex.chat.coreui.ui.conversation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixbevex.chat.coreui.databinding.ItemDateDelimiterBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class DateDelimiterAdapterDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemDateDelimiterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ItemDateDelimiter
    }

    /**
     * The casts hold because isForViewType chose this delegate for the position. Payloads are
     * ignored, so every bind resets the whole text.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as ViewHolder).bind(items[position] as ItemDateDelimiter)
    }


    private class ViewHolder(val binding: ItemDateDelimiterBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ItemDateDelimiter) {
            binding.text.setText(item.formattedDate)
        }

    }

}
