package app.conversation.filter

import com.ixbevex.chat.coreui.entity.ChatConversation
import chatsdk.entity.ConversationType
import com.ixbevex.coreentity.entity.contact.Contact

// Keeps only the contacts none of whose users is a member of a peer-to-peer conversation.
fun List<Contact>.filterOutPeerConflicts(
    conversations: List<ChatConversation>
): List<Contact> = mutableListOf<Contact>().also { result ->
    val crossUserConversations = conversations
        .filter { it.type == ConversationType.PEER_TO_PEER }

    // The label lets one matching member skip the whole contact, so each contact is added at most
    // once.
    contacts@ for (contact in this@filterOutPeerConflicts) {
        for (chatUser in contact.users) {
            for (conversation in crossUserConversations) {
                for (member in conversation.members) {
                    // Compares a conversation member's user id with a contact user's id, not
                    // contact ids with each other.
                    if (member.user.id == chatUser.id) {
                        continue@contacts
                    }
                }
            }
        }
        result.add(contact)
    }
}
