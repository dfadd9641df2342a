/*
 * A chat conversation whose flags are read from string metadata. Its display title falls back to
 * another member's name when the title is empty.
 */
package app.chat.model2

import android.net.Uri
import app.analytics.events.ChatType

data class ChatConversation(
    val id: String,
    val type: ChatType,
    val title: String?,
    val created: Long,
    val updated: Long,
    val members: List<ChatMember>,
    val meta: Map<String, String>,
    val imageUrl: Uri?,

    ) {

    /**
     * A flag is true only when its metadata value is "true", ignoring case. A missing key uses the
     * default, so a conversation with no "isPinned" key is not pinned.
     */
    val isSharingAllowed: Boolean = meta.get("isSharingAllowed")?.toBoolean() ?: true
    val isConversationDeletable: Boolean = meta.get("isConversationDeletable")?.toBoolean() ?: true
    val isPinned: Boolean = meta.get("isPinned")?.toBoolean() ?: false

    val displayTitle: String
        get() = if (title.isNullOrBlank()) {
            // Uses the first member who is not the current user, or an empty string if there is
            // none.
            members.firstOrNull { !it.user.isCurrentUser() }?.user?.name.orEmpty()
        } else title
}
