/*
 * Immutable snapshot of a conversation: kind, optional title, timestamps, members and string
 * metadata.
 */
package chatsdk.entity

data class Conversation(
    val id: String,
    val type: ConversationType,
    val title: String?,
    val created: Long,
    val updated: Long,
    val activeMembers: List<Member>,
    val meta: Map<String, String>
)
