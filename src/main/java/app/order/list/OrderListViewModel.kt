/*
 * Backs the order list screen by forwarding user actions and button clicks to the feature
 * coordinator, sending analytics for tab switches and relaying push-notification changes to
 * observers. ProductListView actions are converted by the injected mapper before execution, while
 * screen-level clicks build OrdersAction.ScreenAction values directly. From construction, a
 * coroutine in viewModelScope collects the interactor's change stream; each change is emitted on
 * state and then reported back to the interactor, and collection stops when the ViewModel is
 * cleared.
 */
package app.order.list

import analytics.trackActiveDigitalTabOpened
import analytics.trackActiveRegularTabOpened
import analytics.trackCurrentOrdersFaqTapped
import analytics.trackHistoryDigitalTabOpened
import analytics.trackHistoryRegularTabOpened
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.nav.FaqSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.di12.OrdersAction
import notifications.PushNotificationInteractor
import app.orders.ListMode
import orders.OrderCategory
import analytics5.AnalyticsManager
import app.deeplink3.ActionMapper

class OrderListViewModel(
    private val coordinator: FeatureCoordinator<FeatureAction>,
    private val actionMapper: ActionMapper,
    private val pushNotificationInteractor: PushNotificationInteractor
) : ViewModel() {

    /**
     * Created with no replay and no buffer: emit suspends until every current subscriber has taken
     * the value, and changes that arrive while nobody collects state are lost.
     */
    private val eventFlow = MutableSharedFlow<Any>()

    val state: Flow<Any> = eventFlow.asSharedFlow()

    init {
        viewModelScope.launch {
            pushNotificationInteractor.observeChanges().collect(ForwardingCollector())
        }
    }

    /**
     * Handle order list tab selection change.
     * Tracks analytics event for the selected tab.
     *
     * @param orderListType The current list mode (active/history)
     * @param selectedTabIndex The index of the selected tab
     */
    fun onOrderListTabSelected(orderListType: ListMode, selectedTabIndex: Int) {
        // An index outside the enum, such as -1 or one equal to the entry count, returns early
        // with no tracking instead of throwing.
        val category = OrderCategory.entries.getOrNull(selectedTabIndex) ?: return
        navigateToOrderList(orderListType, category)
    }

    fun dispatchAction(action: ProductListView) {
        coordinator.execute(actionMapper.map(action))
    }

    /**
     * Handles back button click.
     */
    fun onBackClicked() {
        coordinator.execute(OrdersAction.ScreenAction.Back())
    }

    /**
     * Handles active orders FAQ button click.
     */
    fun onActiveOrdersClicked() {
        trackCurrentOrdersFaqTapped(AnalyticsManager)
        coordinator.execute(OrdersAction.ScreenAction.OpenFaq(FaqSource.ActiveOrders))
    }

    /**
     * Handles help button click.
     */
    fun onHelpClicked() {
        coordinator.execute(OrdersAction.ScreenAction.Help())
    }

    /**
     * Track analytics for the selected tab.
     */
    private fun navigateToOrderList(listMode: ListMode, category: OrderCategory) {
        // The only effect is one analytics event chosen by the mode and category pair, giving four
        // combinations for four tracking functions.
        when (listMode) {
            ListMode.ACTIVE -> {
                when (category) {
                    OrderCategory.REGULAR_ORDERS -> trackActiveRegularTabOpened(AnalyticsManager)
                    OrderCategory.DIGITAL_ORDERS -> trackActiveDigitalTabOpened(AnalyticsManager)
                }
            }
            ListMode.HISTORY -> {
                when (category) {
                    OrderCategory.REGULAR_ORDERS -> trackHistoryRegularTabOpened(AnalyticsManager)
                    OrderCategory.DIGITAL_ORDERS -> trackHistoryDigitalTabOpened(AnalyticsManager)
                }
            }
        }
    }

    private inner class ForwardingCollector : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            // Emitting first means handleChange runs only after all current state subscribers have
            // received Changed, because emit suspends until then.
            eventFlow.emit(AppStateInfoWrapper.Changed)
            pushNotificationInteractor.handleChange()
        }
    }
}
