/*
 * Shows an incoming selector-question message as a bordered text bubble with its title, for any
 * such item except the last one in the list. isForViewType filters the items, onCreateViewHolder
 * inflates the incoming text layout, and bind fills it from the MessageListItem. Binding can
 * request the question part's download, shows a spinner or error icon by its status, and sets the
 * avatar and bubble tail from the item's flags. There is no click handler, so a failed download
 * isn't retried from this view.
 */
package com.ixbevex.chat.ui.adapter.conversation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import chatsdk.entity.MessagePart
import chatsdk.entity.MessagePartStatus

import com.ixbevex.chat.coreui.entity.isOutcoming
import com.ixbevex.chat.coreui.ui.conversation.MessageAction
import com.ixbevex.chat.coreui.ui.conversation.MessageListItem
import com.ixbevex.chat.domain.entity.message.SelectorQuestionMessage
import com.ixbevex.chat.ui.databinding.TextIncomeMessageBinding
import com.ixbevex.chat.ui.entity.TextFormatter
import com.ixbevex.chat.ui.util.setUser
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import java.time.Instant

internal class SelectorQuestionInactiveAdapterDelegate(
        private val textFormatter: TextFormatter,
        private val actionListener: (chatMessageId: Long, action: MessageAction) -> Unit,
        private val downloadFileListener: (chatMessageId: Long, part: MessagePart) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(TextIncomeMessageBinding.inflate(inflater, parent, false))
    }

    /**
     * An item flagged isTheLastOne fails this check, so this delegate never binds the last list
     * item.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        return item is MessageListItem && item.chatMessage is SelectorQuestionMessage &&
                !item.chatMessage.isOutcoming &&
                !item.isTheLastOne
    }

    override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: List<Any>
    ) {
        val messageListItem = items[position] as MessageListItem
        (holder as ViewHolder).bind(messageListItem)
    }

    private inner class ViewHolder(
            private val binding: TextIncomeMessageBinding
    ) : ChatMessageViewHolder(binding.root, actionListener) {

        fun bind(item: MessageListItem) {
            super.bind(item.chatMessage)
            val message = item.chatMessage as SelectorQuestionMessage
            binding.apply {
                // Each bind while the part is READY_TO_DOWNLOAD requests the download again until
                // the status moves on.
                if (message.questionPart.status == MessagePartStatus.READY_TO_DOWNLOAD) {
                    downloadFileListener.invoke(message.id, message.questionPart)
                }
                errorImageView.visibility = if (message.questionPart.status == MessagePartStatus.ERROR_DOWNLOADING) View.VISIBLE else View.GONE
                // The spinner shows only for DOWNLOADING and only when the error icon is hidden,
                // so the two never appear together.
                progressBar.visibility = if (message.questionPart.status == MessagePartStatus.DOWNLOADING && errorImageView.visibility != View.VISIBLE) View.VISIBLE else View.GONE

                // Fixed at 0 here, unlike the answer bubble, whatever the download state.
                messageTextView.minWidth = 0
                // Text is set only once the part is READY; missing content leaves it empty. In any
                // other state the text is cleared, so a recycled view shows no old text.
                if (message.questionPart.status == MessagePartStatus.READY) {
                    messageTextView.text = message.selectorQuestionContent?.title
                } else {
                    messageTextView.text = null
                }

                // created is read as epoch milliseconds.
                timeTextView.text = textFormatter.formatTime(Instant.ofEpochMilli(message.created))
                // INVISIBLE rather than GONE keeps the avatar's layout space, so the bubble stays
                // in place when the avatar is hidden.
                avatarView.visibility = if (item.isShowAvatar) View.VISIBLE else View.INVISIBLE
                avatarView.setUser(item.author)
                chatBubbleLayout.run {
                    // The tail follows the item's grouping while the border is always drawn.
                    setShowTail(item.isShowBubbleTail())
                    setShowBorder(true)
                }
            }
        }
    }
}
