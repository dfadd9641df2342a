/*
 * Shows product messages in a chat list as bubbles with a preview image, quantity, price, options
 * and an add or order button. isForViewType claims items whose direction matches isOutcoming,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the item to the
 * inner ViewHolder. Clicking a product whose part is not yet downloaded stores its id in
 * messageIdHolder. A later bind that finds that id with a READY part clicks the bubble again and
 * clears the id. Detaching the view that shows the stored message also clears it.
 */
package com.ixbevex.chat.ui.conversation.delegate

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import chatsdk.entity.ConversationType
import chatsdk.entity.MessagePart
import chatsdk.entity.MessagePartStatus

import com.ixbevex.chat.R
import com.ixbevex.chat.coreui.entity.isOutcoming
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.MessageAction
import com.ixbevex.chat.coreui.ui.conversation.MessageListItem
import com.ixbevex.chat.entity.content.ProductContent
import com.ixbevex.chat.entity.message.ProductChatMessage
import com.ixbevex.chat.ui.adapter.conversation.ChatMessageViewHolder
import com.ixbevex.chat.ui.view.ChatBubbleLayout
import com.ixbevex.chat.util.setUser
import com.ixbevex.core.model.utils.extensions.isCustomizable
import com.ixbevex.coreentity.entity.cart.toSelectedOptionsIdToQuantityMap
import com.ixbevex.coreui.R as CoreUiR
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.ConstraintViewHelper
import com.ixbevex.coreui.utils.loadImagePx
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.views.AvatarView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import java.time.Instant

internal class ProductMessageAdapterDelegate(
    private val uiLocalizator: UiLocalizator,
    private val messageIdHolder: ConversationWidget.MessageIdHolder,
    private val actionListener: (Long, MessageAction) -> Unit,
    private val onOpenListener: (ProductContent, String?) -> Unit,
    private val onAddListener: (ProductContent, String?) -> Unit,
    private val downloadFileListener: (Long, MessagePart) -> Unit,
    private val isOutcoming: Boolean,
    private val isShowAddToCartButton: Boolean
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The layout follows isOutcoming, the same flag isForViewType checks, so each holder only
        // ever binds messages of one direction.
        val layout =
            if (isOutcoming) {
                R.layout.product_outcome_message
            } else {
                R.layout.product_income_message
            }
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(layout, parent, false)
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position].let {
            // Two instances with opposite isOutcoming can share one adapter, and a product message
            // is claimed by exactly one of them.
            it is MessageListItem && it.chatMessage is ProductChatMessage && it.chatMessage.isOutcoming() == isOutcoming
        }
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The casts rely on isForViewType having matched this position; payloads are ignored, so
        // every update is a full rebind.
        val item = items[position] as MessageListItem
        val productHolder = holder as ViewHolder
        productHolder.bind(item)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val id = messageIdHolder.id
        // The tag is the message id set in bind; a holder that was never bound has no Long tag, so
        // the cast gives null and the stored id stays.
        if (id != null && id == (holder.itemView.tag as? Long) ) {
            // Clearing here keeps a message that scrolled away from being opened when its download
            // completes later.
            messageIdHolder.id = null
        }
    }

    private inner class ViewHolder(view: View) : ChatMessageViewHolder(view, actionListener) {

        private val previewImageView = itemView.findViewById<ImageView>(R.id.previewImageView)
        private val bubbleBackgroundImageView =
            itemView.findViewById<ChatBubbleLayout>(R.id.chatBubbleLayout)
        private val quantityTextView = itemView.findViewById<TextView>(R.id.quantityTextView)
        private val nameTextView = itemView.findViewById<TextView>(R.id.nameTextView)
        private val priceTextView = itemView.findViewById<TextView>(R.id.priceTextView)
        private val optionsTextView = itemView.findViewById<TextView>(R.id.optionsTextView)
        private val addButton = itemView.findViewById<TextView>(R.id.addButton)
        private val timeTextView = itemView.findViewById<TextView>(R.id.timeTextView)
        /**
         * Avatar, status and user name are looked up as nullable and used with ?., so a layout may
         * leave them out.
         */
        private val avatarView = itemView.findViewById<AvatarView?>(R.id.avatarView)
        private val statusTextView = itemView.findViewById<TextView?>(R.id.statusTextView)
        private val progressBar = itemView.findViewById<ProgressBar>(R.id.progressBar)
        private val contentGroup = itemView.findViewById<ConstraintViewHelper>(R.id.contentGroup)
        private val errorImageView = itemView.findViewById<ImageView>(R.id.errorImageView)
        private val userNameTextView = itemView.findViewById<TextView?>(R.id.userNameTextView)

        init {
            // The click reads the holder's current message, so it always acts on the last bound
            // item.
            bubbleBackgroundImageView.setThrottledClickListener {
                val chatMessage = message
                if (chatMessage is ProductChatMessage) {
                    if (chatMessage.productPart.status == MessagePartStatus.ERROR_DOWNLOADING) {
                        // A failed part is downloaded again and, by the next check, its id is
                        // remembered too.
                        downloadFileListener(chatMessage.id, chatMessage.productPart)
                    }
                    // Remember the message so it is opened once its download is ready
                    if (chatMessage.productPart.status == MessagePartStatus.READY_TO_DOWNLOAD || chatMessage.productPart.status == MessagePartStatus.DOWNLOADING || chatMessage.productPart.status == MessagePartStatus.ERROR_DOWNLOADING) {
                        messageIdHolder.id = chatMessage.id
                    } else {
                        // Any other status, such as READY or UPLOADING, opens the product right
                        // away; a message without product content does nothing.
                        chatMessage.product?.let {
                            onOpenListener(it, chatMessage.productPart.meta)
                        }
                    }
                }
            }
            bubbleBackgroundImageView.setOnLongClickListener {
                handleLongClick()
            }
            addButton.setThrottledClickListener {
                val chatMessage = message
                if (chatMessage is ProductChatMessage) {
                    chatMessage.product?.let {
                        // The part's meta string is passed along with the product, as in the open
                        // callback.
                        onAddListener(it, chatMessage.productPart.meta)
                    }
                }
            }
        }

        fun bind(item: MessageListItem) {
            super.bind(item.chatMessage)
            val chatMessage = item.chatMessage as ProductChatMessage
            val context = itemView.context
            val productContent = chatMessage.product
            val product = productContent?.product
            // Tagging with the id lets onViewDetachedFromWindow match this view to the remembered
            // message.
            itemView.tag = chatMessage.id

            if (chatMessage.productPart.status == MessagePartStatus.READY_TO_DOWNLOAD) {
                // The download is requested on every bind that still sees READY_TO_DOWNLOAD, so
                // repeated binds before the status changes call the listener again.
                downloadFileListener(chatMessage.id, chatMessage.productPart)
            }

            errorImageView.isVisible =
                chatMessage.productPart.status == MessagePartStatus.ERROR_DOWNLOADING
            val isLoading =
                chatMessage.productPart.status == MessagePartStatus.DOWNLOADING || chatMessage.productPart.status == MessagePartStatus.UPLOADING
            progressBar.isVisible = isLoading && !errorImageView.isVisible
            // The three states exclude each other: ERROR_DOWNLOADING shows only the error icon,
            // DOWNLOADING or UPLOADING only the progress bar, and any other status the content.
            // For example, UPLOADING gives isLoading true and no error, so the progress bar shows
            // and the content is hidden.
            contentGroup.isVisible = !isLoading && !errorImageView.isVisible

            // Clearing first stops a recycled holder from showing the previous message's image
            // while the new one loads or when there is no URL.
            previewImageView.setImageDrawable(null)
            val previewUrl = productContent?.product?.mediaItems?.firstOrNull()?.displayUrl
            if (previewUrl != null) {
                previewImageView.isVisible = true
                loadImagePx(previewImageView, previewUrl)
            } else {
                previewImageView.isVisible = false
            }
            // Missing content counts as one item, and this same quantity feeds the price
            // calculation below.
            val quantity = productContent?.quantity ?: 1
            quantityTextView.text = context.getString(
                CoreUiR.string.common_product_name_count,
                uiLocalizator.formatNumber(quantity)
            )
            nameTextView.text = product?.name
            // Customizable products show a prompt in regular weight instead of a price. Other
            // products show calculateFullPrice for the selected options and quantity in medium
            // weight, and a null result leaves the text empty. Each branch sets the typeface
            // because recycled views keep the last one.
            val priceString = when {
                product != null && product.isCustomizable -> {
                    priceTextView.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                    context.getString(CoreUiR.string.messages_chat_message_customize_product)
                }

                product != null -> {
                    priceTextView.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                    product.calculateFullPrice(
                        productContent?.selectedOptions?.toSelectedOptionsIdToQuantityMap()
                            .orEmpty(),
                        quantity
                    )?.let { uiLocalizator.formatPrice(it) }
                }

                else -> {
                    priceTextView.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                    null
                }
            }
            priceTextView.text = priceString
            // Only visibility is set here; the options text itself is not filled in by this
            // method.
            optionsTextView.isVisible = productContent?.selectedOptions?.isNotEmpty() == true
            // This reads contentGroup's visibility set above, so the button hides while loading or
            // after an error and this line must stay after those steps.
            addButton.isVisible = isShowAddToCartButton && contentGroup.isVisible
            // A product with a serviceTypeId gets the order label; any other product, or none,
            // gets the add-to-cart label.
            addButton.text = context.getString(
                if (product?.serviceTypeId != null) {
                    CoreUiR.string.messages_chat_message_order_button
                } else {
                    CoreUiR.string.messages_chat_cell_add_to_cart
                }
            )
            // created is read as epoch milliseconds.
            timeTextView.text =
                uiLocalizator.formatTime(Instant.ofEpochMilli(chatMessage.created))
            avatarView?.let {
                // isInvisible keeps the avatar's space, so bubbles stay aligned when the avatar is
                // hidden.
                it.isInvisible = !item.isShowAvatar
                it.setUser(item.author)
            }
            bubbleBackgroundImageView.setShowTail(item.isShowBubbleTail())
            if (item.chatMessage.isOutcoming()) {
                // The status text is only set for outgoing messages and is left as it was for
                // incoming ones.
                statusTextView?.text = item.getHumanReadableStatus()
            }
            userNameTextView?.apply {
                val author = item.author?.name
                // The author's name appears only on incoming messages in group conversations that
                // have a named author.
                isVisible =
                    !item.chatMessage.isOutcoming() && item.conversationType == ConversationType.GROUP && author != null
                text = author
            }
            // Open the product that was clicked while its download was still pending
            messageIdHolder.id?.let {
                // Both the id and the READY status must match, so a message still downloading
                // keeps waiting.
                if (it == chatMessage.id && chatMessage.productPart.status == MessagePartStatus.READY) {
                    // The click goes to the bubble's handler, which only remembers the id again
                    // for pending or failed statuses, never for READY.
                    bubbleBackgroundImageView.performClick()
                    // Clearing after the click stops a later rebind of the same message from
                    // opening it again.
                    messageIdHolder.id = null
                }
            }
        }
    }
}
