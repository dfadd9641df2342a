package app.chatshare.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.chat.coreui.entity.ChatConversation
import com.ixbevex.chat.ui.util.setConversation
import com.ixbevex.chat.util.shortDescription
import com.ixbevex.chatshare.databinding.ItemChatPreviewBinding
import java.time.Instant
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Adapter delegate for conversation rows; isForViewType claims the item, onCreateViewHolder creates
 * the holder and onBindViewHolder binds it,
 * and clicks report the conversation last bound.
 */
class ChatPreviewDelegate(
    private val uiLocalizator: UiLocalizator,
    private val clickListener: (ChatConversation) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is ItemChatPreview

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // Both casts hold only because this is reached for positions where isForViewType returned
        // true and onCreateViewHolder created the holder.
        val viewHolder = holder as ChatPreviewViewHolder
        val item = items[position] as ItemChatPreview
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ChatPreviewViewHolder(ItemChatPreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    private inner class ChatPreviewViewHolder(
        binding: ItemChatPreviewBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Null until the first bind, so a click before then does nothing.
         */
        private var conversation: ChatConversation? = null
        private val titleView = binding.titleTextView
        private val previewView = binding.subtitleTextView
        private val timeView = binding.dateTextView
        private val avatarView = binding.avatarView

        init {
            // Set once per holder; it reads the conversation field at click time, so a recycled
            // row reports its current conversation.
            itemView.setThrottledClickListener {
                conversation?.let { clickListener(it) }
            }
        }

        fun bind(item: ItemChatPreview) {
            conversation = item.conversation
            titleView.text = item.conversation.name

            val message = item.lastMessage
            // Without a last message the preview is cleared to empty text, so a recycled row never
            // shows another conversation's message.
            previewView.text =
                message?.shortDescription(itemView.context)
                    ?: ""
            // Falls back to the conversation's own timestamp when there is no last message
            val instant = Instant.ofEpochMilli(
                message?.created
                    ?: item.conversation.updated
            )
            timeView.text = uiLocalizator.formatRelativeDate(instant)

            avatarView.setConversation(item.conversation)
        }
    }
}
