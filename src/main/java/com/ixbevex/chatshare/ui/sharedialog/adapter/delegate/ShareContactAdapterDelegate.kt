/*
 * Renders ShareContactItem rows for a delegation adapter over List<Any>. isForViewType claims the
 * positions holding that class, onCreateViewHolder inflates the contact layout, and binding fills
 * in the avatar and name. The holder keeps the bound item, so its single click listener reports
 * whichever contact is currently shown.
 */
package com.ixbevex.chatshare.ui.sharedialog.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.chatshare.databinding.ItemShareContactBinding
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.views.setContact
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ShareContactAdapterDelegate(
    private val onClickListener: (Contact) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ShareContactItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val viewBinding = ItemShareContactBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as ViewHolder).bind(items[position] as ShareContactItem)
    }

    private inner class ViewHolder(
        private val viewBinding: ItemShareContactBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Set by bind, and recycled holders overwrite it, so a click always uses the latest bound
         * contact. bind must run before any click, because the listener reads this field.
         */
        private lateinit var item: ShareContactItem

        /**
         * The listener is attached once per holder rather than on each bind, so it reads item at
         * click time.
         */
        init {
            viewBinding.root.setThrottledClickListener {
                onClickListener.invoke(item.contact)
            }
        }

        fun bind(item: ShareContactItem) {
            this.item = item
            val contact = item.contact
            with(viewBinding){
                avatarView.setContact(contact)
                labelTextView.text = contact.name
            }
        }
    }
}
