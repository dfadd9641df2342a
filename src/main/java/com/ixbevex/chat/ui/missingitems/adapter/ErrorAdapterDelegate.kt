package com.ixbevex.chat.ui.missingitems.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.errors.ItemError
import app.route.AppScreen
import com.ixbevex.chat.databinding.ItemMissingErrorItemBinding
import com.ixbevex.coreui.views.showNetworkError
import com.ixbevex.coreui.views.showServerError
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Shows a network or server error row for each ItemError; retry taps go to onRetryClicked.
 */
class ErrorAdapterDelegate(
    private val currentScreen: AppScreen?,
    private val onRetryClicked: () -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is ItemError

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(ItemMissingErrorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as ItemError)
    }

    private inner class ViewHolder(
        private val binding: ItemMissingErrorItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.errorView.setCurrentScreen(currentScreen)
            binding.errorView.setRetryClickListener { onRetryClicked() }
        }

        fun bind(itemError: ItemError) {
            if (itemError.isNetwork) {
                binding.errorView.showNetworkError()
            } else {
                binding.errorView.showServerError()
            }
        }
    }
}
