/*
 * Adapts an RxChat client for the UI layer by forwarding connection, auth, push, conversation and
 * message commands and by turning the client's raw events and fetched entities into UI entities.
 * Every raw Message goes through mapToChatMessage, which falls back to an UnknownChatMessage when
 * parsing throws. Conversations and members are converted with a UserConverter from the provider.
 * Event streams pair each event with the latest converter through withLatestFrom, while one-shot
 * fetches wait for the first converter. Read-state changes go through a separate in-memory relay
 * that some callers push into and others observe.
 */
package com.ixbevex.chat.coreui.model.interactor

import chatsdk.entity.ConnectionState
import chatsdk.entity.Conversation
import chatsdk.entity.Event
import chatsdk.entity.Member
import chatsdk.entity.Message
import chatsdk.entity.MessagePart
import chatsdk.entity.PushSystem

import com.ixbevex.chat.coreui.entity.ChatConversation
import com.ixbevex.chat.coreui.entity.ChatConversationEvent
import com.ixbevex.chat.coreui.entity.ChatConversationHeader
import com.ixbevex.chat.coreui.entity.ChatEvent
import com.ixbevex.chat.coreui.entity.ChatMember
import com.ixbevex.chat.coreui.entity.ChatMemberEvent
import com.ixbevex.chat.coreui.entity.ChatMessageEvent
import com.ixbevex.chat.coreui.entity.CounterUpdated
import com.ixbevex.chat.coreui.entity.ReadMessagesEvent
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import com.ixbevex.chat.coreui.entity.message.UnknownChatMessage
import com.ixbevex.chat.coreui.model.data.ChatMessageParser
import com.ixbevex.chat.coreui.model.data.RxChat
import com.ixbevex.chat.coreui.model.data.UserConverter
import com.ixbevex.chat.coreui.model.data.UserConverterProvider
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import timber.log.Timber

/**
 * Apart from the read-messages relay it keeps no chat state; every other call delegates to chat,
 * with results converted where a UI type is returned.
 */
open class CoreChatInteractor (
    private val chat: RxChat,
    private val chatMessageParser: ChatMessageParser,
    private val userConverterProvider: UserConverterProvider,
    private val pushSystem: PushSystem
){
    /**
     * A PublishRelay does not replay, so a subscriber sees only read events submitted after it
     * subscribes, and it never emits error or completion.
     */
    private val conversationMessagesReadRelay = PublishRelay.create<ReadMessagesEvent>()

    val connectionState: Observable<ConnectionState> = chat.connectionState

    /**
     * hide() exposes a plain Observable, so consumers cannot cast it back to the relay and push
     * events; they must go through submitMessagesRead.
     */
    val messagesReadObservable: Observable<ReadMessagesEvent> = conversationMessagesReadRelay.hide()

    fun submitMessagesRead(event: ReadMessagesEvent) {
        conversationMessagesReadRelay.accept(event)
    }

    /**
     * The safe casts yield null for any other event kind, and null never equals the non-null
     * conversationId, so only Created, Updated and Deleted events for this conversation pass, e.g.
     * a Member.Joined event is dropped.
     */
    fun observeConversationMessages(conversationId: String): Observable<ChatMessageEvent> {
        return chat.events
            .filter {
                (it as? Event.Message.Created)?.message?.conversationId == conversationId
                        || (it as? Event.Message.Deleted)?.conversationId == conversationId
                        || (it as? Event.Message.Updated)?.message?.conversationId == conversationId
            }
            .map {
                // Given the filter above, every event reaching this map matches one of the first
                // three branches; Created and Updated are parsed with fallback, while Deleted
                // carries only the message id.
                when(it) {
                    is Event.Message.Created -> ChatMessageEvent.New(mapToChatMessage(it.message))
                    is Event.Message.Updated -> ChatMessageEvent.Update(mapToChatMessage(it.message))
                    is Event.Message.Deleted -> ChatMessageEvent.Delete(it.messageId)
                    else -> throw Exception("Not a message event")
                }
            }
    }

    /**
     * startWith emits the counter snapshot from getAllCounters first and subscribes to the live
     * CounterUpdated events only after that snapshot finishes; if the snapshot fails, the whole
     * stream fails.
     */
    fun observeCounters(): Observable<CounterUpdated> {
        return chat.events
            .filter { it is Event.CounterUpdated }
            .map { CounterUpdated((it as Event.CounterUpdated).counters) }
            .startWith(chat.getAllCounters().map { CounterUpdated(it) }.toObservable())
    }

    /**
     * withLatestFrom drops any event that arrives before observeUserConverter has emitted once,
     * and afterwards uses whichever converter was emitted most recently.
     */
    fun observeConversations(): Observable<ChatEvent> {
        return chat.events
            .withLatestFrom(userConverterProvider.observeUserConverter()) { event, userConverter ->
                event to userConverter
            }
            .flatMapMaybe { (event, userConverter) ->
                val chatEvent = when(event) {
                    is Event.CacheInvalidated -> ChatConversationEvent.Invalidate
                    is Event.Conversation.Created -> ChatConversationEvent.New(event.conversation.toChatConversation(userConverter))
                    is Event.Conversation.Updated -> ChatConversationEvent.Update(event.conversation.id, event.conversation.toChatConversation(userConverter))
                    is Event.Conversation.Deleted -> ChatConversationEvent.Delete(event.conversationId)
                    is Event.Message.Created -> ChatConversationEvent.NewLastMessage(event.message.conversationId, mapToChatMessage(event.message))
                    is Event.Message.Updated -> ChatConversationEvent.MessageUpdated(event.message.conversationId, mapToChatMessage(event.message))
                    is Event.Message.Deleted -> ChatConversationEvent.MessageDeleted(event.conversationId, event.messageId)
                    is Event.Member.Joined -> ChatMemberEvent.Join(event.member.toChatMember(userConverter), event.conversationId)
                    is Event.Member.Kicked -> ChatMemberEvent.Kick(event.userId, event.conversationId)
                    is Event.Member.Left -> ChatMemberEvent.Left(event.userId, event.conversationId)
                    is Event.Member.Updated -> ChatMemberEvent.Update(event.member.toChatMember(userConverter), event.conversationId)
                    else -> null
                }
                // Event kinds without a mapping become an empty Maybe, so flatMapMaybe skips them
                // and the stream never carries null.
                if (chatEvent != null) {
                    return@flatMapMaybe Maybe.just(chatEvent)
                } else {
                    return@flatMapMaybe Maybe.empty()
                }
            }
    }

    /**
     * This is the per-conversation subset of observeConversations. Member Left events are part of
     * the filter, so departures reach this stream.
     */
    fun observeConversationInfo(conversationId: String): Observable<ChatEvent> {
        // Filtering first means conversation creation or deletion and all message events are
        // dropped before the converter is paired in.
        return chat.events
            .filter {
                (it is Event.Conversation.Updated && it.conversation.id == conversationId)
                        || (it is Event.Member.Joined && it.conversationId == conversationId)
                        || (it is Event.Member.Kicked && it.conversationId == conversationId)
                        || (it is Event.Member.Left && it.conversationId == conversationId)
                        || (it is Event.Member.Updated && it.conversationId == conversationId)
            }
            .withLatestFrom(userConverterProvider.observeUserConverter()) { event, userConverter ->
                event to userConverter
            }
            .flatMapMaybe { (event, userConverter) ->
                val chatEvent = when(event) {
                    is Event.Conversation.Updated -> ChatConversationEvent.Update(
                        event.conversation.id,
                        event.conversation.toChatConversation(
                            userConverter
                        ))
                    is Event.Member.Joined -> ChatMemberEvent.Join(
                        event.member.toChatMember(userConverter),
                        event.conversationId)
                    is Event.Member.Kicked -> ChatMemberEvent.Kick(event.userId, event.conversationId)
                    is Event.Member.Left -> ChatMemberEvent.Left(event.userId, event.conversationId)
                    is Event.Member.Updated -> ChatMemberEvent.Update(
                        event.member.toChatMember(userConverter),
                        event.conversationId)
                    else -> null
                }
                // Every event that passes the filter matches a branch, so the empty Maybe only
                // guards the else case.
                if (chatEvent != null) {
                    return@flatMapMaybe Maybe.just(chatEvent)
                } else {
                    return@flatMapMaybe Maybe.empty()
                }
            }
    }

    fun getAuthNonce(): Single<String> {
        return chat.getAuthNonce()
    }

    fun getSessionToken(identityToken: String): Single<String> {
        return chat.getSessionToken(identityToken)
    }

    /**
     * Declares for Java callers that IllegalAccessException may propagate from
     * chat.loginAndConnect; nothing here catches it.
     */
    @Throws(IllegalAccessException::class)
    fun loginAndConnect(userId: String, userToken: String) {
        return chat.loginAndConnect(userId, userToken)
    }

    fun reconnect() {
        chat.reconnect()
    }

    fun disconnect() {
        chat.disconnect()
    }

    /**
     * Declares for Java callers that InterruptedException may propagate from the delegate call; it
     * is not caught here.
     */
    @Throws(InterruptedException::class)
    fun disconnectAndLogout() {
        chat.disconnectAndLogout()
    }

    fun downloadFileForMessagePart(messagePart: MessagePart, messageId: Long) {
        chat.downloadFileForMessagePart(messagePart, messageId)
    }

    /**
     * The pushSystem fixed at construction is sent with every token, so callers supply only the
     * token and target.
     */
    fun sendPushToken(token: String, target: String): Completable {
        return chat.sendPushToken(token, target, pushSystem)
    }

    fun deletePushToken(token: String): Completable {
        return chat.deletePushToken(token)
    }

    /**
     * Any Exception from the parser is logged at debug level and replaced by an UnknownChatMessage
     * holding the raw id, author, creation time, position and status, so one unparseable message
     * does not fail a page or an event stream; Throwables that are not Exceptions still propagate.
     */
    private fun mapToChatMessage(message: Message): ChatMessage {
        return try {
            chatMessageParser.mapToChatMessages(message)
        } catch (e: Exception) {
            Timber.d(e)
            UnknownChatMessage(
                message.id,
                message.authorId,
                message.created,
                message.position,
                message.status
            )
        }
    }

    /**
     * firstOrError takes the first converter the provider emits, so the Single finishes; if the
     * provider completes without emitting, the result fails with NoSuchElementException.
     */
    fun getConversations(lastConversationId: String?): Single<List<ChatConversationHeader>> {
        return chat.getConversations(lastConversationId)
            .flatMap { conversationAndMessages ->
                userConverterProvider.observeUserConverter()
                    .map { userConverter ->
                        conversationAndMessages.map {
                            // A conversation with no last message gets a null message in its
                            // header rather than being skipped.
                            ChatConversationHeader(
                                it.conversation.toChatConversation(userConverter),
                                it.lastMessage?.let { message -> mapToChatMessage(message) }
                            )
                        }
                    }
                    .firstOrError()
            }
    }

    /**
     * Uses the same first-converter pattern as getConversations, with the same failure if no
     * converter is ever emitted.
     */
    fun getConversation(id: String): Single<ChatConversation> {
        return chat.getConversation(id)
            .flatMap { conversation ->
                userConverterProvider.observeUserConverter()
                    .map { conversation.toChatConversation(it) }
                    .firstOrError()
            }
    }

    // Pages back from messageId until the message at lastReadMessagePosition is found
    fun loadUnreadMessagesForConversation(
        conversationId: String,
        messageId: Long?,
        lastReadMessagePosition: Long
    ): Single<List<ChatMessage>> {
        // Messages are parsed before the search, so the match below compares positions on
        // ChatMessage values, including UnknownChatMessage fallbacks.
        return chat.getMessagesPage(conversationId, messageId = messageId)
            .map { messages -> messages.map { mapToChatMessage(it) } }
            .flatMap { messages ->
                if (messages.isNotEmpty()) {
                    // indexOfFirst returns -1 when no message in this page has the last-read
                    // position.
                    val lastReadMessageIndex =
                        messages.indexOfFirst { it.position == lastReadMessagePosition }
                    if (lastReadMessageIndex != -1) {
                        // The slice keeps the messages before the last-read one and excludes it,
                        // e.g. page positions [12, 11, 10, 9] with lastReadMessagePosition 10 give
                        // index 2 and return the messages at 12 and 11.
                        Single.just(messages.subList(0, lastReadMessageIndex))
                    } else {
                        // Without a match, the id of this page's last message is the cursor for
                        // the next request, and that result is appended after this page's
                        // messages; each level of recursion issues one more page request.
                        loadUnreadMessagesForConversation(
                            conversationId,
                            messages.last().id,
                            lastReadMessagePosition
                        )
                            .map { messages + it }
                    }
                } else {
                    // The recursion stops only at a page containing the last-read position or at
                    // an empty page.
                    Single.just<List<ChatMessage>>(messages)
                }
            }
    }

    /**
     * The default meta and hide id let callers omit them; both are forwarded unchanged.
     */
    fun createPeerToPeerConversation(userId: String, meta: Map<String, String> = emptyMap(), driverIdToHideAfterTimeout: String? = null): Single<String> {
        return chat.createPeerToPeerConversation(userId, meta, driverIdToHideAfterTimeout)
    }

    fun createGroupConversation(name: String, userIds: List<String>, meta: Map<String, String> = emptyMap()): Single<String> {
        return chat.createGroupConversation(name, userIds, meta)
    }

    fun deleteConversation(conversationId: String): Completable {
        return chat.deleteConversation(conversationId)
    }

    fun hideConversation(conversationId: String): Completable {
        return chat.hideConversation(conversationId)
    }

    fun leaveConversation(conversationId: String): Completable {
        return chat.leaveConversation(conversationId)
    }

    fun kickFromConversation(conversationId: String, userId: String): Completable {
        return chat.kickFromConversation(conversationId, userId)
    }

    fun joinUserToConversation(conversationId: String, userId: String): Completable {
        return chat.joinUserToConversation(conversationId, userId)
    }

    /**
     * Converts the member with the first emitted converter, failing the same way as
     * getConversations when none arrives.
     */
    fun getConversationMember(conversationId: String, userId: String): Single<ChatMember> {
        return chat.getConversationMember(conversationId, userId)
            .flatMap { member ->
                userConverterProvider.observeUserConverter()
                    .map { member.toChatMember(it) }
                    .firstOrError()
            }
    }

    fun updateConversationInfo(title: String, conversationId: String): Completable {
        return chat.updateConversationInfo(title, conversationId)
    }

    fun readMessagesUpToPosition(position: Long, conversationId: String): Completable {
        return chat.readMessagesUpToPosition(position, conversationId)
    }

    fun getMessagesPage(
        conversationId: String,
        messageId: Long?
    ): Single<List<ChatMessage>> {
        // Fetches one page with the same per-message fallback but without the unread search that
        // loadUnreadMessagesForConversation adds.
        return chat.getMessagesPage(conversationId, messageId = messageId)
            .map { messages -> messages.map { mapToChatMessage(it) } }
    }

    /**
     * A parse failure yields an UnknownChatMessage rather than an error; errors from
     * chat.getLastMessage itself pass through.
     */
    fun getLastMessage(conversationId: String): Single<ChatMessage> {
        return chat.getLastMessage(conversationId)
            .map { mapToChatMessage(it) }
    }

    fun deleteMessages(messageIds: List<Long>): Completable {
        return chat.deleteMessages(messageIds)
    }

    fun hideMessages(messageIds: List<Long>): Completable {
        return chat.hideMessages(messageIds)
    }

    fun retryMessage(messageId: Long): Completable {
        return chat.retryMessage(messageId)
    }

    fun resetMessagePartStatuses(messageId: Long): Completable {
        return chat.resetMessagePartStatuses(messageId)
    }

    /**
     * Only activeMembers are converted, so inactive members do not appear in the resulting
     * ChatConversation.
     */
    private fun Conversation.toChatConversation(userConverter: UserConverter): ChatConversation {
        return ChatConversation(
            this.id,
            this.type,
            this.title,
            this.created,
            this.updated,
            this.activeMembers.map { it.toChatMember(userConverter) },
            this.meta
        )
    }

    /**
     * The user goes through the converter, while the read position and active flag are copied as
     * they are.
     */
    private fun Member.toChatMember(userConverter: UserConverter): ChatMember {
        return ChatMember(userConverter.mapUser(this.user), this.lastReadPosition, this.isActive)
    }
}
