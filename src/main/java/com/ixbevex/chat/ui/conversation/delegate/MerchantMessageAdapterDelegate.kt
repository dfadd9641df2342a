/*
 * Renders merchant-card chat messages in a RecyclerView as an adapter delegate, with one instance
 * per direction chosen by isOutcoming. isForViewType claims merchant messages of that direction,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the item to
 * ViewHolder.bind. The shared messageIdHolder carries a pending message id from a tap to a later
 * bind. A tap on a merchant part that is not yet READY stores the id. A bind of that message once
 * it is READY replays the click and clears the id, and detaching that row also clears it. Binding
 * also requests the download of a part in READY_TO_DOWNLOAD.
 */
package com.ixbevex.chat.ui.conversation.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import chatsdk.entity.ConversationType
import chatsdk.entity.MessagePart
import chatsdk.entity.MessagePartStatus

import com.ixbevex.chat.R
import com.ixbevex.chat.coreui.entity.isOutcoming
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.MessageAction
import com.ixbevex.chat.coreui.ui.conversation.MessageListItem
import com.ixbevex.chat.entity.message.MerchantChatMessage
import com.ixbevex.chat.ui.adapter.conversation.ChatMessageViewHolder
import com.ixbevex.chat.ui.view.ChatBubbleLayout
import com.ixbevex.chat.util.setUser
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.ConstraintViewHelper
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.loadImagePx
import com.ixbevex.coreui.views.AvatarView
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import java.time.Instant

class MerchantMessageAdapterDelegate(
    private val uiLocalizator: UiLocalizator,
    val messageIdHolder: ConversationWidget.MessageIdHolder,
    private val actionListener: (messageId: Long, action: MessageAction) -> Unit,
    val clickListener: (merchant: Merchant, id: String?) -> Unit,
    val downloadFileListener: (messageId: Long, merchantPart: MessagePart) -> Unit,
    private val isOutcoming: Boolean,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): ChatMessageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The flag fixes the layout for every holder this delegate creates, so one delegate never
        // mixes incoming and outgoing rows.
        val layoutId = if (isOutcoming) R.layout.merchant_outcome_message else R.layout.merchant_income_message
        return ViewHolder(inflater.inflate(layoutId, parent, false))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        // The direction check keeps the outgoing and incoming delegates from claiming the same
        // item.
        return item is MessageListItem
                && item.chatMessage is MerchantChatMessage
                && item.chatMessage.isOutcoming == isOutcoming
    }

    /**
     * Payloads are ignored, so every update does a full rebind. The casts rely on isForViewType
     * having matched this item.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as ViewHolder).bind(items[position] as MessageListItem)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)

        // itemView.tag holds the message id set in bind. If the detached row is the pending
        // message, the pending id is dropped, so a later rebind does not open it automatically. A
        // tag that is not a Long never matches.
        messageIdHolder.id?.let { id ->
            if (id == holder.itemView.tag as? Long) {
                messageIdHolder.id = null
            }
        }
    }

    inner class ViewHolder(view: View) : ChatMessageViewHolder(view, actionListener) {
        private val chatBubbleLayout: ChatBubbleLayout = itemView.findViewById(R.id.chatBubbleLayout)
        private val backgroundImageView: ImageView = itemView.findViewById(R.id.backgroundImageView)
        private val logoImageView: ImageView = itemView.findViewById(R.id.logoImageView)
        private val nameTextView: TextView = itemView.findViewById(R.id.nameTextView)
        private val ratingBarView: TextView = itemView.findViewById(R.id.ratingBarView)
        private val timeTextView: TextView = itemView.findViewById(R.id.timeTextView)

        private val avatarView: AvatarView? = itemView.findViewById(R.id.avatarView)
        private val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
        private val contentGroup: ConstraintViewHelper = itemView.findViewById(R.id.contentGroup)

        private val statusTextView: TextView? = itemView.findViewById(R.id.statusTextView)

        private val errorImageView: ImageView = itemView.findViewById(R.id.errorImageView)

        private val userNameTextView: TextView? = itemView.findViewById(R.id.userNameTextView)

        init {
            backgroundImageView.setThrottledClickListener {
                val chatMessage = message as? MerchantChatMessage ?: return@setThrottledClickListener
                // A failed download is retried on tap. Execution then continues, so clickListener
                // still fires.
                if (chatMessage.merchantPart.status == MessagePartStatus.ERROR_DOWNLOADING) {
                    downloadFileListener(chatMessage.id, chatMessage.merchantPart)
                }
                // clickListener fires for any part status as long as a merchant is present,
                // passing the part's meta.
                chatMessage.merchant?.let { clickListener(it, chatMessage.merchantPart.meta) }
                // Remember the message so it is opened once its part becomes ready
                if (chatMessage.merchantPart.status == MessagePartStatus.READY_TO_DOWNLOAD
                    || chatMessage.merchantPart.status == MessagePartStatus.DOWNLOADING
                    || chatMessage.merchantPart.status == MessagePartStatus.ERROR_DOWNLOADING) {
                    messageIdHolder.id = chatMessage.id
                }
            }

            backgroundImageView.setOnLongClickListener { handleLongClick() }
        }

        fun bind(item: MessageListItem) {
            super.bind(item.chatMessage)

            // Clearing both images first stops a recycled holder from showing the previous
            // merchant's images while the new ones load.
            backgroundImageView.setImageDrawable(null)
            logoImageView.setImageDrawable(null)

            val chatMessage = item.chatMessage as MerchantChatMessage
            val merchant = chatMessage.merchant
            val context: Context = itemView.context
            // The tag is read back in onViewDetachedFromWindow to match the pending message id.
            itemView.tag = chatMessage.id

            chatBubbleLayout.setShowTail(item.isShowBubbleTail())
            // This runs on every bind, so each rebind requests the download again while the status
            // stays READY_TO_DOWNLOAD.
            if (chatMessage.merchantPart.status == MessagePartStatus.READY_TO_DOWNLOAD) {
                downloadFileListener(chatMessage.id, chatMessage.merchantPart)
            }

            // Error takes priority over progress, and content shows only when neither is visible.
            // UPLOADING shows the progress bar and hides the content. ERROR_DOWNLOADING shows only
            // the error icon. READY shows the content.
            errorImageView.visibility = if (chatMessage.merchantPart.status == MessagePartStatus.ERROR_DOWNLOADING) VISIBLE else GONE
            progressBar.visibility = if ((chatMessage.merchantPart.status == MessagePartStatus.DOWNLOADING || chatMessage.merchantPart.status == MessagePartStatus.UPLOADING) && errorImageView.visibility != VISIBLE) VISIBLE else GONE
            contentGroup.visibility = if (progressBar.visibility == VISIBLE || errorImageView.visibility == VISIBLE) GONE else VISIBLE

            Glide.with(itemView.context)
                .load(merchant?.imageBackground)
                .into(backgroundImageView)

            // The logo is sized to a 56dp square with 4dp rounded corners, both converted to
            // pixels for the current density.
            loadImagePx(
                logoImageView,
                merchant?.image,
                context.dpToPx(56F).toInt(),
                context.dpToPx(56F).toInt(),
                { it.apply { cornerRadius = context.dpToPx(4F) } }
            )
            nameTextView.text = merchant?.name
            val time = Instant.ofEpochMilli(chatMessage.created)
            timeTextView.text = uiLocalizator.formatTime(time)

            // A missing rating hides the view. A rating of 0 still sets the text but keeps the
            // view hidden, so only positive ratings appear.
            val rating = merchant?.rating
            if (rating != null) {
                ratingBarView.text = uiLocalizator.formatRating(rating)
                ratingBarView.visibility = if (rating > 0f) VISIBLE else View.GONE
            } else {
                ratingBarView.visibility = View.GONE
            }


            if (avatarView != null) {
                // INVISIBLE rather than GONE keeps the avatar's space, so bubbles without an
                // avatar stay aligned with those that have one.
                avatarView.visibility = if (item.isShowAvatar) VISIBLE else View.INVISIBLE
                avatarView.setUser(item.author)
            }

            if (item.chatMessage.isOutcoming()) {
                statusTextView?.text = item.getHumanReadableStatus()
            }

            userNameTextView?.apply {
                val userName = item.author?.name
                // The author name appears only on incoming messages in GROUP conversations, and
                // only when the name is known.
                visibility = if (item.chatMessage.isOutcoming || item.conversationType != ConversationType.GROUP || userName == null)
                    View.GONE else VISIBLE
                text = userName
            }

            // This replays the tap once the remembered message is READY. performClick runs the
            // click listener above, which does not store the id again for READY, and the id is
            // then cleared so the click fires only once.
            if (messageIdHolder.id == chatMessage.id && chatMessage.merchantPart.status == MessagePartStatus.READY) {
                backgroundImageView.performClick()
                messageIdHolder.id = null
            }
        }
    }

}
