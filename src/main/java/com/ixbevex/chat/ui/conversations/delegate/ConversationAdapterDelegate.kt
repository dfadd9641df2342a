/*
 * Binds ItemChatConversation entries to conversation rows showing a title, the last message
 * preview, a relative date, an unread marker and an avatar. A tap passes the conversation id to
 * clickListener. A long press on a deletable conversation opens a menu whose hide item passes the
 * id to hideListener. Both listeners are attached once in init and read the conversation field at
 * event time, so bind must run before any input arrives. Each bind dismisses any menu still open
 * from the previously shown conversation.
 */
package com.ixbevex.chat.ui.conversations.delegate

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.chat.R
import com.ixbevex.chat.coreui.entity.ChatConversation
import com.ixbevex.chat.coreui.ui.conversations.adapter.ItemChatConversation
import com.ixbevex.chat.databinding.ItemConversationBinding
import com.ixbevex.chat.ui.util.setConversation
import com.ixbevex.chat.util.shortDescription
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import java.time.Instant

internal class ConversationAdapterDelegate(
    private val uiLocalizator: UiLocalizator,
    private val clickListener: (String) -> Unit,
    private val hideListener: (String) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(ItemConversationBinding.inflate(inflater, parent, false))
    }

    /**
     * The size check makes out-of-range positions return false instead of throwing.
     */
    override fun isForViewType(items: List<Any>, position: Int) =
        position < items.size && items[position] is ItemChatConversation

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        with(holder as ViewHolder) { bind(items[position] as ItemChatConversation) }
    }

    private inner class ViewHolder(
        private val binding: ItemConversationBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Menu resource inflated into the popup on each long press.
         */
        private val popupMenuId = R.menu.menu_conversation_item

        init {
            @SuppressLint("ClickableViewAccessibility") binding.root.run {
                setThrottledClickListener { clickListener(conversation.id) }
                setOnLongClickListener {
                    // A new PopupMenu is built for every long press and stored, so a later bind
                    // can dismiss it.
                    if (conversation.isConversationDeletable) {
                        popupMenu = createOptionsMenuPopup(
                            binding.titleTextView,
                            popupMenuId
                        ) { clickedMenuItem ->
                            when (clickedMenuItem.itemId) {
                                R.id.hide -> hideListener.invoke(conversation.id)
                            }
                            // Returns true for every item, marking menu clicks as handled.
                            true
                        }.apply {
                            show()
                        }
                    }
                    // The long press is reported as consumed even when no menu opens, so a long
                    // press does not also trigger the tap listener.
                    true
                }
            }
        }

        /**
         * Must be set by bind before the listeners in init fire; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var conversation: ChatConversation
        private var popupMenu: PopupMenu? = null

        fun bind(item: ItemChatConversation) {
            // Closes a menu left open for the previous conversation, because its hide item would
            // otherwise act on the newly bound conversation.
            popupMenu?.dismiss()

            conversation = item.conversation
            binding.run {
                titleTextView.text = item.conversation.name
                // Without a last message the subtitle is empty.
                subtitleTextView.text = item.lastMessage?.shortDescription(itemView.context) ?: ""
                // Any unread message picks mine_shaft, otherwise shuttle; for example, an
                // unreadCount of 3 gives mine_shaft and 0 gives shuttle.
                subtitleTextView.setTextColor(
                    root.context.getCompatColor(
                        if (item.unreadCount > 0) com.ixbevex.coreui.R.color.mine_shaft
                        else com.ixbevex.coreui.R.color.shuttle
                    )
                )
                // Uses the last message's creation time in epoch milliseconds, or the
                // conversation's updated time when there is no last message.
                dateTextView.text = uiLocalizator.formatRelativeDate(
                    Instant.ofEpochMilli(item.lastMessage?.created ?: item.conversation.updated)
                )
                // The same unreadCount > 0 test as the subtitle colour, so the unread marker and
                // the darker text always appear together.
                unreadStatusView.isVisible = item.unreadCount > 0
                avatarView.setConversation(item.conversation)
            }
        }

        private fun createOptionsMenuPopup(
            anchorView: View,
            menuId: Int,
            menuItemClickListener: ((item: MenuItem) -> Boolean)
        ) = PopupMenu(anchorView.context, anchorView).also {
            it.inflate(menuId)
            it.setOnMenuItemClickListener { menuItemClickListener.invoke(it) }
        }
    }
}
