/*
 * Tells whether a connection failure came from an HTTP 401 response.
 */
package app.chat.model2

import app.chat5.ConnectionState
import java.net.ProtocolException

fun ConnectionState.Failure.isUnauthorized(): Boolean {
    // Returns false when the exception is not a ProtocolException or has no message.
    return (exception as? ProtocolException)?.message?.contains("401 Unauthorized") == true
}
