/*
 * Shows chat rows whose message is a MissingItemsAnswerMessage and starts the download of its
 * answer part from the row. Binding follows the part status: it asks downloadFileListener to fetch
 * a part that is READY_TO_DOWNLOAD, shows an error icon or a progress bar, and fills in the text,
 * time and bubble tail. A tap retries a failed download and puts the message id in the shared
 * messageIdHolder. When a later bind finds that same id with the part READY, the row clicks itself
 * and clears the holder, and detaching the row clears it too.
 */
package com.ixbevex.chat.ui.conversation.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import chatsdk.entity.MessagePart
import chatsdk.entity.MessagePartStatus
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.MessageAction
import com.ixbevex.chat.coreui.ui.conversation.MessageListItem
import com.ixbevex.chat.databinding.MissingItemsAnswerMessageBinding
import com.ixbevex.chat.entity.message.MissingItemsAnswerMessage
import com.ixbevex.chat.ui.adapter.conversation.ChatMessageViewHolder
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import java.time.Instant

class MissingItemsAnswerMessageAdapterDelegate(
    private val uiLocalizator: UiLocalizator,
    val messageIdHolder: ConversationWidget.MessageIdHolder,
    private val actionListener: (Long, MessageAction) -> Unit,
    val downloadFileListener: (Long, MessagePart) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = MissingItemsAnswerMessageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * Claims only list entries that are MessageListItem wrapping a MissingItemsAnswerMessage;
     * other entries are left to other delegates.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        return item is MessageListItem && item.chatMessage is MissingItemsAnswerMessage
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        // The casts hold because isForViewType matched this position; payloads are ignored, so
        // every update rebinds the whole row.
        val item = items[position] as MessageListItem
        val viewHolder = holder as ViewHolder
        viewHolder.bind(item)
    }

    /**
     * Clears the pending id when the row holding it leaves the window. The match relies on
     * itemView.tag holding the message id as a Long, which bind sets on every row.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        messageIdHolder.id?.let { id ->
            if (id == holder.itemView.tag as? Long) {
                messageIdHolder.id = null
            }
        }
    }

    inner class ViewHolder(
        private val viewBinding: MissingItemsAnswerMessageBinding
    ) : ChatMessageViewHolder(viewBinding.root, actionListener, true) {

        override fun getCopyingMessageContent(): String? {
            return (message as? MissingItemsAnswerMessage)?.text
        }

        init {
            viewBinding.messageTextView.setThrottledClickListener {
                // message is the base holder's current message, so a tap before any bind or on
                // another message type does nothing.
                val message = message as? MissingItemsAnswerMessage ?: return@setThrottledClickListener

                when (message.answerPart.status) {
                    MessagePartStatus.ERROR_DOWNLOADING -> {
                        downloadFileListener(message.id, message.answerPart)
                    }

                    else -> {}
                }

                // This check is separate from the retry above, so a tap on an ERROR_DOWNLOADING
                // part both restarts the download and records the id. For example, after a tap on
                // id 42 with a failed part, a rebind that sees 42 as READY performs the click.
                when (message.answerPart.status) {
                    MessagePartStatus.READY_TO_DOWNLOAD,
                    MessagePartStatus.DOWNLOADING,
                    MessagePartStatus.ERROR_DOWNLOADING -> {
                        messageIdHolder.id = message.id
                    }
                    else -> {}
                }
            }

            // The long press goes to the base holder's handleLongClick, and its Boolean result
            // tells Android whether the press was consumed.
            viewBinding.messageTextView.setOnLongClickListener {
                handleLongClick()
            }
        }

        fun bind(item: MessageListItem) {
            super.bind(item.chatMessage)

            val chatMessage = item.chatMessage as MissingItemsAnswerMessage
            // onViewDetachedFromWindow compares this tag against the pending id.
            itemView.tag = chatMessage.id

            // This runs on every bind while the part stays READY_TO_DOWNLOAD, so each rebind
            // before the status changes asks for the download again.
            if (chatMessage.answerPart.status == MessagePartStatus.READY_TO_DOWNLOAD) {
                downloadFileListener(chatMessage.id, chatMessage.answerPart)
            }

            viewBinding.errorImageView.isVisible =
                chatMessage.answerPart.status == MessagePartStatus.ERROR_DOWNLOADING

            // The progress bar shows only for DOWNLOADING or UPLOADING, and never together with
            // the error icon.
            viewBinding.progressBar.isVisible =
                chatMessage.answerPart.status in listOf(
                    MessagePartStatus.DOWNLOADING,
                    MessagePartStatus.UPLOADING
                ) && !viewBinding.errorImageView.isVisible

            viewBinding.timeTextView.text =
                uiLocalizator.formatTime(Instant.ofEpochMilli(chatMessage.created))

            viewBinding.messageTextView.text = chatMessage.text
            viewBinding.chatBubbleLayout.setShowTail(item.isShowBubbleTail())

            // A pending id recorded while the part was still loading takes effect only once the
            // part is READY. Clearing it afterwards stops later rebinds from clicking again.
            val messageIdToScrollTo = messageIdHolder.id
            val currentMessageId = chatMessage.id
            if (messageIdToScrollTo != null &&
                messageIdToScrollTo == currentMessageId &&
                chatMessage.answerPart.status == MessagePartStatus.READY) {
                itemView.performClick()
                messageIdHolder.id = null
            }
        }
    }
}
