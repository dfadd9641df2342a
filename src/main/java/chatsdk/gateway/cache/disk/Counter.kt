/*
 * Row pairing a conversation id with its unread count, a non-null Long.
 */
package chatsdk.gateway.cache.disk

data class Counter(
    val conversationId: String,
    val unreadCount: Long
) {
  override fun toString(): String = """
  |Counter [
  |  conversationId: $conversationId
  |  unreadCount: $unreadCount
  |]
  """.trimMargin()
}
