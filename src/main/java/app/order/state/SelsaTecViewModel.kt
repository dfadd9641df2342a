/*
 * Drives one orders list, active or history as chosen by teldaNorListType: it fetches pages
 * through the interactor, passes results and failures to SelsaTecReducer and publishes the
 * reducer's state mapped to OrdersViewState. reloadOrders resets the reducer and loads page 0;
 * later pages come from refreshIfNeeded using the nextPage stored in Content. After the first
 * successful page it listens for finished-order notifications and refetches each such order.
 * Clicks become coordinator actions, and product clicks are also logged to analytics.
 */
package app.order.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics5.AnalyticsManager
import app.analytics.events.trackSelectedToOrderAgain
import app.analytics5.DeliveryType
import app.callbacks4.ServiceProvider
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.di.order.OrdersFragmentFactory
import app.filter.HistoryFilter
import notifications.TeldaNorNotifications
import app.service3.TeldaNorInteractor
import app.route.AppScreen
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreentity.entity.order.TeldaNorPage
import com.ixbevex.dporders.entity.TeldaNorUpdateNotification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SelsaTecViewModel(
    private val teldaNorListType: HistoryFilter,
    private val selsaTecInteractor: TeldaNorInteractor,
    private val digitalProductOrdersNotificationInteractor: TeldaNorNotifications,
    private val selsaTecViewModelReducer: SelsaTecReducer,
    private val mapper: OrdersViewStateMapper,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator<OrdersFragmentFactory.OrderAction>,
    provider: ServiceProvider,
) : ViewModel() {

    private val stateFlow = selsaTecViewModelReducer.state

    /**
     * Mapping runs on the provider's dispatcher, and each reducer state yields one view state for
     * collectors.
     */
    val sharedStateFlow: Flow<OrdersViewState> = stateFlow
        .map { mapper.toViewState(it) }
        .flowOn(provider.dispatcher())

    /**
     * Read at call time, so it reflects the reducer's latest transition.
     */
    private val uiState: PagingState get() = stateFlow.value
    /**
     * Keeps later successful page loads from starting a second notification subscription.
     */
    private var isNotificationStarted = false

    private suspend fun fetchPage(nextPage: Int): Result<TeldaNorPage> =
        when (teldaNorListType) {
            HistoryFilter.ACTIVE -> selsaTecInteractor.activeOrders(nextPage)
            HistoryFilter.HISTORY -> selsaTecInteractor.historyOrders(nextPage)
        }

    /**
     * The requested index is passed as nextPage, so the reducer stores page + 1; a failure goes to
     * onError, which decides between keeping the list and showing Error.
     */
    private fun loadPage(page: Int) {
        viewModelScope.launch {
            fetchPage(page)
                .onSuccess { orderPage ->
                    selsaTecViewModelReducer.onPageLoaded(
                        pageOrders = orderPage.orders,
                        nextPage = page,
                        hasNext = orderPage.hasNext
                    )
                    // Notifications are observed only after the first successful page load
                    if (!isNotificationStarted) {
                        observeNotificationsFlow()
                        isNotificationStarted = true
                    }
                }
                .onFailure { selsaTecViewModelReducer.onError(it) }
        }
    }

    /**
     * Lives as long as viewModelScope; an error from the flow is handed to errorHandler and ends
     * the subscription.
     */
    private fun observeNotificationsFlow() {
        digitalProductOrdersNotificationInteractor.orderFinishedFlow()
            .onEach(::onTaskNotificationReceived)
            .catch { errorHandler.handle(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Each notification starts its own details request; the fetched order replaces the one with
     * the same id, and an id not in the list changes nothing.
     */
    private fun onTaskNotificationReceived(notification: TeldaNorUpdateNotification) {
        viewModelScope.launch {
            selsaTecInteractor.orderDetails(notification.orderId)
                .onSuccess { updatedOrder -> selsaTecViewModelReducer.updateOrder(updatedOrder.order) }
                .onFailure { errorHandler.handle(it) }
        }
    }

    private fun logSelsaTecView(prodId: String, prodName: String) {
        val screen = when (teldaNorListType) {
            HistoryFilter.ACTIVE -> AppScreen.DIGITAL_CURRENT_ORDERS_LIST
            HistoryFilter.HISTORY -> AppScreen.DIGITAL_HISTORY_ORDERS_LIST
        }

        AnalyticsManager.trackSelectedToOrderAgain(
            screen = screen,
            deliveryType = DeliveryType.Digital,
            itemProductId = prodId,
            itemProductName = prodName,
        )
    }

    /**
     * Acts only on Content: without force it loads only when isRefreshing is true, that is after a
     * page stored Exhausted. markLoading sets Refreshing first, so a failure then moves pagination
     * to Appending and the next resume does not retry.
     */
    private fun refreshIfNeeded(force: Boolean = false) {
        val state = uiState
        if (state is PagingState.Content && (force || state.isRefreshing)) {
            selsaTecViewModelReducer.markLoading()
            loadPage(state.nextPage)
        }
    }

    fun onScreenResumed() {
        refreshIfNeeded()
    }

    fun onProductClicked(productId: String, productName: String, merchantId: String) {
        logSelsaTecView(productId, productName)
        coordinator.execute(OrdersFragmentFactory.OrderAction.ProductOrderAction(productId, merchantId))
    }

    fun onOrderClicked(orderId: String) {
        coordinator.execute(OrdersFragmentFactory.OrderAction.TeldaNorAction(orderId))
    }

    fun navigateBack() {
        coordinator.execute(OrdersFragmentFactory.OrderAction.NoneAction())
    }

    /**
     * The reset must come first: it turns shown orders into ContentWithLoading, so the page 0
     * result replaces them instead of being appended.
     */
    fun reloadOrders() {
        selsaTecViewModelReducer.resetState()
        loadPage(page = 0)
    }

    fun forceRefresh() {
        refreshIfNeeded(true)
    }

    companion object
}
