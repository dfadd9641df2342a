/*
 * Gives Moxy a new PaymentRequireView$$State each time a view state for this presenter is
 * requested.
 */
package com.ixbevex.toyou.android.app.presentation.ordernotification.paymentrequire

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PaymentRequirePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `PaymentRequireView$$State`()
    }
}
