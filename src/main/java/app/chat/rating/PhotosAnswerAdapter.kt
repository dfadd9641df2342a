/*
 * Shows a photo-answer message as a media bubble with a thumbnail, a photo counter, time and
 * status indicators. `bind` requests the first preview's download and, once it is READY, loads it
 * into the thumbnail with Glide. A click requests every missing or failed download and opens the
 * viewer if all images are already READY. If it requested downloads, it also stores the message
 * position in the shared `messageIdHolder`, so a later `bind` of that message opens the viewer
 * once all images are READY. Small adapter-level helpers derive busy, error, ready and URL state
 * from the part statuses.
 */
package app.chat.rating

import app.binding8.MediaBubbleBinding
import app.card.setDebouncedClickListener
import app.chat.adapter.BaseMessageViewHolder
import app.chat.message.OrderPhotosAnswerMessage
import app.chat.ui.MessageListItem
import chatsdk.entity.MessagePartStatus as DownloadState
import app.chat5.IdPart
import app.chat5.PartBody
import app.core.args.addFailureListener
import app.di.providers.AdapterDelegate
import app.ui.DateFormatter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import java.time.Instant
import com.ixbevex.chat.coreui.ui.conversation.MessageAction

class PhotosAnswerAdapter(
    private val uiLocalizator: DateFormatter,
    private val messageIdHolder: ConversationWidget.MessageIdHolder,
    private val actionListener: (Long, MessageAction) -> Unit,
    private val clickListener: (Long, List<String>) -> Unit,
    private val downloadFileListener: (Long, IdPart) -> Unit,
    private val previewFileNotFoundListener: (Long) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        return item is MessageListItem && item.chatMessage is OrderPhotosAnswerMessage
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        holder as PhotosAnswerViewHolder
        holder.bind(items[position] as MessageListItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MediaBubbleBinding.inflate(inflater, parent, false)
        return PhotosAnswerViewHolder(binding)
    }

    /**
     * The base holder wraps `rootMessageContainer`, not the thumbnail, and receives the action
     * listener.
     */
    private inner class PhotosAnswerViewHolder(
        private val binding: MediaBubbleBinding,
    ) : BaseMessageViewHolder(binding.rootMessageContainer, actionListener) {

        init {
            // Listeners are attached once per holder; the handlers read the holder's current
            // `chatMessage`, so a recycled holder acts on whatever message was bound last.
            binding.thumbnailImage.setDebouncedClickListener { onClick(it) }
            binding.thumbnailImage.setOnLongClickListener { onLongClick(it) }
        }

        /**
         * Detects a missing preview file by searching the exception's text; a null exception turns
         * into "null", which does not match, so no callback fires.
         */
        val onLoadFailed : (message : OrderPhotosAnswerMessage, exception: GlideException?) ->Unit  = { message,exception ->
            if (exception.toString().contains("FileNotFoundException")) {
                previewFileNotFoundListener(message.position)
            }
        }

        private fun onClick(view: View) {
            // The safe cast makes the click a no-op if the holder is not showing a photo-answer
            // message.
            val message = chatMessage as? OrderPhotosAnswerMessage ?: return

            // The answer part is retried only after a download error, not requested when merely
            // READY_TO_DOWNLOAD.
            if (message.answerPart.status == DownloadState.ERROR_DOWNLOADING) {
                downloadFileListener(message.position, message.answerPart)
            }

            // Only the first preview part is considered, the same one `bind` displays.
            message.imagePreviewParts.firstOrNull()?.let { previewPart ->
                if (previewPart.status == DownloadState.READY_TO_DOWNLOAD) {
                    downloadFileListener(message.position, previewPart)
                }
            }

            // Failed images are included, so a click doubles as a retry for every image that
            // errored.
            val imagesToDownload = message.imageParts.filter { part ->
                part.status == DownloadState.READY_TO_DOWNLOAD || part.status == DownloadState.ERROR_DOWNLOADING
            }

            if (imagesToDownload.isNotEmpty()) {
                imagesToDownload.forEach { part -> downloadFileListener(message.position, part) }
                // Set only when something was requested. Example: three images, one
                // ERROR_DOWNLOADING, give one request, the id is stored and `allReady` is false;
                // when that image becomes READY and the item rebinds, `bind` opens the viewer.
                messageIdHolder.messageId = message.position
            }

            // With no image parts, `allReady` is true but the URL list is empty, so nothing opens.
            if (allReady(message)) {
                val imageUrls = getPhotoUrls(message)
                if (imageUrls.isNotEmpty()) {
                    clickListener(message.position, imageUrls)
                }
            }
        }

        private fun onLongClick(view: View): Boolean {
            // The long press is consumed only when the base holder reports long clicks enabled.
            return isLongClickEnabled()
        }

        fun bind(listItem: MessageListItem) {
            bindMessage(listItem.chatMessage)

            // Clear the previous image
            Glide.with(itemView.context).clear(binding.thumbnailImage)
            // Nulling the drawable as well keeps a recycled holder from showing the previous
            // message's picture while the new preview loads.
            binding.thumbnailImage.setImageDrawable(null)

            val message = listItem.chatMessage as OrderPhotosAnswerMessage
            var previewPart = message.imagePreviewParts.firstOrNull()
            val photosContent = message.orderPhotosAnswerContent

            // The view is tagged with the message position, not the adapter position.
            itemView.setTag(message.position)

            // Configure bubble
            binding.bubbleLayout.showTail = listItem.shouldShowTail()
            binding.bubbleLayout.showBorder = false

            // Trigger download if preview hasn't been downloaded yet
            if (previewPart != null && previewPart.status == DownloadState.READY_TO_DOWNLOAD ) {
                // As in the click path, only READY_TO_DOWNLOAD triggers a request here; a failed
                // preview waits for a click.
                downloadFileListener(message.position, previewPart)
            }

            // Show/hide status indicators
            binding.errorImageView.visibility = if (hasError(message)) VISIBLE else GONE
            // Progress counts transfers on the answer, images or previews, but is hidden whenever
            // any part has errored.
            binding.progressBar.visibility = if (isBusy(message) &&
                binding.errorImageView.visibility != VISIBLE) VISIBLE else GONE

            // Set time
            binding.timeText.text = message.run { uiLocalizator.formatInstant(Instant.ofEpochMilli(createdAt)) }

            // Set title
            binding.durationText.text = photosContent.title

            // Show counter for multiple images
            if (photosContent.images.size > 1) {
                binding.counterTextView.isVisible = true
                // Example: three images show the formatted count 3; one or zero images hide the
                // counter.
                binding.counterTextView.text = uiLocalizator.formatInt(photosContent.images.size)
            } else {
                binding.counterTextView.isVisible = false
            }

            // Load the downloaded preview into the thumbnail
            previewPart?.let { previewPart ->
                val previewBody = previewPart.body
                // Glide loads only a READY preview with a remote body, using its label as the
                // source; failures go to `onLoadFailed`.
                if (previewPart.status == DownloadState.READY && previewBody is PartBody.RemoteBody) {
                    Glide.with(itemView.context)
                        .asBitmap()
                        .load(previewBody.label)
                        .addFailureListener { e -> onLoadFailed(message, e) }
                        .into(binding.thumbnailImage)
                }
            }

            // Handle post-download auto-open
            val opening = messageIdHolder.messageId
            // Only the message whose position matches the stored id opens, and only once all its
            // images are READY.
            if (opening != null && opening == message.position && allReady(message)) {
                val imageUrls = getPhotoUrls(message)
                if (imageUrls.isNotEmpty()) {
                    clickListener(message.position, imageUrls)
                }
                // Clearing the id keeps later rebinds of the same message from reopening the
                // viewer.
                messageIdHolder.messageId = null
            }
        }
    }

    fun allReady(message: OrderPhotosAnswerMessage): Boolean {
        // Returns true for a message with no image parts, since `all` holds on an empty list.
        return message.imageParts.all { it.status == DownloadState.READY }
    }

    fun isBusy(message: OrderPhotosAnswerMessage): Boolean {
        // True if any part of the message is DOWNLOADING or UPLOADING.
        return message.answerPart.status == DownloadState.DOWNLOADING ||
                message.answerPart.status == DownloadState.UPLOADING ||
                message.imageParts.any { it.status == DownloadState.DOWNLOADING || it.status == DownloadState.UPLOADING } ||
                message.imagePreviewParts.any { it.status == DownloadState.DOWNLOADING || it.status == DownloadState.UPLOADING }
    }

    fun hasError(message: OrderPhotosAnswerMessage): Boolean {
        // Only ERROR_DOWNLOADING counts as an error, checked on the answer, previews and images.
        return message.answerPart.status == DownloadState.ERROR_DOWNLOADING ||
                message.imagePreviewParts.any { it.status == DownloadState.ERROR_DOWNLOADING } ||
                message.imageParts.any { it.status == DownloadState.ERROR_DOWNLOADING }
    }

    fun getPhotoUrls(message: OrderPhotosAnswerMessage): List<String> {
        // Keeps image order and drops non-remote bodies and empty labels: [remote "a", other body,
        // remote ""] gives ["a"].
        return message.imageParts.mapNotNull { part ->
            part.body.let { body ->
                if (body is PartBody.RemoteBody) body.label else null
            }
        }.filter { it.isNotEmpty() }
    }
}
