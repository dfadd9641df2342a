/*
 * Drives the screen for adding members to a group conversation. On the first attach it checks
 * whether contact upload is allowed, and then either routes away or asks the view to request the
 * read-contacts permission. A granted permission starts loadContacts, which combines the contact
 * stream with the conversation through ContactFilter so that only contacts not yet in the group
 * are listed. onAddUsers joins the selected user ids, and navigation goes through the coordinator.
 * contactsSubscription is kept apart from addDisposable so each reload can replace it, and
 * onDestroy disposes it.
 */
package com.ixbevex.chat.presentation.conversationinfo.addmember

import com.ixbevex.chat.ChatGroupConversationAddMemberFeature
import com.ixbevex.chat.ChatGroupConversationAddMemberFeature.Action
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler
import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.coreui.presentation.FeatureCoordinator
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.paynow.utils.PayNowManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.interactor.session.SessionInteractor
import moxy.InjectViewState

@InjectViewState
class GroupConversationAddMemberPresenter(
    private val conversationId: String,
    private val contactInteractor: ContactInteractor,
    private val chatInteractor: ChatInteractor,
    private val sessionInteractor: SessionInteractor,
    private val errorHandler: ChatErrorHandler,
    private val payNowManager: PayNowManager,
    private val payNowService: PayNowService,
    private val coordinator: FeatureCoordinator<ChatGroupConversationAddMemberFeature.Action>,
) : RxMvpPresenter<GroupConversationAddMemberView>() {
    /**
     * Replaced on every loadContacts call, so only one contacts stream is live at a time.
     */
    private var contactsSubscription: Disposable? = null
    /**
     * Set by the first successful result. After that the full-screen loader is skipped, and the
     * default reload argument becomes true.
     */
    private var contactsLoaded = false
    /**
     * Guards the upload-allowed check so that attaches after the first do not repeat it.
     */
    private var contactsAccessChecked = false

    override fun attachView(view: GroupConversationAddMemberView?) {
        super.attachView(view)
        // Analytics is turned on at each attach and turned off only in onDestroy.
        payNowManager.enableAnalytics()
        if (contactsAccessChecked) return
        contactsAccessChecked = true
        // firstOrError takes the first value of the setting. A stream that completes without a
        // value reaches errorHandler as an error instead.
        val permissionSubscription = sessionInteractor.isAllowUploadContacts()
            .firstOrError()
            .subscribe({ isAllowed ->
                if (!isAllowed) {
                    coordinator.execute(Action.OpenContactNotAllowed())
                } else {
                    // The grant or denial comes back through onReadContactsPermissionGranted or
                    // onReadContactsPermissionDenied.
                    viewState.showRequestReadContactsPermission()
                }
            }) { error ->
                errorHandler.proceed(error)
            }
        // Registered with the presenter so the permission stream ends with it; it runs on the
        // first attach only.
        addDisposable(permissionSubscription)
    }

    override fun onDestroy() {
        super.onDestroy()
        payNowManager.disableAnalytics()
        // Disposed here because contactsSubscription is not registered through addDisposable.
        contactsSubscription?.dispose()
    }

    /**
     * Runs once per presenter, unlike attachView, so loadBelsaRen and showPayNow are not repeated
     * on later attaches.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        payNowService.loadBelsaRen()
        payNowManager.showPayNow()
    }

    /**
     * A changed selection fetches contacts again with reload false, so the synchronizing indicator
     * stays off while the list refreshes.
     */
    fun onContactSelected() {
        loadContacts(reload = false)
    }

    fun onContactRemoved() {
        loadContacts(reload = false)
    }

    /**
     * Uses the default reload value, which is false on the first load and true once contacts have
     * been loaded.
     */
    fun onReadContactsPermissionGranted() {
        loadContacts()
    }

    // The full-screen loader is shown only until contacts have been loaded once.
    private fun loadContacts(reload: Boolean = contactsLoaded) {
        if (!contactsLoaded) {
            viewState.showLoading()
        }
        // Example: before any load, reload is false, so the loader shows and synchronizing stays
        // off. A later grant passes true, so only the synchronizing indicator shows.
        viewState.showSynchronizing(reload)
        // Disposing first stops an earlier load from delivering a stale list after this one.
        contactsSubscription?.dispose()
        // switchMapSingle drops an unfinished conversation fetch whenever getContacts emits a new
        // list, so each result matches the latest contacts.
        contactsSubscription = contactInteractor.getContacts()
            .switchMapSingle { contacts: List<Contact> ->
                chatInteractor
                    .getConversation(conversationId)
                    .map(ContactFilter(contacts))
            }.subscribe({ filterContacts: List<Contact> ->
                contactsLoaded = true
                // An empty result, including the case where every contact is already a member,
                // shows the empty state rather than an empty list.
                if (filterContacts.isEmpty()) {
                    viewState.showNoContacts()
                } else {
                    viewState.showData(filterContacts)
                }
                viewState.showSynchronizing(false)
            }) { error ->
                viewState.showSynchronizing(false)
                errorHandler.proceed(error)
                // On failure the list is cleared with an empty showData rather than
                // showNoContacts, and contactsLoaded keeps its previous value.
                viewState.showData(emptyList())
            }
    }

    /**
     * flatMapCompletable runs the joins concurrently. Action.Done fires only after every join
     * completes, and an empty set completes at once and fires Done as well.
     */
    fun onAddUsers(userIds: Set<String>) {
        // Each user id becomes one join call; a single failure reports the error and the
        // screen is not dismissed.
        val subscription = Observable.fromIterable(userIds)
            .flatMapCompletable { userId ->
                chatInteractor
                    .joinUserToConversation(
                        conversationId,
                        userId,
                    )
            }
            .subscribe(
                { onMembersAdded(this) },
                { errorHandler.proceed(it) })
        addDisposable(subscription)
    }

    /**
     * Takes the presenter explicitly and only tells the coordinator that the screen is done.
     */
    private fun onMembersAdded(presenter: GroupConversationAddMemberPresenter) {
        presenter.coordinator.execute(Action.Done())
    }

    fun onExitClicked() {
        coordinator.execute(Action.Exit())
    }

    /**
     * A denial only hands off to the coordinator, and no contacts are loaded.
     */
    fun onReadContactsPermissionDenied() {
        coordinator.execute(Action.OpenContactPermissionDenied())
    }
}
