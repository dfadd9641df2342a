/*
 * Reads the repository's counters on cacheContext, suspending the caller until they return.
 */
package app.chat.events

import kotlinx.coroutines.withContext
import app.chatstore.ChatRepository

class CacheRefresher internal constructor(private val cache: ChatRepository) {
    suspend fun refreshCache() = withContext(cacheContext) {
        cache.getCounters()
    }
}
