/*
 * Shows the current user's answers to a selector question as an outgoing text bubble, as one
 * delegate of an adapter-delegates list. isForViewType accepts only SelectorAnswerMessage items
 * sent by the current user, onCreateViewHolder inflates OutgoingMessageBinding, and
 * onBindViewHolder passes each item to SelectorAnswerViewHolder.bind. bind requests the answer
 * part's download when it is ready to download, shows progress or an error, and joins the answer
 * texts into the message view. A tap on the text retries a download that failed.
 */
package app.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.chat.ui.entity.TextFormatter
import app.chat.message2.SelectorAnswerMessage
import app.chat.model2.isFromCurrentUser
import app.chat.ui.MessageListItem
import chatsdk.entity.MessagePartStatus as DownloadState
import app.resources2.R
import app.ui.binding8.OutgoingMessageBinding
import com.ixbevex.toyou.android.utils.setOnClick
import com.ixbevex.chat.domain.entity.content.AnswerOption
import java.time.Instant
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class SelectorAnswerAdapter(
    private val textFormatter: TextFormatter,
    private val actionListener: (Long, View?) -> Unit,
    private val downloadFileListener: (Long, Any) -> Unit,
) : AdapterDelegate<List<*>>() {

    inner class SelectorAnswerViewHolder(
        private val binding: OutgoingMessageBinding
    ) : BaseMessageViewHolder(binding.root, actionListener) {

        /**
         * Only the message text is clickable, and the listener is attached once per holder, so it
         * reads currentMessage at tap time.
         */
        init {
            binding.messageTextView.let {
                it.setOnClick { onMessageClicked(it) }
            }
        }

        /**
         * A tap does nothing unless the part is in ERROR_DOWNLOADING; then it requests the part
         * again.
         */
        private fun onMessageClicked(view: View) {
            val msg = currentMessage as? SelectorAnswerMessage ?: return

            if (msg.answerPart.downloadState == DownloadState.ERROR_DOWNLOADING) {
                downloadFileListener(msg.id, msg.answerPart)
            }
        }

        /**
         * Each option contributes only its text, with no extra markup.
         */
        private fun answerToText(answer: AnswerOption): CharSequence = with(answer) {
            text
        }

        fun bind(item: MessageListItem) {
            bindChatMessage(item.chatMessage)
            val msg = item.chatMessage as SelectorAnswerMessage

            // Every bind while the part is READY_TO_DOWNLOAD repeats the download request.
            if (msg.answerPart.downloadState == DownloadState.READY_TO_DOWNLOAD) {
                downloadFileListener(msg.id, msg.answerPart)
            }

            // Set visibility states
            binding.errorImageView.isVisible = msg.answerPart.downloadState == DownloadState.ERROR_DOWNLOADING
            binding.progressBar.isVisible = msg.answerPart.downloadState == DownloadState.DOWNLOADING
            // While progress or the error icon is shown, the text gets a minimum width from
            // message_quoted_text_min_width. It is reset to 0 otherwise, so a recycled holder does
            // not keep that width.
            binding.messageTextView.minWidth = if (binding.progressBar.isVisible || binding.errorImageView.isVisible) {
                binding.root.resources.getDimensionPixelSize(R.dimen.message_quoted_text_min_width)
            } else {
                0
            }

            // Bind content
            binding.messageTextView.text = ""
            msg.answerContent?.also { content ->
                content.answers?.also {
                    // Each answer is shown as its own paragraph, separated by a blank line. A null
                    // content or a null answers list leaves the text empty.
                    binding.messageTextView.text = it.joinToString(separator = "\n\n") { answerToText(it) }
                }
            }

            // Bind timestamp using Instant
            val instant = Instant.ofEpochMilli(msg.created)
            binding.timeTextView.text = textFormatter.format(instant)

            // Bind name
            binding.nameText.text = item.senderNameFor()

            // This bubble never shows a tail or a border, whatever the item's position.
            binding.bubble.apply {
                showTail = false
                showBorder = false
            }
        }
    }

    /**
     * Answers sent by other users are not claimed here and are left to other delegates.
     */
    override fun isForViewType(items: List<*>, position: Int): Boolean {
        val item = items[position]
        return item is MessageListItem && item.chatMessage is SelectorAnswerMessage
                && item.chatMessage.isFromCurrentUser
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = OutgoingMessageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SelectorAnswerViewHolder(binding)
    }

    override fun onBindViewHolder(
        items: List<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // This cast holds because this delegate's onCreateViewHolder only creates
        // SelectorAnswerViewHolder.
        val vh = holder as SelectorAnswerViewHolder
        val listItem = items[position]
        vh.bind(listItem as MessageListItem)
    }
}
