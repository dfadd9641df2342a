/*
 * Wraps each SdkFacade call in an Rx Single or Completable that delivers its result on
 * resultScheduler, and turns the facade's session and event listener callbacks into shared hot
 * Observables. Construction, login, logout and clearData each refresh the current user id
 * afterwards through syncCurrentUser, so that id follows the facade's session id. The returned
 * Singles and Completables are cold: nothing runs until subscription, and every subscription calls
 * the facade again. Only sendMessage runs its coroutine on ioDispatcher.
 */
package app.chat2

import app.chat.model2.setCurrentUserId
import app.chat5.ChatEvent
import chatsdk.entity.ConnectionState
import app.chat5.Member
import app.chat5.Message
import app.chat5.MessageContent
import app.chat5.MessagePart
import app.chat5.PushProvider
import logging.Logger
import app.sdk.SdkFacade
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

// Exposes the chat service's calls as Rx types and its session and event updates as Rx streams.
// Owns a supervised coroutine scope whose uncaught errors are only logged.
class ChatRepository(
    private val chatService: SdkFacade,
    private val resultScheduler: Scheduler,
    private val ioDispatcher: CoroutineDispatcher,
) : CoroutineScope {

    /**
     * SupervisorJob keeps one failing child from cancelling its siblings or the scope.
     * ExceptionLogger, registered under the CoroutineExceptionHandler key, receives the failures
     * that no child handles.
     */
    private val context =
        SupervisorJob() + CoroutineName("RxChatScope") + ExceptionLogger(CoroutineExceptionHandler.Key)
    override val coroutineContext: CoroutineContext
        get() = context

    /**
     * The listener is registered when the first observer subscribes. replay(1) hands the latest
     * state to later subscribers. refCount disposes the upstream when the last observer leaves,
     * and a subscription after that registers a fresh listener.
     */
    private val messages =
        Observable.create<ConnectionState> { emitter ->
            chatService.addSessionListener { chatConnectionState ->
                emitter.onNext(chatConnectionState)
            }
            // Runs once the shared upstream is disposed, when the refCount reaches zero, not once
            // for each subscriber that leaves.
            emitter.setCancellable { chatService.resumeSync() }
        }
            .observeOn(resultScheduler)
            .replay(1)
            .refCount()

    /**
     * Shared without replay, so an event that arrives before a subscriber joins is never delivered
     * to it.
     */
    private val events =
        Observable.create<ChatEvent> { emitter ->
            chatService.addEventListener { event ->
                emitter.onNext(event)
            }
            // Runs only when the last subscriber of the shared stream disposes.
            emitter.setCancellable { chatService.stopEventDispatch() }
        }
            .observeOn(resultScheduler)
            .share()

    /**
     * Aligns the current user id with the facade's session before any login call is made.
     */
    init {
        syncCurrentUser()
    }

    /**
     * Returns the same shared instance on every call, so all callers share a single listener
     * registration.
     */
    fun getMessages() = messages

    fun getEvents() = events

    fun fetchToken(token: String): Completable {
        return rxCompletable { chatService.fetchFile(token) }
            .observeOn(resultScheduler)
    }

    fun registerPush(
        token: String,
        target: String,
        pushSystem: PushProvider
    ): Completable {
        return rxCompletable { chatService.sendMessage(token, target, pushSystem) }
            .observeOn(resultScheduler)
    }

    /**
     * Runs synchronously on the calling thread. If the facade login throws, the user id is not
     * re-synced.
     */
    @Throws(IllegalAccessException::class)
    fun login(userId: String, userToken: String) {
        chatService.login(userId, userToken)
        syncCurrentUser()
    }

    fun logout() {
        chatService.logout()
        syncCurrentUser()
    }

    fun fetchConversation(id: String) =
        rxSingle { chatService.fetchProfile(id) }
            .observeOn(resultScheduler)

    /**
     * Pages are always requested with a size of 20. timestamp is passed through unchanged,
     * including null.
     */
    fun fetchMessagesPage(
        conversationId: String,
        timestamp: Long?
    ) =
        rxSingle { chatService.queryMessages(conversationId, timestamp, 20) }
            .observeOn(resultScheduler)

    /**
     * Searches with a size of 20 and a fixed 1 as the third argument. A null query is passed
     * straight to the facade.
     */
    fun fetchMessages(query: String?) =
        rxSingle { chatService.searchMessages(query, 20, 1) }
            .observeOn(resultScheduler)

    fun fetchMessage(messageId: Long): Single<Message> {
        return rxSingle {
            // A null result from the facade fails the Single with IllegalArgumentException rather
            // than emitting.
            chatService.fetchMessageCount(messageId) ?: throw IllegalArgumentException("Message not found!")
        }
            .observeOn(resultScheduler)
    }

    fun getLatestMessage(conversationId: String) =
        rxSingle {
            // Requests a single message with a null timestamp. An empty page fails the Single, and
            // otherwise its first element is emitted.
            val page = chatService.queryMessages(conversationId, null, 1)
            if (page.isEmpty()) {
                throw IllegalArgumentException("Message not found!")
            }
            page.first()
        }
            .observeOn(resultScheduler)

    fun sendMessage(
        conversationId: String,
        authorId: Long,
        contentType: String,
        body: String?
    ): Completable {
        // This is the only wrapper that pins its coroutine to ioDispatcher. The completion signal
        // is still moved to resultScheduler.
        return rxCompletable(ioDispatcher) { chatService.saveDraft(conversationId, authorId, contentType, body) }
            .doOnSubscribe { println() }
            .observeOn(resultScheduler)
    }

    /**
     * This call is not wrapped, so it runs on the caller's thread and any exception reaches the
     * caller directly.
     */
    fun saveMessagePart(messagePart: MessagePart, revisionId: Long) {
        chatService.sendPart(messagePart, revisionId)
    }

    fun sendParts(
        conversationId: String,
        messageParts: List<MessagePart>,
        pushData: MessageContent
    ) =
        rxSingle {
            chatService.sendMessageWithSession(
                conversationId,
                messageParts,
                pushData
            )
        }
            .observeOn(resultScheduler)

    fun createConversation(
        title: String,
        userIds: List<String>,
        meta: Map<String, String>
    ) =
        rxSingle {
            chatService.sendRequest(
                title,
                userIds,
                meta,
            )
        }
            .observeOn(resultScheduler)

    /**
     * Reads the facade's session id and passes it to setCurrentUserId. It must run after every
     * call that changes the session.
     */
    private fun syncCurrentUser() {
        setCurrentUserId(chatService.getSessionId())
    }

    /**
     * Used as this scope's exception handler. It only writes a debug log entry and does not
     * rethrow.
     */
    class ExceptionLogger(
        key: CoroutineExceptionHandler.Key
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            Logger.sink.d("Exception after dispose: " + exception)
        }
    }

    fun renameConversation(
        title: String,
        conversationId: String
    ): Completable {
        // The facade receives title before conversationId, in the same order as this method's
        // parameters.
        return rxCompletable {
            chatService.updateStatus(title, conversationId)
        }
            .observeOn(resultScheduler)
    }

    fun deleteMessage(messageId: Long): Completable {
        return rxCompletable { chatService.deleteMessage(messageId) }
            .observeOn(resultScheduler)
    }

    fun deleteMessages(messageIds: List<String>): Completable {
        return rxCompletable { chatService.deleteAttachments(messageIds) }
            .observeOn(resultScheduler)
    }

    fun retryMessage(messageId: Long): Completable {
        return rxCompletable { chatService.markMessageRead(messageId) }
            .observeOn(resultScheduler)
    }

    fun replaceParts(
        messageId: Long,
        newParts: List<MessagePart>
    ): Completable {
        return rxCompletable {
            chatService.deleteMessages(
                messageId,
                newParts,
            )
        }
            .observeOn(resultScheduler)
    }

    fun markRead(messageId: Long, conversationId: String): Completable {
        return rxCompletable {
            chatService.updateReaction(
                messageId,
                conversationId,
            )
        }
            .observeOn(resultScheduler)
    }

    fun clearData() {
        // Ends the session synchronously and then re-syncs the user id, the same way login and
        // logout do.
        chatService.endSession()
        syncCurrentUser()
    }

    fun clearConversation(conversationId: String): Completable {
        return rxCompletable { chatService.removeUser(conversationId) }
            .observeOn(resultScheduler)
    }

    fun leaveConversation(conversationId: String): Completable {
        return rxCompletable {
            chatService.removeFolder(conversationId)
        }
            .observeOn(resultScheduler)
    }

    fun addMember(conversationId: String, userId: String): Completable {
        // The facade receives conversationId first, and then userId.
        return rxCompletable { chatService.moveMessage(conversationId, userId) }
            .observeOn(resultScheduler)
    }

    fun removeMember(conversationId: String, userId: String): Completable {
        return rxCompletable {
            // The facade receives userId before conversationId, the reverse of this method's
            // parameter order.
            chatService.renameFolder(userId, conversationId)
        }
            .observeOn(resultScheduler)
    }

    /**
     * Emits the facade's return value on success, and a thrown failure reaches the subscriber as
     * onError.
     */
    fun fetchUnreadCount() =
        rxSingle { chatService.syncAll() }
            .observeOn(resultScheduler)

    fun fetchIdentity(identityToken: String) =
        rxSingle { chatService.checkUpdate(identityToken) }
            .observeOn(resultScheduler)

    fun fetchSettings() =
        rxSingle { chatService.flushQueue() }
            .observeOn(resultScheduler)

    fun removeMessages(messageIds: List<Long>): Completable {
        // The list of Long ids is passed to the facade as given. An empty list still makes the
        // call.
        return rxCompletable { chatService.submitEvents(messageIds) }
            .observeOn(resultScheduler)
    }

    fun updateConversationMeta(
        userId: String,
        meta: Map<String, String>,
        type: String?,
    ) =
        rxSingle {
            // type may be null and is forwarded to the facade unchanged.
            chatService.postRequest(userId, meta, type)
        }
            .observeOn(resultScheduler)

    fun fetchMember(
        conversationId: String,
        userId: String,
    ): Single<Member> {
        return rxSingle {
            // The facade receives userId before conversationId. A null result fails the Single
            // with IllegalArgumentException.
            chatService.loadThread(userId, conversationId) ?: throw IllegalArgumentException("Member not found!")
        }
            .observeOn(resultScheduler)
    }
}
