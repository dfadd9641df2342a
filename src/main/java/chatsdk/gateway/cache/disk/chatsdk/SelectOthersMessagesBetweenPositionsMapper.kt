package chatsdk.gateway.cache.disk.chatsdk

import chatsdk.entity.MessageStatus
import chatsdk.gateway.cache.disk.Message

/**
 * Builds a Message from one row of this query, with columns taken in declaration order. The
 * parameter order must match the column order the cursor mapping passes, because several
 * neighbouring parameters share a type and a swap would still compile.
 */
internal object SelectOthersMessagesBetweenPositionsMapper : Function13<Long,
    @JvmSuppressWildcards String?,
    @JvmSuppressWildcards Long?,
    @JvmSuppressWildcards String,
    @JvmSuppressWildcards String,
    @JvmSuppressWildcards Long,
    @JvmSuppressWildcards MessageStatus,
    @JvmSuppressWildcards Long,
    @JvmSuppressWildcards Long,
    @JvmSuppressWildcards Long,
    @JvmSuppressWildcards Boolean,
    @JvmSuppressWildcards ByteArray?,
    @JvmSuppressWildcards ByteArray?,
    Message> {
    /**
     * Copies each argument into the same-named field. Nullability follows the column: randomId,
     * serverId, payload and pushData may be null.
     */
    override fun invoke(
        id: Long,
        randomId: @JvmSuppressWildcards String?,
        serverId: @JvmSuppressWildcards Long?,
        conversationId: @JvmSuppressWildcards String,
        authorId: @JvmSuppressWildcards String,
        position: @JvmSuppressWildcards Long,
        status: @JvmSuppressWildcards MessageStatus,
        created: @JvmSuppressWildcards Long,
        updated: @JvmSuppressWildcards Long,
        cacheVersion: @JvmSuppressWildcards Long,
        hasPreviousNeighbour: @JvmSuppressWildcards Boolean,
        payload: @JvmSuppressWildcards ByteArray?,
        pushData: @JvmSuppressWildcards ByteArray?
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
