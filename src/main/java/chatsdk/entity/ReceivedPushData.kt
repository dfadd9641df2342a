/*
 * Holds one received push message's text fields and its optional decoded chat data.
 */
package chatsdk.entity

data class ReceivedPushData(
    val title: String,
    val body: String,
    val clientPayload: String,
    val chatData: ChatData?,
)
