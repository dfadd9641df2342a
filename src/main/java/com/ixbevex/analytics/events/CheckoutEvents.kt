/*
 * Reports checkout screens and the payment choices made on them. The four public checkout-viewed
 * functions (delivery to me, delivery to contact, taxi and courier) all pass through the private
 * trackCheckoutViewedEvent. That function always writes the order type, wallet flag and payment
 * method, and adds price, counts and subscription and section flags only when they are supplied.
 * Payment data arrives as a list of PaymentPart: isWalletApplied checks for any wallet part, and
 * getAnalyticsAdditionalPaymentKind maps the first non-wallet part to a PaymentKind. The remaining
 * functions send single events for payment method changes, forced card screens, banners and
 * section taps.
 */
package com.ixbevex.analytics.events

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.convertToString
import com.ixbevex.analytics.utils.convertToString
import com.ixbevex.coreentity.entity.order.AppliedSubscriptionInfo
import com.ixbevex.coreentity.entity.order.MobilePaymentKind
import com.ixbevex.coreentity.entity.order.PaymentKind
import com.ixbevex.coreentity.entity.payment.PaymentPart
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Event names and keys for checkout. The functions below write the same strings as literals rather
 * than referring to these constants, so renaming one means changing both places.
 */
@Suppress("SpellCheckingInspection")
object CheckoutEvents {
    const val CHECKOUT_VIEWED = "Checkout viewed"
    const val ORDER_TYPE = "Order type"
    const val PAYMENT_METHOD_CHANGED = "Checkout: Payment method changed"
    const val OLD_PAYMENT_METHOD = "Old payment method"
    const val NEW_PAYMENT_METHOD = "New payment method"
    const val PAYMENT_METHOD = "Payment method"
    const val DELIVERY_CHECKOUT_TAP_UPON_PM = "Delivery: Checkout: Tapped upon Payment method field"
    const val COURIER_CHECKOUT_TAP_UPON_PM = "Courier: Checkout: Tapped upon Payment method field"
    const val TAXI_CHECKOUT_TAP_UPON_PM = "Taxi: Checkout: Tapped upon Payment method field"
    const val APPLIED_SUBSCRIPTION_ID = "Applied subscription id"
    const val APPLIED_SUBSCRIPTION_NAME = "Applied subscription name"
    const val SUBSCRIPTION_DISCOUNT_APPLIED = "Subscription discount is applied"
    const val TOTAL_QUANTITY = "Total quantity"
    const val CATALOG_ITEMS_QUANTITY_DISTINCT = "Quantity: catalogue items (distinct)"
    const val CATALOG_ITEMS_PRICE = "Catalogue items price"
    const val BANNER_IS_SHOWN = "Banner is shown"
    const val SUBSCRIPTION_BANNER_SHOWN = "Checkout Delivery: Subscription banner is shown"
    const val TAPPED_UPON_SUBSCRIPTIONS_BANNER = "Checkout Delivery: Tapped upon subscriptions banner"
    const val SECTION_TYPE = "Section type"
    const val BANNER_HEADER = "Banner header"
    const val BANNER_MAIN_TEXT = "Banner main text"
    const val TAP_SHOW_REST_ITEMS = "Checkout Delivery: Tapped upon \u201cShow the rest items\u201c button"
    const val AVAILABLE_ITEMS_SECTION_IS_SHOWN = "Available items section is shown"
    const val IS_WALLET_APPLIED = "Wallet is applied"
    const val NEGATIVE_BALANCE = "Negative balance"
    const val REASON = "Reason"
    const val CAP_FOR_CASH = "Cap for cash"
    const val FAR_LOCATION_NOTIFICATION_SHOWN = "Checkout: Far location notification shown"
    const val ITEMS_CHANGED_BY_THE_MERCHANT_SINCE_ADDED_TO_THE_CART_SECTION_IS_SHOWN = "Items changed by the merchant since added to the cart section is shown"
    const val UNAVAILABLE_ITEMS_SECTION_IS_SHOWN = "Unavailable items section is shown"
    const val UNAVAILABLE_ITEMS_IN_A_NEAREST_POS_SECTION_IS_SHOWN = "Unavailable items in a nearest POS section is shown"
    const val UNAVAILABLE_BY_SCHEDULE_ITEMS_SECTION_IS_SHOWN = "Unavailable by schedule items section is shown"
    const val FORCE_CREDIT_CARD_SHOWN = "Checkout: Force CC shown"
}

/**
 * Builds one Checkout viewed payload. A key is written only when its argument is non-null, except
 * Wallet is applied and Payment method, which are always written. A taxi call therefore sends
 * exactly Order type, Wallet is applied and Payment method.
 */
private fun Analytics.trackCheckoutViewedEvent(
    orderType: OrderType,
    isWalletApplied: Boolean,
    paymentKind: PaymentKind?,
    itemsPrice: BigDecimal? = null,
    catalogueItemsCount: Int? = null,
    totalCount: Int? = null,
    subscriptionAndSectionInfo: SubscriptionAndSectionInfo? = null,
) {
    val map = mutableMapOf<String, String>().apply {
        put("Order type", orderType.id)
        itemsPrice?.also {
            // The price is fixed to two decimals with HALF_DOWN, so 12.345 becomes 12.34, 12.346
            // becomes 12.35 and 12 becomes 12.00.
            put("Catalogue items price", itemsPrice.setScale(2, RoundingMode.HALF_DOWN).toString())
        }
        catalogueItemsCount?.also {
            put("Quantity: catalogue items (distinct)", catalogueItemsCount.toString())
        }
        totalCount?.also {
            put("Total quantity", totalCount.toString())
        }
        put("Wallet is applied", convertToString(isWalletApplied))
        // A null paymentKind, as with an empty or wallet-only payment list, still goes through the
        // nullable convertToString, so this key is written with whatever that returns.
        put("Payment method", paymentKind.convertToString())
        subscriptionAndSectionInfo?.also {
            // Subscription name and id are written only when a subscription is applied. The five
            // section flags below are written whenever section info is present, whether they are
            // true or false.
            val isSubscriptionApplied = it.appliedSubscriptionInfo != null
            put("Subscription discount is applied", convertToString(isSubscriptionApplied))
            if (isSubscriptionApplied) {
                put("Applied subscription name", it.appliedSubscriptionInfo!!.subscriptionName)
                put("Applied subscription id", it.appliedSubscriptionInfo.subscriptionId)
            }
            put("Available items section is shown", convertToString(it.isAvailableItemsSectionShown))
            put("Unavailable items section is shown", convertToString(it.isUnavailableItemsSectionShown))
            put(
                "Unavailable by schedule items section is shown",
                convertToString(it.isUnavailableByScheduleItemsSectionShown)
            )
            put(
                "Unavailable items in a nearest POS section is shown",
                convertToString(it.isUnavailableItemsInNearestPosSectionShown)
            )
            put(
                "Items changed by the merchant since added to the cart section is shown",
                convertToString(it.isItemsChangedByMerchantSinceAddedShown)
            )
        }
    }
    send("Checkout viewed", map)
}

fun Analytics.trackDeliveryToMeCheckoutViewedEvent(
    itemsPrice: BigDecimal,
    catalogueItemsCount: Int,
    totalCount: Int,
    paymentParts: List<PaymentPart>,
    appliedSubscriptionInfo: AppliedSubscriptionInfo?,
    isAvailableItemsSectionShown: Boolean,
    isUnavailableItemsSectionShown: Boolean,
    isUnavailableByScheduleItemsSectionShown: Boolean,
    isUnavailableItemsInNearestPosSectionShown: Boolean,
    isItemsChangedByMerchantSinceAddedShown: Boolean,
) {
    // Only this variant passes SubscriptionAndSectionInfo, so subscription and section keys appear
    // only in delivery-to-me checkout events.
    trackCheckoutViewedEvent(
        orderType = OrderType.DELIVERY,
        isWalletApplied = paymentParts.isWalletApplied(),
        paymentKind = paymentParts.getAnalyticsAdditionalPaymentKind(),
        itemsPrice = itemsPrice,
        catalogueItemsCount = catalogueItemsCount,
        totalCount = totalCount,
        subscriptionAndSectionInfo = SubscriptionAndSectionInfo(
            appliedSubscriptionInfo = appliedSubscriptionInfo,
            isAvailableItemsSectionShown = isAvailableItemsSectionShown,
            isUnavailableItemsSectionShown = isUnavailableItemsSectionShown,
            isUnavailableByScheduleItemsSectionShown = isUnavailableByScheduleItemsSectionShown,
            isUnavailableItemsInNearestPosSectionShown = isUnavailableItemsInNearestPosSectionShown,
            isItemsChangedByMerchantSinceAddedShown = isItemsChangedByMerchantSinceAddedShown,
        ),
    )
}

fun Analytics.trackDeliveryToContactCheckoutViewedEvent(
    itemsPrice: BigDecimal,
    catalogueItemsCount: Int,
    totalCount: Int,
    paymentParts: List<PaymentPart>,
) {
    // Sends the same price and counts as the delivery-to-me variant under order type DELIVERY, but
    // with no subscription or section keys.
    trackCheckoutViewedEvent(
        orderType = OrderType.DELIVERY,
        isWalletApplied = paymentParts.isWalletApplied(),
        paymentKind = paymentParts.getAnalyticsAdditionalPaymentKind(),
        itemsPrice = itemsPrice,
        catalogueItemsCount = catalogueItemsCount,
        totalCount = totalCount,
    )
}

fun Analytics.trackTaxiCheckoutViewedEvent(
    paymentParts: List<PaymentPart>,
) {
    // Only the order type differs from the courier variant below.
    trackCheckoutViewedEvent(
        orderType = OrderType.TAXI,
        isWalletApplied = paymentParts.isWalletApplied(),
        paymentKind = paymentParts.getAnalyticsAdditionalPaymentKind(),
    )
}

fun Analytics.trackCourierCheckoutViewedEvent(
    paymentParts: List<PaymentPart>,
) {
    trackCheckoutViewedEvent(
        orderType = OrderType.COURIER,
        isWalletApplied = paymentParts.isWalletApplied(),
        paymentKind = paymentParts.getAnalyticsAdditionalPaymentKind(),
    )
}

fun Analytics.trackCheckoutFarLocationNotificationShownEvent() {
    send("Checkout: Far location notification shown")
}

fun Analytics.trackCheckoutPaymentMethodChangedEvent(
    orderType: OrderType,
    oldPaymentKind: PaymentKind?,
    oldMobilePaymentKind: MobilePaymentKind?,
    newPaymentKind: PaymentKind?,
    newMobilePaymentKind: MobilePaymentKind?,
) {
    // Each side combines a PaymentKind with its MobilePaymentKind through the two-argument
    // convertToString, and either argument may be null.
    send(
        "Checkout: Payment method changed", mapOf(
            "Order type" to orderType.id,
            "Old payment method" to oldPaymentKind.convertToString(oldMobilePaymentKind),
            "New payment method" to newPaymentKind.convertToString(newMobilePaymentKind),
        )
    )
}

/**
 * Both forced-card events use the same event name and differ only in the Reason value: cap for
 * cash here and negative balance below.
 */
fun Analytics.trackCheckoutForceCreditCardShownForCapForCashEvent() {
    send(
        "Checkout: Force CC shown", mapOf(
            "Reason" to "Cap for cash"
        )
    )
}

fun Analytics.trackCheckoutForceCreditCardShownForNegativeBalanceEvent() {
    send(
        "Checkout: Force CC shown", mapOf(
            "Reason" to "Negative balance"
        )
    )
}

fun Analytics.trackTapShowTheRestItemsEvent(sectionType: SectionType) {
    send(
        "Checkout Delivery: Tapped upon “Show the rest items“ button", mapOf(
            "Section type" to sectionType.typeName
        )
    )
}

fun Analytics.trackSubscriptionBannerShownEvent(
    isShown: Boolean,
) {
    send(
        "Checkout Delivery: Subscription banner is shown", mapOf(
            "Banner is shown" to convertToString(isShown)
        )
    )
}

fun Analytics.trackTappedUponSubscriptionsBanner(
    title: String,
    message: String,
) {
    send(
        "Checkout Delivery: Tapped upon subscriptions banner", mapOf(
            "Banner header" to title, "Banner main text" to message
        )
    )
}

fun Analytics.trackTappedUponPaymentMethodsEvent(orderType: OrderType) {
    // The when has no else, so each OrderType value must have a tap event name here for the code
    // to compile.
    send(
        when (orderType) {
            OrderType.DELIVERY -> "Delivery: Checkout: Tapped upon Payment method field"
            OrderType.TAXI -> "Taxi: Checkout: Tapped upon Payment method field"
            OrderType.COURIER -> "Courier: Checkout: Tapped upon Payment method field"
        }
    )
}

/**
 * True when any part is a wallet, wherever it sits in the list; [Card, Wallet] and [Wallet] both
 * give true.
 */
private fun List<PaymentPart>.isWalletApplied(): Boolean {
    return any { it is PaymentPart.Wallet }
}

/**
 * Takes the first non-wallet part and maps it to a PaymentKind. [Wallet, Card] gives CREDIT_CARD,
 * [Cash, Card] gives CASH because only the first part counts, and [] or [Wallet] give null. The
 * Wallet branch cannot be reached, because getAnalyticsPaymentPart skips wallets; the when has no
 * else, so it must still list every PaymentPart subtype.
 */
fun List<PaymentPart>.getAnalyticsAdditionalPaymentKind(): PaymentKind? {
    return when (getAnalyticsPaymentPart()) {
        null -> null
        is PaymentPart.Cash -> PaymentKind.CASH
        is PaymentPart.Card -> PaymentKind.CREDIT_CARD
        is PaymentPart.Wallet -> throw IllegalStateException("Function only for additional payment kind.")
        is PaymentPart.Tabby -> PaymentKind.TABBY
        is PaymentPart.ApplePay -> PaymentKind.MOBILE_PAYMENT
        // PaymentKind has no value for these, so they are reported like no additional kind.
        is PaymentPart.BrasaFen, is PaymentPart.Tamara -> null
    }
}

/**
 * Returns the first part that is not a wallet, or null when the list is empty or holds only
 * wallets. Order matters when there are several non-wallet parts.
 */
fun List<PaymentPart>.getAnalyticsPaymentPart(): PaymentPart? {
    return firstOrNull { it !is PaymentPart.Wallet }
}
