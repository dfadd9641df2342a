/*
 * Supplies a list-adapter delegate for the rows of a List<Any> that are FaqTopicItem instances,
 * showing each topic's name and passing the tapped item to the given callback.
 */
package com.ixbevex.faq.ui.main

import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.faq.databinding.ItemTopicBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun topicAdapterDelegate(itemClickedListener: (FaqTopicItem) -> Unit): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<FaqTopicItem, Any, ItemTopicBinding>(
        { inflater, root -> ItemTopicBinding.inflate(inflater, root, false) },
    ) {
        // The listener is set once per created row but reads item when clicked, so it reports
        // whichever topic the row currently shows.
        binding.root.setThrottledClickListener {
            itemClickedListener(item)
        }

        // Runs on every bind and rebind, so only the text needs updating here.
        bind {
            binding.faqTopicTextView.text = item.topicName
        }
    }
