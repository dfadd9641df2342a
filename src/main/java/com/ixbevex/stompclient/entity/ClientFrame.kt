package com.ixbevex.stompclient.entity

/**
 * A Stomp frame sent by the websocket client
 */
public data class ClientFrame(
    public val command: ClientCommand,
    public val headers: Map<String, String>,
    public val body: String?,
) {
    /**
     * Null when the headers have no "id" entry; frames whose command does not require it simply
     * leave it unset.
     */
    internal val id: String? = headers[HEADER_ID]

    /**
     * Null unless the headers carry a destination, which SEND and SUBSCRIBE require.
     */
    internal val destinationHeader: String? = headers[HEADER_DESTINATION]
}
