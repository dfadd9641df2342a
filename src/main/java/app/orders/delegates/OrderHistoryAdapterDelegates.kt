/*
 * Builds an adapter delegate that turns order-history entries into bound list rows. The row's
 * child views are filled from the item, and the action buttons are shown only when an action
 * applies. The three listeners receive the bound item on taps.
 */
package app.orders.delegates

import androidx.core.view.isVisible
import app.analytics.events.OrderEvent
import app.card.setDebouncedClickListener
import app.offline.OfflineSyncSession
import app.ui.DateFormatter
import app.ui.PaymentIconProvider
import app.ui.binding7.OrderHistoryItemBinding
import com.ixbevex.coreui.views.order.OrderHeaderView
import com.ixbevex.orders.presentation.history.HistoryListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createDelegate(
    uiLocalizator: DateFormatter,
    paymentMethodConverter: PaymentIconProvider,
    notificationManager: OfflineSyncSession,
    openOrderListener: (HistoryListItem.OrderItem) -> Unit,
    orderAgainListener: (HistoryListItem.OrderItem) -> Unit,
    rateOrderListener: (HistoryListItem.OrderItem) -> Unit
): AdapterDelegate<List<HistoryListItem>> {

    // Handles only list elements that are HistoryListItem.OrderItem; other HistoryListItem types
    // are left to other delegates.
    return adapterDelegateViewBinding<HistoryListItem.OrderItem, HistoryListItem, OrderHistoryItemBinding>(
        viewBinding = { layoutInflater, root -> OrderHistoryItemBinding.inflate(layoutInflater, root, false) }
    ) {
        // Runs on every bind, including recycled holders, so each child view must be reset here
        // rather than once at creation.
        bind {

            with(binding) {

                with(headerView) {
                    bindOrder(
                        order = item.order,
                        userId = item.userId,
                        mode = OrderHeaderView.HeaderMode.SHORT,
                        orderEvent = OrderEvent.ORDER_HISTORY,
                        notificationManager = notificationManager
                    )
                }

                with(statusView) {
                    bindStatus(item, uiLocalizator)
                }

                with(orderProductsView) {
                    bindProducts(item, uiLocalizator)
                }

                with(orderAddressesView) {
                    bindAddresses(item)
                }

                with(orderDriverView) {
                    bindDriver(item, uiLocalizator)
                }

                with(orderPersonView) {
                    bindPerson(item)
                }

                with(orderPriceView) {
                    bindPrice(item, uiLocalizator, paymentMethodConverter)
                }

                // Buy-again needs both conditions: a pickup order placed by another user gives
                // false.
                val isPickupOrder = item.isPickupOrder() && item.isOrderOwnedByUser()
                val requiresRating = item.requiresRating

                // The button row is shown when at least one of its actions is available
                val shouldShowButtons = isPickupOrder || requiresRating

                // Set in both directions because a recycled row may still show buttons from a
                // previous item.
                orderHistoryButtonsDivider.isVisible = shouldShowButtons

                orderHistoryButtons.isVisible = shouldShowButtons

                // For example, a pickup order owned by another user that needs rating shows the
                // row with only the rate action.
                if (shouldShowButtons) {
                    orderHistoryButtons.bindButtons(
                        canBuyAgain = isPickupOrder,
                        buyAgainAction = { orderAgainListener(item) },
                        canRateOrder = requiresRating,
                        rateOrderAction = { rateOrderListener(item) }
                    )
                }

                // Re-set on each bind so the closure captures the current item, not one from an
                // earlier binding.
                root.setDebouncedClickListener {
                    openOrderListener(item)
                }
            }
        }
    }
}
