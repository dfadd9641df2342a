/*
 * A client frame whose messageId and destination are read once from the headers, and are null when
 * absent.
 */
package app.stomp2

import com.ixbevex.stompclient.entity.ClientCommand

data class ClientFrame(
    val command: ClientCommand,
    val headers: Map<String, String>,
    val body: String?,
) {
    val messageId = headers["id"]
    val destination = headers["destination"]
}
