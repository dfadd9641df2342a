package com.ixbevex.stompclient.entity

/**
 * A Stomp frame sent by websocket server
 */
public enum class ServerCommand {
    /**
     * It is used to check the response from the CONNECT command.
     */
    CONNECTED,

    /**
     * It is used to send a message to a client.
     */
    MESSAGE,

    /**
     * Sent from the server to the client once a server has successfully
     * processed a client frame that requests a receipt.
     */
    RECEIPT,
    /**
     * Occurs when the server encounters an issue, it usually sends an ERROR
     * frame then closes the connection.
     */
    ERROR,
    /**
     * It is a frame with a command of HEARTBEAT means nothing.
     */
    HEARTBEAT,
}
