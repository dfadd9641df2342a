/*
 * Drops contacts that share any user with a member of a peer-to-peer conversation; other
 * conversation types never exclude anyone.
 */
package com.ixbevex.chatshare.utils

import chatsdk.entity.ConversationType
import com.ixbevex.chat.coreui.entity.ChatConversation
import com.ixbevex.coreentity.entity.contact.Contact

internal fun List<Contact>.filterNotInConversations(
    conversations: List<ChatConversation>
): List<Contact> {

    val peerToPeerConversation = conversations.filter { it.type == ConversationType.PEER_TO_PEER }

    // A contact with no users is always kept, and so is every contact when the conversation list
    // is empty.
    return filter { contact ->
        contact.users.none { user ->
            peerToPeerConversation.any { conversation ->
                conversation.members.any { it.user.id == user.id }
            }
        }
    }
}
