/*
 * Extension functions that bind an order list item to each order sub-view and choose its
 * visibility from the item's delivery, gift and ownership flags. Most bind first and set
 * visibility afterwards. The person view sets visibility first, may hide itself again later, and
 * may skip binding.
 */
package com.ixbevex.orders.ui.delegates

import android.view.View
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.views.order.OrderDriverView
import com.ixbevex.orders.presentation.OrderAdapterItem
import com.ixbevex.orders.ui.views.OrderAddressesView
import com.ixbevex.orders.ui.views.OrderPersonView
import com.ixbevex.orders.ui.views.OrderPriceView
import com.ixbevex.orders.ui.views.OrderProductsView

fun OrderProductsView.bindView(
    orderAdapterItem: OrderAdapterItem,
    uiLocalizator: UiLocalizator
) {
    bind(orderAdapterItem.order, uiLocalizator)
    // Shown only for delivery orders that are not a gift for the user; for example isDelivery=true
    // with isGiftForMe=true gives GONE.
    visibility =
        if (orderAdapterItem.isDelivery && !orderAdapterItem.isGiftForMe)
            View.VISIBLE
        else
            View.GONE
}


fun OrderAddressesView.bindView(
    orderAdapterItem: OrderAdapterItem
) {
    bind(orderAdapterItem)
    // Inverse of the delivery flag: delivery orders hide the addresses and all other orders show
    // them.
    visibility =
        if (orderAdapterItem.isDelivery)
            View.GONE
        else
            View.VISIBLE
}

fun OrderDriverView.bindView(
    orderAdapterItem: OrderAdapterItem,
    uiLocalizator: UiLocalizator
) {
    val driver = orderAdapterItem.order.driver
    driver?.let { driver ->
        bind(
            driver,
            OrderDriverView.DriverViewMode.WITHOUT_BUTTONS,
            uiLocalizator,
        )
    }
    // The driver is bound only when present. The view shows only for non-delivery orders that have
    // a driver, so a null driver leaves it hidden with its earlier content.
    visibility =
        if (!orderAdapterItem.isDelivery && driver != null)
            View.VISIBLE
        else
            View.GONE
}

fun OrderPersonView.bindView(orderAdapterItem: OrderAdapterItem) {
    val userToShow = orderAdapterItem.order.dropOff?.user

    visibility = if (orderAdapterItem.isDelivery)
        View.VISIBLE
    else
        View.GONE

    if(!orderAdapterItem.isMyOrder) {
        showContactOrPerson(
            orderAdapterItem.order.creator,
            OrderPersonView.PersonStatus.CREATED_ORDER,
            orderAdapterItem.orderCreatorContact
        )
    }
    else {
        if (orderAdapterItem.order.surprise && userToShow != null) {
            showContactOrPerson(
                userToShow,
                OrderPersonView.PersonStatus.DID_SURPRISE,
                orderAdapterItem.dropOffContact
            )
        } else if (orderAdapterItem.order.isRegularOrderToUser && userToShow != null) {
            showContactOrPerson(
                userToShow,
                OrderPersonView.PersonStatus.SENT_DELIVERY_TO_FRIEND,
                orderAdapterItem.dropOffContact
            )
        }
        else {
            // An own order that is neither a surprise nor sent to a friend with a known drop-off
            // user ends here, overriding the delivery-based visibility set above.
            visibility = View.GONE
        }
    }
}

fun OrderPriceView.bindView(orderAdapterItem: OrderAdapterItem, uiLocalizator: UiLocalizator) {
    bind(orderAdapterItem.order, uiLocalizator)
    visibility =
        if(orderAdapterItem.isMyOrder) {
            View.VISIBLE
        }
        else {
            View.GONE
        }
}
