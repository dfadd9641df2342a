/*
 * Turns the thirteen column values of a previous-message row into a Message, copying each argument
 * into the matching named field.
 */
package chatsdk.gateway.cache.disk.chatsdk

import chatsdk.entity.MessageStatus
import chatsdk.gateway.cache.disk.Message

/**
 * The type arguments must follow the cursor mapping's column order; neighbouring ones repeat
 * types, such as the two non-null Strings and the three Longs for created, updated and
 * cacheVersion, so a swap would still compile.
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
  // Named arguments tie each parameter to its field, so only the parameter order, not the
  // constructor's order, has to match the cursor.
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
