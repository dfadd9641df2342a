/*
 * Maps the session mode stream onto two view callbacks. Errors go to the error handler and are
 * replaced by UNAUTHORIZED, after which the stream completes. The caller owns the returned
 * Disposable and must dispose it.
 */
package com.ixbevex.wallet.presentation.utils

import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreui.ui.ErrorHandler
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class GuestModePresenterDelegate @Inject constructor(
    private val sessionInteractor: SessionInteractor,
    private val errorHandler: ErrorHandler
) {
    fun subscribeForSessionMode(
        showContent: () -> Unit,
        showGuestMode: () -> Unit,
        onNext: (SessionMode) -> Unit = {}
    ): Disposable =
        sessionInteractor
            .getSessionMode()
            .doOnNext(onNext)
            .doOnError(errorHandler::proceed)
            .onErrorReturnItem(SessionMode.UNAUTHORIZED)
            .subscribe {
                // Every mode except AUTHORIZED selects the guest view, including the fallback
                // after an error.
                when (it) {
                    SessionMode.AUTHORIZED -> showContent()
                    else                   -> showGuestMode()
                }
            }
}
