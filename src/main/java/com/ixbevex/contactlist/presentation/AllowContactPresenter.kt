package com.ixbevex.contactlist.presentation

import com.ixbevex.coreui.presentation.RxMvpPresenter
import contactscreens.ContactListRouter
import errors.ErrorHandler
import moxy.InjectViewState
import moxy.MvpView
import navigation.Coordinator
import session.SessionInteractor

@InjectViewState
class AllowContactPresenter(
    private val sessionInteractor: SessionInteractor,
    private val errorHandler: ErrorHandler,
    private val coordinator: Coordinator
) : RxMvpPresenter<MvpView>() {

    private fun navigateNext() {
        coordinator.inject(ContactListRouter.Event.Next())
    }

    /**
     * The next step opens only once access has been granted; a failure goes to the error handler
     * and the screen stays where it is.
     */
    fun allowContacts() {
        addDisposable(
            sessionInteractor.grantContactsAccess()
                .subscribe({ navigateNext() }, { throwable -> errorHandler.handle(throwable) })
        )
    }

    fun declineContacts() {
        // Declining sends its own event, so the router can handle it apart from the grant path.
        coordinator.inject(ContactListRouter.Event.Decline())
    }

}
