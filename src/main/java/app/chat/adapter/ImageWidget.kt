/*
 * Supplies the adapter delegate that inflates, matches and binds image messages for one direction,
 * incoming or outgoing, chosen by the outgoing flag. Binding starts downloads of the content and
 * preview parts when they are ready to fetch, derives error and progress visibility from the three
 * part states, and loads the preview bitmap with Glide. A tap retries failed parts, requests the
 * full image part, or opens it once ready. messageIdHolder carries the id of a message whose full
 * image was requested, so a later bind that finds the part ready opens the viewer and clears the
 * id.
 */
package app.chat.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.ChatType
import chatsdk.entity.MessagePartStatus as DownloadState
import retrofit2.http.Part
import app.chat5.PartBody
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
import app.di.providers.AdapterDelegate
import app.chat.message2.ImageChatMessage
import com.ixbevex.chat.ui.entity.TextFormatter
import app.chat.model2.isFromCurrentUser
import app.resources2.IdResources
import app.resources2.StringResources
import app.chat.ui.MessageAction
import app.chat.ui.MessageListItem
import utils.AvatarBinder
import app.card.setDebouncedClickListener
import java.time.Instant

class ImageWidget(
  private val textFormatter: TextFormatter,
  private val messageIdHolder: ConversationWidget.MessageIdHolder,
  private val actionListener: (messageId: Long, action: MessageAction) -> Unit,
  private val showImageListener: (messageId: Long, imagePath: String) -> Unit,
  private val downloadFileListener: (messageId: Long, part: Part) -> Unit,
  private val previewFileNotFoundListener: (messageId: Long) -> Unit,
  private val outgoing: Boolean
) : AdapterDelegate<List<Any>>() {

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    // The layout for outgoing or incoming bubbles is fixed per delegate instance and matches the
    // direction checked in isImageMessage.
    val layoutId = if (outgoing) StringResources.outgoingImageMessage else StringResources.incomingImageMessage
    val view = LayoutInflater.from(parent.context)
      .inflate(layoutId, parent, false)
    return ImageViewHolder(view)
  }

  override fun isForViewType(items: List<Any>, position: Int): Boolean {
    return isImageMessage(items, position)
  }

  override fun onBindViewHolder(
    items: List<Any>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) {
    bindItem(items, position, holder, payloads)
  }

  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    super.onViewRecycled(holder)
    (holder as? ImageViewHolder)?.resetProgressBar()
  }

  override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    super.onViewAttachedToWindow(holder)
    // Attaching the view tagged with the pending message id clears that id. After that, later
    // binds no longer open the viewer for it.
    messageIdHolder.messageId?.let { messageId ->
      if (messageId == holder.itemView.tag as? Long) {
        messageIdHolder.messageId = null
      }
    }
  }

  private fun isImageMessage(items: List<Any>, position: Int): Boolean {
    val item = items[position]
    // An item matches only when it is a MessageListItem holding an image message whose sender side
    // equals this delegate's direction. As a result, the incoming and outgoing delegates never
    // both claim one item.
    return item is MessageListItem &&
      item.chatMessage is ImageChatMessage &&
      item.chatMessage.isFromCurrentUser() == outgoing
  }

  private fun bindItem(
    items: List<Any>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) {
    // The cast relies on isForViewType having sent here only holders created by this delegate.
    val messageHolder = holder as ImageViewHolder

    messageHolder.bind(items[position] as MessageListItem)
  }

  private fun attachListener(
    requestBuilder: RequestBuilder<Bitmap>,
    onFailure: (error: GlideException?) -> Unit
  ): RequestBuilder<Bitmap> {
    return requestBuilder.addListener(ImageRequestListener(onFailure))
  }

  /**
   * Passes actionListener but not canCopy, so the base menu never offers copy for images. Sent or
   * delivered images therefore get no menu at all.
   */
  private inner class ImageViewHolder(view: View) : BaseMessageViewHolder(view, actionListener) {
    private val chatBubble = itemView.findViewById<ChatBubbleLayout>(IdResources.chatBubble)
    private val imageView = itemView.findViewById<ImageView>(IdResources.image)
    private val statusView = itemView.findViewById<TextView>(IdResources.status)
    private val progressBar =
      itemView.findViewById<CircularProgressBar>(IdResources.progress)
    private val errorImageView = itemView.findViewById<ImageView>(IdResources.errorImage)
    private val timeView = itemView.findViewById<TextView>(IdResources.time)
    private val avatarView = itemView.findViewById<AvatarView>(IdResources.avatar)
    private val senderNameView = itemView.findViewById<TextView>(IdResources.senderName)

    init {
      imageView.setDebouncedClickListener(this::onImageClick)
      imageView.setOnLongClickListener(this::onImageLongClick)
    }

    private fun onDownloadError(message: ImageChatMessage, throwable: GlideException?) {
      // Only a failure whose text mentions FileNotFoundException is reported. Other Glide errors
      // are dropped here.
      if (throwable.toString().contains("FileNotFoundException")) {
        previewFileNotFoundListener(message.id)
      }
    }

    private fun onImageClick(v: View) {
      val message = getMessage() as? ImageChatMessage ?: return
      // Content and preview parts that failed to download are requested again on tap.
      if (message.imageContentPart.state == DownloadState.ERROR_DOWNLOADING) {
        downloadFileListener(message.id, message.imageContentPart)
      }
      if (message.imagePreviewPart.state == DownloadState.ERROR_DOWNLOADING) {
        downloadFileListener(message.id, message.imagePreviewPart)
      }
      // The full image part is requested when it has not been fetched yet or has failed. Its id is
      // saved so the viewer opens once a later bind sees the part READY.
      if (message.imagePart.state == DownloadState.READY_TO_DOWNLOAD ||
        message.imagePart.state == DownloadState.ERROR_DOWNLOADING
      ) {
        downloadFileListener(message.id, message.imagePart)
        messageIdHolder.messageId = message.id
      }
      // A ready part opens only if its body is a RemoteBody with a non-null label, and that label
      // is passed on as the image path.
      if (message.imagePart.state == DownloadState.READY) {
        (message.imagePart.body as? PartBody.RemoteBody)?.label?.let { imagePath ->
          showImageListener(message.id, imagePath)
        }
      }
    }

    private fun onImageLongClick(v: View): Boolean {
      return showPopupMenu()
    }

    fun bind(item: MessageListItem) {
      super.bindMessage(item.chatMessage)

      val message = item.chatMessage as ImageChatMessage
      itemView.tag = message.id

      // Clearing the Glide request and the drawable keeps a recycled view from showing the
      // previous message's image while the new preview loads.
      Glide.with(itemView.context).clear(imageView)
      imageView.setImageDrawable(null)
      chatBubble.setShowTail(item.isMenuAllowed())

      // Content and preview parts are fetched automatically on bind. The full image part waits for
      // a tap.
      if (message.imageContentPart.state == DownloadState.READY_TO_DOWNLOAD) {
        downloadFileListener(message.id, message.imageContentPart)
      }
      if (message.imagePreviewPart.state == DownloadState.READY_TO_DOWNLOAD) {
        downloadFileListener(message.id, message.imagePreviewPart)
      }

      val partStates = listOf(
        message.imageContentPart.state,
        message.imagePreviewPart.state,
        message.imagePart.state
      )

      // If any of the three parts is in a download or upload error state, the error icon is shown.
      errorImageView.visibility =
        if (partStates.any {
            it == DownloadState.ERROR_DOWNLOADING || it == DownloadState.ERROR_UPLOADING
          }) {
          View.VISIBLE
        } else {
          View.GONE
        }

      // isLoading is true when no part is downloading or uploading, so the bar shows only while a
      // transfer runs and no error icon is visible. For example, a DOWNLOADING preview with no
      // errors gives isLoading false and a visible bar.
      val isLoading = partStates.none {
        it == DownloadState.DOWNLOADING || it == DownloadState.UPLOADING
      }

      progressBar.visibility =
        if (isLoading or (errorImageView.visibility == View.VISIBLE)) {
          View.GONE
        } else {
          View.VISIBLE
        }

      // The preview is drawn only once its part is READY with a RemoteBody, and its label is
      // loaded as the Glide model.
      if (message.imagePreviewPart.state == DownloadState.READY) {
        (message.imagePreviewPart.body as? PartBody.RemoteBody)?.let { body ->
          val request = Glide.with(itemView.context)
            .asBitmap()
            .load(body.label)
          attachListener(request) { error -> onDownloadError(message, error) }
            .into(imageView)
        }
      }

      val time = Instant.ofEpochMilli(message.created)
      timeView.text = textFormatter.format(time)
      avatarView?.apply {
        visibility = if (item.isShowAvatar) View.VISIBLE else View.INVISIBLE
        AvatarBinder.bind(this, item.author)
      }

      // Status text is written only for messages from the current user.
      if (item.chatMessage.isFromCurrentUser()) {
        statusView?.text = item.getStatusText()
      }

      val name = item.author?.name
      // The sender name appears only for other people's messages in group chats, and only when the
      // author has a name.
      senderNameView?.visibility =
        if (item.chatMessage.isFromCurrentUser() ||
          item.conversationType != ChatType.GROUP ||
          name == null
        ) {
          View.GONE
        } else {
          View.VISIBLE
        }
      senderNameView?.text = name

      val messageId = messageIdHolder.messageId

      // This completes a tap that requested the full image. Once the part is READY for the pending
      // id, the viewer opens and the id is cleared so it opens only once.
      if (messageId != null && messageId == message.id &&
        message.imagePart.state == DownloadState.READY
      ) {
        (message.imagePart.body as? PartBody.RemoteBody)?.label?.let { imagePath ->
          showImageListener(item.chatMessage.id, imagePath)
        }
        messageIdHolder.messageId = null
      }
    }

    fun resetProgressBar() {
      if (progressBar?.visibility == View.VISIBLE) {
        progressBar.setIndeterminateMode(true)
      }
    }
  }

  class ImageRequestListener(
    private val onFailure: (GlideException?) -> Unit
  ) : RequestListener<Bitmap> {

    override fun onLoadFailed(
      e: GlideException?,
      model: Any?,
      target: Target<Bitmap>,
      isFirstResource: Boolean
    ): Boolean {
      onFailure(e)
      // Returning true tells Glide the failure is handled, so the target's own failure handling is
      // not called.
      return true
    }

    override fun onResourceReady(
      resource: Bitmap,
      model: Any,
      target: Target<Bitmap>?,
      dataSource: DataSource,
      isFirstResource: Boolean
    ): Boolean {
      // Returning false lets Glide set the bitmap on the target as usual.
      return false
    }
  }
}
