/*
 * Shows chat rows whose message is a MissingItemsQuestionMessage: a titled question with an action
 * button that passes the question's orderId to clickListener. Each bind resets the row's views,
 * hides the error and progress views, shows the content group and offers the button only on the
 * last item of the list. The avatar, author name, time and bubble tail follow the flags and author
 * carried by the MessageListItem.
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
import com.ixbevex.chat.databinding.MissingItemsQuestionMessageBinding
import com.ixbevex.chat.entity.message.MissingItemsQuestionMessage
import com.ixbevex.chat.ui.adapter.conversation.ChatMessageViewHolder
import com.ixbevex.chat.util.setUser
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import java.time.Instant

class MissingItemsQuestionMessageAdapterDelegate(
    private val uiLocalizator: UiLocalizator,
    private val actionListener: (Long, MessageAction) -> Unit,
    val clickListener: (String) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = MissingItemsQuestionMessageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * Matches only MessageListItem entries that wrap a MissingItemsQuestionMessage.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        return item is MessageListItem && item.chatMessage is MissingItemsQuestionMessage
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        // The casts hold because isForViewType chose this delegate for the position; payloads are
        // ignored and the full row is rebound.
        val item = items[position] as MessageListItem
        val viewHolder = holder as ViewHolder
        viewHolder.bind(item)
    }

    inner class ViewHolder(
        private val viewBinding: MissingItemsQuestionMessageBinding
    ) : ChatMessageViewHolder(viewBinding.rootMessageContainer, actionListener) {

        fun bind(item: MessageListItem) {
            super.bind(item.chatMessage)

            val chatMessage = (item.chatMessage as MissingItemsQuestionMessage)

            itemView.tag = chatMessage.id

            viewBinding.bubbleBackgroundContainer.setShowTail(item.isShowBubbleTail())

            // These views are set on every bind because a recycled holder can still carry the
            // state of the message it showed before.
            viewBinding.errorImageView.isVisible = false
            viewBinding.progressBar.isVisible = false
            viewBinding.contentGroup.isVisible = true
            // Only the item flagged isTheLastOne gets the add button; on every other question row
            // the button is hidden.
            viewBinding.addButton.isVisible = item.isTheLastOne

            viewBinding.timeTextView.text =
                uiLocalizator.formatTime(Instant.ofEpochMilli(chatMessage.created))

            val showAvatar = item.isShowAvatar

            with(viewBinding.avatarView) {
                // isInvisible keeps the avatar's layout space when it is hidden, so the bubble
                // keeps its offset; the user is set in both cases.
                isInvisible = !showAvatar
                setUser(item.author)
            }

            val authorName = item.author?.name

            with(viewBinding.userNameTextView) {
                // The name shows only on incoming messages in GROUP conversations with a known
                // author name. For example, an outgoing message, or any other conversation type,
                // hides it even when a name exists.
                isVisible = !item.chatMessage.isOutcoming() &&
                        item.conversationType == ConversationType.GROUP &&
                        authorName != null
                text = authorName
            }

            val questionContent = chatMessage.questionContent

            viewBinding.nameTextView.text = questionContent.title

            with(viewBinding.addButton) {
                text = questionContent.actionTitle
                // The listener is set on every bind and captures that bind's orderId, so a tap
                // reports the question currently shown.
                setThrottledClickListener {
                    clickListener(questionContent.orderId)
                }
            }
        }
    }
}
