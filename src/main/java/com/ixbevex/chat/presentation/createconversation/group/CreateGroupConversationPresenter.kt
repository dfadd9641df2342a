/*
 * Drives the group-conversation creation screen. It loads the user's profile together with the
 * contact list into the view, and reloads both whenever a contact is selected or removed. It turns
 * a create request into navigation to the new conversation. The contact load keeps one live
 * subscription in contactsSubscription, which each reload replaces and onDestroy disposes, while
 * creation subscriptions are tied to the presenter's lifetime. PayNow analytics are switched on at
 * each attach and off at each detach.
 */
package com.ixbevex.chat.presentation.createconversation.group

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.ChatEventConversationType
import com.ixbevex.analytics.events.trackConversationCreatedEvent
import com.ixbevex.chat.ChatCreateGroupConversationFeature
import com.ixbevex.chat.coreui.entity.ChatConversationEvent
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler
import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.user.UserInteractor
import io.reactivex.disposables.Disposable
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.paynow.utils.PayNowManager
import com.ixbevex.core.model.data.service.PayNowService
import moxy.InjectViewState

@InjectViewState
class CreateGroupConversationPresenter(
    private val contactInteractor: ContactInteractor,
    private val chatInteractor: ChatInteractor,
    private val userInteractor: UserInteractor,
    private val errorHandler: ChatErrorHandler,
    private val payNowManager: PayNowManager,
    private val payNowService: PayNowService,
    private val coordinator: FeatureCoordinator<ChatCreateGroupConversationFeature.Action>
) : RxMvpPresenter<CreateGroupConversationView>() {

    /**
     * Kept apart from unsubscribeOnDestroy so each reload can dispose the previous load before
     * starting a new one.
     */
    private var contactsSubscription: Disposable? = null
    /**
     * Stays false until the first successful load; a failed load leaves it unchanged, so the next
     * attempt shows the full loading state again.
     */
    private var contactsLoaded = false

    override fun attachView(view: CreateGroupConversationView?) {
        super.attachView(view)
        payNowManager.enableAnalytics()
        loadContacts()
    }

    private fun loadContacts() {
        if (!contactsLoaded)
            viewState.showLoading()
        // Passes true only for a refresh after data has already been shown, so the first load
        // shows the loading state instead of a sync indicator.
        viewState.showSynchronizing(contactsLoaded)
        contactsSubscription?.dispose()
        // switchMap restarts the contacts fetch for each new profile value and drops any fetch
        // still running for the old one.
        contactsSubscription = userInteractor.getUserProfile()
            .switchMap { profile ->
                contactInteractor.getContacts().map { contacts -> Pair(profile, contacts) }
            }
            .subscribe({ (profile, contacts) ->
                contactsLoaded = true
                viewState.showData(profile, contacts)
                viewState.showSynchronizing(false)
            }, {
                viewState.showSynchronizing(false)
                errorHandler.proceed(it)
                // On failure the view still gets the last known profile value, with an empty
                // contact list.
                viewState.showData(userInteractor.getUserProfileValue(), emptyList())
            })
    }

    fun onContactSelected() = loadContacts()

    fun onContactRemoved() {
        loadContacts()
    }

    override fun detachView(view: CreateGroupConversationView?) {
        super.detachView(view)
        payNowManager.disableAnalytics()
    }

    fun onCreateGroupClicked(name: String, userIds: MutableSet<String>) {
        // The event stream is replayed and connected before the create request is sent, so a New
        // event arriving while the request is in flight is buffered rather than missed.
        val conversationEvents = chatInteractor.observeConversations().replay()
        val eventsConnection = conversationEvents.connect()
        chatInteractor.createGroupConversation(name, userIds.toList())
            .flatMap { conversationId ->
                // Wait for the creation event, then pass the conversation id on
                conversationEvents
                    .filter { it is ChatConversationEvent.New && it.conversation.id == conversationId }
                    .firstOrError()
                    .map { conversationId }
            }
            .flatMap { conversationChatId ->
                chatInteractor.getConversation(conversationChatId)
            }
            .doFinally { eventsConnection.dispose() }
            .subscribe({
                // Member count and title come from the conversation fetched by id, not from the
                // request arguments.
                Analytics.trackConversationCreatedEvent(
                    it.id, ChatEventConversationType.GROUP, it.members.size, it.title
                )
                coordinator.execute(ChatCreateGroupConversationFeature.Action.OpenConversation(it.id))
            },
                {
                    errorHandler.proceed(it)
                }
            ).also {
                unsubscribeOnDestroy(it)
            }
    }

    fun onExitClicked() {
        coordinator.execute(ChatCreateGroupConversationFeature.Action.Exit())
    }

    override fun onDestroy() {
        super.onDestroy()
        contactsSubscription?.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        payNowService.loadBelsaRen()
        payNowManager.showPayNow()
    }
}
