/*
 * Shows damaged-items answer messages in a RecyclerView as an adapter delegate, and turns taps on
 * the image into file downloads or a call that hands over local image URIs. isForViewType picks
 * MessageListItem entries whose chatMessage is a DamagedAnswerMessage, and onBindViewHolder casts
 * them and passes them to ViewHolder.bind. The extension helpers combine the statuses of
 * answerPart, imagePreviewParts and imageParts into error, progress and completion flags. The
 * click handler and bind share messageIdHolder. A tap that starts downloads stores the message id.
 * A later bind of that message, once every image part is READY, calls clickListener with the URIs
 * and clears the id.
 */
package com.ixbevex.chat.ui.conversation.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import chatsdk.entity.MessageBody
import chatsdk.entity.MessagePart
import chatsdk.entity.MessagePartStatus
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.MessageAction
import com.ixbevex.chat.coreui.ui.conversation.MessageListItem
import com.ixbevex.chat.databinding.DamagedItemsAnswerMessageBinding
import com.ixbevex.chat.entity.message.DamagedAnswerMessage
import com.ixbevex.chat.ui.adapter.conversation.ChatMessageViewHolder
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.onLoadFailed
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import java.time.Instant

class DamagedItemsAnswerMessageAdapterDelegate(
    private val uiLocalizator: UiLocalizator,
    private val messageIdHolder: ConversationWidget.MessageIdHolder,
    private val actionListener: (Long, MessageAction) -> Unit,
    private val clickListener: (List<String>) -> Unit,
    private val downloadFileListener: (messageId: Long, part: MessagePart) -> Unit,
    private val previewFileNotFoundListener : (Long) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemBinding = DamagedItemsAnswerMessageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(itemBinding)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        return item is MessageListItem && item.chatMessage is DamagedAnswerMessage
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as MessageListItem)
    }

    /**
     * True when any part is in ERROR_DOWNLOADING. bind uses this flag to hide the progress bar,
     * even while other parts are still transferring.
     */
    internal fun DamagedAnswerMessage.isFailedDownload(): Boolean {
        return answerPart.status == MessagePartStatus.ERROR_DOWNLOADING ||
                imagePreviewParts.any { it.status == MessagePartStatus.ERROR_DOWNLOADING } ||
                imageParts.any { it.status == MessagePartStatus.ERROR_DOWNLOADING }
    }

    /**
     * Treats both DOWNLOADING and UPLOADING as in progress. The answer part is checked directly,
     * and both image lists use the shared lambda.
     */
    internal fun DamagedAnswerMessage.isInProgress(): Boolean {
        val filterInProgress: (MessagePart) -> Boolean = {
            it.status == MessagePartStatus.DOWNLOADING || it.status == MessagePartStatus.UPLOADING
        }
        return answerPart.status == MessagePartStatus.DOWNLOADING ||
                answerPart.status == MessagePartStatus.UPLOADING ||
                imageParts.any(filterInProgress) ||
                imagePreviewParts.any(filterInProgress)
    }

    /**
     * Checks imageParts only. With an empty list, all returns true, so the message counts as
     * complete; the URI list is then empty, and the callers skip clickListener.
     */
    internal fun DamagedAnswerMessage.isAllImagesDownloaded(): Boolean {
        return imageParts.all { it.status == MessagePartStatus.READY }
    }

    /**
     * Drops any part whose body is not MessageBody.File, or whose localUri is null or empty, so
     * the result can be shorter than imageParts.
     */
    internal fun DamagedAnswerMessage.getDownloadedImagesUri(): List<String> {
        return imageParts
            .mapNotNull { (it.body as? MessageBody.File)?.localUri }
            .filter { it.isNotEmpty() }
    }

    inner class ViewHolder(private val viewBinding: DamagedItemsAnswerMessageBinding) :
        ChatMessageViewHolder(viewBinding.rootMessageContainer, actionListener) {

        /**
         * The listeners are set once per holder and read the message at click time, so they act on
         * whatever message the holder was last bound to.
         */
        init {
            viewBinding.backgroundImageView.setThrottledClickListener {
                (message as? DamagedAnswerMessage)?.let { message ->
                    if (message.answerPart.status == MessagePartStatus.ERROR_DOWNLOADING)
                        // Retries the answer part only after a failed download. An answer part
                        // that is READY_TO_DOWNLOAD is not requested here.
                        downloadFileListener.invoke(message.id, message.answerPart)

                    message.imagePreviewParts.firstOrNull()?.let { part ->
                        if (part.status == MessagePartStatus.READY_TO_DOWNLOAD || part.status == MessagePartStatus.ERROR_DOWNLOADING)
                            downloadFileListener.invoke(message.id, part)
                    }

                    // Requests every image part that has not started or has failed. For example,
                    // two READY_TO_DOWNLOAD parts and one READY part give two calls.
                    val partsToDownload = message.imageParts.filter {
                        it.status == MessagePartStatus.READY_TO_DOWNLOAD || it.status == MessagePartStatus.ERROR_DOWNLOADING
                    }

                    if (partsToDownload.isNotEmpty()) {
                        for (part in partsToDownload) {
                            downloadFileListener.invoke(message.id, part)
                        }
                        // Storing the id lets bind pass the images on once these downloads finish
                        // and this item is bound again.
                        messageIdHolder.id = message.id
                    }

                    // When downloads were just requested, those parts are not READY yet, so this
                    // fails and opening waits for the check in bind.
                    if (message.isAllImagesDownloaded()) {
                        val filesUri = message.getDownloadedImagesUri()
                        if (filesUri.isNotEmpty())
                            clickListener.invoke(filesUri)
                    }
                }
            }

            viewBinding.backgroundImageView.setOnLongClickListener {
                handleLongClick()
            }
        }


        fun bind(item: MessageListItem) {
            super.bind(item.chatMessage)

            // Clearing the pending Glide request and the drawable first stops a recycled holder
            // from showing the previous message's image.
            Glide.with(itemView.context).clear(viewBinding.backgroundImageView)
            viewBinding.backgroundImageView.setImageDrawable(null)

            val message = item.chatMessage as DamagedAnswerMessage
            val previewImagePart = message.imagePreviewParts.firstOrNull()
            val damagedAnswerContent = message.damagedAnswerContent

            itemView.tag = message.id

            viewBinding.chatBubbleLayout.setShowTail(item.isShowBubbleTail())
            viewBinding.chatBubbleLayout.setShowBorder(false)

            // Only a preview that is READY_TO_DOWNLOAD is requested automatically on bind. A
            // preview that failed waits for a tap.
            if (previewImagePart != null && previewImagePart.status == MessagePartStatus.READY_TO_DOWNLOAD) {
                downloadFileListener.invoke(message.id, previewImagePart)
            }

            viewBinding.errorImageView.isVisible = message.isFailedDownload()
            viewBinding.progressBar.isVisible =
                message.isInProgress() && viewBinding.errorImageView.isVisible.not()

            viewBinding.timeTextView.text = uiLocalizator.formatTime(Instant.ofEpochMilli(message.created))

            viewBinding.nameTextView.text = damagedAnswerContent.title

            // The counter appears only for more than one image; for example, three images show the
            // formatted 3. With zero or one image it is gone.
            if (damagedAnswerContent.images.size > 1) {
                viewBinding.counterTextView.isVisible = true
                viewBinding.counterTextView.text = uiLocalizator.formatNumber(damagedAnswerContent.images.size)
            } else {
                viewBinding.counterTextView.isGone = true
            }

            previewImagePart?.let {
                val partBody = it.body
                // Loads only a READY preview with a file body. Otherwise the image view stays
                // empty after the clear above.
                if (it.status == MessagePartStatus.READY && partBody is MessageBody.File) {
                    Glide.with(itemView.context)
                        .asBitmap()
                        .load(partBody.localUri)
                        .onLoadFailed {
                            // A load failure whose text mentions FileNotFoundException reports the
                            // message id to the caller. Any other failure is ignored.
                            if(it.toString().contains("FileNotFoundException"))
                                previewFileNotFoundListener.invoke(message.id)
                        }.into(viewBinding.backgroundImageView)
                }
            }

            // Finishes the flow started by a tap, only for the stored id and only when all images
            // are READY. The id is cleared even if no URIs remain, so each stored id leads to at
            // most one clickListener call.
            if (messageIdHolder.id == message.id && message.isAllImagesDownloaded()) {
                val filesUri = message.getDownloadedImagesUri()
                if (filesUri.isNotEmpty())
                    clickListener.invoke(filesUri)
                messageIdHolder.id = null
            }
        }
    }
}
