/*
 * Converts a raw PushMessage into ChatPushParser.Data. PushDataUtils reads the message's data map,
 * and the title, body, client payload and chat identifiers are copied into the parser's own types.
 */
package com.ixbevex.toyou.android.model.chat

import chatsdk.entity.PushDataUtils
import com.ixbevex.core.model.parser.ChatPushParser
import com.ixbevex.universalpush.entity.push.PushMessage
import javax.inject.Inject

class AppChatPushParser @Inject constructor():
    ChatPushParser {

    override fun parse(pushMessage: PushMessage): ChatPushParser.Data {
        val receivedData = PushDataUtils.extractReceivedPushDataFromMap(pushMessage.data)

        val title = receivedData.title
        val body = receivedData.body
        val clientPayload = receivedData.clientPayload
        val chatData = receivedData.chatData
        // Chat data is optional: a push without it gives a null chatData, while title, body and
        // payload pass through unchanged either way.
        val parsedChatData = if (chatData != null) {
            ChatPushParser.ChatData(
                conversationId = chatData.conversationId,
                messageId = chatData.messageId,
                authorId = chatData.authorId
            )
        } else {
            null
        }

        return ChatPushParser.Data(
            title = title,
            body = body,
            clientPayload = clientPayload,
            chatData = parsedChatData
        )
    }
}
