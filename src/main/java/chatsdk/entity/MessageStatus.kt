/*
 * States a message can be in; ERROR is the only failure state listed.
 */
package chatsdk.entity

enum class MessageStatus {
    CREATED,
    WAITING_FOR_DATA,
    ERROR,
    SENT,
    DELIVERED
}
