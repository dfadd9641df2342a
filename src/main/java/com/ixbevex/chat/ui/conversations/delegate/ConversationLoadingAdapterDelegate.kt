package com.ixbevex.chat.ui.conversations.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.chat.coreui.ui.conversations.adapter.ItemConversationLoading
import com.ixbevex.chat.databinding.ItemConversationLoadingBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Renders the shimmer placeholder rows (ItemConversationLoading) of the conversation list.
 */
class ConversationLoadingAdapterDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(ItemConversationLoadingBinding.inflate(inflater, parent, false))
    }

    override fun isForViewType(items: List<Any>, position: Int) =
        items[position] is ItemConversationLoading

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = Unit

    private class ViewHolder(binding: ItemConversationLoadingBinding) : RecyclerView.ViewHolder(binding.root)
}
