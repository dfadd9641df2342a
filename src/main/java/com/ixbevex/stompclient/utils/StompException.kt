/*
 * Sealed STOMP errors: Connection and Unsubscribed have empty messages; the other two take one.
 */
package com.ixbevex.stompclient.utils

sealed class StompException(message: String = "") : RuntimeException(message) {

    class Connection : StompException()

    class Unsubscribed : StompException()

    class Error(msg: String) : StompException(msg)

    class IllegalOperation(msg: String) : StompException(msg)
}
