/*
 * Fills a share dialog's target list with conversations first, then contacts, then an optional
 * share-with-friends tile. The two lists share a cap of eight entries. Three delegates are
 * registered at construction, and their click callbacks route straight to the constructor
 * listeners. updateItems rebuilds the entire list on each call and refreshes every row.
 */
package sharedialog.adapter

import android.content.Context
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import app.card.getTintedDrawable
import app.chat.model2.ChatConversation
import app.chatshare.DrawableIds
import app.resources.ColorIds
import app.resources.IconIds
import app.resources.ResourceIds
import contact.Contact
import sharedialog.adapter.delegate.ChatContactItem
import sharedialog.adapter.delegate.ConversationShareItem
import sharedialog.adapter.delegate.ShareContactDelegate
import sharedialog.adapter.delegate.ShareConversationDelegate
import sharedialog.adapter.delegate.ShareItem
import sharedialog.adapter.delegate.ShareItemDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class ShareTargetAdapter(
    private val context: Context,
    private val onContactClickListener: (Contact) -> Unit,
    private val onConversationClickListener: (ChatConversation) -> Unit,
    private val onShareWithFriendsListener: () -> Unit
) : ListDelegationAdapter() {

    init {
        a.b(ShareContactDelegate(onContactClickListener))
        a.b(ShareConversationDelegate(onConversationClickListener))
        // invokeAction casts to OtherShareItem. The only ShareItem this adapter adds is that
        // subtype, so the cast holds for items built here.
        a.b(ShareItemDelegate(::invokeAction))
    }

    private fun invokeAction(item: ShareItem) = (item as ShareItem.OtherShareItem).action()

    companion object {
        // The cap covers conversations and contacts combined. The share-with-friends tile is added
        // beyond it, so the list can hold up to nine entries.
        private const val MAX_BUTTONS = 8
    }

    fun updateItems(
        contacts: List<Contact>,
        conversations: List<ChatConversation>,
        showShareWithFriends: Boolean
    ) {
        val filteredConversations = conversations.take(MAX_BUTTONS)
        // Conversations take priority. For example, with 3 conversations and 10 contacts, only 5
        // contacts fit; with 8 or more conversations, no contacts are shown.
        val filteredContacts = if (filteredConversations.size == MAX_BUTTONS) {
            emptyList()
        } else {
            contacts.take(MAX_BUTTONS - filteredConversations.size)
        }
        val items = mutableListOf<Any>().apply {
            addAll(filteredConversations.map { ConversationShareItem(it) })
            addAll(filteredContacts.map { ChatContactItem(it) })

            // The tile's icon, label and tinted image are rebuilt from resources on every update,
            // and tapping it calls onShareWithFriendsListener.
            if (showShareWithFriends) {
                val icon = context.getCompatDrawable(IconIds.shareWithFriends)
                val colorId = context.getTintedDrawable(DrawableIds.shareItemImage, ColorIds.shareItemTint)
                add(
                    ShareItem.OtherShareItem(
                        /*appIcon =*/ icon,
                        /*appName = */ context.getString(ResourceIds.shareWithFriends),
                        /*image = */ colorId,
                        /*action = */ onShareWithFriendsListener
                    )
                )
            }
        }
        // The whole list is swapped at once. notifyDataSetChanged redraws all rows without
        // diffing, so frequent calls redraw everything.
        b = items
        notifyDataSetChanged()
    }
}
