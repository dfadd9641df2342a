/*
 * Shows an order photo-question message as an incoming text bubble with author avatar, time, tail,
 * border and status indicators. The delegate turns down items marked `isTheLastOne`, so it never
 * binds those. Each bind rewrites every view from the current message, and error and progress
 * visibility come only from the single content part's status.
 */
package app.chat.rating

import app.chat.adapter.BaseMessageViewHolder
import app.chat.message.OrderPhotosQuestionMessage
import app.chat.ui.MessageListItem
import chatsdk.entity.MessagePartStatus as DownloadState
import app.di.providers.AdapterDelegate
import app.ui.binding8.IncomingMessageBinding
import app.ui.binding9.AvatarBinder
import com.ixbevex.chat.ui.entity.TextFormatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import java.time.Instant

class PhotosQuestionAdapter(
    private val textFormatter: TextFormatter,
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        // Accepts a photo-question message only when the list item is not flagged `isTheLastOne`.
        return item is MessageListItem && item.chatMessage is OrderPhotosQuestionMessage && !item.isTheLastOne
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        holder as PhotosQuestionViewHolder
        holder.bind(items[position] as MessageListItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = IncomingMessageBinding.inflate(inflater, parent, false)
        return PhotosQuestionViewHolder(binding)
    }

    private inner class PhotosQuestionViewHolder(
        private val binding: IncomingMessageBinding,
    ) : BaseMessageViewHolder(binding.root) {

        fun bind(listItem: MessageListItem) {
            bindMessage(listItem.chatMessage)

            val message = listItem.chatMessage as OrderPhotosQuestionMessage

            // Set text content
            binding.nameText.text = message.orderPhotosQuestionContent.text

            // Set timestamp
            binding.timeText.text = textFormatter.formatInstant(Instant.ofEpochMilli(message.createdAt))

            // Set avatar
            AvatarBinder.bind(binding.avatar, listItem.author)
            // INVISIBLE keeps the avatar's space, so grouped bubbles stay aligned when the avatar
            // is hidden.
            binding.avatar.isInvisible = !listItem.isShowAvatar

            // Show tail if this is the last message in a consecutive group
            binding.bubble.showTail = listItem.shouldShowTail()
            // The border is always on for this bubble, regardless of grouping.
            binding.bubble.showBorder = true

            // Handle error and progress visibility
            binding.errorImageView.visibility = if (message.contentPart.status == DownloadState.ERROR_DOWNLOADING) View.VISIBLE else View.GONE
            // Progress shows only while the content part is DOWNLOADING or UPLOADING and the error
            // icon, set just above, is not visible.
            binding.progressBar.visibility = if ((message.contentPart.status == DownloadState.DOWNLOADING || message.contentPart.status == DownloadState.UPLOADING) &&
                binding.errorImageView.visibility != View.VISIBLE) View.VISIBLE else View.GONE
        }
    }
}
