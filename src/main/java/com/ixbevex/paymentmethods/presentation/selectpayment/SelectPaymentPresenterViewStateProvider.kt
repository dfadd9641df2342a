/*
 * Supplies Moxy with a new view-state instance whenever SelectPaymentPresenter needs one.
 */
package com.ixbevex.paymentmethods.presentation.selectpayment

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelectPaymentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> =
        `SelectPaymentView$$State`()
}
