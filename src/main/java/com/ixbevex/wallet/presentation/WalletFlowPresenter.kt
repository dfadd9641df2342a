/*
 * Presenter that switches the wallet screen between normal content and guest mode by passing the
 * session-mode delegate's callbacks to the view state.
 */
package com.ixbevex.wallet.presentation

import com.ixbevex.coreui.presentation.RxMvpPresenter
import moxy.InjectViewState
import com.ixbevex.wallet.presentation.utils.GuestModePresenterDelegate
import com.ixbevex.wallet.presentation.WalletFlowView

@InjectViewState
class WalletFlowPresenter(
    private val guestModePresenterDelegate: GuestModePresenterDelegate,
) : RxMvpPresenter<WalletFlowView>() {

    /**
     * The returned subscription goes through addDisposable, so the base presenter owns its
     * lifetime.
     */
    override fun onFirstViewAttach() {
        addDisposable(
            guestModePresenterDelegate.subscribeForSessionMode(
                showContent = viewState::showWallet,
                showGuestMode = viewState::showGuestMode,
            ),
        )
    }
}
