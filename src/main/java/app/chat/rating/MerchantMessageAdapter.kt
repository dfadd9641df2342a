/*
 * Shows a merchant card message in a chat list, using the outgoing or incoming layout picked by
 * the constructor flag. isForViewType accepts a MerchantChatMessage only when its sender side
 * matches that flag, and MerchantViewHolder binds the image, logo, title, date, rating, avatar and
 * name views. It shows an error icon, a progress bar or the content group, depending on the
 * download state of merchantPart. Taps, binds and recycling share messageIdHolder. A tap on a part
 * that is not ready stores the message id, a later bind that finds the part READY replays the
 * click and clears the id, and recycling the view tagged with that id also clears it.
 */
package app.chat.rating

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.recyclerview.widget.RecyclerView
import app.card.dimenToPixels
import app.card.setDebouncedClickListener
import app.catalog.model.isDelivery
import app.chat.adapter.BaseMessageViewHolder
import app.chat.message.MerchantChatMessage
import app.chat.model2.isFromCurrentUser
import app.chat.ui.MessageListItem
import app.analytics.events.ChatType
import chatsdk.entity.MessagePartStatus as DownloadState
import app.conversation.injection.LayoutIds
import app.conversation.injection.ViewIds
import app.core.args.loadDrawableInto
import com.ixbevex.coreui.ui.UiLocalizator
import app.ui.binding10.AvatarBindings
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.ui.view.ChatBubbleLayout
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreui.utils.ConstraintViewHelper
import com.ixbevex.coreui.views.AvatarView
import com.bumptech.glide.Glide
import app.di.providers.AdapterDelegate
import java.time.Instant

/**
 * Each instance serves only one side, so messages from the other side need an instance built with
 * the opposite outgoing value.
 */
class MerchantMessageAdapter(
    private val uiLocalizator: UiLocalizator,
    private val messageIdHolder: ConversationWidget.MessageIdHolder,
    private val actionListener: (Long, ActionModel) -> Unit,
    private val clickListener: (Long, Merchant, String) -> Unit,
    private val downloadFileListener: (Long, ActionModel) -> Unit,
    private val outgoing: Boolean
) : AdapterDelegate<List<*>>() {

    override fun isForViewType(items: List<*>, position: Int): Boolean {
        return matchesMerchant(items, position)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            if (outgoing) LayoutIds.merchantOutgoingLayout else LayoutIds.merchantIncomingLayout,
            parent,
            false
        )
        return MerchantViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<*>
    ) {
        bindMerchant(items, position, holder, payloads)
    }

    /**
     * The pending id is dropped when the view that shows it is recycled, so the automatic open in
     * bind only fires while that message's view is on screen. A missing or non-Long tag gives
     * null, which never matches.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        messageIdHolder.messageId?.let {
            val currentMessageId = holder.itemView.tag as? Long
            if (it.toLong() == currentMessageId) {
                messageIdHolder.messageId = null
            }
        }
    }

    private fun matchesMerchant(items: List<*>, position: Int): Boolean {
        val item = items[position]
        // Compares the sender side with outgoing. For example, an instance with outgoing false
        // accepts a merchant message only when isFromCurrentUser() is false.
        return item is MessageListItem &&
            item.chatMessage is MerchantChatMessage &&
            item.chatMessage.isFromCurrentUser() == outgoing
    }

    /**
     * The casts rely on isForViewType and createViewHolder having picked this delegate. Payloads
     * are not read, so every bind redraws the whole item.
     */
    private fun bindMerchant(items: List<*>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<*>) {
        (holder as MerchantViewHolder).bind(items[position] as MessageListItem)
    }

    private inner class MerchantViewHolder(view: View) : BaseMessageViewHolder(view, actionListener) {

        private val bubbleLayout = itemView.findViewById<ChatBubbleLayout>(ViewIds.bubbleLayout)

        /**
         * Listeners are set once, when the holder is built. The handlers read chatMessage at tap
         * time, so they act on whichever message is bound at that moment.
         */
        private val imageView = itemView.findViewById<ImageView>(ViewIds.imageView)
            .apply {
                setDebouncedClickListener(onClick = ::onImageClick)
                setOnLongClickListener(::onImageLongClick)
            }

        private val logoImageView = itemView.findViewById<ImageView>(ViewIds.logoImageView)

        private val titleText = itemView.findViewById<TextView>(ViewIds.titleText)

        private val ratingBarView = itemView.findViewById<TextView>(ViewIds.ratingBarView)

        private val dateText = itemView.findViewById<TextView>(ViewIds.dateText)

        /**
         * Declared nullable and used only through safe calls, so a layout without this view still
         * binds.
         */
        private val avatarView = itemView.findViewById<AvatarView?>(ViewIds.avatarView)

        private val progressBar = itemView.findViewById<ProgressBar>(ViewIds.progressBar)

        private val contentGroup = itemView.findViewById<ConstraintViewHelper>(ViewIds.contentGroup)

        private val senderNameText = itemView.findViewById<TextView?>(ViewIds.senderNameText)

        private val errorImageView = itemView.findViewById<ImageView>(ViewIds.errorImageView)

        private val subtitleText = itemView.findViewById<TextView?>(ViewIds.subtitleText)

        /**
         * Converts 4 dp to pixels for the logo's corner radius.
         */
        private fun roundCorners(context: Context, drawable: RoundedBitmapDrawable) = drawable.apply {
            cornerRadius = context.dimenToPixels(4.0f)
        }

        /**
         * Runs in this order: an ERROR_DOWNLOADING part is requested again, and a non-null
         * merchant is passed to clickListener with the part's fileId. Any state that is not yet
         * ready stores the id so that bind can reopen it. For example, a tap during DOWNLOADING
         * stores the id, and once bind sees READY it calls performClick.
         */
        private fun onImageClick(view: View) {
            val messagePart = chatMessage as? MerchantChatMessage ?: return
            if (messagePart.merchantPart.downloadState == DownloadState.ERROR_DOWNLOADING) {
                downloadFileListener(messagePart.id, messagePart.merchantPart)
            }
            messagePart.merchant?.let {
                clickListener(messagePart.id, it, messagePart.merchantPart.fileId)
            }
            if (
                messagePart.merchantPart.downloadState == DownloadState.READY_TO_DOWNLOAD
                || messagePart.merchantPart.downloadState == DownloadState.DOWNLOADING
                || messagePart.merchantPart.downloadState == DownloadState.ERROR_DOWNLOADING
            ) {
                messageIdHolder.messageId = messagePart.id
            }
        }

        /**
         * The long press counts as handled only while the holder is selected.
         */
        private fun onImageLongClick(view: View): Boolean {
            return isSelected
        }

        fun bind(item: MessageListItem) {
            super.bindMessage(item.chatMessage)
            // Clears the images before the new loads start, so a recycled view does not show the
            // previous merchant's pictures while they load.
            imageView.setImageDrawable(null)
            logoImageView.setImageDrawable(null)
            val chatMessage = item.chatMessage as MerchantChatMessage
            val merchant = chatMessage.merchant
            val context = itemView.context

            // onViewRecycled reads this tag to match the pending id.
            itemView.tag = chatMessage.id
            bubbleLayout.showTail = hasTail(item)

            // Each bind in the READY_TO_DOWNLOAD state asks for the download again.
            if (chatMessage.merchantPart.downloadState == DownloadState.READY_TO_DOWNLOAD) {
                downloadFileListener(chatMessage.id, chatMessage.merchantPart)
            }

            // The error icon wins over the progress bar, and the content shows only when neither
            // is visible. For example, UPLOADING shows the progress bar and hides the content,
            // while READY shows only the content.
            errorImageView.visibility = if (chatMessage.merchantPart.downloadState == DownloadState.ERROR_DOWNLOADING) View.VISIBLE else View.GONE
            progressBar.visibility = if (
                (chatMessage.merchantPart.downloadState == DownloadState.DOWNLOADING
                    || chatMessage.merchantPart.downloadState == DownloadState.UPLOADING)
                && errorImageView.visibility != View.VISIBLE
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
            contentGroup.visibility = if (
                progressBar.visibility != View.VISIBLE
                && errorImageView.visibility != View.VISIBLE
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

            Glide.with(itemView.context)
                .load(merchant?.imageBackground)
                .into(imageView)

            // The logo is requested at 56 dp square, and its corners are rounded through
            // roundCorners.
            logoImageView.loadDrawableInto(merchant?.imageLogo, context.dimenToPixels(56.0f).toInt(), context.dimenToPixels(56.0f).toInt(), { roundCorners(context, it) }, null)
            titleText.text = merchant?.name
            dateText.text = uiLocalizator.formatInstant(Instant.ofEpochMilli(chatMessage.created))

            val rating = merchant?.rating
            // The rating appears only for delivery merchants with a rating above zero. A null
            // rating or 0f hides it.
            if (merchant != null && merchant.isDelivery && rating != null && rating > 0f) {
                ratingBarView.text = uiLocalizator.formatFloat(rating)
                ratingBarView.visibility = View.VISIBLE
            } else {
                ratingBarView.visibility = View.GONE
            }

            avatarView?.let {
                // INVISIBLE keeps the avatar's space in the layout even when it is not shown.
                it.visibility = if (item.isShowAvatar) View.VISIBLE else View.INVISIBLE
                AvatarBindings.bindAvatar(it, item.author)
            }

            // The sender name is set only for the current user's own messages. Otherwise the view
            // keeps its previous text.
            if (item.chatMessage.isFromCurrentUser()) {
                senderNameText?.text = getSenderName(item)
            }
            subtitleText?.apply {
                val text = item.author?.name
                // The author's name is shown only for other people's messages in GROUP chats, and
                // only when the name is not null.
                visibility = if (item.chatMessage.isFromCurrentUser() || item.conversationType != ChatType.GROUP || text == null) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                setText(text)
            }

            // A message tapped while still downloading is opened once it is ready.
            messageIdHolder.messageId?.let {
                // The click goes through onImageClick. READY is not one of the states that store
                // an id, so the id is not stored again, and the next line clears it.
                if (it.toLong() == chatMessage.id && chatMessage.merchantPart.downloadState == DownloadState.READY) {
                    imageView.performClick()
                    messageIdHolder.messageId = null
                }
            }
        }
    }
}
