/*
 * Renders outgoing selector-answer messages as text bubbles in a RecyclerView through an
 * adapterdelegates4 delegate. isForViewType claims an item, onCreateViewHolder inflates the
 * outgoing text layout, and onBindViewHolder hands the item to the holder's bind. Binding can
 * request the answer part's download through downloadFileListener, shows a spinner or error icon
 * for its download state, and joins the chosen options into the bubble text. The same listener is
 * reused by the holder's click handler, while actionListener goes only to the base holder.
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
import com.ixbevex.chat.domain.entity.message.SelectorAnswerMessage
import com.ixbevex.chat.ui.R
import com.ixbevex.chat.ui.databinding.TextOutcomeMessageBinding
import com.ixbevex.chat.ui.entity.TextFormatter
import com.ixbevex.chat.ui.util.setThrottledClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import java.time.Instant

internal class SelectorAnswerMessageAdapterDelegate(
        private val textFormatter: TextFormatter,
        private val actionListener: (chatMessageId: Long, action: MessageAction) -> Unit,
        val downloadFileListener: (chatMessageId: Long, part: MessagePart) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(TextOutcomeMessageBinding.inflate(inflater, parent, false))
    }

    /**
     * Must agree with the casts in onBindViewHolder and bind: only items passing this check reach
     * code that casts chatMessage to SelectorAnswerMessage unchecked.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        return item is MessageListItem && item.chatMessage is SelectorAnswerMessage &&
                item.chatMessage.isOutcoming
    }

    override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: List<Any>
    ) {
        // payloads are ignored, so every bind, partial or full, redraws the whole item.
        val messageListItem = items[position] as MessageListItem
        (holder as ViewHolder).bind(messageListItem)
    }

    private inner class ViewHolder(
            private val binding: TextOutcomeMessageBinding
    ) : ChatMessageViewHolder(binding.root, actionListener) {
        init {
            // Tapping a message whose download failed retries the download
            binding.messageTextView.setThrottledClickListener {
                // Copying the holder's message into a local val lets the smart cast to
                // SelectorAnswerMessage hold for the rest of the lambda.
                val message = this.message
                if (message !is SelectorAnswerMessage) {
                    return@setThrottledClickListener
                }

                if (message.answerPart.status == MessagePartStatus.ERROR_DOWNLOADING) {
                    downloadFileListener.invoke(message.id, message.answerPart)
                }
            }
        }

        fun bind(item: MessageListItem) {
            // The base bind runs first; the view fields set below are then filled from the same
            // message.
            super.bind(item.chatMessage)
            val message = item.chatMessage as SelectorAnswerMessage
            // Binding itself starts the download: each bind while the status is still
            // READY_TO_DOWNLOAD calls the listener again.
            if (message.answerPart.status == MessagePartStatus.READY_TO_DOWNLOAD) {
                downloadFileListener.invoke(message.id, message.answerPart)
            }
            binding.apply {
                errorImageView.visibility = if (message.answerPart.status == MessagePartStatus.ERROR_DOWNLOADING) View.VISIBLE else View.GONE
                progressBar.visibility = if (message.answerPart.status == MessagePartStatus.DOWNLOADING) View.VISIBLE else View.GONE

                // Widens the bubble only while the spinner or error icon shows, and resets to 0
                // otherwise because recycled views keep their last min width; e.g. DOWNLOADING
                // shows the progress bar, giving bubble_width_outcome, while READY hides both,
                // giving 0.
                messageTextView.minWidth = when {
                    progressBar.visibility == View.VISIBLE || errorImageView.visibility == View.VISIBLE -> root.resources.getDimensionPixelSize(R.dimen.bubble_width_outcome)
                    else -> 0
                }

                // Options are separated by a blank line; with no content the text stays empty.
                messageTextView.text = ""
                // A null content or null answers list skips the let; options "A" and "B" become
                // "A\n\nB".
                message.selectorAnswerContent?.answers?.let { options ->
                    messageTextView.text = options.joinToString(separator = "\n\n") { it.text }
                }
                // created is read as epoch milliseconds and formatted as a time only.
                timeTextView.text = textFormatter.formatTime(Instant.ofEpochMilli(message.created))
                statusTextView.text = item.getHumanReadableStatus()
                chatBubbleLayout.run {
                    // Answer bubbles are drawn without a tail or border whatever the item's
                    // position.
                    setShowTail(false)
                    setShowBorder(false)
                }
            }
        }
    }
}
