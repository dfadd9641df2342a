/*
 * Base RecyclerView holder for chat messages. bind stores the message. A long press on the row
 * builds a popup whose items depend on the message status. Retry and cancel are passed to the
 * actionListener with the message id. Copy is handled locally using text from a subclass hook.
 * Status labels come from helpers that resolve strings through Resources, so ChatUILibrary.init
 * must have run first.
 */
package com.ixbevex.chat.ui.adapter.conversation

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import chatsdk.entity.MessageStatus
import com.ixbevex.chat.coreui.entity.isOutcoming
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import com.ixbevex.chat.coreui.ui.conversation.MessageAction
import com.ixbevex.chat.coreui.ui.conversation.MessageListItem
import com.ixbevex.chat.ui.R
import com.ixbevex.chat.ui.Resources
import com.ixbevex.chat.ui.StringResource
import com.ixbevex.chat.ui.util.copyTextToClipboard
import com.ixbevex.chat.ui.util.dpToPx
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * Subclasses render one message type; they should call super.bind, or message stays null or stale
 * and long press shows nothing.
 */
abstract class ChatMessageViewHolder(
    containerView: View,
    private val actionListener: ((messageId: Long, action: MessageAction) -> Unit)? = null,
    private val messageCanBeCopied: Boolean = false
) : RecyclerView.ViewHolder(containerView) {
    /**
     * Kept so bind can close a menu still open from the message this recycled holder showed
     * before.
     */
    private var popupMenu: PopupWindow? = null
    var message: ChatMessage? = null
        protected set

    init {
        // Without an actionListener no long-click listener is set, so not even the copy item can
        // appear.
        if (actionListener != null) {
            containerView.setOnLongClickListener { handleLongClick() }
        }
    }

    /**
     * Always returns true, consuming the long click even when no menu is shown or an error was
     * caught.
     */
    protected fun handleLongClick(): Boolean {

        try {
            message?.let { message ->
                val menuItems = when(message.messageStatus) {
                    // Only failed messages offer retry and cancel; both go to actionListener.
                    MessageStatus.ERROR -> listOf(
                        MessageAction.RETRY to itemView.context.getString(Resources.getStringId(StringResource.common_button_retry)),
                        MessageAction.CANCEL to itemView.context.getString(Resources.getStringId(StringResource.common_button_cancel))
                    )
                    // Sent or delivered messages offer copy only if messageCanBeCopied; any other
                    // status gets no menu.
                    MessageStatus.SENT, MessageStatus.DELIVERED -> {
                        when (messageCanBeCopied) {
                            true -> listOf(MessageAction.COPY to itemView.context.getString(Resources.getStringId(StringResource.messages_chat_copy)))
                            false -> emptyList()
                        }
                    }
                    else -> emptyList()
                }
                // Nothing to offer, so no popup is created.
                if (menuItems.isEmpty()) {
                    return true
                }
                popupMenu = this.createOptionsMenuPopup(itemView, menuItems) {
                    when (it) {
                        // Copy never reaches actionListener; if the subclass returns null, nothing
                        // is copied but the popup still closes.
                        MessageAction.COPY -> getCopyingMessageContent()?.let { content ->
                            itemView.context.copyTextToClipboard(content)
                        }
                        else -> actionListener?.invoke(message.id, it)
                    }
                    // Any chosen item closes the menu.
                    popupMenu?.dismiss()
                }
                // Outgoing messages shift the popup 32dp left and align it to END; incoming ones
                // shift 32dp right and align to START.
                val xOffset = itemView.context.dpToPx(32f * if (message.isOutcoming()) -1 else 1).toInt()
                popupMenu?.showAsDropDown(itemView, xOffset, 0, if (message.isOutcoming()) Gravity.END else Gravity.START)
            }
        } catch (t: Throwable) {
            // For example, the error Resources throws before init lands here; the click still
            // counts as handled.
            Timber.w(t, "Can't show popup menu")
        }
        return true
    }

    /**
     * Возможно получение контента для копирования
     */
    protected open fun getCopyingMessageContent(): String? = null

    /**
     * Closes any open menu first, since the holder may be recycled for another message.
     */
    open fun bind(message: ChatMessage) {
        popupMenu?.dismiss()
        this.message = message
    }

    /**
     * Builds a list popup whose rows keep menuItems order, so a clicked position maps straight
     * back to its action.
     */
    private fun createOptionsMenuPopup(
        anchorView: View,
        menuItems: List<Pair<MessageAction, String>>,
        menuItemClickListener: (MessageAction) -> Unit
    ): PopupWindow {
        val context = anchorView.context
        val itemHeight = context.resources.getDimensionPixelSize(R.dimen.popup_item_height)
        val listView = ListView(
            context,
            null,
            R.attr.dropDownListViewStyle
        ).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            adapter = ArrayAdapter(
                context,
                R.layout.item_simple_text,
                menuItems.map { it.second })

            // Обработка выбора пункта меню
            onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                menuItemClickListener(menuItems[position].first)
            }
        }

        return PopupWindow(context, null, R.attr.popupMenuStyle).apply {
            // Установка макета и размеров PopupWindow
            contentView = listView
            width = context.dpToPx(150f).toInt()
            val listHeadingHeight = context.dpToPx(16f).roundToInt()
            // A 16dp heading plus one item height per row. At density 2 with a 48px item height,
            // two items give 32 + 96 = 128px.
            height = listHeadingHeight + (itemHeight * menuItems.size)
            isFocusable = true
            isOutsideTouchable = true
        }
    }

    /**
     * The read flag wins over status, so a read message with ERROR status still shows the read
     * label.
     */
    protected fun MessageListItem.getHumanReadableStatus() = when {
        isRead -> itemView.context.getString(Resources.getStringId(StringResource.messages_chat_message_read))
        else -> {
            when (chatMessage.messageStatus) {
                MessageStatus.ERROR -> itemView.context.getString(Resources.getStringId(StringResource.messages_chat_message_failed))
                MessageStatus.SENT -> itemView.context.getString(Resources.getStringId(StringResource.messages_chat_message_sent))
                MessageStatus.DELIVERED -> itemView.context.getString(Resources.getStringId(StringResource.messages_chat_message_delivered))
                MessageStatus.CREATED, MessageStatus.WAITING_FOR_DATA -> itemView.context.getString(Resources.getStringId(StringResource.messages_chat_message_pending))
            }
        }
    }

    /**
     * The tail shows only on incoming messages that also show an avatar.
     */
    protected fun MessageListItem.isShowBubbleTail(): Boolean {
        return isShowAvatar && !chatMessage.isOutcoming()
    }
}
