/*
 * Links a user to a conversation with read progress and activity state.
 */
package com.ixbevex.chat.coreui.entity

data class ChatMember(
    val user: ChatUser,
    val lastReadPosition: Long,
    val isActive: Boolean,
)
