/*
 * View contract for confirm pickup: states are rendered, and effects from this package's Effect
 * are handled once.
 */
package com.ixbevex.courier.presentation.confirmpickup

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface ConfirmPickUpView : MvpView {

    /**
     * The AddToEndSingle strategy keeps only the newest render in Moxy's queue, so a reattached
     * view sees the latest state.
     */
    @AddToEndSingle
    fun render(state: ConfirmPickUpState)

    /**
     * The Skip strategy stores nothing, so a missed effect is not replayed.
     */
    @Skip
    fun handleEffect(effect: Effect)
}
