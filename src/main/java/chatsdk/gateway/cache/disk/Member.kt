/*
 * Row linking a conversation to a user, with that user's last read position and an active flag.
 */
package chatsdk.gateway.cache.disk

data class Member(
    val conversationId: String,
    val userId: String,
    val lastReadPosition: Long,
    val isActive: Boolean
) {
  override fun toString(): String = """
  |Member [
  |  conversationId: $conversationId
  |  userId: $userId
  |  lastReadPosition: $lastReadPosition
  |  isActive: $isActive
  |]
  """.trimMargin()
}
