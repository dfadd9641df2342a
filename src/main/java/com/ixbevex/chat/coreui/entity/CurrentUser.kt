package com.ixbevex.chat.coreui.entity

import chatsdk.entity.User
import com.ixbevex.chat.coreui.entity.message.ChatMessage

/**
 * Id of the signed-in chat user; null until updateMyId runs, and while null no user counts as me.
 */
private var myId: String? = null

fun updateMyId(id: String?) {
    myId = id
}

@get:JvmName("isMeUser")
val ChatUser.isMe: Boolean
    get() = id == myId

fun ChatUser.isMe(): Boolean = id == myId

fun isMe(user: User): Boolean = user.id == myId

/**
 * A message is outcoming when the signed-in user wrote it.
 */
@get:JvmName("isOutcomingMessage")
val ChatMessage.isOutcoming: Boolean
    get() = authorId == myId

fun ChatMessage.isOutcoming(): Boolean = authorId == myId
