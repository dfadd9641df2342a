/*
 * Shows a service (system) message row in the chat list and drives the download of its service
 * part from the part's status. The adapter picks this delegate for any MessageListItem that holds
 * a ServiceChatMessage. The view holder then asks downloadFileListener to fetch the part either
 * when a bind finds it ready to download or when a tap hits a failed download. The same status
 * also picks which of the progress bar, error icon or text is visible.
 */
package com.ixbevex.chat.ui.adapter.conversation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import chatsdk.entity.MessagePart
import chatsdk.entity.MessagePartStatus

import com.ixbevex.chat.coreui.ui.conversation.MessageListItem
import com.ixbevex.chat.domain.entity.content.ServiceKind
import com.ixbevex.chat.domain.entity.message.ServiceChatMessage
import com.ixbevex.chat.ui.R
import com.ixbevex.chat.ui.Resources
import com.ixbevex.chat.ui.StringResource
import com.ixbevex.chat.ui.util.setThrottledClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ServiceMessageAdapterDelegate(
    val downloadFileListener: (Long, MessagePart) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.service_message,
            parent,
            false,
        )
        return ViewHolder(view)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        // Only list entries that are MessageListItem wrapping a ServiceChatMessage are claimed, so
        // the casts in onBindViewHolder and bind cannot fail for items this delegate accepted.
        return item is MessageListItem && item.chatMessage is ServiceChatMessage
    }

    /**
     * Payloads are ignored, so every change triggers a full bind.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as ViewHolder).bind(items[position] as MessageListItem)
    }

    inner class ViewHolder(view: View) : ChatMessageViewHolder(view) {

        private val progressBar = itemView.findViewById<ProgressBar>(R.id.progressBar)
        private val textTextView = itemView.findViewById<TextView>(R.id.textTextView)
        private val errorImageView = itemView.findViewById<ImageView>(R.id.errorImageView)

        init {
            // Tapping a message whose download failed retries the download
            itemView.setThrottledClickListener {
                // The holder may be clicked before any message is bound, hence the null and type
                // guards.
                val chatMessage = message ?: return@setThrottledClickListener
                if (chatMessage !is ServiceChatMessage) return@setThrottledClickListener
                if (chatMessage.servicePart.status == MessagePartStatus.ERROR_DOWNLOADING) {
                    downloadFileListener(chatMessage.id, chatMessage.servicePart)
                }
            }
        }

        fun bind(item: MessageListItem) {
            super.bind(item.chatMessage)

            val chatMessage = item.chatMessage as ServiceChatMessage
            val kind = chatMessage.kind
            val context = itemView.context

            // Binding itself starts the download, so the part is fetched as soon as the row is
            // shown; every bind that still sees READY_TO_DOWNLOAD calls the listener again.
            if (chatMessage.servicePart.status == MessagePartStatus.READY_TO_DOWNLOAD) {
                downloadFileListener(chatMessage.id, chatMessage.servicePart)
            }

            progressBar.visibility = if (chatMessage.servicePart.status == MessagePartStatus.DOWNLOADING) View.VISIBLE else View.GONE
            errorImageView.visibility = if (chatMessage.servicePart.status == MessagePartStatus.ERROR_DOWNLOADING) View.VISIBLE else View.GONE
            // The text shows only when neither indicator is visible and the kind is known; for
            // example, status DOWNLOADING shows the progress bar and hides the text, and a null
            // kind hides the text for any status.
            textTextView.visibility = if (
                progressBar.visibility != View.VISIBLE &&
                errorImageView.visibility != View.VISIBLE &&
                kind != null
            ) View.VISIBLE else View.GONE

            when (kind) {
                null -> Unit
                ServiceKind.CONVERSATION_CREATED -> {
                    val authorName = item.author?.name
                    // When the author has no name this falls back to the generic "conversation
                    // created" string; any kind other than CONVERSATION_CREATED clears the
                    // text.
                    val text = if (authorName != null) context
                        .getString(Resources.getStringId(StringResource.messages_chat_service_created_conversation), authorName) else null
                        ?: context.getString(Resources.getStringId(StringResource.messages_chat_conversation_created))
                    textTextView.text = text
                }
                else -> textTextView.text = null
            }
        }
    }

}
