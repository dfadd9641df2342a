package com.ixbevex.courier.presentation.selectcontact.contactlist

import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.injection4.SelectContactScreen
import app.invites.InvitesView
import app.screen.ScreenComponents
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreentity.entity.settings.MobileSettings
import com.ixbevex.coreui.presentation.RxMvpPresenter
import contact.Contact
import contact.ContactIdentity
import contact.model.ContactPlace
import io.reactivex.disposables.Disposable
import moxy.InjectViewState
import schedule.TimeSlotProvider

@InjectViewState
class ContactListPresenter(
    private val contactInteractor: ScreenComponents,
    private val sessionInteractor: SessionInteractor,
    private val mobileSettingsInteractor: TimeSlotProvider,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator<FeatureAction>
) : RxMvpPresenter<InvitesView>() {
    /**
     * Holds the current contact load; each new load disposes the previous one so only one stream
     * updates the view.
     */
    private var disposable: Disposable? = null
    private var settings: MobileSettings? = null
    private var searchQuery: String? = null
    /**
     * Once true, later loads skip the full loading screen and show a sync indicator instead.
     */
    private var loaded: Boolean = false

    override fun attachView(view: InvitesView) {
        super.attachView(view)
        subscribeToPermission()
    }

    fun subscribeToPermission() {
        val subscription = sessionInteractor.isContactsAllowed()
            .firstOrError()
            .subscribe(
                { isAllowed ->
                    if (!isAllowed) {
                        // When contacts are not allowed, an empty selection result is sent instead
                        // of a list.
                        coordinator.execute(SelectContactScreen.ContactSelectAction.Empty())
                    } else {
                        viewState.showRequestReadContactsPermission()
                    }
                },
                { error ->
                    errorHandler.handle(error)
                }
            )
        // The permission check is tied to the presenter's disposables, while the contact load is
        // disposed separately in loadContacts and onDestroy.
        addDisposable(subscription)
    }

    fun onContactSelected(name: String, contactAvatar: String?, contact: ContactIdentity.AppUserIdentity) {
        coordinator.execute(
            SelectContactScreen.ContactSelectAction.Selected(
                ContactPlace(
                    contactId = contact.id,
                    contactName = name,
                    contactAvatar = contactAvatar
                )
            )
        )
    }

    fun showMobileSettings() {
        // Throws if called before the first successful load has stored the settings.
        viewState.showShareInvite(settings!!.inviteUrl)
    }

    fun openNewContact() {
        coordinator.execute(SelectContactScreen.ContactSelectAction.Back())
    }

    fun refresh() {
        loadContacts()
    }

    fun search(searchQuery: String?) {
        // A null query becomes empty, which counts as not searching.
        this.searchQuery = searchQuery ?: ""
        loadContacts()
    }

    fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }

    private fun loadContacts() {
        val searchQuery = this.searchQuery
        // A query of "" or null shows every contact; any other text filters names
        // case-insensitively.
        val is_searching = searchQuery != null && searchQuery.isNotEmpty()

        if (!loaded) {
            viewState.showLoading()
        }

        // The sync indicator is shown only for a refresh of already loaded data, not during a
        // search.
        viewState.showSynchronizing(loaded && !is_searching)

        val loadConfig = mobileSettingsInteractor.getMorningSlot()
        // Filters contacts by name when a search query is set
        val loadContactIdentities = contactInteractor.bindings
            .map { contactIdentities ->
                if (is_searching) {
                    return@map contactIdentities.filter {
                        it.contactName.contains(searchQuery ?: "", true)
                    }

                }
                contactIdentities
            }

        // Dropping the old subscription keeps results of an earlier query from overwriting newer
        // ones.
        disposable?.dispose()
        disposable = loadConfig.flatMapObservable { config ->
            loadContactIdentities.map { identities -> Pair(config, identities) }
        }
            .subscribe(
                { pair: Pair<MobileSettings, List<Contact>> ->
                    settings = pair.first
                    setLoaded(true)
                    viewState.showSynchronizing(false)
                    if (pair.second.isEmpty()) {
                        viewState.showEmptyState()
                    } else {
                        viewState.showData(pair.second)
                    }
                },
                { error ->
                    viewState.showSynchronizing(false)
                    // On failure the list is cleared to empty data rather than the empty-state
                    // view.
                    errorHandler.handle(error)
                    viewState.showData(listOf())
                }
            )
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }
}
