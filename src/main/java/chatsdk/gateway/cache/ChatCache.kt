package chatsdk.gateway.cache

import chatsdk.domain.util.deserializePayload
import chatsdk.domain.util.fromProto
import chatsdk.domain.util.randomUUID
import chatsdk.domain.util.serializeProtoToCachePayload
import chatsdk.domain.util.serializePushDataPayload
import chatsdk.domain.util.serializeToCachePayload
import chatsdk.domain.util.updateParts
import chatsdk.entity.Member
import chatsdk.entity.MessageBody
import chatsdk.entity.MessagePart
import chatsdk.entity.MessagePartStatus
import chatsdk.entity.MessageStatus
import chatsdk.entity.PushData
import chatsdk.entity.User
import chatsdk.gateway.cache.disk.CacheDb
import chatsdk.gateway.cache.disk.Conversation
import chatsdk.gateway.cache.disk.Message
import net.ixbevex.chatprotobuf.messages.Client.ServerMessage.ConversationHeaders.ConversationHeader
import net.ixbevex.chatprotobuf.messages.internal.Internal
import kotlin.math.max

/**
 * The SDK's on-disk cache: conversations, their members and users, messages with their parts
 * payload, unread counters and the cache version. Not thread-safe: callers reach it only from
 * cacheContext, which runs on one thread.
 */
class ChatCache(private val db: CacheDb) {

    private val messages get() = db.getMessageQueries()
    private val conversations get() = db.getConversationQueries()
    private val members get() = db.getMemberQueries()
    private val users get() = db.getUserQueries()
    private val counters get() = db.getCounterQueries()
    private val versions get() = db.getCacheVersionQueries()

    /** Messages stored under an older version are outdated and get refreshed from the server. */
    val currentCacheVersion: Long
        get() = versions.getMeta().executeAsOneOrNull()?.version ?: 0L

    // ---- conversations ----------------------------------------------------------------------

    fun getAllConversations(): List<Conversation> = conversations.select().executeAsList()

    fun getConversation(id: String): Conversation? = conversations.selectById(id).executeAsOneOrNull()

    fun upsertConversation(conversation: Internal.Conversation) = db.transaction {
        val type = conversation.type.fromProto()
        val meta = conversation.meta.toByteArray()
        if (conversations.selectById(conversation.id).executeAsOneOrNull() == null) {
            conversations.insert(conversation.id, false, type, conversation.title,
                conversation.created, conversation.updated, meta)
        } else {
            conversations.update(false, type, conversation.title, conversation.created,
                conversation.updated, meta, conversation.id)
        }
        conversation.membersList.forEach { upsertMember(conversation.id, it, true) }
    }

    fun deleteConversation(id: String) {
        conversations.delete(id)
    }

    /**
     * Keeps only the conversations the server lists and marks each as a header, so its details
     * are loaded again on the next request; counters take the server's values and the version is
     * raised so every cached message counts as outdated.
     */
    fun invalidate(headers: List<ConversationHeader>) = db.transaction {
        conversations.deleteAllExceptIds(headers.map { it.id })
        headers.forEach { header ->
            val cached = conversations.selectById(header.id).executeAsOneOrNull()
            if (cached == null) {
                conversations.insert(header.id, true, null, null, null, header.updated, null)
            } else {
                conversations.update(true, cached.type, cached.title, cached.created, header.updated,
                    cached.meta, header.id)
            }
            updateCounter(header.id, header.unreadMessagesCount)
        }
        versions.updateMeta(currentCacheVersion + 1)
    }

    fun clear() = db.transaction {
        messages.clear()
        members.clear()
        users.clear()
        counters.clear()
        conversations.clear()
    }

    // ---- members ----------------------------------------------------------------------------

    fun getMembers(conversationId: String): List<Member> =
        members.selectMemberByConversation(conversationId).executeAsList().map {
            Member(User(it.id, it.name, it.avatarUrl), it.lastReadPosition, it.isActive)
        }

    fun getLastReadPosition(conversationId: String, userId: String): Long =
        members.selectLastReadPosition(conversationId, userId).executeAsOneOrNull() ?: 0L

    fun upsertMember(conversationId: String, member: Internal.Member, isActive: Boolean) {
        upsertUser(member.user)
        if (members.select(conversationId, member.user.id).executeAsOneOrNull() == null) {
            members.insert(conversationId, member.user.id, member.lastReadPosition, isActive)
        } else {
            members.update(member.lastReadPosition, isActive, conversationId, member.user.id)
        }
    }

    /** Keeps the member's active flag; an unknown member is added as active. */
    fun updateMember(conversationId: String, member: Internal.Member) {
        upsertUser(member.user)
        if (members.select(conversationId, member.user.id).executeAsOneOrNull() == null) {
            members.insert(conversationId, member.user.id, member.lastReadPosition, true)
        } else {
            members.updateLastReadPosition(member.lastReadPosition, conversationId, member.user.id)
        }
    }

    fun deleteMember(conversationId: String, userId: String) = members.delete(conversationId, userId)

    private fun upsertUser(user: Internal.User) {
        val avatarUrl = user.avatarUrl.ifEmpty { null }
        if (users.select(user.id).executeAsOneOrNull() == null) users.insert(user.id, user.name, avatarUrl)
        else users.update(user.name, avatarUrl, user.id)
    }

    // ---- counters ---------------------------------------------------------------------------

    fun getAllCounters(): Map<String, Long> =
        counters.selectAll().executeAsList().associate { it.conversationId to it.unreadCount }

    fun updateCounter(conversationId: String, unreadCount: Long) = counters.insert(conversationId, unreadCount)

    fun increaseCounter(conversationId: String) =
        updateCounter(conversationId, counterOf(conversationId) + 1)

    fun decreaseCounter(conversationId: String) =
        updateCounter(conversationId, max(0L, counterOf(conversationId) - 1))

    fun deleteCounter(conversationId: String) = counters.delete(conversationId)

    private fun counterOf(conversationId: String) =
        counters.select(conversationId).executeAsOneOrNull()?.unreadCount ?: 0L

    fun countOfNotMyMessagesWithGreaterPosition(conversationId: String, position: Long, myId: String): Long =
        messages.numberOfNotMyMessagesWithGreaterPosition(conversationId, position, myId).executeAsOne()

    // ---- messages ---------------------------------------------------------------------------

    fun getMessage(id: Long): Message? = messages.selectById(id).executeAsOneOrNull()

    fun getMessages(ids: List<Long>): List<Message> = messages.selectByIds(ids).executeAsList()

    fun getMessageByRandomId(randomId: String): Message? = messages.selectByRandomId(randomId).executeAsOneOrNull()

    fun getMessageByServerId(serverId: Long): Message? = messages.selectByServerId(serverId).executeAsOneOrNull()

    fun getConversationDrafts(conversationId: String): List<Message> =
        messages.selectAllDraftMessages(conversationId).executeAsList()

    /** A null max leaves the range open upwards (the query compares with IFNULL(?, 'NONE')). */
    fun getConversationMessagesBetweenPositions(conversationId: String, min: Long, max: Long?): List<Message> =
        messages.selectMessagesBetweenPositions(conversationId, min, max?.toString()).executeAsList()

    fun getFirstMessageForUpload(): Message? =
        messages.selectFirstMessageForUpload(MessageStatus.CREATED).executeAsList().firstOrNull()

    /**
     * Newest first, older than messageId (or from the newest when null). The page stops after the
     * first message whose previous neighbour is not cached, so a gap is never skipped; an anchor
     * without a cached neighbour gives an empty page, which makes the caller load from the server.
     */
    fun getMessagesBeforeId(conversationId: String, messageId: Long?, pageSize: Int): List<Message> {
        val rows = if (messageId == null) {
            messages.selectFirstPage(conversationId, pageSize.toLong()).executeAsList()
        } else {
            val anchor = getMessage(messageId) ?: return emptyList()
            if (!anchor.hasPreviousNeighbour) return emptyList()
            messages.selectPage(conversationId, anchor.position, anchor.created, pageSize.toLong() + 1)
                .executeAsList().filter { it.id != anchor.id }.take(pageSize)
        }
        val page = ArrayList<Message>(rows.size)
        for (row in rows) {
            page.add(row)
            if (!row.hasPreviousNeighbour) break
        }
        return page
    }

    /** A new local message (a draft until the server answers), placed after the newest one. */
    fun insertNewMessage(conversationId: String, parts: List<MessagePart>, pushData: PushData?, userId: String): Message {
        val randomId = randomUUID()
        val now = System.currentTimeMillis()
        val position = messages.selectFirstPage(conversationId, 1).executeAsOneOrNull()?.position ?: 0L
        messages.insertMessage(randomId, null, conversationId, userId, position, MessageStatus.CREATED, now, now,
            currentCacheVersion, true, serializeToCachePayload(parts), pushData?.let { serializePushDataPayload(it) })
        return messages.selectByRandomId(randomId).executeAsOne()
    }

    /** Returns true in first when the message was not cached before. */
    fun upsertMessage(message: Internal.Message, conversationId: String): Pair<Boolean, Message> {
        val cached = getMessageByRandomId(message.creationId)
        if (cached != null) return false to updateMessage(message, conversationId)
        val newest = messages.selectFirstPage(conversationId, 1).executeAsOneOrNull()
        insertServerMessage(message, conversationId, newest != null && newest.position >= message.position - 1)
        return true to messages.selectByRandomId(message.creationId).executeAsOne()
    }

    /** Writes the server's copy over the cached one, keeping downloaded files; inserts if absent. */
    fun updateMessage(message: Internal.Message, conversationId: String): Message {
        val cached = getMessageByRandomId(message.creationId)
        if (cached == null) {
            insertServerMessage(message, conversationId, false)
        } else {
            val parts = updateParts(cached.payload.deserializePayload(), message.partsList)
            messages.updateMessageWithoutNeighbourFlag(message.id, conversationId, message.authorId, message.position,
                message.status.fromProto(), message.created, message.updated, currentCacheVersion,
                serializeToCachePayload(parts), cached.pushData, message.creationId)
        }
        return messages.selectByRandomId(message.creationId).executeAsOne()
    }

    fun updateMessageStatus(randomId: String, status: MessageStatus): Message? {
        messages.updateMessageStatusByRandomId(status, randomId)
        return getMessageByRandomId(randomId)
    }

    fun updateMessageStatusByStatus(newStatus: MessageStatus, oldStatuses: List<MessageStatus>, currentUserId: String) =
        messages.updateMyMessagesStatusByStatus(newStatus, oldStatuses, currentUserId)

    fun setMessageStatus(messageId: Long, status: MessageStatus) = messages.updateMessageStatusById(status, messageId)

    fun deleteMessage(id: Long) = messages.deleteMessage(id)

    /**
     * Stores a continuous block of server messages (sorted by position): server messages in the
     * block's range that the server no longer lists are removed, each message but the first gets
     * a cached previous neighbour, and the message right above the block (maxNeighbourPosition)
     * now has one too.
     */
    fun insertContinuousMessages(
        conversationId: String,
        receivedMessages: List<Internal.Message>,
        firstPosition: Long,
        currentUpperBorderPosition: Long?,
        maxNeighbourPosition: Long?
    ) = db.transaction {
        messages.deleteUnknownServerMessagesBetweenPositions(conversationId, firstPosition,
            currentUpperBorderPosition?.toString(), receivedMessages.map { it.id })
        receivedMessages.forEachIndexed { index, message ->
            val cached = getMessageByRandomId(message.creationId)
            if (cached == null) {
                insertServerMessage(message, conversationId, index > 0)
            } else {
                updateMessage(message, conversationId)
                if (index > 0) messages.updateMessagePreviousNeighbourState(true, cached.id)
            }
        }
        if (maxNeighbourPosition != null && receivedMessages.isNotEmpty()) {
            getConversationMessagesBetweenPositions(conversationId, maxNeighbourPosition, maxNeighbourPosition)
                .forEach { messages.updateMessagePreviousNeighbourState(true, it.id) }
        }
    }

    private fun insertServerMessage(message: Internal.Message, conversationId: String, hasPreviousNeighbour: Boolean) {
        messages.insertMessage(message.creationId, message.id, conversationId, message.authorId, message.position,
            message.status.fromProto(), message.created, message.updated, currentCacheVersion, hasPreviousNeighbour,
            serializeProtoToCachePayload(message.partsList), null)
    }

    // ---- message parts ----------------------------------------------------------------------

    fun setMessagePartStatusByLocalUri(messageId: Long, localUri: String, status: MessagePartStatus) =
        updateParts(messageId) { part ->
            val body = part.body
            if (body is MessageBody.File && body.localUri == localUri) part.copy(status = status) else part
        }

    fun setMessagePartFileIdByLocalUri(messageId: Long, localUri: String, fileId: String) =
        updateParts(messageId) { part ->
            val body = part.body
            if (body is MessageBody.File && body.localUri == localUri) part.copy(body = MessageBody.File(fileId, localUri))
            else part
        }

    fun setMessagePartStatusByFileId(messageId: Long, fileId: String, status: MessagePartStatus) =
        updateParts(messageId) { part ->
            val body = part.body
            if (body is MessageBody.File && body.fileId == fileId) part.copy(status = status) else part
        }

    fun setMessagePartLocalUriByFileId(messageId: Long, fileId: String, localUri: String?) =
        updateParts(messageId) { part ->
            val body = part.body
            if (body is MessageBody.File && body.fileId == fileId) part.copy(body = MessageBody.File(fileId, localUri))
            else part
        }

    private fun updateParts(messageId: Long, transform: (MessagePart) -> MessagePart) {
        val payload = getMessage(messageId)?.payload ?: return
        messages.updateMessagePayload(serializeToCachePayload(payload.deserializePayload().map(transform)), messageId)
    }
}
