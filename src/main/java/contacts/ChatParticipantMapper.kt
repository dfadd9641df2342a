/*
 * Builds chat users from API users, preferring a matching local contact's name and avatar.
 */
package contacts

import android.net.Uri
import app.chat.model2.ChatUser
import app.chat2.ParticipantMapper
import app.chat5.User
import contact.Contact
import contact.findContactByUserId

class ChatParticipantMapper(
    private val contacts: List<Contact>
) : ParticipantMapper {
    override fun toChatParticipant(user: User): ChatUser {
        val contact = contacts.findContactByUserId(user.id)
        return ChatUser(
            id = user.id,
            name = contact?.name ?: user.name,
            avatarUri = contact?.avatarUri?.let { Uri.parse(it.toString()) }
                ?: user.avatarUrl?.takeIf { it.isNotBlank() }?.let(Uri::parse)
        )
    }
}
