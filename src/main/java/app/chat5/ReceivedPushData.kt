/*
 * Holds the fields of one parsed push message; chatData is null when the message carried none.
 */
package app.chat5

import chatsdk.entity.ChatData

data class ReceivedPushData(
    val title: String,
    val body: String,
    val clientPayload: String,
    val chatData: ChatData?
)
