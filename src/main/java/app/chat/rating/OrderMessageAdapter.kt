/*
 * Renders order chat messages as one delegate of a list adapter, for one side of the conversation
 * chosen by `compact`. The `compact` flag decides which messages the delegate claims and which
 * layout it inflates. `onCreateViewHolder` inflates the layout and injects the order widget once
 * per view. `bind` then refreshes the holder from the order part's download status on every bind:
 * it requests the download, shows error or progress, and reveals the widget only when the part is
 * READY. The holder keeps no state of its own beyond its view references and the adapter's
 * constructor listeners.
 */
package app.chat.rating

import app.chat.adapter.BaseMessageViewHolder
import app.chat.message.OrderChatMessage
import app.chat.model2.isFromCurrentUser2
import app.chat.ui.MessageListItem
import chatsdk.entity.MessagePartStatus as DownloadState
import app.chat5.IdPart
import app.conversation.injection.StringIds
import app.conversation.injection.ViewIds
import app.di.providers.AdapterDelegate
import app.navigation6.OrderDependencies
import app.ui.DateFormatter
import app.ui.binding10.AvatarBindings
import com.ixbevex.chat.ui.order.OrderWidget
import com.ixbevex.chat.ui.view.ChatBubbleLayout
import com.ixbevex.coreui.views.AvatarView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ImageView
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import java.time.Instant
import moxy.MvpDelegate
import com.ixbevex.chat.coreui.ui.conversation.MessageAction

class OrderMessageAdapter(
    private val mvpDelegate: MvpDelegate,
    private val orderWidgetDependencies: OrderDependencies,
    private val uiLocalizator: DateFormatter,
    private val actionListener: (Long, MessageAction) -> Unit,
    private val downloadFileListener: (Long, IdPart) -> Unit,
    private val compact: Boolean,
) : AdapterDelegate<List<Any>>() {

    /**
     * Claims an item only if it is a `MessageListItem` holding an `OrderChatMessage` whose
     * current-user check equals `compact`: with `compact` true it takes the current user's orders,
     * with false everyone else's.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        return item is MessageListItem &&
                item.chatMessage is OrderChatMessage && isFromCurrentUser2(item.chatMessage) == compact
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // The unchecked cast depends on the delegate manager pairing this delegate's own holders
        // with the items `isForViewType` accepted; payloads are not read, so every bind is a full
        // rebind.
        holder as OrderViewHolder
        holder.bind(items[position] as MessageListItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(if (compact) {
            StringIds.orderMessageCompact
        } else {
            StringIds.orderMessage
        }, parent, false)
        // Injection runs once per inflated view, so a recycled holder reuses an already injected
        // widget, and this must happen before `bind` calls `setOrderMessage`.
        view.findViewById<OrderWidget>(ViewIds.orderWidget).inject(mvpDelegate, orderWidgetDependencies)
        return OrderViewHolder(view)
    }

    private inner class OrderViewHolder(view: View) : BaseMessageViewHolder(view, actionListener) {

        private val bubble: ChatBubbleLayout = itemView.findViewById(ViewIds.bubble)

        /**
         * Nullable because a layout may lack this view, in which case `findViewById` yields null
         * and the title is skipped.
         */
        private val titleText: TextView? = itemView.findViewById(ViewIds.titleText)
        private val orderWidget: OrderWidget = itemView.findViewById(ViewIds.orderWidget)

        /**
         * Nullable for the same reason as `titleText`; avatar binding is skipped when the view is
         * absent.
         */
        private val avatar: AvatarView? = itemView.findViewById(ViewIds.avatar)

        private val timeText: TextView = itemView.findViewById(ViewIds.timeText)

        private val progressBar: ProgressBar = itemView.findViewById(ViewIds.progressBar)
        private val errorImageView: ImageView = itemView.findViewById(ViewIds.errorImageView)

        fun bind(item: MessageListItem) {
            bindMessage(item.chatMessage)

            val message = item.chatMessage as OrderChatMessage
            // The download request fires on every bind while the status stays READY_TO_DOWNLOAD,
            // reporting the message position and its order part.
            if (message.orderIdPart.status == DownloadState.READY_TO_DOWNLOAD) {
                downloadFileListener(message.position, message.orderIdPart)
            }
            // The error icon is set first because the progress rule below reads its visibility, so
            // an error always wins over progress.
            errorImageView.visibility = if (message.orderIdPart.status == DownloadState.ERROR_DOWNLOADING) VISIBLE else GONE
            progressBar.visibility = if ((message.orderIdPart.status == DownloadState.DOWNLOADING || message.orderIdPart.status == DownloadState.UPLOADING) &&
                errorImageView.visibility != VISIBLE) VISIBLE else GONE

            // Only a READY part fills and shows the widget; while downloading or on error, only
            // the status indicators remain.
            if (message.orderIdPart.status == DownloadState.READY) {
                orderWidget.setOrderMessage(message)
                orderWidget.visibility = VISIBLE
            } else {
                orderWidget.visibility = GONE
            }

            // `createdAt` is read as epoch milliseconds and formatted by the injected
            // `DateFormatter`.
            timeText.text = message.run { uiLocalizator.formatInstant(Instant.ofEpochMilli(createdAt)) }

            avatar?.run {
                // INVISIBLE rather than GONE keeps the avatar's space, so bubbles stay aligned
                // when the avatar is hidden.
                isInvisible = !item.isShowAvatar
                AvatarBindings.bindAvatar(this, item.author)
            }

            bubble.showTail = item.shouldShowTail()

            // The title is built only for the current user's messages, and only if the layout has
            // a title view.
            if (isFromCurrentUser2(item.chatMessage)) {
                titleText?.text = buildTitle(item)
            }

        }
    }
}
