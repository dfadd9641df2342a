package com.ixbevex.delivery.presentation.delivertofriendcheckout

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with the DeliverToFriendCheckoutView state for this presenter's view.
 */
open class `DeliverToContactCheckoutPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `DeliverToFriendCheckoutView$$State`()

}
