package chatsdk.gateway.cache.disk.chatsdk

import chatsdk.entity.MessageStatus
import chatsdk.gateway.cache.disk.Message

/**
 * Row mapper for the page query, turning thirteen column values into a Message. Parameter types
 * must match the cursor mapping exactly, since equal adjacent types such as the three Longs
 * p8..p10 let a misordering compile silently.
 */
internal object SelectPageRowMapper : Function13<Long, @JvmSuppressWildcards String?, @JvmSuppressWildcards
    Long?, @JvmSuppressWildcards String, @JvmSuppressWildcards String, @JvmSuppressWildcards
    Long, @JvmSuppressWildcards MessageStatus, @JvmSuppressWildcards Long, @JvmSuppressWildcards
    Long, @JvmSuppressWildcards Long, @JvmSuppressWildcards Boolean, @JvmSuppressWildcards
    ByteArray?, @JvmSuppressWildcards ByteArray?, Message> {
  // Pure field copy. The nullable arguments are randomId, serverId, payload and pushData. Every
  // other field arrives non-null.
  override fun invoke(
    p1: Long,
    p2: @JvmSuppressWildcards
    String?,
    p3: @JvmSuppressWildcards
    Long?,
    p4: @JvmSuppressWildcards
    String,
    p5: @JvmSuppressWildcards
    String,
    p6: @JvmSuppressWildcards
    Long,
    p7: @JvmSuppressWildcards
    MessageStatus,
    p8: @JvmSuppressWildcards
    Long,
    p9: @JvmSuppressWildcards
    Long,
    p10: @JvmSuppressWildcards
    Long,
    p11: @JvmSuppressWildcards
    Boolean,
    p12: @JvmSuppressWildcards
    ByteArray?,
    p13: @JvmSuppressWildcards
    ByteArray?
  ): Message = Message(
      id = p1,
      randomId = p2,
      serverId = p3,
      conversationId = p4,
      authorId = p5,
      position = p6,
      status = p7,
      created = p8,
      updated = p9,
      cacheVersion = p10,
      hasPreviousNeighbour = p11,
      payload = p12,
      pushData = p13
  )
}
