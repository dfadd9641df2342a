package chatsdk.domain

import chatsdk.gateway.cache.ChatCache
import kotlinx.coroutines.withContext

/**
 * Unread message counts by conversation id, as the cache holds them.
 */
internal class UnreadCounter(private val cache: ChatCache) {
    suspend fun getAllCounters(): Map<String, Long> = withContext(cacheContext) {
        cache.getAllCounters()
    }
}
