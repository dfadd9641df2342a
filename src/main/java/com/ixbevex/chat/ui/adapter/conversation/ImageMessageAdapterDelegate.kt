/*
 * Shows image messages in a RecyclerView as one AdapterDelegate, with each instance serving one
 * direction, incoming or outgoing, chosen by isOutcoming. On bind, the ViewHolder requests
 * downloads of the content and preview parts and derives the error and progress indicators from
 * all three part statuses. It loads the preview bitmap with Glide and fills in the time, avatar,
 * status and author name. Tapping the preview retries failed parts, starts the full image download
 * and stores the message id in messageIdHolder. A later bind that sees that id with a READY image
 * part opens the image and clears the id, and detaching the matching row clears it too.
 */
package com.ixbevex.chat.ui.adapter.conversation

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import chatsdk.entity.ConversationType
import chatsdk.entity.MessageBody
import chatsdk.entity.MessagePart
import chatsdk.entity.MessagePartStatus

import com.ixbevex.chat.coreui.entity.isOutcoming
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.MessageAction
import com.ixbevex.chat.coreui.ui.conversation.MessageListItem
import com.ixbevex.chat.domain.entity.message.ImageChatMessage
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

/**
 * The callbacks receive message ids; isOutcoming picks both the inflated layout and which messages
 * isForViewType accepts.
 */
internal class ImageMessageAdapterDelegate(
    private val textFormatter: TextFormatter,
    private val messageIdHolder: ConversationWidget.MessageIdHolder,
    private val actionListener: (Long, MessageAction) -> Unit,
    private val showImageListener: (String) -> Unit,
    private val downloadFileListener: (Long, MessagePart) -> Unit,
    private val previewFileNotFoundListener: (Long) -> Unit,
    private val isOutcoming: Boolean
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing parent with attachToRoot false applies the parent's layout params while leaving
        // attachment to RecyclerView.
        val view = inflater.inflate(
            if (isOutcoming) R.layout.image_outcome_message else R.layout.image_income_message,
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        // An item matches only when it wraps an ImageChatMessage of this delegate's direction; for
        // example, an incoming image goes to the instance built with isOutcoming false.
        return item is MessageListItem &&
            item.chatMessage is ImageChatMessage &&
            item.chatMessage.isOutcoming == isOutcoming
    }

    /**
     * Payloads are ignored, so every bind redraws the whole row; the casts rely on isForViewType
     * having accepted the item.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any?>
    ) {
        (holder as ViewHolder).bind(items[position] as MessageListItem)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // The row's tag, set in bind, holds its message id; if this row was waiting to open its
        // full image, the pending id is dropped so the image won't pop up for a row that scrolled
        // away. An untagged view gives null and never matches.
        messageIdHolder.id?.let { id ->
            if (id == holder.itemView.tag as? Long) {
                messageIdHolder.id = null
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Reattached rows restart the progress animation of a visible bar.
        super.onViewAttachedToWindow(holder)
        (holder as? ViewHolder)?.apply {
            recoverProgressBarAnimation()
        }
    }

    /**
     * Adds a listener that reacts only to failures; returning true from onLoadFailed marks the
     * failure as handled by this listener, while returning false from onResourceReady lets Glide
     * deliver the bitmap into the target as usual.
     */
    private fun RequestBuilder<Bitmap>.onLoadFailed(block: (GlideException?) -> Unit) =
        addListener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                block.invoke(e)
                return true
            }

            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ) = false
        })


    /**
     * Inner class so it can use the delegate's listeners and messageIdHolder.
     */
    internal inner class ViewHolder(
        itemView: View
    ) : ChatMessageViewHolder(itemView, actionListener) {

        private val chatBubbleLayout = itemView.findViewById<ChatBubbleLayout>(R.id.chatBubbleLayout)

        private val previewImageView = itemView.findViewById<ImageView>(R.id.previewImageView)
        // Declared nullable because a layout may lack this view; it is written only for outgoing
        // messages.
        private val statusTextView = itemView.findViewById<TextView?>(R.id.statusTextView)

        private val progressBar = itemView.findViewById<CircularProgressBar>(R.id.progressBar)
        private val errorImageView = itemView.findViewById<ImageView>(R.id.errorImageView)

        private val timeTextView = itemView.findViewById<TextView>(R.id.timeTextView)

        // These two views may be absent from the layout.
        private val avatarView = itemView.findViewById<AvatarView?>(R.id.avatarView)
        private val nameTextView = itemView.findViewById<TextView?>(R.id.userNameTextView)

        init {
            // Reads the message stored by the base class in bind, so a tap before any bind does
            // nothing.
            previewImageView.setThrottledClickListener {
                (message as? ImageChatMessage)?.also { message ->
                    // Retry content part download on error
                    if (message.imageContentPart.status == MessagePartStatus.ERROR_DOWNLOADING) {
                        downloadFileListener(message.id, message.imageContentPart)
                    }

                    // Retry preview part download on error
                    if (message.imagePreviewPart.status == MessagePartStatus.ERROR_DOWNLOADING) {
                        downloadFileListener(message.id, message.imagePreviewPart)
                    }

                    // The full image is fetched only on tap, unlike the parts fetched in bind;
                    // storing the id lets a later bind open the image once its status turns READY.
                    when (message.imagePart.status) {
                        MessagePartStatus.READY_TO_DOWNLOAD, MessagePartStatus.ERROR_DOWNLOADING -> {
                            downloadFileListener(message.id, message.imagePart)
                            messageIdHolder.id = message.id
                        }
                        else -> Unit
                    }

                    // Show the full image if it is ready.
                    if (message.imagePart.status == MessagePartStatus.READY) {
                        val fileBody = message.imagePart.body as? MessageBody.File
                        fileBody?.localUri?.let { localUri ->
                            showImageListener(localUri)
                        }
                    }
                }
            }
            previewImageView.setOnLongClickListener {
                handleLongClick()
            }
        }

        fun bind(listItem: MessageListItem) {
            super.bind(listItem.chatMessage)

            val message = listItem.chatMessage as ImageChatMessage

            // onViewDetachedFromWindow compares this tag with the pending id.
            itemView.tag = message.id

            // Cancels any Glide request still running for the recycled row, so an old preview
            // can't land on this message.
            Glide.with(itemView.context).clear(previewImageView)
            previewImageView.setImageDrawable(null)

            chatBubbleLayout.setShowTail(listItem.isShowBubbleTail())

            // Content and preview parts download automatically as soon as a row is bound.
            if (message.imageContentPart.status == MessagePartStatus.READY_TO_DOWNLOAD) {
                downloadFileListener(message.id, message.imageContentPart)
            }
            if (message.imagePreviewPart.status == MessagePartStatus.READY_TO_DOWNLOAD) {
                downloadFileListener(message.id, message.imagePreviewPart)
            }

            val statuses = listOf(
                message.imageContentPart.status,
                message.imagePreviewPart.status,
                message.imagePart.status
            )

            // An error on any part wins over progress; e.g. preview DOWNLOADING with content
            // ERROR_DOWNLOADING shows the error icon and hides the progress bar.
            errorImageView.visibility = (
                if(statuses.any { it == MessagePartStatus.ERROR_DOWNLOADING || it == MessagePartStatus.ERROR_UPLOADING }) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            )

            progressBar.visibility = (
                if(statuses.any { it == MessagePartStatus.DOWNLOADING || it == MessagePartStatus.UPLOADING } && errorImageView.visibility != View.VISIBLE) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            )

            // Load preview bitmap.
            val fileUrl = message.imagePreviewPart.body as? MessageBody.File
            // The preview is loaded from the local file only when its part is READY and its body
            // is a File; otherwise the view stays empty after the reset above.
            if (message.imagePreviewPart.status == MessagePartStatus.READY && fileUrl != null) {
                Glide.with(itemView.context)
                    .asBitmap()
                    .load(fileUrl.localUri)
                    .onLoadFailed { cause ->
                        if (cause.toString().contains("FileNotFoundException")) {
                            previewFileNotFoundListener(message.id)
                        }
                    }
                    .into(previewImageView)
            }

            // created is read as epoch milliseconds.
            val instant = Instant.ofEpochMilli(message.created)
            timeTextView.text = textFormatter.formatTime(instant)

            avatarView?.apply {
                // INVISIBLE rather than GONE keeps the bubble offset the same whether or not the
                // avatar is shown.
                visibility = if (listItem.isShowAvatar) View.VISIBLE else View.INVISIBLE
                setUser(listItem.author)
            }

            if (listItem.chatMessage.isOutcoming) {
                statusTextView?.text = listItem.getHumanReadableStatus()
            }

            nameTextView?.apply {
                val name = listItem.author?.name
                // The name is shown only for incoming messages in GROUP conversations with a
                // non-null author name.
                visibility = if (!listItem.chatMessage.isOutcoming && listItem.conversationType == ConversationType.GROUP && name != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                text = name
            }

            // This completes a tap made while the full image was still downloading, and clearing
            // the id makes the image open only once.
            messageIdHolder.let { stateHolder ->
                if (stateHolder.id == message.id && message.imagePart.status == MessagePartStatus.READY) {
                    (message.imagePart.body as? MessageBody.File)?.localUri?.let { localUri ->
                        showImageListener(localUri)
                    }
                    stateHolder.id = null
                }
            }
        }

        // Only visible bars are touched, so hidden ones stay idle.
        fun recoverProgressBarAnimation() {
            // Restart the indeterminate animation of a visible progress bar
            if (progressBar?.visibility == View.VISIBLE) {
                progressBar.indeterminateMode = true
            }
        }
    }
}
