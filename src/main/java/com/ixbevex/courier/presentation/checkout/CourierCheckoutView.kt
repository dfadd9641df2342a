/*
 * Checkout screen contract: full state renders are replayed, one-shot effects are not.
 */
package com.ixbevex.courier.presentation.checkout

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface CourierCheckoutView : MvpView {
    @AddToEndSingle
    fun render(uiState: CourierCheckoutState)

    @Skip
    fun handleEffect(effect: Effect)
}
