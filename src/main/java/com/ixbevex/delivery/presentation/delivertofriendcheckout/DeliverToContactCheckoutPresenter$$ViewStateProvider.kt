package com.ixbevex.delivery.presentation.delivertofriendcheckout

import app.order.view2.OrderViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with an OrderViewState for this presenter's view.
 */
open class `DeliverToContactCheckoutPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = OrderViewState()

}
