/*
 * Builds a RecyclerView adapter delegate for one order-history row. On each bind it passes the
 * current OrderItem to every sub-view of the row. It then wires two caller-supplied callbacks: one
 * fires on a throttled click on the whole row, the other on a throttled click on the order-again
 * button.
 */
package com.ixbevex.orders.ui.delegates

import android.view.View
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.views.order.OrderHeaderView
import com.ixbevex.orders.databinding.ItemHistoryOrderBinding
import com.ixbevex.orders.presentation.history.OrderListItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun orderListAdapterDelegate(
    uiLocalizator: UiLocalizator,
    openOrderListener: ((OrderListItem.OrderItem) -> Unit),
    orderAgainListener: ((OrderListItem.OrderItem) -> Unit)
) =
    adapterDelegateViewBinding<OrderListItem.OrderItem, OrderListItem, ItemHistoryOrderBinding>(
        { inflater, parent -> ItemHistoryOrderBinding.inflate(inflater, parent, false) }
    ) {

        bind {

            binding.orderHeaderView.bind(
                item.order,
                item.userId,
                OrderHeaderView.HeaderViewMode.SHORT
            )

            binding.orderStatusView.bind(item, uiLocalizator)
            binding.orderProductsView.bindView(item, uiLocalizator)
            binding.orderAddressesView.bindView(item)
            binding.orderDriverView.bindView(item, uiLocalizator)
            binding.orderPersonView.bindView(item)
            binding.orderPriceView.bindView(item, uiLocalizator)

            // The divider and the button use the same condition, so they always show or hide
            // together. They are shown only when isMyOrder and isDelivery are both true.
            binding.orderAgainDivider.visibility =
                if (item.isMyOrder && item.isDelivery) View.VISIBLE else View.GONE

            binding.orderAgainButton.visibility =
                if (item.isMyOrder && item.isDelivery) View.VISIBLE else View.GONE

            // Set again on every bind, so a recycled row passes on the item it currently shows.
            binding.orderAgainButton.setThrottledClickListener {
                orderAgainListener.invoke(item)
            }

            binding.root.setThrottledClickListener {
                openOrderListener.invoke(item)
            }

        }
    }
