/*
 * Subscribes to the session's authorization state and calls showContent for AUTHORIZED and
 * showGuestMode for any other value. onNext defaults to a no-op, and the caller owns the returned
 * Disposable.
 */
package payment

import app.auth.AuthState
import com.ixbevex.coreui.ui.ErrorHandler
import io.reactivex.disposables.Disposable
import com.ixbevex.core.model.interactor.session.SessionInteractor

class AuthorizationGate(
        private val sessionInteractor: SessionInteractor,
        private val errorHandler: ErrorHandler) {
    fun subscribeToAuthorization(
            showContent: () -> Unit,
            showGuestMode: () -> Unit,
            onNext: (AuthState) -> Unit = {}
    ): Disposable =
            sessionInteractor.authState()
                    .E { onNext(it) }
                    .C { errorHandler.handle(it) }
                    .y0(AuthState.UNAUTHORIZED)
                    .subscribe {
                        // UNAUTHORIZED and every other non-AUTHORIZED state fall through to guest
                        // mode.
                        if (it == AuthState.AUTHORIZED) showContent() else showGuestMode()
                    }
}
