/*
 * Wraps ChatCache member reads and writes in suspend functions; each one runs its single cache
 * call on cacheContext through withContext and returns that call's result.
 */
package chatsdk.domain

import chatsdk.entity.Member
import chatsdk.gateway.cache.ChatCache
import kotlinx.coroutines.withContext
import net.ixbevex.chatprotobuf.messages.internal.Internal

class MemberInteractor(private val cache: ChatCache) {
    suspend fun getMembers(conversationId: String): List<Member> = withContext(cacheContext) {
        cache.getMembers(conversationId)
    }

    /**
     * Reads the stored read position as a Long for one user in one conversation.
     */
    suspend fun getLastReadPosition(conversationId: String, userId: String): Long =
        withContext(cacheContext) {
            cache.getLastReadPosition(conversationId, userId)
        }

    suspend fun updateMember(conversationId: String, m: Internal.Member): Unit =
        withContext(cacheContext) {
            cache.updateMember(conversationId, m)
        }

    /**
     * Passes isActive through unchanged; the cache decides whether to insert or update.
     */
    suspend fun upsertMember(conversationId: String, m: Internal.Member, isActive: Boolean): Unit =
        withContext(cacheContext) {
            cache.upsertMember(conversationId, m, isActive)
        }

    suspend fun deleteMember(conversationId: String, userId: String): Unit = withContext(cacheContext) {
        cache.deleteMember(conversationId, userId)
    }
}
