package chatsdk.domain

import chatsdk.gateway.cache.ChatCache
import chatsdk.gateway.cache.disk.Conversation
import kotlinx.coroutines.withContext
import net.ixbevex.chatprotobuf.messages.internal.Internal

/**
 * Cached conversations, newest update first; all cache access runs in cacheContext.
 */
internal class ConversationInteractor(private val cache: ChatCache) {
    suspend fun getAllConversations(): List<Conversation> = withContext(cacheContext) {
        cache.getAllConversations()
    }

    suspend fun getConversation(id: String): Conversation? = withContext(cacheContext) {
        cache.getConversation(id)
    }

    suspend fun upsertConversation(conversation: Internal.Conversation) = withContext(cacheContext) {
        cache.upsertConversation(conversation)
    }

    suspend fun upsertConversations(conversations: List<Internal.Conversation>) = withContext(cacheContext) {
        conversations.forEach { cache.upsertConversation(it) }
    }

    suspend fun deleteConversation(id: String) = withContext(cacheContext) {
        cache.deleteConversation(id)
        cache.deleteCounter(id)
    }
}
