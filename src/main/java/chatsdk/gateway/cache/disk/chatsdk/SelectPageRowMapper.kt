package chatsdk.gateway.cache.disk.chatsdk

import chatsdk.entity.MessageStatus
import chatsdk.gateway.cache.disk.Message

/**
 * Row mapper for the page query, turning thirteen column values into a Message. Parameter types
 * must match the cursor mapping exactly, since equal adjacent types such as the three Longs
 * created, updated and cacheVersion let a misordering compile silently.
 */
internal object SelectPageRowMapper : Function13<Long, @JvmSuppressWildcards String?, @JvmSuppressWildcards
    Long?, @JvmSuppressWildcards String, @JvmSuppressWildcards String, @JvmSuppressWildcards
    Long, @JvmSuppressWildcards MessageStatus, @JvmSuppressWildcards Long, @JvmSuppressWildcards
    Long, @JvmSuppressWildcards Long, @JvmSuppressWildcards Boolean, @JvmSuppressWildcards
    ByteArray?, @JvmSuppressWildcards ByteArray?, Message> {
  // Pure field copy. The nullable arguments are randomId, serverId, payload and pushData. Every
  // other field arrives non-null.
  override fun invoke(
    id: Long,
    randomId: @JvmSuppressWildcards
    String?,
    serverId: @JvmSuppressWildcards
    Long?,
    conversationId: @JvmSuppressWildcards
    String,
    authorId: @JvmSuppressWildcards
    String,
    position: @JvmSuppressWildcards
    Long,
    status: @JvmSuppressWildcards
    MessageStatus,
    created: @JvmSuppressWildcards
    Long,
    updated: @JvmSuppressWildcards
    Long,
    cacheVersion: @JvmSuppressWildcards
    Long,
    hasPreviousNeighbour: @JvmSuppressWildcards
    Boolean,
    payload: @JvmSuppressWildcards
    ByteArray?,
    pushData: @JvmSuppressWildcards
    ByteArray?
  ): Message = Message(
      id = id,
      randomId = randomId,
      serverId = serverId,
      conversationId = conversationId,
      authorId = authorId,
      position = position,
      status = status,
      created = created,
      updated = updated,
      cacheVersion = cacheVersion,
      hasPreviousNeighbour = hasPreviousNeighbour,
      payload = payload,
      pushData = pushData
  )
}
