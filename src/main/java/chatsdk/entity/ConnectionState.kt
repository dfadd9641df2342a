/*
 * Sealed set of four states a connection can be in.
 */
package chatsdk.entity

sealed class ConnectionState {
    object Connected : ConnectionState()

    /**
     * error stays null unless a cause is supplied.
     */
    data class Disconnected(
        val error: Throwable? = null
    ) : ConnectionState()

    data class Reconnecting(
        val timestamp: Long
    ) : ConnectionState()

    object Connecting : ConnectionState()
}
