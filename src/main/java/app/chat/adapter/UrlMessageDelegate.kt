/*
 * Shows URL-preview chat messages in a RecyclerView through an adapter delegate, where `outgoing`
 * decides which direction of message an instance accepts and which layout it inflates. `a` accepts
 * an item only if it is a UrlChatMessage whose sender matches that direction, `c` inflates the
 * matching layout, and `b` hands the item to the holder's `bind`. Binding starts downloads for
 * parts in READY_TO_DOWNLOAD, shows the error and progress state, loads the preview image with
 * Glide and fills in the text views. `messageIdHolder` is shared state: a thumbnail tap on a
 * message that is not yet ready records its id, and the click is replayed on a later bind once the
 * URL part is READY.
 */
package app.chat.adapter

import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.chat.message2.UrlChatMessage
import app.chat.model2.isFromCurrentUser2
import app.chat.ui.MessageListItem
import app.analytics.events.ChatType
import chatsdk.entity.MessagePartStatus as DownloadState
import app.resources2.IdResources
import app.resources2.LayoutResources
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.ui.view.AvatarView
import com.ixbevex.chat.ui.view.ChatBubbleLayout
import com.bumptech.glide.Glide
import java.time.Instant
import com.ixbevex.chat.ui.entity.TextFormatter
import viewutils.AvatarBinder
import viewutils.ClickThrottle
import viewutils.LinkMovementHandler
import viewutils.LinkMovementHandler.LinkListener
import viewutils.LinkMovementHandler.LinkType
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * `outgoing` must be the same for matching and inflating, since `a` compares it with the sender
 * check and `c` uses it to pick the layout.
 */
class UrlMessageDelegate(
    private val textFormatter: TextFormatter,
    private val messageIdHolder: ConversationWidget.MessageIdHolder,
    private val actionListener: (Long, Any) -> Unit,
    private val clickListener: (Long, String) -> Unit,
    private val downloadFileListener: (Long, Any) -> Unit,
    private val outgoing: Boolean
) : AdapterDelegate() {

    override
    fun a(
        oData: Any?,
        oPosition: Int
    ): Boolean {
        // Any data that is not a List throws ClassCastException here rather than returning false.
        val data: List<*> = oData as List<*>
        val position: Int = oPosition
        return isOwnUrlMessage(data, position)
    }

    override
    fun b(
        oData: Any?,
        oPosition: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<*>
    ) {
        // The element type is not checked by this cast, but `a` has already confirmed that the
        // item at this position is a MessageListItem.
        val data: List<MessageListItem<*>> = oData as List<MessageListItem<*>>
        val position: Int = oPosition
        bindItem(data, position, holder, payloads)
    }

    override
    fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        // `attachToRoot` is false because the RecyclerView adds the view itself; passing `parent`
        // still gives the layout params the correct parent type.
        val view = LayoutInflater.from(parent.context)
            .inflate(if (outgoing) LayoutResources.itemUrlMessageOutgoing else LayoutResources.itemUrlMessageIncoming, parent, false)

        return UrlViewHolder(view)
    }

    override
    fun f(holder: RecyclerView.ViewHolder) {
        super.f(holder)
        // Clears the pending replay id only when this holder was showing that message;
        // `itemView.tag` is set in `bind`, and if it is missing the `as? Long` gives null and
        // nothing is cleared.
        messageIdHolder.messageId?.let {
            if (it.toLong() == (holder.itemView.tag as? Long)) {
                messageIdHolder.messageId = null
            }
        }
    }

    private fun isOwnUrlMessage(messages: List<*>, position: Int): Boolean {
        val messageItem = messages[position]
        // A non-MessageListItem entry, such as another kind of list row, is rejected; a position
        // outside the list throws.
        return if (messageItem is MessageListItem<*>) {
            messageItem.getChatMessage() is UrlChatMessage &&
                    isFromCurrentUser2(messageItem.getChatMessage()) == outgoing
        } else {
            false
        }
    }


    private fun bindItem(
        messages: List<MessageListItem<*>>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<*>
    ) {
        (holder as UrlViewHolder).bind(messages[position])
    }

    private inner class UrlViewHolder(itemView: View) : BaseMessageViewHolder(itemView, actionListener, true) {
        private val bubbleLayout: ChatBubbleLayout = itemView.findViewById(IdResources.bubble)
        private val previewBubble: ChatBubbleLayout = itemView.findViewById(IdResources.previewBubble)
        private val thumbnailView: ImageView = itemView.findViewById(IdResources.thumbnail)
        private val titleView: TextView = itemView.findViewById(IdResources.title)
        /**
         * These three views use nullable types because findViewById returns null when the inflated
         * layout has no such id, and every use of them goes through `?.`.
         */
        private val senderNameView: TextView? = itemView.findViewById(IdResources.senderName)
        private val timeView: TextView = itemView.findViewById(IdResources.time)
        private val avatarView: AvatarView? = itemView.findViewById(IdResources.avatar)
        private val progressBar: ProgressBar = itemView.findViewById(IdResources.progressBar)
        private val errorImageView: ImageView = itemView.findViewById(IdResources.errorImage)
        private val quoteView: TextView? = itemView.findViewById(IdResources.quote)
        private val descriptionView: TextView = itemView.findViewById(IdResources.description)



        private fun handleThumbnailClick(it: View) {
            // Does nothing if the holder is not currently bound to a URL message.
            val message = currentMessage() as? UrlChatMessage ?: return

            // On a failed download, the tap both retries the download and still opens the URL
            // below.
            if (message.urlPart.state == DownloadState.ERROR_DOWNLOADING) {
                downloadFileListener(message.id, message.urlPart)
            }

            message.urlInfoContent?.url?.let { url ->
                clickListener(message.id, url)
            }

            // For a part that is not yet downloaded, the id is remembered so `bind` can replay the
            // click. For example, a tap while DOWNLOADING sets the id to 42, and the bind after
            // message 42 becomes READY calls performClick and clears it.
            when (message.urlPart.state) {
                DownloadState.READY_TO_DOWNLOAD,
                DownloadState.DOWNLOADING,
                DownloadState.ERROR_DOWNLOADING -> {
                    messageIdHolder.messageId = message.id
                }
                else -> { }
            }
        }

        private fun handleThumbnailLongClick(view: View): Boolean {
            return handleLongClick()
        }

        override fun getLinkUrl(): String? {
            return (currentMessage() as? UrlChatMessage)?.urlInfoContent?.url
        }

        init {
            // Set up link movement for description view
            descriptionView.movementMethod = LinkMovementHandler(
                linkListener = object : LinkListener {
                    override fun onLinkClick(url: String, linkType: LinkType) {
                        when (linkType) {
                            LinkType.WEB_URL -> {
                                val fullUrl = if (!URLUtil.isNetworkUrl(url)) "https://$url" else url
                                currentMessage()?.let { message ->
                                    clickListener(message.id, fullUrl)
                                }
                            }
                            // A tap on the description that hits no link retries a failed URL-part
                            // download.
                            LinkType.NONE -> {
                                (currentMessage() as? UrlChatMessage)?.let { message ->
                                    if (message.urlPart.state == DownloadState.ERROR_DOWNLOADING) {
                                        downloadFileListener(message.id, message.urlPart)
                                    }
                                }
                            }
                            else -> {}
                        }
                    }

                    // The Boolean result of handleLongClick is discarded, because this callback
                    // returns Unit.
                    override fun onLinkLongClick(url: String) {
                        handleLongClick()
                    }
                },
                context = itemView.context
            )

            // Set up thumbnail click listeners
            ClickThrottle.setOnThrottledClick(thumbnailView) {
                handleThumbnailClick(it)
            }
            // Long-pressing the thumbnail runs the same long-click handling as long-pressing a
            // link in the description.
            thumbnailView.setOnLongClickListener(::handleThumbnailLongClick)
        }



        fun bind(messageItem: MessageListItem<*>) {
            // The base holder is given the message first, so currentMessage() in the click
            // handlers refers to this item.
            super.bindMessage(messageItem.getChatMessage())
            val message = messageItem.getChatMessage() as UrlChatMessage
            val urlPreview = message.urlInfoContent

            // Setup message item view
            itemView.tag = message.id

            // Configure main bubble layout
            bubbleLayout.setShowTail(shouldShowTail(messageItem))

            // Configure preview bubble layout
            previewBubble.apply {
                // Only incoming previews get a border, and the preview bubble never shows a tail.
                setShowBorder(!isOutcoming)
                setShowTail(false)
            }

            // Handle download states
            if (message.urlPart.state == DownloadState.READY_TO_DOWNLOAD) {
                // Downloads are started from bind, so showing the row is enough to request the URL
                // part and the original message's file part.
                downloadFileListener(message.id, message.urlPart)
            }

            if (message.originalMessage.filePart.state == DownloadState.READY_TO_DOWNLOAD) {
                downloadFileListener(message.id, message.originalMessage.filePart)
            }

            // Update loading indicators
            val isError = message.urlPart.state == DownloadState.ERROR_DOWNLOADING
            // The error icon and the progress bar rule each other out, since progress also
            // requires `!isError`.
            errorImageView.isVisible = isError

            // The progress bar shows in both directions of transfer, that is, while DOWNLOADING or
            // UPLOADING.
            val showProgress = (message.urlPart.state == DownloadState.DOWNLOADING ||
                    message.urlPart.state == DownloadState.UPLOADING) && !isError
            progressBar.isVisible = showProgress


            Glide.with(itemView.context)
                .b()
                .S0(urlPreview?.image)
                .into(thumbnailView)
            // Update content
            titleView.text = urlPreview?.title
            // `timestamp` is read as epoch milliseconds.
            val instant = Instant.ofEpochMilli(message.timestamp)
            timeView.text = textFormatter.formatTime(instant)


            val chatMessage = message.originalMessage.textContent
            descriptionView.text = chatMessage?.title
            // Linkify scans the text that is present when it runs, so it has to follow the text
            // assignment, and it marks only web URLs; taps on these links reach the
            // LinkMovementHandler set up in init.
            Linkify.addLinks(descriptionView, Linkify.WEB_URLS)




            avatarView?.let { avatar ->
                avatar.isInvisible = !messageItem.isShowAvatar
                AvatarBinder.bind(avatar, messageItem.getAuthor())
            }

            // Sender line for the current user's messages
            if (isFromCurrentUser2(messageItem.getChatMessage())) {
                // The sender name is assigned only for the current user's messages; other rows
                // keep whatever text the layout or an earlier bind left in this view.
                senderNameView?.text = senderName(messageItem)
            }

            // Author name for incoming group messages
            quoteView?.let { quote ->

                val authorName = messageItem.getAuthor()?.name
                // The author line appears only for incoming group messages with a known name; an
                // outgoing message, a non-group chat or a null name hides it.
                val showQuote = !isFromCurrentUser2(messageItem.getChatMessage()) && messageItem.getConversationType() == ChatType.GROUP && authorName != null

                quote.isVisible = showQuote
                quote.text = authorName
            }

            // This replays a thumbnail tap that was recorded while the URL part was still
            // downloading, then clears the id so it fires only once.
            if (messageIdHolder.messageId == message.id && message.urlPart.state == DownloadState.READY) {
                itemView.performClick()
                messageIdHolder.messageId = null
            }
        }


    }
}
