/*
 * The contract the order presenter drives: showState receives one of three states, and only the
 * loaded state carries the order details.
 */
package com.ixbevex.chat.presentation.digitalproduct

import com.ixbevex.coreentity.entity.order.TeldaNorDetails
import moxy.MvpView

interface DigitalProductOrderView : MvpView {

    fun showState(state: DigitalProductOrderViewState)

    sealed interface DigitalProductOrderViewState {

        object LoadingState : DigitalProductOrderViewState

        class LoadedState(val orderDetails: TeldaNorDetails) :
            DigitalProductOrderViewState

        object FailedState : DigitalProductOrderViewState
    }
}
