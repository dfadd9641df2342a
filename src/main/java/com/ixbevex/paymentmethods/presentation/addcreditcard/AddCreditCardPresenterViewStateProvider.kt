package com.ixbevex.paymentmethods.presentation.addcreditcard

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy provider that supplies the generated view state for this presenter.
 */
class `AddCreditCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> =
        `AddCreditCardView$$State`()
}
