/*
 * Builds the friends row of the share sheet. setData merges up to eight conversations and
 * contacts, conversations first, and can append a "share with friends" entry, then replaces the
 * list and redraws it. Each entry type is drawn and clicked through its own delegate, registered
 * in init, and each delegate routes clicks back to the constructor callbacks.
 */
package com.ixbevex.chatshare.ui.sharedialog.adapter

import android.content.Context
import com.ixbevex.chat.coreui.entity.ChatConversation
import com.ixbevex.chatshare.ui.sharedialog.adapter.delegate.ShareContactAdapterDelegate
import com.ixbevex.chatshare.ui.sharedialog.adapter.delegate.ShareContactItem
import com.ixbevex.chatshare.ui.sharedialog.adapter.delegate.ShareConversationAdapterDelegate
import com.ixbevex.chatshare.ui.sharedialog.adapter.delegate.ShareConversationItem
import com.ixbevex.chatshare.ui.sharedialog.adapter.delegate.ShareItem
import com.ixbevex.chatshare.ui.sharedialog.adapter.delegate.ShareItemAdapterDelegate
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreui.R
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/**
 * Items are held as List<Any>, and each delegate picks its rows by checking the item's class.
 */
class ShareFriendsAdapter(
    private val context: Context,
    private val onContactClickListener: (Contact) -> Unit,
    private val onConversationClickListener: (ChatConversation) -> Unit,
    private val onShareWithFriendsListener: () -> Unit
) : ListDelegationAdapter<List<Any>>() {

    init {
        with(delegatesManager) {
            addDelegate(ShareContactAdapterDelegate(onContactClickListener))
            addDelegate(ShareConversationAdapterDelegate(onConversationClickListener))
            // setData adds only one ShareItem type, ShareItem.Other, so the click handler casts to
            // it and runs the entry's own action, which is onShareWithFriendsListener.
            addDelegate(ShareItemAdapterDelegate { item ->
                (item as ShareItem.Other).action.invoke()
            })
        }
    }

    fun setData(
        contacts: List<Contact>,
        conversations: List<ChatConversation>,
        isShowShareWithFriendsButton: Boolean
    ) {
        // Conversations come first; contacts only fill the remaining slots up to MAX_ITEMS
        val conversationItems =
            conversations.take(MAX_ITEMS).map {
                ShareConversationItem(it)
            }
        // Example: 5 conversations and 10 contacts give 5 conversation items and 3 contact items,
        // while 8 or more conversations leave no room for contacts.
        val contactItems =
            if (conversationItems.size == MAX_ITEMS) emptyList() else contacts.take(MAX_ITEMS - conversationItems.size).map {
                ShareContactItem(it)
            }

        val list = ArrayList<Any>()
        list.addAll(conversationItems)
        list.addAll(contactItems)
        // The button comes after the capped items, so the list can hold MAX_ITEMS + 1 entries.
        if (isShowShareWithFriendsButton) {
            val shareWithFriendsIcon =
                context.getCompatDrawable(R.drawable.ic_add_user)
            val shareWithFriendsBkg =
                context.getCompatDrawable(com.ixbevex.chatshare.R.drawable.bkg_circle, R.color.cerulean)

            val shareWithFriendsText =
                context.getString(R.string.common_sharing_share_with_friends_sharing_item_title)

            list.add(
                ShareItem.Other(
                    shareWithFriendsIcon,
                    shareWithFriendsText,
                    shareWithFriendsBkg,
                    onShareWithFriendsListener
                )
            )
        }
        items = list

        // The whole list is replaced, so every row is rebound rather than diffed.
        notifyDataSetChanged()
    }

    private companion object {

        const val MAX_ITEMS = 8
    }
}
