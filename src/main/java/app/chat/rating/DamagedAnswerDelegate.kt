package app.chat.rating

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding8.ChatBubbleBinding
import app.card.setDebouncedClickListener
import app.chat.adapter.BaseMessageViewHolder
import app.chat.message.DamagedAnswerMessage
import app.chat.ui.MessageListItem
import chatsdk.entity.MessagePartStatus as DownloadState
import app.chat5.MessagePart
import app.chat5.PartBody
import app.core.args.addFailureListener
import app.ui.DateFormatter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import java.time.Instant
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * AdapterDelegate для отображения сообщений о поврежденном товаре в списке сообщений чата.
 *
 * Обрабатывает сообщения типа [DamagedAnswerMessage], где отображает:
 * - Счётчик изображений (если их больше одного)
 * - Текст сообщения
 * - Предпросмотр первого изображения
 * - Статус загрузки файлов
 * - Время создания сообщения
 *
 * Клик по сообщению запускает загрузку файлов, а когда все файлы загружены,
 * передаёт их имена в clickListener.
 *
 * ## Особенности
 *
 * - Если файлы ещё загружаются, id сообщения сохраняется в MessageIdHolder,
 *   и clickListener вызывается при следующей привязке, когда все файлы готовы
 */
class DamagedAnswerDelegate(
    private val uiLocalizator: DateFormatter,
    private val messageIdHolder: ConversationWidget.MessageIdHolder,
    private val actionListener: (Long, Any) -> Unit,
    private val clickListener: (Long, List<String>) -> Unit,
    private val downloadFileListener: (Long, MessagePart) -> Unit,
    private val previewFileNotFoundListener: (Long) -> Unit,
) : AdapterDelegate<List<Any>>() {

    public override fun a(items: List<Any>, position: Int): Boolean {
        return isDamagedAnswerItem(items, position)
    }

    public override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        bindDamagedAnswerItem(items, position, holder, payloads)
    }

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ChatBubbleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DamagedAnswerViewHolder(binding)
    }

    /**
     * Извлекает список имен файлов из всех изображений сообщения о поврежденном товаре.
     *
     * @param message Сообщение о поврежденном товаре
     * @return Список непустых имен файлов изображений
     */
    fun getFileNames(message: DamagedAnswerMessage): List<String> {
        return message.imageParts
            .mapNotNull { (it.body as? PartBody.RemoteBody)?.label }
            .filter { it.isNotEmpty() }
    }

    /**
     * Проверяет, загружены ли все файлы изображений сообщения.
     *
     * @param message Сообщение о поврежденном товаре
     * @return true, если все файлы имеют статус READY
     */
    fun allFilesReady(message: DamagedAnswerMessage): Boolean {
        return message.imageParts.all { it.status == DownloadState.READY }
    }

    /**
     * Проверяет, были ли ошибки при загрузке файлов.
     *
     * @param message Сообщение о поврежденном товаре
     * @return true, если хотя бы один файл имеет статус ERROR_DOWNLOADING
     */
    fun hasErrorDownloading(message: DamagedAnswerMessage): Boolean {
        // The answer part, the previews and the full images all count; any one failing is enough
        // to show the error icon.
        if (message.answerPart.status == DownloadState.ERROR_DOWNLOADING) {
            return true
        }
        if (message.imagePreviewParts.any { it.status == DownloadState.ERROR_DOWNLOADING }) {
            return true
        }
        return message.imageParts.any { it.status == DownloadState.ERROR_DOWNLOADING }
    }

    /**
     * Проверяет, идет ли загрузка файлов.
     *
     * @param message Сообщение о поврежденном товаре
     * @return true, если хотя бы один файл имеет статус DOWNLOADING или UPLOADING
     */
    fun hasDownloadingFiles(message: DamagedAnswerMessage): Boolean {
        // UPLOADING counts too, so the spinner also covers a message still being sent.
        if (message.answerPart.status == DownloadState.DOWNLOADING ||
            message.answerPart.status == DownloadState.UPLOADING
        ) {
            return true
        }
        if (message.imageParts.any {
                it.status == DownloadState.DOWNLOADING || it.status == DownloadState.UPLOADING
            }
        ) {
            return true
        }
        return message.imagePreviewParts.any {
            it.status == DownloadState.DOWNLOADING || it.status == DownloadState.UPLOADING
        }
    }

    /**
     * Проверяет, является ли элемент сообщением о поврежденном товаре.
     */
    protected fun isDamagedAnswerItem(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        return item is MessageListItem && item.chatMessage is DamagedAnswerMessage
    }

    /**
     * Привязывает данные сообщения о поврежденном товаре к ViewHolder.
     */
    protected fun bindDamagedAnswerItem(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val viewHolder = holder as DamagedAnswerViewHolder
        viewHolder.bindDamagedAnswer(items[position] as MessageListItem)
    }

    /**
     * ViewHolder для отображения сообщения о поврежденном товаре.
     */
    private inner class DamagedAnswerViewHolder(
        private val binding: ChatBubbleBinding,
    ) : BaseMessageViewHolder(binding.rootMessageContainer, actionListener) {

        init {
            with(binding.imageView) {
                setDebouncedClickListener { onItemClick(it) }
                setOnLongClickListener { onItemLongClick(it) }
            }
        }

        /**
         * Уведомляет о том, что файл превью не был найден.
         */
        private fun notifyFileNotFound(message: DamagedAnswerMessage, e: GlideException?) {
            // Only a missing file is reported; other load failures are ignored, and a null
            // exception never matches.
            if (e.toString().contains("FileNotFoundException")) {
                previewFileNotFoundListener.invoke(message.id)
            }
        }

        /**
         * Обрабатывает клик по сообщению.
         * Инициирует загрузку файлов или передачу имён загруженных файлов в clickListener.
         */
        private fun onItemClick(view: View) {
            // Nothing happens if the holder is not bound to a damaged-answer message.
            val message = currentMessage() as? DamagedAnswerMessage ?: return
            if (message.answerPart.status == DownloadState.ERROR_DOWNLOADING) {
                downloadFileListener.invoke(message.id, message.answerPart)
            }
            // Only the first preview is fetched, matching the single preview shown in the bubble.
            if (message.imagePreviewParts.firstOrNull()?.status.let { it == DownloadState.READY_TO_DOWNLOAD || it == DownloadState.ERROR_DOWNLOADING }) {
                downloadFileListener.invoke(
                    message.id,
                    message.imagePreviewParts.firstOrNull() ?: return
                )
            }
            // Failed images are retried together with ones not yet started.
            val partsToDownload = message.imageParts.filter {
                it.status == DownloadState.READY_TO_DOWNLOAD ||
                        it.status == DownloadState.ERROR_DOWNLOADING
            }
            if (partsToDownload.isNotEmpty()) {
                partsToDownload.forEach { downloadFileListener.invoke(message.id, it) }
                // The id is kept so that bindDamagedAnswer opens the files once the last download
                // finishes and the item is bound again.
                messageIdHolder.setMessageId(message.id)
            }
            // With nothing left to download this opens the files straight away; images that are
            // not remote bodies or have empty labels give no names, and then nothing opens.
            if (allFilesReady(message)) {
                val fileNames = getFileNames(message)
                if (fileNames.isNotEmpty()) {
                    clickListener.invoke(message.id, fileNames)
                }
            }
        }

        private fun onItemLongClick(view: View): Boolean {
            return handleLongClick()
        }

        /**
         * Привязывает данные сообщения к элементам UI.
         */
        fun bindDamagedAnswer(item: MessageListItem) {
            super.bind(item.chatMessage)
            // Clears the previous image from the reused view before a new one loads, so a recycled
            // item never shows another message's picture.
            Glide.with(itemView.context).clear(binding.imageView)
            binding.imageView.setImageDrawable(null)
            val message = item.chatMessage as DamagedAnswerMessage
            val firstImage = message.imagePreviewParts.firstOrNull()
            val content = message.damagedAnswerContent
            itemView.setTag(message.id)
            with(binding.bubbleLayout) {
                showTail = shouldShowTail(item)
                setShowBorder(false)
            }
            // The preview downloads by itself on bind, so it appears without a tap.
            if (firstImage?.status == DownloadState.READY_TO_DOWNLOAD) {
                downloadFileListener.invoke(
                    message.id, firstImage
                )
            }
            with(binding.errorImageView) {
                visibility = if (hasErrorDownloading(message)) View.VISIBLE else View.GONE
            }
            with(binding.progressBar) {
                // The error icon wins over the spinner: if one part failed while another still
                // downloads, only the error shows.
                visibility =
                    if (hasDownloadingFiles(message) && binding.errorImageView.visibility != View.VISIBLE) View.VISIBLE else View.GONE
            }
            binding.footerView.text =
                uiLocalizator.formatInstant(Instant.ofEpochMilli(message.created))
            binding.subtitleView.text = content.title
            // The counter shows only for two or more images, e.g. 3 images show "3" and one image
            // shows nothing.
            if (content.images.size > 1) {
                binding.counterTextView.visibility = View.VISIBLE
                binding.counterTextView.text = uiLocalizator.formatInt(content.images.size)
            } else {
                binding.counterTextView.visibility = View.GONE
            }
            if (firstImage != null) {
                val firstImageBody = firstImage.body
                // Glide loads from the remote body's label only when the preview is READY;
                // otherwise the view stays empty after the clear above.
                if (firstImage.status == DownloadState.READY && firstImageBody is PartBody.RemoteBody) {
                    Glide.with(itemView.context)
                        .b()
                        .load(firstImageBody.label)
                        .addFailureListener { notifyFileNotFound(message, it) }
                        .into(binding.imageView)
                }
            }
            val messageId = messageIdHolder.getMessageId()
            // Finishes a tap made while files were still downloading. The id is cleared
            // afterwards, so the files open only once even if the item binds again.
            if (messageId == message.id && allFilesReady(message)) {
                val fileNames = getFileNames(message)
                if (fileNames.isNotEmpty()) {
                    clickListener.invoke(message.id, fileNames)
                }
                messageIdHolder.setMessageId(null)
            }
        }
    }
}
