/*
 * Turns order, checkout, rating and order-history moments into named analytics events, each sent
 * through AnalyticsManager.trackEvent with a map of string keys to display strings. Most functions
 * are one-call extensions that read a few fields and convert order kinds through
 * OrderKindMapper.toOrderType(...).id. The three placement entry points (courier, delivery, PT)
 * each send their own event first and then call sendOrderPlaced. sendOrderPlaced builds the large
 * "Order placed" map and then fans out into milestone events chosen by firstOrderEvents, each sent
 * by sendOrderPlacedEvent. Private helpers at the bottom hold the shared label, formatting and
 * promo-code rules, so every event spells these values the same way.
 */
package app.analytics.events

import analytics5.AnalyticsManager
import analytics5.booleanText
import analytics5.formatScaled
import analytics5.toDisplayText
import app.analytics5.DeliveryType
import analytics.mappers.orderPaymentLabel
import analytics.mappers.paymentPartLabel
import analytics.mappers.paymentTypeTitle
import app.analytics6.PosData
import app.availability.SlotSelection
import app.cart.CartEntryFactory
import app.checkout.model2.PaymentOption
import app.order5.CancelledBy
import app.order5.TeldaNorStatus
import app.analytics.events.OrderKind
import app.order5.OrderPlaceType
import com.ixbevex.coreentity.entity.order.OrderStatus
import app.order5.itemTotal
import app.order5.toOptionPriceMap
import app.route.AppScreen
import app.util3.isLimitExceeded
import media.CategoryType
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.order.AppliedPromoCodeInfo
import com.ixbevex.coreentity.entity.order.CostValue
import com.ixbevex.coreentity.entity.order.DigitalProductCheckout
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.OrderPayment
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreentity.entity.wallet.Subscription

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import com.ixbevex.analytics.events.CourierOrderType

/**
 * The status goes out as the enum constant's name, so renaming a TeldaNorStatus constant changes
 * the reported value.
 */
internal fun AnalyticsManager.trackTeldaNorDetailsShown(
    status: TeldaNorStatus,
    productId: String,
    productName: String,
    orderId: String,
) = trackEvent(
    "Digital: Order details shown",
    mapOf(
        "Order status" to status.name,
        "Product id" to productId,
        "Product name" to productName,
        "Order ID" to orderId,
    ),
)

internal fun AnalyticsManager.trackTeldaNorDetailsCopyTapped(
    productId: String,
    productName: String,
    orderId: String,
) = trackEvent(
    "Digital: Order details: Tapped upon Copy button",
    mapOf(
        "Product id" to productId,
        "Product name" to productName,
        "Order ID" to orderId,
    ),
)

internal fun AnalyticsManager.trackDigitalCheckoutClosed() =
    trackEvent("Digital: Checkout: Closed")

internal fun AnalyticsManager.trackDebtPaymentFailedClosed(source: PushNotificationAction) =
    trackEvent(
        "Notification that payment with debt failed: closed",
        mapOf("Action" to source.id),
    )

internal fun AnalyticsManager.trackDigitalCheckoutLoadingClosed() =
    trackEvent("Digital: Checkout: Loading screen closed")

internal fun AnalyticsManager.trackDigitalCheckoutLoadingShown() =
    trackEvent("Digital: Checkout: Loading screen shown")

internal fun AnalyticsManager.trackSelsaTecListOpened() =
    trackEvent("Digital: Orders list opened after placing the order")

/**
 * The three digital checkout events (placed, buy tapped, shown) send the same five keys read the
 * same way. "Payment method" is null when the receipt has no primary part. "Wallet is applied" is
 * true if any paid part is a PaymentPart.Wallet, even when another part is primary.
 */
internal fun AnalyticsManager.trackTeldaNorPlaced(checkout: DigitalProductCheckout) =
    trackEvent(
        "Digital: Order placed",
        mapOf(
            "Payment method" to checkout.receipt.primaryPart?.paymentPartLabel(),
            "Wallet is applied" to checkout.receipt.paid
                .any { it is PaymentPart.Wallet }.booleanText(),
            "Price" to checkout.receipt.cost.toPlainString(),
            "Product id" to checkout.product.id,
            "Product name" to checkout.product.name,
        ),
    )

internal fun AnalyticsManager.trackDigitalCheckoutBuyTapped(checkout: DigitalProductCheckout) =
    trackEvent(
        "Digital: Checkout: Tapped upon Buy button",
        mapOf(
            "Payment method" to checkout.receipt.primaryPart?.paymentPartLabel(),
            "Wallet is applied" to checkout.receipt.paid
                .any { it is PaymentPart.Wallet }.booleanText(),
            "Price" to checkout.receipt.cost.toPlainString(),
            "Product id" to checkout.product.id,
            "Product name" to checkout.product.name,
        ),
    )

internal fun AnalyticsManager.trackDigitalChangePaymentTapped() =
    trackEvent("Digital: Checkout: Tapped upon Change payment method button")

internal fun AnalyticsManager.trackDigitalCheckoutShown(checkout: DigitalProductCheckout) =
    trackEvent(
        "Digital: Checkout shown",
        mapOf(
            "Payment method" to checkout.receipt.primaryPart?.paymentPartLabel(),
            "Wallet is applied" to checkout.receipt.paid
                .any { it is PaymentPart.Wallet }.booleanText(),
            "Price" to checkout.receipt.cost.toPlainString(),
            "Product id" to checkout.product.id,
            "Product name" to checkout.product.name,
        ),
    )

internal fun AnalyticsManager.trackDigitalServiceUnavailable() =
    trackEvent("Digital: Checkout: Digital products service is unavailable")

/**
 * OrderKind is not sent directly; it is mapped to an order type whose id is the reported string,
 * as in every other "Order type" key in this file.
 */
internal fun AnalyticsManager.trackHistoryOrderViewed(
    orderId: String,
    orderKind: OrderKind,
    status: OrderStatus,
) = trackEvent(
    "History: order viewed",
    mapOf(
        "Order ID" to orderId,
        "Order type" to OrderKindMapper.toOrderType(orderKind).id,
        "Order status" to status.name,
    ),
)

internal fun AnalyticsManager.trackHistoryDigitalTabOpened() =
    trackEvent("History Orders list: Digital tab opened")

internal fun AnalyticsManager.trackHistoryRegularTabOpened() =
    trackEvent("History Orders list: Regular tab opened")

/**
 * Both labels can come out null. That happens when the order was never cancelled or its canceller
 * is unknown. The reason falls back to "Another" unless a timer-expiration rule in
 * cancellationReason matches.
 */
internal fun AnalyticsManager.trackOrderCancellationConfirmationShown(order: Order) =
    trackEvent(
        "Order cancellation confirmation shown",
        mapOf(
            "Order ID" to order.orderId,
            "Order cancelled by" to order.cancelledBy.analyticsLabel(),
            "Cancellation reason" to order.cancellationReason(),
        ),
    )

internal fun AnalyticsManager.trackOrderCancellationConfirmed(
    orderId: String,
    orderKind: OrderKind,
    reason: String?,
    reasonPosition: Int?,
    comment: String?,
) {
    // A mutable map is used so that each optional argument adds its key only when non-null, rather
    // than sending the key with a null value.
    val params = mutableMapOf<String, String>()
    params["Order ID"] = orderId
    params["Order type"] = OrderKindMapper.toOrderType(orderKind).id
    reason?.let { params["Reason name"] = it }
    // The position is sent as its decimal text, for example 2 becomes "2"; the code does not show
    // whether it counts from 0 or 1.
    reasonPosition?.let { params["Reason position"] = it.toString() }
    comment?.let { params["Reason comment"] = it }

    trackEvent(
        "Order Cancellation Confirmed",
        params,
    )
}

/**
 * "Promo code applied" is Yes only when the promo info exists, carries a code and has no error;
 * see hasPromoCodeValue.
 */
internal fun AnalyticsManager.trackOrderCancelled(
    orderId: String,
    orderKind: OrderKind,
    status: OrderStatus,
    cancelledBy: CancelledBy?,
    info: AppliedPromoCodeInfo?,
) =
    trackEvent(
        "Order cancelled",
        mapOf(
            "Order ID" to orderId,
            "Order type" to OrderKindMapper.toOrderType(orderKind).id,
            "Order status" to status.name,
            "Order cancelled by" to cancelledBy.analyticsLabel(),
            "Promo code applied" to info.hasPromoCodeValue().toDisplayText(),
        ),
    )

internal fun AnalyticsManager.trackOrderConfirmationCancelled(
    orderKind: OrderKind,
    rating: Float? = null,
    etaLower: Int? = null,
    etaUpper: Int? = null,
    totalPrice: CostValue? = null,
    currency: String? = null,
) =
    trackEvent("Order confirmation: cancelled", buildMap {
        // Only the order type is always present; every other key is added only when its argument
        // is non-null. Missing data therefore drops the key instead of sending an empty value.
        put("Order type", OrderKindMapper.toOrderType(orderKind).id)
        // The rating is rounded to one decimal digit with HALF_DOWN by toPlainString. For example,
        // 3.75f is sent as "3.7" and 4.0f as "4".
        rating?.let { put("Rate", it.toPlainString(1)) }
        etaLower?.let { put("ETA: lower", it.toString()) }
        etaUpper?.let { put("ETA: upper", it.toString()) }
        // The key is skipped both when no CostValue is passed and when it holds a null value.
        totalPrice?.value?.let { put("Total price", it.formatScaled(2)) }
        currency?.let { put("Currency", it) }
    })

internal fun AnalyticsManager.trackOrderConfirmationConfirmed(
    orderKind: OrderKind,
    rating: Float? = null,
    etaLower: Int? = null,
    etaUpper: Int? = null,
    totalPrice: CostValue? = null,
    currency: String? = null,
    deliveryTime: SlotSelection? = null,
) =
    trackEvent("Order confirmation: confirmed", buildMap {
        // Same keys and rules as the cancelled variant, plus the delivery-time keys merged in
        // below.
        put("Order type", OrderKindMapper.toOrderType(orderKind).id)
        rating?.let { put("Rate", it.toPlainString(1)) }
        etaLower?.let { put("ETA: lower", it.toString()) }
        etaUpper?.let { put("ETA: upper", it.toString()) }
        totalPrice?.value?.let { put("Total price", it.formatScaled(2)) }
        // Map addition keeps the right-hand entries on a key clash. No keys clash here, so the two
        // delivery-time keys are simply appended, and "delivery time" may carry null.
        currency?.let { put("Currency", it) }
    } + deliveryTime.deliveryTimeParams())

internal fun AnalyticsManager.trackOrderConfirmationShown(
    orderKind: OrderKind,
    rating: Float? = null,
) =
    trackEvent("Order confirmation shown", buildMap {
        put("Order type", OrderKindMapper.toOrderType(orderKind).id)
        rating?.let { put("Rate", it.toPlainString(1)) }
    })

internal fun AnalyticsManager.trackOrdersCreationForbiddenShown(source: FlowName) =
    trackEvent(
        "Orders creation forbidden notification shown",
        mapOf("Screen name" to source.id),
    )

internal fun AnalyticsManager.trackOrderHistoryRateTapped() =
    trackEvent("Order history: tapped on rate button")

/**
 * Shared body of every order-placed flow. It assembles one large parameter map for "Order placed",
 * then sends one extra event per name returned by firstOrderEvents. The subscription, POS, debt,
 * courier, loyalty and referral arguments are optional. Each one adds its keys only when the
 * caller supplies it, although the subscription keys are always put, possibly with null.
 */
private fun sendOrderPlaced(
    customerId: String,
    order: Order,
    rating: Int,
    deliveryTime: SlotSelection?,
    subscription: Subscription?,
    subscriptionBenefits: Boolean,
    isHighDemand: Boolean? = null,
    hasDebt: Boolean? = null,
    posData: PosData? = null,
    courierOrderType: CourierOrderType? = null,
    recommendedItemsIds: List<String> = emptyList(),
    loyaltyLevel: String?,
    pointReward: Int?,
    referralBonus: BigDecimal?,
) {
    val subscriptionId = subscription?.id
    val subscriptionName = subscription?.name
    val promoCodeType = order.promoCodeType()
    val appliedPromoCode = order.promoCodeInfo
    val hasPromoCode = appliedPromoCode.hasPromoCodeValue()
    // The !! cannot fail here. hasPromoCodeValue is true only when the info is non-null and its
    // code is non-null. The code is trimmed so surrounding spaces do not split otherwise equal
    // values.
    val promoCode = if (hasPromoCode) appliedPromoCode!!.code.trim() else null
    // Computed once outside the map so that the same text feeds both the "Order placed" map and
    // the milestone events.
    val basketCost = order.basketCost()
    val params = buildMap {
        val orderKind = order.orderKind
        val orderType = OrderKindMapper.toOrderType(orderKind)
        // The currency in this map is this fixed literal. It is independent of the currency
        // argument that trackDeliveryOrderPlaced sends in its own event.
        val currency = "SAR"

        put("Customer id", customerId)
        put("Order ID", order.orderId)
        put("Order type", orderType.id)
        put("Order time", deliveryTime.deliveryTimeLabel())
        // The label is null for a missing place or an unmapped kind. The let then leaves the key
        // out entirely.
        order.pickUp?.kind.pickupDropoffLabel()?.let {
            put("Pick-up", it)
        }
        order.dropOff?.kind.pickupDropoffLabel()?.let {
            put("Drop-off", it)
        }
        put("Payment method", order.payment.orderPaymentLabel())
        put("Currency", currency)
        order.costs.total.value?.also {
            put("Total price", it.formatScaled(2))
        }
        order.costs.delivery?.value?.also {
            put("Delivery fee", it.formatScaled(2))
        }
        order.costs.service?.value?.also {
            put("Service fee", it.formatScaled(2))
        }
        val catalogOrderItems = order.catalogOrderItems
        // The catalogue price is reported only when the order has at least one catalogue item. A
        // price on an order with no items, or a null item list, is dropped.
        val catalogOrderPrice = order.catalogOrderPrice?.takeIf { catalogOrderItems.isNullOrEmpty().not() }
        catalogOrderPrice?.also {
            put("Catalogue items price", it.formatScaled(2))
        }
        // Basket cost is sent only when the mapped order type equals ServiceType.DELIVERY. The
        // value itself may still be null when neither a basket cost nor a catalogue price exists.
        if (orderType == ServiceType.DELIVERY) {
            basketCost.also {
                put("Basket cost", it)
            }
        }
        // Unlike the keys around it, this one is put even when the address is missing, so the key
        // is present with a null value.
        order.dropOff?.address?.formattedAddress.also {
            put("Drop-off address", it)
        }
        order.pickUp?.merchant?.id?.also {
            put("Merchant id", it)
        }
        order.pickUp?.merchant?.name?.also {
            put("Merchant name", it)
        }
        if (order.isRegularOrder) {
            order.isSurprise.toDisplayText().also {
                put("Is gift", it)
            }
        }
        // A null creditsApplied counts as not applied, because only an explicit true yields Yes.
        order.payment.charges.creditsApplied.let {
            put("ToYou credits applied", (it == true).toDisplayText())
        }
        put("Items purchased", order.totalItemCount.toString())
        put("Promo code applied", hasPromoCode.toDisplayText())
        promoCode?.also {
            put("Promo code value", it)
        }
        // Only M2ME_REGULAR orders report subscription discount keys. The discount counts as
        // applied whenever the delivery cost carries a subscription discount object, and only then
        // are its name and id added. The !! is covered by the null check on the line above.
        if (orderKind == OrderKind.M2ME_REGULAR) {
            val subscriptionDiscount = order.costs.delivery?.discount?.subscription
            val isSubscriptionDiscountApplied = subscriptionDiscount != null
            put("Subscription discount is applied", isSubscriptionDiscountApplied.toDisplayText())
            if (isSubscriptionDiscountApplied) {
                put("Applied subscription name", subscriptionDiscount!!.subscriptionName)
                put("Applied subscription id", subscriptionDiscount.subscriptionId)
            }
        }
        put("Has comment", order.comment.isNullOrBlank().not().toDisplayText())
        isHighDemand?.also {
            put("Is high demand", it.toDisplayText())
        }
        // The promo type can be present while "Promo code applied" is No. promoCodeType only needs
        // the info object to exist, whereas hasPromoCodeValue also requires a code and no error.
        promoCodeType?.also {
            put("Promo code type", it)
        }
        put("Payment type", order.paymentInfo.charges.toPaymentType().type)
        hasDebt?.also {
            put("Has debt", it.toDisplayText())
        }
        // These are the same two labels that trackPosToggleTapped sends, so checkout toggles and
        // placed orders can be compared.
        posData?.isNearestPos?.also {
            val toggleValueLabel = if (it) "Deliver from the nearest POS" else "Deliver from further POS"
            put("POS toggle value", toggleValueLabel)
        }
        posData?.posQuantity?.also {
            put("POS quantity", it.toString())
        }
        // Missing-product and missing-option lists are added only when non-empty, joined by
        // joinToString's default ", " separator.
        posData?.unavailableProducts?.let {
            if (it.isNotEmpty()) put("Missing products ids", it.joinToString())
        }
        posData?.unavailableOptions?.let {
            if (it.isNotEmpty()) put("Missing options value ids", it.joinToString())
        }
        order.expectedCustomOrderItemsPrice?.also {
            put("Courier items price", it.formatScaled(2))
        }
        courierOrderType?.also {
            put("Courier order type", it.id)
        }
        // The subscription keys are always present. For callers that pass no subscription they
        // carry null, and "Subscription benefits applied" reports the flag as given.
        put("Subscription id", subscriptionId)
        put("Subscription name", subscriptionName)
        put("Subscription benefits applied", subscriptionBenefits.toDisplayText())
        // "Subscription status" is only reported for regular orders. With no subscription it comes
        // out "Not active".
        if (order.isRegularOrder) {
            put("Subscription status", subscription.subscriptionStatus())
        }
        put("Basket discounted cost", order.costs.basket?.value?.formatScaled())
        // Item prices are listed in catalogue order, comma-joined. Discounted prices skip items
        // without a product or discount, so the two lists can differ in length and need not line
        // up item by item.
        put("Item price", order.catalogOrderItems?.map { it.price }?.joinToString { it.formatBasketPrice() })
        put("Item discounted price", order.catalogOrderItems?.mapNotNull { it.product?.discountedPrice }?.joinToString { it.formatItemPrice() })
        put("Total discounted price", order.costs.total.value?.formatScaled())
        put("POS Id", order.pickUp?.merchantPos?.posId)
        put("Order number", order.orderNumber)
        put("Product id", order.catalogOrderItems.orEmpty().mapNotNull { it.product?.id }.joinToString())
        // An item counts as recommended when its product id appears in recommendedItemsIds. Items
        // with no product have a null id and never match.
        val recommendedOrderItems = order.catalogOrderItems.orEmpty().filter { it.product?.id in recommendedItemsIds }
        put("Recommended products", recommendedOrderItems.isNotEmpty().toDisplayText())
        // Sums itemTotal over the recommended items starting from zero. With no recommended items
        // the sum is 0, formatted by formatScaled.
        put("Recommended products total price", recommendedOrderItems.fold(BigDecimal.valueOf(0L)) { acc, item -> acc + item.itemTotal() }.formatScaled())
        loyaltyLevel?.also {
            put("Loyalty level", it)
        }
        pointReward?.also {
            put("Point reward value", it.toString())
        }
        referralBonus?.also {
            put("Referral bonus", it.formatScaled())
        }
        // "Total price" and "Delivery fee" were already put above from the same values. A repeated
        // put replaces the entry with identical text, so the map keeps one entry per key.
        // "Delivery fee before discount" is added only here.
        order.costs.total.value?.formatScaled(2)?.also {
            put("Total price", it)
        }
        order.costs.delivery?.value?.formatScaled(2)?.also {
            put("Delivery fee", it)
        }
        order.costs.delivery?.discount?.originalValue?.formatScaled(2)?.also {
            put("Delivery fee before discount", it)
        }
    }
    // The main event is sent before the milestone events, and each milestone event is sent
    // separately.
    AnalyticsManager.trackEvent("Order placed", params)
    // Each milestone name gets its own event carrying the same order data. The values read inside
    // the loop do not depend on the event name, so every event in one call sends identical
    // parameters.
    order.firstOrderEvents(rating)
        .forEach { event ->
            val orderKind = order.orderKind
            val payment = order.payment
            val orderId = order.orderId
            val orderNumber = order.orderNumber
            val merchantId = order.pickUp?.merchant?.id
            val basketDiscountedCost = order.costs.basket?.value
            val itemPrice = order.catalogOrderItems?.map { it.price }
            val discountedItemPrice = order.catalogOrderItems?.mapNotNull { it.product?.discountedPrice }
            // Uses the pre-discount total when a total discount exists, otherwise the charged
            // total. In the milestone events "Total price" is therefore the price before discount,
            // while in "Order placed" it is the charged total.
            val costsBeforeDiscount = order.costs.total.discount?.originalValue ?: order.costs.total.value
            val costs = order.costs.total.value
            val deliveryFeeBeforeDiscount = order.costs.delivery?.discount?.originalValue
            val deliveryFee = order.costs.delivery?.value
            val fee = order.costs.service?.value
            sendOrderPlacedEvent(
                customerId = customerId,
                eventName = event,
                orderKind = orderKind,
                payment = payment,
                orderId = orderId,
                orderNumber = orderNumber,
                subscriptionId = subscriptionId,
                subscriptionName = subscriptionName,
                subscriptionBenefits = subscriptionBenefits,
                promoCode = promoCode,
                promoCodeType = promoCodeType,
                merchantId = merchantId,
                hasPromoCode = hasPromoCode,
                basketDiscountedCost = basketDiscountedCost,
                basketCost = basketCost,
                itemPrice = itemPrice,
                discountedItemPrice = discountedItemPrice,
                costsBeforeDiscount = costsBeforeDiscount,
                costs = costs,
                deliveryFeeBeforeDiscount = deliveryFeeBeforeDiscount,
                deliveryFee = deliveryFee,
                fee = fee,
            )
        }
}

/**
 * Sends one milestone event with a fixed set of keys. Each key is always present, and absent data
 * goes out as a null value rather than being omitted. Prices are formatted with formatScaled at
 * its default scale, except basketCost, which arrives already formatted with two digits.
 */
private fun sendOrderPlacedEvent(
    customerId: String,
    eventName: String,
    orderKind: OrderKind,
    payment: OrderPayment,
    orderId: String,
    orderNumber: String?,
    subscriptionId: String?,
    subscriptionName: String?,
    subscriptionBenefits: Boolean,
    promoCode: String?,
    promoCodeType: String?,
    merchantId: String?,
    hasPromoCode: Boolean,
    basketDiscountedCost: BigDecimal?,
    basketCost: String?,
    itemPrice: List<BigDecimal>?,
    discountedItemPrice: List<BigDecimal>?,
    costsBeforeDiscount: BigDecimal?,
    costs: BigDecimal?,
    deliveryFeeBeforeDiscount: BigDecimal?,
    deliveryFee: BigDecimal?,
    fee: BigDecimal?,
) {
    AnalyticsManager.trackEvent(
        eventName,
        buildMap {
            put("Customer id", customerId)
            put("Order type", OrderKindMapper.toOrderType(orderKind).id)
            put("Order ID", orderId)
            put("Order number", orderNumber)
            put("Subscription id", subscriptionId)
            put("Subscription name", subscriptionName)
            put("Subscription benefits applied", subscriptionBenefits.toDisplayText())
            put("Promo code value", promoCode)
            put("Promo code type", promoCodeType)
            put("Merchant id", merchantId)
            put("Promo code applied", hasPromoCode.toDisplayText())
            put("Basket discounted cost", basketDiscountedCost?.formatScaled())
            put("Basket cost", basketCost)
            put("Item price", itemPrice?.joinToString { it.formatItemPriceOption() })
            put("Item discounted price", discountedItemPrice?.joinToString { it.formatDiscountedItemPrice() })
            put("Total price", costsBeforeDiscount?.formatScaled())
            put("Total discounted price", costs?.formatScaled())
            put("Delivery fee before discount", deliveryFeeBeforeDiscount?.formatScaled())
            put("Delivery fee", deliveryFee?.formatScaled())
            put("Service fee", fee?.formatScaled())
            put("Payment method", payment.orderPaymentLabel())
        },
    )
}

/**
 * These four wrappers all delegate to formatScaled with its default argument. Each price list is
 * formatted the same way whichever name a call site uses.
 */
private fun BigDecimal.formatBasketPrice() = this
    .formatScaled()

private fun BigDecimal.formatItemPriceOption() = this
    .formatScaled()

private fun BigDecimal.formatDiscountedItemPrice() = this
    .formatScaled()

private fun BigDecimal.formatItemPrice() = this
    .formatScaled()

/**
 * Falls back to the catalogue order price when the order has no basket cost. The result is null
 * only when both are absent, assuming formatScaled passes null through.
 */
private fun Order.basketCost(): String? = (costs.basket?.value ?: catalogOrderPrice)
    .formatScaled(2)

/**
 * A fresh DecimalFormat uses the device's default locale, so the decimal separator and grouping
 * follow that locale. Minimum fraction digits stay at zero, so whole numbers print without a
 * fraction.
 */
private fun Float.toPlainString(fractionalDigits: Int): String = DecimalFormat().apply {
    roundingMode = RoundingMode.HALF_DOWN
    maximumFractionDigits = fractionalDigits
}.format(this)

/**
 * Always returns both keys, "delivery type" and "delivery time". The time is null for the
 * "undefined" and "now" cases.
 */
private fun SlotSelection?.deliveryTimeParams(): Map<String, String?> {
    val (type, time) = when (this) {
        null -> "undefined" to null
        SlotSelection.SlotNone -> "now" to null
        is SlotSelection.SlotChosen -> {
            val zone = ZoneId.systemDefault()
            val formatter = DateTimeFormatter.ISO_INSTANT
            "timeSlot" to "${
                ZonedDateTime.of(timeSlot.date, timeSlot.startTime, zone)
                    .format(formatter)
            } - ${
                ZonedDateTime.of(timeSlot.date, timeSlot.endTime, zone)
                    .format(formatter)
            }"
        }

        is SlotSelection.Timestamped -> "exactTime" to Instant.ofEpochMilli(timestamp)
            .atZone(ZoneId.systemDefault())
            .format(DateTimeFormatter.ISO_INSTANT)
    }
    return mapOf("delivery type" to type, "delivery time" to time)
}

internal fun AnalyticsManager.trackOrdersTabSelected() =
    trackEvent("Orders tab selected")

internal fun AnalyticsManager.trackHighDemandError(offset: Long) =
    trackEvent("Checkout: high demand error received", mapOf("Offset" to offset.toString()))

internal fun AnalyticsManager.trackShareEtaFailed(
    orderId: String,
    reason: ShareEtaFailReason,
) = trackEvent(
    "Share ETA failed",
    mapOf("Order id" to orderId, "Reason" to reason.id),
)

internal fun AnalyticsManager.trackCheckoutPaymentMethodViewed(orderKind: OrderKind) =
    trackEvent(
        "Checkout: payment method screen viewed",
        mapOf("Order type" to OrderKindMapper.toOrderType(orderKind).id),
    )

internal fun AnalyticsManager.trackShareEtaSelected(orderId: String) =
    trackEvent("Share ETA selected", mapOf("Order id" to orderId))

internal fun AnalyticsManager.trackPosToggleTapped(
    merchantId: String,
    merchantName: String,
    isNearest: Boolean,
) {
    // These labels must stay in step with the "POS toggle value" labels in sendOrderPlaced.
    val newValue = if (isNearest) {
        "Deliver from the nearest POS"
    } else {
        "Deliver from further POS"
    }
    trackEvent(
        "Checkout: tapped upon toggle button to change POS",
        mapOf("New value" to newValue, "Merchant name" to merchantName, "Merchant id" to merchantId),
    )
}

internal fun AnalyticsManager.trackOrderNumberCopied(source: OrderEvent) =
    trackEvent("Order number copied", mapOf("Source" to source.id))

internal fun AnalyticsManager.trackClosedOrdersCreationForbidden(source: FlowName) =
    trackEvent(
        "Closed orders creation forbidden notification",
        mapOf("Screen name" to source.id),
    )

internal fun AnalyticsManager.trackCurrentOrdersFaqTapped() =
    trackEvent("Current orders: Tapped upon FAQ button")

internal fun AnalyticsManager.trackCourierOrderPlaced(
    customerId: String,
    order: Order,
    deliveryTime: SlotSelection,
    rating: Int,
    courierOrderType: CourierOrderType,
) {
    // The AdWords event carries no parameters. Courier orders then pass no subscription, loyalty
    // or referral data, and courierOrderType is supplied only from this entry point.
    trackEvent("[AdWords] Courier order placed")
    sendOrderPlaced(
        customerId,
        order,
        rating,
        deliveryTime,
        subscription = null,
        subscriptionBenefits = false,
        courierOrderType = courierOrderType,
        loyaltyLevel = null,
        pointReward = null,
        referralBonus = null,
    )
}

internal fun AnalyticsManager.trackOrderProgressFaqTapped() =
    trackEvent("Order progress: Tapped upon FAQ button")

internal fun AnalyticsManager.trackDeliveryOrderPlaced(
    customerId: String,
    order: Order,
    currency: String,
    isHighDemand: Boolean,
    hasDebt: Boolean,
    subscription: Subscription?,
    subscriptionBenefits: Boolean,
    deliveryTime: SlotSelection? = null,
    posData: PosData? = null,
    rating: Int,
    type: RecommendationType,
    recommendedItemsIds: List<String>,
    loyaltyLevel: String?,
    pointReward: Int?,
    referralBonus: BigDecimal?,
) {
    // Builds one analytics item per catalogue item that has a product. Items without a product map
    // to null and are removed by filterNotNull. Each cost is computed by
    // CartEntryFactory.calculateCost from the product, the item's option prices (empty when it has
    // no options) and its quantity.
    val analyticOrderItems = order.catalogOrderItems
        .orEmpty()
        .map { orderItem ->
            orderItem.product
                ?.let { product: Product ->
                    val optionPriceMap = orderItem.productOptions?.toOptionPriceMap() ?: emptyMap()
                    val cost = CartEntryFactory.calculateCost(
                        product = product,
                        optionPriceMap = optionPriceMap,
                        quantity = orderItem.quantity,
                    )
                    AnalyticOrderItem(
                        productId = product.id,
                        cost = cost,
                        quantity = orderItem.quantity,
                    )
                }
        }
        .filterNotNull()
    val params = buildMap {
        // The item list is serialized to a JSON string by AnalyticOrderItemListAdapter, so the
        // whole list travels as one parameter value.
        put("Order items", AnalyticOrderItemListAdapter().toJson(analyticOrderItems))
        put("Transaction id", order.orderId)
        // The caller's currency is used only in this AdWords event; the "Order placed" event sets
        // its own.
        put("Currency", currency)
        put("type", type.id)
        order.costs.total.value?.formatScaled(2)?.also {
            put("Total price", it)
        }
        put("Basket cost", order.basketCost())
        order.costs.delivery?.value?.formatScaled(2)?.also {
            put("Delivery fee", it)
        }
        order.costs.delivery?.discount?.originalValue?.formatScaled(2)?.also {
            put("Delivery fee before discount", it)
        }
        order.costs.service?.value?.formatScaled(2)?.also {
            put("Service fee", it)
        }
    }
    // The AdWords event is sent before sendOrderPlaced, so the ad event goes out ahead of the
    // generic placement events.
    trackEvent("[AdWords] Delivery order placed", params)
    sendOrderPlaced(
        customerId = customerId,
        order = order,
        rating = rating,
        deliveryTime = deliveryTime,
        subscription = subscription,
        subscriptionBenefits = subscriptionBenefits,
        isHighDemand = isHighDemand,
        hasDebt = hasDebt,
        posData = posData,
        recommendedItemsIds = recommendedItemsIds,
        loyaltyLevel = loyaltyLevel,
        pointReward = pointReward,
        referralBonus = referralBonus,
    )
}

internal fun AnalyticsManager.trackPtOrderPlaced(
    customerId: String,
    order: Order,
    rating: Int,
    deliveryTime: SlotSelection,
) {
    // As in the milestone events, "Total price" here is the pre-discount total when a discount
    // exists. The charged total goes under the separate discounted-price key.
    val totalBefore = order.costs.total.discount?.originalValue ?: order.costs.total.value
    val total = order.costs.total.value
    trackEvent(
        "PT Order Placed",
        mapOf(
            "Order id" to order.orderId,
            "Promo code applied" to order.promoCodeInfo.hasPromoCodeValue().toDisplayText(),
            "Total price" to totalBefore?.formatScaled(),
            "Total  discounted price" to total?.formatScaled(),
        ),
    )
    sendOrderPlaced(
        customerId,
        order,
        rating,
        deliveryTime,
        subscription = null,
        subscriptionBenefits = false,
        loyaltyLevel = null,
        pointReward = null,
        referralBonus = null,
    )
}

/**
 * Returns null for a missing canceller and for NOT_CANCELLED, so callers report no canceller in
 * both cases. Every other constant listed here maps to a fixed English label.
 */
private fun CancelledBy?.analyticsLabel(): String? = when (this) {
    null,
    CancelledBy.NOT_CANCELLED,
    -> null

    CancelledBy.CASHIER -> "Cashier"
    CancelledBy.OWNER -> "Owner"
    CancelledBy.SUPPORT -> "Support"
    CancelledBy.MERCHANT -> "Merchant"
    CancelledBy.SYSTEM -> "System"
    CancelledBy.DRIVER -> "Driver"
    CancelledBy.PEER -> "Peer"
}

/**
 * Both ID-based and custom merchant place kinds collapse to "Merchant", and USER_ID is reported as
 * "Friend". Null or any other kind gives null, which makes sendOrderPlaced omit the key.
 */
private fun OrderPlaceType?.pickupDropoffLabel(): String? = when (this) {
    OrderPlaceType.ME -> "Me"
    OrderPlaceType.USER_ID -> "Friend"
    OrderPlaceType.MERCHANT_ID,
    OrderPlaceType.POS_ID,
    OrderPlaceType.CUSTOM_MERCHANT,
    -> "Merchant"

    else -> null
}

// Looks at the history entry just before the last one.
private fun Order.cancellationReason(): String = when {
    // Applies only when the cancellation came from timer expiration; a null flag counts as false.
    // The safe call skips the index expression when history is null. A history with one entry
    // gives index -1, which getOrNull turns into null. Example: a history ending
    // LOOKING_FOR_REPRESENTATIVE then a final entry yields "Rep search timeout". The final entry's
    // own status is not checked.
    cancelledDueTimerExpiration == true &&
            history?.getOrNull(history!!.lastIndex - 1)?.status == OrderStatus.LOOKING_FOR_REPRESENTATIVE -> "Rep search timeout"

    cancelledDueTimerExpiration == true &&
            history?.getOrNull(history!!.lastIndex - 1)?.status == OrderStatus.WAIT_MERCHANT_APPROVAL -> "Merchant approval timeout"

    else -> "Another"
}

/**
 * Null when there is no promo info at all. Otherwise "Referral" when a referral bonus is attached,
 * and "Marketing" for every other code, including one that carries an error.
 */
private fun Order.promoCodeType(): String? = promoCodeInfo?.let { promoCodeInfo ->
    if (promoCodeInfo.referralBonus == null) {
        "Marketing"
    } else {
        "Referral"
    }
}

private fun Subscription?.subscriptionStatus(): String? {
    // A subscription over its limit reports "Consumed" before its payment status is considered. A
    // null subscription gives a null check result and falls to the when, which yields "Not
    // active".
    val isSubscriptionLimitExceeded = this?.isLimitExceeded()
    return if (isSubscriptionLimitExceeded == true) {
        "Consumed"
    } else {
        when (this?.paymentStatus) {
            Subscription.PaymentStatus.MANUAL_PROLONGATION_NEEDED,
            Subscription.PaymentStatus.AUTO_PROLONGATION_FAILED,
            Subscription.PaymentStatus.NOT_PAID,
                -> "Not active"

            Subscription.PaymentStatus.PROLONGATION_UNAVAILABLE,
            Subscription.PaymentStatus.PAID,
            Subscription.PaymentStatus.PROLONGATION_CANCELLED,
                -> "Active"

            null -> "Not active"
        }
    }
}

/**
 * The rating argument selects the count milestone: 1 adds "First order placed", 2 adds "Second
 * order placed", and other values add none. The category comes from the first catalogue item whose
 * product has a merchant type. Examples: rating 1 with GROCERY gives "First order placed",
 * "Grocery First Order Placed" and "Grocery Orders Placed". Rating 3 with FOOD gives only "Food
 * Orders Placed". A category other than GROCERY or FOOD adds no category event.
 */
private fun Order.firstOrderEvents(rating: Int): List<String> {
    val category = this.catalogOrderItems?.mapNotNull { it.product?.analyticData?.merchantType }?.firstOrNull()
    return mutableListOf<String>().apply {
        when (rating) {
            1 -> add("First order placed")
            2 -> add("Second order placed")
        }

        when {
            rating == 1 && category == CategoryType.GROCERY -> {
                add("Grocery First Order Placed")
                add("Grocery Orders Placed")
            }

            rating == 1 && category == CategoryType.FOOD -> {
                add("Food First Order Placed")
                add("Food Orders Placed")
            }

            category == CategoryType.GROCERY -> {
                add("Grocery Orders Placed")
            }

            category == CategoryType.FOOD -> {
                add("Food Orders Placed")
            }
        }
    }
}

/**
 * True only when the info exists, has no error and has a code; a null receiver gives false.
 */
private fun AppliedPromoCodeInfo?.hasPromoCodeValue(): Boolean = this?.let {
    error == null && code != null
} ?: false

internal fun AnalyticsManager.trackProgressOrderViewed(
    orderId: String,
    orderKind: OrderKind,
    status: OrderStatus,
) = trackEvent(
    "Progress: order viewed",
    mapOf(
        "Order ID" to orderId,
        "Order type" to OrderKindMapper.toOrderType(orderKind).id,
        "Order status" to status.name,
    ),
)

internal fun AnalyticsManager.trackOrderProgressFullMapViewed(
    orderId: String,
    orderKind: OrderKind,
    status: OrderStatus,
) = trackEvent(
    "Order progress: full map viewed",
    mapOf(
        "Order ID" to orderId,
        "Order type" to OrderKindMapper.toOrderType(orderKind).id,
        "Order status" to status.name,
    ),
)

internal fun AnalyticsManager.trackOrderProgressImageShown(
    orderId: String,
    reason: ProgressReason,
) = trackEvent(
    "Order progress: image shown",
    mapOf("Order ID" to orderId, "Reason" to reason.id),
)

internal fun AnalyticsManager.trackOrderProgressProductListExpanded(
    orderId: String,
    orderKind: OrderKind,
    status: OrderStatus,
) = trackEvent(
    "Order progress: product list expanded",
    mapOf(
        "Order ID" to orderId,
        "Order type" to OrderKindMapper.toOrderType(orderKind).id,
        "Order status" to status.name,
    ),
)

internal fun AnalyticsManager.trackRatingScreenShown(orderId: String, orderKind: OrderKind) =
    trackEvent(
        "Rating screen shown",
        mapOf(
            "Order ID" to orderId,
            "Order type" to OrderKindMapper.toOrderType(orderKind).id,
        ),
    )

/**
 * Driver and merchant flags are copied in with their own keys as the parameter names, after the
 * fixed keys. A flag key equal to a fixed key replaces it. Merchant flags are put last, so they
 * win over driver flags with the same key.
 */
internal fun AnalyticsManager.trackRatingSubmitted(
    orderId: String,
    orderKind: OrderKind,
    driverRating: Int?,
    driverComment: String?,
    merchantRating: Int?,
    merchantComment: String?,
    driverFlags: Map<String, Boolean>?,
    merchantFlags: Map<String, Boolean>?,
) = trackEvent(
    "Rating submitted",
    buildMap {
        put("Order ID", orderId)
        put("Order type", OrderKindMapper.toOrderType(orderKind).id)
        driverRating?.let { put("Driver rating", it.toString()) }
        driverComment?.let { put("Comment for driver", it) }
        merchantRating?.let { put("Merchant rating", it.toString()) }
        merchantComment?.let { put("Comment for merchant", it) }
        driverFlags?.forEach { put(it.key, it.value.toDisplayText()) }
        merchantFlags?.forEach { put(it.key, it.value.toDisplayText()) }
    },
)

internal fun AnalyticsManager.trackRatingSkipTapped(orderId: String, orderKind: OrderKind) =
    trackEvent(
        "Rating order: tapped on skip button",
        mapOf(
            "Order ID" to orderId,
            "Order type" to OrderKindMapper.toOrderType(orderKind).id,
        ),
    )

internal fun AnalyticsManager.trackActiveDigitalTabOpened() =
    trackEvent("Active Orders list: Digital tab opened")

internal fun AnalyticsManager.trackActiveRegularTabOpened() =
    trackEvent("Active Orders list: Regular tab opened")

internal fun AnalyticsManager.trackActivePaymentChangeFailed(
    orderKind: OrderKind,
    oldPayment: OrderPayment,
    newPayment: PaymentOption?,
) = trackEvent(
    "Active Orders list: payment method change failed",
    mapOf(
        "Order type" to OrderKindMapper.toOrderType(orderKind).id,
        "Old payment method" to oldPayment.orderPaymentLabel(),
        "New payment method" to newPayment.paymentTypeTitle(),
    ),
)

internal fun AnalyticsManager.trackActivePaymentChanged(
    orderKind: OrderKind,
    oldPayment: OrderPayment,
    newPayment: OrderPayment,
) = trackEvent(
    "Active Orders list: payment method changed",
    mapOf(
        "Order type" to OrderKindMapper.toOrderType(orderKind).id,
        "Old payment method" to oldPayment.orderPaymentLabel(),
        "New payment method" to newPayment.orderPaymentLabel(),
    ),
)

/**
 * Sends the same two delivery-time keys as the confirmed-order event, so a missing selection
 * reports "undefined".
 */
internal fun AnalyticsManager.trackDeliveryTimeSelectTapped(deliveryTime: SlotSelection?) =
    trackEvent(
        "Select delivery time screen: Tapped on Select",
        deliveryTime.deliveryTimeParams(),
    )

internal fun AnalyticsManager.trackActiveProceedPayment(order: Order) =
    trackEvent(
        "Active Orders list: proceed payment",
        mapOf(
            "Payment method" to order.payment.orderPaymentLabel(),
            "Order type" to OrderKindMapper.toOrderType(order.orderKind).id,
        ),
    )

/**
 * All four keys are always sent, with null for any optional argument that is not given.
 */
internal fun AnalyticsManager.trackSelectedToOrderAgain(
    screen: AppScreen,
    deliveryType: DeliveryType? = null,
    productId: String? = null,
    productName: String? = null,
) = trackEvent(
    "Selected to order again",
    mapOf(
        "Order type" to deliveryType?.type,
        "Screen name" to screen.screenName,
        "Product id" to productId,
        "Product name" to productName,
    ),
)

/**
 * Produces the "Order time" label in sendOrderPlaced. Its capitalized wording differs from the
 * lowercase type strings in deliveryTimeParams, so the two must not be mixed when comparing
 * events.
 */
private fun SlotSelection?.deliveryTimeLabel(): String = when (this) {
    null -> "Undefined"
    is SlotSelection.SlotNone -> "Now"
    is SlotSelection.SlotChosen,
    -> "Time slot"

    is SlotSelection.Timestamped -> "Later"
}
