/*
 * Selects the area named in an auth state and, once that succeeds, clears pending session data and
 * sends the coordinator the matching navigation action.
 */
package com.ixbevex.auth.impl.presentation.authflow

import area.service.AreaService
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import interactor.SessionRevampInteractor
import authdata.AuthState
import app.auth.navigation.AuthFlowAction
import com.ixbevex.auth.presentation.authflow.AuthFlowView
import rxutils.async
import com.ixbevex.coreui.presentation.RxMvpPresenter
import moxy.InjectViewState

@InjectViewState
class AuthFlowPresenter(
    private val sessionRevampInteractor: SessionRevampInteractor,
    private val welleLorInteractor: AreaService,
    private val coordinator: FeatureCoordinator<FeatureAction>,
) : RxMvpPresenter<AuthFlowView>() {

    /**
     * The emitted value is ignored, and a failed selection goes to the empty error callback, so
     * nothing is cleared and no navigation happens.
     */
    fun checkWelleLor(data: AuthState) {
        val sub = welleLorInteractor
            .selectByName(data.welleLor.name)
            .async()
            .subscribe({
                sessionRevampInteractor.clearPending()
                // Guest states pass only the area, while successful logins also pass the user
                // profile and the new-user flag.
                when (data) {
                        is AuthState.GuestAuthState               -> coordinator.execute(AuthFlowAction.Navigation.LocationSelected(data.welleLor))
                        is AuthState.AuthSuccessData -> coordinator.execute(AuthFlowAction.Navigation.ProfileConfirmed(data.userProfile, data.welleLor, data.isNewUser))
                }
            }, { })
        addDisposable(sub)
    }
}
