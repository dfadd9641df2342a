/*
 * Drives the screen for choosing a friend to deliver to. On first attach it checks whether contact
 * upload is allowed, then either routes away or asks the view for the contacts permission. A
 * granted permission, a search change or a refresh starts a load that pairs mobile settings with
 * contacts, filtering them by the search query when asked. Only one load subscription is live at a
 * time, and its result also stores the settings that the invite action needs.
 */
package com.ixbevex.delivery.presentation.delivertofriend

import com.ixbevex.coreentity.entity.settings.MobileSettings
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.delivery.SelectDeliveryFriendFeature
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.coreui.presentation.FeatureCoordinator
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import moxy.InjectViewState
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.coreui.ui.ErrorHandler

@InjectViewState
class SelectDeliveryFriendPresenter(
    private val contactInteractor: ContactInteractor,
    private val sessionInteractor: SessionInteractor,
    private val mobileSettingsInteractor: MobileSettingsInteractor,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator<SelectDeliveryFriendFeature.Action>
): RxMvpPresenter<SelectDeliveryFriendView>() {

    /**
     * Stays false until a load succeeds; while false, each load shows the full loading state.
     */
    private var contactsLoaded = false
    /**
     * Kept apart from addDisposable so each new load can cancel the previous one, and disposed by
     * hand in onDestroy.
     */
    private var subscription: Disposable? = null
    private var searchQuery: String? = null
    private var mobileSettings: MobileSettings? = null
    private var contactsAccessChecked = false

    override fun attachView(view: SelectDeliveryFriendView) {
        super.attachView(view)
        // Moxy can attach views again, for example after recreation; this flag makes the upload
        // check run once per presenter.
        if (contactsAccessChecked) return
        contactsAccessChecked = true
        // firstOrError takes only the first emitted value and signals an error if the source
        // completes without one.
        sessionInteractor
            .isAllowUploadContacts()
            .firstOrError()
            .subscribe({ isAllowed ->
                    if (!isAllowed) {
                        coordinator.execute(SelectDeliveryFriendFeature.Action.OpenContactNotAllowed())
                    } else {
                        viewState.showRequestReadContactsPermission()
                    }
                }) { error ->
                errorHandler.handle(error)
            }
            .also { addDisposable(it) }
    }

    private fun loadContacts(reload: Boolean) {
        // Captures the query now, so the filter uses the value from the moment this load was
        // started.
        val searchNow = searchQuery

        if (!contactsLoaded) {
            viewState.showLoading()
        }

        // The syncing indicator is shown only over an existing list when it is not a reload:
        // contactsLoaded=true and reload=false gives true, and any reload gives false.
        viewState.showSynchronizing(contactsLoaded && !reload)

        val settingsSource = mobileSettingsInteractor.getMobileSettings()
        val filteredContacts = contactInteractor.getContacts().map(ContactFilter(reload, searchNow))
        // Cancels the previous load so an older, slower result cannot replace a newer one.
        subscription?.dispose()
        // Settings are fetched once, then each contacts emission is paired with those settings.
        subscription = settingsSource
            .flatMapObservable(SettingsToContacts(filteredContacts))
            .subscribe({ (settings, contacts) ->
                this.mobileSettings = settings
                contactsLoaded = true
                viewState.showSynchronizing(false)
                if (contacts.isEmpty()) {
                    viewState.showEmptyState()
                } else {
                    viewState.showData(contacts)
                }
            }, {
                viewState.showSynchronizing(false)
                errorHandler.handle(it)
                // On failure the view gets an empty list, not the empty state used after a
                // successful load.
                viewState.showData(emptyList())
            })
    }

    fun onOpenSearchClicked() {
        // Opening the search field keeps the current list until a query is typed.
    }

    fun onCloseSearchClicked() {
        searchQuery = null
        loadContacts(false)
    }

    fun onExitClicked() {
        coordinator.execute(SelectDeliveryFriendFeature.Action.Exit())
    }

    fun onFriendSelected(contactUserId: String) {
        coordinator.execute(SelectDeliveryFriendFeature.Action.SelectContact(contactUserId))
    }

    fun onInviteClicked() {
        // Does nothing if no load has succeeded yet, since mobileSettings is set only in the success
        // handler.
        mobileSettings?.let { viewState.showShareInvite(it.inviteUrl) }
    }

    fun refreshContacts() {
        loadContacts(true)
    }

    fun onReadContactsPermissionDenied() {
        coordinator.execute(SelectDeliveryFriendFeature.Action.OpenContactPermissionDenied())
    }

    fun onReadContactsPermissionGranted(isSearch: Boolean) {
        // isSearch becomes the reload flag, which makes ContactFilter apply the current query.
        loadContacts(isSearch)
    }

    fun onSearchQueryChanged(query: String?) {
        // Null becomes "", which matches every name, so the filtered reload shows all contacts.
        searchQuery = query.orEmpty()
        loadContacts(true)
    }

    override fun onDestroy() {
        subscription?.dispose()
        super.onDestroy()
    }

    // When filtering is requested, keeps only contacts whose name contains the query (case-insensitive).
    private class ContactFilter constructor(
        private val reload: Boolean,
        private val query: String?
    ) : Function<List<Contact>, List<Contact>> {

        override fun apply(contacts: List<Contact>): List<Contact> {
            // With reload=false the query is ignored. With query "an", "Anna" is kept because the
            // match ignores case.
            return if (reload) contacts.filter { it.name.contains(query ?: "", true) } else contacts
        }
    }

    private class SettingsToContacts(
        private val contacts: Observable<List<Contact>>
    ) : Function<MobileSettings, ObservableSource<Pair<MobileSettings, List<Contact>>>> {

        override fun apply(mobileSettings: MobileSettings): ObservableSource<Pair<MobileSettings, List<Contact>>> {
            // Each contacts list is paired with the same settings object fetched once in
            // loadContacts.
            return contacts.map(SettingsContactPair(mobileSettings))
        }

        private class SettingsContactPair constructor(
            private val settings: MobileSettings
        ) : Function<List<Contact>, Pair<MobileSettings, List<Contact>>> {
            override fun apply(contacts: List<Contact>): Pair<MobileSettings, List<Contact>> {
                return Pair(settings, contacts)
            }
        }
    }
}
