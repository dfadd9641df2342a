/*
 * Presents the contact-upload permission screen. onAccessAllowed asks the session interactor to
 * allow uploading contacts; on success it sends AccessAllowed to the coordinator, and any error
 * goes to the error handler. onBackClicked sends Exit directly without any request. The upload
 * subscription is registered through addDisposable from the base presenter.
 */
package com.ixbevex.contactlist.presentation

import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.contactlist.AllowContactFeature.Action as ContactListRouter
import com.ixbevex.coreui.ui.ErrorHandler
import moxy.InjectViewState
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.core.model.interactor.session.SessionInteractor

@InjectViewState
class AllowContactPresenter(
    private val sessionInteractor: SessionInteractor,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator<ContactListRouter>
) : RxMvpPresenter<AllowContactView>() {

    private fun navigateNext() {
        coordinator.execute(ContactListRouter.AccessAllowed())
    }

    fun onAccessAllowed() {
        // Navigation happens only after the request completes, so a failed request leaves the user
        // on this screen.
        addDisposable(
            sessionInteractor.allowUploadContacts()
                .subscribe({ navigateNext() }, { throwable -> errorHandler.proceed(throwable) })
        )
    }

    fun onBackClicked() {
        coordinator.execute(ContactListRouter.Exit())
    }

}
