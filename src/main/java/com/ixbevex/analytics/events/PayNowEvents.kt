/*
 * Sends the pay-now and subscription manual-renew analytics events. Two private
 * formatPaymentMethod overloads turn card, cash and mobile-payment choices into labels: one takes
 * PaymentKind plus MobilePaymentKind, the other PaymentOption. Events tied to an order add an
 * order type from toOrderType and, for some, a status enum name. The multi-order and subscription
 * events send fixed values or no properties. The functions spell the same names as the
 * PayNowEvents constants but as literals, so the constants are not read here.
 */
package com.ixbevex.analytics.events

import com.ixbevex.analytics.Analytics
import app.route.AppScreen
import com.ixbevex.analytics.entity.paynow.ReceiptSource
import com.ixbevex.coreentity.entity.order.MobilePaymentKind
import com.ixbevex.coreentity.entity.order.OrderKind
import com.ixbevex.coreentity.entity.order.OrderPayment
import com.ixbevex.coreentity.entity.order.OrderStatus
import com.ixbevex.coreentity.entity.order.PayNowOrderData
import com.ixbevex.coreentity.entity.order.PaymentKind
import app.checkout.model2.PaymentOption

object PayNowEvents {

    internal const val PAY_NOW_DELETED_CARD = "Deleted card"
    internal const val PAY_NOW_PAYMENT_METHOD_CHANGED = "Pay now: Payment method changed"
    internal const val PAY_NOW_CARD = "Card"
    internal const val PAY_NOW_APPLE_PAY = "Apple Pay"
    internal const val PAY_NOW_CASH = "Cash"

    internal const val PAY_NOW_PROMPT_SHOWN = "Pay now: Pay now prompt shown"
    internal const val PAY_NOW_TAPPED_PAYMENT_METHODS = "Pay now: Tapped Payment methods"
    internal const val PAY_NOW_TAPPED_PAY_NOW = "Pay now: Tapped Pay now"
    internal const val PAY_NOW_TAPPED_ON_RECEIPT_ICON = "Pay now: Tapped on receipt icon"

    internal const val PAY_NOW_TAPPED_PAYMENT_SELECT_PAYMENT_METHOD = "Pay now: Tapped Select payment method"
    internal const val PAY_NOW_TAPPED_LIST_OF_PAY_NOW_ORDERS = "Pay now: Tapped list of Pay now orders"
    internal const val PAY_NOW_TAPPED_ON_RECEIPT_PHOTO = "Pay now: Tapped on receipt photo"

    internal const val PAY_NOW_SUBSCRIPTION_PROMPT_SHOWN = "Subscription: Manual renew UI element shown"
    internal const val PAY_NOW_SUBSCRIPTION_TAPPED_ON_PAYMENT_METHOD = "Subscription: Manual renew UI element: Tapped upon Change payment method button"
    internal const val PAY_NOW_SUBSCRIPTION_TAPPED_ON_CLOSE = "Subscription: Manual renew UI element: Tapped upon Close button"
    internal const val PAY_NOW_SUBSCRIPTION_TAPPED_ON_PAY_NOW = "Subscription: Manual renew UI element: Tapped upon Pay now button"
    internal const val PAY_NOW_SUBSCRIPTION_TAPPED_ON_SELECT_PAYMENT_METHOD = "Subscription: Manual renew UI element: Tapped upon Select payment method button"

    const val SOURCE  = "Source"

    internal const val OLD_PAYMENT_METHOD = "Old payment method"
    internal const val NEW_PAYMENT_METHOD = "New payment method"

    internal const val SCREEN_NAME = "Screen name"
    internal const val ORDER_TYPE = "Order type"
    internal const val ORDER_STATUS = "Order status"
    internal const val CURRENT_PAYMENT_METHOD = "Current payment method"
    internal const val PAYMENT_METHOD = "Payment method"

    internal const val PAY_NOW_UNAVAILABLE = "Unavailable"
    internal const val PAY_NOW_MULTI_ORDER = "Multi-order"

}

// Anything not recognised as card, cash or Apple Pay is reported as a deleted card.
private fun formatPaymentMethod(
    paymentKind: PaymentKind,
    mobilePaymentKind: MobilePaymentKind?,
    isCardEmpty: Boolean
): String = when {
    // Card requires a non-empty card, so CREDIT_CARD with isCardEmpty true falls through to
    // "Deleted card". MOBILE_PAYMENT with a null mobile kind, or any kind other than APPLE_PAY,
    // ends up there too.
    paymentKind == PaymentKind.CREDIT_CARD && !isCardEmpty -> "Card"
    paymentKind == PaymentKind.CASH -> "Cash"
    paymentKind == PaymentKind.MOBILE_PAYMENT
        && mobilePaymentKind == MobilePaymentKind.APPLE_PAY -> "Apple Pay"
    else -> "Deleted card"
}

// The same names for an order's payment, whose kind already tells Apple Pay apart; isCardEmpty is
// OrderPayment.isCardUsable, which is true when the order has no stored card.
private fun formatPaymentMethod(
    paymentKind: PaymentOption,
    isCardEmpty: Boolean
): String = when {
    // Only the card branch looks at isCardEmpty; CASH and APPLE_PAY match regardless of it.
    paymentKind == PaymentOption.CREDIT_CARD && !isCardEmpty -> "Card"
    paymentKind == PaymentOption.CASH -> "Cash"
    paymentKind == PaymentOption.APPLE_PAY -> "Apple Pay"
    else -> "Deleted card"
}

/**
 * Sends only the formatted current method, with no order data attached.
 */
fun Analytics.trackPayNowTappedPaymentMethodsEvent(
    paymentKind: PaymentKind,
    mobilePaymentKind: MobilePaymentKind?,
    isCardEmpty: Boolean
) = send(
    "Pay now: Tapped Payment methods",
    mapOf(
        "Current payment method" to formatPaymentMethod(
            paymentKind,
            mobilePaymentKind,
            isCardEmpty
        )
    )
)

/**
 * Same label as above, plus the order type taken from the pay-now order data (courier or
 * delivery).
 */
fun Analytics.trackPayNowButtonSelectPaymentMethodEvent(
    orderData: PayNowOrderData,
    paymentKind: PaymentKind,
    mobilePaymentKind: MobilePaymentKind?,
    isCardEmpty: Boolean
) = send(
    "Pay now: Tapped Select payment method",
    mapOf(
        "Order type" to orderData.toOrderType().id,
        "Current payment method" to formatPaymentMethod(
            paymentKind,
            mobilePaymentKind,
            isCardEmpty
        )
    )
)

/**
 * Takes the kind and card state from the OrderPayment rather than from separate arguments, which
 * routes it through the PaymentOption overload.
 */
fun Analytics.trackPayNowPromptShownEvent(
    orderData: PayNowOrderData,
    orderPayment: OrderPayment
) = send(
    "Pay now: Pay now prompt shown",
    mapOf(
        "Order type" to orderData.toOrderType().id,
        "Payment method" to formatPaymentMethod(
            orderPayment.paymentKind,
            orderPayment.isCardUsable
        )
    )
)

/**
 * Shares its event name with the single-order prompt but sends the fixed values "Multi-order" and
 * "Unavailable".
 */
fun Analytics.trackPayNowPromptShownForMultiOrderEvent() = send(
    "Pay now: Pay now prompt shown",
    mapOf(
        "Order type" to "Multi-order",
        "Payment method" to "Unavailable"
    )
)

/**
 * This and the other subscription manual-renew events carry no properties, only the event name.
 */
fun Analytics.trackPayNowPromptShownForSubscriptionsEvent() = send(
    "Subscription: Manual renew UI element shown"
)

/**
 * Old and new methods are formatted independently with the same rules; e.g. old cash and a new
 * credit card with an empty card are sent as "Cash" and "Deleted card".
 */
fun Analytics.trackPayNowPaymentMethodChangedEvent(
    oldPaymentKind: PaymentKind,
    oldMobilePaymentKind: MobilePaymentKind?,
    isOldCardEmpty: Boolean,
    newPaymentKind: PaymentKind,
    newMobilePaymentKind: MobilePaymentKind?,
    isNewCardEmpty: Boolean,
    orderKind: OrderKind,
    orderStatus: OrderStatus
) = send(
    "Pay now: Payment method changed",
    mapOf(
        "Old payment method" to formatPaymentMethod(
            oldPaymentKind,
            oldMobilePaymentKind,
            isOldCardEmpty
        ),
        "New payment method" to formatPaymentMethod(
            newPaymentKind,
            newMobilePaymentKind,
            isNewCardEmpty
        ),
        "Order type" to orderKind.toOrderType().id,
        "Order status" to orderStatus.name
    )
)

/**
 * A null status is sent as "Unavailable".
 */
fun Analytics.trackPayNowTappedPayNowEvent(
    orderData: PayNowOrderData,
    orderStatus: OrderStatus?,
    screen: AppScreen
) = send(
    "Pay now: Tapped Pay now",
    mapOf(
        "Order type" to orderData.toOrderType().id,
        "Order status" to (orderStatus?.name ?: "Unavailable"),
        "Screen name" to screen.screenName
    )
)

fun Analytics.trackPayNowTappedListOfBelsaRenEvent(screen: AppScreen) = send(
    "Pay now: Tapped list of Pay now orders",
    mapOf(
        "Screen name" to screen.screenName
    )
)

fun Analytics.trackPayNowTappedOnReceiptIconEvent(source: ReceiptSource) = send(
    "Pay now: Tapped on receipt icon",
    mapOf("Source" to source.sourceName)
)

fun Analytics.trackPayNowTappedOnReceiptPhotoEvent() = send(
    "Pay now: Tapped on receipt photo"
)

fun Analytics.trackPayNowSubscriptionTappedOnCloseEvent() = send(
    "Subscription: Manual renew UI element: Tapped upon Close button"
)

fun Analytics.trackSubscriptionPayNowTappedPaymentMethodsEvent() = send(
    "Subscription: Manual renew UI element: Tapped upon Change payment method button"
)

fun Analytics.trackSubscriptionPayNowTappedPayNowEvent() = send(
    "Subscription: Manual renew UI element: Tapped upon Pay now button"
)

fun Analytics.trackSubscriptionPayNowTappedSelectPaymentMethodEvent() = send(
    "Subscription: Manual renew UI element: Tapped upon Select payment method button"
)
