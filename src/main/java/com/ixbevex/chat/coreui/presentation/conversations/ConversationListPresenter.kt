/*
 * Keeps a paged, date-sorted list of conversation headers and pushes it to the view after every
 * change. loadConversations fetches one page at a time, using the id of the last loaded
 * conversation as the cursor. When the first page finishes, the presenter starts listening to the
 * conversation, member and unread-counter streams. Those events edit the shared conversations list
 * in place and re-sort it when a date may change. Each change ends in showData with the list, the
 * counters and the loading flag.
 */
package com.ixbevex.chat.coreui.presentation.conversations

import chatsdk.entity.ConversationType
import chatsdk.entity.ConnectionState
import com.ixbevex.chat.coreui.presentation.ChatConnectionErrorHandler
import com.ixbevex.chat.coreui.model.interactor.CoreChatInteractor
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import com.ixbevex.chat.coreui.entity.ChatConversationEvent
import com.ixbevex.chat.coreui.entity.ChatConversationHeader
import com.ixbevex.chat.coreui.entity.ChatMemberEvent
import com.ixbevex.chat.coreui.entity.isMe
import com.ixbevex.chat.coreui.ui.conversations.ConversationListWidgetFeature
import io.reactivex.android.schedulers.AndroidSchedulers
import moxy.InjectViewState
import moxy.MvpPresenter
import timber.log.Timber

/**
 * Builds a predicate that matches headers whose conversation id equals the given id.
 */
private fun matchesConversationId(id: String) = { it: ChatConversationHeader ->
    it.conversation.id == id
}

@InjectViewState
class ConversationListPresenter(
    private val chatInteractor: CoreChatInteractor,
    private val errorHandler: ChatConnectionErrorHandler,
    private val coordinator: ConversationListWidgetFeature.Coordinator,
) : MvpPresenter<ConversationListView>() {

    /**
     * Holds the latest counters map from observeCounters, empty until the first emission, and is
     * passed along with every showData call.
     */
    private var unreadCounts: Map<String, Long> = emptyMap()

    private val disposables = CompositeDisposable()
    /**
     * Kept newest first; getConversations returns this same mutable instance.
     */
    private val conversations: MutableList<ChatConversationHeader> = mutableListOf()

    /**
     * Set once the first page ends, whether it succeeded or failed. Until then, loads wait for
     * Connecting to end and the event streams are not subscribed.
     */
    private var initialized: Boolean = false
    private var loading: Boolean = false
    /**
     * Cleared when a page comes back empty, which stops paging until Invalidate or
     * setHasMore(true) sets it again.
     */
    private var hasMore: Boolean = true

    /**
     * Non-null while a page request is in flight and kept out of disposables, so Invalidate and
     * onDestroy can cancel it on its own.
     */
    private var pageDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadConversations()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        pageDisposable?.dispose()
    }

    fun reload() {
        // Runs through the same guards as paging, so it does nothing while a page is loading or
        // after hasMore has gone false.
        loadConversations()
    }

    fun setHasMore(value: Boolean) {
        hasMore = value
    }

    fun openConversation(id: String) {
        coordinator.selectConversation(id)
    }

    fun deleteConversation(id: String) {
        val conversation = conversations.find(matchesConversationId(id)) ?: return
        val isMember = conversation.conversation.members.any { it.user.isMe() }

        // A group the current user belongs to is left rather than deleted, and every other case is
        // deleted. defer holds back the interactor call until subscription.
        Completable.defer {
            when {
                conversation.conversation.type == ConversationType.GROUP && isMember -> chatInteractor.leaveConversation(id)
                else -> chatInteractor.deleteConversation(id)
            }
        }
            .subscribe({
                // The header is removed locally only on success. A failure goes to errorHandler
                // and leaves the list unchanged.
                conversations.removeAll {
                    it.conversation.id == id
                }
                loading = false
                viewState.showData(conversations, unreadCounts, loading)
            }, errorHandler::proceed)
            .let(::addDisposable)
    }

    fun getConversations(): List<ChatConversationHeader> = conversations

    // region Event handling

    fun loadConversations() {
        // Returns early when paging is exhausted or a page is already in flight, so at most one
        // page request runs at a time.
        if (!hasMore || pageDisposable != null) return

        // The getConversations cursor is computed when this method runs: null for an empty list,
        // which loads the first page, and otherwise the id of the last header.
        pageDisposable = chatInteractor
            .connectionState
            .firstOrError()
            .flatMapCompletable { state ->
                // Before the first page, wait until the connection leaves this state
                if (state == ConnectionState.Connecting && !initialized) {
                    // Waits for the first state other than Connecting. After initialization the
                    // current state is used as it is.
                    chatInteractor
                        .connectionState
                        .filter(ConnectionStateFilter)
                        .firstOrError()
                        .ignoreElement()
                } else {
                    Completable.complete()
                }
            }
            .andThen(chatInteractor.getConversations(conversations.lastOrNull()?.conversation?.id))
            .doOnSubscribe {
                loading = true
                viewState.showData(conversations, unreadCounts, loading)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(::onLoadCompleted)
            .subscribe({ data ->
                conversations.addAll(data)
                // An empty page marks the end. For example, a page of 20 keeps hasMore true, while
                // a page of 0 sets it false.
                hasMore = data.isNotEmpty()
                loading = false
                viewState.showData(conversations, unreadCounts, loading)
            }, { throwable ->
                loading = false
                viewState.showData(conversations, unreadCounts, loading)
                errorHandler.proceed(throwable)
            })
    }

    /**
     * Runs through doFinally after a page succeeds, fails or is disposed. The first time, it marks
     * the presenter initialized, subscribes to events and counters, and tells the view the first
     * page is done. Every time, it clears pageDisposable so the next page can load.
     */
    private fun onLoadCompleted() {
        if (!initialized) {
            initialized = true
            observeChatEvents()
            observeUnreadCounts()
            viewState.firstPageLoadingFinished()
        }
        pageDisposable = null
    }

    /**
     * Fetches one conversation's last message, or sets it to null on error. The view is refreshed
     * after either outcome, and updateConversationById re-sorts because the date used for ordering
     * may change.
     */
    fun loadConversationDetails(conversationId: String) {
        chatInteractor
            .getLastMessage(conversationId)
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { viewState.showData(conversations, unreadCounts, loading) }
            .subscribe({ message ->
                updateConversationById(conversationId) { it.copy(lastMessage = message) }
            }, { error ->
                Timber.e(error)
                updateConversationById(conversationId) { it.copy(lastMessage = null) }
            })
            .let(::addDisposable)
    }

    /**
     * Applies each event by its type, forces loading to false and refreshes the view.
     */
    private fun observeChatEvents() {
        chatInteractor
            .observeConversations()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ event ->
                (event as? ChatConversationEvent)?.let(::applyChatEvent)
                (event as? ChatMemberEvent)?.let(::applyEvent)
                loading = false
                viewState.showData(conversations, unreadCounts, loading)
            }, {
                errorHandler.proceed(it)
            })
            .let(::addDisposable)
    }

    fun applyChatEvent(event: ChatConversationEvent) {
        when (event) {
            is ChatConversationEvent.Delete -> conversations.removeAll {
                it.conversation.id == event.id
            }

            is ChatConversationEvent.New -> {
                // Drops any existing header with the same id, so a repeated New event does not
                // create a duplicate.
                conversations.removeAll { it.conversation.id == event.conversation.id }
                // The header starts with no last message, so it sorts by conversation.updated
                // until loadConversationDetails fills it in and sorts again.
                val header = ChatConversationHeader(event.conversation, null)
                conversations.add(0, header)
                conversations.sortConversations()
                loadConversationDetails(event.conversation.id)
            }

            is ChatConversationEvent.Update -> updateConversationById(
                event.conversation.id,
            ) { old -> applyNameUpdate(event, old) }

            is ChatConversationEvent.NewLastMessage -> updateConversationById(
                event.id,
            ) { old -> applyStatusUpdate(event, old) }

            is ChatConversationEvent.MessageUpdated -> updateConversationById(
                event.id,
            ) { old -> applyMessageUpdate(event, old) }

            is ChatConversationEvent.MessageDeleted -> updateConversationById(
                event.id,
            ) { old ->
                if (old.lastMessage == null || old.lastMessage.id == event.messageId) {
                    // The shown last message was deleted or is unknown, so it is cleared now and
                    // fetched again. Deleting any other message leaves the header as it is.
                    loadConversationDetails(event.id)
                    old.copy(lastMessage = null)
                } else {
                    old
                }
            }

            is ChatConversationEvent.Invalidate -> {
                // Restarts paging from the first page. The empty list gives a null cursor, hasMore
                // is true again, and cancelling the in-flight page lets the guard in
                // loadConversations pass.
                conversations.clear()
                hasMore = true
                pageDisposable?.dispose()
                pageDisposable = null
                loadConversations()
            }
        }
    }

    /**
     * Edits members of one header at its existing index without re-sorting, since the comparator
     * reads no members. Events for unknown conversations are ignored.
     */
    fun applyEvent(event: ChatMemberEvent) {
        when (event) {
            is ChatMemberEvent.Join -> {
                val index =
                    conversations.indexOfFirst { matchesConversationId(event.conversationId)(it) }
                if (index != -1) {
                    val old = conversations.removeAt(index)

                    conversations.add(
                        index = index,
                        element = old.copy(
                            conversation = old.conversation.copy(
                                members = old.conversation.members + event.member,
                            ),
                        ),
                    )
                }
            }

            is ChatMemberEvent.Left, is ChatMemberEvent.Kick -> {
                // Left and Kick share this branch, so the user and conversation ids are read from
                // whichever subtype arrived.
                val user = (event as? ChatMemberEvent.Left)?.userId ?: (event as ChatMemberEvent.Kick).userId
                val conversationId =
                    (event as? ChatMemberEvent.Left)?.conversationId ?: (event as ChatMemberEvent.Kick).conversationId
                val index =
                    conversations.indexOfFirst { matchesConversationId(conversationId)(it) }
                if (index != -1) {
                    val old = conversations.removeAt(index)

                    conversations.add(
                        index = index,
                        element = old.copy(
                            conversation = old.conversation.copy(
                                members = old.conversation.members.filter { it.user.id != user },
                            ),
                        ),
                    )
                }
            }

            is ChatMemberEvent.Update -> {
                val index =
                    conversations.indexOfFirst { matchesConversationId(event.conversationId)(it) }
                if (index != -1) {
                    val old = conversations.removeAt(index)
                    // Replaces the member that has the same user id with the new one, which ends
                    // up last. If no member matched, the new member is simply added.
                    val members =
                        old.conversation.members.filter { it.user.id != event.member.user.id }
                    conversations.add(
                        index = index,
                        element = old.copy(
                            conversation = old.conversation.copy(
                                members = members + event.member,
                            ),
                        ),
                    )
                }
            }
        }
    }

    /**
     * Swaps the matching header for updateItem's result, appends it at the end, then re-sorts so
     * it lands at its date position. Does nothing when the id is absent.
     */
    private fun updateConversationById(
        conversationId: String,
        updateItem: (ChatConversationHeader) -> ChatConversationHeader,
    ) {
        val index =
            conversations.indexOfFirst { matchesConversationId(conversationId)(it) }

        if (index != -1) {
            val old = conversations.removeAt(index)

            conversations.add(
                updateItem(old),
            )
            conversations.sortConversations()
        }
    }

    /**
     * Each emission replaces unreadCounts wholesale and refreshes the view. Errors are only logged
     * and never reach errorHandler.
     */
    private fun observeUnreadCounts() {
        chatInteractor
            .observeCounters()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ event ->
                unreadCounts = event.counters
                viewState.showData(conversations, unreadCounts, loading)
            }, ErrorLogger)
            .let(::addDisposable)
    }

    // endregion

    private fun MutableList<ChatConversationHeader>.sortConversations() {
        // sortWith is stable, so headers with equal dates keep their relative order.
        if (size > 1) sortWith(ConversationDateComparator())
    }

    private fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    private companion object {
        /**
         * Lets through every state except Connecting and is used to wait out the connecting phase
         * before the first page.
         */
        val ConnectionStateFilter: Predicate<ConnectionState> = Predicate {
            it != ConnectionState.Connecting
        }
        val ErrorLogger: Consumer<Throwable> = Consumer { Timber.e(it) }

        /**
         * These take Any? and cast, and applyChatEvent only passes each one its matching event
         * subtype.
         */
        val applyNameUpdate = { event: Any?, old: ChatConversationHeader ->
            val conversation = (event as ChatConversationEvent.Update).conversation
            old.copy(conversation = conversation)
        }

        val applyStatusUpdate = { event: Any?, old: ChatConversationHeader ->
            val lastMessage = (event as ChatConversationEvent.NewLastMessage).message
            old.copy(lastMessage = lastMessage)
        }

        /**
         * Replaces the last message only when the updated message is the one shown. Edits to older
         * messages leave the header unchanged.
         */
        val applyMessageUpdate = { event: Any?, old: ChatConversationHeader ->
            val message = (event as ChatConversationEvent.MessageUpdated).message
            if (old.lastMessage != null && old.lastMessage.id == message.id) {
                old.copy(lastMessage = message)
            } else {
                old
            }
        }
    }
}
