package chatsdk.gateway.cache.disk.chatsdk

import chatsdk.entity.MessageStatus
import chatsdk.gateway.cache.disk.Message

/**
 * Row mapper for the previous-message query, producing a Message from thirteen values. Keep the
 * generic argument order aligned with the cursor mapping, because the repeated String and Long
 * slots would still compile if two were swapped.
 */
internal object SelectPreviousMessageRowMapper : Function13<Long,
    @JvmSuppressWildcards String?, @JvmSuppressWildcards
    Long?, @JvmSuppressWildcards String, @JvmSuppressWildcards
    String, @JvmSuppressWildcards
    Long, @JvmSuppressWildcards
    MessageStatus, @JvmSuppressWildcards
    Long, @JvmSuppressWildcards
    Long, @JvmSuppressWildcards
    Long, @JvmSuppressWildcards
    Boolean, @JvmSuppressWildcards
    ByteArray?, @JvmSuppressWildcards
    ByteArray?,
    Message> {
  // Copies arguments into fields with no conversion. The status value has already been decoded by
  // the caller, and the flag has already been turned into a Boolean.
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
