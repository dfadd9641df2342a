/*
 * Shows a missing-items answer as a text bubble, for any MissingItemsAnswerMessage whatever its
 * sender. Bind requests a download for a part in READY_TO_DOWNLOAD, then shows the error icon or
 * the progress bar, the answer text and the time. A tap on a part that is not ready stores the
 * message id in messageIdHolder. A later bind that finds that id with the part READY calls
 * performClick on itemView and clears the id. Recycling the view tagged with that id also clears
 * it.
 */
package app.chat.rating

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.card.setDebouncedClickListener
import app.chat.adapter.BaseMessageViewHolder
import com.ixbevex.chat.entity.message.MissingItemsAnswerMessage
import app.chat.ui.MessageListItem
import chatsdk.entity.MessagePartStatus as DownloadState
import com.ixbevex.coreui.ui.UiLocalizator
import app.binding8.MessageBubbleBinding
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import app.di.providers.AdapterDelegate
import java.time.Instant
import com.ixbevex.chat.entity.content.MissingItem

/**
 * There is no direction flag, because isMissingItem does not check who sent the message.
 */
class MissingItemsAdapter(
    private val uiLocalizator: UiLocalizator,
    private val messageIdHolder: ConversationWidget.MessageIdHolder,
    private val actionListener: (Long, ActionModel) -> Unit,
    private val downloadFileListener: (Long, ActionModel) -> Unit
) : AdapterDelegate<List<*>>() {

    override fun isForViewType(items: List<*>, position: Int): Boolean {
        return isMissingItem(items, position)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = MessageBubbleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MissingItemsViewHolder(binding)
    }

    override fun onBindViewHolder(
        items: List<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<*>
    ) {
        bindMissingItem(items, position, holder, payloads)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // The pending id is cleared when the view tagged with it is recycled. A tag that is not a
        // Long never matches.
        messageIdHolder.messageId?.let {
            val currentMessageId = holder.itemView.tag as? Long
            if (it.toLong() == currentMessageId) {
                messageIdHolder.messageId = null
            }
        }
    }

    private fun isMissingItem(items: List<*>, position: Int): Boolean {
        val item = items[position]
        return item is MessageListItem && item.chatMessage is MissingItemsAnswerMessage
    }

    /**
     * The casts rely on isMissingItem having accepted this item. Payloads are ignored, so every
     * bind is a full bind.
     */
    private fun bindMissingItem(items: List<*>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<*>) {
        (holder as MissingItemsViewHolder).bind(items[position] as MessageListItem)
    }

    private inner class MissingItemsViewHolder(private val binding: MessageBubbleBinding) :
        BaseMessageViewHolder(binding.root, actionListener, true) {

        /**
         * The listeners sit on textView and read chatMessage at tap time, so they act on the
         * message bound at that moment.
         */
        init {
            binding.textView.setDebouncedClickListener(onClick = ::onItemClick)
            binding.textView.setOnLongClickListener(::onItemLongClick)
        }

        /**
         * An ERROR_DOWNLOADING part is requested again. Any state that is not yet ready stores the
         * id for the reopen in bind. Unlike the merchant card, no click callback is called here.
         */
        private fun onItemClick(view: View) {
            val messagePart = chatMessage as? MissingItemsAnswerMessage ?: return
            if (messagePart.answerPart.downloadState == DownloadState.ERROR_DOWNLOADING) {
                downloadFileListener(messagePart.id, messagePart.answerPart)
            }
            if (
                messagePart.answerPart.downloadState == DownloadState.READY_TO_DOWNLOAD
                || messagePart.answerPart.downloadState == DownloadState.DOWNLOADING
                || messagePart.answerPart.downloadState == DownloadState.ERROR_DOWNLOADING
            ) {
                messageIdHolder.messageId = messagePart.id
            }
        }

        /**
         * Reports the long press as handled only while the holder is selected.
         */
        private fun onItemLongClick(view: View): Boolean {
            return isSelected
        }

        fun bind(item: MessageListItem) {
            super.bindMessage(item.chatMessage)

            val chatMessage = item.chatMessage as MissingItemsAnswerMessage
            itemView.tag = chatMessage.id
            val binding = binding

            // Each bind in the READY_TO_DOWNLOAD state asks for the download again.
            if (chatMessage.answerPart.downloadState == DownloadState.READY_TO_DOWNLOAD) {
                downloadFileListener(chatMessage.id, chatMessage.answerPart)
            }

            // Error beats progress, so a part can never show both. The text view has no visibility
            // switch, so it stays visible in every state.
            binding.errorImageView.visibility = if (chatMessage.answerPart.downloadState == DownloadState.ERROR_DOWNLOADING) View.VISIBLE else View.GONE
            binding.progressBar.visibility = if (
                (chatMessage.answerPart.downloadState == DownloadState.DOWNLOADING
                    || chatMessage.answerPart.downloadState == DownloadState.UPLOADING)
                && binding.errorImageView.visibility != View.VISIBLE
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // created is read as epoch milliseconds.
            binding.footerText.text = uiLocalizator.formatInstant(Instant.ofEpochMilli(chatMessage.created))
            binding.textView.text = chatMessage.answerText
            binding.bubbleLayout.showTail = hasTail(item)

            // A message tapped while still downloading is opened once it is ready.
            messageIdHolder.messageId?.let {
                // Runs only when the stored id matches this message and the part is READY. The id
                // is then cleared, so the click fires once.
                if (it.toLong() == chatMessage.id && chatMessage.answerPart.downloadState == DownloadState.READY) {
                    itemView.performClick()
                    messageIdHolder.messageId = null
                }
            }
        }

        /**
         * Returns the answer text as the message text. It gives null when the bound message is of
         * another type.
         */
        override fun getMessageText(): String? {
            return (chatMessage as? MissingItemsAnswerMessage)?.answerText
        }
    }
}
