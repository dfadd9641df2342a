/*
 * Drives the contact-picking screen: attaching a view first checks whether contact upload is
 * allowed, then either routes away through the coordinator or asks the view to request
 * read-contacts permission. Contact loading runs on refresh or search, pairs mobile settings with
 * the contact list, caches the settings and reports loading, empty or data states to the view. The
 * loaded flag decides whether a load shows the full loading state or only the synchronizing
 * indicator.
 */
package com.ixbevex.courier.presentation.selectcontact.contactlist

import android.net.Uri
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.courier.ui.selectcontact.contactlist.ContactListFeature
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreentity.entity.settings.MobileSettings
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.contact.ContactUser
import com.ixbevex.courier.entity.place.ContactPlace
import io.reactivex.disposables.Disposable
import moxy.InjectViewState

@InjectViewState
class ContactListPresenter(
    private val contactInteractor: ContactInteractor,
    private val sessionInteractor: SessionInteractor,
    private val mobileSettingsInteractor: MobileSettingsInteractor,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator<ContactListFeature.Action>
) : RxMvpPresenter<ContactListView>() {
    /**
     * Holds only the current contact load, kept apart from addDisposable so each new load can
     * cancel the previous one.
     */
    private var disposable: Disposable? = null
    /**
     * Null until the first successful load stores the fetched settings.
     */
    private var settings: MobileSettings? = null
    private var searchQuery: String? = null
    private var loaded: Boolean = false

    override fun attachView(view: ContactListView) {
        super.attachView(view)
        subscribeToPermission()
    }

    fun subscribeToPermission() {
        // Only the first emitted value is used, so later permission changes do not re-route the
        // screen.
        val subscription = sessionInteractor.isAllowUploadContacts()
            .firstOrError()
            .subscribe(
                { isAllowed ->
                    if (!isAllowed) {
                        // When contacts are not allowed, the screen asking to allow them is opened
                        // instead of a list.
                        coordinator.execute(ContactListFeature.Action.OpenContactNotAllowed())
                    } else {
                        viewState.showRequestReadContactsPermission()
                    }
                },
                { error ->
                    errorHandler.handle(error)
                }
            )
        addDisposable(subscription)
    }

    fun onContactSelected(name: String, contactAvatar: Uri?, contact: ContactUser.Ixbevex) {
        coordinator.execute(
            ContactListFeature.Action.SelectContact(
                ContactPlace(
                    id = contact.id,
                    name = name,
                    avatarUri = contactAvatar
                )
            )
        )
    }

    fun showMobileSettings() {
        // Throws if called before a load has succeeded, because settings is only set in the load's
        // success handler.
        viewState.showShareInvite(settings!!.inviteUrl)
    }

    fun onReadContactsPermissionDenied() {
        coordinator.execute(ContactListFeature.Action.OpenContactPermissionDenied())
    }

    fun refresh() {
        loadContacts()
    }

    fun search(searchQuery: String?) {
        // A null query is stored as an empty string, which loadContacts treats the same as no
        // search.
        this.searchQuery = searchQuery ?: ""
        loadContacts()
    }

    fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }

    private fun loadContacts() {
        val searchQuery = this.searchQuery
        // The field is copied to a local so the filter lambda uses the query as it was when this
        // load started.
        val isSearching = searchQuery != null && searchQuery.isNotEmpty()

        if (!loaded) {
            viewState.showLoading()
        }

        // The indicator shows only on reloads without a search; for example, loaded true with
        // query "an" gives false.
        viewState.showSynchronizing(loaded && !isSearching)

        val loadConfig = mobileSettingsInteractor.getMobileSettings()
        // Filters contacts by name when a search query is set
        val loadContactIdentities = contactInteractor.getContacts()
            .map { contactIdentities ->
                if (isSearching) {
                    return@map contactIdentities.filter {
                        // Matching ignores case, so the query "an" keeps a contact named "Anna".
                        it.name.contains(searchQuery ?: "", true)
                    }

                }
                contactIdentities
            }

        // Disposing first means only the latest load can update the view.
        disposable?.dispose()
        disposable = loadConfig.flatMapObservable { config ->
            loadContactIdentities.map { identities -> Pair(config, identities) }
        }
            .subscribe(
                { pair: Pair<MobileSettings, List<Contact>> ->
                    settings = pair.first
                    // After the first success, later loads skip showLoading and use the
                    // synchronizing indicator instead.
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
                    errorHandler.handle(error)
                    // On error, the view receives an empty list rather than the empty state.
                    viewState.showData(listOf())
                }
            )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Needed because this load is not registered through addDisposable.
        disposable?.dispose()
    }
}
