package com.ixbevex.chat.ui.createconversation.group

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.chat.R
import com.ixbevex.chat.databinding.ItemGroupNameBinding
import com.ixbevex.chat.util.setCreateGroupContacts
import com.ixbevex.coreui.ui.UiLocalizator
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * The group-name row of the new group screen: the name field, the avatars of the user and the
 * selected contacts, and the member count. Every edit of the name is reported to nameListener.
 */
internal class GroupNameAdapterDelegate(
    private val uiLocalizator: UiLocalizator,
    private val nameListener: (String) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is GroupNameItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(ItemGroupNameBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as ViewHolder).bind(items[position] as GroupNameItem)
    }

    private inner class ViewHolder(
        private val binding: ItemGroupNameBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Set once per holder; the typed name is kept by the field itself across rebinds.
            binding.nameEditText.doAfterTextChanged { nameListener(it?.toString().orEmpty()) }
        }

        fun bind(item: GroupNameItem) {
            binding.multiplyAvatarView.setCreateGroupContacts(item.userProfile, item.contacts)
            // The user is a member too, so the count is one more than the selected contacts.
            binding.membersTextView.text = itemView.context.getString(
                R.string.messages_chat_group_members_countmembers,
                uiLocalizator.formatNumber(item.contacts.size + 1),
            )
        }
    }
}
