package com.ixbevex.chat.presentation.conversationinfo.addmember

import com.ixbevex.chat.coreui.entity.ChatConversation
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.contact.ContactUser
import io.reactivex.functions.Function

// Keeps only the app identities of each contact that are not yet members of the conversation.
class ContactFilter(private val contacts: List<Contact>) :
    Function<ChatConversation, List<Contact>> {
    override fun apply(conversation: ChatConversation): List<Contact> {
        // Member ids are compared against Ixbevex user ids only; other identity types are dropped.
        val memberIds = conversation.members.map { it.user.id }
        return contacts.mapNotNull { contact: Contact ->
            val filteredUsers = contact.users.filterIsInstance<ContactUser.Ixbevex>()
                .filterNot { it.id in memberIds }

            // A contact with no remaining addable identities is removed entirely; otherwise it
            // keeps only those identities.
            if (filteredUsers.isEmpty()) null else contact.copy(users = filteredUsers)
        }
    }

}
