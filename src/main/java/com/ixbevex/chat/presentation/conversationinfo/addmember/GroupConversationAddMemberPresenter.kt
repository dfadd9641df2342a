package com.ixbevex.chat.presentation.conversationinfo.addmember

import app.chat.autosave.ChatInternalInteractor
import app.conversation.injection.AddMemberScreens.AddMemberAction
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.error2.ErrorCallback
import app.screen.ScreenComponents
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import com.ixbevex.coreui.presentation.RxMvpPresenter
import contact.Contact
import contacts.view.ContactsView
import com.ixbevex.paynow.utils.PayNowManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.interactor.session.SessionInteractor
import moxy.InjectViewState

@InjectViewState
class GroupConversationAddMemberPresenter(
    private val conversationId: String,
    private val contactInteractor: ScreenComponents,
    private val chatInternalInteractor: ChatInternalInteractor,
    private val sessionInteractor: SessionInteractor,
    private val errorHandler: ErrorCallback,
    private val payNowManager: PayNowManager,
    private val payNowService: PayNowService,
    private val coordinator: FeatureCoordinator<FeatureAction>,
) : RxMvpPresenter<ContactsView>() {
    private var contactsSubscription: Disposable? = null
    private var contactsLoaded = false

    override fun attachView(view: ContactsView?) {
        super.attachView(view)
        payNowManager.attach()
        val permissionSubscription = sessionInteractor.observeAccessAllowed()
            .P()
            .H({ isAllowed ->
                if (!isAllowed) {
                    // When access is not allowed the screen hands control to the coordinator
                    // instead of asking for contact permission.
                    coordinator.execute(AddMemberAction.Confirm())
                } else {
                    viewState.showRequestReadContactsPermission()
                }
            }) { error ->
                errorHandler.onError(error)
            }
        // Registered with the presenter so the permission stream ends with it; it is resubscribed
        // on each attach.
        addDisposable(permissionSubscription)
    }

    override fun onDestroy() {
        super.onDestroy()
        payNowManager.detach()
        // The contacts load is held outside the shared disposables, so it is disposed here
        // explicitly.
        contactsSubscription?.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        payNowService.refresh()
        payNowManager.start()
    }

    fun refreshContacts() {
        loadContacts(reload = false)
    }

    fun retryLoadContacts() {
        loadContacts(reload = false)
    }

    fun loadContactsIfNeeded() {
        loadContacts()
    }

    // The full-screen loader is shown only until contacts have been loaded once.
    private fun loadContacts(reload: Boolean = contactsLoaded) {
        // The loader stays hidden on later reloads so an already shown list is not blanked while
        // it refreshes.
        if (!contactsLoaded) {
            viewState.showLoading()
        }
        viewState.showSynchronizing(reload)
        // Only the latest load may deliver results; a previous in-flight request is dropped so
        // stale lists cannot overwrite newer ones.
        contactsSubscription?.dispose()
        contactsSubscription = contactInteractor.getScreenModel()
            .Y { contacts: List<Contact> ->
                chatInternalInteractor
                    .getConversation(conversationId)
                    .z(ContactFilter(contacts))
            }.subscribe({ filterContacts: List<Contact> ->
                contactsLoaded = true
                // An empty result means every contact is already a member or has no app identity,
                // so the empty state is shown.
                if (filterContacts.isEmpty()) {
                    viewState.showNoContacts()
                } else {
                    viewState.showData(filterContacts)
                }
                viewState.showSynchronizing(false)
            }) { error ->
                viewState.showSynchronizing(false)
                errorHandler.onError(error)
                // On failure the list is cleared rather than left stale, and the sync indicator is
                // stopped first.
                viewState.showData(emptyList())
            }
    }

    fun addMembers(userIds: Set<String>) {
        // Each user id becomes one addMember call; a single failure reports the error and the
        // screen is not dismissed.
        val subscription = Observable.fromIterable(userIds)
            .U { userId ->
                chatInternalInteractor
                    .addMember(
                        conversationId,
                        userId,
                    )
            }
            .C(
                { onMembersAdded(this) },
                { errorHandler.onError(it) })
        addDisposable(subscription)
    }

    private fun onMembersAdded(presenter: GroupConversationAddMemberPresenter) {
        // Dismissal happens only after every requested member was added successfully.
        presenter.coordinator.execute(AddMemberAction.Dismiss())
    }

    fun navigateToSearch() {
        coordinator.execute(AddMemberAction.Back())
    }

    fun navigateToInvite() {
        coordinator.execute(AddMemberAction.Retry())
    }
}
