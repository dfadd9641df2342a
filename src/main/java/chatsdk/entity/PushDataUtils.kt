/*
 * Builds a ReceivedPushData from a push message's string map, decoding the "chat-data" entry as
 * JSON into ChatData when it is present.
 */
package chatsdk.entity

import kotlinx.serialization.json.Json

object PushDataUtils {

    private val json = Json

    /**
     * A missing title, body or clientPayload becomes an empty string; malformed chat-data JSON
     * throws from the decoder.
     */
    fun extractReceivedPushDataFromMap(map: Map<String, String>): ReceivedPushData {
        return ReceivedPushData(
            title = map["title"].orEmpty(),
            body = map["body"].orEmpty(),
            clientPayload = map["clientPayload"].orEmpty(),
            chatData = map["chat-data"]?.let { json.decodeFromString<ChatData>(it) },
        )
    }
}
