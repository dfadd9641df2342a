/*
 * Turns subscription taps and screen views into named analytics events; each is an extension on
 * AnalyticsManager that passes an event name to trackEvent, and most also pass a property map.
 * Several renew and renewal events share subscriptionDetails, which builds the common properties
 * from a Subscription and returns null when it has no active bundle id, and in that case the event
 * is not sent at all. The catalog event sums up a whole list of subscriptions as one state label
 * through activeStatusOf, whose checks run in a fixed priority. Mapper helpers supply the limit,
 * payment-status, payment-method and boolean labels.
 */
package app.analytics.events

import analytics5.AnalyticsManager
import analytics5.booleanText
import analytics.mappers.limitStatusLabel
import analytics.mappers.paymentStatusLabel
import analytics.mappers.selectedPaymentLabel
import app.util3.findBundleAmount
import app.util3.isLimitExceeded
import app.analytics.events.SubscriptionAction as SubscriptionScenario
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreentity.entity.wallet.Subscription
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Tracked only when the subscription has an active bundle id; otherwise subscriptionDetails yields
 * null and the let block is skipped.
 */
fun AnalyticsManager.logRenewMonthlyBundleTapped(subscription: Subscription) {
    subscriptionDetails(subscription)?.let {
        trackEvent("Subscription: Tapped upon Renew monthly bundle button", it)
    }
}

fun AnalyticsManager.logRenewNowTapped(subscription: Subscription) {
    subscriptionDetails(subscription)?.let {
        trackEvent("Subscription: Tapped upon Renew now button", it)
    }
}

fun AnalyticsManager.logSearchTapped() {
    trackEvent("Subscription: Tapped upon Search")
}

/**
 * Carries only the id and name that the caller passes, with no price or bundle.
 */
fun AnalyticsManager.logShowAllTapped(subscriptionId: String, subscriptionName: String) {
    trackEvent(
        "Subscription: Tapped upon Show all button",
        mapOf(
            "Subscription id" to subscriptionId,
            "Subscription name" to subscriptionName
        )
    )
}

/**
 * The price comes from findBundleAmount for the bundle being subscribed to, which may differ from
 * any active bundle.
 */
fun AnalyticsManager.logSubscribeTapped(subscription: Subscription, bundleId: String) {
    trackEvent(
        "Subscription: Tapped upon Subscribe button",
        mapOf(
            "Subscription id" to subscription.id,
            "Bundle id" to bundleId,
            "Subscription name" to subscription.name,
            "Subscription price" to subscription.findBundleAmount(bundleId).toString(),
            "Subscription state" to when (subscription.paymentStatus) {
                // Only these two statuses get a state label, and for the other four the value is
                // null. The when has no else branch, so adding a PaymentStatus constant will not
                // compile until it is mapped here.
                Subscription.PaymentStatus.NOT_PAID -> "New"
                Subscription.PaymentStatus.PROLONGATION_CANCELLED -> "Unsubscribed"
                Subscription.PaymentStatus.PAID,
                Subscription.PaymentStatus.MANUAL_PROLONGATION_NEEDED,
                Subscription.PaymentStatus.AUTO_PROLONGATION_FAILED,
                Subscription.PaymentStatus.PROLONGATION_UNAVAILABLE -> null
            }
        )
    )
}

fun AnalyticsManager.logTermsTapped(subscriptionId: String, subscriptionName: String) {
    trackEvent(
        "Subscription: Tapped upon Terms and conditions",
        mapOf(
            "Subscription id" to subscriptionId,
            "Subscription name" to subscriptionName
        )
    )
}

fun AnalyticsManager.logUnsubscribeTapped(subscription: Subscription) {
    // Unlike the events built on subscriptionDetails, this one is sent even without active
    // subscription info, and Kotlin's toString on a null receiver then gives the text "null" for
    // bundle id and price. The price here is costPerPeriod, not findBundleAmount.
    trackEvent(
        "Subscription: Tapped upon Unsubscribe button",
        mapOf(
            "Subscription id" to subscription.id,
            "Bundle id" to subscription.activeSubscriptionInfo?.bundleId.toString(),
            "Subscription name" to subscription.name,
            "Subscription price" to subscription.activeSubscriptionInfo?.costPerPeriod.toString(),
            "Limit state" to subscription.limitState.limitStatusLabel(),
            "Payment status of the subscription" to subscription.paymentStatus.paymentStatusLabel()
        )
    )
}

fun AnalyticsManager.logUpgradeTapped(
    oldSubscriptionId: String,
    oldBundleId: String,
    oldSubscriptionName: String,
    newSubscriptionId: String,
    newBundleId: String,
    newSubscriptionName: String
) {
    // Uses the same six keys as logUpgradeToPlanTapped, and only the event name tells the two
    // apart.
    trackEvent(
        "Subscription: Tapped upon Upgrade button",
        mapOf(
            "Old Subscription id" to oldSubscriptionId,
            "Old Bundle id" to oldBundleId,
            "Old Subscription name" to oldSubscriptionName,
            "New Subscription id" to newSubscriptionId,
            "New Bundle id" to newBundleId,
            "New Subscription name" to newSubscriptionName
        )
    )
}

fun AnalyticsManager.logUpgradeToPlanTapped(
    oldSubscriptionId: String,
    oldBundleId: String,
    oldSubscriptionName: String,
    newSubscriptionId: String,
    newBundleId: String,
    newSubscriptionName: String
) {
    trackEvent(
        "Subscription: Tapped upon Upgrade to plan",
        mapOf(
            "Old Subscription id" to oldSubscriptionId,
            "Old Bundle id" to oldBundleId,
            "Old Subscription name" to oldSubscriptionName,
            "New Subscription id" to newSubscriptionId,
            "New Bundle id" to newBundleId,
            "New Subscription name" to newSubscriptionName
        )
    )
}

/**
 * Shares its event name with logUnsubscribeSheetClosedByTap, and only the "Close way" value
 * separates the two.
 */
fun AnalyticsManager.logUnsubscribeSheetClosedBySwipe() {
    trackEvent(
        "Subscription: Unsubscribe action sheet closed",
        mapOf("Close way" to "By swipe")
    )
}

fun AnalyticsManager.logUnsubscribeSheetClosedByTap() {
    trackEvent(
        "Subscription: Unsubscribe action sheet closed",
        mapOf("Close way" to "By tap above the sheet")
    )
}

fun AnalyticsManager.logUnsubscribeConfirmTapped(
    subscriptionId: String,
    bundleId: String,
    subscriptionName: String
) {
    // Unlike the unsubscribe tap, this event carries ids that the caller passes rather than
    // reading them from a Subscription.
    trackEvent(
        "Subscription: Unsubscribe confirmation action sheet tapped upon Confirm",
        mapOf(
            "Subscription id" to subscriptionId,
            "Bundle id" to bundleId,
            "Subscription name" to subscriptionName
        )
    )
}

/**
 * Returns null when activeSubscriptionInfo or its bundleId is null, so every caller sends nothing
 * in that case. The price is looked up by the active bundle id through findBundleAmount, and
 * buildMap keeps insertion order, so "Bundle id" is the last key.
 */
private fun subscriptionDetails(subscription: Subscription): Map<String, String>? {
    val bundleId = subscription.activeSubscriptionInfo?.bundleId ?: return null
    return buildMap {
        put("Subscription id", subscription.id)
        put("Subscription name", subscription.name)
        put("Subscription price", subscription.findBundleAmount(bundleId).toString())
        put("Limit state", subscription.limitState.limitStatusLabel())
        put(
            "Payment status of the subscription",
            subscription.paymentStatus.paymentStatusLabel()
        )
        put("Bundle id", bundleId)
    }
}

/**
 * The checks run top to bottom, and the first match wins. For example, a list with one active
 * subscription over its limit and another whose auto prolongation failed gives "Exceeded the
 * limit". An empty list falls through to "Not active".
 */
private fun activeStatusOf(subscriptions: List<Subscription>): String = when {
    // An inactive subscription over its limit does not count here; it can only match a later
    // branch.
    subscriptions.any { it.isActive && it.isLimitExceeded() } -> "Exceeded the limit"
    subscriptions.any { it.paymentStatus == Subscription.PaymentStatus.AUTO_PROLONGATION_FAILED } -> "Payment failed"
    subscriptions.any { it.paymentStatus == Subscription.PaymentStatus.MANUAL_PROLONGATION_NEEDED } -> "Manual prolongation needed"
    // This is reached only when no subscription is over its limit while active and none has a
    // failed or pending prolongation.
    subscriptions.any { it.isActive } -> "Active"
    else -> "Not active"
}

fun AnalyticsManager.logMerchantListShown(subscriptionId: String, subscriptionName: String) {
    trackEvent(
        "Subscription: Merchant list shown",
        mapOf(
            "Subscription id" to subscriptionId,
            "Subscription name" to subscriptionName
        )
    )
}

fun AnalyticsManager.logMoreSubscriptionsTapped() {
    trackEvent("More: Tapped upon Subscriptions")
}

fun AnalyticsManager.logSubscriptionCatalogOpened(
    merchantId: String?,
    source: SubscriptionSource,
    subscriptions: List<Subscription>
) {
    // A LinkedHashMap keeps the keys in the order they are put in.
    trackEvent(
        "Subscription: Opened Subscription catalog screen",
        LinkedHashMap<String, String>().apply {
            // The merchant id key is left out when no merchant is given, rather than sent as an
            // empty value.
            if (merchantId != null) put("Merchant id", merchantId)
            put("Screen name", source.id)
            put("Subscription state", activeStatusOf(subscriptions))
        }
    )
}

fun AnalyticsManager.logRetryPaymentTapped() {
    trackEvent("Subscription: Payment failed tapped upon Retry payment")
}

fun AnalyticsManager.logPlanSelected(
    subscriptionId: String,
    bundleId: String,
    subscriptionName: String
) {
    trackEvent(
        "Subscription: Plan selected",
        mapOf(
            "Subscription id" to subscriptionId,
            "Bundle id" to bundleId,
            "Subscription name" to subscriptionName
        )
    )
}

/**
 * The search terms string is sent unchanged, next to the subscription id.
 */
fun AnalyticsManager.logSearchUsed(subscriptionId: String, terms: String) {
    trackEvent(
        "Subscription: Search used",
        mapOf(
            "Subscription id" to subscriptionId,
            "Search terms" to terms
        )
    )
}

fun AnalyticsManager.logActionSheetShown() {
    trackEvent("Subscription: Action sheet shown")
}

/**
 * The price is sent as the BigDecimal's own text, without rescaling, and the keys match
 * logCheckoutViewed exactly.
 */
fun AnalyticsManager.logCheckoutSubscribeTapped(
    subscriptionId: String,
    bundleId: String,
    subscriptionName: String,
    subscriptionPrice: BigDecimal,
    paymentParts: List<PaymentPart>,
    isWalletApplied: Boolean
) {
    trackEvent(
        "Subscription: Checkout: Tapped upon Subscribe",
        mapOf(
            "Subscription id" to subscriptionId,
            "Bundle id" to bundleId,
            "Subscription name" to subscriptionName,
            "Subscription price" to subscriptionPrice.toString(),
            "Payment method" to paymentParts.selectedPaymentLabel(),
            "Wallet is applied" to isWalletApplied.booleanText()
        )
    )
}

fun AnalyticsManager.logCheckoutViewed(
    subscriptionId: String,
    bundleId: String,
    subscriptionName: String,
    subscriptionPrice: BigDecimal,
    paymentParts: List<PaymentPart>,
    isWalletApplied: Boolean
) {
    trackEvent(
        "Subscription: Checkout viewed",
        mapOf(
            "Subscription id" to subscriptionId,
            "Bundle id" to bundleId,
            "Subscription name" to subscriptionName,
            "Subscription price" to subscriptionPrice.toString(),
            "Payment method" to paymentParts.selectedPaymentLabel(),
            "Wallet is applied" to isWalletApplied.booleanText()
        )
    )
}

fun AnalyticsManager.trackSubscriptionCvvEntered() {
    trackEvent("Subscription: Entered CVV")
}

/**
 * Identifies the exhausted subscription by id and bundle only, with no name.
 */
fun AnalyticsManager.logExhaustedSheetViewed(subscriptionId: String, bundleId: String) {
    trackEvent(
        "Subscription: Subscription exhausted bottom sheet viewed",
        mapOf(
            "Subscription id" to subscriptionId,
            "Bundle id" to bundleId
        )
    )
}

fun AnalyticsManager.logPaymentFailedScreenShown() {
    trackEvent("Subscription: Payment failed screen shown")
}

fun AnalyticsManager.logPaymentInProgressShown() {
    trackEvent("Subscription: Payment in progress screen shown")
}

/**
 * Unlike the checkout events, both prices here are optional and are rounded to two decimals before
 * sending.
 */
fun AnalyticsManager.logPaymentSuccessShown(
    subscriptionId: String,
    bundleId: String,
    subscriptionName: String,
    subscriptionScenario: SubscriptionScenario,
    dueDate: Long,
    subscriptionPrice: BigDecimal?,
    subscriptionPricePerMonth: BigDecimal?
) {
    trackEvent(
        "Subscription: Payment successful screen shown",
        buildMap {
            put("Subscription id", subscriptionId)
            put("Bundle id", bundleId)
            put("Subscription name", subscriptionName)
            // The scenario is sent by its id, not by its enum name.
            put("Subscription scenario", subscriptionScenario.id)
            // The Long is written as plain decimal digits, with no date formatting.
            put("Due date", dueDate.toString())
            // A null price leaves the key out of the map rather than sending an empty value.
            subscriptionPrice?.let {
                // HALF_DOWN rounds an exact half toward zero, so 9.995 becomes 9.99 while 9.996
                // becomes 10.00, and 5 is padded to 5.00.
                put("Subscription price", it.setScale(2, RoundingMode.HALF_DOWN).toString())
            }
            subscriptionPricePerMonth?.let {
                put("Subscription price per month", it.setScale(2, RoundingMode.HALF_DOWN).toString())
            }
        }
    )
}

fun AnalyticsManager.logGoBackToSubscriptionsTapped() {
    trackEvent("Subscriptions: Tapped upon Go back to subscriptions")
}

/**
 * Only the subscription name is sent, with no id.
 */
fun AnalyticsManager.logManageTapped(subscriptionName: String) {
    trackEvent(
        "Subscription: Tapped upon Manage",
        mapOf("Subscription name" to subscriptionName)
    )
}

fun AnalyticsManager.logPaymentFailedNotificationTapped() {
    trackEvent("Subscription: Tapped upon Payment failed notification")
}

/**
 * Carries the same three keys as the unsubscribe confirmation, so the two can be matched by id and
 * bundle.
 */
fun AnalyticsManager.logUnsubscribedScreenShown(
    subscriptionId: String,
    bundleId: String,
    subscriptionName: String
) {
    trackEvent(
        "Subscription: Successfully unsubscribed screen showed",
        mapOf(
            "Subscription id" to subscriptionId,
            "Bundle id" to bundleId,
            "Subscription name" to subscriptionName
        )
    )
}

/**
 * Follows the same skip rule as the other subscriptionDetails callers: no active bundle id means
 * no event.
 */
fun AnalyticsManager.logConfirmRenewalTapped(subscription: Subscription) {
    subscriptionDetails(subscription)?.let {
        trackEvent("Subscription: Tapped upon Confirm Renewal button", it)
    }
}

fun AnalyticsManager.logDismissRenewalTapped(subscription: Subscription) {
    subscriptionDetails(subscription)?.let {
        trackEvent("Subscription: Tapped upon Dismiss Renewal button", it)
    }
}

fun AnalyticsManager.logInfoIconTapped() {
    trackEvent("Subscription: Tapped upon Info icon")
}

fun AnalyticsManager.logReadMoreTapped(subscriptionId: String, subscriptionName: String) {
    trackEvent(
        "Subscription: Tapped upon Read more on Subscription card",
        mapOf(
            "Subscription id" to subscriptionId,
            "Subscription name" to subscriptionName
        )
    )
}

fun AnalyticsManager.logRenewTapped(subscription: Subscription) {
    // Builds the same six properties as subscriptionDetails inline and returns early under the
    // same condition, but puts "Bundle id" second instead of last.
    val bundleId = subscription.activeSubscriptionInfo?.bundleId ?: return
    trackEvent(
        "Subscription: Tapped upon Renew button",
        mapOf(
            "Subscription id" to subscription.id,
            "Bundle id" to bundleId,
            "Subscription name" to subscription.name,
            "Subscription price" to subscription.findBundleAmount(bundleId).toString(),
            "Limit state" to subscription.limitState.limitStatusLabel(),
            "Payment status of the subscription" to
                    subscription.paymentStatus.paymentStatusLabel()
        )
    )
}

/**
 * Shares the property set of the other renew events, and only the event name marks that the tap
 * came from the details screen.
 */
fun AnalyticsManager.logRenewFromDetailsTapped(subscription: Subscription) {
    subscriptionDetails(subscription)?.let {
        trackEvent("Subscription: Tapped upon Renew button from Subscription details", it)
    }
}
