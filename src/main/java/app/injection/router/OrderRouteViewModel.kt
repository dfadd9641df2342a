/*
 * Loads an order as soon as the ViewModel is created and sends the coordinator to the screen that
 * fits it. The regular order lookup runs first. If it fails, the digital lookup is tried, and if
 * both fail the error is reported and a default destination is opened. No other state is kept
 * beyond the constructor arguments.
 */
package app.injection.router

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.injection.router.OrderRoutes.OrderRouteDestination
import app.injection.router.OrderRoutes.OrderRouteDestination.DefaultDestination
import app.injection.router.OrderRoutes.OrderRouteDestination.OpenOrderHistory
import app.injection.router.OrderIdDestination
import app.service3.TeldaNorInteractor
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreentity.entity.order.TeldaNor
import com.ixbevex.coreentity.entity.order.Order
import kotlinx.coroutines.launch

/** Loads an order by id and routes to the screen that fits it. */
internal class OrderRouteViewModel(
    private val args: OrderRoutes.OrderLoadArgs,
    private val errorHandler: ErrorHandler,
    private val orderRevampInteractor: OrderInteractor,
    private val teldaNorInteractor: TeldaNorInteractor,
    private val coordinator: FeatureCoordinator<FeatureAction>,
) : ViewModel() {

    init {
        // Runs in viewModelScope, so clearing the ViewModel cancels a lookup still in flight.
        viewModelScope.launch {
            fetchOrder(args.orderId)
        }
    }

    // region Private Functions
    private fun navigateTeldaNor(order: TeldaNor) {
        // The digital route needs only the id, not the loaded entity.
        coordinator.execute(OrderIdDestination.Digital(orderId = order.id))
    }

    private fun navigateOrder(order: Order) {
        // Branches are checked in order. For example, a finished taxi order matches isFinished
        // first and opens history, never the taxi screen.
        val destination: OrderRouteDestination = when {
            order.isFinished -> OpenOrderHistory(
                order = order,
            )

            // Only the taxi route is told whether to close the current screen, using
            // args.closeCurrentScreen.
            order.isServiceTaxi -> OrderIdDestination.Taxi(
                orderId = order.orderId,
                order = order,
                close = args.closeCurrentScreen,
            )

            order.isCourierOrder -> OrderIdDestination.Courier(order.orderId)
            else -> OrderIdDestination.Delivery(order.orderId)
        }
        coordinator.execute(destination)
    }

    // Falls back to the digital order lookup when the regular order can't be loaded.
    private suspend fun fetchOrder(orderId: String) {
        // runCatching turns any exception from getOrder into a failed Result, so the fallback
        // below still runs.
        val orderResult = runCatching { orderRevampInteractor.getOrder(orderId = orderId) }
        if (orderResult.isSuccess) {
            navigateOrder(orderResult.getOrThrow())
            return
        }

        // This lookup already returns a Result, so it is not wrapped.
        val teldaNorResult = teldaNorInteractor.fetchTeldaNor(orderId = orderId)
        if (teldaNorResult.isSuccess) {
            navigateTeldaNor(teldaNorResult.getOrThrow().order)
            return
        }

        (orderResult.exceptionOrNull() ?: teldaNorResult.exceptionOrNull())?.let {
            // The regular lookup's error is preferred. For example, if getOrder throws A and the
            // digital lookup fails with B, only A is handled.
            errorHandler.handle(it)
        }
        // Reached only when both lookups fail, so the flow always ends on some destination.
        coordinator.execute(DefaultDestination())
    }
    // endregion

    /** Does nothing. */
    fun onScreenShown() {}
}
