package com.ixbevex.chat.presentation.createconversation.peertopeer

import analytics5.AnalyticsManager
import app.analytics.events.ChatType
import app.analytics.events.ConversationEvents
import app.chat.autosave.ChatInternalInteractor
import app.conversation.injection.CreatePeerToPeerFactory
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.error2.ErrorCallback
import app.screen.ScreenComponents
import io.reactivex.rxjava3.disposables.Disposable
import com.ixbevex.coreentity.entity.settings.MobileSettings
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.paynow.utils.PayNowManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.interactor.session.SessionInteractor
import moxy.InjectViewState
import presenter.views.ProfileView
import schedule.TimeSlotProvider

@InjectViewState
class CreatePeerToPeerConversationPresenter(
    private val contactInteractor: ScreenComponents,
    private val chatInternalInteractor: ChatInternalInteractor,
    private val sessionInteractor: SessionInteractor,
    private val mobileSettingsInteractor: TimeSlotProvider,
    private val payNowManager: PayNowManager,
    private val payNowService: PayNowService,
    private val errorHandler: ErrorCallback,
    private val coordinator: FeatureCoordinator<FeatureAction>
) : RxMvpPresenter<ProfileView>() {

    private var contactsSubscription: Disposable? = null
    private var mobileSettings: MobileSettings? = null
    private var contactsLoaded = false
    private var searchQuery: String? = null

    override fun attachView(view: ProfileView?) {
        super.attachView(view)
        payNowManager.resume()
        // Only the first value is taken, so this check runs once per attach and never reacts to
        // later permission changes.
        sessionInteractor.observeContactsAllowed()
            .firstOrError()
            .subscribe(
                {
                    if (!it) {
                        coordinator.execute(CreatePeerToPeerFactory.CreateChatAction.NewGroup())
                    } else {
                        viewState.showRequestReadContactsPermission()
                    }
                },
                errorHandler::onError
            )
            .also { unsubscribeOnDestroy(it) }
    }

    private fun loadContacts(reset: Boolean) {
        // Copied once so the filter uses the query at call time, not a later change made by search
        // before the stream runs.
        val searchQuery = searchQuery

        if (!contactsLoaded)
            viewState.showLoading()
        // A search reload shows no synchronizing indicator, only a plain reload after data exists
        // does.
        viewState.showSynchronizing(contactsLoaded && !reset)
        val settingsSingle = mobileSettingsInteractor.getMorningSlot()
        val contactSingle = contactInteractor.getScreenModel()
            .map {
                // The query is applied only when reset is true; resetAndLoad passes false, so it
                // shows the full list.
                if (!reset) {
                    it
                } else {
                    // Keep only contacts whose name matches the search query
                    it.filter { contact ->
                        contact.contactName.contains(searchQuery ?: "", ignoreCase = true)
                    }
                }
            }

        contactsSubscription?.dispose()
        // Settings are fetched first and every contacts emission is paired with them, so
        // mobileSettings is set before contacts show.
        contactsSubscription = settingsSingle.flatMapObservable {
            contactSingle.map { contacts -> Pair(it, contacts) }
        }.subscribe(
            { (settings, contacts) ->
                mobileSettings = settings
                contactsLoaded = true
                viewState.showSynchronizing(false)
                // An empty result, whether from no contacts or no match, shows the empty state
                // instead of an empty list.
                if (contacts.isEmpty())
                    viewState.showEmptyState()
                else
                    viewState.showData(contacts)
            },
            {
                viewState.showSynchronizing(false)
                errorHandler.onError(it)
                // On failure an empty list is shown directly, not the empty state.
                viewState.showData(emptyList())
            }
        )
    }

    fun resetAndLoad() {
        searchQuery = null
        loadContacts(reset = false)
    }

    override fun detachView(view: ProfileView?) {
        super.detachView(view)
        payNowManager.pause()
    }

    fun openPeerChat(contactId: String) {
        chatInternalInteractor.createPeerToPeerConversation(contactId)
            .flatMap { chatInternalInteractor.getConversationDetails(it) }
            .subscribe({
                ConversationEvents.trackConversationCreated(
                    AnalyticsManager, it.conversationId, ChatType.PEER_TO_PEER, it.members.size, it.title
                )
                coordinator.execute(CreatePeerToPeerFactory.CreateChatAction.ConversationSelected(it.conversationId))
            },
                {
                    errorHandler.onError(it)
                }
            ).also {
                unsubscribeOnDestroy(it)
            }
    }

    fun openNewGroup() {
        coordinator.execute(CreatePeerToPeerFactory.CreateChatAction.Close())
    }

    fun openInvite() {
        coordinator.execute(CreatePeerToPeerFactory.CreateChatAction.Dismiss())
    }

    /**
     * Throws if called before a successful load has stored the settings.
     */
    fun showSettingsDetail() = viewState.showShareInvite(mobileSettings!!.inviteUrl)

    fun refresh() {
        loadContacts(reset = true)
    }

    fun openContactPicker() {
        coordinator.execute(CreatePeerToPeerFactory.CreateChatAction.NewChat())
    }

    fun reloadContacts(clear: Boolean) {
        loadContacts(clear)
    }

    fun search(query: String?) {
        // A null query is stored as an empty string, which matches every contact.
        searchQuery = query.orEmpty()
        loadContacts(reset = true)
    }

    override fun onDestroy() {
        // Disposed before the base cleanup, so no contacts result reaches the view during
        // teardown.
        contactsSubscription?.dispose()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        payNowService.initialize()
        payNowManager.start()
    }
}
