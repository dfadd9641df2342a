/*
 * Records a conversation's read position moving from an old value to a new one.
 */
package app.chat.model2

data class ReadMessagesEvent(
    val conversationId: String,
    val oldReadPosition: Long,
    val newReadPosition: Long,
)
