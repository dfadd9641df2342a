package com.ixbevex.chat.ui.missingitems.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.chat.databinding.ItemMissingHeaderItemBinding
import com.ixbevex.coreui.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * The dialog's title and subtitle row (ItemHeader), first in every state.
 */
class HeaderAdapterDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] === ItemHeader

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemMissingHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.titleTextView.setText(R.string.messages_missing_items_dialog_title)
        binding.subtitleTextView.setText(R.string.messages_missing_items_dialog_subtitle)
        return object : RecyclerView.ViewHolder(binding.root) {}
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = Unit
}
