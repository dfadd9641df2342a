/*
 * Turns push events from the chat API into local cache changes and listener notifications,
 * handling them one at a time in arrival order. The API callback only puts each event into a
 * channel. A coroutine started in init takes events off that channel and passes each to
 * dispatchServerEvent. For every event, dispatchServerEvent first stores its continuation token,
 * then the branch for its type changes messages, conversations, members or unread counters in the
 * cache and reports the outcome to the one optional listener. For new messages from other users
 * that are still SENT, it also sends a delivered acknowledgement through the API.
 */
package chatsdk.domain

import chatsdk.domain.util.fromProto
import chatsdk.domain.util.myId
import chatsdk.domain.util.toMessage
import chatsdk.entity.ConnectionException
import chatsdk.entity.Event
import chatsdk.entity.MessageStatus
import chatsdk.gateway.SessionStore
import chatsdk.gateway.api.ChatApi
import chatsdk.gateway.cache.ChatCache
import chatsdk.log.Log

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking

import net.ixbevex.chatprotobuf.messages.Client
import net.ixbevex.chatprotobuf.messages.Client.ServerMessage

class ServerEventHandler(
    private val api: ChatApi,
    private val cache: ChatCache,
    private val sessionStore: SessionStore
) {

    /**
     * Holds one listener at a time. A new call to setListener replaces the old one. While it is
     * null, events still change the cache but nobody is told.
     */
    private var listener: ((Event) -> Unit)? = null
    /**
     * Channel() with no capacity is a rendezvous channel. Each send waits until the consumer loop
     * takes the item, so events are handled strictly one after another and in order.
     */
    private val eventsChannel = Channel<ServerMessage.Event>()

    fun setListener(listener: (Event) -> Unit) {
        this.listener = listener
    }

    fun removeListener() {
        listener = null
    }

    /**
     * The consumer loop is launched before the API callback is registered, so something is already
     * receiving when the first event arrives.
     */
    init {
        GlobalScope.launch {
            for (item in eventsChannel) {
                dispatchServerEvent(item)
            }
        }

        api.setEventsListener {
            // trySendBlocking blocks the API's calling thread until the consumer receives the
            // event. Its result is ignored.
            eventsChannel.trySendBlocking(it)
        }
    }

    /**
     * Logs the message id, conversation id and part content types, as context when a counter
     * update or delivery acknowledgement fails.
     */
    private fun logMessageInfo(event: ServerMessage.MessageUpdated) {
        Log.info("Investigation: Message created event. Message id: ${event.message.id} conversationId: ${event.conversationId} parts: ${event.message.partsList.joinToString { it.contentType }}")
    }

    private suspend fun dispatchServerEvent(serverEvent: ServerMessage.Event) {
        Log.debug("dispatchServerEvent: ${serverEvent.typeCase}")
        // All cache reads and writes for one event, and the listener calls, run inside
        // cacheContext.
        withContext(cacheContext) {
            // The token is stored before the type is checked, so it advances even for unhandled
            // types and for branches that return early.
            sessionStore.lastReceivedEventToken = serverEvent.continuationToken
            when (serverEvent.typeCase) {
                ServerMessage.Event.TypeCase.MESSAGECREATED -> {
                    val messageCreatedEvent = serverEvent.messageCreated
                    val conversationId = serverEvent.messageCreated.conversationId
                    val protoMessage = serverEvent.messageCreated.message

                    // upsertMessage reports whether a new row was inserted. An insert is announced
                    // as Created, and a replaced existing message as Updated.
                    val (inserted, message) = cache.upsertMessage(protoMessage, conversationId)

                    val messageMapped = message.toMessage()
                    listener?.invoke(
                        if (inserted) Event.Message.Created(messageMapped)
                        else Event.Message.Updated(messageMapped)
                    )

                    // Only messages written by someone else raise the unread counter.
                    if (message.authorId != sessionStore.myId) {
                        try {
                            cache.increaseCounter(conversationId)
                            listener?.invoke(Event.CounterUpdated(cache.getAllCounters()))
                        } catch (e: Throwable) {
                            // A failure whose text mentions FOREIGN KEY is logged and skipped. Any
                            // other throwable leaves dispatchServerEvent and ends the consumer
                            // coroutine, which stops all further dispatching.
                            if (e.message?.contains("FOREIGN KEY") == true) {
                                logMessageInfo(messageCreatedEvent)
                                Log.error("Investigation: Foreign key issue.", e)
                            } else {
                                throw e
                            }
                        }
                    }

                    // Only messages from other users that are still SENT are acknowledged.
                    // Messages the current user wrote are never acknowledged.
                    if (message.status == MessageStatus.SENT && message.authorId != sessionStore.myId) {
                        try {
                            messagesDelivered(conversationId, listOf(serverEvent.messageCreated.message.id))
                        } catch (e: ConnectionException) {
                            // in case it was connection error, we should not crash the application
                            logMessageInfo(messageCreatedEvent)
                            Log.error("Investigation: Can't send MessagesDelivered event due to ConnectionException.", e)
                        }
                    }
                }

                ServerMessage.Event.TypeCase.MESSAGESSTATUSUPDATED -> {
                    val type = serverEvent.messagesStatusUpdated.type
                    // Only the DELIVERED type is mapped. Any other type is logged, and the whole
                    // event is dropped through return@withContext.
                    val status = when (type) {
                        ServerMessage.MessagesStatusUpdated.Type.DELIVERED -> MessageStatus.DELIVERED
                        else -> {
                            Log.info("Unknown MESSAGESSTATUSUPDATED: $type")
                            return@withContext
                        }
                    }

                    // Each id is a server id. return@forEach works like continue: an id with no
                    // cached message, no randomId, or no updated row is skipped without any
                    // notice.
                    serverEvent.messagesStatusUpdated.idsList.forEach {
                        val cachedMessage = cache.getMessageByServerId(it) ?: return@forEach
                        val randomId = cachedMessage.randomId ?: return@forEach
                        // The status update is keyed by randomId, so the server id must first be
                        // resolved to the cached message.
                        val updatedMessage = cache.updateMessageStatus(randomId, status) ?: return@forEach
                        listener?.invoke(Event.Message.Updated(updatedMessage.toMessage()))
                    }
                }

                ServerMessage.Event.TypeCase.MESSAGEUPDATED -> {
                    val conversationId = serverEvent.messageUpdated.conversationId
                    val protoMessage = serverEvent.messageUpdated.message

                    // When updateMessage returns null, the cache is unchanged by this branch and
                    // no event is sent.
                    val message = cache.updateMessage(protoMessage, conversationId)
                    message?.let {
                        listener?.invoke(Event.Message.Updated(it.toMessage()))
                    }
                }

                ServerMessage.Event.TypeCase.MESSAGEHIDDEN -> {
                    val conversationId = serverEvent.messageHidden.conversationId
                    // The message is matched by its creation id against the cache's random id. If
                    // no message is found, the whole event is ignored.
                    val messageRandomId = serverEvent.messageHidden.message.creationId
                    val message = cache.getMessageByRandomId(messageRandomId)?:return@withContext
                    cache.deleteMessage(message.id)
                    listener?.invoke(Event.Message.Deleted(message.id, conversationId))

                    val lastReadPosition = cache.getLastReadPosition(conversationId, sessionStore.myId)
                    // The counter drops only if the message was still unread: written by someone
                    // else and positioned after the last read position. With last read 10, a
                    // message at 12 lowers the counter, while one at 8 leaves it unchanged.
                    if (message.authorId != sessionStore.myId && message.position > lastReadPosition) {
                        cache.decreaseCounter(conversationId)
                        listener?.invoke(Event.CounterUpdated(cache.getAllCounters()))
                    }
                }

                ServerMessage.Event.TypeCase.MESSAGEDELETED -> {
                    val conversationId = serverEvent.messageDeleted.conversationId
                    val messageRandomId = serverEvent.messageDeleted.message.creationId
                    // Handled exactly like MESSAGEHIDDEN: look up by creation id, delete, then
                    // adjust the counter if the message was unread.
                    val message = cache.getMessageByRandomId(messageRandomId)?:return@withContext
                    cache.deleteMessage(message.id)
                    listener?.invoke(Event.Message.Deleted(message.id, conversationId))

                    val lastReadPosition = cache.getLastReadPosition(conversationId, sessionStore.myId)
                    if (message.authorId != sessionStore.myId && message.position > lastReadPosition) {
                        cache.decreaseCounter(conversationId)
                        listener?.invoke(Event.CounterUpdated(cache.getAllCounters()))
                    }
                }

                ServerMessage.Event.TypeCase.CONVERSATIONCREATED -> {
                    cache.upsertConversation(serverEvent.conversationCreated.conversation)
                    listener?.invoke(Event.Conversation.Created(serverEvent.conversationCreated.conversation.fromProto()))
                }

                // An unhidden conversation is announced as Created. Its counter is set to the
                // server's unread count rather than incremented.
                ServerMessage.Event.TypeCase.CONVERSATIONUNHIDDEN -> {
                    cache.upsertConversation(serverEvent.conversationUnhidden.conversation)
                    listener?.invoke(Event.Conversation.Created(serverEvent.conversationUnhidden.conversation.fromProto()))
                    val conversationId = serverEvent.conversationUnhidden.conversation.id
                    cache.updateCounter(
                        conversationId,
                        serverEvent.conversationUnhidden.unreadMessagesCount
                    )
                    listener?.invoke(Event.CounterUpdated(cache.getAllCounters()))
                }

                ServerMessage.Event.TypeCase.CONVERSATIONUPDATED -> {
                    cache.upsertConversation(serverEvent.conversationUpdated.conversation)
                    listener?.invoke(Event.Conversation.Updated(serverEvent.conversationUpdated.conversation.fromProto()))
                }

                // The listener first gets Deleted for the conversation, then the full counter map
                // without its entry.
                ServerMessage.Event.TypeCase.CONVERSATIONDELETED -> {
                    val conversationId = serverEvent.conversationDeleted.conversation.id
                    cache.deleteConversation(conversationId)
                    listener?.invoke(Event.Conversation.Deleted(conversationId))
                    cache.deleteCounter(conversationId)
                    listener?.invoke(Event.CounterUpdated(cache.getAllCounters()))
                }

                ServerMessage.Event.TypeCase.CONVERSATIONHIDDEN -> {
                    // Locally, hiding a conversation is handled the same way as deleting it.
                    val conversationId = serverEvent.conversationHidden.conversation.id
                    cache.deleteConversation(conversationId)
                    listener?.invoke(Event.Conversation.Deleted(conversationId))
                    cache.deleteCounter(conversationId)
                    listener?.invoke(Event.CounterUpdated(cache.getAllCounters()))
                }

                ServerMessage.Event.TypeCase.JOINED -> {
                    cache.upsertConversation(serverEvent.joined.conversation)
                    // When the current user joins, it is reported as a new conversation. When
                    // someone else joins, it is reported as a member joining an existing one.
                    if (serverEvent.joined.user.id == sessionStore.myId) {
                        listener?.invoke(Event.Conversation.Created(serverEvent.joined.conversation.fromProto()))
                    } else {
                        val member =
                            serverEvent.joined.conversation.membersList.first { it.user.id == serverEvent.joined.user.id }
                        listener?.invoke(
                            Event.Member.Joined(
                                member.fromProto(true),
                                serverEvent.joined.conversation.id
                            )
                        )
                    }
                }

                ServerMessage.Event.TypeCase.KICKED -> {
                    val conversationId = serverEvent.kicked.conversationId
                    cache.deleteMember(conversationId, serverEvent.kicked.user.id)
                    listener?.invoke(Event.Member.Kicked(serverEvent.kicked.user.id, conversationId))
                }

                ServerMessage.Event.TypeCase.LEFT -> {
                    val conversationId = serverEvent.left.conversationId
                    // When the current user leaves, the conversation and its counter are removed.
                    // When another user leaves, only that member is removed.
                    if (serverEvent.left.user.id == sessionStore.myId) {
                        cache.deleteConversation(conversationId)
                        listener?.invoke(Event.Conversation.Deleted(conversationId))
                        cache.deleteCounter(conversationId)
                        listener?.invoke(Event.CounterUpdated(cache.getAllCounters()))
                    } else {
                        cache.deleteMember(conversationId, serverEvent.left.user.id)
                        listener?.invoke(Event.Member.Left(serverEvent.left.user.id, conversationId))
                    }
                }

                ServerMessage.Event.TypeCase.MEMBERUPDATED -> {
                    val conversationId = serverEvent.memberUpdated.conversationId
                    val member = serverEvent.memberUpdated.member

                    // Only updates about the current user's own membership carry the unread count
                    // used for the counter.
                    if (member.user.id == sessionStore.myId) {
                        cache.updateCounter(conversationId, serverEvent.memberUpdated.unreadMessagesCount)
                        listener?.invoke(Event.CounterUpdated(cache.getAllCounters()))
                    }
                    cache.updateMember(conversationId, member)
                    listener?.invoke(Event.Member.Updated(member.fromProto(true), conversationId))
                }

                else -> {}
            }
        }
    }

    /**
     * Builds a MessagesDelivered client message for the given server ids and hands it to the API.
     * A ConnectionException thrown here is caught by the MESSAGECREATED branch.
     */
    private fun messagesDelivered(
        conversationId: String,
        serverIds: List<Long>
    ) {
        val clientMessage = Client.ClientMessage.MessagesDelivered.newBuilder()
            .addAllMessageIds(serverIds)
            .setConversationId(conversationId)
            .build()

        api.messageDeliveredEvent(clientMessage)
    }
}
