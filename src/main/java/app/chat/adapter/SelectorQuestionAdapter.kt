/*
 * Shows incoming selector question messages as a bordered incoming bubble, as one delegate of an
 * adapter-delegates list. isForViewType accepts SelectorQuestionMessage items from other users
 * except the list's last item, onCreateViewHolder inflates IncomingMessageBinding, and
 * onBindViewHolder passes each item to bind. bind requests the part's download when it is ready to
 * download, shows progress or an error, and fills the text from the conversation info only once
 * the part is READY.
 */
package app.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.chat.ui.entity.TextFormatter
import com.ixbevex.chat.domain.entity.message.SelectorQuestionMessage
import app.chat.model2.isFromCurrentUser
import app.chat.ui.MessageListItem
import chatsdk.entity.MessagePartStatus as DownloadState
import app.ui.binding8.IncomingMessageBinding
import app.ui.util.AvatarBinder
import java.time.Instant
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class SelectorQuestionAdapter(
    private val textFormatter: TextFormatter,
    private val actionListener: (Long, View?) -> Unit,
    private val downloadFileListener: (Long, Any) -> Unit,
) : AdapterDelegate<List<*>>() {

    /**
     * This holder attaches no click listeners of its own; the actionListener is passed only to the
     * base holder.
     */
    inner class SelectorQuestionViewHolder(
        private val binding: IncomingMessageBinding
    ) : BaseMessageViewHolder(binding.root, actionListener) {

        fun bind(item: MessageListItem) {
            bindChatMessage(item.chatMessage)
            val msg = item.chatMessage as SelectorQuestionMessage

            // Each bind in READY_TO_DOWNLOAD repeats the download request.
            if (msg.part.downloadState == DownloadState.READY_TO_DOWNLOAD) {
                downloadFileListener(msg.id, msg.part)
            }

            // Set visibility states
            binding.errorImageView.isVisible = msg.part.downloadState == DownloadState.ERROR_DOWNLOADING
            // Progress appears only for DOWNLOADING; an UPLOADING part shows neither progress nor
            // error.
            binding.progressBar.isVisible = (msg.part.downloadState == DownloadState.DOWNLOADING
                    && !binding.errorImageView.isVisible)

            // The minimum width is always reset, so a width set by an earlier bind never carries
            // over.
            binding.messageTextView.minWidth = 0

            if (msg.part.downloadState == DownloadState.READY) {
                // The text is set only once the part is READY; missing conversationInfo leaves it
                // empty. In any other state the view is cleared so a recycled holder shows no old text.
                binding.messageTextView.text = msg.conversationInfo?.lastMessage
            } else {
                binding.messageTextView.text = null
            }

            // Bind timestamp using Instant
            val instant = Instant.ofEpochMilli(msg.created)
            binding.timeTextView.text = textFormatter.format(instant)

            // Bind avatar
            binding.avatar!!.apply {
                isInvisible = item.isShowAvatar.not()
                AvatarBinder.bind(this, item.author)
            }

            binding.bubble.apply {
                // The tail follows isOutgoing, and the border is always shown for questions.
                showTail = isOutgoing(item)
                showBorder = true
            }
        }
    }

    /**
     * The item flagged isTheLastOne is excluded, so the final item is left to another delegate
     * even when it is a question from another user.
     */
    override fun isForViewType(items: List<*>, position: Int): Boolean {
        val item = items[position]
        return item is MessageListItem
                && item.chatMessage is SelectorQuestionMessage
                && !item.chatMessage.isFromCurrentUser
                && !item.isTheLastOne
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = IncomingMessageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SelectorQuestionViewHolder(binding)
    }

    override fun onBindViewHolder(
        items: List<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // This cast holds because this delegate only ever creates SelectorQuestionViewHolder.
        val vh = holder as SelectorQuestionViewHolder
        val listItem = items[position]
        vh.bind(listItem as MessageListItem)
    }
}
