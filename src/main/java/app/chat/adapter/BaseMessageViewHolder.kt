/*
 * Provides a RecyclerView holder base for chat messages that stores the bound message and, on long
 * press, shows a small popup list of actions chosen from the message status. bindMessage must run
 * on each bind so the menu reflects the current message. showPopupMenu builds the items, and
 * createPopupMenu turns them into a focusable PopupWindow below the item view. A tap goes to
 * handleMenuAction, which copies text locally or passes the action and message id to the supplied
 * callback, then closes the popup.
 */
package app.chat.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import chatsdk.entity.MessageStatus
import logging.Logger
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import model.isAlignedToEnd
import app.chat.model2.isFromCurrentUser
import app.resources2.DimenResources
import app.resources2.MessageStrings
import app.resources2.ResourceStrings
import app.resources2.StringResources
import theme.R
import app.chat.ui.MessageAction
import app.chat.ui.MessageListItem
import utils.ViewUtils
import kotlin.math.roundToInt

abstract class BaseMessageViewHolder(
  containerView: View,
  private val onMenuAction: ((messageId: Long, action: MessageAction) -> Unit)? = null,
  private val canCopy: Boolean = false
) : RecyclerView.ViewHolder(containerView) {

  /**
   * Only the most recently created popup is kept. It is dismissed when an action is chosen or when
   * the holder is rebound.
   */
  private var popupWindow: PopupWindow? = null
  private var message: ChatMessage? = null

  /**
   * Long press is wired only when a callback exists. Without one, no menu can open from the item
   * view itself.
   */
  init {
    onMenuAction?.let {
      itemView.setOnLongClickListener(this::onLongClick)
    }
  }

  private fun onLongClick(v: View): Boolean {
    return showPopupMenu()
  }

  open fun bindMessage(message: ChatMessage) {
    // The holder is reused for other messages, so a menu left open for the previous message is
    // closed before the new one is stored.
    this.popupWindow?.dismiss()
    this.message = message
  }

  protected open fun getCopyText(): String? = null

  /**
   * A read flag takes priority over the delivery status. Otherwise created, pending-update and
   * waiting-for-data messages all read as pending.
   */
  protected fun MessageListItem.getStatusText(): String {
    return if (isRead) {
      itemView.context.getString(ResourceStrings.resolve(MessageStrings.messages_chat_message_read))
    } else {
      when (chatMessage.messageStatus) {
        MessageStatus.ERROR ->
          itemView.context.getString(ResourceStrings.resolve(MessageStrings.messages_chat_message_failed))

        MessageStatus.SENT ->
          itemView.context.getString(ResourceStrings.resolve(MessageStrings.messages_chat_message_sent))

        MessageStatus.DELIVERED ->
          itemView.context.getString(ResourceStrings.resolve(MessageStrings.messages_chat_message_delivered))

        MessageStatus.CREATED,
        MessageStatus.PENDING_UPDATE,
        MessageStatus.WAITING_FOR_DATA ->
          itemView.context.getString(ResourceStrings.resolve(MessageStrings.messages_chat_message_pending))
      }
    }
  }

  private fun createPopupMenu(
    view: View,
    items: List<Pair<MessageAction, String>>,
    onAction: (MessageAction) -> Unit
  ): PopupWindow {
    val context = view.context
    val itemHeightPx = context.resources.getDimensionPixelSize(DimenResources.popupItemHeight)

    val listView = ListView(context, null, R.attr.popupWindowStyle).apply {
      layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )
      adapter = ArrayAdapter(
        context,
        StringResources.popupMenuItem,
        items.map(Pair<MessageAction, String>::second)
      )
      // Rows appear in the order of items, so the tapped position maps straight back to its
      // action.
      setOnItemClickListener { _, _, position, _ ->
        onAction(items[position].first)
      }
    }

    return PopupWindow(context, null, R.attr.popupMenuStyle).apply {
      contentView = listView
      width = ViewUtils.dpToPx(context, 150f).toInt()
      // Height is the item count times the row height from the dimension resource, plus 16dp of
      // padding. For example, with 2 items, a 120px row and density 2, it is 240 + 32 = 272px.
      height = (items.size * itemHeightPx) + ViewUtils.dpToPx(context, 16f).roundToInt()
      // Focusable plus outside-touchable lets a touch outside the popup or the back key dismiss
      // it.
      isFocusable = true
      isOutsideTouchable = true
    }
  }

  private fun handleMenuAction(message: ChatMessage, action: MessageAction) {
    when (action) {
      // Copy is handled here instead of being passed to the callback. With the default getCopyText
      // returning null, nothing is copied.
      MessageAction.COPY -> {
        getCopyText()?.let { text ->
          ViewUtils.copyToClipboard(itemView.context, text)
        }
      }

      else ->
        onMenuAction?.invoke(message.id, action)
    }

    popupWindow?.dismiss()
  }

  protected fun getMessage(): ChatMessage? {
    return message
  }

  protected fun showPopupMenu(): Boolean {
    try {
      // With no bound message nothing opens, yet true is still returned so the long press counts
      // as handled.
      val message = this@BaseMessageViewHolder.message ?: return true
      // Failed messages offer retry and cancel. Sent or delivered ones offer copy only when
      // canCopy is set, and any other status yields no menu.
      val menuItems: List<Pair<MessageAction, String>> = when (message.messageStatus) {
        MessageStatus.ERROR -> listOf(
          MessageAction.RETRY to itemView.context.getString(ResourceStrings.resolve(MessageStrings.common_button_retry)),
          MessageAction.CANCEL to itemView.context.getString(ResourceStrings.resolve(MessageStrings.common_button_cancel))
        )

        MessageStatus.SENT,
        MessageStatus.DELIVERED ->
          if (canCopy) listOf(
            MessageAction.COPY to itemView.context.getString(ResourceStrings.resolve(MessageStrings.messages_chat_copy))
          ) else {
            emptyList()
          }

        else -> emptyList()
      }

      if (menuItems.isEmpty()) {
        return true
      }

      popupWindow = createPopupMenu(
        itemView,
        menuItems,
        { action -> handleMenuAction(message, action) }
      )

      // End-aligned messages shift the popup 32dp to the left and anchor it at END. Others shift
      // it 32dp to the right from START.
      val direction = if (isAlignedToEnd(message)) -1 else 1
      val xOffset = ViewUtils.dpToPx(itemView.context, 32f * direction).toInt()
      val gravity = if (isAlignedToEnd(message)) Gravity.END else Gravity.START

      popupWindow?.showAsDropDown(itemView, xOffset, 0, gravity)

    } catch (e: Throwable) {
      Logger.error(e, "Can't show popup menu")
    }
    return true
  }

  /**
   * True only when the avatar is shown and the message came from someone other than the current
   * user.
   */
  protected fun MessageListItem.isMenuAllowed() =
    isShowAvatar && !chatMessage.isFromCurrentUser()
}
