/*
 * Renders a fixed placeholder row for chat messages, in one direction chosen by `outgoing`.
 * Matching ignores the message type, so any non-null item whose direction matches is accepted.
 * Binding fills the row with a localized placeholder text instead of message content. Time,
 * avatar, bubble, status and sender name are then filled the same way as in the text adapter.
 */
package app.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.providers.AdapterDelegate
import com.ixbevex.chat.ui.entity.TextFormatter
import app.chat.model.isFromCurrentUser
import chatsdk.entity.ConversationType
import app.chat.ui.MessageListItem
import app.chat.widget.AvatarBinder
import app.resources.R
import app.resources2.ResourceStrings
import com.ixbevex.chat.ui.view.AvatarView
import com.ixbevex.chat.ui.view.ChatBubbleLayout
import java.time.Instant

class UnknownMessageAdapter(
    private val textFormatter: TextFormatter,
    private val actionListener: (String, MessageAction) -> Unit,
    private val outgoing: Boolean
) : AdapterDelegate<List<MessageListItem?>>() {
    public override fun isForViewType(items: List<MessageListItem?>, position: Int): Boolean {
        val item = items.get(position)
        // Unlike the text adapter, no message type is checked here. Only a non-null item and a
        // matching direction are required.
        return item is MessageListItem && isFromCurrentUser(item.chatMessage) == outgoing
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val resId = if (outgoing) {
            R.layout.msg_item_unknown_outcoming
        } else {
            R.layout.msg_item_unknown_incoming
        }
        val view = LayoutInflater.from(parent.context).inflate(resId, parent, false)
        return UnknownMessageViewHolder(view)
    }

    public override fun onBindViewHolder(
        items: List<MessageListItem?>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The cast relies on `isForViewType` having accepted this position. `payloads` is ignored,
        // so each bind redraws the whole row.
        val viewHolder = holder as UnknownMessageViewHolder
        viewHolder.bind(items.get(position) as MessageListItem)
    }

    private inner class UnknownMessageViewHolder(itemView: View) :
        BaseMessageViewHolder(itemView, actionListener) {
        private val bubbleLayout: ChatBubbleLayout = itemView.findViewById(R.id.bubble)
        private val messageView: TextView = itemView.findViewById(R.id.text_view_message)
        private val statusView: TextView? = itemView.findViewById(R.id.text_view_status)
        private val avatarView: AvatarView? = itemView.findViewById(R.id.image_view_avatar)
        private val timeView: TextView = itemView.findViewById(R.id.text_view_time)
        private val senderNameView: TextView? = itemView.findViewById(R.id.text_view_sender_name);

        fun bind(item: MessageListItem) {
            super.bindCommon(item.chatMessage)

            val message = item.chatMessage
            val context = itemView.getContext()

            // The message's own content is never read. The string id passes through
            // `ResourceStrings.resolve` before lookup, so every row shows the same resolved text.
            messageView.text = context.getString(ResourceStrings.resolve(R.string.messages_chat_message_unknown))

            val instant = Instant.ofEpochMilli(message.timestamp)
            timeView.text = textFormatter.format(instant)

            if (avatarView != null) {
                // Hiding the avatar with `INVISIBLE` keeps its space, so rows stay aligned.
                avatarView.visibility = if (item.isShowAvatar) View.VISIBLE else View.INVISIBLE
                AvatarBinder.bind(avatarView, item.author)
            }

            bubbleLayout.setShowTail(showTail(item))
            bubbleLayout.setShowBorder(!bubbleLayout.isOutcoming())
            // Status text is set only for messages from the current user. For other messages the
            // status view is left as it was.
            if (isFromCurrentUser(item.chatMessage)) {
                statusView?.let {
                    it.setText(statusText(item));
                }

            }

            senderNameView?.let {
                val author = item.author?.name
                // The name appears only for others' messages in group conversations when the
                // author has a name.
                it.visibility = if (isFromCurrentUser(item.chatMessage)
                    || item.conversationType != ConversationType.GROUP || author == null) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                it.text = author
            }
        }
    }
}
