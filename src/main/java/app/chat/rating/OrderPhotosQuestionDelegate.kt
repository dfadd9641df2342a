/*
 * Shows an order-photos question as an avatar chat bubble with an action button, and only for the
 * last item in the message list. The delegate claims the matching item and inflates
 * AvatarBubbleBinding. Its inner view holder fills in the title, button label and time. It also
 * sets the avatar, tail, border and the download indicators from the content part's download
 * state. A click on the button reads the question's form parameters at that moment and passes them
 * to the constructor callback, which opens the photo request.
 */
package app.chat.rating

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di.providers.AdapterDelegate
import app.binding8.AvatarBubbleBinding
import app.card.setDebouncedClickListener
import app.chat.adapter.BaseMessageViewHolder
import app.chat.message.OrderPhotosQuestionMessage
import chatsdk.entity.MessagePartStatus as DownloadState
import app.chat.ui.MessageListItem
import avatar.AvatarBinder
import com.ixbevex.chat.ui.entity.TextFormatter
import java.time.Instant

/**
 * actionButtonClickListener receives, in order: the message position, the localized form title,
 * the response title, the photo limit, whether gallery images are allowed, and the optional order
 * id.
 */
class OrderPhotosQuestionDelegate constructor(
    private val textFormatter: TextFormatter,
    private val actionButtonClickListener: (messageId: Long,
                                            title: String,
                                            photoTitle: String,
                                            numberOfPhotos: Int,
                                            allowsGalleryImages: Boolean,
                                            orderId: String?) -> Unit
) : AdapterDelegate() {

    override fun isForViewType(items: Any, position: Int) =
        isOrderPhotosQuestionItem(items as List<*>, position)

    override fun onBindViewHolder(items: Any, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) =
        onBindItem(items as List<*>, position, holder, payloads)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = AvatarBubbleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderPhotosQuestionViewHolder(binding)
    }

    /**
     * Requiring isTheLastOne means an older photos question further up the list is not claimed by
     * this delegate.
     */
    protected fun isOrderPhotosQuestionItem(items: List<*>, position: Int): Boolean {
        val item = items[position]
        return item is MessageListItem && item.chatMessage is OrderPhotosQuestionMessage && item.isTheLastOne
    }

    /**
     * The casts hold because isForViewType already matched this item, and the payload is ignored,
     * so every bind redraws the whole bubble.
     */
    protected fun onBindItem(items: List<*>, position: Int, holder: RecyclerView.ViewHolder, payload: List<*>) {
        (holder as OrderPhotosQuestionViewHolder).showMessage(items[position] as MessageListItem)
    }

    private inner class OrderPhotosQuestionViewHolder constructor(
        private val binding: AvatarBubbleBinding
    ) : BaseMessageViewHolder(binding.root) {

        fun showMessage(item: MessageListItem) {
            // The base holder is bound first so its shared state, such as the current message, is
            // set before the views are filled.
            super.bind(item.chatMessage)

            val chatMessage = item.chatMessage as OrderPhotosQuestionMessage
            val facebookMessage = chatMessage.contentPart
            with (binding) {
                titleText.text = chatMessage.orderPhotosQuestionContent.title
                actionButton.text = chatMessage.orderPhotosQuestionContent.actionTitle
                subtitleText.text = textFormatter.formatInstant(Instant.ofEpochMilli(chatMessage.createdAt))
                actionButton.text = chatMessage.orderPhotosQuestionContent.actionTitle
                // The listener captures this bind's chatMessage, so a rebind replaces it and
                // clicks always use the message that is shown now.
                actionButton.setDebouncedClickListener {
                    val orderPhotosQuestionContent = chatMessage.orderPhotosQuestionContent
                    val language = orderPhotosQuestionContent.language
                    val formParameters = orderPhotosQuestionContent.formParameters
                    // Title of the form parameter matching the content's language, empty if none
                    val title = formParameters.firstOrNull { it.language == language }?.title ?: ""
                    // chatMessage.position is what fills the messageId argument of the callback.
                    actionButtonClickListener.invoke(chatMessage.position,
                                                     title,
                                                     orderPhotosQuestionContent.userResponseTitle,
                                                     orderPhotosQuestionContent.maxNumberOfPhotos,
                                                     orderPhotosQuestionContent.allowsGalleryImages,
                                                     orderPhotosQuestionContent.orderId)
                }

                with (avatarView) {
                    // INVISIBLE rather than GONE keeps the avatar's space, so consecutive bubbles
                    // from one author stay aligned.
                    visibility = if (item.isShowAvatar) View.VISIBLE else View.INVISIBLE
                    AvatarBinder.bindAvatar(this, item.author)
                }

                bubbleLayout.showTail = isShowTail(item)
                // Only bubbles that are not outgoing get a border.
                bubbleLayout.showBorder = !bubbleLayout.isOutcoming

                errorImageView.run {
                    visibility = if (facebookMessage.downloadState == DownloadState.ERROR_DOWNLOADING) {
                        View.VISIBLE } else View.GONE
                }

                // The spinner is shown only for DOWNLOADING or UPLOADING and never together with
                // the error icon. This check depends on errorImageView's visibility being set in
                // the step just before.
                progressBar.visibility = if ((facebookMessage.downloadState == DownloadState.DOWNLOADING ||
                                facebookMessage.downloadState == DownloadState.UPLOADING) &&
                        errorImageView.visibility != View.VISIBLE) View.VISIBLE else View.GONE
            }
        }
    }
}
