/*
 * Describes one content part: type, size, optional meta, transfer status and body.
 */
package chatsdk.entity

data class MessagePart(
    val contentType: String,
    val contentSize: Long,
    val meta: String?,
    val status: MessagePartStatus,
    val body: MessageBody
)
