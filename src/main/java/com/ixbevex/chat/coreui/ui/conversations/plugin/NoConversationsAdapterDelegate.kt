/*
 * Renders the ItemNoConversations marker as an empty-state row sized to the list, filling its text
 * and optional top icon from the supplier lambdas on each bind.
 */
package com.ixbevex.chat.coreui.ui.conversations.plugin

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.chat.coreui.databinding.ItemNoConversationsBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class NoConversationsAdapterDelegate(
    private val getText: () -> String,
    private val getIcon: () -> Drawable?,
) : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ItemNoConversations
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemNoConversationsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val emptyStateLayoutParams = binding.root.layoutParams
        // Stretches the row to the list's height so the empty state fills it; a list not yet laid
        // out yields 0.
        emptyStateLayoutParams.height = parent.height
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        (holder as ViewHolder).bind()
    }

    private inner class ViewHolder(private val binding: ItemNoConversationsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            with(binding) {
                // A null icon leaves any drawables already on the view as they are.
                getIcon()?.let { icon ->
                    icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
                    emptyTextView.setCompoundDrawables(null, icon, null, null)
                }
                emptyTextView.text = getText()
            }
        }
    }
}
