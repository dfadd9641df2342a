/*
 * Drives the conversation widget by paging messages into a newest-first list, applying live
 * message and member events to in-memory lists and pushing each change to the view state.
 * Positions of incoming messages flow through a behavior relay, and while a view is attached any
 * position above the stored read position triggers a read event and a server read mark. Member
 * details are fetched one by one for authors not yet known. One-shot subscriptions go into a
 * shared composite disposed in onDestroy, while the page request and the read-position
 * subscription are tracked on their own.
 */
package com.ixbevex.chat.coreui.presentation.conversation

import chatsdk.entity.MessagePart
import com.ixbevex.chat.coreui.entity.ChatMember
import com.ixbevex.chat.coreui.entity.ChatMemberEvent
import com.ixbevex.chat.coreui.entity.ChatMessageEvent
import com.ixbevex.chat.coreui.entity.ReadMessagesEvent
import com.ixbevex.chat.coreui.entity.isMe
import com.ixbevex.chat.coreui.entity.isOutcoming
import com.ixbevex.chat.coreui.model.interactor.CoreChatInteractor
import com.ixbevex.chat.coreui.presentation.ChatConnectionErrorHandler
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidgetFeature
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import timber.log.Timber
import moxy.MvpPresenter

/**
 * Presenter of the conversation widget: pages messages, keeps messages and members in sync
 * with the conversation's events, reports the read position and notifies an optional
 * listener of the newest message.
 */
class ConversationWidgetPresenter(
    private val conversationId: String,
    private val coreChatInteractor: CoreChatInteractor,
    private val errorHandler: ChatConnectionErrorHandler,
    private val coordinator: ConversationWidgetFeature.Coordinator,
) : MvpPresenter<ConversationWidgetView>() {

    private val members = mutableListOf<ChatMember>()

    /**
     * Fetches a member only when no known member has that user id, then appends it and re-sends
     * the whole list to the view; a failure is only logged.
     */
    private fun loadMemberIfAbsent(userId: String) { if (members.none { it.user.id == userId }) { val subscription = coreChatInteractor.getConversationMember(conversationId, userId).subscribe({ member -> members.add(member); viewState.showMembers(members) }) { Timber.e(it) }; addDisposable(subscription) } }

    /**
     * Collects the short-lived subscriptions so onDestroy can cancel them together.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private fun addDisposable(disposable: Disposable) { disposables.add(disposable) }

    /**
     * Held newest first: live messages are inserted at index 0, and pages are appended at the end
     * using the last, oldest id as the cursor.
     */
    private val messages = mutableListOf<ChatMessage>()
    /**
     * Non-null while a page request is in flight; loadMessages uses it to refuse overlapping
     * requests.
     */
    private var messagesSubscription: Disposable? = null
    /**
     * Becomes false once a page comes back empty, which stops further paging.
     */
    private var canLoadMore = true

    private var latestMessageListener: ((ChatMessage) -> Unit)? = null

    /**
     * Reports index 0, the newest message, and does nothing when the list is empty or no listener
     * is set.
     */
    private fun notifyLatestMessage() { messages.firstOrNull()?.let { latestMessageListener?.invoke(it) } }

    private fun onDismissed() {}

    /**
     * Returns the live backing list itself, so later events change what the caller holds.
     */
    fun getMessages() = messages

    fun dismissMessage(messageId: Long) {
        messages.firstOrNull { it.id == messageId }?.let {
            // Acts only on ids present in the list and always deletes, whether or not the message
            // is outgoing.
            val subscription = coreChatInteractor.deleteMessages(listOf(it.id)).subscribe({ onDismissed() }) { error -> errorHandler.proceed(error) }
            addDisposable(subscription)
        }
    }

    fun onCustomViewCommand(command: Any) {
        coordinator.onCustomViewCommand(command)
    }

    fun deleteMessage(messageId: Long) {
        messages.firstOrNull { it.id == messageId }?.let {
            // Deferred so the outgoing check runs at subscription: the user's own messages are
            // deleted, others are hidden. The local list is left as is here.
            val completable = io.reactivex.Completable.defer { if (it.isOutcoming()) coreChatInteractor.deleteMessages(listOf(messageId)) else coreChatInteractor.hideMessages(listOf(messageId)) }
            val subscription = completable.subscribe({ onDeleted() }) { error -> errorHandler.proceed(error) }
            addDisposable(subscription)
        }
    }

    private fun onDeleted() {}

    fun loadMessages() {
        if (canLoadMore && messagesSubscription == null) {
            // The cursor is the oldest loaded id, or null on the first call while the list is
            // empty.
            messagesSubscription = coreChatInteractor.getMessagesPage(conversationId, messages.lastOrNull()?.id).doOnSubscribe {
                viewState.showPageProgress(true)
            }.doAfterTerminate {
                viewState.showPageProgress(false)
            }.doFinally {
                // Cleared on success, error or disposal so the next call may load again.
                messagesSubscription = null
            }.subscribe({ page -> val isFirst = messages.isEmpty()
                // The first non-incoming-filtered entry of the page is its newest incoming
                // message, whose position feeds the read-position relay.
                page.filter { !it.isOutcoming() }.firstOrNull()?.let { readPositionSubject.accept(it.position) }
                page.map { it.authorId }.distinct().forEach { loadMemberIfAbsent(it) }
                messages.addAll(page)
                // An empty page ends paging: a page of 20 keeps canLoadMore true, a page of 0 sets
                // it false.
                canLoadMore = page.isNotEmpty()
                viewState.showMessages(messages)
                // Only the first non-empty page reports the newest message; later pages add older
                // ones and leave index 0 unchanged.
                if (isFirst && page.isNotEmpty()) notifyLatestMessage()
            }) { errorHandler.proceed(it) }
        }
    }

    fun onPreviewFileNotFound(messageId: Long) {
        val subscription = coreChatInteractor.resetMessagePartStatuses(messageId).subscribe({ onReported() }) { error -> errorHandler.proceed(error) }
        addDisposable(subscription)
    }

    private fun onReported() {}

    fun sendPart(part: MessagePart, messageId: Long) { coreChatInteractor.downloadFileForMessagePart(part, messageId) }

    fun retryFailedMessage(messageId: Long) {
        val subscription = coreChatInteractor.retryMessage(messageId).subscribe({ onRetryComplete() }) { error -> errorHandler.proceed(error) }
        addDisposable(subscription)
    }

    private fun onRetryComplete() {}

    /**
     * -1 means not yet known; syncReadPosition then takes the current user's stored position from
     * the conversation.
     */
    private var readPosition: Long = -1
    /**
     * Keeps the latest position, so a view that attaches later still receives it.
     */
    private val readPositionSubject = com.jakewharton.rxrelay2.BehaviorRelay.create<Long>()
    private var readPositionSubscription: Disposable? = null

    private fun markReadUpTo(sequence: Long) {
        // Runs while readPosition still holds the old value, which becomes the start of the read
        // event. With an old value of 5 and a new one of 9, the event goes from 5 to 9, and then 9
        // is stored.
        syncReadPosition(sequence)
        readPosition = sequence
        val subscription = coreChatInteractor.readMessagesUpToPosition(sequence, conversationId).subscribe({ onReadMarked() }) { error -> errorHandler.proceed(error) }
        addDisposable(subscription)
    }

    private fun onReadMarked() {}

    // Sends a read event from the last known read position (or the current user's stored one) up to the given sequence.
    private fun syncReadPosition(latestSequence: Long) {
        // Falls back to 0 when the current user is not among the members.
        val subscription = Single.defer { if (readPosition == -1L) coreChatInteractor.getConversation(conversationId).map { conversation -> conversation.members.firstOrNull { it.user.isMe() }?.lastReadPosition ?: 0L } else Single.just(readPosition) }
            .flatMapCompletable { lastReadPosition -> io.reactivex.Completable.fromAction { coreChatInteractor.submitMessagesRead(ReadMessagesEvent(conversationId, lastReadPosition, latestSequence)) } }
            .subscribe({ Timber.d("Download media started") }) { Timber.e(it) }
        addDisposable(subscription)
    }

    /**
     * Fires at once with the current newest message, if any, so a late listener gets it without
     * waiting for an event.
     */
    fun setLatestMessageListener(listener: (ChatMessage) -> Unit) { latestMessageListener = listener; notifyLatestMessage() }

    override fun onDestroy() {
        super.onDestroy()
        // Disposed separately because the page request is not added to disposables.
        messagesSubscription?.dispose()
        disposables.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadMessages()
        // Conversation members are appended to any already added by loadMemberIfAbsent.
        val subscription = coreChatInteractor.getConversation(conversationId).subscribe({ conversation ->
            conversation.members.forEach { members.add(it) }
            viewState.showMembers(members)
            viewState.showConversationInfo(conversation)
        }) { errorHandler.proceed(it) }
        addDisposable(subscription)
        val messagesSubscription = coreChatInteractor.observeConversationMessages(conversationId).subscribe({ event ->
            when (event) {
                is ChatMessageEvent.New -> {
                    val message = event.message
                    messages.add(0, message)
                    if (!message.isOutcoming()) {
                        readPositionSubject.accept(message.position)
                    }
                    loadMemberIfAbsent(message.authorId)
                    notifyLatestMessage()
                }

                is ChatMessageEvent.Update -> {
                    val index = messages.indexOfFirst { it.id == event.message.id }
                    if (index != -1) {
                        messages[index] = event.message
                        loadMemberIfAbsent(event.message.authorId)
                    }
                    // Reported as newest only when the updated message sits at index 0 and is
                    // incoming; an id not in the list gives index -1 and nothing changes.
                    if (index == 0 && !event.message.isOutcoming()) notifyLatestMessage()
                }

                is ChatMessageEvent.Delete -> {
                    val message = messages.firstOrNull { it.id == event.id }
                    if (message != null) {
                        val position = messages.indexOf(message)
                        messages.remove(message)
                        // Removing index 0 exposes a new newest message, which is reported; once
                        // the last message is gone nothing is reported.
                        if (position == 0) notifyLatestMessage()
                    }
                }
            }
            // Sent after every event, including ones that matched no message.
            viewState.showMessages(messages)
        }) { errorHandler.proceed(it) }
        addDisposable(messagesSubscription)
        val conversationSubscription = coreChatInteractor.observeConversationInfo(conversationId).subscribe({ event ->
            when (event) {
                is ChatMemberEvent -> {
                    when (event) {
                        is ChatMemberEvent.Join -> { members.add(event.member); viewState.showMembers(members) }
                        is ChatMemberEvent.Kick, is ChatMemberEvent.Left -> {}
                        is ChatMemberEvent.Update -> { val old = members.find { it.user.id == event.member.user.id } ?: return@subscribe
                            members.remove(old)
                            members.add(event.member)
                            viewState.showMembers(members)
                        }
                    }
                }
                else -> {}
            }
        }) { errorHandler.proceed(it) }
        addDisposable(conversationSubscription)
    }

    override fun attachView(view: ConversationWidgetView) {
        super.attachView(view)
        // Active only while a view is attached, so read marks are sent only then. Positions not
        // above readPosition are ignored: with readPosition 9, a replayed 9 does nothing.
        readPositionSubscription = readPositionSubject.subscribe { sequence ->
            if (sequence > readPosition) {
                markReadUpTo(sequence)
            }
        }
    }

    override fun detachView(view: ConversationWidgetView?) {
        super.detachView(view)
        // Positions that arrive while detached stay in the relay, and the latest one is replayed
        // on the next attach.
        readPositionSubscription?.dispose()
    }
}
