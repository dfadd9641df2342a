/*
 * Shows video messages in a RecyclerView conversation list, handling only those whose direction
 * matches isOutcoming and inflating the matching layout. Each bind requests downloads of the
 * content and preview parts, shows an error icon, spinner or play icon from the three parts'
 * statuses, loads the preview bitmap with Glide and fills in the time, avatar, author name and
 * delivery status. The shared messageIdHolder records the message whose video the user tapped to
 * download. A later bind that finds that video READY opens it and clears the holder, and detaching
 * that message's row also clears it.
 */
package com.ixbevex.chat.ui.adapter.conversation

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import chatsdk.entity.ConversationType
import chatsdk.entity.MessageBody
import chatsdk.entity.MessagePart
import chatsdk.entity.MessagePartStatus
import com.ixbevex.chat.coreui.entity.isOutcoming
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.MessageAction
import com.ixbevex.chat.coreui.ui.conversation.MessageListItem
import com.ixbevex.chat.domain.entity.message.VideoChatMessage
import com.ixbevex.chat.ui.R
import com.ixbevex.chat.ui.entity.TextFormatter
import com.ixbevex.chat.ui.util.setThrottledClickListener
import com.ixbevex.chat.ui.util.setUser
import com.ixbevex.chat.ui.view.AvatarView
import com.ixbevex.chat.ui.view.ChatBubbleLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import java.time.Instant

class VideoMessageAdapterDelegate(
    private val textFormatter: TextFormatter,
    private val messageIdHolder: ConversationWidget.MessageIdHolder,
    private val actionListener: (Long, MessageAction) -> Unit,
    private val showVideoListener: (String) -> Unit,
    private val downloadFileListener: (Long, MessagePart) -> Unit,
    private val previewFileNotFoundListener: (Long) -> Unit,
    private val isOutcoming: Boolean,
) : AdapterDelegate<List<Any>>() {

    /**
     * Items whose direction differs from isOutcoming are left to other delegates, so one instance
     * serves only incoming or only outgoing videos.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        return item is MessageListItem &&
            item.chatMessage is VideoChatMessage &&
            item.chatMessage.isOutcoming() == isOutcoming
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(
                    if (isOutcoming) R.layout.video_outcome_message
                    else R.layout.video_income_message,
                    parent, false
                )
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so every update fully rebinds the row. The cast relies on
        // isForViewType having accepted this position.
        val item = items[position] as MessageListItem
        (holder as ViewHolder).bind(item)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // When the row of the tapped message leaves the window, its pending auto-open is dropped,
        // so a download that finishes later does not open the player.
        val id = messageIdHolder.id
        // bind stores message.id in the tag. The safe cast yields null for an untagged view, which
        // never matches.
        if (id != null && id == holder.itemView.tag as? Long) {
            messageIdHolder.id = null
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // A reattached row restarts its spinner animation if the spinner is visible.
        super.onViewAttachedToWindow(holder)
        (holder as? ViewHolder)?.recoverProgressBarAnimation()
    }

    /**
     * Adds a listener that passes only failures to handler and lets successful loads proceed as
     * usual.
     */
    private fun RequestBuilder<Bitmap>.onLoadFailed(
        handler: (GlideException?) -> Unit,
    ) = this.addListener(object : RequestListener<Bitmap> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>,
            isFirstResource: Boolean
        ): Boolean {
            handler.invoke(e)
            // Returning true marks the failure as handled, so Glide does not apply its own error
            // handling to the target.
            return true
        }

        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide put the bitmap into the target.
            return false
        }
    }
    )

    /**
     * Inner class, so it can reach the delegate's listeners and messageIdHolder.
     */
    private inner class ViewHolder(itemView: View) : ChatMessageViewHolder(itemView, actionListener) {

        private val chatBubbleLayout = itemView.findViewById<ChatBubbleLayout>(R.id.chatBubbleLayout)

        private val previewImageView = itemView.findViewById<ImageView>(R.id.previewImageView).apply {
            // On a tap, failed content and preview parts are requested again, and the video is
            // requested if not yet fetched or failed. The player opens only if the video is
            // already READY with a local file.
            setThrottledClickListener {
                val videoChatMessage = message as? VideoChatMessage ?: return@setThrottledClickListener
                if (videoChatMessage.videoContentPart.status == MessagePartStatus.ERROR_DOWNLOADING) {
                    downloadFileListener.invoke(videoChatMessage.id, videoChatMessage.videoContentPart)
                }
                if (videoChatMessage.videoPreviewPart.status == MessagePartStatus.ERROR_DOWNLOADING) {
                    downloadFileListener.invoke(videoChatMessage.id, videoChatMessage.videoPreviewPart)
                }
                when (videoChatMessage.videoPart.status) {
                    MessagePartStatus.READY_TO_DOWNLOAD,
                    MessagePartStatus.ERROR_DOWNLOADING
                        -> {
                        downloadFileListener.invoke(videoChatMessage.id, videoChatMessage.videoPart)
                        // Records the tapped message so that the bind reporting its video as READY
                        // opens it without a second tap.
                        messageIdHolder.id = videoChatMessage.id
                    }

                    else -> {}
                }
                if (videoChatMessage.videoPart.status == MessagePartStatus.READY) {
                    // Only File bodies have a local uri. Any other body gives null, and nothing
                    // opens.
                    val uri = videoChatMessage.videoPart.body.let {
                        if (it is MessageBody.File) it.localUri else null
                    }
                    uri?.let(showVideoListener)
                }
            }
            setOnLongClickListener { handleLongClick() }
        }

        private val statusTextView = itemView.findViewById<TextView>(R.id.statusTextView)

        private val progressBar = itemView.findViewById<CircularProgressBar>(R.id.progressBar)

        private val errorImageView = itemView.findViewById<ImageView>(R.id.errorImageView)

        private val timeTextView = itemView.findViewById<TextView>(R.id.timeTextView)

        // The avatar, name and play views may be missing from a layout, so they are nullable and
        // used with safe calls.
        private val avatarView = itemView.findViewById<AvatarView?>(R.id.avatarView)

        private val nameTextView = itemView.findViewById<TextView?>(R.id.userNameTextView)

        private val playImageView = itemView.findViewById<ImageView?>(R.id.playImageView)

        fun bind(item: MessageListItem) {
            super.bind(item.chatMessage)
            val message = item.chatMessage as VideoChatMessage
            // onViewDetachedFromWindow reads this tag.
            itemView.tag = message.id
            // Clears any pending Glide load and the image, so a recycled holder never shows the
            // previous message's preview.
            Glide.with(itemView.context).clear(previewImageView)
            previewImageView.setImageDrawable(null)

            chatBubbleLayout.setShowTail(item.isShowBubbleTail())
            // Content and preview parts are requested on every bind while READY_TO_DOWNLOAD. The
            // video part itself is requested only from a tap.
            if (message.videoContentPart.status == MessagePartStatus.READY_TO_DOWNLOAD) {
                downloadFileListener.invoke(message.id, message.videoContentPart)
            }
            if (message.videoPreviewPart.status == MessagePartStatus.READY_TO_DOWNLOAD) {
                downloadFileListener.invoke(message.id, message.videoPreviewPart)
            }

            // An error in any one of the three parts, downloading or uploading, shows the error
            // icon.
            val isError = listOf(
                message.videoContentPart.status,
                message.videoPreviewPart.status,
                message.videoPart.status,
            ).any {
                it == MessagePartStatus.ERROR_DOWNLOADING ||
                    it == MessagePartStatus.ERROR_UPLOADING
            }
            errorImageView.isVisible = isError

            val isProgress = listOf(
                message.videoContentPart.status,
                message.videoPreviewPart.status,
                message.videoPart.status,
            ).any {
                it == MessagePartStatus.DOWNLOADING ||
                    it == MessagePartStatus.UPLOADING
            }
            // The error wins over progress. For example, with the preview UPLOADING and the video
            // ERROR_UPLOADING, the error icon shows and both the spinner and the play icon are
            // hidden.
            progressBar.isVisible = isProgress && !errorImageView.isVisible
            playImageView?.isVisible = !errorImageView.isVisible

            val messageBody = message.videoPreviewPart.body
            // The preview is loaded only when READY. Otherwise the image stays cleared from above.
            if (message.videoPreviewPart.status == MessagePartStatus.READY) {
                val uriOrByteArray =
                    when (messageBody) {
                        is MessageBody.File -> messageBody.localUri
                        is MessageBody.Raw -> messageBody.bytes
                        else -> ""
                    }
                Glide
                    .with(itemView.context)
                    .asBitmap()
                    .load(uriOrByteArray)
                    .onLoadFailed { error ->
                        val exception = "FileNotFoundException"
                        // The failure is matched by exception name in its text, and the message id
                        // is reported so the caller can deal with the missing preview file.
                        if (error.toString().contains(exception)) {
                            previewFileNotFoundListener.invoke(message.id)
                        }
                    }
                    .into(previewImageView)
            }

            timeTextView.text = textFormatter.formatTime(Instant.ofEpochMilli(message.created))

            avatarView?.run {
                // INVISIBLE rather than GONE keeps the avatar's space in the row when it is
                // hidden.
                visibility = if (item.isShowAvatar) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
                setUser(item.author)
            }

            // The delivery status applies only to outgoing messages.
            if (item.chatMessage.isOutcoming()) {
                statusTextView?.text = item.getHumanReadableStatus()
            }

            nameTextView?.run {
                // A name is shown only for incoming messages in GROUP conversations whose author
                // has a name.
                isGone =
                    item.chatMessage.isOutcoming() ||
                        item.conversationType != ConversationType.GROUP ||
                        item.author?.name == null

                text = item.author?.name
            }

            // Completes a tap that started a download: if this row is the recorded message and its
            // video is now READY, it opens once. Clearing the holder stops later rebinds from
            // opening it again.
            val messageId = messageIdHolder.id
            if (messageId != null &&
                messageId == message.id &&
                message.videoPart.status == MessagePartStatus.READY
            ) {
                message.videoPart.body.let { if (it is MessageBody.File) it.localUri else null }
                    ?.let(showVideoListener)

                messageIdHolder.id = null
            }
        }

        fun recoverProgressBarAnimation() {
            // Only a visible spinner is switched back to indeterminate mode.
            if (progressBar?.isVisible == true) {
                progressBar.indeterminateMode = true
            }
        }
    }
}
