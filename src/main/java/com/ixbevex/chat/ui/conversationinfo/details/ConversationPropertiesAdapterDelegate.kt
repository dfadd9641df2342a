package com.ixbevex.chat.ui.conversationinfo.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.chat.R
import com.ixbevex.chat.coreui.entity.ChatConversation
import com.ixbevex.chat.databinding.ItemGroupConversationPropertiesBinding
import com.ixbevex.chat.ui.util.setConversation
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * The first row of the group details: the editable group name, the group's avatars, the member
 * count and the add-member button. Every edit of the name goes to onNameChanged.
 */
internal class ConversationPropertiesAdapterDelegate(
    private val onNameChanged: (String) -> Unit,
    private val onAddMemberPressed: () -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is ChatConversation

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(ItemGroupConversationPropertiesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as ViewHolder).bind(items[position] as ChatConversation)
    }

    private inner class ViewHolder(
        private val binding: ItemGroupConversationPropertiesBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.addMembersView.setThrottledClickListener { onAddMemberPressed() }
            binding.nameEditText.doAfterTextChanged { onNameChanged(it?.toString().orEmpty()) }
        }

        fun bind(conversation: ChatConversation) {
            // The name the user is typing is kept: the field is only filled while it still holds
            // nothing, so a member update does not overwrite an edit in progress.
            if (binding.nameEditText.text.isNullOrEmpty()) {
                binding.nameEditText.setText(conversation.name)
            }
            binding.conversationAvatarView.setConversation(conversation)
            binding.membersCountTextView.text = itemView.context.getString(
                R.string.messages_chat_group_members_countmembers,
                conversation.members.size.toString(),
            )
        }
    }
}
