/*
 * Serves chat data by pairing a local cache of conversations, messages and members with protobuf
 * requests sent over the socket client. Reads check the cache first and go to the server only when
 * entries are missing or report needsRefresh; server replies are saved back into the cache, and
 * most reads then map from what is stored. Local message changes go through the message interactor
 * first, then synchronizer.syncMessages runs to push them. Server-side actions such as hide,
 * leave, kick, create and delete are sent as commands. Methods that need the current user's id get
 * it from sessionStore through ChatUtils.requireUserId, so they depend on an active session.
 */
package app.chat.events

import logging2.LogTag
import app.chat.convert.ChatMappers
import app.chat.convert.ChatUtils
import app.chat.socket.AuthTokenClient
import app.chat.socket.ChatSocketClient
import chatsdk.gateway.cache.disk.Conversation
import app.chat5.ConversationSummary
import app.chat5.Member
import nts.Message2
import app.chat5.MessageContent
import app.chat5.MessagePart
import app.chat5.PushProvider
import kotlinx.coroutines.launch
import net.ixbevex.chatprotobuf.messages.Client.ClientMessage.ConversationsInfo
import net.ixbevex.chatprotobuf.messages.Client.ClientMessage.CreateConversation
import net.ixbevex.chatprotobuf.messages.Client.ClientMessage.DeleteDeviceToken
import net.ixbevex.chatprotobuf.messages.Client.ClientMessage.DeleteMessages
import net.ixbevex.chatprotobuf.messages.Client.ClientMessage.DeleteMessages.Mode
import net.ixbevex.chatprotobuf.messages.Client.ClientMessage.DeviceToken
import net.ixbevex.chatprotobuf.messages.Client.ClientMessage.GetAuthorMembers
import net.ixbevex.chatprotobuf.messages.Client.ClientMessage.HideConversation
import net.ixbevex.chatprotobuf.messages.Client.ClientMessage.JoinConversation
import net.ixbevex.chatprotobuf.messages.Client.ClientMessage.KickFromConversation
import net.ixbevex.chatprotobuf.messages.Client.ClientMessage.LeaveConversation
import net.ixbevex.chatprotobuf.messages.Client.ClientMessage.MessageClicked
import net.ixbevex.chatprotobuf.messages.Client.ClientMessage.Messages
import net.ixbevex.chatprotobuf.messages.Client.ClientMessage.MessagesDelivered
import net.ixbevex.chatprotobuf.messages.Client.ClientMessage.ReadMessages
import net.ixbevex.chatprotobuf.messages.Client.ClientMessage.UpdateConversation
import net.ixbevex.chatprotobuf.messages.internal.Internal.Conversation.Type
import net.ixbevex.chatprotobuf.messages.internal.Internal.ConversationMeta
import net.ixbevex.chatprotobuf.messages.internal.Internal.CreateConversationOptions
import chatsdk.gateway.cache.disk.Message
import chatsdk.gateway.SessionStore

class MessagingRepository(
    private val api: ChatSocketClient,
    private val authApi: AuthTokenClient,
    private val unreadCounter: CacheRefresher,
    private val conversationInteractor: ConversationInteractor,
    private val messageInteractor: ChatMessageManager,
    private val memberInteractor: MessageInteractor,
    private val synchronizer: MessageSynchronizer,
    private val sessionStore: SessionStore,
) {

    /**
     * Pages through the cached conversation list, using startId as an exclusive cursor. Example:
     * with cached ids [a, b, c, d, e], startId "b" and limit 2, startIndex becomes 2 and endIndex
     * 4, giving [c, d]. A null startId starts at index 0. An unknown startId, an empty cache or a
     * limit of zero or less returns an empty list. numberOfLastMessages sets both how many
     * messages are requested from the server and how many are read from the cache for each entry.
     */
    suspend fun loadConversations(startId: String?, limit: Int, numberOfLastMessages: Int): List<ConversationSummary> {
        val cachedConversations = conversationInteractor.loadConversations()
        if (cachedConversations.isEmpty()) {
            return emptyList()
        }

        var startIndex = 0
        if (startId != null) {
            startIndex = cachedConversations.indexOfFirst { it.id == startId }
            // -1 marks a cursor that is not in the cache, so the page is empty rather than
            // starting again from the top.
            startIndex = if (startIndex != -1) startIndex + 1 else -1
        }
        // minOf stops the page from running past the list. When startIndex is -1, endIndex can
        // still be positive, but the check below rejects that page.
        val endIndex = minOf(startIndex + limit, cachedConversations.size)

        if (startIndex != -1 && startIndex < endIndex) {
            var conversations = cachedConversations.subList(startIndex, endIndex)
            // A server round trip happens only when at least one entry in this page is stale. A
            // fully fresh page is mapped straight from the cache.
            if (conversations.any { it.needsRefresh() }) {
                LogTag.debug("Load details for conversations")
                val request = ConversationsInfo.newBuilder()
                    .addAllIds(conversations.map { it.id })
                    .setNumberOfLastMessages(numberOfLastMessages.toLong())
                    .build()

                // Each response carries a conversation plus its recent messages. All conversations
                // are saved before any of their messages are inserted.
                val responses = api.getConversationsInfo2(request)
                conversationInteractor.saveConversations(responses.map { it.conversation })

                // Store newly retrieved messages
                responses.forEach { response ->
                    messageInteractor.insertContinuousMessages(response.conversation.id, response.messagesList, null)
                }

                // Recurses only after saving fresh details, so the next pass reads the refreshed
                // cache; it recurses only when the server returned every entry that needed a
                // refresh.
                val returnedIds = responses.map { it.conversation.id }.toSet()
                if (conversations.all { !it.needsRefresh() || it.id in returnedIds }) {
                    return loadConversations(startId, limit, numberOfLastMessages)
                }
                // Entries the server did not return are left out of this page.
                val pageIds = conversations.filter { !it.needsRefresh() || it.id in returnedIds }.map { it.id }.toSet()
                // Re-reading the cache picks up the saved details. Filtering keeps only this
                // page's ids, and the result follows the cache's ordering rather than the request
                // order.
                conversations = conversationInteractor.loadConversations().filter { it.id in pageIds }
            }

            // Each entry becomes a summary built from cached rows. The !! on type, created and
            // updated throw a NullPointerException if a cached row lacks them.
            return conversations.mapNotNull { entry ->
                // Map the conversation
                val members = memberInteractor.loadMessages(entry.id).filter { it.isActive }
                // entry.meta is parsed into a map of strings to strings, the same shape the create
                // methods send.
                val meta = ChatMappers.parseConversationMeta(entry.meta).valuesMap
                val conversationMapped = Conversation(
                    id = entry.id,
                    type = entry.type!!,
                    title = entry.title,
                    created = entry.created!!,
                    updated = entry.updated!!,
                    participants = members,
                    meta = meta,
                    description = entry.description,
                )

                // Map the included messages
                val messages = messageInteractor.getMessagePage(entry.id, null, numberOfLastMessages)
                // lastMessage is the first element of the page that getMessagePage returns with a
                // null cursor, or null when nothing is cached for that conversation.
                val cachedMessages = messages.map { ChatMappers.toCachedMessage(it) }

                ConversationSummary(conversation = conversationMapped, lastMessage = cachedMessages.firstOrNull())
            }
        }
        return emptyList()
    }

    /**
     * Passes the JWT to the auth client and returns its session token response unchanged.
     */
    suspend fun fetchAuthInfo(jwt: String): SessNotifs.SessTokenResp {
        return authApi.getSessionToken(jwt)
    }

    /**
     * Requests a fresh auth nonce; the response type is the same one fetchAuthInfo returns.
     */
    suspend fun refreshAuth(): SessNotifs.SessTokenResp {
        return authApi.getAuthNonce()
    }

    /**
     * The count comes from refreshCache, so each call refreshes the unread cache as well as
     * reading it.
     */
    suspend fun getUnreadCount(): Int {
        return unreadCounter.refreshCache()
    }

    suspend fun updateConversationTitle(updatedTitle: String, conversationId: String) {
        val request = UpdateConversation.newBuilder()
            .setTitle(updatedTitle)
            .setId(conversationId)
            .build()

        // The server replies with the updated conversation, which replaces the cached copy. The
        // cache is not touched if the call throws.
        val resp = api.updateConversation(request)
        conversationInteractor.saveConversation(resp)
    }

    /**
     * Returns the cached conversation when it is present and fresh. Otherwise it fetches that one
     * conversation with zero last messages, saves it, and returns a mapping of the server reply
     * rather than re-reading the cache. result.first() throws NoSuchElementException if the server
     * returns no entries.
     */
    suspend fun getConversation2(conversationId: String): Conversation {
        val stored = conversationInteractor.loadConversation(conversationId)

        if (stored == null || stored.needsRefresh()) {
            val cmd = ConversationsInfo.newBuilder()
                .addAllIds(listOf(conversationId))
                .setNumberOfLastMessages(0)
                .build()

            val result = api.getConversationsInfo2(cmd)
            val conversation = result.first().conversation

            conversationInteractor.saveConversation(conversation)

            return ChatMappers.toCachedConversation(conversation)
        }

        // Like loadConversations, this fails with a NullPointerException when a cached row is
        // missing its type, created or updated value.
        val convType = stored.type!!

        val convCreated = stored.created!!

        val convUpdated = stored.updated!!
        // Only active members are listed as participants.
        val participantList = memberInteractor.loadMessages(conversationId).filter { it.isActive }

        return Conversation(
            id = stored.id,
            type = convType,
            title = stored.title,
            created = convCreated,
            updated = convUpdated,
            participants = participantList,
            meta = ChatMappers.parseConversationMeta(stored.meta).valuesMap,
            description = stored.description,
        )
    }


    /**
     * Reads a page of messages cache-first. If the cached page is non-empty, it is returned at
     * once, and a background fetch is started when hasNewerMessages says the page is behind. If
     * the cache is empty, the method fetches and stores messages before returning; a fetch that
     * yields zero messages gives an empty list.
     */
    suspend fun loadMessages(conversationId: String, messageId: Long?, count: Int): List<Message2> {
        val messages = messageInteractor.getMessagePage(conversationId, messageId, count)

        if (messages.isNotEmpty()) {
            // Stored messages found
            if (messageInteractor.hasNewerMessages(messages)) {
                LogTag.debug("Async update messages")
                // The fetch runs in chatSessionScope, so it can outlive the caller's coroutine,
                // and the list returned now does not include what it fetches. Exceptions are
                // logged and not passed to the caller.
                ChatScopes.chatSessionScope.launch {
                    try {
                        fetchAndStoreMessages(conversationId, messageId, count)
                    } catch (error: Exception) {
                        LogTag.error("Failed to update messages", error)
                    }
                }
            }
            return messages.map { ChatMappers.toCachedMessage(it) }
        }

        // No messages found, fetch from remote
        val numReceived = fetchAndStoreMessages(conversationId, messageId, count)
        if (numReceived == 0) {
            return emptyList()
        }

        // The result is read back from the cache, so fetched messages go through the same mapping
        // as cache hits.
        return loadMessages(conversationId, messageId, count)
    }

    /**
     * Looks only in the local cache and returns null on a miss; it never asks the server.
     */
    suspend fun getMessage(messageId: Long): Message2? {
        val cached = messageInteractor.getMessage(messageId)
        if (cached != null) {
            return ChatMappers.toCachedMessage(cached)
        }

        return null
    }

    /**
     * Checks cached members first, matching on user id. On a miss it asks the server for that
     * single user, stores any member returned with the flag false, and maps it with the same flag.
     * It returns null when the server returns nobody.
     */
    suspend fun findMember(userId: String, conversationId: String): Member? {
        val cached = memberInteractor.loadMessages(conversationId).firstOrNull { it.user.id == userId }

        if (cached != null) {
            return cached
        }

        val request = GetAuthorMembers.newBuilder()
            .setConversationId(conversationId)
            .addAllUserIds(listOf(userId))
            .build()

        val response = api.getAuthorMembers(request)
        val member = response.firstOrNull()

        if (member != null) {
            memberInteractor.updateMember(conversationId, member, false)
        }

        return member?.let { ChatMappers.toCachedMember(it, false) }
    }

    suspend fun registerDeviceToken(deviceToken: String, packagePrefix: String, pushProvider: PushProvider) {
        // The when covers every PushProvider: FCM maps to ANDROID and HMS maps to HUAWEI. A new
        // provider constant will not compile until it is mapped here.
        val platform = when (pushProvider) {
            PushProvider.FCM -> DeviceToken.Platform.ANDROID
            PushProvider.HMS -> DeviceToken.Platform.HUAWEI
        }

        // packagePrefix is sent as the push target next to the platform and token.
        val request = DeviceToken.newBuilder()
            .setPlatform(platform)
            .setToken(deviceToken)
            .setPushTarget(packagePrefix)
            .build()

        api.registerDeviceToken(request)
    }

    /**
     * Only the token is sent; no platform or push target is needed to remove it.
     */
    suspend fun deleteDeviceToken(deviceToken: String) {
        val request = DeleteDeviceToken.newBuilder()
            .setPushToken(deviceToken)
            .build()

        api.deleteDeviceToken(request)
    }

    suspend fun hideConversation(conversationId: String) {
        val request = HideConversation.newBuilder().setId(conversationId).build()
        // The conversation is marked read locally only after the server call returns; if the call
        // throws, local state stays as it was.
        api.hideConversation(request)

        conversationInteractor.markConversationRead(conversationId)
    }

    suspend fun leaveConversation(conversationId: String) {
        val request = LeaveConversation.newBuilder().setConversationId(conversationId).build()
        // The same order as hideConversation: the server leave comes first, then the local
        // mark-read.
        api.leaveConversation(request)

        conversationInteractor.markConversationRead(conversationId)
    }

    suspend fun kickFromConversation(conversationId: String, userId: String) {
        val request = KickFromConversation.newBuilder()
            .setConversationId(conversationId)
            .setUserId(userId)
            .build()

        // Only the server is told; no cached member or conversation row is changed here.
        api.kickFromConversation(request)
    }

    suspend fun joinConversation(userId: String, conversationId: String) {
        val request = JoinConversation.newBuilder()
            .setUserId(userId)
            .setConversationId(conversationId)
            .build()

        val response = api.joinConversation(request)
        // The server's reply to the join is saved as the cached conversation.
        conversationInteractor.saveConversation(response)
    }

    suspend fun markMessagesRead(lastMessagePos: Long, conversationId: String) {
        // requireUserId needs a session in sessionStore. The local read state is updated before
        // the server is told, so it changes even if sendReadMessages then throws.
        val userId = ChatUtils.requireUserId(sessionStore)
        messageInteractor.readMessagesUpToPosition(userId, lastMessagePos, conversationId)

        val request = ReadMessages.newBuilder()
            .setConversationId(conversationId)
            .setLastReadPosition(lastMessagePos)
            .build()

        api.sendReadMessages(request)
    }

    /**
     * Turns the local message id cursor into its stored position. A null id, or one not found in
     * the cache, becomes index 0 in the request. The raw position, which may be null, is what
     * insertContinuousMessages gets. After storing, delivered receipts are sent, and the number of
     * messages received is returned.
     */
    private suspend fun fetchAndStoreMessages(conversationId: String, lastMessageId: Long?, count: Int): Int {
        val lastMessageIndex = lastMessageId?.let { messageInteractor.getMessage(it)?.position }

        val request = Messages.newBuilder()
            .setConversationId(conversationId)
            .setLastMessageIndex(lastMessageIndex ?: 0)
            .setCount(count)
            .build()

        val scopedMessageList = api.getMessages2(request)
        // Store new messages received
        messageInteractor.insertContinuousMessages(conversationId, scopedMessageList, lastMessageIndex)
        sendDeliveredReceipts(scopedMessageList, conversationId)
        return scopedMessageList.count()
    }

    /**
     * Selects messages written by someone other than the current user that are still in SENT
     * status. requireUserId is evaluated once per message inside the filter.
     */
    private fun sendDeliveredReceipts(messages: List<Message>, conversationId: String) {
        val unreadMessages = messages.filter {
            it.authorId != ChatUtils.requireUserId(sessionStore) && it.status == Message.Status.SENT
        }

        val unreadMessageIds = unreadMessages.map { it.id }

        // No request is sent when no message qualifies.
        if (unreadMessageIds.isNotEmpty()) {
            sendDelivered(conversationId, unreadMessageIds)
        }
    }

    /**
     * This is not a suspend function, so sendMessagesDelivered is called without suspending.
     */
    private fun sendDelivered(conversationId: String, messageIds: List<String>) {
        val cmd = MessagesDelivered.newBuilder()
            .addAllMessageIds(messageIds)
            .setConversationId(conversationId)
            .build()
        api.sendMessagesDelivered(cmd)
    }

    suspend fun createPeerConversation(
        userId: String,
        meta: Map<String, String>,
        hiddenAfterTimeoutUserId: String?,
    ): String {
        // A random creation id is attached to each request. The title is empty, and both the given
        // user and the current user are added as members.
        val cmd = CreateConversation
            .newBuilder()
            .setCreationId(ChatUtils.randomUuid())
            .setTitle("")
            .setOptions(
                CreateConversationOptions
                    .newBuilder()
                    .apply {
                        // These options hide the new conversation for everyone and turn off
                        // creation events.
                        hiddenForAll = true
                        disableCreationEvents = true
                        // A hide-after-timeout user is added only when one is given; with null,
                        // the list is left unset.
                        hiddenAfterTimeoutUserId?.let {
                            addAllHideAfterTimeoutUserIds(listOf(hiddenAfterTimeoutUserId))
                        }
                    }
                    .build(),
            )
            .setType(Type.PEER_TO_PEER)
            .addAllUserIds(listOf(userId, ChatUtils.requireUserId(sessionStore)))
            .setMeta(
                ConversationMeta
                    .newBuilder()
                    .putAllValues(meta)
                    .build(),
            )
            .build()

        // Returns the server-assigned conversation id, not the creation id.
        return api.createConversation(cmd).id
    }

    suspend fun createGroupConversation(
        title: String,
        userIds: List<String>,
        meta: Map<String, String>,
    ): String {
        // A group conversation sends the given title, with the current user appended to userIds;
        // unlike peer conversations, it sets no creation options.
        val cmd = CreateConversation
            .newBuilder()
            .setCreationId(ChatUtils.randomUuid())
            .setTitle(title)
            .setType(Type.GROUP)
            .addAllUserIds(userIds + ChatUtils.requireUserId(sessionStore))
            .setMeta(
                ConversationMeta.newBuilder().putAllValues(meta).build(),
            )
            .build()
        return api.createConversation(cmd).id
    }

    suspend fun markMessagesFailed(messageId: Long) {
        // The message is handed to retryMessage and a sync pass runs right after, so the
        // synchronizer sees the new state.
        messageInteractor.retryMessage(messageId)
        synchronizer.syncMessages()
    }

    suspend fun updateMessage(messageId: Long, parts: List<MessagePart>) {
        // The parts are replaced locally first; syncMessages then sends the change.
        messageInteractor.updateMessage(messageId, parts)
        synchronizer.syncMessages()
    }

    suspend fun sendMessage(
        conversationId: String,
        parts: List<MessagePart>,
        content: MessageContent,
        draftId: String,
    ): Long {
        // The message is created locally, a sync runs, and the local id is returned. This id is
        // what getMessage and reportMessageClicked take.
        val messageId = messageInteractor.createMessage(conversationId, parts, content, draftId)
        synchronizer.syncMessages()
        return messageId
    }

    /**
     * Messages without a serverId are drafts and are deleted only locally. Messages with a
     * serverId are sent to the server in DELETE_FROM_CONVERSATION mode, and their local rows are
     * not touched here. When every selected id is a draft, no request is sent.
     */
    suspend fun deleteSelectedMessages(selectedIds: List<Long>) {
        val messages = messageInteractor.getMessagesByIds(selectedIds)

        val draftIds = messages
            .filter { it.serverId == null }
            .map { it.id }

        messageInteractor.deleteDrafts(draftIds)

        val serverIds = messages
            .mapNotNull { it.serverId }

        if (serverIds.isEmpty()) {
            return
        }

        val cmd = DeleteMessages.newBuilder().addAllIds(serverIds).setMode(Mode.DELETE_FROM_CONVERSATION).build()
        api.deleteMessages(cmd)
    }

    /**
     * This follows the same split as deleteSelectedMessages but uses HIDE_FOR_ME mode for messages
     * that reached the server.
     */
    suspend fun hideMessagesForMe(selectedIds: List<Long>) {
        val messages = messageInteractor.getMessagesByIds(selectedIds)

        val draftIds = messages
            .filter { it.serverId == null }
            .map { it.id }

        messageInteractor.deleteDrafts(draftIds)

        val serverIds = messages
            .mapNotNull { it.serverId }

        if (serverIds.isEmpty()) {
            return
        }

        val cmd = DeleteMessages.newBuilder().addAllIds(serverIds).setMode(Mode.HIDE_FOR_ME).build()
        api.deleteMessages(cmd)
    }

    suspend fun deleteExpiredMessages(messageId: Long) {
        // Only the file part statuses of the message are reset; the message itself stays in the
        // cache.
        messageInteractor.resetFileMessagePartStatuses(messageId)
    }

    fun updateMessageStatus(messagePart: MessagePart, messageId: Long) {
        // This is not a suspend function; the download of the part is handed to the synchronizer.
        synchronizer.downloadMessagePart(messagePart, messageId)
    }

    /**
     * Reports a click on a message to the server. It resolves the local id to the cached message
     * and then to its server id, logging a warning and returning if either is missing. The content
     * and action types are set only when they are not null.
     */
    suspend fun reportMessageClicked(
        conversationId: String,
        localMessageId: Long,
        contentType: String?,
        actionType: String?,
    ) {
        val message = messageInteractor.getMessage(localMessageId)

        if (message == null) {
            LogTag.warn("For local id $localMessageId in conversation $conversationId no message was found.")
            return
        }

        val serverMessageId = message.serverId
        if (serverMessageId == null) {
            LogTag.warn("$message has no server id")
            return
        }

        val cmd = MessageClicked
            .newBuilder()
            .setConversationId(conversationId)
            .setMessageId(serverMessageId)
            .apply {
                contentType?.let {
                    setContentType(contentType)
                }
                actionType?.let {
                    setActionType(actionType)
                }
            }
            .build()

        api.sendMessageClicked(cmd)
    }
}
