/*
 * Renders ShareConversationItem rows for a delegation adapter over List<Any>. isForViewType claims
 * the positions holding that class, onCreateViewHolder inflates the conversation layout, and
 * binding fills in the multi-avatar view and the name. The holder keeps the bound item, so its
 * single click listener reports whichever conversation is currently shown.
 */
package com.ixbevex.chatshare.ui.sharedialog.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.chat.coreui.entity.ChatConversation
import com.ixbevex.chat.ui.util.setConversation
import com.ixbevex.chatshare.databinding.ItemShareConversationBinding
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ShareConversationAdapterDelegate(
    private val onClickListener: (ChatConversation) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ShareConversationItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val viewBinding = ItemShareConversationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as ViewHolder).bind(items[position] as ShareConversationItem)
    }

    private inner class ViewHolder(
        private val viewBinding: ItemShareConversationBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Set by bind, and recycled holders overwrite it, so a click always uses the latest bound
         * conversation. bind must run before any click, because the listener reads this field.
         */
        private lateinit var item: ShareConversationItem

        /**
         * The listener is attached once per holder rather than on each bind, so it reads item at
         * click time.
         */
        init {
            viewBinding.root.setThrottledClickListener {
                onClickListener.invoke(item.chat)
            }
        }

        fun bind(item: ShareConversationItem) {
            this.item = item
            val chat = item.chat
            with(viewBinding){
                multiplyAvatarView.setConversation(chat)
                labelTextView.text = chat.name
            }
        }
    }
}
