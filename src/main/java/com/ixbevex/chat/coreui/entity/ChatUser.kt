/*
 * Holds a chat user's id, name and an avatar Uri that may be null.
 */
package com.ixbevex.chat.coreui.entity

import android.net.Uri

data class ChatUser(
    val id: String,
    val name: String,
    val avatarUri: Uri?,
)
