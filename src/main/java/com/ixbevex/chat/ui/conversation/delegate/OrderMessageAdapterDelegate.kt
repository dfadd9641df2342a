/*
 * Renders order chat messages in a RecyclerView, with one delegate instance per direction selected
 * by isOutcoming. onCreateViewHolder inflates the incoming or outgoing layout and initialises the
 * embedded OrderWidget once per created view. isForViewType claims only list items holding an
 * OrderChatMessage of the matching direction, and onBindViewHolder passes them to ViewHolder.bind.
 * Binding requests the order part's download when it is ready for it, and shows the order widget
 * only once that part is READY.
 */
package com.ixbevex.chat.ui.conversation.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import chatsdk.entity.MessagePart
import chatsdk.entity.MessagePartStatus

import com.ixbevex.chat.R
import com.ixbevex.chat.coreui.entity.isOutcoming
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.MessageAction
import com.ixbevex.chat.coreui.ui.conversation.MessageListItem
import com.ixbevex.chat.entity.message.OrderChatMessage
import com.ixbevex.chat.ui.adapter.conversation.ChatMessageViewHolder
import com.ixbevex.chat.ui.order.OrderWidget
import com.ixbevex.chat.ui.order.OrderWidgetFeature
import com.ixbevex.chat.ui.view.ChatBubbleLayout
import com.ixbevex.chat.util.setUser
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.views.AvatarView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import java.time.Instant

import moxy.MvpDelegate

class OrderMessageAdapterDelegate(
    private val mvpDelegate: MvpDelegate<ConversationWidget>,
    private val orderWidgetDependencies: OrderWidgetFeature.Dependencies,
    private val uiLocalizator: UiLocalizator,
    private val actionListener: (chatMessageId: Long, action: MessageAction) -> Unit,
    private val downloadFileListener: (messageId: Long, part: MessagePart) -> Unit,
    private val isOutcoming: Boolean,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            if (isOutcoming) R.layout.order_outcome_message else R.layout.order_income_message,
            parent,
            false
        )
        val orderWidget = view.findViewById<OrderWidget>(R.id.orderWidget)
        // The widget is set up here rather than in bind, so a recycled view keeps its
        // initialisation and bind only supplies the message.
        orderWidget.init(mvpDelegate, orderWidgetDependencies)

        return ViewHolder(view)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        // Comparing the direction lets an incoming and an outgoing instance coexist without both
        // claiming the same item.
        return (item is MessageListItem && item.chatMessage is OrderChatMessage && item.chatMessage.isOutcoming == isOutcoming)
    }

    override fun onBindViewHolder(
        items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as MessageListItem)
    }

    private inner class ViewHolder(view: View) : ChatMessageViewHolder(
        view,
        actionListener
    ) {
        private val chatBubbleLayout: ChatBubbleLayout =
            itemView.findViewById(R.id.chatBubbleLayout)
        /**
         * Nullable because a layout may lack this view; it is only used through safe calls.
         */
        private val statusTextView: TextView? = itemView.findViewById(R.id.statusTextView)
        private val orderWidget = itemView.findViewById<OrderWidget>(R.id.orderWidget)
        private val avatarView: AvatarView? = itemView.findViewById(R.id.avatarView)
        private val timeTextView: TextView = itemView.findViewById(R.id.timeTextView)
        private val progressBar: ProgressBar = itemView.findViewById(R.id.progressView)
        private val errorImageView: ImageView = itemView.findViewById(R.id.errorImageView)

        fun bind(item: MessageListItem) {
            super.bind(item.chatMessage)
            val chatMessage = item.chatMessage as OrderChatMessage
            // Runs on every bind while the status stays READY_TO_DOWNLOAD, so a rebind before the
            // status changes invokes the listener again.
            if (chatMessage.orderIdPart.status == MessagePartStatus.READY_TO_DOWNLOAD) {
                downloadFileListener.invoke(chatMessage.id, chatMessage.orderIdPart)
            }

            // For example, ERROR_DOWNLOADING shows the error icon and hides the progress bar,
            // while UPLOADING hides the icon and shows the progress bar.
            errorImageView.isVisible = chatMessage.orderIdPart.status == MessagePartStatus.ERROR_DOWNLOADING
            // Progress is shown only while transferring and no error is displayed
            progressBar.isVisible =
                (chatMessage.orderIdPart.status == MessagePartStatus.DOWNLOADING || chatMessage.orderIdPart.status == MessagePartStatus.UPLOADING) && !errorImageView.isVisible
            // For any other status, such as DOWNLOADING, the widget is hidden and not given this
            // message.
            if (chatMessage.orderIdPart.status == MessagePartStatus.READY) {
                orderWidget.setOrderMessage(chatMessage)
                orderWidget.isVisible = true
            } else {
                orderWidget.isVisible = false
            }
            // created is read as epoch milliseconds.
            timeTextView.text = uiLocalizator.formatTime(Instant.ofEpochMilli(chatMessage.created))
            // isInvisible keeps the avatar's space, so hidden avatars do not shift the bubble.
            avatarView?.isInvisible = !item.isShowAvatar
            avatarView?.setUser(item.author)
            chatBubbleLayout.setShowTail(item.isShowBubbleTail())
            // Only outgoing messages get status text; for incoming ones the view is left
            // untouched.
            if (item.chatMessage.isOutcoming) {
                statusTextView?.text = item.getHumanReadableStatus()
            }
        }
    }
}
