/*
 * Records subscription-related user actions and screen views by passing a fixed event name, and
 * sometimes a map of string properties, to Analytics.send. Each extension function builds its
 * property map straight from its arguments or from a Subscription and sends it, so one call
 * produces one event. The SubscriptionEvents object holds, as constants, the same event names and
 * property keys that the functions write as literals, so renaming an event or key means changing
 * both. Two private helpers derive values: convertToStateString reduces a list of subscriptions to
 * one state label, and the cost extension picks a price from the subscription's bundles. Nothing
 * is stored between calls, and the functions can be called in any order.
 */
package com.ixbevex.analytics.events

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.convertToString
import com.ixbevex.analytics.utils.convertToString
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreentity.entity.wallet.Subscription
import app.jalvolia.ActiveSubscription
import app.util3.isLimitExceeded

/**
 * Event names, property keys and property values, all as compile-time String constants; the names
 * carry a screen or area prefix such as "Subscription:", "Merchant details:", "Cart:" or "More:".
 */
object SubscriptionEvents {
    const val MORE_TAPPED_UPON_SUBSCRIPTIONS = "More: Tapped upon Subscriptions"
    const val TAPPED_UPON_SHOW_ALL_BUTTON = "Subscription: Tapped upon Show all button"
    const val OPENED_SUBSCRIPTION_CATALOG_SCREEN = "Subscription: Opened Subscription catalog screen"
    const val MERCHANTS_LIST_SHOWN = "Subscription: Merchant list shown"
    const val ACTION_SHEET_SHOWN = "Subscription: Action sheet shown"
    const val TAPPED_UPON_SUBSCRIBE_BUTTON = "Subscription: Tapped upon Subscribe button"
    const val TAPPED_UPON_UPGRADE_BUTTON = "Subscription: Tapped upon Upgrade button"
    const val TAPPED_UPON_UNSUBSCRIBE_BUTTON = "Subscription: Tapped upon Unsubscribe button"
    const val TAPPED_UPON_MANAGE = "Subscription: Tapped upon Manage"
    const val TAPPED_UPON_READ_MORE_ON_SUBSCRIPTION_CARD = "Subscription: Tapped upon Read more on Subscription card"
    const val SEARCH_USED = "Subscription: Search used"
    const val TAPPED_UPON_TERMS_AND_CONDITIONS = "Subscription: Tapped upon Terms and conditions"
    const val CHECKOUT_TAPPED_UPON_SUBSCRIBE = "Subscription: Checkout: Tapped upon Subscribe"
    const val CART_SUBSCRIPTION_BAR_SHOWN = "Cart: Subscription bar shown"
    const val CHECKOUT_VIEWED = "Subscription: Checkout viewed"
    /**
     * From here on, most constants are property keys placed in the maps sent with an event, not
     * event names.
     */
    const val SUBSCRIPTION_NAME = "Subscription name"
    const val SUBSCRIPTION_PRICE = "Subscription price"
    const val MERCHANT_ID = "Merchant id"
    /**
     * ACTIVE and NOT_ACTIVE are values rather than keys: the text sent under the "Subscription
     * state" key.
     */
    const val ACTIVE = "Active"
    const val NOT_ACTIVE = "Not active"
    const val SUBSCRIPTION_BAR_SHOWN = "Merchant details: Subscription bar shown"
    const val TAPPED_UPON_SUBSCRIPTION_LABEL = "Merchant details: Tapped upon Subscription label"
    const val SUBSCRIPTION_ACTION_SHEET_SHOWN = "Merchant details: Subscription action sheet shown"
    const val SUBSCRIPTION_CVV_SCREEN_SHOWN = "Subscription: CVV screen shown"
    const val PAYMENT_IN_PROGRESS_SCREEN_SHOWN = "Subscription: Payment in progress screen shown"
    const val PAYMENT_SUCCESSFUL_SCREEN_SHOWN = "Subscription: Payment successful screen shown"
    const val PAYMENT_FAILED_SCREEN_SHOWN = "Subscription: Payment failed screen shown"
    const val TAPPED_UPON_COMPLETE_PAYMENT = "Subscriptions: Tapped upon Complete payment"
    const val TAPPED_UPON_PAYMENT_FAILED_NOTIFICATION = "Subscription: Tapped upon Payment failed notification"
    const val TAPPED_UPON_GO_BACK_TO_SUBSCRIPTIONS = "Subscriptions: Tapped upon Go back to subscriptions"
    const val TAPPED_UPON_SEARCH = "Subscription: Tapped upon Search"
    const val SELECTED_SUBSCRIPTION = "Merchant details: Selected Subscription"
    /**
     * The old and new id and name keys belong together and are all sent by the upgrade event.
     */
    const val OLD_SUBSCRIPTION_ID = "Old Subscription id"
    const val OLD_SUBSCRIPTION_NAME = "Old Subscription name"
    const val NEW_SUBSCRIPTION_ID = "New Subscription id"
    const val NEW_SUBSCRIPTION_NAME = "New Subscription name"
    const val SCREEN_NAME = "Screen name"
    const val PAYMENT_METHOD = "Payment method"
    const val SEARCH_TERMS = "Search terms"
    const val WALLET_IS_APPLIED = "Wallet is applied"
    const val SUBSCRIPTION_ENTERED_CVV = "Subscription: Entered CVV"
    const val SUBSCRIPTION_ID = "Subscription id"
    const val SUBSCRIPTION_STATE = "Subscription state"
    /**
     * PAYMENT_FAILED and EXCEED_THE_LIMIT are further "Subscription state" values, produced only
     * by convertToStateString from a list of subscriptions.
     */
    const val PAYMENT_FAILED = "Payment failed"
    const val EXCEED_THE_LIMIT = "Exceeded the limit"
}

/**
 * trackOpenedSubscriptionCatalogScreenEvent
 * Opened Subscription catalog screen
 */
fun Analytics.trackOpenedSubscriptionCatalogScreenEvent(
    merchantId: String?,
    source: SubscriptionSource,
    subscriptions: List<Subscription>
) {
    // The map is built step by step, not with mapOf, so that the merchant id key can be left out.
    send(
        "Subscription: Opened Subscription catalog screen",
        mutableMapOf<String, String>().apply {
            // With no merchant id the key is omitted entirely; it is never sent empty or as the
            // text null.
            if (merchantId != null) put("Merchant id", merchantId)
            // The screen name comes from the source's id, so the same catalog event can be told
            // apart by where it was opened from.
            put("Screen name", source.id)
            // A single state label stands for the whole list; see convertToStateString for how
            // competing states are ranked.
            put("Subscription state", subscriptions.convertToStateString())
        }
    )
}
/**
 * trackTappedUponTermsAndConditionsEvent
 * Tapped upon Terms and conditions
 */
fun Analytics.trackTappedUponTermsAndConditionsEvent(
    subscriptionId: String,
    subscriptionName: String
) {
    send(
        "Subscription: Tapped upon Terms and conditions",
        mapOf(
            "Subscription id" to subscriptionId,
            "Subscription name" to subscriptionName
        )
    )
}
/**
 * trackTappedUponShowAllButtonEvent
 * Tapped upon Show all button
 */
fun Analytics.trackTappedUponShowAllButtonEvent(
    subscriptionId: String,
    subscriptionName: String
) {
    send(
        "Subscription: Tapped upon Show all button",
        mapOf(
            "Subscription id" to subscriptionId,
            "Subscription name" to subscriptionName
        )
    )
}
/**
 * trackSearchUsedEvent
 * Search used
 */
fun Analytics.trackSearchUsedEvent(
    subscriptionId: String,
    terms: String
) {
    // Search is keyed by subscription id with the terms sent exactly as passed, with no trimming
    // or lowercasing.
    send(
        "Subscription: Search used",
        mapOf(
            "Subscription id" to subscriptionId,
            "Search terms" to terms
        )
    )
}
/**
 * trackMerchantsListShownEvent
 * Merchant list shown
 */
fun Analytics.trackMerchantsListShownEvent(
    subscriptionId: String,
    subscriptionName: String
) {
    send(
        "Subscription: Merchant list shown",
        mapOf(
            "Subscription id" to subscriptionId,
            "Subscription name" to subscriptionName
        )
    )
}
/**
 * trackTappedUponReadMoreOnSubscriptionCardEvent
 * Tapped upon Read more on Subscription card
 */
fun Analytics.trackTappedUponReadMoreOnSubscriptionCardEvent(
    subscriptionId: String,
    subscriptionName: String
) {
    send(
        "Subscription: Tapped upon Read more on Subscription card",
        mapOf(
            "Subscription id" to subscriptionId,
            "Subscription name" to subscriptionName
        )
    )
}
/**
 * trackTappedUponSubscribeButtonEvent
 * Tapped upon Subscribe button
 */
fun Analytics.trackTappedUponSubscribeButtonEvent(
    subscription: Subscription
) {
    // The price comes from the private cost extension below, which is nullable; when there are no
    // bundles, or the chosen bundle has neither price nor pricePerPeriod, toString on null yields
    // the text "null".
    send(
        "Subscription: Tapped upon Subscribe button",
        mapOf(
            "Subscription id" to subscription.id,
            "Subscription name" to subscription.name,
            "Subscription price" to subscription.cost.toString(),
        )
    )
}
/**
 * trackTappedUponUpgradeButtonEvent
 * Tapped upon Upgrade button
 */
fun Analytics.trackTappedUponUpgradeButtonEvent(
    oldSubscriptionId: String,
    oldSubscriptionName: String,
    newSubscriptionId: String,
    newSubscriptionName: String
) {
    // Both the subscription being left and the one chosen are sent as id and name pairs, so one
    // event records the change of plan.
    send(
        "Subscription: Tapped upon Upgrade button",
        mapOf(
            "Old Subscription id" to oldSubscriptionId,
            "Old Subscription name" to oldSubscriptionName,
            "New Subscription id" to newSubscriptionId,
            "New Subscription name" to newSubscriptionName
        )
    )
}
/**
 * trackTappedUponUnsubscribeButtonEvent
 * Tapped upon Unsubscribe button
 */
fun Analytics.trackTappedUponUnsubscribeButtonEvent(
    subscription: Subscription
) {
    // It sends the same three properties, built the same way, as the subscribe-button event, so
    // the two can be compared per subscription.
    send(
        "Subscription: Tapped upon Unsubscribe button",
        mapOf(
            "Subscription id" to subscription.id,
            "Subscription name" to subscription.name,
            "Subscription price" to subscription.cost.toString()
        )
    )
}
/**
 * trackMoreTappedUponSubscriptionsEvent
 * More: Tapped upon Subscriptions
 */
fun Analytics.trackMoreTappedUponSubscriptionsEvent() {
    // An event with no properties: send receives only the name.
    send("More: Tapped upon Subscriptions")
}
/**
 * trackTappedUponSearchEvent
 * Subscription: Tapped upon Search
 */
fun Analytics.trackTappedUponSearchEvent() {
    send("Subscription: Tapped upon Search")
}
/**
 * trackSubscriptionCheckoutViewedEvent
 * Checkout viewed
 */
fun Analytics.trackSubscriptionCheckoutViewedEvent(
    subscription: Subscription,
    paymentParts: List<PaymentPart>,
    isWalletApplied: Boolean
) {
    // Payment method and wallet flag are formatted by imported convertToString helpers. The price
    // is a nullable cost, as in the subscribe-button event.
    send(
        "Subscription: Checkout viewed",
        mapOf(
            "Subscription name" to subscription.name,
            "Subscription price" to subscription.cost.toString(),
            "Payment method" to paymentParts.convertToString(),
            "Wallet is applied" to isWalletApplied.convertToString()
        )
    )
}
/**
 * trackSubscriptionCheckoutTappedUponSubscribeEvent
 * Checkout: Tapped upon Subscribe
 */
fun Analytics.trackSubscriptionCheckoutTappedUponSubscribeEvent(
    subscription: Subscription,
    paymentParts: List<PaymentPart>,
    isWalletApplied: Boolean
) {
    // Same property set as the checkout-viewed event, so a view and the following subscribe tap
    // describe the same checkout state.
    send(
        "Subscription: Checkout: Tapped upon Subscribe",
        mapOf(
            "Subscription name" to subscription.name,
            "Subscription price" to subscription.cost.toString(),
            "Payment method" to paymentParts.convertToString(),
            "Wallet is applied" to isWalletApplied.convertToString()
        )
    )
}
/**
 * trackSubscriptionCVVScreenShownEvent
 * CVV screen shown
 */
fun Analytics.trackSubscriptionCVVScreenShownEvent() {
    send("Subscription: CVV screen shown")
}
/**
 * trackSubscriptionEnteredCVVEvent
 * Entered CVV
 */
fun Analytics.trackSubscriptionEnteredCVVEvent() {
    send("Subscription: Entered CVV")
}
/**
 * trackSubscriptionPaymentSuccessfulScreenShownEvent
 * Payment successful screen shown
 */
fun Analytics.trackSubscriptionPaymentSuccessfulScreenShownEvent() {
    send("Subscription: Payment successful screen shown")
}
/**
 * trackSubscriptionPaymentInProgressScreenShownEvent
 * Payment in progress screen shown
 */
fun Analytics.trackSubscriptionPaymentInProgressScreenShownEvent() {
    send("Subscription: Payment in progress screen shown")
}
/**
 * trackSubscriptionPaymentFailedScreenShownEvent
 * Payment failed screen shown
 */
fun Analytics.trackSubscriptionPaymentFailedScreenShownEvent() {
    send("Subscription: Payment failed screen shown")
}
/**
 * trackSubscriptionTappedUponGoBackToSubscriptionsEvent
 * Subscriptions: Tapped upon Go back to subscriptions
 */
fun Analytics.trackSubscriptionTappedUponGoBackToSubscriptionsEvent() {
    send("Subscriptions: Tapped upon Go back to subscriptions")
}
/**
 * trackSubscriptionTappedUponManageEvent
 * Tapped upon Manage
 */
fun Analytics.trackSubscriptionTappedUponManageEvent(
    subscriptionName: String
) {
    // Only the name is sent here, with no id or price.
    send(
        "Subscription: Tapped upon Manage",
        mapOf("Subscription name" to subscriptionName)
    )
}
/**
 * trackSubscriptionActionSheetShownEvent
 * Action sheet shown
 */
fun Analytics.trackSubscriptionActionSheetShownEvent() {
    send("Subscription: Action sheet shown")
}
/**
 * trackSubscriptionTappedUponPaymentFailedNotificationEvent
 * Tapped upon Payment failed notification
 */
fun Analytics.trackSubscriptionTappedUponPaymentFailedNotificationEvent() {
    send("Subscription: Tapped upon Payment failed notification")
}
/**
 * trackSubscriptionTappedUponCompletePaymentEvent
 * Subscriptions: Tapped upon Complete payment
 */
fun Analytics.trackSubscriptionTappedUponCompletePaymentEvent() {
    send("Subscriptions: Tapped upon Complete payment")
}
/**
 * trackMerchantDetailsTappedUponSubscriptionLabelEvent
 * Merchant details: Tapped upon Subscription label
 */
fun Analytics.trackMerchantDetailsTappedUponSubscriptionLabelEvent() {
    send("Merchant details: Tapped upon Subscription label")
}
/**
 * trackMerchantDetailsSubscriptionActionSheetShownEvent
 * Merchant details: Subscription action sheet shown
 */
fun Analytics.trackMerchantDetailsSubscriptionActionSheetShownEvent(
    hasActiveSubscription: Boolean
) {
    // The Boolean becomes "Active" or "Not active", the same two labels convertToStateString falls
    // back to for a list.
    send(
        "Merchant details: Subscription action sheet shown",
        mapOf("Subscription state" to if (hasActiveSubscription) "Active" else "Not active")
    )
}
/**
 * trackMerchantDetailsSelectedSubscriptionEvent
 * Merchant details: Selected Subscription
 */
fun Analytics.trackMerchantDetailsSelectedSubscriptionEvent(
    subscriptionName: String,
    isActiveSubscription: Boolean
) {
    // The name is passed as given and the flag is turned into the same two state labels.
    send(
        "Merchant details: Selected Subscription",
        mapOf(
            "Subscription name" to subscriptionName,
            "Subscription state" to if (isActiveSubscription) "Active" else "Not active"
        )
    )
}
/**
 * trackMerchantDetailsSubscriptionBarShownEvent
 * Merchant details: Subscription bar shown
 */
fun Analytics.trackMerchantDetailsSubscriptionBarShownEvent() {
    send("Merchant details: Subscription bar shown")
}
/**
 * trackCartSubscriptionBarShownEvent
 * Cart: Subscription bar shown
 */
fun Analytics.trackCartSubscriptionBarShownEvent() {
    send("Cart: Subscription bar shown")
}

/**
 * The checks run in a fixed order and the first match wins, across the whole list. The private
 * cost extension below it picks the bundle whose id equals preselectedBundleId, else the first
 * bundle, and uses that bundle's price or, when that is null, its pricePerPeriod. For example,
 * with bundles x and y and y preselected, y's price is used; with no match, x's; with no bundles,
 * null.
 */
private fun List<Subscription>.convertToStateString(): String {
    return when {
        // Only active subscriptions are checked against the limit, so an inactive one over its
        // limit does not produce this label.
        any { it.isActive && it.isLimitExceeded() } -> "Exceeded the limit"
        // Active status is not checked here. With A active and within its limit, and B inactive
        // with AUTO_PROLONGATION_FAILED, the first check fails and this one matches, giving
        // "Payment failed" even though A is active.
        any { it.paymentStatus == Subscription.PaymentStatus.AUTO_PROLONGATION_FAILED } -> "Payment failed"
        // Reached only when no subscription is both active and over its limit and none has a
        // failed auto-prolongation. An empty list fails every any check and gives "Not active".
        any { it.isActive } -> "Active"
        else -> "Not active"
    }
}

/**
 * The price of the bundle the subscription preselects, else of its first bundle.
 */
private val Subscription.cost
    get() = (bundles.firstOrNull { it.id == preselectedBundleId } ?: bundles.firstOrNull())
        ?.let { it.price ?: it.pricePerPeriod }
