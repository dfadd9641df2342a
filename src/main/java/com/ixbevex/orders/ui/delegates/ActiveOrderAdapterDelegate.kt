/*
 * Builds the list delegate for an active order row. It inflates the item binding once per view
 * holder, then on each bind pushes the item into every child view and sets a throttled tap.
 */
package com.ixbevex.orders.ui.delegates

import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.views.order.OrderHeaderView
import com.ixbevex.orders.databinding.ItemActiveOrderBinding
import com.ixbevex.orders.presentation.active.ActiveOrdersItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun activeOrderAdapterDelegate(
    uiLocalizator: UiLocalizator,
    clickListener: (orderItem: ActiveOrdersItem.OrderItem) -> Unit,
    getTimeCorrectionSec: () -> Long
) = adapterDelegateViewBinding<ActiveOrdersItem.OrderItem, ActiveOrdersItem, ItemActiveOrderBinding>(
    { layoutInflater, root -> ItemActiveOrderBinding.inflate(layoutInflater, root, false) }
) {
    bind {
        binding.orderHeaderView.bind(item.order, item.userId, OrderHeaderView.HeaderViewMode.SHORT)
        binding.orderEtaView.bind(item.order, uiLocalizator)
        binding.orderProductsView.bindView(item, uiLocalizator)
        binding.orderAddressesView.bindView(item)
        binding.orderDriverView.bindView(item, uiLocalizator)
        binding.orderPersonView.bindView(item)
        // The time correction is read on every bind, not captured when the delegate is built, so
        // rebinding uses the latest offset.
        binding.orderStatusNewView.bind(item, getTimeCorrectionSec(),uiLocalizator)
        binding.orderPriceView.bindView(item, uiLocalizator)
        binding.orderPaymentFailedView.bind(item)

        // Set again on each bind so the tap reports the item now bound, not an earlier one from a
        // recycled holder.
        binding.root.setThrottledClickListener {
            clickListener(item)
        }
    }
}
