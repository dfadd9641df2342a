package com.ixbevex.wallet.presentation.topup.paymentStatus

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.presenter.state.StateViewPresenter

/**
 * This supplies StateViewPresenter as the view state, which records commands sent to StateView for
 * the presenter.
 */
open class `TopUpPaymentStatusPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = StateViewPresenter()
}
