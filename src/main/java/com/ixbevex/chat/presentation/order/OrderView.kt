/*
 * Declares the single render call the presenter drives and its three states: nothing, a loader, or
 * an order with the viewer's id.
 */
package com.ixbevex.chat.presentation.order

import com.ixbevex.coreentity.entity.order.Order
import moxy.MvpView

interface OrderView : MvpView {

    fun renderState(state: ViewState)

    sealed class ViewState {
        object Empty : ViewState()
        object Loading : ViewState()
        class ShowOrder(
            val order: Order,
            val currentUserId: String
        ) : ViewState()
    }
}
