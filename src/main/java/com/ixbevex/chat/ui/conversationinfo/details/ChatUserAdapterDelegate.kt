/*
 * Renders ChatUser entries of a mixed adapter list as member rows with an avatar, a name and an
 * overflow menu whose only handled action is removing that member. Each ViewHolder builds its
 * PopupMenu once, and the menu's listener reads whichever user the holder currently has bound. The
 * remove callback therefore receives the id of the user shown at click time, not the user shown
 * when the holder was created.
 */
package com.ixbevex.chat.ui.conversationinfo.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.chat.R
import com.ixbevex.chat.coreui.entity.ChatUser
import com.ixbevex.chat.coreui.entity.isMe
import com.ixbevex.chat.util.setUser
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.views.AvatarView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * isSupportConversation hides the overflow menu on every row; onRemoveMemberSelectedListener
 * receives the chosen user's id.
 */
class ChatUserAdapterDelegate(
    private val isSupportConversation: Boolean,
    private val onRemoveMemberSelectedListener: (String) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater.inflate(R.layout.item_group_conversation_member, parent, false))
    }

    /**
     * Claims every position holding a ChatUser, so the other delegates in the same adapter must
     * not also accept ChatUser.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is ChatUser

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as ChatUser)
    }

    inner class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {

        private val avatarView: AvatarView = itemView.findViewById(R.id.avatarView)
        private val nameTextView: TextView = itemView.findViewById(R.id.nameTextView)
        private val contextMenuImageView: View = itemView.findViewById(R.id.contextMenuImageView)
        /**
         * Null until the first bind; later binds replace it, and the menu listener reads it at
         * click time.
         */
        private var chatUser: ChatUser? = null

        /**
         * The popup is anchored to the overflow view and built once per holder, then reused for
         * every user the holder shows.
         */
        private val popupMenu = PopupMenu(itemView.context, contextMenuImageView).also {
            it.inflate(R.menu.menu_group_member)
            it.setOnMenuItemClickListener {
                if (it.itemId == R.id.removeMember) {
                    chatUser?.let {
                        onRemoveMemberSelectedListener(it.id)
                    }
                }
                // Returns false for every item, reporting the click to PopupMenu as unhandled even
                // after removal has been requested.
                return@setOnMenuItemClickListener false
            }
        }

        init {
            contextMenuImageView.setThrottledClickListener {
                popupMenu.show()
            }
        }

        fun bind(chatUser: ChatUser) {
            this.chatUser = chatUser
            // The menu button shows only for other users outside support conversations, so removal
            // can never target the current user.
            contextMenuImageView.isVisible = !chatUser.isMe && !isSupportConversation
            nameTextView.text = chatUser.name
            avatarView.setUser(chatUser)
        }
    }
}
