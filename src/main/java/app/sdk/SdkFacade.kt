/*
 * Exposes one entry object over the chat SDK: createSdk builds the HTTP client, web-socket
 * clients, SQL database and the helpers around one shared ChatRepository, then hands three of them
 * to SdkFacade. Each instance method forwards its arguments unchanged to MessagingRepository,
 * ChatConnection or EventDispatcher, so results, threading and errors come from those objects.
 * Suspend methods must be called from a coroutine. sendMessageWithSession also needs the
 * connection to report a user id.
 */
package app.sdk

import columnadapter.EnumAdapter
import database.ConversationEntity
import database.DatabaseFactory
import database.Message2
import chatsdk.gateway.file.FileManager
import chatsdk.gateway.file.FileTransferManager
import http.HttpClient
import java.util.concurrent.TimeUnit
import logging2.LogTag
import logging.Logger
import app.chat.events.CacheInvalidator
import app.chat.events.CacheRefresher
import app.chat.events.ChatConnection
import app.chat.events.ChatMessageManager
import app.chat.events.ConversationInteractor
import app.chat.events.EventDispatcher
import chatsdk.domain.MessageInteractor
import app.chat.events.MessageSynchronizer
import app.chat.events.MessagingRepository
import app.chat.events.ServerEventDispatcher
import app.analytics.events.ChatType
import app.chat5.MessageContent
import app.chat5.MessagePart
import chatsdk.entity.MessageStatus
import app.chat5.PushProvider
import app.chat.socket.AuthTokenClient
import app.chat.socket.ChatSocketClient
import app.chat.socket.UserAgentInterceptor
import chatsdk.gateway.SessionStore
import chatsdk.socket.WebSocketClient
import sql.DatabaseDriver
import sqllogging.LoggingDatabaseDriver
import app.chatstore.ChatRepository

/**
 * Holds no state of its own beyond the three collaborators it delegates to. When built by
 * createSdk, the repository and the session share the same socket client and session store.
 */
class SdkFacade(
    private val session: ChatConnection,
    private val repository: MessagingRepository,
    private val eventDispatcher: EventDispatcher,
) {
    /**
     * Null when the connection reports no user; sendMessageWithSession depends on this being
     * non-null.
     */
    fun getSessionId(): String? = session.getUserId()

    /**
     * Passes startAtMessageId and limit through unchanged, so what a null start or a given limit
     * means is decided by MessagingRepository.loadMessages. The result is untyped and callers must
     * cast it.
     */
    suspend fun queryMessages(conversationId: String, startAtMessageId: Long?, limit: Int): Any = repository.loadMessages(
        conversationId,
        startAtMessageId,
        limit,
    )

    suspend fun deleteMessage(messageId: Long) = repository.deleteExpiredMessages(messageId)

    suspend fun markMessageRead(messageId: Long) = repository.clearAndSync(messageId)

    suspend fun sendMessage(
        text: String,
        messageTypeName: String,
        senderUserId: PushProvider,
    ) = repository.registerDeviceToken(
        text,
        messageTypeName,
        senderUserId,
    )

    /**
     * The listener receives untyped values from ChatConnection; pauseSync removes it again through
     * clearListener.
     */
    fun addSessionListener(listener: (Any?) -> Unit) = session.setListener(listener)

    /**
     * Paired with stopEventDispatch, which calls clearListener on the same dispatcher.
     */
    fun addEventListener(listener: (Any?) -> Unit) = eventDispatcher.setListener(listener)

    suspend fun updateStatus(conversationId: String, isArchived: String) = repository.updateConversationTitle(
        conversationId,
        isArchived,
    )

    suspend fun deleteMessages(messageId: Long, messageIds: List<*>) = repository.removeMessagesAndSync(messageId, messageIds)

    suspend fun sendRequest(title: String, memberIds: List<*>, isForwardedMessage: Map<*, *>): Any? = repository.createGroupConversation(
        title,
        memberIds,
        isForwardedMessage,
    )

    /**
     * The sender id is read at call time with !!, so calling this while getSessionId returns null
     * throws NullPointerException before the repository is reached.
     */
    suspend fun sendMessageWithSession(text: String, messageContent: List<*>, reportReason: MessageContent): Any? = repository.sendMessage(
        text,
        messageContent,
        reportReason,
        getSessionId()!!,
    )

    suspend fun postRequest(otherUserId: String, labels: Map<*, *>, isForwarded: String): Any? = repository.createPeerConversation(
        otherUserId,
        labels,
        isForwarded,
    )

    suspend fun submitEvents(reportReason: List<*>) = repository.deleteSelectedMessages(reportReason)

    suspend fun fetchFile(targetUserId: String) = repository.deleteDeviceToken(targetUserId)

    fun endSession() = session.disconnectAndLogout()

    fun sendPart(messagePart: MessagePart, isArchived: Long) = repository.updateMessageStatus(messagePart, isArchived)

    suspend fun syncAll(): Any = repository.getUnreadCount()

    suspend fun flushQueue(): Any = repository.refreshAuth()

    suspend fun fetchMessageCount(messageId: Long): Any = repository.getMessage(messageId)

    suspend fun loadThread(conversationId: String, messageId: String): Any = repository.findMember(conversationId, messageId)

    suspend fun checkUpdate(conversationId: String): Any = repository.fetchAuthInfo(conversationId)

    suspend fun removeUser(conversationId: String) = repository.hideConversation(conversationId)

    suspend fun deleteAttachments(targetUserId: List<*>) = repository.hideMessagesForMe(targetUserId)

    /**
     * resumeSync and pauseSync both act on the connection: one asks it to reconnect now, the other
     * only clears its listener.
     */
    fun resumeSync() = session.reconnectNow()
    fun pauseSync() = session.clearListener()

    fun stopEventDispatch() = eventDispatcher.clearListener()

    /**
     * Declares IllegalAccessException for Java callers, who must handle it; Kotlin callers are not
     * forced to.
     */
    @Throws(IllegalAccessException::class)
    fun login(userId: String, sessionToken: String) = session.loginAndConnect(userId, sessionToken)

    suspend fun updateReaction(messageId: Long, isForwarded: String) = repository.markMessagesRead(messageId, isForwarded)

    suspend fun saveDraft(messageId: String, messageTypeName: Long, isArchived: String, messageContent: String) = repository.reportMessageClicked(
        messageId,
        messageTypeName,
        isArchived,
        messageContent,
    )

    suspend fun fetchProfile(text: String): Any = repository.getConversation2(text)

    suspend fun searchMessages(text: String, offset: Int, limit: Int): Any = repository.loadConversations(text, offset, limit)

    suspend fun moveMessage(isArchived: String, otherUserId: String) = repository.kickFromConversation(isArchived, otherUserId)

    suspend fun renameFolder(messageId: String, messageTypeName: String) = repository.joinConversation(messageId, messageTypeName)

    suspend fun removeFolder(reportReason: String) = repository.leaveConversation(reportReason)

    companion object {
        // Builds every component afresh on each call, since nothing here is cached: a new driver
        // from sqlDriverFactory, new clients and new helpers.
        fun createSdk(
            appVersionName: String,
            logger: Logger?,
            sessionStore: SessionStore,
            fileManager: FileManager,
            fileTransferManager: FileTransferManager,
            endpointAddress: String,
            sqlDriverFactory: (Any) -> DatabaseDriver,
            enableSqlLogging: Boolean = false,
            userAgentHeader: String,
        ): SdkFacade {
            // Installs the logger globally only when one is given; with null, LogTag keeps
            // whatever logger it already had.
            if (logger != null) LogTag.setLogger(logger)
            // One HTTP client, timing out after 30000 ms (30 s) and adding the user-agent header
            // through the interceptor, is shared by the web-socket client and the auth token
            // client.
            val httpClient = HttpClient.HttpClientBuilder()
                .timeout(30000, TimeUnit.MILLISECONDS)
                .addInterceptor(UserAgentInterceptor(userAgentHeader))
                .build()
            val socketClient = WebSocketClient(
                httpClient,
                userAgentHeader,
                endpointAddress,
                "1.1",
            )
            val chatSocketClient = ChatSocketClient(socketClient, 30000, 500, appVersionName)
            val authTokenClient = AuthTokenClient(httpClient, endpointAddress)
            val driver = sqlDriverFactory(DatabaseFactory.schema)
            // SQLite leaves foreign-key enforcement off per connection by default, so this runs
            // first on the raw driver, before the database object exists, and is not logged even
            // when SQL logging is on.
            driver.execute(null, "PRAGMA foreign_keys=ON", 0)

            // The two adapters map the enum columns of ConversationEntity and Message2 through
            // EnumAdapter over all ChatType and MessageStatus values.
            val database = DatabaseFactory.create(
                // Optionally wraps the driver so every SQL statement is logged
                if (enableSqlLogging) {
                    // Each statement's log text is passed to LogTag.log, the same tag the logger
                    // was set on above.
                    LoggingDatabaseDriver(
                        driver,
                        { message -> LogTag.log(message) },
                    )
                } else {
                    driver
                },
                ConversationEntity.Adapter(
                    EnumAdapter(
                        ChatType.values(),
                    ),
                ),
                Message2.Adapter(
                    EnumAdapter(
                        MessageStatus.values(),
                    ),
                ),
            )

            // One ChatRepository over the database is shared by every helper below, so they all
            // read and write the same store.
            val repository = ChatRepository(database)
            val messageManager = ChatMessageManager(repository, fileManager, 2048)
            val cacheRefresher = ConversationInteractor(repository)
            val messageInteractor = MessageInteractor(repository)
            val cacheInvalidator = CacheInvalidator(repository)
            val cacheInvalidationCoordinator = CacheRefresher(repository)
            // chatSocketClient is shared by this dispatcher, the synchronizer, MessagingRepository
            // and ChatConnection.
            val serverEventDispatcher = ServerEventDispatcher(chatSocketClient, repository, sessionStore)
            val messageSynchronizer = MessageSynchronizer(repository, chatSocketClient, fileTransferManager, fileManager)
            val facadeRepository = MessagingRepository(
                chatSocketClient,
                authTokenClient,
                cacheInvalidationCoordinator,
                cacheRefresher,
                messageManager,
                messageInteractor,
                messageSynchronizer,
                sessionStore,
            )
            // ChatConnection receives both the raw socketClient and the chatSocketClient built on
            // it. It also gets the same cacheInvalidator and messageSynchronizer that
            // EventDispatcher uses.
            val connectionLifecycleManager = ChatConnection(sessionStore, socketClient, chatSocketClient, cacheInvalidator, messageSynchronizer)
            val eventDispatcher = EventDispatcher(
                serverEventDispatcher,
                cacheInvalidator,
                messageSynchronizer,
                messageManager,
                cacheRefresher,
            )
            // Only these three objects are kept; the other components stay reachable only through
            // them.
            return SdkFacade(
                session = connectionLifecycleManager,
                repository = facadeRepository,
                eventDispatcher = eventDispatcher,
            )
        }
    }
}
