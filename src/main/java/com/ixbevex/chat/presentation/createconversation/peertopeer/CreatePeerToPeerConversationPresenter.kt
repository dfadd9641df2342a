/*
 * Drives the screen for starting a one-to-one chat. On first attach it checks whether contact
 * upload is allowed, then either leaves for a not-allowed screen or asks the view for the
 * read-contacts permission; contacts load only after that permission is granted. Each load fetches
 * mobile settings and then contacts, optionally filtered by the current search query, and keeps
 * the settings for the invite link. Each new load disposes the previous one, so only the latest
 * query reaches the view.
 */
package com.ixbevex.chat.presentation.createconversation.peertopeer

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.ChatEventConversationType
import com.ixbevex.analytics.events.trackConversationCreatedEvent
import com.ixbevex.chat.ChatCreatePeerToPeerConversationFeature
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler
import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import io.reactivex.disposables.Disposable
import com.ixbevex.coreentity.entity.settings.MobileSettings
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.paynow.utils.PayNowManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.interactor.session.SessionInteractor
import moxy.InjectViewState

@InjectViewState
class CreatePeerToPeerConversationPresenter(
    private val contactInteractor: ContactInteractor,
    private val chatInteractor: ChatInteractor,
    private val sessionInteractor: SessionInteractor,
    private val mobileSettingsInteractor: MobileSettingsInteractor,
    private val payNowManager: PayNowManager,
    private val payNowService: PayNowService,
    private val errorHandler: ChatErrorHandler,
    private val coordinator: FeatureCoordinator<ChatCreatePeerToPeerConversationFeature.Action>
) : RxMvpPresenter<CreatePeerToPeerConversationView>() {

    private var contactsSubscription: Disposable? = null
    /**
     * Set only by a successful load and read by onInviteClicked.
     */
    private var mobileSettings: MobileSettings? = null
    private var contactsLoaded = false
    /**
     * Null while search is closed; onSearchQueryChanged stores an empty string rather than null.
     */
    private var searchQuery: String? = null
    /**
     * Keeps attachView from asking for the permission again when a view reattaches.
     */
    private var contactsAccessChecked = false

    override fun attachView(view: CreatePeerToPeerConversationView?) {
        super.attachView(view)
        payNowManager.enableAnalytics()
        if (contactsAccessChecked) return
        contactsAccessChecked = true
        // Only the first value is taken, so this check runs once per presenter and never reacts to
        // later permission changes.
        sessionInteractor.isAllowUploadContacts()
            .firstOrError()
            .subscribe(
                {
                    if (!it) {
                        coordinator.execute(ChatCreatePeerToPeerConversationFeature.Action.OpenContactNotAllowed())
                    } else {
                        viewState.showRequestReadContactsPermission()
                    }
                },
                { errorHandler.proceed(it) }
            )
            .also { unsubscribeOnDestroy(it) }
    }

    private fun loadContacts(reset: Boolean) {
        // Copied to a local val so this load filters by the query as it was when the load started,
        // even if searchQuery changes before the contacts arrive.
        val searchQuery = searchQuery

        if (!contactsLoaded)
            viewState.showLoading()
        // The sync indicator shows only for a plain refresh after a first load, never while
        // searching.
        viewState.showSynchronizing(contactsLoaded && !reset)
        val settingsSingle = mobileSettingsInteractor.getMobileSettings()
        val contactSingle = contactInteractor.getContacts()
            .map {
                // A reset load is a search; a null query becomes an empty string, which every name
                // contains, so all contacts pass, while "an" keeps both "Anna" and "Dan".
                if (!reset) {
                    it
                } else {
                    // Keep only contacts whose name matches the search query
                    it.filter { contact ->
                        contact.name.contains(searchQuery ?: "", ignoreCase = true)
                    }
                }
            }

        // Disposing the previous load first means that, while typing, only the load for the latest
        // query updates the view.
        contactsSubscription?.dispose()
        // Settings are fetched first and paired with the contacts, so the view and mobileSettings
        // are updated together.
        contactsSubscription = settingsSingle.flatMapObservable {
            contactSingle.map { contacts -> Pair(it, contacts) }
        }.subscribe(
            { (settings, contacts) ->
                mobileSettings = settings
                contactsLoaded = true
                viewState.showSynchronizing(false)
                // An empty result, including a search with no matches, shows the empty state
                // instead of an empty list.
                if (contacts.isEmpty())
                    viewState.showEmptyState()
                else
                    viewState.showData(contacts)
            },
            {
                viewState.showSynchronizing(false)
                errorHandler.proceed(it)
                // mobileSettings keeps its previous value after a failure.
                viewState.showData(emptyList())
            }
        )
    }

    fun onCloseSearchClicked() {
        searchQuery = null
        loadContacts(reset = false)
    }

    override fun detachView(view: CreatePeerToPeerConversationView?) {
        super.detachView(view)
        payNowManager.disableAnalytics()
    }

    fun onCreateConversationClicked(contactId: String) {
        chatInteractor.createPeerToPeerConversation(contactId)
            .flatMap { chatInteractor.getConversation(it) }
            .subscribe({
                // The conversation is fetched by the id returned from creation so the event can
                // report its member count and title.
                Analytics.trackConversationCreatedEvent(
                    it.id, ChatEventConversationType.PEER_TO_PEER, it.members.size, it.title
                )
                coordinator.execute(ChatCreatePeerToPeerConversationFeature.Action.OpenConversation(it.id))
            },
                {
                    errorHandler.proceed(it)
                }
            ).also {
                unsubscribeOnDestroy(it)
            }
    }

    fun onCreateGroupConversationClicked() {
        coordinator.execute(ChatCreatePeerToPeerConversationFeature.Action.ShowCreateGroup())
    }

    fun onExitClicked() {
        coordinator.execute(ChatCreatePeerToPeerConversationFeature.Action.Exit())
    }

    /**
     * Does nothing if called before a successful load has stored the settings.
     */
    fun onInviteClicked() {
        mobileSettings?.let { viewState.showShareInvite(it.inviteUrl) }
    }

    fun onOpenSearchClicked() {
        loadContacts(reset = true)
    }

    fun onReadContactsPermissionDenied() {
        coordinator.execute(ChatCreatePeerToPeerConversationFeature.Action.OpenContactPermissionDenied())
    }

    fun onReadContactsPermissionGranted(isSearch: Boolean) {
        // isSearch decides whether the first load after the grant filters by the current query.
        loadContacts(isSearch)
    }

    fun onSearchQueryChanged(query: String?) {
        // Turning null into an empty string keeps search mode on with no filter instead of closing
        // the search.
        searchQuery = query.orEmpty()
        loadContacts(reset = true)
    }

    override fun onDestroy() {
        contactsSubscription?.dispose()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        payNowService.loadBelsaRen()
        payNowManager.showPayNow()
    }
}
