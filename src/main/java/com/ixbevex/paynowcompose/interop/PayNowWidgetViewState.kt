/*
 * The widget has two states: Empty shows nothing, and Data carries the current-orders button
 * state.
 */
package com.ixbevex.paynowcompose.interop

import currentorders.CurrentOrdersButtonViewState

sealed interface PayNowWidgetViewState {

    object Empty : PayNowWidgetViewState

    data class Data(
        val currentOrdersState: CurrentOrdersButtonViewState
    ) : PayNowWidgetViewState
}
