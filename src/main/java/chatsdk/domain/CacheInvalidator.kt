package chatsdk.domain

import chatsdk.entity.Event
import chatsdk.gateway.cache.ChatCache
import kotlinx.coroutines.withContext
import net.ixbevex.chatprotobuf.messages.Client.ServerMessage.ConversationHeaders.ConversationHeader

/**
 * Rebuilds the cache's view when events may have been missed, and empties it on logout.
 */
internal class CacheInvalidator(private val cache: ChatCache) {
    internal var listener: ((Event) -> Unit)? = null

    suspend fun invalidateCache(conversations: List<ConversationHeader>) = withContext(cacheContext) {
        cache.invalidate(conversations)
        listener?.invoke(Event.CacheInvalidated)
        listener?.invoke(Event.CounterUpdated(cache.getAllCounters()))
    }

    suspend fun clear() = withContext(cacheContext) {
        cache.clear()
    }
}
