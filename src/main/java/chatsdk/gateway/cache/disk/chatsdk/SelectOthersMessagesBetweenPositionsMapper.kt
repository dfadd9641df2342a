package chatsdk.gateway.cache.disk.chatsdk

import chatsdk.entity.MessageStatus
import chatsdk.gateway.cache.disk.Message

/**
 * Builds a Message from one row of this query, with columns taken in declaration order. The order
 * p1..p13 must match the column order the cursor mapping passes, because several neighbouring
 * parameters share a type and a swap would still compile.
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
        p1: Long,
        p2: @JvmSuppressWildcards String?,
        p3: @JvmSuppressWildcards Long?,
        p4: @JvmSuppressWildcards String,
        p5: @JvmSuppressWildcards String,
        p6: @JvmSuppressWildcards Long,
        p7: @JvmSuppressWildcards MessageStatus,
        p8: @JvmSuppressWildcards Long,
        p9: @JvmSuppressWildcards Long,
        p10: @JvmSuppressWildcards Long,
        p11: @JvmSuppressWildcards Boolean,
        p12: @JvmSuppressWildcards ByteArray?,
        p13: @JvmSuppressWildcards ByteArray?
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
