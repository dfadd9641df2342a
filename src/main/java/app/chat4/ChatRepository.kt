/*
 * Adapts the lower-level app.chat2.ChatRepository to the model2 chat types: raw Conversation,
 * Member and Message2 values become ChatConversation, ChatMember and ChatMessage through
 * toConversation, toMember and parseMessage. The observe methods take the shared chat.events
 * stream and translate ChatEvent subtypes into ChatStreamEvent or MessageAction values. Any
 * conversion that touches members first needs a ParticipantMapper from
 * userConverterProvider.converters(), so those pipelines pair each event or fetched value with a
 * converter before mapping it. Read-message events raised through sendEvent travel separately,
 * through a local relay exposed as eventStream.
 */
package app.chat4

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import android.net.Uri
import app.chat.model2.ChatConversation
import app.chat.model2.ChatConversationEvent
import app.chat.model2.ChatConversationHeader
import app.chat.model2.ChatMember
import app.chat.model2.ChatMemberEvent
import app.chat.model2.ChatStreamEvent
import app.chat.model2.ConversationWrapper
import app.chat.model2.MessageAction
import app.chat.model2.ReadMessagesEvent
import app.chat2.MessageMapper
import app.chat2.ParticipantMapper
import com.ixbevex.chat.coreui.model.data.UserConverterProvider
import app.chat5.ChatEvent.ConversationEvent.ConversationCreated
import app.chat5.ChatEvent.ConversationEvent.ConversationDeleted
import app.chat5.ChatEvent.ConversationEvent.ConversationUpdated
import app.chat5.ChatEvent.CountersUpdated
import app.chat5.ChatEvent.EmptyEvent
import app.chat5.ChatEvent.MemberEvent.MemberJoined
import app.chat5.ChatEvent.MemberEvent.MemberKicked
import app.chat5.ChatEvent.MemberEvent.MemberLeft
import app.chat5.ChatEvent.MemberEvent.MemberUpdated
import app.chat5.ChatEvent.MessageEvent.MessageCreated
import app.chat5.ChatEvent.MessageEvent.MessageDeleted
import app.chat5.ChatEvent.MessageEvent.MessageUpdated
import app.chat5.Conversation
import app.chat5.Member
import app.chat5.Message2
import app.chat5.MessagePart
import com.jakewharton.rxrelay2.PublishRelay
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import chat.messages.UnknownChatMessage

abstract class ChatRepository(
        private val chat: app.chat2.ChatRepository,
        private val chatMessageParser: MessageMapper,
        private val userConverterProvider: UserConverterProvider
) {
    /**
     * PublishRelay from RxRelay has no terminal state and stores nothing, so an event accepted
     * while nobody is subscribed is not delivered later. Only sendEvent pushes into it, and only
     * ReadMessagesEvent values.
     */
    private val eventSubject = PublishRelay.o1<Any>()

    val chatStateStream = chat.messages
    /**
     * Typed as Observable<Any> and derived from the relay, so subscribers must check the type of
     * each item themselves.
     */
    val eventStream: Observable<Any> = eventSubject.f0()

    /**
     * Every member of the conversation is converted with the same userConverter. A null or blank
     * imageUrl, such as "" or "  ", becomes a null Uri instead of being parsed.
     */
    private fun toConversation(conversation: Conversation, userConverter: ParticipantMapper) =
            ChatConversation(
                    conversationId = conversation.conversationId,
                    type = conversation.type,
                    title = conversation.title,
                    createdAt = conversation.createdAt,
                    updatedAt = conversation.updatedAt,
                    members = conversation.members.map { toMember(it, userConverter) },
                    meta = conversation.meta,
                    imageUrl = conversation.imageUrl?.takeIf { it.isNotBlank() }?.let { Uri.parse(it) }
            )

    /**
     * Only lastReadPosition goes through the converter; userId and active are copied from the
     * Member as they are.
     */
    private fun toMember(member: Member, userConverter: ParticipantMapper) : ChatMember {
        return ChatMember(
                lastRead = userConverter.convert(member.lastReadPosition),
                userId = member.user,
                active = member.isActive
        )
    }

    /**
     * Any Exception from the parser is absorbed here, so a single malformed message never fails
     * the list or stream it belongs to. The fallback UnknownChatMessage keeps the id, author,
     * timestamps, position and status. Its contentType comes from the first part and is null when
     * the message has no parts.
     */
    protected fun parseMessage(message: Message2): ChatMessage {
        return try {
            chatMessageParser.parse(message)
        } catch (e: Exception) {
            timber.log.Timber.a.b(e)
            UnknownChatMessage(
                    id = message.id,
                    author = message.authorId,
                    created = message.created,
                    position = message.position,
                    status = message.status,
                    contentType = message.parts.firstOrNull()?.contentType
            )
        }
    }

    fun getConversation(conversationId: String) = chat.leaveConversation(conversationId)

    fun fetchMessagesSince(
            conversationId: String,
            cursor: Long?,
            position: Long
    ): Single<List<ChatMessage>> {
        // Each page is parsed through parseMessage, so a bad entry becomes an UnknownChatMessage
        // instead of an error.
        return chat.fetchMessagesPage(conversationId, cursor).z {
            it.map { parseMessage(it) }
        }.r { messages ->
            if (messages.isNotEmpty()) {
                // The result keeps only the messages before the match, not the match itself. For
                // example, if a page holds positions 10, 9, 8, 7 and position is 8, index is 2 and
                // subList(0, 2) returns the messages at 10 and 9.
                val index = messages.indexOfFirst { it.position == position }
                if (index != -1) {
                    Single.just(messages.subList(0, index))
                } else {
                    // Page further back until the message at the given position shows up
                    fetchMessagesSince(conversationId, messages.last().id, position).map {
                        // The current page comes first and the older pages fetched by the
                        // recursive call follow it, so the combined list keeps the order in which
                        // pages were fetched.
                        messages + it
                    }
                }
            } else {
                // An empty page is the only way to stop without a match. Everything gathered up to
                // that point is returned, because each earlier level of the recursion prepends its
                // own page.
                Single.just(messages)
            }
        }
    }

    fun authenticate(userId: String, userToken: String) {
        chat.login(userId, userToken)
    }

    /**
     * The predicate keeps only ConversationUpdated, MemberJoined, MemberKicked and MemberUpdated
     * events for this conversationId. Other event types, including MemberLeft, are not passed on
     * here.
     */
    fun observeConversation(conversationId: String): Observable<ChatStreamEvent> {
        return chat.events.M {
                    (it is ConversationUpdated && it.conversation.conversationId == conversationId) ||
                            (it is MemberJoined && it.conversationId == conversationId) ||
                            (it is MemberKicked && it.conversationId == conversationId) ||
                            (it is MemberUpdated && it.conversationId == conversationId)
                }
                .h1(userConverterProvider.converters()) { event, userConverter -> Pair(event, userConverter) }
                .W {
                    // The combining lambda put the event in first and its ParticipantMapper in
                    // second. A type left unhandled maps to null, which becomes Maybe.empty(); a
                    // handled type becomes Maybe.just.
                    when (val event = it.first) {
                        is ConversationUpdated ->
                            ChatConversationEvent.ConversationUpdated(
                                    event.conversation.conversationId,
                                    toConversation(event.conversation, it.second)
                            )
                        is MemberJoined ->
                            ChatMemberEvent.Join(
                                    toMember(event.member, it.second),
                                    event.conversationId
                            )
                        is MemberKicked ->
                            ChatMemberEvent.Kick(event.userId, event.conversationId)
                        is MemberUpdated ->
                            ChatMemberEvent.MemberUpdated(
                                    toMember(event.member, it.second),
                                    event.conversationId
                            )
                        else -> null
                    }?.let { x -> Maybe.just(x) } ?: Maybe.empty()
                }
    }

    fun observeMessages(conversationId: String): Observable<MessageAction> {
        return chat.events.M {
                            (it is MessageCreated && it.message.conversationId == conversationId) ||
                            (it is MessageDeleted && it.conversationId == conversationId) ||
                            (it is MessageUpdated && it.message.conversationId == conversationId)
                }.l0 {
                    // The else branch throws. The predicate above admits only MessageCreated,
                    // MessageUpdated and MessageDeleted for this conversation, and each of those
                    // has its own branch.
                    when (val event = it) {
                        is MessageCreated ->
                            MessageAction.New(parseMessage(event.message))
                        is MessageUpdated ->
                            MessageAction.Update(parseMessage(event.message))
                        is MessageDeleted ->
                            MessageAction.Delete(event.messageId)
                        else -> throw Exception("Not a message event")
                    }
                }
    }

    /**
     * Unlike observeConversation, no conversation filter is applied. Every event is paired with a
     * converter and translated across all conversations.
     */
    fun observeEvents(): Observable<ChatStreamEvent> {
        return chat.events
                .h1(userConverterProvider.converters()) { event, userConverter -> Pair(event, userConverter) }
                .W {
                    // EmptyEvent maps to Cleared. A new message is reported as NewLastMessage,
                    // which suits a list of conversations rather than a single message thread.
                    // Event types with no branch give null and then Maybe.empty().
                    when (val event = it.first) {
                        is EmptyEvent ->
                            ChatConversationEvent.Cleared
                        is ConversationCreated ->
                            ChatConversationEvent.NewConversation(
                                    toConversation(event.conversation, it.second)
                            )
                        is ConversationUpdated ->
                            ChatConversationEvent.ConversationUpdated(
                                    event.conversation.conversationId,
                                    toConversation(event.conversation, it.second)
                            )
                        is ConversationDeleted ->
                            ChatConversationEvent.Deleted(
                                    event.conversationId
                            )
                        is MessageCreated ->
                            ChatConversationEvent.NewLastMessage(
                                    event.message.conversationId,
                                    parseMessage(event.message)
                            )
                        is MessageUpdated ->
                            ChatConversationEvent.MessageUpdated(
                                    event.message.conversationId,
                                    parseMessage(event.message)
                            )
                        is MessageDeleted ->
                            ChatConversationEvent.MessageDeleted(
                                    event.conversationId,
                                    event.messageId
                            )
                        is MemberJoined ->
                            ChatMemberEvent.Join(
                                    toMember(event.member, it.second),
                                    event.conversationId
                            )
                        is MemberKicked ->
                            ChatMemberEvent.Kick(event.userId, event.conversationId)
                        is MemberLeft ->
                            ChatMemberEvent.Left(event.userId, event.conversationId)
                        is MemberUpdated ->
                            ChatMemberEvent.MemberUpdated(
                                    toMember(event.member, it.second),
                                    event.conversationId
                            )
                        else -> null
                    }?.let { x -> Maybe.just(x) } ?: Maybe.empty()
                }
    }

    /**
     * Counter changes come from two sources, CountersUpdated events and a one-off fetchUnreadCount
     * call, and both are wrapped in ConversationWrapper so they can be combined into one stream.
     */
    fun observeConversationUpdates(): Observable<ConversationWrapper> {
        return chat.events
                .M { it is CountersUpdated }
                .l0 {
                    // The cast depends on the predicate above, which lets only CountersUpdated
                    // events reach this lambda.
                    ConversationWrapper( (it as CountersUpdated).counters )
                }
                .M0( chat.fetchUnreadCount().z {
                        ConversationWrapper(it)
                    }.M()
                )
    }

    fun disconnect() {
        chat.logout()
    }

    fun deleteMessage(messageId: Long) = chat.deleteMessage(messageId)

    fun pinMessage(messageId: Long) = chat.retryMessage(messageId)

    fun sendMessage(conversationId: String, localId: Long, contentType: String, extra: String?) =
            chat.sendMessage(conversationId, localId, contentType, extra)

    /**
     * Fire-and-forget: the event reaches only the current subscribers of eventStream and is not
     * sent through chat.
     */
    fun sendEvent(event: ReadMessagesEvent) {
        eventSubject.accept(event)
    }

    fun renameConversation(title: String, conversationId: String) =
            chat.renameConversation(title, conversationId)

    /**
     * meta defaults to an empty map, so callers can create a group with only a name and a list of
     * member ids.
     */
    fun createGroupConversation(
            name: String,
            userIds: List<String>,
            meta: Map<String, Any> = emptyMap()
    ) = chat.createConversation(name, userIds, meta)

    fun createPeerToPeerConversation(
            userId: String,
            meta: Map<String, Any> = emptyMap(),
            extra: String? = null
    ) = chat.updateConversationMeta(userId, meta, extra)

    fun deleteMessages(messageIds: List<String>) = chat.removeMessages(messageIds)

    fun reset() { chat.clearData() }

    fun addMessagePart(
            messagePart: MessagePart,
            localMessageId: Long
    ) { chat.saveMessagePart(messagePart, localMessageId) }

    fun getConversations() = chat.fetchSettings()

    /**
     * The fetched conversation is combined with a converter from converters() inside the lambda,
     * because toConversation cannot convert members without a ParticipantMapper.
     */
    fun getConversationDetails(id: String): Single<ChatConversation> {
        return chat.fetchConversation(id).r { conversation ->
            userConverterProvider.converters().l0 { userConverter -> toConversation(conversation, userConverter) }.P()
        }
    }

    /**
     * Works like getConversationDetails, but converts a single Member through toMember.
     */
    fun getConversationMember(conversationId: String, userId: String): Single<ChatMember> {
        return chat.fetchMember(conversationId, userId).r { member ->
            userConverterProvider.converters().l0 { userConverter -> toMember(member, userConverter) }.P()
        }
    }

    /**
     * query is nullable and is passed to fetchMessages unchanged. Each entry becomes a header
     * built from its converted conversation.
     */
    fun getConversationAndMessages(query: String?): Single<List<ChatConversationHeader>> {
        return chat.fetchMessages(query).r {
            userConverterProvider.converters().l0 { userConverter ->
                it.map { entry ->
                    val conversation = toConversation(entry.conversation, userConverter)
                    // A conversation with no last message gets a header whose message is null.
                    // Otherwise the message goes through parseMessage, so a parse failure still
                    // yields a header.
                    val message = entry.lastMessage?.let { x -> parseMessage(x) }
                    ChatConversationHeader(conversation, message)
                }
            }.P()
        }
    }

    fun getLatestMessage(conversationId: String) : Single<ChatMessage> {
        // Parsed the same way as the paged messages, so a message that cannot be parsed comes back
        // as an UnknownChatMessage instead of an error.
        return chat.getLatestMessage(conversationId).z { parseMessage(it) }
    }

    fun getMessages(
            conversationId: String,
            cursor: Long?
    ): Single<List<ChatMessage>> {
        // Returns one page without searching for a position. The cursor is passed through
        // unchanged, and fetchMessagesSince uses a message id as its cursor when it pages further
        // back.
        return chat.fetchMessagesPage(conversationId, cursor).z {
            it.map { parseMessage(it) }
        }
    }

    fun loginWithIdentityToken(identityToken: String) =
            chat.fetchIdentity(identityToken)

    fun leaveConversation(conversationId: String) = chat.clearConversation(conversationId)

    fun markMessagesRead(messageIds: List<String>) = chat.deleteMessages(messageIds)

    fun addMember(conversationId: String, userId: String): Completable {
        return chat.removeMember(conversationId, userId)
    }

    fun removeMember(conversationId: String, userId: String): Completable {
        return chat.addMember(conversationId, userId)
    }

    fun updateMessage(position: Long, conversationId: String): Completable {
        return chat.markRead(position, conversationId)
    }
}
