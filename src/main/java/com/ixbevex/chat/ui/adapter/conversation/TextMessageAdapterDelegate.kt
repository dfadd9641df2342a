/*
 * Shows plain text messages in one direction, incoming or outgoing, chosen by the isOutcoming
 * flag. Two instances, one per flag value, can together cover both directions. Each bind reads the
 * text part's status to start a download, toggle the progress and error indicators, and widen the
 * bubble. It then fills in the text, time, avatar, tail, border, delivery status and sender name.
 * Taps on the text go through TextViewClickMovement: web links and phone numbers go to their
 * listeners, and a plain tap on a failed download retries it.
 */
package com.ixbevex.chat.ui.adapter.conversation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.text.util.Linkify

import androidx.recyclerview.widget.RecyclerView

import chatsdk.entity.ConversationType
import chatsdk.entity.MessagePart
import chatsdk.entity.MessagePartStatus

import com.ixbevex.chat.coreui.entity.isOutcoming
import com.ixbevex.chat.coreui.ui.conversation.MessageAction
import com.ixbevex.chat.coreui.ui.conversation.MessageListItem
import com.ixbevex.chat.domain.entity.message.TextChatMessage
import com.ixbevex.chat.ui.R
import com.ixbevex.chat.ui.entity.TextFormatter
import com.ixbevex.chat.ui.util.TextViewClickMovement
import com.ixbevex.chat.ui.util.setUser
import com.ixbevex.chat.ui.view.AvatarView
import com.ixbevex.chat.ui.view.ChatBubbleLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import java.time.Instant

class TextMessageAdapterDelegate(
    private val textFormatter: TextFormatter,
    private val actionListener: (Long, MessageAction) -> Unit,
    val downloadFileListener: (Long, MessagePart) -> Unit,
    val urlClickListener: (String) -> Unit,
    val phoneNumberClickListener: (String) -> Unit,
    private val isOutcoming: Boolean,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layout = if (isOutcoming) R.layout.text_outcome_message else R.layout.text_income_message
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return ViewHolder(view)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        // A text message is claimed only when its direction equals this delegate's flag; the
        // other-direction instance takes the rest.
        return item is MessageListItem && item.chatMessage is TextChatMessage && item.chatMessage.isOutcoming() == isOutcoming
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as ViewHolder).bind(items[position] as MessageListItem)
    }

    inner class ViewHolder(view: View) : ChatMessageViewHolder(
        view,
        actionListener,
        true
    ) {

        private val chatBubbleLayout = itemView.findViewById<ChatBubbleLayout>(R.id.chatBubbleLayout)
        private val messageTextView = itemView.findViewById<TextView>(R.id.messageTextView)
        /**
         * The status, avatar and name views are typed nullable and accessed with ?. because only
         * some of the two layouts contain them.
         */
        private val statusTextView = itemView.findViewById<TextView?>(R.id.statusTextView)
        private val progressBar = itemView.findViewById<ProgressBar>(R.id.progressBar)
        private val errorImageView = itemView.findViewById<ImageView>(R.id.errorImageView)
        private val timeTextView = itemView.findViewById<TextView>(R.id.timeTextView)
        private val avatarView = itemView.findViewById<AvatarView?>(R.id.avatarView)
        private val nameTextView = itemView.findViewById<TextView?>(R.id.userNameTextView)

        init {
            val context = itemView.context
            val movementListener = object : TextViewClickMovement.OnTextViewClickMovementListener {
                override fun onLinkClicked(linkText: String, linkType: TextViewClickMovement.LinkType) {
                    when (linkType) {
                        TextViewClickMovement.LinkType.WEB_URL -> {
                            val url = if (!URLUtil.isNetworkUrl(linkText)) {
                                "https://$linkText"
                            } else linkText
                            urlClickListener(url)
                        }

                        TextViewClickMovement.LinkType.PHONE -> {
                            phoneNumberClickListener(linkText)
                        }

                        TextViewClickMovement.LinkType.NONE -> {
                            // A plain tap on a message whose download failed retries the download
                            val chatMessage = message ?: return
                            // message can be null or of another type when the holder is not bound
                            // to a text message, so both cases return without acting.
                            if (chatMessage !is TextChatMessage) return
                            if (chatMessage.textPart.status == MessagePartStatus.ERROR_DOWNLOADING) {
                                downloadFileListener(chatMessage.id, chatMessage.textPart)
                            }
                        }

                        else -> Unit
                    }
                }

                // Long presses on the text are routed to the base holder's handleLongClick,
                // because the movement method consumes touches on the TextView.
                override fun onLongClick(text: String) = handleLongClick()
            }
            messageTextView.movementMethod = TextViewClickMovement(movementListener, context)
        }

        /**
         * Supplies the text to copy: the message's text for a text message, otherwise null.
         */
        override fun getCopyingMessageContent(): String? {
            val chatMessage = message
            return if (chatMessage is TextChatMessage) chatMessage.text else null
        }

        fun bind(item: MessageListItem) {
            super.bind(item.chatMessage)

            val chatMessage = item.chatMessage as TextChatMessage
            val resources = itemView.resources

            // As in other delegates, binding starts a ready download, and every bind that still
            // sees READY_TO_DOWNLOAD calls the listener again.
            if (chatMessage.textPart.status == MessagePartStatus.READY_TO_DOWNLOAD) {
                downloadFileListener(chatMessage.id, chatMessage.textPart)
            }

            errorImageView.visibility = if (chatMessage.textPart.status == MessagePartStatus.ERROR_DOWNLOADING) View.VISIBLE else View.GONE
            progressBar.visibility = if (
                chatMessage.textPart.status == MessagePartStatus.DOWNLOADING
                    && errorImageView.visibility != View.VISIBLE
            ) View.VISIBLE else View.GONE

            // Keep the bubble wide enough for the progress or error indicator
            if (progressBar.visibility != View.VISIBLE && errorImageView.visibility != View.VISIBLE) {
                // Without an indicator the minimum width is reset to zero, so a recycled holder
                // does not keep the wider size from an earlier bind.
                messageTextView.minWidth = 0
            } else {
                messageTextView.minWidth = resources.getDimensionPixelSize(
                    if (isOutcoming) R.dimen.bubble_width_outcome else R.dimen.bubble_width_income
                )
            }

            messageTextView.text = chatMessage.text
            // Linkify works on the text already in the view, so it must run after the text is set;
            // it turns phone numbers and web URLs into spans that TextViewClickMovement reports.
            Linkify.addLinks(messageTextView, Linkify.PHONE_NUMBERS or Linkify.WEB_URLS)
            // created is read as epoch milliseconds.
            timeTextView.text = textFormatter.formatTime(Instant.ofEpochMilli(chatMessage.created))
            avatarView?.apply {
                // INVISIBLE rather than GONE keeps the avatar's space, so rows without an avatar
                // stay aligned with those that show one.
                visibility = if (item.isShowAvatar) View.VISIBLE else View.INVISIBLE
                setUser(item.author)
            }
            chatBubbleLayout.setShowTail(item.isShowBubbleTail())
            // The border is drawn only when the bubble layout does not report itself as outgoing.
            chatBubbleLayout.setShowBorder(!chatBubbleLayout.isOutcoming())
            if (item.chatMessage.isOutcoming()) {
                // Status text is set only for outgoing messages; for incoming ones the view is
                // left unchanged.
                statusTextView?.text = item.getHumanReadableStatus()
            }
            nameTextView?.apply {
                // The name shows only for an incoming message in a GROUP conversation whose author
                // has a name; in a direct conversation, or for an outgoing message, it is hidden.
                visibility = if (item.chatMessage.isOutcoming() || item.conversationType != ConversationType.GROUP || item.author?.name == null) View.GONE else View.VISIBLE
                text = item.author?.name
            }
        }
    }

}
