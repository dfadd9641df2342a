/*
 * Wraps the chat SDK's ChatService in RxJava 2 types for the UI layer. The constructor builds a
 * single ChatService from the OS level, the given logger and file manager, a session store, a
 * ChatFileTransferManager and a SQLite cache, and every other member forwards to it. Request
 * methods wrap the SDK calls in rxSingle or rxCompletable. Each one therefore starts only when
 * subscribed, runs again for every subscriber, turns thrown exceptions into onError and delivers
 * its result on the Android main thread. Connection state and events are streams backed by
 * listeners, and the session methods refresh the current user id after every call.
 */
package com.ixbevex.chat.coreui.model.data

import android.content.Context
import android.os.Build

import chatsdk.ChatService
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
import chatsdk.gateway.file.FileManager
import chatsdk.log.Logger

import com.ixbevex.chat.coreui.entity.updateMyId
import com.ixbevex.chat.model.data.autosave.ChatSessionStore

import com.squareup.sqldelight.android.AndroidSqliteDriver

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle

import timber.log.Timber

/**
 * Page size that getConversations sends with every request.
 */
private const val CONVERSATIONS_PAGE_SIZE = 20

/**
 * Page size that getMessagesPage sends. getLastMessage asks for 1 instead.
 */
private const val MESSAGES_PAGE_SIZE = 20

class RxChat(
    context: Context,
    endpointAddress: String,
    fileManager: FileManager,
    logger: Logger
) : CoroutineScope {

    // The last argument builds the SQLite driver for the local message cache
    private val chatService = ChatService.create(
        "Android",
        Build.VERSION.SDK_INT.toString(),
        logger,
        ChatSessionStore(context),
        fileManager,
        ChatFileTransferManager(context),
        endpointAddress,
        { AndroidSqliteDriver(it, context, "chat-sdk-cache.db") }
    )

    /**
     * With SupervisorJob, a failing child coroutine in this scope does not cancel its siblings,
     * and uncaught errors are logged by the handler.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + CoroutineName("RxChatScope") +
            CoroutineExceptionHandler { _, throwable -> Timber.e("Exception after dispose: $throwable") }

    /**
     * Runs after chatService is set, because Kotlin runs property initializers and init blocks in
     * the order they are declared. Placed above chatService, this block would read it before it
     * exists.
     */
    init {
        updateMyId()
    }

    /**
     * The SDK listener is registered only while someone is subscribed. Through
     * replay(1).refCount(), the first subscriber sets the listener, later subscribers get the
     * latest state at once, and all of them share one listener.
     */
    val connectionState: Observable<ConnectionState> = Observable.create<ConnectionState> { emitter ->
        chatService.setConnectionStateListener { emitter.onNext(it) }
        // When the shared subscription ends, the SDK listener is removed again.
        emitter.setCancellable {
            chatService.removeConnectionStateListener()
        }
    }
        .observeOn(AndroidSchedulers.mainThread())
        .replay(1)
        .refCount()


    /**
     * Unlike connectionState, this stream uses share() with no replay. Events that arrive while
     * nobody is subscribed are never seen, and late subscribers get only new events.
     */
    val events: Observable<Event> = Observable.create<Event> { emitter ->
        chatService.setEventListener { emitter.onNext(it) }
        emitter.setCancellable {
            chatService.removeEventListener()
        }
    }
        .observeOn(AndroidSchedulers.mainThread())
        .share()


    /**
     * Nothing is requested until subscription, and each subscription asks the SDK for a fresh
     * nonce.
     */
    fun getAuthNonce(): Single<String> {
        return rxSingle {
            chatService.getAuthNonce()
        }.observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * Exchanges identityToken for a session token from the SDK. A second subscription makes a
     * second request.
     */
    fun getSessionToken(identityToken: String): Single<String> =
        rxSingle { chatService.getSessionToken(identityToken) }
            .observeOn(AndroidSchedulers.mainThread())

    @Throws(IllegalAccessException::class)
    fun loginAndConnect(userId: String, userToken: String) {
        chatService.loginAndConnect(userId, userToken)
        updateMyId()
    }

    fun reconnect() {
        chatService.reconnect()
        updateMyId()
    }

    fun disconnect() {
        chatService.disconnect()
        updateMyId()
    }

    @Throws(InterruptedException::class)
    fun disconnectAndLogout() {
        chatService.disconnectAndLogout()
        updateMyId()
    }

    /**
     * Passes the SDK's current user id to the entity-level updateMyId, so the value follows every
     * login, reconnect and logout.
     */
    private fun updateMyId() {
        updateMyId(chatService.getCurrentUserId())
    }

    /**
     * Passes lastConversationId straight to the SDK along with a page size of 20 and the fixed
     * third argument.
     */
    fun getConversations(lastConversationId: String?): Single<List<ExtendedConversation>> {
        return rxSingle {
            chatService.requestConversations(lastConversationId, CONVERSATIONS_PAGE_SIZE, 1)
        }.observeOn(AndroidSchedulers.mainThread())
    }

    fun getConversation(id: String): Single<Conversation> = rxSingle {
        chatService.requestConversation(id)
    }.observeOn(AndroidSchedulers.mainThread())

    /**
     * Emits the String that the SDK returns for the new group.
     */
    fun createGroupConversation(
        title: String,
        userIds: List<String>,
        meta: Map<String, String>
    ): Single<String> = rxSingle {
        chatService.createGroupConversation(title, userIds, meta)
    }.observeOn(AndroidSchedulers.mainThread())

    /**
     * driverIdToHideAfterTimeout defaults to null and is passed to the SDK unchanged.
     */
    fun createPeerToPeerConversation(
        userId: String,
        meta: Map<String, String>,
        driverIdToHideAfterTimeout: String? = null
    ): Single<String> = rxSingle {
        chatService.createPeerToPeerConversation(userId, meta, driverIdToHideAfterTimeout)
    }.observeOn(AndroidSchedulers.mainThread())

    fun deleteConversation(conversationId: String): Completable =
        rxCompletable { chatService.deleteConversation(conversationId) }
            .observeOn(AndroidSchedulers.mainThread())

    fun hideConversation(conversationId: String): Completable =
        rxCompletable { chatService.hideConversation(conversationId) }
            .observeOn(AndroidSchedulers.mainThread())

    fun leaveConversation(conversationId: String): Completable =
        rxCompletable { chatService.leaveConversation(conversationId) }
            .observeOn(AndroidSchedulers.mainThread())

    fun kickFromConversation(conversationId: String, userId: String): Completable =
        rxCompletable {
            chatService.kickFromConversation(conversationId, userId)
        }
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The SDK takes the user id first, so the arguments are swapped here compared with this
     * method's own order.
     */
    fun joinUserToConversation(conversationId: String, userId: String): Completable =
        rxCompletable {
            chatService.joinUserToConversation(userId, conversationId)
        }
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Arguments are also swapped for the SDK call. A null member becomes an
     * IllegalArgumentException, so the Single fails instead of emitting.
     */
    fun getConversationMember(conversationId: String, userId: String): Single<Member> =
        rxSingle {
            chatService.getConversationMember(userId, conversationId)
                ?: throw IllegalArgumentException("Member not found!")
        }.observeOn(AndroidSchedulers.mainThread())

    fun updateConversationInfo(title: String, conversationId: String): Completable =
        rxCompletable {
            chatService.updateConversationInfo(title, conversationId)
        }.observeOn(AndroidSchedulers.mainThread())

    /**
     * Forwards messageId as the SDK's before-id cursor, with a page size of 20.
     */
    fun getMessagesPage(conversationId: String, messageId: Long?): Single<List<Message>> {
        return rxSingle {
            chatService.requestMessagesBeforeId(conversationId, messageId, MESSAGES_PAGE_SIZE)
        }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Requests one message with a null before-id. An empty result fails the Single, and otherwise
     * its single element is emitted.
     */
    fun getLastMessage(conversationId: String): Single<Message> {
        return rxSingle {
            val list = chatService.requestMessagesBeforeId(conversationId, null, 1)
            if (list.isEmpty()) throw IllegalArgumentException("Message not found!")
            list.first()
        }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Reads through the SDK's getCachedMessage, and turns a null result into an
     * IllegalArgumentException.
     */
    fun getCachedMessage(id: Long): Single<Message> =
        rxSingle {
            chatService.getCachedMessage(id) ?: throw IllegalArgumentException("Message not found!")
        }.observeOn(AndroidSchedulers.mainThread())

    /**
     * Emits the Long that the SDK's createMessage returns.
     */
    fun createMessage(
        conversationId: String,
        messageParts: List<NewMessagePart>,
        pushData: PushData
    ): Single<Long> {
        return rxSingle {
            chatService.createMessage(
                conversationId,
                messageParts,
                pushData
            )
        }.observeOn(AndroidSchedulers.mainThread())
    }

    fun deleteMessages(messageIds: List<Long>): Completable =
        rxCompletable { chatService.deleteMessages(messageIds) }
            .observeOn(AndroidSchedulers.mainThread())

    fun hideMessages(messageIds: List<Long>): Completable =
        rxCompletable { chatService.hideMessages(messageIds) }
            .observeOn(AndroidSchedulers.mainThread())

    fun retryMessage(messageId: Long): Completable =
        rxCompletable { chatService.retryMessage(messageId) }
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Forwards to the SDK's resetFileMessagePartStatuses, whose name differs from this wrapper's.
     */
    fun resetMessagePartStatuses(messageId: Long): Completable =
        rxCompletable {
            chatService.resetFileMessagePartStatuses(messageId)
        }.observeOn(AndroidSchedulers.mainThread())

    /**
     * A plain call with no Rx wrapper and no result, so anything the SDK throws reaches the caller
     * directly.
     */
    fun downloadFileForMessagePart(messagePart: MessagePart, messageId: Long) {
        chatService.downloadFileForMessagePart(messagePart, messageId)
    }


    /**
     * Registers the token with the SDK for the given target and push system. deletePushToken
     * removes it by token alone.
     */
    fun sendPushToken(
        token: String,
        target: String,
        pushSystem: PushSystem
    ): Completable =
        rxCompletable {
            chatService.sendPushToken(token, target, pushSystem)
        }.observeOn(AndroidSchedulers.mainThread())

    fun deletePushToken(token: String): Completable =
        rxCompletable {
            chatService.deletePushToken(token)
        }.observeOn(AndroidSchedulers.mainThread())

    /**
     * Passes the read position and conversation to the SDK in that order.
     */
    fun readMessagesUpToPosition(position: Long, conversationId: String): Completable =
        rxCompletable {
            chatService.readMessagesUpToPosition(position, conversationId)
        }.observeOn(AndroidSchedulers.mainThread())

    /**
     * Emits the SDK's counters as a map from String keys to Long values.
     */
    fun getAllCounters(): Single<Map<String, Long>> =
        rxSingle {
            chatService.getAllCounters()
        }.observeOn(AndroidSchedulers.mainThread())


}
