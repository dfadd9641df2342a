/*
 * Gives Moxy a new OrderCancelledView$$State each time the presenter's view state is requested.
 */
package com.ixbevex.toyou.android.app.presentation.ordernotification.orderwithalert

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OrderCancelledPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OrderCancelledView$$State`()
}
