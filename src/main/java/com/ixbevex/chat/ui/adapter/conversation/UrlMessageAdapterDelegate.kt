/*
 * Renders chat messages that carry a link preview in a RecyclerView, with one delegate instance
 * per direction chosen by isOutcoming. isForViewType claims only MessageListItem entries whose
 * UrlChatMessage direction matches that flag, onCreateViewHolder inflates the matching layout, and
 * bind fills the preview, text, avatar, name and status. Pending opens are shared through
 * messageIdHolder: a thumbnail tap on a message whose part is not ready stores its id, and a later
 * bind that finds that part READY clicks the item view and clears the id. Detaching the view that
 * shows that message also clears it. Link taps, retries and downloads leave through the
 * constructor callbacks.
 */
package com.ixbevex.chat.ui.adapter.conversation

import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import chatsdk.entity.ConversationType
import chatsdk.entity.MessagePart
import chatsdk.entity.MessagePartStatus

import com.ixbevex.chat.coreui.entity.isOutcoming
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.MessageAction
import com.ixbevex.chat.coreui.ui.conversation.MessageListItem
import com.ixbevex.chat.domain.entity.message.UrlChatMessage
import com.ixbevex.chat.ui.R
import com.ixbevex.chat.ui.entity.TextFormatter
import com.ixbevex.chat.ui.util.TextViewClickMovement
import com.ixbevex.chat.ui.util.TextViewClickMovement.LinkType
import com.ixbevex.chat.ui.util.TextViewClickMovement.OnTextViewClickMovementListener
import com.ixbevex.chat.ui.util.setThrottledClickListener
import com.ixbevex.chat.ui.util.setUser
import com.ixbevex.chat.ui.view.AvatarView
import com.ixbevex.chat.ui.view.ChatBubbleLayout
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import java.time.Instant

internal class UrlMessageAdapterDelegate(
    private val textFormatter: TextFormatter,
    private val messageIdHolder: ConversationWidget.MessageIdHolder,
    private val actionListener: (Long, MessageAction) -> Unit,
    private val clickListener: (String) -> Unit,
    private val downloadFileListener: (messageId: Long, part: MessagePart) -> Unit,
    private val isOutcoming: Boolean,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The layout follows the delegate's flag, not the message; isForViewType only accepts
        // messages whose direction equals that flag, so the two always agree.
        val id =
            if (isOutcoming) R.layout.url_outcome_message else R.layout.url_income_message
        val itemView = inflater.inflate(id, parent, false)
        return ViewHolder(itemView)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        return if (item is MessageListItem) {
            val message = item.chatMessage

            message is UrlChatMessage && message.isOutcoming() == isOutcoming
        } else false
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>,
    ) {
        (holder as ViewHolder).bind((items[position] as MessageListItem))
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Clears the pending id only if the detached view was showing that message, matched
        // through the tag set in bind. For example, pending id 42 with tag 42 is cleared, while
        // tag 17 leaves it alone, and so does a missing or non-Long tag.
        messageIdHolder.id?.let { id ->
            val viewHolderId = holder.itemView.tag as? Long ?: return@let
            if (id == viewHolderId) {
                messageIdHolder.id = null
            }
        }
    }

    internal inner class ViewHolder constructor(view: View) :
        ChatMessageViewHolder(view, actionListener, true) {

        private val imageBubbleLayout: ChatBubbleLayout = itemView.findViewById(R.id.imageBubbleLayout)
        private val textBubbleLayout: ChatBubbleLayout = itemView.findViewById(R.id.textBubbleLayout)
        private val thumbImageView: ImageView = itemView.findViewById(R.id.thumbImageView)
        private val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
        /**
         * These views are nullable, so a layout may leave them out; bind skips whichever ones are
         * absent.
         */
        private val statusTextView: TextView? = itemView.findViewById(R.id.statusTextView)
        private val timeTextView: TextView = itemView.findViewById(R.id.timeTextView)
        private val avatarView: AvatarView? = itemView.findViewById(R.id.avatarView)
        private val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
        private val errorImageView: ImageView = itemView.findViewById(R.id.errorImageView)
        private val nameTextView: TextView? = itemView.findViewById(R.id.userNameTextView)
        private val messageTextView: TextView = itemView.findViewById(R.id.messageTextView)


        init {
            // Routes taps inside the message text: web links open, taps outside a link may retry a
            // failed download, and long presses go to the shared long-click handling.
            messageTextView.movementMethod =
                TextViewClickMovement(object : OnTextViewClickMovementListener {
                    override fun onLinkClicked(linkText: String, linkType: LinkType) {
                        when (linkType) {
                            LinkType.WEB_URL -> {
                                this@UrlMessageAdapterDelegate.clickListener(
                                    if (URLUtil.isNetworkUrl(linkText)) linkText else "https://$linkText"
                                )
                            }

                            LinkType.NONE -> {
                                // message comes from the base holder after super.bind; until then,
                                // or for another message type, the tap is ignored.
                                val message = message as? UrlChatMessage ?: return
                                if (message.urlPart.status == MessagePartStatus.ERROR_DOWNLOADING) {
                                    downloadFileListener(message.id, message.urlPart)
                                }
                            }

                            else -> {}
                        }
                    }

                    override fun onLongClick(text: String): Boolean {
                        return handleLongClick()
                    }

                }, itemView.context)

            // The steps run in order: retry a failed download, open the preview URL if one exists,
            // then record the id when the part is not yet READY.
            thumbImageView.setThrottledClickListener {
                val message = message as? UrlChatMessage ?: return@setThrottledClickListener

                if (message.urlPart.status == MessagePartStatus.ERROR_DOWNLOADING) {
                    downloadFileListener(message.id, message.urlPart)
                }

                message.urlInfoContent?.url?.let { url ->
                    clickListener(url)
                }

                val status = message.urlPart.status

                // Remember the message so bind() can open it once its part becomes READY
                if (status == MessagePartStatus.READY_TO_DOWNLOAD ||
                    status == MessagePartStatus.DOWNLOADING ||
                    status == MessagePartStatus.ERROR_DOWNLOADING
                ) {
                    // READY and any other status leave the holder as it is, so only a part still
                    // on its way gets a deferred open.
                    messageIdHolder.id = message.id
                }
            }
            thumbImageView.setOnLongClickListener { handleLongClick() }
        }

        override fun getCopyingMessageContent(): String? {
            // The copy action yields the preview URL, or null when there is no preview info.
            return (message as? UrlChatMessage)?.urlInfoContent?.url
        }

        fun bind(item: MessageListItem) {
            super.bind(item.chatMessage)
            val message = item.chatMessage as UrlChatMessage
            val content = message.urlInfoContent

            // onViewDetachedFromWindow reads this tag to match the pending id.
            itemView.tag = message.id

            imageBubbleLayout.setShowTail(item.isShowBubbleTail())

            // The text bubble shows a border only when it is not outgoing.
            textBubbleLayout.setShowBorder(!textBubbleLayout.isOutcoming())
            textBubbleLayout.setShowTail(false)

            // Each bind, including every rebind, asks for the preview and text parts while they
            // are still READY_TO_DOWNLOAD.
            if (message.urlPart.status == MessagePartStatus.READY_TO_DOWNLOAD) {
                downloadFileListener(message.id, message.urlPart)
            }

            if (message.originalMessage.textPart.status == MessagePartStatus.READY_TO_DOWNLOAD) {
                downloadFileListener(message.id, message.originalMessage.textPart)
            }

            errorImageView.visibility =
                if (message.urlPart.status == MessagePartStatus.ERROR_DOWNLOADING) View.VISIBLE else View.GONE

            // The spinner shows for DOWNLOADING or UPLOADING unless the error icon is showing.
            progressBar.visibility =
                if ((message.urlPart.status == MessagePartStatus.DOWNLOADING || message.urlPart.status == MessagePartStatus.UPLOADING) && errorImageView.visibility != View.VISIBLE) View.VISIBLE else View.GONE

            // The preview image is loaded as a bitmap into the thumbnail.
            Glide.with(itemView.context).asBitmap().load(content?.image)
                .into(thumbImageView)

            titleTextView.text = content?.title

            timeTextView.text = textFormatter.formatTime(Instant.ofEpochMilli(message.created))

            messageTextView.text = message.originalMessage.text
            // Links are added after the new text is set, so their spans apply to it; only web URLs
            // are detected.
            Linkify.addLinks(messageTextView, Linkify.WEB_URLS)

            avatarView?.let {
                // INVISIBLE keeps the avatar's space in the layout, unlike GONE.
                it.visibility = if (item.isShowAvatar) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
                it.setUser(item.author)
            }

            if (message.isOutcoming()) {
                // The delivery status is written only for outgoing messages.
                statusTextView?.text = item.getHumanReadableStatus()
            }

            nameTextView?.let {
                val name = item.author?.name

                // The author name is shown only on incoming messages in group chats, and only when
                // a name exists.
                it.isVisible =
                    !message.isOutcoming() && item.conversationType == ConversationType.GROUP && name != null

                it.text = name
            }

            val id = messageIdHolder.id
            val messageId = message.id

            // Completes a deferred open. If message 42 was tapped while DOWNLOADING, a later bind
            // that sees READY clicks the item and then clears the id, so the click happens only
            // once.
            if (id != null && id == messageId && message.urlPart.status == MessagePartStatus.READY) {
                itemView.performClick()
                messageIdHolder.id = null
            }
        }
    }
}
