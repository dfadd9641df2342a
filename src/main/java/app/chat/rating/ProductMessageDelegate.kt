/*
 * Shows product messages as cards with a preview, quantity, price, options and an action button,
 * using two layouts. Each instance claims only messages whose from-current-user flag equals
 * compactLayout, so two instances with opposite flags together cover both senders. Binding starts
 * the download of parts that are READY_TO_DOWNLOAD and derives the error, progress and content
 * visibility from the download state. The bubble click, the bind and onViewRecycled share
 * messageIdHolder: a click on a product still pending download stores its position there. A later
 * bind that finds that message READY then clicks the bubble again to open it and clears the id.
 * Recycling the view that shows the stored message also clears it.
 */
package app.chat.rating

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.providers.AdapterDelegate
import app.card.setDebouncedClickListener
import app.chat.adapter.BaseMessageViewHolder
import app.chat.message.ProductChatMessage
import app.chat.message.ProductPart
import app.chat.model2.isFromCurrentUser
import app.analytics.events.ChatType
import chatsdk.entity.MessagePartStatus as DownloadState
import app.chat.ui.MessageListItem
import app.conversation.injection.LayoutIds
import app.conversation.injection.ViewIds
import app.views.loadImage
import app.resources.R
import app.ui.DateFormatter
import app.ui.binding10.AvatarBindings
import cart.recommendation.toOptionMap
import com.ixbevex.chat.api.entity.content.ProductContent
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.ui.view.ChatBubbleLayout
import com.ixbevex.coreui.utils.ConstraintViewHelper
import com.ixbevex.coreui.views.AvatarView
import pricing.CartEntryFactory
import java.time.Instant
import typeface.TypefaceSpans

/**
 * compactLayout picks both the inflated layout and which sender's messages are claimed, and
 * showAddButton gates the add button.
 */
class ProductMessageDelegate(
    private val uiLocalizator: DateFormatter,
    private val messageIdHolder: ConversationWidget.MessageIdHolder,
    private val actionListener: (position: Long, contentPart: ProductPart) -> Unit,
    private val onOpenListener: (messageId: Long, product: ProductContent, orderId: String?) -> Unit,
    private val onAddListener: (messageId: Long, product: ProductContent, orderId: String?) -> Unit,
    private val downloadFileListener: (messageId: Long, contentPart: ProductPart) -> Unit,
    private val compactLayout: Boolean,
    private val showAddButton: Boolean,
) : AdapterDelegate() {

    override fun isForViewType(items: Any, position: Int) =
        isProductMessage(items as List<*>, position)

    override fun onBindViewHolder(items: Any, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) =
        onBindItem(items as List<*>, position, holder, payloads)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            if (compactLayout) LayoutIds.productMessageCompact else LayoutIds.productMessage, parent, false)
        return ProductMessageViewHolder(view)
    }

    /**
     * The tag was set to the message position in showMessage; if there is no Long tag, the cast
     * gives null and the stored id is left unchanged.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Drop the pending message id once the view showing that message is recycled
        messageIdHolder.messageId?.let { messageId ->
            if (messageId == holder.itemView.tag as? Long) {
                messageIdHolder.messageId = null
            }
        }
    }

    /**
     * For example, with compactLayout true only messages from the current user match, and with it
     * false only messages from others.
     */
    protected fun isProductMessage(items: List<*>, position: Int): Boolean {
        val item = items[position]
        return item is MessageListItem &&
                item.chatMessage is ProductChatMessage &&
                item.chatMessage.isFromCurrentUser() == compactLayout
    }

    protected fun onBindItem(items: List<*>, position: Int, holder: RecyclerView.ViewHolder, payload: List<*>) {
        (holder as ProductMessageViewHolder).showMessage(items[position] as MessageListItem)
    }

    /**
     * The base holder receives actionListener, and the click listeners below read the base
     * holder's current message, not a captured one.
     */
    private inner class ProductMessageViewHolder constructor(
        itemView: View
    ) : BaseMessageViewHolder(itemView, actionListener) {

        private val previewImageView = itemView.findViewById<ImageView>(ViewIds.previewImageView)
        private val bubbleLayout = itemView.findViewById<ChatBubbleLayout>(ViewIds.bubbleLayout)
        private val quantityTextView = itemView.findViewById<TextView>(ViewIds.quantityTextView)
        private val titleTextView = itemView.findViewById<TextView>(ViewIds.titleTextView)
        private val priceTextView = itemView.findViewById<TextView>(ViewIds.priceTextView)
        private val optionsTextView = itemView.findViewById<TextView>(ViewIds.optionsTextView)
        private val addButton = itemView.findViewById<TextView>(ViewIds.addButton)

        private val timeTextView = itemView.findViewById<TextView>(ViewIds.timeTextView)
        private val avatarView = itemView.findViewById<AvatarView>(ViewIds.avatarView)

        /**
         * Declared nullable and used with ?. so a layout without a sender name view still binds.
         */
        private val senderNameTextView = itemView.findViewById<TextView?>(ViewIds.senderNameTextView)
        private val progressBar = itemView.findViewById<ProgressBar>(ViewIds.progressBar)
        private val contentGroup = itemView.findViewById<ConstraintViewHelper>(ViewIds.contentGroup)
        private val errorImageView = itemView.findViewById<ImageView>(ViewIds.errorImageView)
        private val statusTextView = itemView.findViewById<TextView>(ViewIds.statusTextView)

        init {
            // The bubble click runs three separate checks on the download state. ERROR_DOWNLOADING
            // retries the download. Any state other than READY_TO_DOWNLOAD, DOWNLOADING or
            // ERROR_DOWNLOADING opens the product, UPLOADING included. The three pending states
            // store the position so the product opens later. For example, ERROR_DOWNLOADING both
            // retries and stores the id, but does not open.
            bubbleLayout.setDebouncedClickListener {
                val chatMessage = message as? ProductChatMessage
                val product = chatMessage?.product
                if (chatMessage != null) {
                    if (chatMessage.productPart.downloadState == DownloadState.ERROR_DOWNLOADING) {
                        downloadFileListener.invoke(chatMessage.position, chatMessage.productPart)
                    }
                    val state = chatMessage.productPart.downloadState
                    if (product != null && state != DownloadState.READY_TO_DOWNLOAD &&
                        state != DownloadState.DOWNLOADING && state != DownloadState.ERROR_DOWNLOADING) {
                        onOpenListener.invoke(chatMessage.position,
                                              product,
                                              chatMessage.productPart.orderId)
                    }
                    val downloadState = chatMessage.productPart.downloadState
                    if (downloadState == DownloadState.READY_TO_DOWNLOAD ||
                        downloadState == DownloadState.DOWNLOADING ||
                        downloadState == DownloadState.ERROR_DOWNLOADING) {
                        messageIdHolder.messageId = chatMessage.position
                    }
                }
            }
            // A long press is handed to the base holder's onMessageLongClick.
            bubbleLayout.setOnLongClickListener { onMessageLongClick() }
            // Add does nothing when the message has no product content.
            addButton.setDebouncedClickListener {
                val chatMessage = message as? ProductChatMessage
                val product = chatMessage?.product
                if (chatMessage != null && product != null) {
                    onAddListener.invoke(chatMessage.position, product,
                            chatMessage.productPart.orderId)
                }
            }
        }

        fun showMessage(item: MessageListItem) {
            // Binding the base first updates the message that the init-time click listeners read.
            super.bind(item.chatMessage)

            val chatMessage = item.chatMessage as ProductChatMessage
            val context = itemView.context
            val productContent = chatMessage.product
            val product = productContent?.product
            // The position is stored in the tag so onViewRecycled can match this view against
            // messageIdHolder.
            itemView.tag = chatMessage.position
            // The download is started from the bind, so every rebind while the part is still
            // READY_TO_DOWNLOAD calls downloadFileListener again.
            if (chatMessage.productPart.downloadState == DownloadState.READY_TO_DOWNLOAD) {
                downloadFileListener.invoke(chatMessage.position, chatMessage.productPart)
            }
            errorImageView.run {
                visibility = if (chatMessage.productPart.downloadState == DownloadState.ERROR_DOWNLOADING)
                    View.VISIBLE else View.GONE
            }
            progressBar.run {
                visibility = if ((chatMessage.productPart.downloadState == DownloadState.DOWNLOADING ||
                        chatMessage.productPart.downloadState == DownloadState.UPLOADING) &&
                    errorImageView.visibility != View.VISIBLE) View.VISIBLE else View.GONE
            }
            // These three visibilities are computed in order and each one depends on the one
            // before. The content shows only when neither the spinner nor the error icon is
            // visible.
            contentGroup.run {
                visibility = if (progressBar.visibility != View.VISIBLE &&
                    errorImageView.visibility != View.VISIBLE) View.VISIBLE else View.GONE
            }

            // Clearing the drawable first stops a recycled holder from briefly showing the
            // previous product's image.
            previewImageView.setImageDrawable(null)
            val mediaUrl = product?.mediaItems?.firstOrNull()?.displayUrl
            if (mediaUrl != null) {
                previewImageView.visibility = View.VISIBLE
                previewImageView.loadImage(mediaUrl)
            } else {
                previewImageView.visibility = View.GONE
            }

            // A missing product content counts as quantity 1, and the quantity line is hidden for
            // digital products.
            val quantity = productContent?.quantity ?: 1
            quantityTextView.run {
                text = context.getString(R.string.product_quantity_, uiLocalizator.formatInt(quantity))
                visibility = if (product?.isDigital == true) View.GONE else View.VISIBLE
            }
            titleTextView.text = product?.name

            // Unavailability is checked first and wins over every other case. Digital products use
            // calculatePrice without the quantity. Any other product uses calculateTotal with the
            // quantity, so quantity 3 gives calculateTotal(product, options, 3). The text is null
            // when the total is null or there is no product.
            val (priceText, priceTypeface) =
                when {
                    product != null && CartEntryFactory.isUnavailable(product) ->
                        context.getString(R.string.asset_unavailable) to TypefaceSpans.accent(context)
                    product?.isDigital == true -> {
                        val selectedOptions = chatMessage.product?.selectedOptions?.toOptionMap()
                            ?: emptyMap()
                        val price = CartEntryFactory.calculatePrice(product, selectedOptions)
                        uiLocalizator.formatAmount(price) to TypefaceSpans.regular(context)
                    }
                    else ->
                        (if (product != null) {
                            val selectedOptions = chatMessage.product?.selectedOptions?.toOptionMap() ?: emptyMap()
                            val totalPrice = CartEntryFactory.calculateTotal(product, selectedOptions, quantity)
                            totalPrice?.let { uiLocalizator.formatAmount(it) }
                        } else null) to TypefaceSpans.regular(context)
                }
            priceTextView.run {
                text = priceText
                typeface = priceTypeface
            }

            optionsTextView.visibility = if (chatMessage.product?.selectedOptions?.isNotEmpty() == true)
                View.VISIBLE else View.GONE

            // Tying the button to contentGroup hides it whenever the spinner or the error icon
            // replaces the content.
            addButton.visibility = if (showAddButton && contentGroup.visibility == View.VISIBLE)
                View.VISIBLE else View.GONE
            // The label is Download for digital products, Book for location-based services, and
            // Buy for everything else, including a missing product.
            addButton.text = context.getString(
                if (product?.isDigital == true) R.string.download
                else if (product?.isLocationBasedService == true) R.string.product_action_book
                else R.string.product_action_buy
            )

            timeTextView.text =
                uiLocalizator.formatInstant(Instant.ofEpochMilli(chatMessage.createdAt))

            avatarView?.run {
                visibility = if (item.isShowAvatar) View.VISIBLE else View.INVISIBLE
                AvatarBindings.bindAvatar(this, item.author)
            }

            bubbleLayout.showTail = isShowTail(item)
            // The sender name is written only for messages from the current user.
            if (item.chatMessage.isFromCurrentUser()) {
                senderNameTextView?.text = getSenderName(item)
            }

            // The author's name shows only on other users' messages in group chats, and only when
            // a name exists.
            statusTextView?.run {
                visibility = if (item.chatMessage.isFromCurrentUser() ||
                    item.conversationType != ChatType.GROUP || item.author?.name == null)
                    View.GONE
                else View.VISIBLE
                text = item.author?.name
            }

            // Open the message that was waiting for its download once it is ready
            if (messageIdHolder.messageId != null &&
                messageIdHolder.messageId == chatMessage.position &&
                chatMessage.productPart.downloadState == DownloadState.READY) {
                // performClick runs the bubble listener, which opens the product now that the
                // state is READY. The id is then cleared so a later rebind does not open it again.
                bubbleLayout.performClick()
                messageIdHolder.messageId = null
            }
        }
    }
}
