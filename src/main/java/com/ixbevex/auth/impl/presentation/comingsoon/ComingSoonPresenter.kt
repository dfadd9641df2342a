/*
 * Drives the coming-soon screen: it shows the notice, sends back presses to the coordinator, and
 * signs in as a guest for the area it was built with.
 */
package com.ixbevex.auth.impl.presentation.comingsoon

import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import authdata.OperationAreaData
import authdomain.AuthInteractor
import comingsoonactions.ComingSoonAction
import com.ixbevex.coreui.presentation.RxMvpPresenter
import moxy.InjectViewState
import com.ixbevex.auth.presentation.comingsoon.ComingSoonView

@InjectViewState
class ComingSoonPresenter(
    private val authInteractor: AuthInteractor,
    private val welleLorData: OperationAreaData,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator<FeatureAction>,
) : RxMvpPresenter<ComingSoonView>() {

    fun onBackClicked() {
        coordinator.execute(ComingSoonAction.Navigation.BackPressed())
    }

    /**
     * The guest login result goes to the coordinator as a navigation action, and any error goes to
     * the shared error handler instead of the view.
     */
    fun loadGuestData() {
        val guestSub = authInteractor
            .loginAsGuest(welleLorData)
            .subscribe(
                { authData ->
                    coordinator.execute(ComingSoonAction.Navigation.GuestLoaded(authData))
                },
                { throwable ->
                    errorHandler.handle(throwable)
                },
            )
        addDisposable(guestSub)
    }

    fun showComingSoon() {
        // The call goes through Moxy's viewState, which can keep the command for a view that
        // attaches later.
        viewState.showComingSoon()
    }
}
