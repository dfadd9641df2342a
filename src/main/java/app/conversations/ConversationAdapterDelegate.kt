package app.conversations

import app.binding8.AvatarProfileBinding
import app.card.getColor
import app.card.setDebouncedClickListener
import app.chat.model2.ChatConversation
import app.conversation.injection.StyleIds
import app.conversation.injection.ViewIds
import app.resources.ColorIds
import app.ui.DateFormatter
import app.ui.binding10.AvatarGroups
import app.ui.binding10.MessagePreviews
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import chat.item.ItemChatConversation
import java.time.Instant
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ConversationAdapterDelegate(
        private val uiLocalizator: DateFormatter,
        private val clickListener: (String) -> Unit,
        private val hideListener: (String) -> Unit
) : AdapterDelegate<List<*>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val viewHolder =
                AvatarProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ConversationViewHolder(viewHolder)
    }

    override fun isForViewType(items: List<*>, position: Int): Boolean {
        // The size check makes an out-of-range position return false instead of throwing.
        return position < items.size && items[position] is ItemChatConversation
    }

    override fun onBindViewHolder(items: List<*>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val viewHolder = holder as ConversationViewHolder
        // These casts rely on isForViewType having matched this position.
        val conversationItem = items[position] as ItemChatConversation
        viewHolder.bind(conversationItem)
    }

    private inner class ConversationViewHolder(private val binding: AvatarProfileBinding) :
            RecyclerView.ViewHolder(binding.root) {

        /**
         * Set only in bind; the row listeners read it, so a click before the first bind would
         * throw.
         */
        private lateinit var conversation: ChatConversation

        private val menuResId: Int = StyleIds.conversationMenu
        private var popupMenu: PopupMenu? = null

        private fun createPopupMenu(view: View, menuRes: Int, onItemClick: (MenuItem) -> Boolean): PopupMenu {
            val menu = PopupMenu(view.context, view)
            // fills the popup from the menu resource
            menu.c(menuRes)
            menu.setOnMenuItemClickListener { item -> onItemClick(item) }
            return menu
        }

        private fun onRowLongClick(v: View?): Boolean {
            val conversationItem = this@ConversationViewHolder.conversation
            // Non-deletable rows get no popup, but the long press is still consumed, so no normal
            // click follows.
            if (conversationItem.isConversationDeletable) {
                val onPopupItem: (MenuItem) -> Boolean = { item: MenuItem ->
                    when (item.itemId) {
                        ViewIds.hideConversationItem -> {
                            // Reads the current binding when the item is picked; bind closes any
                            // open popup first, so it matches the row that was long-pressed.
                            hideListener(this@ConversationViewHolder.conversation.conversationId)
                        }
                    }
                    true
                }

                // A new popup anchored to the title is built on every long press, replacing the
                // stored reference.
                popupMenu = createPopupMenu(binding.titleTextView, menuResId, onPopupItem)
                // shows the popup
                popupMenu?.show()
            }
            return true
        }

        init {
            // Listeners are attached once per holder and read conversation when clicked, so they
            // follow each rebinding.
            binding.root.setDebouncedClickListener {
                clickListener(this@ConversationViewHolder.conversation.conversationId)
            }
            binding.root.setOnLongClickListener {
                onRowLongClick(it)
            }
        }

        fun bind(item: ItemChatConversation) {
            // closes a popup left open from the previous binding
            popupMenu?.dismiss()
            this.conversation = item.conversation
            binding.titleTextView.text = this.conversation.displayTitle
            binding.subtitleView.text =
                    item.lastMessage?.let { MessagePreviews.previewText(it, itemView.context) } ?: ""
            binding.subtitleView.setTextColor(getColor(binding.root.context, if (item.unreadCount > 0) ColorIds.unreadTextColor else ColorIds.readTextColor))
            // Epoch millis: the last message time, or the conversation's updatedAt when there is
            // no message.
            val updatedAt = item.lastMessage?.createdAt ?: item.conversation.updatedAt
            binding.titleView.text = uiLocalizator.formatInstantDate(Instant.ofEpochMilli(updatedAt))
            // The same unreadCount > 0 rule drives the subtitle colour above.
            binding.unreadStatusView.visibility = if (item.unreadCount > 0) View.VISIBLE else View.GONE
            AvatarGroups.bindConversation(binding.avatarView, item.conversation)
        }
    }
}
