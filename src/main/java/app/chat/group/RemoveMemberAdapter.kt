/*
 * Renders one chat member per row with a name, an avatar and a popup menu for removing that
 * member. Rows holding a ChatUser are claimed by a, created by c and filled by b. Each holder
 * builds its popup once and reads the user from selectedUser when an item is clicked, so a
 * recycled row reports the member it is currently bound to.
 */
package app.chat.group

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.card.setDebouncedClickListener
import app.chat.model2.ChatUser
import app.chat.model2.isCurrentUser
import app.conversation.injection.StringIds
import app.conversation.injection.StyleIds
import app.conversation.injection.ViewIds
import app.ui.binding10.AvatarBindings
import com.ixbevex.coreui.views.AvatarView

typealias OnRemoveMemberSelectedListener = (memberId: String) -> Unit

class RemoveMemberAdapter(
    private val canRemove: Boolean,
    private val onRemoveMemberSelectedListener: OnRemoveMemberSelectedListener
): com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<Any?>>() {

    override fun a(items: List<Any?>, position: Int) = items[position] is ChatUser

    override fun b(items: List<Any?>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>) =
        (holder as RemoveMemberViewHolder).bind(items[position] as ChatUser)

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder = RemoveMemberViewHolder(
        LayoutInflater.from(parent.context).inflate(StringIds.removeMemberLayout, parent, false)
    )

    private inner class RemoveMemberViewHolder(
        root: View
    ): RecyclerView.ViewHolder(root) {
        private val avatarView: AvatarView = itemView.findViewById(ViewIds.avatarView)
        private val nameView: TextView = itemView.findViewById(ViewIds.nameView)
        private val contextMenuImageView: View = itemView.findViewById(ViewIds.contextMenuView)
        // Replaced on every bind; the popup listener reads it at click time instead of capturing a
        // user when the holder is created.
        private var selectedUser: ChatUser? = null

        init {
            val from = PopupMenu(itemView.context, contextMenuImageView)
            from.inflate(StyleIds.popupMenu)
            // Only the remove item forwards an id, and only once a user has been bound. Returning
            // false leaves the click unconsumed in every case.
            from.setOnMenuItemClickListener { item ->
                if (item.itemId == ViewIds.menuRemove && selectedUser != null)
                    onRemoveMemberSelectedListener(selectedUser!!.id)
                false
            }
            contextMenuImageView.setDebouncedClickListener { from.show() }
        }

        fun bind(chatUser: ChatUser) {
            selectedUser = chatUser

            // Menu is hidden for the current user and whenever canRemove is false.
            contextMenuImageView.isVisible = !chatUser.isCurrentUser && canRemove

            nameView.text = chatUser.name
            AvatarBindings.bindAvatar(avatarView, chatUser)
        }
    }
}
