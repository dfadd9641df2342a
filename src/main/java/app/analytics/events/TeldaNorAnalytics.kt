/*
 * Extension functions on AnalyticsManager that record digital order events: the cancelled
 * notification, the order completed notification and a CVV screen. Events tied to an order get
 * their parameters from one of two private buildOrder overloads, which send the product id,
 * product name and order id of the TeldaNor, with the cancelled notification events also adding
 * the cancellation reason. Show more, show less and CVV events carry no parameters.
 */
package app.analytics.events

import analytics5.AnalyticsManager
import app.order5.CancellationReason
import com.ixbevex.coreentity.entity.order.TeldaNor

/**
 * The four cancelled notification functions differ only in event name, and each passes the order
 * together with its cancellation reason.
 */
fun AnalyticsManager.trackCancelledNotificationCloseTapped(
    order: TeldaNor,
    cancellationReason: CancellationReason
) {
    trackEvent(
        "Digital: Cancelled notification: Tapped on Close button",
        buildOrder(order, cancellationReason)
    )
}

fun AnalyticsManager.trackCancelledNotificationConfirmTapped(
    order: TeldaNor,
    cancellationReason: CancellationReason
) {
    trackEvent(
        "Digital: Cancelled notification: Tapped on Confirm button",
        buildOrder(order, cancellationReason)
    )
}

fun AnalyticsManager.trackCancelledNotificationShown(
    order: TeldaNor,
    cancellationReason: CancellationReason
) {
    trackEvent(
        "Digital: Cancelled notification shown",
        buildOrder(order, cancellationReason)
    )
}

fun AnalyticsManager.trackCancelledNotificationRetryTapped(
    order: TeldaNor,
    cancellationReason: CancellationReason
) {
    trackEvent(
        "Digital: Cancelled notification: Tapped on Try again button",
        buildOrder(order, cancellationReason)
    )
}

fun AnalyticsManager.trackOrderCompletedConfirmTapped(order: TeldaNor) {
    trackEvent(
        "Digital: Order completed notification: Tapped upon Confirm button",
        buildOrder(order)
    )
}

fun AnalyticsManager.trackOrderCompletedCopyTapped(order: TeldaNor) {
    trackEvent(
        "Digital: Order completed notification: Tapped upon Copy button",
        buildOrder(order)
    )
}

fun AnalyticsManager.trackOrderCompletedShowLessTapped() {
    trackEvent("Digital: Order completed notification: Tapped upon Show less button")
}

fun AnalyticsManager.trackOrderCompletedShowMoreTapped() {
    trackEvent("Digital: Order completed notification: Tapped upon Show more button")
}

fun AnalyticsManager.trackOrderCompletedShown(order: TeldaNor) {
    trackEvent(
        "Digital: Order completed notification shown",
        buildOrder(order)
    )
}

fun AnalyticsManager.trackCvvCloseTapped() {
    trackEvent("Digital: CVV screen: Tapped upon Close button")
}

fun AnalyticsManager.trackCvvProceedTapped() {
    trackEvent("Digital: CVV screen: Tapped upon Proceed button")
}

fun AnalyticsManager.trackCvvShown() {
    trackEvent("Digital: CVV screen shown")
}

/**
 * buildMap keeps insertion order, so the keys reach trackEvent as product id, product name, then
 * order id.
 */
private fun buildOrder(order: TeldaNor): Map<String, String> = buildMap {
    put("Product id", order.product.id)
    put("Product name", order.product.name)
    put("Order id", order.id)
}

/**
 * Repeats the three keys of the overload above in the same order and then adds Cancellation
 * reason, so a change to the shared keys has to be made in both overloads.
 */
private fun buildOrder(order: TeldaNor, cancellationReason: CancellationReason): Map<String, String> = buildMap {
    put("Product id", order.product.id)
    put("Product name", order.product.name)
    put("Order id", order.id)
    put("Cancellation reason", cancellationReason.name)
}
