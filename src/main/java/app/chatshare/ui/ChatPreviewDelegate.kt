package app.chatshare.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding10.AvatarGroups
import app.ui.binding10.MessagePreviews
import app.chat.model2.ChatConversation
import app.chatshare.StringIds
import app.chatshare.ViewIds
import com.ixbevex.chat.ui.view.MultiplyAvatarView
import java.time.Instant
import app.ui.DateFormatter
import views.setThrottledClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Adapter delegate for conversation rows; a claims the item, c creates the holder and b binds it,
 * and clicks report the conversation last bound.
 */
class ChatPreviewDelegate(
    private val uiLocalizator: DateFormatter,
    private val clickListener: (ChatConversation) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun a(items: List<Any>, position: Int): Boolean =
        items[position] is ItemChatPreview

    override fun b(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Both casts hold only because b is reached for positions where a returned true and c
        // created the holder.
        val viewHolder = holder as ChatPreviewViewHolder
        val item = items[position] as ItemChatPreview
        viewHolder.bind(item)
    }

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(StringIds.itemChatPreview, parent, false)
        return ChatPreviewViewHolder(itemView)
    }

    private inner class ChatPreviewViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Null until the first bind, so a click before then does nothing.
         */
        private var conversation: ChatConversation? = null
        private val titleView = itemView.findViewById<TextView>(ViewIds.title)
        private val previewView = itemView.findViewById<TextView>(ViewIds.lastMessage)
        private val timeView = itemView.findViewById<TextView>(ViewIds.time)
        private val avatarView = itemView.findViewById<MultiplyAvatarView>(ViewIds.avatar)

        init {
            // Set once per holder; it reads the conversation field at click time, so a recycled
            // row reports its current conversation.
            itemView.setThrottledClickListener {
                conversation?.let { clickListener(it) }
            }
        }

        fun bind(item: ItemChatPreview) {
            conversation = item.conversation
            titleView.text = item.conversation.displayTitle

            val message = item.lastMessage
            // Without a last message the preview is cleared to empty text, so a recycled row never
            // shows another conversation's message.
            previewView.text =
                message?.let { MessagePreviews.previewText(it, itemView.context) }
                    ?: ""
            // Falls back to the conversation's own timestamp when there is no last message
            val instant = Instant.ofEpochMilli(
                message?.createdAt
                    ?: item.conversation.updatedAt
            )
            timeView.text = uiLocalizator.formatInstantDate(instant)

            AvatarGroups.bindConversation(avatarView, item.conversation)
        }
    }
}
