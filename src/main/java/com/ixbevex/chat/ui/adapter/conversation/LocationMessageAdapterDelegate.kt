/*
 * Renders location messages in the conversation list, with each delegate instance serving one
 * direction so incoming and outgoing messages use separate layouts. The adapter asks isForViewType
 * to pick the delegate, onCreateViewHolder inflates the layout, and ViewHolder wires the map's
 * clicks once. Each bind then copies the location part's status, the map content, the time, the
 * avatar and the author name into the views. Binding and tapping can both start a download of the
 * location part through downloadFileListener. The shared messageIdHolder links a tap to a later
 * rebind: a tap on a part that is not ready stores the message id, a bind that finds the part
 * READY opens it, and detaching the row clears the id.
 */
package com.ixbevex.chat.ui.adapter.conversation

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

import com.ixbevex.chat.coreui.entity.isOutcoming
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.MessageAction
import com.ixbevex.chat.coreui.ui.conversation.MessageListItem
import com.ixbevex.chat.domain.entity.content.LocationContent
import com.ixbevex.chat.domain.entity.message.LocationChatMessage
import com.ixbevex.chat.ui.R
import com.ixbevex.chat.ui.entity.TextFormatter
import com.ixbevex.chat.ui.util.ChatEnvironment
import com.ixbevex.chat.ui.util.setThrottledClickListener
import com.ixbevex.chat.ui.util.setUser
import com.ixbevex.chat.ui.view.AvatarView
import com.ixbevex.chat.ui.view.BubbleMapView
import com.ixbevex.chat.ui.view.ChatBubbleLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import java.time.Instant

/**
 * isOutcoming is fixed for the instance, so the adapter needs one delegate for incoming messages
 * and one for outgoing messages to cover both kinds of location message.
 */
class LocationMessageAdapterDelegate(
    private val textFormatter: TextFormatter,
    private val chatEnvironment: ChatEnvironment,
    private val messageIdHolder: ConversationWidget.MessageIdHolder,
    private val actionListener: (Long, MessageAction) -> Unit,
    private val clickListener: (LocationContent) -> Unit,
    private val downloadFileListener: (Long, MessagePart) -> Unit,
    private val isOutcoming: Boolean,
) : AdapterDelegate<List<Any>>() {

    /**
     * The layout is chosen from isOutcoming, and attachToRoot is false because RecyclerView
     * attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            if (isOutcoming) R.layout.location_outcome_message else R.layout.location_income_message,
            parent,
            false
        )
    )

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        // An outgoing location message fails this check on a delegate built with isOutcoming =
        // false, so the other delegate takes it.
        return item is MessageListItem && item.chatMessage is LocationChatMessage && item.chatMessage.isOutcoming() == isOutcoming
    }

    /**
     * Payloads are ignored and every bind rewrites all views; the casts hold because isForViewType
     * accepted only MessageListItem entries.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as MessageListItem)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        with(messageIdHolder) {
            // The tag holds the message id set in bind, and as? Long gives null for an untagged
            // view, so that view never matches. Clearing the id drops a pending open for a row
            // that has left the screen.
            if (id != null && id == holder.itemView.tag as? Long) {
                id = null
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // The map view's resources are released before the holder is rebound to another message.
        super.onViewRecycled(holder)
        (holder as? ViewHolder)?.mapView?.release()
    }

    inner class ViewHolder(view: View) : ChatMessageViewHolder(view, actionListener) {
        private val chatBubbleLayout: ChatBubbleLayout = itemView.findViewById(R.id.chatBubbleLayout)
        val mapView: BubbleMapView? = itemView.findViewById(R.id.mapView)
        /**
         * The nullable views may be absent from one of the two layouts, so every use of them goes
         * through a safe call.
         */
        private val statusTextView: TextView? = itemView.findViewById(R.id.statusTextView)
        private val timeTextView: TextView = itemView.findViewById(R.id.timeTextView)
        private val avatarView: AvatarView? = itemView.findViewById(R.id.avatarView)
        private val progressBar = itemView.findViewById<ProgressBar>(R.id.progressBar)
        private val errorImageView = itemView.findViewById<ImageView>(R.id.errorImageView)
        private val nameTextView = itemView.findViewById<TextView?>(R.id.userNameTextView)

        init {
            mapView?.apply {
                // This runs once per holder, not per bind, so the direction and environment stay
                // fixed for the holder's lifetime.
                init(isOutcoming, chatEnvironment)

                setThrottledClickListener {
                    // Any message that is not a LocationChatMessage makes the tap do nothing.
                    message.let { it as? LocationChatMessage }?.apply {
                        if (locationPart.status == MessagePartStatus.ERROR_DOWNLOADING) {
                            // A tap on a part whose download failed starts the download again.
                            downloadFileListener(id, locationPart)
                        }

                        locationContent?.let(clickListener)

                        // Remember the message so it is opened once its location part is ready
                        if (locationPart.status in setOf(
                                MessagePartStatus.READY_TO_DOWNLOAD,
                                MessagePartStatus.DOWNLOADING,
                                MessagePartStatus.ERROR_DOWNLOADING
                            )
                        ) {
                            messageIdHolder.id = id
                        }
                    }
                }

                // Long clicks on the map go to the base holder's handleLongClick, like long clicks
                // on other message types.
                setOnLongClickListener { handleLongClick() }
            }
        }

        fun bind(item: MessageListItem) {
            // The base bind runs first, so the message that the click handlers read matches this
            // item.
            super.bind(item.chatMessage)

            val chatMessage = item.chatMessage as LocationChatMessage
            val locationContent = chatMessage.locationContent

            // onViewDetachedFromWindow reads this tag to tell whether the remembered message is
            // leaving the screen.
            itemView.tag = chatMessage.id

            if (chatMessage.locationPart.status == MessagePartStatus.READY_TO_DOWNLOAD) {
                // Binding a part in READY_TO_DOWNLOAD starts its download without waiting for a
                // tap.
                downloadFileListener(chatMessage.id, chatMessage.locationPart)
            }

            errorImageView.isVisible = chatMessage.locationPart.status == MessagePartStatus.ERROR_DOWNLOADING
            // With ERROR_DOWNLOADING only the error icon shows. With DOWNLOADING or UPLOADING only
            // the progress bar shows.
            progressBar.isVisible =
                chatMessage.locationPart.status in setOf(MessagePartStatus.DOWNLOADING, MessagePartStatus.UPLOADING) &&
                        !errorImageView.isVisible

            chatBubbleLayout.setShowTail(item.isShowBubbleTail())

            locationContent?.let { mapView?.locationContent = it }

            timeTextView.text = textFormatter.formatTime(Instant.ofEpochMilli(chatMessage.created))

            // isInvisible keeps the avatar's space, so bubbles stay aligned when the avatar is
            // hidden.
            avatarView?.isInvisible = !item.isShowAvatar
            avatarView?.setUser(item.author)

            if (chatMessage.isOutcoming()) {
                // Only outgoing messages get a delivery status text.
                statusTextView?.text = item.getHumanReadableStatus()
            }

            nameTextView?.let {
                val name = item.author?.name
                // The author name shows only for incoming messages in group conversations whose
                // author has a name.
                it.isVisible = !chatMessage.isOutcoming()
                        && item.conversationType == ConversationType.GROUP
                        && name != null
                it.text = name
            }

            // A message tapped while its location part was not ready is remembered in the holder.
            // Once a rebind finds that part READY, the location is opened and the holder is cleared,
            // so this happens only once per tap. The map view keeps its click listener for the inner
            // map, so performClick on it would do nothing.
            if (messageIdHolder.id == chatMessage.id && chatMessage.locationPart.status == MessagePartStatus.READY) {
                locationContent?.let(clickListener)
                messageIdHolder.id = null
            }
        }
    }
}
