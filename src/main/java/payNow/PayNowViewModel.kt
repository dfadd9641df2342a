/*
 * Backs the pay-now screen: UI callbacks are delegated to the injected PayNowUiCallback, and the
 * delegate is bound to the view model scope. Each value from the delegate's router flow is wrapped
 * as OrdersInput, mapped by OrdersAdapter and pushed into the state holder, whose StateFlow the UI
 * reads.
 */
package payNow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.paynow.delegate.PayNowDelegate
import app.paynow.delegate.PayNowUiCallback
import app.di.order.OrdersAdapter
import com.ixbevex.paynow.entity.PayNowState
import com.ixbevex.paynowcompose.interop.PayNowStateHolder
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class PayNowViewModel(
    private val payNowUiCallback: PayNowUiCallback,
    private val payNowDelegate: PayNowDelegate,
    private val currentOrdersViewStateMapper: OrdersAdapter,
    private val stateHandler: PayNowStateHolder
) : ViewModel(), PayNowUiCallback by payNowUiCallback {

    /**
     * This runs before the state initializer below; that order works because observeOrders touches
     * only constructor properties.
     */
    init {
        payNowDelegate.bind(viewModelScope)
        observeOrders()
    }

    val state: StateFlow<PayNowState> = stateHandler.state

    /**
     * Collection lives in viewModelScope, so it stops when the view model is cleared.
     */
    private fun observeOrders() {
        payNowDelegate.router
            .map {
                OrdersAdapter.OrdersInput(it)
            }.onEach {
                val mapped = currentOrdersViewStateMapper.loadItems(it)

                stateHandler.updateState(mapped)
            }.launchIn(viewModelScope)
    }
}
