/*
 * Renders location messages in a chat RecyclerView as one delegate of an adapter-delegates list,
 * with the outgoing flag choosing which side of the conversation an instance serves. isForViewType
 * claims the matching items, onCreateViewHolder inflates the side's layout, and onBindViewHolder
 * hands each item to LocationViewHolder.bind. The holder starts and retries downloads through
 * downloadFileListener and shows progress or an error from the part's download state. A tap made
 * while the part is still pending stores the message id in the shared messageIdHolder. A later
 * bind at READY opens that location, and onViewRecycled drops the id if its holder is recycled
 * first.
 */
package app.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.chat.ui.entity.TextFormatter
import app.chat.message2.LocationChatMessage
import app.chat.model2.isFromCurrentUser
import app.chat.ui.MessageListItem
import app.analytics.events.ChatType
import chatsdk.entity.MessagePartStatus as DownloadState
import app.media.content.LocationContent
import app.resources2.R
import app.ui.util.AvatarBinder
import com.ixbevex.toyou.android.utils.setOnClick
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.ui.view.AvatarView
import com.ixbevex.chat.ui.view.BubbleLiteMapView
import com.ixbevex.chat.ui.view.ChatBubbleLayout
import java.time.Instant
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * The actionListener goes to the base holder, clickListener opens a location, and
 * downloadFileListener receives the message id and the location part to download. The outgoing
 * flag picks the layout, the compact map mode and which messages isForViewType accepts.
 */
class LocationMessageAdapter(
    private val textFormatter: TextFormatter,
    private val messageIdHolder: ConversationWidget.MessageIdHolder,
    private val actionListener: (Long, View?) -> Unit,
    private val clickListener: (Long, LocationContent) -> Unit,
    private val downloadFileListener: (Long, Any) -> Unit,
    private val outgoing: Boolean,
) : AdapterDelegate<List<*>>() {

    inner class LocationViewHolder(view: View) :
        BaseMessageViewHolder(view, actionListener) {

        /**
         * The bubble, time, progress and error views are typed non-null, so both layouts must
         * contain them; the nullable views are reached only through safe calls.
         */
        private val bubbleLayout: ChatBubbleLayout = itemView.findViewById(R.id.bubble)
        val mapView: BubbleLiteMapView? = itemView.findViewById(R.id.image)
        private val senderNameView: TextView? = itemView.findViewById(R.id.name_text)
        private val timeView: TextView = itemView.findViewById(R.id.time_text)
        private val avatarView: AvatarView? = itemView.findViewById(R.id.avatar)
        private val progressBar: ProgressBar = itemView.findViewById(R.id.progress)
        private val errorImageView: ImageView = itemView.findViewById(R.id.error_image)
        private val captionView: TextView? = itemView.findViewById(R.id.caption_text)

        /**
         * Listeners are attached once per holder, not per bind, so they read currentMessage at
         * click time rather than capturing a message.
         */
        init {
            mapView?.apply {
                compact = outgoing
                setOnClick { onMapClicked(it) }
                setOnLongClickListener { this@LocationViewHolder.onMapLongClicked(it) }
            }
        }

        private fun onMapClicked(v: View) {
            val msg = currentMessage as? LocationChatMessage ?: return

            // On ERROR_DOWNLOADING a tap is the retry path: it asks for the same part to be
            // downloaded again.
            if (msg.locationPart.downloadState == DownloadState.ERROR_DOWNLOADING) {
                downloadFileListener(msg.id, msg.locationPart)
            }

            // Opens the location at once whenever content is already present, whatever the
            // download state.
            msg.locationContent?.let { clickListener(msg.id, it) }

            // For the three pending states the id is kept so bind can open the location after the
            // part reaches READY. The holder keeps one id, so a tap on another pending message
            // replaces it.
            if (msg.locationPart.downloadState == DownloadState.READY_TO_DOWNLOAD
                || msg.locationPart.downloadState == DownloadState.DOWNLOADING 
                || msg.locationPart.downloadState == DownloadState.ERROR_DOWNLOADING) {
                messageIdHolder.messageId = msg.id
            }
        }

        /**
         * A long press on the map returns the base holder's long-click result, so the map acts
         * like the rest of the bubble.
         */
        private fun onMapLongClicked(v: View): Boolean = onItemLongClick()

        fun bind(item: MessageListItem) {
            // bindChatMessage runs first so currentMessage is set before any click. The cast below
            // relies on isForViewType having accepted only LocationChatMessage.
            bindChatMessage(item.chatMessage)
            val msg = item.chatMessage as LocationChatMessage
            val loc = msg.locationContent

            // The id is stored in the tag so onViewRecycled can match the holder against the
            // pending click.
            itemView.tag = msg.id

            // Every bind in READY_TO_DOWNLOAD requests the download again, so repeated binds
            // before the state changes repeat the request.
            if (msg.locationPart.downloadState == DownloadState.READY_TO_DOWNLOAD) {
                downloadFileListener(msg.id, msg.locationPart)
            }

            // Set visibility states
            errorImageView.isVisible = msg.locationPart.downloadState == DownloadState.ERROR_DOWNLOADING
            // Progress shows while downloading or uploading and never alongside the error icon.
            // For example, UPLOADING shows progress and no error, while ERROR_DOWNLOADING shows
            // only the error.
            progressBar.isVisible = (msg.locationPart.downloadState == DownloadState.DOWNLOADING
                    || msg.locationPart.downloadState == DownloadState.UPLOADING)
                    && !errorImageView.isVisible
            bubbleLayout.showTail = isOutgoing(item)

            // Bind MapView content
            loc?.let { mapView?.locationContent = it }

            // Bind timestamp using Instant
            val instant = Instant.ofEpochMilli(msg.created)
            timeView.text = textFormatter.format(instant)

            // Bind avatar
            avatarView?.apply {
                // isInvisible keeps the avatar's space when it is hidden, so bubbles stay aligned
                // across consecutive messages.
                isInvisible = item.isShowAvatar.not()
                AvatarBinder.bind(this, item.author)
            }

            // Sender name
            if (item.chatMessage.isFromCurrentUser) {
                // The name is set only for the current user's messages; otherwise the view keeps
                // whatever text it already had.
                senderNameView?.text = item.senderNameFor()
            }

            // The caption shows the author's name only for other users' messages in GROUP chats
            // when the name is non-null. A one-to-one chat or a null name hides it.
            captionView?.apply {
                val author = item.author
                text = author?.name
                isVisible = !item.chatMessage.isFromCurrentUser
                        && item.conversationType == ChatType.GROUP && author?.name != null
            }

            // Completes a tap made while the location was still loading: the id stored by
            // onMapClicked opens the location once the part reaches READY, then is cleared so it
            // fires only once.
            if (messageIdHolder.messageId == msg.id
                && msg.locationPart.downloadState == DownloadState.READY) {
                loc?.let { clickListener(msg.id, it) }
                messageIdHolder.messageId = null
            }
        }
    }

    /**
     * An item matches only if it is a MessageListItem with a LocationChatMessage whose
     * isFromCurrentUser equals outgoing, so an instance per side is needed to cover both
     * directions.
     */
    override fun isForViewType(items: List<*>, position: Int): Boolean {
        val item = items[position]
        return item is MessageListItem && item.chatMessage is LocationChatMessage
                && item.chatMessage.isFromCurrentUser == outgoing
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutId = if (outgoing) R.layout.item_message_location_out else R.layout.item_message_location_in
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return LocationViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // This cast holds because onCreateViewHolder of this delegate only ever creates
        // LocationViewHolder.
        val vh = holder as LocationViewHolder
        val listItem = items[position]
        vh.bind(listItem as MessageListItem)
    }

    /**
     * Drops the pending click when the holder showing that message is recycled, so a later bind of
     * a different message cannot consume it, and clears the map before the next bind sets
     * locationContent again.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // The pending id is cleared only when the tag holds a Long equal to it. A missing or
        // non-Long tag leaves the id untouched.
        messageIdHolder.messageId?.also { messageId ->
            val viewItemId = holder.itemView.tag as? Long
            if (viewItemId != null && messageId == viewItemId)
                messageIdHolder.messageId = null
        }
        (holder as? LocationViewHolder)?.mapView?.clearMap()
    }
}
