/*
 * Builds the checkout analytics events and sends them through AnalyticsManager.trackEvent. The
 * four public checkout-viewed functions, for courier, delivery, delivery with subscription and
 * taxi, work out the wallet flag and payment option from the same payment-part list. They then
 * hand everything to one private builder, which adds most properties only when their value is
 * non-null. The other functions each send one fixed event, some with a small fixed or mapped
 * property set. Nothing is kept between calls.
 */
package app.analytics.events

import analytics5.AnalyticsManager
import analytics5.booleanText
import analytics5.formatScaled
import analytics5.toDisplayText
import analytics.mappers.paymentTypeTitle
import analytics6.AnalyticsProduct
import app.checkout.model2.PaymentOption
import com.ixbevex.coreentity.entity.order.AppliedSubscriptionInfo
import com.ixbevex.coreentity.entity.payment.PaymentPart
import java.math.BigDecimal
import java.math.RoundingMode
import com.ixbevex.analytics.events.OrderType
import com.ixbevex.analytics.events.SectionType

/**
 * Reports the first non-wallet part as a PaymentOption, so a split of wallet plus card reports the
 * card. Example: [Wallet, Cash] gives CASH. An empty list, or one holding only wallet parts, gives
 * null. If the first non-wallet part is ApplePay, this throws IllegalStateException, and every
 * checkout-viewed function below calls this with its paymentParts.
 */
fun List<PaymentPart>.toPaymentMethodType(): PaymentOption? {
    val paymentKind = findFirstNonWallet()

    // The Wallet branch can't be reached, because findFirstNonWallet skips wallet parts, but the
    // when has no else and must still name it.
    return when (paymentKind) {
        null -> null
        is PaymentPart.Cash -> PaymentOption.CASH
        is PaymentPart.Card -> PaymentOption.CREDIT_CARD
        is PaymentPart.BrasaFen -> PaymentOption.STC_PAY
        is PaymentPart.Tabby -> PaymentOption.TABBY
        is PaymentPart.Tamara -> PaymentOption.TAMARA

        is PaymentPart.Wallet,
        is PaymentPart.ApplePay,
            -> throw IllegalStateException("Function only for additional payment kind.")
    }
}

/**
 * Scans in list order and returns the first part that is not a wallet, or null when none exists.
 */
fun List<PaymentPart>.findFirstNonWallet() =
    find { it !is PaymentPart.Wallet }

/**
 * True as soon as any part is a wallet; it feeds the "Wallet is applied" flag of every
 * checkout-viewed event.
 */
private fun List<PaymentPart>.containsWallet() =
    any { it is PaymentPart.Wallet }

fun AnalyticsManager.trackFarLocationShown() {
    trackEvent("Checkout: Far location notification shown")
}

/**
 * The three force-credit-card trackers send the same event name and differ only in the Reason
 * value.
 */
fun AnalyticsManager.trackForceCreditCardCashCap() {
    trackEvent(
        "Checkout: Force CC shown",
        mapOf("Reason" to "Cap for cash")
    )
}

fun AnalyticsManager.trackForceCreditCardProductCap() {
    trackEvent(
        "Checkout: Force CC shown",
        mapOf("Reason" to "Cap for product")
    )
}

fun AnalyticsManager.trackForceCreditCardNegativeBalance() {
    trackEvent(
        "Checkout: Force CC shown",
        mapOf("Reason" to "Negative balance")
    )
}

/**
 * Either option may be null; it is passed to paymentTypeTitle as is, so the text sent for a
 * missing option comes from that mapper.
 */
fun AnalyticsManager.trackPaymentMethodChanged(
    orderType: OrderType,
    oldPaymentOption: PaymentOption?,
    newPaymentOption: PaymentOption?
) {
    trackEvent(
        "Checkout: Payment method changed",
        mapOf(
            "Order type" to orderType.id,
            "Old payment method" to oldPaymentOption.paymentTypeTitle(),
            "New payment method" to newPaymentOption.paymentTypeTitle()
        )
    )
}

/**
 * Private builder behind every checkout-viewed function. Order type, Wallet is applied and Payment
 * method are always put; every other property is added only when its argument is non-null. For
 * example, a taxi call sends those three plus whichever of the four fee and cash-back amounts are
 * non-null.
 */
private fun AnalyticsManager.trackCheckoutViewed(
    orderType: OrderType,
    walletApplied: Boolean,
    paymentOption: PaymentOption?,
    itemsPrice: BigDecimal? = null,
    catalogItemsCount: Int? = null,
    totalQuantity: Int? = null,
    subscriptionSections: SubscriptionSectionInfo? = null,
    merchantId: String?,
    basketCost: BigDecimal?,
    analyticsProducts: List<AnalyticsProduct>?,
    actualDeliveryFee: BigDecimal?,
    discountedDeliveryFee: BigDecimal?,
    discountedBasketCostValue: BigDecimal?,
    cashBackAmount: BigDecimal?,
    serviceFee: BigDecimal?,
    loyaltyLevel: String?,
    pointRewardValue: Int?,
    referralBonus: BigDecimal?,
    minBasketNotReached: Boolean?,
) {
    with(AnalyticsConstants) {
        trackEvent(
            "Checkout viewed",
            buildMap {
                put("Order type", orderType.id)
                if (itemsPrice != null) {
                    // The item price is rounded to two decimals with HALF_DOWN, so 12.345 is sent
                    // as "12.34" and 12.346 as "12.35"; the other amounts go through formatScaled
                    // instead.
                    put("Catalogue items price", "${itemsPrice.setScale(2, RoundingMode.HALF_DOWN)}")
                }
                if (catalogItemsCount != null) {
                    put("Quantity: catalogue items (distinct)", "$catalogItemsCount")
                }
                if (totalQuantity != null) {
                    put("Total quantity", "$totalQuantity")
                }
                put("Wallet is applied", booleanText(walletApplied))
                put("Payment method", paymentOption.paymentTypeTitle())
                if (merchantId != null) {
                    put("Merchant id", merchantId)
                }
                if (basketCost != null) {
                    put("Basket cost", basketCost.formatScaled())
                }
                if (analyticsProducts != null) {
                    // joinToString's default ", " separator lists every product id in list order,
                    // e.g. a, b, c gives "a, b, c"; an empty list sends "".
                    put("Product id", analyticsProducts.joinToString { it.productId })
                }
                if (analyticsProducts != null) {
                    // Keeps only the ids of the two highest-priced products, highest first.
                    // Example: prices a=5, b=9, c=7 give "b, c". Equal prices keep list order
                    // because the sort is stable, and a list of one product gives a single id.
                    put("Products id", analyticsProducts.sortedByDescending { it.price }
                        .map { it.productId }
                        .take(2).joinToString(", ")
                    )
                }
                if (actualDeliveryFee != null) {
                    put("Actual delivery fee", actualDeliveryFee.formatScaled())
                }
                if (discountedDeliveryFee != null) {
                    put("Discounted delivery fee", discountedDeliveryFee.formatScaled())
                }
                if (discountedBasketCostValue != null) {
                    put("Discounted basket cost value", discountedBasketCostValue.formatScaled())
                }
                if (cashBackAmount != null) {
                    put("Cash back amount", cashBackAmount.formatScaled())
                }
                if (serviceFee != null) {
                    put("Service fee", serviceFee.formatScaled())
                }
                if (subscriptionSections != null) {
                    // A null subscriptionInfo sends the discount flag as false and leaves out name
                    // and id. A non-null one sends true plus both fields.
                    subscriptionSections.subscriptionInfo.let { subscriptionInfo ->
                        put("Subscription discount is applied", booleanText(subscriptionInfo != null))
                        if (subscriptionInfo != null) {
                            put("Applied subscription name", subscriptionInfo.subscriptionName)
                            put("Applied subscription id", subscriptionInfo.subscriptionId)
                        }
                    }
                    // The five section flags are sent whenever subscriptionSections is set,
                    // whether or not a subscription applies. Of the callers shown, only
                    // trackDeliveryCheckoutWithSubscription sets it.
                    put("Available items section is shown", booleanText(subscriptionSections.isAvailableItemsSectionShown))
                    put("Unavailable items section is shown", booleanText(subscriptionSections.isUnavailableItemsSectionShown))
                    put("Unavailable by schedule items section is shown", booleanText(subscriptionSections.isUnavailableByScheduleItemsSectionShown))
                    put("Unavailable items in a nearest POS section is shown", booleanText(subscriptionSections.isUnavailableItemsInNearestPosSectionShown))
                    put("Items changed by the merchant since added to the cart section is shown", booleanText(subscriptionSections.isItemsChangedByMerchantSinceAddedShown))
                }
                if (loyaltyLevel != null) {
                    put("Loyalty level", loyaltyLevel)
                }
                if (pointRewardValue != null) {
                    put("Point reward value", "$pointRewardValue")
                }
                if (referralBonus != null) {
                    put("Referral bonus", referralBonus.formatScaled())
                }
                if (minBasketNotReached != null) {
                    // This flag goes through toDisplayText, while the other booleans here use
                    // booleanText.
                    put("Min basket not reached", minBasketNotReached.toDisplayText())
                }
            }
        )
    }
}

/**
 * Courier checkout forwards products and fees only. Item price, counts, merchant, basket, loyalty,
 * points, referral and min-basket are all null, so those properties are never sent.
 */
fun AnalyticsManager.trackCourierCheckout(
    paymentParts: List<PaymentPart>,
    analyticsProducts: List<AnalyticsProduct>,
    actualDeliveryFee: BigDecimal?,
    discountedDeliveryFee: BigDecimal?,
    cashBackAmount: BigDecimal?,
    serviceFee: BigDecimal?,
) = trackCheckoutViewed(
    orderType = OrderType.COURIER,
    walletApplied = paymentParts.containsWallet(),
    paymentOption = paymentParts.toPaymentMethodType(),
    analyticsProducts = analyticsProducts,
    actualDeliveryFee = actualDeliveryFee,
    discountedDeliveryFee = discountedDeliveryFee,
    cashBackAmount = cashBackAmount,
    serviceFee = serviceFee,
    merchantId = null,
    basketCost = null,
    discountedBasketCostValue = null,
    loyaltyLevel = null,
    pointRewardValue = null,
    referralBonus = null,
    minBasketNotReached = null
)

/**
 * Delivery checkout without subscription data. Item price and both counts are non-null parameters,
 * so those three properties are always present, and merchant id is sent when given.
 */
fun AnalyticsManager.trackDeliveryCheckout(
    itemsPrice: BigDecimal,
    catalogItemsCount: Int,
    totalQuantity: Int,
    paymentParts: List<PaymentPart>,
    merchantId: String?,
    analyticsProducts: List<AnalyticsProduct>,
    actualDeliveryFee: BigDecimal?,
    discountedDeliveryFee: BigDecimal?,
    cashBackAmount: BigDecimal?,
    serviceFee: BigDecimal?,
) = trackCheckoutViewed(
    orderType = OrderType.DELIVERY,
    walletApplied = paymentParts.containsWallet(),
    paymentOption = paymentParts.toPaymentMethodType(),
    itemsPrice = itemsPrice,
    catalogItemsCount = catalogItemsCount,
    totalQuantity = totalQuantity,
    analyticsProducts = analyticsProducts,
    merchantId = merchantId,
    actualDeliveryFee = actualDeliveryFee,
    discountedDeliveryFee = discountedDeliveryFee,
    cashBackAmount = cashBackAmount,
    serviceFee = serviceFee,
    basketCost = null,
    discountedBasketCostValue = null,
    loyaltyLevel = null,
    pointRewardValue = null,
    referralBonus = null,
    minBasketNotReached = null
)

/**
 * Packs the five section flags and the optional subscription info into SubscriptionSectionInfo. It
 * is also the only shown caller that forwards basket cost, discounted basket, loyalty level, point
 * reward, referral bonus and min-basket values.
 */
fun AnalyticsManager.trackDeliveryCheckoutWithSubscription(
    itemsPrice: BigDecimal,
    catalogItemsCount: Int,
    totalQuantity: Int,
    paymentParts: List<PaymentPart>,
    info: AppliedSubscriptionInfo?,
    availableItemsSectionShown: Boolean,
    unavailableItemsSectionShown: Boolean,
    unavailableByScheduleItemsSectionShown: Boolean,
    unavailableItemsInNearestPosSectionShown: Boolean,
    itemsChangedByMerchantSinceAddedShown: Boolean,
    merchantId: String?,
    basketCost: BigDecimal?,
    analyticsProducts: List<AnalyticsProduct>,
    actualDeliveryFee: BigDecimal?,
    discountedDeliveryFee: BigDecimal?,
    discountedBasketCostValue: BigDecimal?,
    cashBackAmount: BigDecimal?,
    serviceFee: BigDecimal?,
    loyaltyLevel: String?,
    pointRewardValue: Int?,
    referralBonus: BigDecimal?,
    minBasketNotReached: Boolean?
) = trackCheckoutViewed(
    orderType = OrderType.DELIVERY,
    walletApplied = paymentParts.containsWallet(),
    paymentOption = paymentParts.toPaymentMethodType(),
    subscriptionSections = SubscriptionSectionInfo(
        subscriptionInfo = info,
        isAvailableItemsSectionShown = availableItemsSectionShown,
        isUnavailableItemsSectionShown = unavailableItemsSectionShown,
        isUnavailableByScheduleItemsSectionShown = unavailableByScheduleItemsSectionShown,
        isUnavailableItemsInNearestPosSectionShown = unavailableItemsInNearestPosSectionShown,
        isItemsChangedByMerchantSinceAddedShown = itemsChangedByMerchantSinceAddedShown
    ),
    itemsPrice = itemsPrice,
    catalogItemsCount = catalogItemsCount,
    totalQuantity = totalQuantity,
    analyticsProducts = analyticsProducts,
    merchantId = merchantId,
    basketCost = basketCost,
    actualDeliveryFee = actualDeliveryFee,
    discountedDeliveryFee = discountedDeliveryFee,
    discountedBasketCostValue = discountedBasketCostValue,
    cashBackAmount = cashBackAmount,
    serviceFee = serviceFee,
    loyaltyLevel = loyaltyLevel,
    pointRewardValue = pointRewardValue,
    referralBonus = referralBonus,
    minBasketNotReached = minBasketNotReached
)

/**
 * Taxi passes analyticsProducts = null, so neither product-id property is sent. Courier and
 * delivery always pass a list, so they send both, as empty strings when the list is empty.
 */
fun AnalyticsManager.trackTaxiCheckout(
    paymentParts: List<PaymentPart>,
    actualDeliveryFee: BigDecimal?,
    discountedDeliveryFee: BigDecimal?,
    cashBackAmount: BigDecimal?,
    serviceFee: BigDecimal?,
) = trackCheckoutViewed(
    orderType = OrderType.TAXI,
    walletApplied = paymentParts.containsWallet(),
    paymentOption = paymentParts.toPaymentMethodType(),
    actualDeliveryFee = actualDeliveryFee,
    discountedDeliveryFee = discountedDeliveryFee,
    cashBackAmount = cashBackAmount,
    serviceFee = serviceFee,
    merchantId = null,
    basketCost = null,
    discountedBasketCostValue = null,
    loyaltyLevel = null,
    pointRewardValue = null,
    referralBonus = null,
    minBasketNotReached = null,
    analyticsProducts = null
)

fun AnalyticsManager.trackSubscriptionBannerShown(isBannerShown: Boolean) {
    trackEvent(
        "Checkout Delivery: Subscription banner is shown",
        mapOf("Banner is shown" to booleanText(isBannerShown))
    )
}

fun AnalyticsManager.trackShowRestItemsTapped(sectionType: SectionType) {
    trackEvent(
        "Checkout Delivery: Tapped upon “Show the rest items“ button",
        mapOf("Section type" to sectionType.typeName)
    )
}

/**
 * The when has no else, so it must name every OrderType; an added constant needs its own event
 * name here before this compiles.
 */
fun AnalyticsManager.trackPaymentMethodFieldTapped(orderType: OrderType) {
    trackEvent(
        when (orderType) {
            OrderType.DELIVERY -> "Delivery: Checkout: Tapped upon Payment method field"
            OrderType.COURIER -> "Courier: Checkout: Tapped upon Payment method field"
            OrderType.TAXI -> "Taxi: Checkout: Tapped upon Payment method field"
        }
    )
}

/**
 * Header and main text are sent exactly as passed.
 */
fun AnalyticsManager.trackSubscriptionBannerTapped(title: String, message: String) {
    trackEvent(
        "Checkout Delivery: Tapped upon subscriptions banner",
        mapOf(
            "Banner header" to title,
            "Banner main text" to message
        )
    )
}
