/*
 * Renders a service message in the chat list as one row whose content follows the download state
 * of the message's service part. The delegate's a, c and b methods test an item, inflate the row
 * and bind it through ServiceMessageViewHolder. Binding requests a part that is ready to download.
 * Tapping a row whose download failed requests it again through the same downloadFileListener.
 */
package app.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.chat.message2.ServiceChatMessage
import app.chat.ui.MessageListItem
import chatsdk.entity.MessagePartStatus as DownloadState
import app.chat5.MessagePart
import app.media.content.ConversationEvent
import app.resources2.R
import app.ui.StringResolver
import app.card.setDebouncedClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class DownloadWidget(private val downloadFileListener: (Long, MessagePart) -> Unit) : AdapterDelegate<List<Any>>() {
    /**
     * True only for a MessageListItem whose chatMessage is a ServiceChatMessage.
     */
    override fun a(items: List<Any>, position: Int): Boolean = items.isServiceMessageItem(position)
    override fun b(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) = items.bindServiceMessageItem(position, holder, payloads)

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_service_message, parent, false)
        return ServiceMessageViewHolder(view)
    }

    private fun List<*>.isServiceMessageItem(position: Int) = get(position).let {
        it is MessageListItem && it.chatMessage is ServiceChatMessage
    }

    /**
     * Casts without checking, so it relies on a having accepted the item at this position.
     * Payloads are ignored, so the row is always fully rebound.
     */
    private fun List<*>.bindServiceMessageItem(position: Int, holder: RecyclerView.ViewHolder, payloads: List<*>) = (holder as ServiceMessageViewHolder).bind(get(position) as MessageListItem)

    private inner class ServiceMessageViewHolder(view: View) : BaseMessageViewHolder(view) {
        private val progressBar = itemView.findViewById<ProgressBar>(R.id.progress_bar)
        private val textTextView = itemView.findViewById<TextView>(R.id.text)
        private val errorImageView = itemView.findViewById<ImageView>(R.id.thumbnail)

        init {
            // Retry on tap: only a part in ERROR_DOWNLOADING calls the listener, and taps in any
            // other state do nothing.
            itemView.setDebouncedClickListener {
                val msg = message as? ServiceChatMessage ?: return@setDebouncedClickListener
                if (msg.servicePart.downloadState == DownloadState.ERROR_DOWNLOADING) {
                    downloadFileListener(msg.id, msg.servicePart)
                }
            }
        }

        fun bind(item: MessageListItem) {
            bindMessage(item.chatMessage)
            val serviceMessage = item.chatMessage as ServiceChatMessage
            val eventType = serviceMessage.event

            // Each bind of a part still in READY_TO_DOWNLOAD calls the listener again, so a rebind
            // before the state changes repeats the request.
            if (serviceMessage.servicePart.downloadState == DownloadState.READY_TO_DOWNLOAD) {
                downloadFileListener(serviceMessage.id, serviceMessage.servicePart)
            }

            progressBar.isVisible = serviceMessage.servicePart.downloadState == DownloadState.DOWNLOADING
            errorImageView.isVisible = serviceMessage.servicePart.downloadState == DownloadState.ERROR_DOWNLOADING
            // At most one of the progress bar and error icon shows, since each matches a different
            // state. The text appears only when neither shows and an event is present.
            textTextView.isVisible = progressBar.isVisible.not() && errorImageView.isVisible.not() && eventType != null

            if (eventType != null) {
                when (eventType) {
                    ConversationEvent.CONVERSATION_CREATED -> {
                        // If the author has a name, it is formatted into the created-conversation
                        // string. Otherwise the generic conversation-created string is used.
                        textTextView.text = item.author?.name?.let {
                            itemView.context.getString(StringResolver.resolve(R.string.messages_chat_service_created_conversation), it)
                        } ?: itemView.context.getString(StringResolver.resolve(R.string.messages_chat_conversation_created))
                    }
                }
            }
        }
    }
}
