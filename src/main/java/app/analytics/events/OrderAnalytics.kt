/*
 * Extension functions on AnalyticsManager that record analytics events for order status, pay-now
 * flows and the subscription manual-renew UI element. Each function calls track once, with a fixed
 * event name and, for most, a map of properties built from its arguments. They hold no state and
 * can be called in any order. Order types come from OrderKindMapper, which is reached three ways
 * depending on whether the caller has an OrderReceipt, a ProductCategory or an OrderKind. Several
 * event names are sent by more than one function with different property sets, so the same event
 * can arrive with or without keys such as "Screen name".
 */
package app.analytics.events

import analytics5.AnalyticsManager
import analytics5.booleanText
import analytics.mappers.paymentTypeTitle
import app.analytics6.PayNowScreen
import app.checkout.model.OrderState
import com.ixbevex.coreentity.entity.ProductCategory
import app.checkout.model2.PaymentOption
import com.ixbevex.toyou.android.model.client.order.OrderKind
import app.order5.OrderReceipt
import com.ixbevex.coreentity.entity.order.OrderStatus
import app.route.AppScreen
import com.ixbevex.coreentity.entity.order.OrderPayment

/**
 * Sends the event name alone, with no property map.
 */
fun AnalyticsManager.trackManualRenewSelectPaymentMethodTapped() {
    track("Subscription: Manual renew UI element: Tapped upon Select payment method button")
}
fun AnalyticsManager.trackPayNowSelectPaymentMethodTapped(
    orderData: OrderReceipt,
    paymentKind: PaymentOption,
    isSubscription: Boolean
) {
    // The order type is resolved from the whole receipt through toOrderTypeFromGroup, and only its
    // id goes into the event. The payment title depends on both the payment option and the
    // isSubscription flag.
    track(
        "Pay now: Tapped Select payment method",
        mapOf(
            "Order type" to OrderKindMapper.toOrderTypeFromGroup(orderData).id,
            "Current payment method" to paymentKind.paymentTypeTitle(isSubscription = isSubscription)
        )
    )
}
fun AnalyticsManager.trackOrderListTapped(
    numberOnBadge: Int?,
    payNowCount: Int,
    paymentFailedCount: Int,
    hasSubscription: Boolean,
    screen: AppScreen
) {
    // Every count is turned into a string, so all property values are text. When numberOnBadge is
    // null, the "Number on badge" entry holds null rather than being left out. What happens to
    // that null depends on track.
    track(
        "Order status: Tapped upon list of orders",
        mapOf(
            "Number on badge" to numberOnBadge?.toString(),
            "Number of pay now orders" to payNowCount.toString(),
            "Number of payment failed" to paymentFailedCount.toString(),
            "Has subscription" to hasSubscription.booleanText(),
            "Screen name" to screen.screenName
        )
    )
}
fun AnalyticsManager.trackPayNowReviewTapped(
    numberOfOrders: Int,
    hasSubscription: Boolean,
    screen: AppScreen
) {
    track(
        "Pay now: Tapped upon review button",
        mapOf(
            "Number of orders" to numberOfOrders.toString(),
            "Has subscription" to hasSubscription.booleanText(),
            "Screen name" to screen.screenName
        )
    )
}
fun AnalyticsManager.trackPayNowPromptShownMultiOrder(
    numberOfOrders: Int,
    screen: AppScreen
) {
    // Shares its event name with trackPayNowPromptShownWithPayment,
    // trackPayNowPromptShownUnavailable and trackPayNowPromptShownWithScreen. Here the order type
    // and payment method are fixed literals, because no single order's details are used. Only the
    // order count and screen vary.
    track(
        "Pay now: Pay now prompt shown",
        mapOf(
            "Order type" to "Multi-order",
            "Payment method" to "Unavailable",
            "Number of orders" to numberOfOrders.toString(),
            "Screen name" to screen.screenName
        )
    )
}
fun AnalyticsManager.trackOrderTapped(
    orderId: String,
    orderStatus: OrderState,
    orderKind: ProductCategory,
    screen: AppScreen
) {
    // The order status is recorded by its enum name. The order type comes from a ProductCategory
    // through toDisplayName, not from a receipt.
    track(
        "Order status: Tapped upon order",
        mapOf(
            "Order ID" to orderId,
            "Order status" to orderStatus.name,
            "Order type" to OrderKindMapper.toDisplayName(orderKind),
            "Screen name" to screen.screenName
        )
    )
}
fun AnalyticsManager.trackPayNowPaymentMethodsTapped(
    paymentKind: PaymentOption,
    isSubscription: Boolean
) {
    // Sends the same event name and property key as trackPayNowPaymentMethodsOpened.
    track(
        "Pay now: Tapped Payment methods",
        mapOf(
            "Current payment method" to paymentKind.paymentTypeTitle(isSubscription = isSubscription)
        )
    )
}
fun AnalyticsManager.trackOrderPaymentFailedPromptShown(
    orderId: String,
    orderKind: ProductCategory,
    screen: AppScreen
) {
    track(
        "Order status: Payment failed prompt shown",
        mapOf(
            "Order ID" to orderId,
            "Order type" to OrderKindMapper.toDisplayName(orderKind),
            "Screen name" to screen.screenName
        )
    )
}
fun AnalyticsManager.trackOrderPaymentFailedPromptTapped(
    orderId: String,
    orderKind: ProductCategory,
    screen: AppScreen
) {
    track(
        "Order status: Tapped upon payment failed prompt",
        mapOf(
            "Order ID" to orderId,
            "Order type" to OrderKindMapper.toDisplayName(orderKind),
            "Screen name" to screen.screenName
        )
    )
}
fun AnalyticsManager.trackPayNowPaymentMethodChanged(
    oldPaymentKind: PaymentOption,
    oldIsSubscription: Boolean,
    newPaymentKind: PaymentOption,
    newIsSubscription: Boolean,
    orderKind: OrderKind,
    orderStatus: OrderStatus
) {
    // Records the payment title both before and after the change. Each title is computed with its
    // own subscription flag, so the two can differ even when the option is the same. The order
    // type comes from an OrderKind through toOrderType.
    track(
        "Pay now: Payment method changed",
        mapOf(
            "Old payment method" to oldPaymentKind.paymentTypeTitle(isSubscription = oldIsSubscription),
            "New payment method" to newPaymentKind.paymentTypeTitle(isSubscription = newIsSubscription),
            "Order type" to OrderKindMapper.toOrderType(orderKind).id,
            "Order status" to orderStatus.name
        )
    )
}
fun AnalyticsManager.trackPayNowPromptShownWithPayment(
    orderData: OrderReceipt,
    orderPayment: OrderPayment
) {
    // Both the payment option and the flag passed as isSubscription are read from the OrderPayment
    // (its paymentKind and isCardUsable), not taken as separate arguments. This variant carries no
    // screen name.
    track(
        "Pay now: Pay now prompt shown",
        mapOf(
            "Order type" to OrderKindMapper.toOrderTypeFromGroup(orderData).id,
            "Payment method" to orderPayment.paymentKind.paymentTypeTitle(isSubscription = orderPayment.isCardUsable)
        )
    )
}
fun AnalyticsManager.trackPayNowPromptShownUnavailable() {
    // Same literal properties as trackPayNowPromptShownMultiOrder, but without the order count or
    // screen.
    track(
        "Pay now: Pay now prompt shown",
        mapOf(
            "Order type" to "Multi-order",
            "Payment method" to "Unavailable"
        )
    )
}
fun AnalyticsManager.trackManualRenewUiShown() {
    track("Subscription: Manual renew UI element shown")
}
fun AnalyticsManager.trackPayNowPromptShownWithScreen(
    payNowOrderData: OrderReceipt,
    paymentKind: PaymentOption,
    isSubscription: Boolean,
    screen: AppScreen
) {
    // Variant of the prompt-shown event that records the caller's payment option and flag, along
    // with the screen name.
    track(
        "Pay now: Pay now prompt shown",
        mapOf(
            "Order type" to OrderKindMapper.toOrderTypeFromGroup(payNowOrderData).id,
            "Payment method" to paymentKind.paymentTypeTitle(isSubscription = isSubscription),
            "Screen name" to screen.screenName
        )
    )
}
fun AnalyticsManager.trackManualRenewChangePaymentMethodTapped() {
    track("Subscription: Manual renew UI element: Tapped upon Change payment method button")
}
fun AnalyticsManager.trackManualRenewUiShownOnScreen(screen: AppScreen) {
    // Same event name as trackManualRenewUiShown, with the screen name added.
    track(
        "Subscription: Manual renew UI element shown",
        mapOf(
            "Screen name" to screen.screenName
        )
    )
}
fun AnalyticsManager.trackManualRenewCloseTapped() {
    track("Subscription: Manual renew UI element: Tapped upon Close button")
}
fun AnalyticsManager.trackManualRenewPayNowTapped(screen: AppScreen) {
    // Same event name as trackManualRenewPayNowButtonTapped, with the screen name added.
    track(
        "Subscription: Manual renew UI element: Tapped upon Pay now button",
        mapOf(
            "Screen name" to screen.screenName
        )
    )
}
fun AnalyticsManager.trackBelsaRenListTapped(screen: AppScreen) {
    track(
        "Pay now: Tapped list of Pay now orders",
        mapOf(
            "Screen name" to screen.screenName
        )
    )
}
fun AnalyticsManager.trackPayNowTapped(
    orderData: OrderReceipt,
    orderStatus: OrderState,
    screen: AppScreen
) {
    // Takes a non-null OrderState, so the status is always its enum name. Compare
    // trackPayNowTappedWithStatus.
    track(
        "Pay now: Tapped Pay now",
        mapOf(
            "Order type" to OrderKindMapper.toOrderTypeFromGroup(orderData).id,
            "Order status" to orderStatus.name,
            "Screen name" to screen.screenName
        )
    )
}
fun AnalyticsManager.trackPayNowReceiptIconTapped() {
    track("Pay now: Tapped on receipt icon")
}
fun AnalyticsManager.trackPayNowReceiptIconTappedWithSource(
    source: PayNowScreen
) {
    // The source comes from a PayNowScreen, not an AppScreen, and is recorded under the key
    // "Source".
    track(
        "Pay now: Tapped on receipt icon",
        mapOf("Source" to source.sourceName)

    )
}
fun AnalyticsManager.trackPayNowReceiptPhotoTapped() {
    track("Pay now: Tapped on receipt photo")
}
fun AnalyticsManager.trackPayNowTappedWithStatus(
    orderData: OrderReceipt,
    orderStatus: OrderStatus?,
    screen: AppScreen
) {
    // A null status is recorded as "Unavailable". The parentheses are needed because the infix to
    // binds more tightly than the elvis operator. Without them, the elvis would apply to the Pair,
    // which is never null, so the fallback would never be used.
    track(
        "Pay now: Tapped Pay now",
        mapOf(
            "Order type" to OrderKindMapper.toOrderTypeFromGroup(orderData).id,
            "Order status" to (orderStatus?.name ?: "Unavailable"),
            "Screen name" to screen.screenName
        )
    )
}
fun AnalyticsManager.trackPayNowPaymentMethodsOpened(
    paymentKind: PaymentOption,
    isSubscription: Boolean
) {
    // Same event and property as trackPayNowPaymentMethodsTapped.
    track(
        "Pay now: Tapped Payment methods",
        mapOf(
            "Current payment method" to paymentKind.paymentTypeTitle(isSubscription = isSubscription)
        )
    )
}
fun AnalyticsManager.trackManualRenewPayNowButtonTapped() {
    // Same event name as trackManualRenewPayNowTapped, but with no screen property.
    track("Subscription: Manual renew UI element: Tapped upon Pay now button")
}
fun AnalyticsManager.trackManualRenewChangePaymentButtonTapped() {
    // Same event name as trackManualRenewChangePaymentMethodTapped, with no properties.
    track("Subscription: Manual renew UI element: Tapped upon Change payment method button")
}
