package com.ixbevex.chat.presentation.createconversation.group

import analytics5.AnalyticsManager
import app.analytics.events.ChatType
import app.analytics.events.ConversationEvents
import app.chat.autosave.ChatInternalInteractor
import app.conversation.injection.CreateGroupScreen
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.error2.ErrorCallback
import app.media.content.ConversationEvent
import app.screen.ScreenComponents
import app.userprofile.view.UserDataView
import user.UserInteractor
import io.reactivex.rxjava3.disposables.Disposable
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.paynow.utils.PayNowManager
import com.ixbevex.core.model.data.service.PayNowService
import moxy.InjectViewState

@InjectViewState
class CreateGroupConversationPresenter(
    private val contactInteractor: ScreenComponents,
    private val chatInternalInteractor: ChatInternalInteractor,
    private val userInteractor: UserInteractor,
    private val errorHandler: ErrorCallback,
    private val payNowManager: PayNowManager,
    private val payNowService: PayNowService,
    private val coordinator: FeatureCoordinator<FeatureAction>
) : RxMvpPresenter<UserDataView>() {

    /**
     * Replaced on every load; the previous subscription is disposed first so only one contacts
     * stream ever updates the view.
     */
    private var contactsSubscription: Disposable? = null
    /**
     * Stays false until the first successful emission, so the full loading state shows only before
     * any data has arrived.
     */
    private var contactsLoaded = false

    override fun attachView(view: UserDataView?) {
        super.attachView(view)
        payNowManager.resume()
        loadContacts()
    }

    private fun loadContacts() {
        // After the first load a reload shows the lighter synchronizing indicator instead of the
        // full loading state.
        if (!contactsLoaded)
            viewState.showLoading()
        viewState.showSynchronizing(contactsLoaded)
        contactsSubscription?.dispose()
        // switchMap drops the contacts stream of an older profile, so the view only gets contacts
        // paired with the latest profile.
        contactsSubscription = userInteractor.observeProfile()
            .switchMap { profile ->
                contactInteractor.getScreenModel().map { contacts -> Pair(profile, contacts) }
            }
            .subscribe({ (profile, contacts) ->
                contactsLoaded = true
                viewState.showData(profile, contacts)
                viewState.showSynchronizing(false)
            }, {
                viewState.showSynchronizing(false)
                errorHandler.onError(it)
                // On failure the view still gets the cached profile with an empty contact list
                // instead of being left in a loading state.
                viewState.showData(userInteractor.getCachedProfile(), emptyList())
            })
    }

    fun retry() = loadContacts()

    fun reload() {
        loadContacts()
    }

    override fun detachView(view: UserDataView?) {
        super.detachView(view)
        payNowManager.pause()
    }

    fun createGroup(name: String, userIds: MutableSet<String>) {
        // The id from creation is only passed on after the created event arrives, so details are
        // requested for a conversation that exists.
        chatInternalInteractor.createGroupConversation(name, userIds.toList())
            .flatMap { conversationId ->
                // Wait for the creation event, then pass the conversation id on
                chatInternalInteractor.waitForConversationEvent(conversationId, ConversationEvent.CONVERSATION_CREATED)
                    .map { conversationId }
            }
            .flatMap { conversationChatId ->
                chatInternalInteractor.getConversationDetails(conversationChatId)
            }
            .subscribe({
                ConversationEvents.trackConversationCreated(
                    AnalyticsManager, it.conversationId, ChatType.GROUP, it.members.size, it.title
                )
                coordinator.execute(CreateGroupScreen.GroupChatAction.GroupConversationOpened(it.conversationId))
            },
                {
                    errorHandler.onError(it)
                }
            ).also {
                // Tied to the presenter's lifetime; a creation still in flight is cancelled on
                // destroy.
                unsubscribeOnDestroy(it)
            }
    }

    fun openNextScreen() {
        coordinator.execute(CreateGroupScreen.GroupChatAction.GroupChatDismiss())
    }

    override fun onDestroy() {
        super.onDestroy()
        // This subscription is held separately from the ones disposed on destroy, so it is
        // released here.
        contactsSubscription?.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        payNowService.initialize()
        payNowManager.start()
    }
}
