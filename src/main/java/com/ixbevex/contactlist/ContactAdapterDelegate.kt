/*
 * Renders ContactItem rows in a delegate-based list adapter. isForViewType claims the positions
 * holding a ContactItem, and onBindViewHolder casts and binds them. Each ViewHolder keeps the last
 * item bound to it, so click listeners set once at creation act on the contact currently shown.
 * The row's look depends on the item's State: selector, invite or plain.
 */
package com.ixbevex.contactlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.contactlist.databinding.ItemContactBinding
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.views.setContact
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ContactAdapterDelegate(
    private val uiLocalizator: UiLocalizator,
    private val onSelectClickListener: (Contact) -> Unit,
    private val onInviteClickListener: () -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val viewBinding = ItemContactBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)

        return ViewHolder(viewBinding)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ContactItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as ContactItem)
    }

    private inner class ViewHolder(
        private val viewBinding: ItemContactBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Null until the first bind, so clicks before then do nothing.
         */
        private var contactItem: ContactItem? = null

        init {
            itemView.setOnClickListener {
                contactItem?.let { onSelectClickListener(it.contact) }
            }

            // Here the bound item is only checked to exist, and the callback receives no contact.
            viewBinding.inviteTextView.setThrottledClickListener {
                contactItem?.let {
                    onInviteClickListener()
                }
            }
        }

        fun bind(item: ContactItem) {
            contactItem = item

            with(viewBinding) {
                avatarView.setContact(item.contact)
                nameTextView.text = uiLocalizator.formatStable(item.contact.name)

                // Every branch sets clickability and the visibility of both views, because a
                // recycled holder keeps whatever the previous item set. For example, an Invite row
                // reused for a Selector row must hide inviteTextView again.
                when (val state = item.state) {
                    is ContactItem.State.Selector -> {
                        selectorImageView.isSelected = state.isSelected
                        itemView.isClickable = true
                        inviteTextView.isVisible = false
                        selectorImageView.isVisible = true
                    }
                    is ContactItem.State.Invite -> {
                        itemView.isClickable = false
                        inviteTextView.isVisible = true
                        selectorImageView.isVisible = false
                    }
                    else -> {
                        itemView.isClickable = true
                        inviteTextView.isVisible = false
                        selectorImageView.isVisible = false
                    }
                }
            }
        }
    }
}
