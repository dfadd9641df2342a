package chatsdk

import chatsdk.domain.CacheInvalidator
import chatsdk.domain.ConversationInteractor
import chatsdk.domain.MemberInteractor
import chatsdk.domain.MessageInteractor
import chatsdk.domain.Repository
import chatsdk.domain.ServerEventHandler
import chatsdk.domain.Session
import chatsdk.domain.Synchronizer
import chatsdk.domain.UnreadCounter
import chatsdk.domain.util.myId
import chatsdk.entity.ConnectionState
import chatsdk.entity.Conversation
import chatsdk.entity.Event
import chatsdk.entity.ExtendedConversation
import chatsdk.entity.Member
import chatsdk.entity.Message
import chatsdk.entity.MessagePart
import chatsdk.entity.NewMessagePart
import chatsdk.entity.PushData
import chatsdk.entity.PushSystem
import chatsdk.gateway.SessionStore
import chatsdk.gateway.api.AuthApi
import chatsdk.gateway.api.ChatApi
import chatsdk.gateway.cache.ChatCache
import chatsdk.gateway.cache.disk.CacheDb
import chatsdk.gateway.cache.disk.Conversation as CachedConversation
import chatsdk.gateway.cache.disk.Message as CachedMessage
import chatsdk.gateway.file.FileManager
import chatsdk.gateway.file.FileTransferManager
import chatsdk.gateway.websocket.ChatWebSocket
import chatsdk.log.Log
import chatsdk.log.Logger
import com.squareup.sqldelight.EnumColumnAdapter
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * The chat SDK's single entry point: the connection (Session), the requests (Repository) and the
 * events of the server, the cache and the synchronizer, behind one object. Suspending calls run
 * against the server or the cache; the listeners are called on the SDK's threads.
 */
class ChatService private constructor(
    private val session: Session,
    private val repository: Repository,
    private val serverEventHandler: ServerEventHandler,
    private val messageInteractor: MessageInteractor,
    private val synchronizer: Synchronizer,
    private val cacheInvalidator: CacheInvalidator,
) {

    fun setConnectionStateListener(listener: (ConnectionState) -> Unit) = session.setConnectionStateListener(listener)

    fun removeConnectionStateListener() = session.removeConnectionStateListener()

    /** One listener receives every event: server events, local message changes and cache resets. */
    fun setEventListener(listener: (Event) -> Unit) {
        serverEventHandler.setListener(listener)
        messageInteractor.setListener(listener)
        synchronizer.setListener(listener)
        cacheInvalidator.listener = listener
    }

    fun removeEventListener() {
        serverEventHandler.removeListener()
        messageInteractor.removeListener()
        synchronizer.listener = null
        cacheInvalidator.listener = null
    }

    suspend fun getAuthNonce(): String = repository.getAuthNonce()

    suspend fun getSessionToken(identityToken: String): String = repository.getSessionToken(identityToken)

    @Throws(IllegalAccessException::class)
    fun loginAndConnect(userId: String, sessionToken: String) = session.loginAndConnect(userId, sessionToken)

    fun reconnect() = session.reconnectNow()

    fun disconnect() = session.disconnectNow()

    @Throws(InterruptedException::class)
    fun disconnectAndLogout() = session.disconnectAndLogout()

    fun getCurrentUserId(): String? = session.getCurrentUserId()

    suspend fun requestConversations(lastConversationId: String?, pageSize: Int, preloadedMessagesCount: Int): List<ExtendedConversation> =
        repository.requestConversations(lastConversationId, pageSize, preloadedMessagesCount)

    suspend fun requestConversation(id: String): Conversation = repository.requestConversation(id)

    suspend fun createGroupConversation(title: String, userIds: List<String>, meta: Map<String, String>): String =
        repository.createGroupConversation(title, userIds, meta)

    suspend fun createPeerToPeerConversation(userId: String, meta: Map<String, String>, userIdToHideAfterTimeout: String? = null): String =
        repository.createPeerToPeerConversation(userId, meta, userIdToHideAfterTimeout)

    suspend fun deleteConversation(conversationId: String) = repository.deleteConversation(conversationId)

    suspend fun hideConversation(conversationId: String) = repository.hideConversation(conversationId)

    suspend fun leaveConversation(conversationId: String) = repository.leaveConversation(conversationId)

    suspend fun kickFromConversation(conversationId: String, userId: String) =
        repository.kickFromConversation(conversationId, userId)

    suspend fun joinUserToConversation(userId: String, conversationId: String) =
        repository.joinUserToConversation(userId, conversationId)

    suspend fun getConversationMember(userId: String, conversationId: String): Member? =
        repository.getConversationMember(userId, conversationId)

    suspend fun updateConversationInfo(title: String, conversationId: String) =
        repository.updateConversationInfo(title, conversationId)

    suspend fun requestMessagesBeforeId(conversationId: String, messageId: Long?, pageSize: Int): List<Message> =
        repository.requestMessagesBeforeId(conversationId, messageId, pageSize)

    suspend fun getCachedMessage(messageId: Long): Message? = repository.getCachedMessage(messageId)

    /** Stores the message for the logged-in user and returns its local id; sending runs in the background. */
    suspend fun createMessage(conversationId: String, messageParts: List<NewMessagePart>, pushData: PushData): Long =
        repository.createMessage(conversationId, messageParts, pushData, session.sessionStore.myId)

    suspend fun deleteMessages(messageIds: List<Long>) = repository.deleteMessages(messageIds)

    suspend fun hideMessages(messageIds: List<Long>) = repository.hideMessages(messageIds)

    suspend fun retryMessage(messageId: Long) = repository.retryMessage(messageId)

    suspend fun resetFileMessagePartStatuses(messageId: Long) = repository.resetFileMessagePartStatuses(messageId)

    fun downloadFileForMessagePart(messagePart: MessagePart, messageId: Long) =
        repository.downloadFileForMessagePart(messagePart, messageId)

    suspend fun sendPushToken(token: String, target: String, pushSystem: PushSystem) =
        repository.sendPushToken(token, target, pushSystem)

    suspend fun deletePushToken(token: String) = repository.deletePushToken(token)

    suspend fun readMessagesUpToPosition(position: Long, conversationId: String) =
        repository.readMessagesUpToPosition(position, conversationId)

    suspend fun getAllCounters(): Map<String, Long> = repository.getAllCounters()

    companion object {
        private const val TIMEOUT_MILLIS = 30_000L
        private const val MAX_CONVERSATIONS = 500L
        private const val MAX_RAW_SIZE_BYTES = 2048
        private const val API_VERSION = "1.1"

        /**
         * Builds the SDK over one WebSocket to endpointAddress (also the host of the HTTP auth
         * calls) and one cache database, which sqlDriverFactory opens for the given schema.
         */
        fun create(
            platform: String,
            osVersion: String,
            logger: Logger?,
            sessionStore: SessionStore,
            fileManager: FileManager,
            fileTransferManager: FileTransferManager,
            endpointAddress: String,
            sqlDriverFactory: (SqlDriver.Schema) -> SqlDriver
        ): ChatService {
            if (logger != null) Log.logger = logger
            val userAgent = "ChatSDK ($platform $osVersion)"
            val httpClient = OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .readTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .writeTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .build()
            val webSocket = ChatWebSocket(httpClient, userAgent, endpointAddress, API_VERSION)
            val api = ChatApi(webSocket, TIMEOUT_MILLIS, MAX_CONVERSATIONS)
            val authApi = AuthApi(httpClient, endpointAddress)

            val driver = sqlDriverFactory(CacheDb.schema)
            // SQLite enforces foreign keys (and their cascades) per connection only when asked.
            driver.execute(null, "PRAGMA foreign_keys=ON", 0)
            val cache = ChatCache(
                CacheDb(
                    driver,
                    CachedConversation.Adapter(EnumColumnAdapter()),
                    CachedMessage.Adapter(EnumColumnAdapter())
                )
            )

            val messageInteractor = MessageInteractor(cache, fileManager, MAX_RAW_SIZE_BYTES)
            val conversationInteractor = ConversationInteractor(cache)
            val memberInteractor = MemberInteractor(cache)
            val cacheInvalidator = CacheInvalidator(cache)
            val serverEventHandler = ServerEventHandler(api, cache, sessionStore)
            val synchronizer = Synchronizer(cache, api, fileTransferManager, fileManager)
            val repository = Repository(
                api,
                authApi,
                UnreadCounter(cache),
                conversationInteractor,
                messageInteractor,
                memberInteractor,
                synchronizer,
                sessionStore
            )
            val session = Session(sessionStore, webSocket, api, cacheInvalidator, synchronizer)
            return ChatService(session, repository, serverEventHandler, messageInteractor, synchronizer, cacheInvalidator)
        }
    }
}
