/*
 * Binds one OrderPaymentState into each order card section and sets that section's isVisible from
 * ownership, pickup and pay-now retry checks. Data is bound before visibility is set, so a hidden
 * section still holds fresh data unless binding is skipped for a missing driver or place user.
 */
package app.orders.delegates

import androidx.core.view.isVisible
import com.ixbevex.coreui.views.order.OrderDriverView
import com.ixbevex.coreui.views.order.OrderDriverView.DriverViewMode
import com.ixbevex.orders.ui.views.OrderAddressesView
import com.ixbevex.orders.ui.views.OrderPersonView
import com.ixbevex.orders.ui.views.OrderPersonView.PersonStatus
import com.ixbevex.orders.ui.views.OrderPriceView
import com.ixbevex.orders.ui.views.OrderProductsView
import order.state.OrderPaymentState
import app.ui.DateFormatter
import app.ui.PaymentIconProvider

fun OrderDriverView.bindDriver(orderAdapterItem: OrderPaymentState, uiLocalizator: DateFormatter) {
    val driver = orderAdapterItem.order.driver

    driver?.let {
        bind(driver, DriverViewMode.WITHOUT_BUTTONS, uiLocalizator)
    }

    // Hidden for user-owned orders even when there is a driver; otherwise shown only when a driver
    // exists, so a null driver leaves the view unbound and hidden.
    isVisible = if (orderAdapterItem.isOrderOwnedByUser()) false else driver != null
}

fun OrderAddressesView.bindAddresses(orderAdapterItem: OrderPaymentState) {
    bind(orderAdapterItem)

    isVisible = if (orderAdapterItem.isOrderOwnedByUser()) false else true
}

fun OrderPersonView.bindPerson(orderAdapterItem: OrderPaymentState) {
    val place = orderAdapterItem.order.place
    val user = place?.user

    // Visibility starts from ownership, and the branches below can only turn it off: a non-pickup
    // order owned by someone else binds the creator but stays hidden.
    isVisible = orderAdapterItem.isOrderOwnedByUser()

    if (!orderAdapterItem.isPickupOrder()) {
        bind(orderAdapterItem.order.creator, PersonStatus.CREATED_ORDER, orderAdapterItem.creatorDetails())
    }
    else if (orderAdapterItem.order.isSurprise() && user != null) {
        bind(user, PersonStatus.DID_SURPRISE, orderAdapterItem.recipientDetails())
    }
    else if (orderAdapterItem.order.isDeliveryToFriend() && user != null) {
        bind(user, PersonStatus.SENT_DELIVERY_TO_FRIEND, orderAdapterItem.recipientDetails())
    }
    else {
        // Pickup orders that are neither a surprise nor a delivery to a friend, or that have no
        // place user, get no bind.
        isVisible = false
    }
}

fun OrderPriceView.bindPrice(orderAdapterItem: OrderPaymentState, uiLocalizator: DateFormatter, paymentMethodConverter: PaymentIconProvider) {
    bind(orderAdapterItem.order, uiLocalizator, paymentMethodConverter)

    isVisible = if (orderAdapterItem.isPickupOrder()) true else false
}

fun OrderProductsView.bindProducts(orderAdapterItem: OrderPaymentState, uiLocalizator: DateFormatter) {
    bind(orderAdapterItem.order, uiLocalizator)

    // For example, an owned order whose pay-now is retryable hides its products.
    isVisible = if (orderAdapterItem.isOrderOwnedByUser() && !orderAdapterItem.isPayNowRetryable()) true else false
}
