package app.chat5

/**
 * chatData is null only when the push map had no "chat-data" key.
 */
data class ReceivedPushData(
    val title: String,
    val body: String,
    val clientPayload: String,
    val chatData: ChatData?
)
