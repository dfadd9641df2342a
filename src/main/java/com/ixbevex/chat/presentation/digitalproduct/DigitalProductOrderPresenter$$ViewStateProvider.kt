/*
 * Supplies a new DigitalProductViewState as the view state the digital product order presenter
 * dispatches through.
 */
package com.ixbevex.chat.presentation.digitalproduct

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DigitalProductOrderPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = DigitalProductViewState()
}
