/*
 * Shows a chat message that holds a DamagedQuestionMessage as a question bubble in a RecyclerView
 * built from adapter delegates. isForViewType claims list items that are a MessageListItem
 * wrapping that message type. onCreateViewHolder inflates the binding, and onBindViewHolder casts
 * the item and hands it to the inner ViewHolder. The holder runs the shared ChatMessageViewHolder
 * bind first, then fills in the time, avatar, author name and title. It also wires the add button
 * to clickListener with a DamagedItemsContent built from the message.
 */
package com.ixbevex.chat.ui.conversation.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import chatsdk.entity.ConversationType

import com.ixbevex.chat.coreui.entity.isOutcoming
import com.ixbevex.chat.coreui.ui.conversation.MessageAction
import com.ixbevex.chat.coreui.ui.conversation.MessageListItem
import com.ixbevex.chat.databinding.DamagedItemsQuestionMessageBinding
import com.ixbevex.chat.entity.damaged.DamagedItemsContent
import com.ixbevex.chat.entity.message.DamagedQuestionMessage
import com.ixbevex.chat.ui.adapter.conversation.ChatMessageViewHolder
import com.ixbevex.chat.util.setUser
import com.ixbevex.coreui.R as CoreUiR
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import java.time.Instant

class DamagedItemsQuestionMessageAdapterDelegate(
    private val uiLocalizator: UiLocalizator,
    private val actionListener: ((messageId: Long, action: MessageAction) -> Unit),
    internal val clickListener: (DamagedItemsContent) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        return item is MessageListItem && item.chatMessage is DamagedQuestionMessage
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val viewBinding = DamagedItemsQuestionMessageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(viewBinding)
    }

    /**
     * Payloads are ignored, so every partial update rebinds the whole row; both casts hold only
     * because isForViewType accepted this position.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = (holder as ViewHolder).bind(items[position] as MessageListItem)

    /**
     * Inner so the holder can reach the delegate's uiLocalizator, actionListener and
     * clickListener.
     */
    inner class ViewHolder(
        private val viewBinding: DamagedItemsQuestionMessageBinding
    ) : ChatMessageViewHolder(
        viewBinding.rootMessageContainer,
        actionListener
    ) {
        fun bind(item: MessageListItem) {
            super.bind(item.chatMessage)

            val questionMessage = item.chatMessage as DamagedQuestionMessage
            itemView.tag = questionMessage.id

            viewBinding.bubbleBackgroundContainer.setShowTail(item.isShowBubbleTail())
            // Rows are recycled, so the error and progress views are hidden and the content is
            // shown again on every bind.
            viewBinding.errorImageView.isVisible = false
            viewBinding.progressBar.isVisible = false
            viewBinding.contentGroup.isVisible = true
            // Only the list's last item offers the add button.
            viewBinding.addButton.isVisible = item.isTheLastOne

            // created is read as epoch milliseconds.
            viewBinding.timeTextView.text = uiLocalizator.formatTime(
                Instant.ofEpochMilli(questionMessage.created)
            )

            // Invisible rather than gone keeps the avatar's space, so bubbles without an avatar
            // keep the same indent.
            viewBinding.avatarView.isInvisible = !item.isShowAvatar
            viewBinding.avatarView.setUser(item.author)

            // Author name is shown only for incoming messages in group conversations
            viewBinding.userNameTextView.isVisible = !item.chatMessage.isOutcoming() &&
                item.conversationType == ConversationType.GROUP &&
                item.author?.name != null
            viewBinding.userNameTextView.text = item.author?.name

            val content = questionMessage.damagedQuestionContent
            viewBinding.nameTextView.text = content.title
            viewBinding.addButton.text = content.actionTitle
            // Each bind replaces the previous listener, so a click always uses this bind's
            // content; the title comes from a fixed string resource, not content.title.
            viewBinding.addButton.setThrottledClickListener {
                clickListener(
                    DamagedItemsContent(
                        title = viewBinding.addButton.context.getString(CoreUiR.string.messages_damaged_items_message_title),
                        numberOfPhotos = content.numberOfPhotos,
                        orderId = content.orderId
                    )
                )
            }
        }
    }
}
