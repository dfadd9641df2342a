/*
 * Turns a push message's string map into ReceivedPushData, so a missing title, body or
 * clientPayload becomes an empty string. The chat-data entry, when present, is decoded from JSON.
 */
package app.chat5

import kotlinx.serialization.json.Json

object PushDataParser {
    private val json = Json

    fun parse(map: Map<String, String>): ReceivedPushData {
        val title = map["title"] ?: ""
        val body = map["body"] ?: ""
        val clientPayload = map["clientPayload"] ?: ""
        val chatDataJson = map["chat-data"]
        val chatData = chatDataJson?.let {
            // The default Json config is used, so malformed JSON or unknown keys make
            // decodeFromString throw out of parse.
            json.decodeFromString(ChatData.serializer(), it)
        }
        return ReceivedPushData(
            title = title,
            body = body,
            clientPayload = clientPayload,
            chatData = chatData
        )
    }
}
