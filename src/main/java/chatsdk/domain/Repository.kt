/*
 * Repository sits between callers, the local cache (the conversation, message and member
 * interactors) and the remote chat and auth APIs. Reads are answered from the cache first; when
 * rows are missing or only headers, the server is asked, the answer is written into the cache, and
 * the cached read is repeated. Deletes, hides and leaves call the server before removing the local
 * row, so if the server call throws, the cache is left as it was. New and retried messages go into
 * the cache and are handed to the synchronizer by calling start(). Every message page fetched from
 * the server reports other users' SENT messages back as delivered.
 */
package chatsdk.domain

import chatsdk.domain.util.deserializeConversationMeta
import chatsdk.domain.util.fromProto
import chatsdk.domain.util.myId
import chatsdk.domain.util.randomUUID
import chatsdk.domain.util.toMessage
import chatsdk.entity.ExtendedConversation
import chatsdk.entity.Member
import chatsdk.entity.MessagePart
import chatsdk.entity.NewMessagePart
import chatsdk.entity.PushData
import chatsdk.entity.PushSystem
import chatsdk.gateway.SessionStore
import chatsdk.gateway.api.AuthApi
import chatsdk.gateway.api.ChatApi
import chatsdk.log.Log
import kotlinx.coroutines.launch
import net.ixbevex.chatprotobuf.messages.Client
import net.ixbevex.chatprotobuf.messages.Client.ClientMessage.DeleteConversation
import net.ixbevex.chatprotobuf.messages.Client.ClientMessage.DeleteDeviceToken
import net.ixbevex.chatprotobuf.messages.Client.ClientMessage.DeleteMessages
import net.ixbevex.chatprotobuf.messages.Client.ClientMessage.DeviceToken
import net.ixbevex.chatprotobuf.messages.Client.ClientMessage.HideConversation
import net.ixbevex.chatprotobuf.messages.Client.ClientMessage.KickFromConversation
import net.ixbevex.chatprotobuf.messages.Client.ClientMessage.LeaveConversation
import net.ixbevex.chatprotobuf.messages.Client.ClientMessage.UpdateConversation
import net.ixbevex.chatprotobuf.messages.internal.Internal
import kotlin.math.min

/**
 * Holds no mutable state of its own; every method delegates to the injected APIs, interactors,
 * synchronizer and session store.
 */
internal class Repository(
    private val api: ChatApi,
    private val authApi: AuthApi,
    private val unreadCounter: UnreadCounter,
    private val conversationInteractor: ConversationInteractor,
    private val messageInteractor: MessageInteractor,
    private val memberInteractor: MemberInteractor,
    private val synchronizer: Synchronizer,
    private val sessionStore: SessionStore
) {

    suspend fun getAuthNonce(): String = authApi.getAuthNonce()

    suspend fun getSessionToken(identityToken: String): String = authApi.getSessionToken(identityToken)

    /**
     * Pages through conversations in the order the cache returns them, with lastConversationId as
     * an exclusive cursor. The first pass keeps header rows. If any are present, details for the
     * whole page are fetched, and the method calls itself once with refresh=false. That second
     * pass drops any remaining header rows, so it always takes the cache branch and the recursion
     * stops there.
     */
    suspend fun requestConversations(lastConversationId: String?, pageSize: Int,
                                     preloadedMessagesCount: Int, refresh: Boolean = true): List<ExtendedConversation> {
        // Take conversations from DB
        val conversationsDb = conversationInteractor.getAllConversations()
        if (conversationsDb.isEmpty()) return emptyList()

        // Take conversations from index to startPosition
        val startIndex = lastConversationId?.let {
            val index = conversationsDb.indexOfFirst { it.id == lastConversationId }
            // Adding 1 skips the cursor row itself. An id not found in the cache is kept as -1 so
            // the page comes back empty instead of restarting from the top.
            if (index == -1) -1 else (index + 1)
        } ?: 0
        // Example: with 10 cached rows and the cursor at index 3 and pageSize 5, startIndex is 4
        // and endIndex is 9, so rows 4 to 8 are returned. With the cursor at index 7, endIndex is
        // clamped to 10.
        val endIndex = min(startIndex + pageSize, conversationsDb.size)
        // An empty page results when the cursor is the last row (start equals size) or when
        // pageSize is zero or negative.
        if (startIndex == -1 || startIndex >= endIndex) return emptyList()
        // Once the page was refreshed, a row still without details (one the server did not
        // return) is left out.
        val conversations = conversationsDb.subList(startIndex, endIndex).filter { refresh || !it.header }
        // Check if there is conversation without details
        val isHeaderNeeded = conversations.any { it.header }
        // Cache branch. Only active members are attached. Rows reaching this point are expected to
        // have type, created and updated set; a null in any of them throws a NullPointerException
        // from the !! operators.
        if (!isHeaderNeeded) return conversations.map { conversation ->
            val members = memberInteractor.getMembers(conversation.id)
                .filter { it.isActive }

            val meta = deserializeConversationMeta(conversation.meta)
            // Up to preloadedMessagesCount messages are read, but only the first one is kept as
            // lastMessage.
            val lastMessages = messageInteractor.getMessagesBeforeId(conversation.id, null, preloadedMessagesCount).map { it.toMessage() }
            ExtendedConversation(
                conversation = chatsdk.entity.Conversation(
                    conversation.id,
                    conversation.type!!,
                    conversation.title,
                    conversation.created!!,
                    conversation.updated!!,
                    members,
                    meta.valuesMap
                ),
                lastMessage = lastMessages.firstOrNull()
            )
        }

        // Load extra info and insert it to DB and start next iteration
        Log.debug("Load details for conversations")
        // Details are requested for every id in the page, including rows that already have them,
        // together with the same number of preloaded messages.
        val conversationsInfo = Client.ClientMessage.ConversationsInfo.newBuilder()
                .addAllIds(conversations.map { it.id })
                .setNumberOfLastMessages(preloadedMessagesCount.toLong())
                .build()
        api.requestConversations(conversationsInfo).apply {
            conversationInteractor.upsertConversations(this.map { it.conversation })
            // Each conversation's messages are inserted with a null anchor, the same value
            // loadMessages passes when it has no cursor message.
            this.forEach { conversationAndMessages ->
                messageInteractor.insertContinuousMessages(
                        conversationAndMessages.conversation.id,
                        conversationAndMessages.messagesList, null)
            }
        }
        // The retried page takes the cache branch: the upserted conversations come back without
        // the header flag, and a row the server did not return is left out.
        return requestConversations(lastConversationId, pageSize, preloadedMessagesCount, false)
    }

    suspend fun createGroupConversation(title: String, userIds: List<String>, meta: Map<String, String>): String {
        // The caller's user ids are sent with the current user's id appended; the id the server
        // assigns is returned.
        val createConversation = Client.ClientMessage.CreateConversation.newBuilder()
                .setCreationId(randomUUID())
                .setTitle(title)
                .setType(Internal.Conversation.Type.GROUP)
                .addAllUserIds(userIds + sessionStore.myId)
                .setMeta(Internal.ConversationMeta.newBuilder()
                        .putAllValues(meta)
                        .build())
                .build()
        return api.createConversation(createConversation).id
    }

    suspend fun createPeerToPeerConversation(userId: String, meta: Map<String, String>,
                                             userIdToHideAfterTimeout: String? = null): String {
        // Peer-to-peer conversations get an empty title, are created hidden for all with creation
        // events disabled, and may name one user to be hidden after a timeout.
        val createConversation = Client.ClientMessage.CreateConversation.newBuilder()
            .setCreationId(randomUUID())
            .setTitle("")
            .setOptions(Internal.CreateConversationOptions.newBuilder().apply {
                hiddenForAll = true
                disableCreationEvents = true
                if (userIdToHideAfterTimeout != null) addAllHideAfterTimeoutUserIds(listOf(userIdToHideAfterTimeout))
            }.build())
            .setType(Internal.Conversation.Type.PEER_TO_PEER)
            .addAllUserIds(listOf(userId, sessionStore.myId))
            .setMeta(Internal.ConversationMeta.newBuilder()
                .putAllValues(meta)
                .build())
            .build()
        return api.createConversation(createConversation).id
    }

    //Если хэдер,то с сервера иначе из кеша
    suspend fun requestConversation(id: String): chatsdk.entity.Conversation {
        // The server is asked when the row is absent or only a header; otherwise the entity is
        // built from the cache with active members only.
        val conversationDb = conversationInteractor.getConversation(id)
        // Если в кеше нет или хедер
        if (conversationDb == null || conversationDb.header) {
            Client.ClientMessage.ConversationsInfo.newBuilder()
                .addAllIds(listOf(id))
                .setNumberOfLastMessages(0L)
                .build().apply {
                    // If the server returns an empty list, first() throws NoSuchElementException.
                    // The return inside the inline apply exits requestConversation directly.
                    val conversationAndMessages = api.requestConversations(this).first()
                    conversationInteractor.upsertConversation(conversationAndMessages.conversation)
                    return conversationAndMessages.conversation.fromProto()
                }
        } else {
            val members: List<Member> = memberInteractor.getMembers(id)
                .filter { it.isActive }

            val meta = deserializeConversationMeta(conversationDb.meta)

            return chatsdk.entity.Conversation(
                conversationDb.id,
                conversationDb.type!!,
                conversationDb.title,
                conversationDb.created!!,
                conversationDb.updated!!,
                members,
                meta.valuesMap
            )
        }
    }

    /**
     * The server call comes first, so the local row is deleted only after it returns without
     * throwing.
     */
    suspend fun deleteConversation(id: String) {
        api.deleteConversation(DeleteConversation.newBuilder().setId(id).build())
        conversationInteractor.deleteConversation(id)
    }

    suspend fun hideConversation(id: String) {
        api.hideConversation(HideConversation.newBuilder().setId(id).build())
        // Hiding removes the local row the same way a delete does.
        conversationInteractor.deleteConversation(id)
    }

    suspend fun leaveConversation(id: String) {
        api.leaveConversation(LeaveConversation
                .newBuilder()
                .setConversationId(id)
                .build())
        conversationInteractor.deleteConversation(id)
    }

    /**
     * The local cache is not changed here; membership changes reach the cache only by other paths.
     */
    suspend fun kickFromConversation(conversationId: String, userId: String) {
        api.kickFromConversation(KickFromConversation
                .newBuilder()
                .setConversationId(conversationId)
                .setUserId(userId)
                .build())
    }

    suspend fun joinUserToConversation(userId: String, conversationId: String) {
        val joinConversation = Client.ClientMessage.JoinConversation.newBuilder()
                .setUserId(userId)
                .setConversationId(conversationId)
                .build()
        // The conversation the server returns after the join replaces the cached one.
        api.joinConversation(joinConversation).apply {
            conversationInteractor.upsertConversation(this)
        }
    }

    suspend fun getConversationMember(userId: String, conversationId: String): Member? {
        // The cache lookup does not filter on isActive, so inactive members are found too. A
        // member fetched from the server is stored as inactive, which keeps it out of lists built
        // by requestConversations and requestConversation. The result is null when neither the
        // cache nor the server knows the user.
        return memberInteractor.getMembers(conversationId).firstOrNull { it.user.id == userId }
        ?: Client.ClientMessage.GetAuthorMembers.newBuilder()
            .setConversationId(conversationId)
            .addAllUserIds(listOf(userId))
            .build()
            .let { getAuthorMembers ->
                api.requestAuthorMembers(getAuthorMembers)
                    .firstOrNull()?.also {
                        memberInteractor.upsertMember(conversationId, it, isActive = false)
                    }?.fromProto(isActive = false)
            }
    }

    suspend fun updateConversationInfo(title: String, conversationId: String) {
        val updateConversation = UpdateConversation.newBuilder()
                .setTitle(title)
                .setId(conversationId)
                .build()

        // The conversation returned by the server is upserted so the cache shows the new title.
        api.updateConversation(updateConversation).apply {
            conversationInteractor.upsertConversation(this)
        }
    }

    /**
     * When the cache has nothing before messageId, a server page is loaded. If that page is empty,
     * an empty list is returned; otherwise the cached read is retried through recursion. When some
     * cached messages are outdated, the caller gets them at once while a background load refreshes
     * the cache.
     */
    suspend fun requestMessagesBeforeId(conversationId: String, messageId: Long?, pageSize: Int): List<chatsdk.entity.Message> {
        val messages = messageInteractor.getMessagesBeforeId(conversationId, messageId, pageSize)
        if (messages.isEmpty()) {
            return if (loadMessages(conversationId, messageId, pageSize) == 0) emptyList()
            else requestMessagesBeforeId(conversationId, messageId, pageSize)
        }
        if (messageInteractor.hasOutdated(messages)) {
            "Async update messages".apply { Log.debug(this) }.apply {// Async update
                // The launched load's result is ignored; it only refreshes the cache for later
                // reads.
                chatSessionScope.launch {
                    loadMessages(conversationId, messageId, pageSize)
                }
            }
        }
        return messages.map { it.toMessage() }
    }

    /**
     * Returns how many messages the server sent, which requestMessagesBeforeId treats as the
     * signal that another cached read is worth trying. Example: messageId 42 cached at position 17
     * sends lastMessageIndex 17 and anchors the insert at 17. A null or uncached messageId sends 0
     * to the server but passes a null anchor to the insert.
     */
    internal suspend fun loadMessages(conversationId: String, messageId: Long?, pageSize: Int): Int {
        val lastMessageIndex = messageId
                ?.let { messageInteractor.getMessage(messageId)?.position }
        return api.requestMessages(Client.ClientMessage.Messages.newBuilder()
                .setConversationId(conversationId)
                .setLastMessageIndex(lastMessageIndex ?: 0L)
                .setCount(pageSize)
                .build())
            .apply { messageInteractor.insertContinuousMessages(conversationId, this, lastMessageIndex) }
            .apply { listMessagesDelivered(this, conversationId) }
            .size
    }

    suspend fun createMessage(conversationId: String, messageParts: List<NewMessagePart>,
                              pushData: PushData, userId: String): Long {
        // The message is stored locally first; synchronizer.start() then handles sending. The
        // returned id is the local one.
        val id = messageInteractor.createMessage(conversationId, messageParts, pushData, userId)
        synchronizer.start()
        return id
    }

    suspend fun getCachedMessage(messageId: Long): chatsdk.entity.Message? {
        return messageInteractor.getMessage(messageId)?.toMessage()
    }

    suspend fun retryMessage(messageId: Long) {
        // Retrying only changes local state; sending is again left to the synchronizer.
        messageInteractor.retryMessage(messageId)
        synchronizer.start()
    }

    suspend fun resetFileMessagePartStatuses(messageId: Long) {
        messageInteractor.resetFileMessagePartStatuses(messageId)
    }

    suspend fun deleteMessages(messagesIds: List<Long>) {
        // Drafts without a serverId are removed locally only. Sent messages are deleted on the
        // server for the whole conversation, and their local copies are not removed here. The
        // return inside also exits the whole method when nothing was sent, so no empty server
        // request is made.
        messageInteractor.getMessages(messagesIds).also { messages ->
            //Delete unsent
            messages
                .filter { it.serverId == null }
                .apply { messageInteractor.deleteDrafts(this.map { it.id }) }
            //Delete sent
            messages
                .filter { it.serverId != null }
                .map { it.serverId!! }
                .also { if (it.isEmpty()) return }
                .apply {
                    api.deleteMessages(DeleteMessages.newBuilder()
                            .addAllIds(this)
                            .setMode(DeleteMessages.Mode.DELETE_FROM_CONVERSATION)
                            .build())
                }
        }
    }

    suspend fun hideMessages(messagesIds: List<Long>) {
        // Same split as deleteMessages, except that sent messages are hidden only for the current
        // user.
        messageInteractor.getMessages(messagesIds).also { messages ->
            messages
                .filter { it.serverId == null }
                .apply { messageInteractor.deleteDrafts(this.map { it.id }) }

            messages.filter { it.serverId != null }
                .map { it.serverId!! }
                .also { if (it.isEmpty()) return }
                .apply {
                    api.deleteMessages(DeleteMessages.newBuilder()
                            .addAllIds(this)
                            .setMode(DeleteMessages.Mode.HIDE_FOR_ME)
                            .build())
                }
        }
    }

    suspend fun sendPushToken(token: String, target: String, pushSystem: PushSystem) {
        val deviceToken = DeviceToken.newBuilder()
            .setPlatform(when(pushSystem) {
                PushSystem.FCM -> DeviceToken.Platform.ANDROID
                PushSystem.HMS -> DeviceToken.Platform.HUAWEI
            })
            .setToken(token)
            .setPushTarget(target)
            .build()
        api.sendPushToken(deviceToken)
    }

    suspend fun deletePushToken(token: String) {
        val deleteDeviceToken = DeleteDeviceToken.newBuilder().setPushToken(token).build()
        api.deletePushToken(deleteDeviceToken)
    }

    fun downloadFileForMessagePart(messagePart: MessagePart, messageId: Long) {
        synchronizer.downloadFileForMessagePart(messagePart, messageId)
    }

    suspend fun readMessagesUpToPosition(position: Long, conversationId: String) {
        // The read position is recorded locally before the server is notified, so local counters
        // change even if the server call then throws.
        messageInteractor.readMessagesUpToPosition(sessionStore.myId, position, conversationId)
        Client.ClientMessage.ReadMessages.newBuilder()
            .setConversationId(conversationId)
            .setLastReadPosition(position)
            .build().apply {
                api.readMessagesEvent(this)
            }
    }

    /**
     * Counters come from UnreadCounter alone; no server request is made here.
     */
    suspend fun getAllCounters(): Map<String, Long> = unreadCounter.getAllCounters()

    /**
     * Selects messages written by other users whose status is still SENT and reports them as
     * delivered. When none remain, no event is sent.
     */
    private fun listMessagesDelivered(listMessages: List<Internal.Message>, conversationId: String) {
        listMessages
            .filter {
                if (it.authorId == sessionStore.myId ||
                    it.status != Internal.Message.Status.SENT) return@filter false
                return@filter true
            }
            .map { it.id }
            .takeIf { it.isNotEmpty() }
            ?.also { messagesDelivered(conversationId, it) }
    }

    private fun messagesDelivered(conversationId: String, serverIds: List<Long>) {
        Client.ClientMessage.MessagesDelivered.newBuilder()
            .addAllMessageIds(serverIds)
            .setConversationId(conversationId)
            .build().apply {
                // Sends one delivered event listing all selected server ids for the conversation.
                api.messageDeliveredEvent(this)
            }
    }
}
