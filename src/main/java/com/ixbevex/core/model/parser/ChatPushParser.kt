/*
 * Declares parsing of a push message into a title, body, client payload and optional chat details.
 */
package com.ixbevex.core.model.parser

import com.ixbevex.universalpush.entity.push.PushMessage

interface ChatPushParser {

    fun parse(pushMessage: PushMessage): Data

    data class Data(
        val title: String,
        val body: String,
        val clientPayload: String,
        val chatData: ChatData?
    )

    data class ChatData(
        val conversationId: String,
        val messageId: Long,
        val authorId: String
    )

}
