/*
 * A server frame that exposes only its destination header, which is null when absent.
 */
package app.stomp2

import com.ixbevex.stompclient.entity.ServerCommand

data class ServerFrame(
    val command: ServerCommand,
    private val headers: Map<String, String>,
    val body: String?,
) {
    val destination = headers["destination"]
}
