/*
 * Renders video chat messages in a RecyclerView list, with one delegate instance per direction
 * chosen by isOutgoing. bind drives each row from three parts of a VideoChatMessage:
 * videoContentPart, videoPreviewPart and videoPart. Their download states set the error icon,
 * progress bar and overlay, and ready previews load through Glide. A tap on the thumbnail retries
 * failed parts or starts the video download. The tap also stores the row's position in the shared
 * messageIdHolder, and a later bind of that row opens the video once it is READY. Detaching the
 * row clears that stored id, so a row that has left the screen never opens.
 */
package app.chat.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.di.providers.AdapterDelegate
import com.ixbevex.chat.ui.entity.TextFormatter
import app.chat.message2.VideoChatMessage
import app.chat.ui.MessageListItem
import app.chat.views.AvatarBinder
import app.chat.views.setOnSingleClickListener
import app.analytics.events.ChatType
import chatsdk.entity.MessagePartStatus as DownloadState
import app.chat5.PartBody
import app.chat.model2.isFromCurrentUser2
import app.resources2.IdResources
import app.resources2.StringResources
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.ui.view.AvatarView
import com.ixbevex.chat.ui.view.ChatBubbleLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import java.time.Instant

class VideoMessageAdapterDelegate(
    private val textFormatter: TextFormatter,
    private val messageIdHolder: ConversationWidget.MessageIdHolder,
    private val actionListener: (Long, Any?) -> Unit,
    private val showVideoListener: (Long, Any?) -> Unit,
    private val downloadFileListener: (Long, Any?) -> Unit,
    private val previewFileNotFoundListener: (Long) -> Unit,
    private val isOutgoing: Boolean
) : AdapterDelegate<List<*>>() {

    /**
     * Matches only MessageListItem entries that carry a VideoChatMessage whose sender direction
     * equals isOutgoing, so the incoming and outgoing instances never claim the same item.
     */
    override fun isForViewType(items: List<*>, position: Int): Boolean {
        with(items[position]) {
            return this is MessageListItem &&
                this.chatMessage is VideoChatMessage &&
                this.chatMessage.isFromCurrentUser2() == isOutgoing
        }
    }

    private fun loadImage(
        requestBuilder: RequestBuilder<Bitmap>,
        function: (GlideException?) -> Unit
    ): RequestBuilder<Bitmap> {
        // Wraps the request so a failed load reports its exception to the callback.
        return requestBuilder.addListener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                function(e)
                // Returning true marks the failure as handled, so Glide does not pass it on to the
                // target's own failure handling.
                return true
            }

            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide deliver the bitmap to the ImageView as usual.
                return false
            }
        })
    }

    override fun onBindViewHolder(items: List<*>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<*>) {
        (holder as VideoMessageViewHolder).bind(items[position] as MessageListItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The outgoing or incoming layout is picked from the same flag that isForViewType filters
        // on.
        return VideoMessageViewHolder(LayoutInflater.from(parent.context)
            .inflate(if (isOutgoing) StringResources.videoMessageOutgoing else StringResources.videoMessageIncoming, parent, false))
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // bind stores the message position in itemView.tag, so this drops a pending auto-open only
        // when it belongs to the row that is leaving the screen.
        messageIdHolder.messageId?.takeIf { it == holder.itemView.tag }?.let {
            messageIdHolder.messageId = null
        }
    }

    /**
     * A visible progress bar is put back into indeterminate mode each time the row reattaches.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? VideoMessageViewHolder)?.showIndeterminateProgress()
    }

    private inner class VideoMessageViewHolder(view: View) :
        BaseMessageViewHolder(view, actionListener) {
        private val bubbleLayout = itemView.findViewById<ChatBubbleLayout>(IdResources.chatBubble)
        private val thumbnailView = itemView.findViewById<ImageView>(IdResources.videoPreview)
        /**
         * The views reached later through safe calls (sender name, progress bar, avatar, status,
         * overlay) are the ones bind tolerates as null when the inflated layout does not contain
         * them.
         */
        private val senderNameView = itemView.findViewById<TextView>(IdResources.senderName)
        private val progressBar = itemView.findViewById<CircularProgressBar>(IdResources.progressBar)
        private val errorImageView = itemView.findViewById<ImageView>(IdResources.errorImage)
        private val timestampView = itemView.findViewById<TextView>(IdResources.timestamp)
        private val avatarView = itemView.findViewById<AvatarView>(IdResources.avatar)
        private val statusView = itemView.findViewById<TextView>(IdResources.authorName)
        private val overlayView = itemView.findViewById<ImageView>(IdResources.overlay)

        init {
            thumbnailView.setOnSingleClickListener {
                onThumbnailClick()
            }
            thumbnailView.setOnLongClickListener {
                onThumbnailLongClick()
            }
        }

        /**
         * Detects a missing preview file by searching the exception's text. On a match the
         * listener receives the message position; any other failure, or a null exception, is
         * ignored.
         */
        private fun showFileNotFound(message: VideoChatMessage, e: GlideException?) {
            if (e.toString().contains("FileNotFoundException")) {
                previewFileNotFoundListener(message.position)
            }
        }

        /**
         * Retries the content and preview parts only after a download error. videoPart is
         * requested when it is READY_TO_DOWNLOAD or ERROR_DOWNLOADING, and its position is
         * recorded so that bind opens the video once it is ready. A READY remote body with a
         * location opens the video straight away.
         */
        private fun onThumbnailClick() {
            (message() as? VideoChatMessage)?.also {
                val videoPartState = it.videoContentPart.state

                if (videoPartState == DownloadState.ERROR_DOWNLOADING) {
                    downloadFileListener(it.position, it.videoContentPart)
                }

                if (it.videoPreviewPart.state == DownloadState.ERROR_DOWNLOADING) {
                    downloadFileListener(it.position, it.videoPreviewPart)
                }

                val state = it.videoPart.state
                if (state == DownloadState.READY_TO_DOWNLOAD || state == DownloadState.ERROR_DOWNLOADING) {
                    downloadFileListener(it.position, it.videoPart)
                    messageIdHolder.messageId = it.position
                }
                if (it.videoPart.state == DownloadState.READY) {
                    with(it.videoPart.body) {
                        if (this is PartBody.RemoteBody) {
                            location?.let { id ->
                                showVideoListener(it.position, id)
                            }
                        }
                    }
                }

            }
        }

        private fun onThumbnailLongClick(): Boolean {
            return onLongClick()
        }

        /**
         * Glide is cleared before anything is set, so a request still running for the recycled
         * view's previous message cannot paint over this one.
         */
        fun bind(item: MessageListItem) {
            super.bindMessage(item.chatMessage)
            val message = item.chatMessage as VideoChatMessage

            with(message) {
                itemView.tag = message.position

                Glide.with(itemView.context).clear(thumbnailView)
                thumbnailView.setImageDrawable(null)
                bubbleLayout.showTail = shouldShowTail(item)

                // Content and preview parts start downloading automatically on bind. videoPart is
                // left alone here and downloads only after a tap.
                if (videoContentPart.state == DownloadState.READY_TO_DOWNLOAD) {
                    downloadFileListener(message.position, message.videoContentPart)
                }

                if (videoPreviewPart.state == DownloadState.READY_TO_DOWNLOAD) {
                    downloadFileListener(message.position, message.videoPreviewPart)
                }

                // Both visibility flags read all three part states. If the preview is DOWNLOADING
                // and videoPart is ERROR_DOWNLOADING, the error icon shows and the progress bar
                // stays hidden, because an error outranks a transfer.
                errorImageView.isVisible = listOf(
                    message.videoContentPart.state,
                    videoPreviewPart.state,
                    videoPart.state
                ).any {
                    it == DownloadState.ERROR_DOWNLOADING || it == DownloadState.ERROR_UPLOADING
                }

                progressBar.isVisible = listOf(
                    message.videoContentPart.state,
                    videoPreviewPart.state,
                    videoPart.state
                ).any {
                    it == DownloadState.DOWNLOADING || it == DownloadState.UPLOADING
                } && !errorImageView.isVisible

                // The overlay is hidden whenever the error icon is shown.
                overlayView?.isGone = errorImageView.isVisible

                // The preview loads only when its part is READY, from the remote location or from
                // in-memory bytes.
                if (videoPreviewPart.state == DownloadState.READY) {
                    loadImage(
                        Glide.with(itemView.context)
                            .asBitmap()
                            .load(
                                when (val preview = videoPreviewPart.body) {
                                    is PartBody.RemoteBody -> preview.location
                                    is PartBody.BytesBody -> preview.bytes
                                    else -> ""
                                }
                            )
                    ) { exception ->
                        showFileNotFound(message, exception)
                    }.into(thumbnailView)
                }

                timestampView.text =
                    textFormatter.format(Instant.ofEpochMilli(created))
                // An avatar is made invisible rather than gone, so it keeps its space and rows
                // stay aligned.
                avatarView?.let {
                    it.isInvisible = !item.isShowAvatar
                    AvatarBinder.bind(it, item.author)
                }

                if (isFromCurrentUser2()) {
                    senderNameView?.text = sender(item)
                }
                // The author name is shown only for other people's messages in GROUP
                // conversations, and only when a name exists.
                statusView?.isGone = isFromCurrentUser2() || item.conversationType != ChatType.GROUP || item.author?.name == null

                statusView?.text = item.author?.name


                // Opens the video whose download was started by a tap once it is ready.
                messageIdHolder.messageId?.let { it ->
                    if (it == message.position && videoPart.state == DownloadState.READY) {
                        with(videoPart.body) {
                            if (this is PartBody.RemoteBody) {
                                location?.let { id -> showVideoListener(message.position, id) }
                            }
                        }
                        // The id is cleared after the first open, so later rebinds of the same row
                        // do not launch the video again.
                        messageIdHolder.messageId = null
                    }
                }

            }
        }

        /**
         * Has an effect only when bind left the progress bar visible.
         */
        fun showIndeterminateProgress() {
            if (progressBar?.isVisible == true) {
                progressBar.setIndeterminateMode(true)
            }
        }
    }
}
