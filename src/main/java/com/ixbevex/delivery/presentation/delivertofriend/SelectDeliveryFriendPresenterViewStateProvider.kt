package com.ixbevex.delivery.presentation.delivertofriend


import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by its class name.
open class `SelectDeliveryFriendPresenter$$ViewStateProvider`: ViewStateProvider() {
    /**
     * Each presenter gets a new InviteViewState, so no replayed commands are shared between
     * presenters.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `SelectDeliveryFriendView$$State`()
}
