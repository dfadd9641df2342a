/*
 * Holds a chat participant's id, display name and optional avatar image URI.
 */
package app.chat.model2

import android.net.Uri

data class ChatUser(
    val id: String,
    val name: String,
    val avatarUri: Uri?,
)
