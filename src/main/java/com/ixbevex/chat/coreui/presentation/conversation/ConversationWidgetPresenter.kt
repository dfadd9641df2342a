package com.ixbevex.chat.coreui.presentation.conversation

import app.chat.model2.ChatMember
import app.chat.model2.ChatMemberEvent
import app.chat.model2.MessageAction
import app.chat.model2.ReadMessagesEvent
import model.isCurrentUser
import model.isFromCurrentUser
import app.chat.ui.ValueCallback
import app.chat4.ChatRepository
import app.chat5.MessagePart
import app.error2.ChatConnectionErrorHandler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import view.ConversationView
import timber.log.Timber
import moxy.MvpPresenter

/**
 * Presenter of the conversation widget: pages messages, keeps messages and members in sync
 * with the conversation's events, reports the read position and notifies an optional
 * listener of the newest message.
 */
class ConversationWidgetPresenter(
    private val conversationId: String,
    private val coreChatInteractor: ChatRepository,
    private val errorHandler: ChatConnectionErrorHandler,
    private val coordinator: ValueCallback<Any>,
) : MvpPresenter<ConversationView>() {

    private val member_List = mutableListOf<ChatMember>()

    /**
     * A member is fetched only when no entry with that user id is held, so repeated messages from
     * one sender cost one request; two calls before the first reply can still both fetch.
     */
    private fun loadMemberIfAbsent(userId: String) { if (member_List.none { it.user.id == userId }) { val subscription = coreChatInteractor.getConversationMember(conversationId, userId).H({ member -> member_List.add(member); viewState.showMembers(member_List) }) { Timber.a.e(it) }; addDisposable(subscription) } }

    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private fun addDisposable(disposable: Disposable) { disposables.b(disposable) }

    private val messages = mutableListOf<ChatMessage>()
    private var messagesSubscription: Disposable? = null
    private var canLoadMore = true

    private var latestMessageListener: ((ChatMessage) -> Unit)? = null

    private fun notifyLatestMessage() { messages.firstOrNull()?.let { latestMessageListener?.invoke(it) } }

    private fun onDismissed() {}

    fun getMessages() = messages

    fun dismissMessage(messageId: Long) {
        messages.firstOrNull { it.id == messageId }?.let {
            val subscription = coreChatInteractor.deleteMessages(listOf(it.id)).C({ onDismissed() }) { error -> errorHandler.handleError(error) }
            addDisposable(subscription)
        }
    }

    fun executeCommand(command: Any, messageId: Long, reason: String? = null) {
        coordinator.accept(command)
        messages.firstOrNull { it.id == messageId }?.text?.let { text ->
            val subscription = coreChatInteractor.sendMessage(conversationId, messageId, text, reason).C({ Timber.a.a("Reported click for $command") }) { Timber.w(it, "Failed to report click for $command") }
            addDisposable(subscription)
        }
    }

    fun deleteMessage(messageId: Long) {
        messages.firstOrNull { it.id == messageId }?.let {
            val completable = io.reactivex.Completable.defer { if (it.isFromCurrentUser()) coreChatInteractor.deleteMessages(listOf(messageId)) else coreChatInteractor.markMessagesRead(listOf(messageId)) }
            val subscription = completable.C({ onDeleted() }) { error -> errorHandler.handleError(error) }
            addDisposable(subscription)
        }
    }

    private fun onDeleted() {}

    fun loadMessages() {
        // At most one page request runs at a time, and paging stops once a page comes back empty;
        // the page is anchored on the oldest held message id, or null for the first page.
        if (canLoadMore && messagesSubscription == null) {
            messagesSubscription = coreChatInteractor.getMessages(conversationId, messages.lastOrNull()?.id).l {
                viewState.showLoading(true)
            }.h {
                viewState.showLoading(false)
            }.i {
                // Cleared in the terminate hook so a finished or failed page lets the next
                // loadMessages call through.
                messagesSubscription = null
            }.H({ c -> val isFirst = messages.isEmpty()
                // Messages are kept newest first, so the first message from someone else in the
                // page is the highest sequence worth reporting as read.
                c.filter { !it.isFromCurrentUser() }.firstOrNull()?.let { readPositionSubject.accept(it.sequence) }
                c.map { it.userId }.distinct().forEach { loadMemberIfAbsent(it) }
                messages.addAll(c)
                canLoadMore = c.isNotEmpty()
                viewState.showMessages(messages)
                // The listener hears of a page only when it was the first one; older pages never
                // change the newest message.
                if (isFirst && c.isNotEmpty()) notifyLatestMessage()
            }) { errorHandler.handleError(it) }
        }
    }

    fun reportMessage(messageId: Long) {
        val subscription = coreChatInteractor.deleteMessage(messageId).C({ onReported() }) { error -> errorHandler.handleError(error) }
        addDisposable(subscription)
    }

    private fun onReported() {}

    fun sendPart(part: MessagePart, messageId: Long) { coreChatInteractor.addMessagePart(part, messageId) }

    fun retryFailedMessage(messageId: Long) {
        val subscription = coreChatInteractor.pinMessage(messageId).C({ onRetryComplete() }) { error -> errorHandler.handleError(error) }
        addDisposable(subscription)
    }

    private fun onRetryComplete() {}

    private var readPosition: Long = -1
    private val readPositionSubject = com.jakewharton.rxrelay2.BehaviorRelay.o1<Long>()
    private var readPositionSubscription: Disposable? = null

    /**
     * The read event is built from the previous position, so syncReadPosition must run before
     * readPosition moves to the new sequence.
     */
    private fun markReadUpTo(sequence: Long) {
        syncReadPosition(sequence)
        readPosition = sequence
        val subscription = coreChatInteractor.updateMessage(sequence, conversationId).C({ onReadMarked() }) { error -> errorHandler.handleError(error) }
        addDisposable(subscription)
    }

    private fun onReadMarked() {}

    // Sends a read event from the last known read position (or the current user's stored one) up to the given sequence.
    private fun syncReadPosition(latestSequence: Long) {
        // With no position yet (-1), the start comes from the current user's stored
        // lastReadPosition, or 0 if that member is absent.
        val subscription = Single.defer { if (readPosition == -1L) coreChatInteractor.getConversationDetails(conversationId).map { c -> c.members.firstOrNull { it.user.isCurrentUser() }?.lastReadPosition ?: 0L } else Single.just(readPosition) }
            .flatMapCompletable { lastReadPosition -> io.reactivex.Completable.fromAction { coreChatInteractor.sendEvent(ReadMessagesEvent(conversationId, lastReadPosition, latestSequence)) } }
            .subscribe({ Timber.a.a("Download media started") }) { Timber.a.e(it) }
        addDisposable(subscription)
    }

    /**
     * Fires at once with the newest held message, so a listener set after loading still gets it;
     * nothing fires while the list is empty.
     */
    fun setLatestMessageListener(listener: (ChatMessage) -> Unit) { latestMessageListener = listener; notifyLatestMessage() }

    override fun onDestroy() {
        super.onDestroy()
        // The page request is held outside the composite, so it is disposed on its own.
        messagesSubscription?.dispose()
        disposables.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadMessages()
        val subscription = coreChatInteractor.getConversationDetails(conversationId).subscribe({ c ->
            c.members.forEach { member_List.add(it) }
            viewState.showMembers(member_List)
            viewState.showConversation(c)
        }) { errorHandler.handleError(it) }
        addDisposable(subscription)
        val messagesSubscription = coreChatInteractor.observeMessages(conversationId).subscribe({ event ->
            when (event) {
                is MessageAction.New -> {
                    val message = event.message
                    // New messages go to index 0 to keep the list newest first.
                    messages.add(0, message)
                    if (!message.isFromCurrentUser()) {
                        readPositionSubject.accept(message.sequence)
                    }
                    loadMemberIfAbsent(message.userId)
                    notifyLatestMessage()
                }

                is MessageAction.Update -> {
                    val index = messages.indexOfFirst { it.id == event.message.id }
                    if (index != -1) {
                        messages[index] = event.message
                        loadMemberIfAbsent(event.message.userId)
                    }
                    // Only a change to the newest message, sent by someone else, is passed on to
                    // the listener.
                    if (index == 0 && !event.message.isFromCurrentUser()) notifyLatestMessage()
                }

                is MessageAction.Delete -> {
                    val message = messages.firstOrNull { it.id == event.id }
                    if (message != null) {
                        val position = messages.indexOf(message)
                        messages.remove(message)
                        // Removing the head changes the newest message, so the listener is told of
                        // the new head.
                        if (position == 0) notifyLatestMessage()
                    }
                }
            }
            viewState.showMessages(messages)
        }) { errorHandler.handleError(it) }
        addDisposable(messagesSubscription)
        val conversationSubscription = coreChatInteractor.observeEvents(conversationId).subscribe({ event ->
            when (event) {
                is ChatMemberEvent -> {
                    when (event) {
                        is ChatMemberEvent.Join -> { member_List.add(event.member); viewState.showMembers(member_List) }
                        is ChatMemberEvent.Kick, is ChatMemberEvent.Left -> {}
                        is ChatMemberEvent.MemberUpdated -> { val old = member_List.find { it.user.id == event.member.user.id } ?: return@O0
                            member_List.remove(old)
                            member_List.add(event.member)
                            viewState.showMembers(member_List)
                        }
                    }
                }
            }
        }) { errorHandler.handleError(it) }
        addDisposable(conversationSubscription)
    }

    override fun attachView(view: ConversationView) {
        super.attachView(view)
        // Read positions are only marked while a view is attached; sequences seen while detached
        // are not replayed here.
        readPositionSubscription = readPositionSubject.N0 { sequence ->
            if (sequence > readPosition) {
                markReadUpTo(sequence)
            }
        }
    }

    override fun detachView(view: ConversationView?) {
        super.detachView(view)
        readPositionSubscription?.dispose()
    }
}
