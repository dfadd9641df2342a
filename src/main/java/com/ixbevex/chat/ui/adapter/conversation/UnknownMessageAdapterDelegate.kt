/*
 * Renders a chat message as a bubble that shows a fixed localized string in place of its content,
 * inside a RecyclerView driven by the adapterdelegates library. The adapter first asks
 * isForViewType whether this delegate owns a position. It then calls onCreateViewHolder, which
 * inflates the outgoing or incoming layout picked by isOutcoming, and onBindViewHolder, which
 * fills that layout. Binding hands the message to ChatMessageViewHolder together with
 * actionListener, then sets the text, time, avatar, bubble shape, status and author name.
 */
package com.ixbevex.chat.ui.adapter.conversation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import chatsdk.entity.ConversationType

import com.ixbevex.chat.coreui.entity.isOutcoming
import com.ixbevex.chat.coreui.ui.conversation.MessageAction
import com.ixbevex.chat.coreui.ui.conversation.MessageListItem
import com.ixbevex.chat.ui.R
import com.ixbevex.chat.ui.Resources
import com.ixbevex.chat.ui.StringResource
import com.ixbevex.chat.ui.entity.TextFormatter
import com.ixbevex.chat.ui.util.setUser
import com.ixbevex.chat.ui.view.AvatarView
import com.ixbevex.chat.ui.view.ChatBubbleLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import java.time.Instant

class UnknownMessageAdapterDelegate(
    private val textFormatter: TextFormatter,
    private val actionListener: (Long, MessageAction) -> Unit,
    private val isOutcoming: Boolean
) : AdapterDelegate<List<Any>>() {

    private inner class ViewHolder(view: View) :
        ChatMessageViewHolder(containerView = view, actionListener = actionListener) {
        private val chatBubbleLayout: ChatBubbleLayout =
            itemView.findViewById(R.id.chatBubbleLayout)
        private val messageTextView: TextView = itemView.findViewById(R.id.messageTextView)
        /**
         * findViewById returns null when the inflated layout has no view with that id, so these
         * three views are optional and each use of them below is null-safe.
         */
        private val statusTextView: TextView? = itemView.findViewById(R.id.statusTextView)
        private val avatarView: AvatarView? = itemView.findViewById(R.id.avatarView)
        private val timeTextView: TextView = itemView.findViewById(R.id.timeTextView)
        private val nameTextView: TextView? = itemView.findViewById(R.id.userNameTextView)

        fun bind(item: MessageListItem) {
            // The shared setup in ChatMessageViewHolder runs before any of this delegate's own
            // fields are set.
            super.bind(message = item.chatMessage)
            val chatMessage = item.chatMessage
            with(itemView.context) {
                // The message body is never read; the text always comes from the string resource
                // looked up through Resources.
                messageTextView.text = getString(
                    Resources.getStringId(StringResource.messages_chat_message_unknown)
                )
            }
            timeTextView.text =
                textFormatter.formatTime(Instant.ofEpochMilli(chatMessage.created))
            avatarView?.apply {
                // INVISIBLE rather than GONE keeps the avatar's space in the layout while it is
                // hidden.
                visibility = if (item.isShowAvatar) View.VISIBLE else View.INVISIBLE
                setUser(item.author)
            }

            chatBubbleLayout.apply {
                setShowTail(item.isShowBubbleTail())
                setShowBorder(!chatBubbleLayout.isOutcoming())
            }

            // Status text is only written for outgoing messages; for incoming ones the view is
            // left as it was.
            if (item.chatMessage.isOutcoming()) {
                statusTextView?.apply {
                    text = item.getHumanReadableStatus()
                }
            }

            // The author's name is shown only for incoming messages in group conversations
            nameTextView?.run {
                val userName = item.author?.name
                // For example, an incoming message in a GROUP conversation whose author has a name
                // shows that name, while an outgoing message, any other conversation type or a
                // null name hides the view.
                visibility =
                    if (item.chatMessage.isOutcoming() || item.conversationType != ConversationType.GROUP || userName == null)
                        View.GONE
                    else
                        View.VISIBLE
                text = userName
            }
        }
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        // Any MessageListItem matches when its direction equals isOutcoming, so a delegate built
        // for outgoing messages never claims incoming ones.
        return item is MessageListItem && item.chatMessage.isOutcoming() == isOutcoming
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                if (isOutcoming)
                    R.layout.unknown_outcome_message
                else
                    R.layout.unknown_income_message,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as MessageListItem)
    }
}
