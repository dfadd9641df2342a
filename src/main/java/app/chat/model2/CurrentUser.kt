/*
 * Keeps the current user's id in one file-level variable, so users and messages can be checked
 * against it.
 */
package app.chat.model2

import app.chat5.User
import com.ixbevex.chat.coreui.entity.message.ChatMessage

/**
 * Stays null until setCurrentUserId is called.
 */
private var currentUserId: String? = null

fun ChatUser.isCurrentUser(): Boolean = id == currentUserId

fun User.isCurrentUser(): Boolean = id == currentUserId

fun ChatMessage.isFromCurrentUser() = authorId == currentUserId

fun ChatMessage.isSentByCurrentUser() = authorId == currentUserId

fun setCurrentUserId(id: String?) {
    currentUserId = id
}
