/*
 * Conversation model deriving permission flags from meta and a display name.
 */
package com.ixbevex.chat.coreui.entity

import chatsdk.entity.ConversationType

data class ChatConversation(
    val id: String,
    val type: ConversationType,
    val title: String?,
    val created: Long,
    val updated: Long,
    val members: List<ChatMember>,
    val meta: Map<String, String>,
) {

    /**
     * A missing key gives true; a value other than "true", in any case, gives false.
     */
    val isSharingAllowed = meta["isSharingAllowed"]?.toBoolean() ?: true

    val isConversationDeletable =
        meta["isConversationDeletable"]?.toBoolean() ?: true

    /**
     * A blank title falls back to the first member who is not me, else an empty string.
     */
    val name: String
        get() = title?.takeIf { !it.isBlank() } ?: members
            .firstOrNull { !it.user.isMe }?.user?.name.orEmpty()
}
