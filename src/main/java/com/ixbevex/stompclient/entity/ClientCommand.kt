package com.ixbevex.stompclient.entity

/**
 * Names the frame commands a client may send, plus CONNECTED, which is normally sent by the
 * server.
 */
public enum class ClientCommand {
    /**
     * It is used to send a message to a destination in the server.
     *
     * There are the required header and body:
     * - `destination`
     * - `body`
     */
    SEND,

    /**
     * It is used to subscribe for message delivery from a destination in the server.
     *
     * There are the required header:
     * - `destination`
     */
    SUBSCRIBE,

    /**
     * It is used to unsubscribe for message delivery from a destination in the server.
     *
     * There is the required header:
     * - `id`
     */
    UNSUBSCRIBE,

    /**
     * It is used to start a transaction.
     *
     * There is the required header:
     * - `transaction` a unique identifier for the transaction
     */
    BEGIN,

    /**
     * It is used to commit an in progress transaction.
     *
     * There is the required header:
     * - `transaction` the identifier of the transaction
     */
    COMMIT,

    /**
     * It is used to roll back an in progress transaction.
     *
     * There is the required header:
     * - `transaction` the identifier of the transaction
     */
    ABORT,

    /**
     * It is used to acknowledge the consumption of a message from a subscription using the client individual acknowledgment.
     *
     * There are the required header:
     * - `id` the identifier of the message being acknowledged
     * - `subscription` the server always includes the subscription header of the ACK frame
     */
    ACK,

    /**
     * It is used to tell the server that a client did not consume the message.
     *
     * There are the required header:
     * - `id` the identifier of the message being acknowledged
     * - `subscription` the server always includes the subscription header of the NACK frame
     */
    NACK,

    /**
     * It is used to tell the server to close a connection in a responsible way.
     */
    DISCONNECT,

    /**
     * It is used to initiate the stomp connection pass required headers.
     *
     * There are the required header:
     * - `accept-version`
     * - `host`
     */
    CONNECT,

    /**
     * It is the reply to a successful CONNECT.
     */
    CONNECTED,

    /**
     * It is used instead of CONNECT to initiate the stomp connection.
     */
    STOMP,
}
