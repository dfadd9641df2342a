/*
 * A conversation participant with a read position and an active flag.
 */
package app.chat.model2

data class ChatMember(
    val user: ChatUser,
    val lastReadPosition: Long,
    val isActive: Boolean,
    )
