package com.ixbevex.wallet.presentation.topup.paymentStatus

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * This supplies the generated view state, which records commands sent to TopUpPaymentStatusView
 * for the presenter.
 */
open class `TopUpPaymentStatusPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `TopUpPaymentStatusView$$State`()
}
