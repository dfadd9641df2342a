package com.ixbevex.analytics.events

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.convertToString
import com.ixbevex.analytics.entity.AppScreen
import com.ixbevex.analytics.entity.paynow.PosData
import com.ixbevex.analytics.utils.convertToString
import com.ixbevex.coreentity.entity.delivery.DeliveryTime
import com.ixbevex.coreentity.entity.order.AppliedPromoCodeInfo
import com.ixbevex.coreentity.entity.order.CostValue
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.OrderCancelReason
import com.ixbevex.coreentity.entity.order.OrderKind
import com.ixbevex.coreentity.entity.order.OrderPayment
import com.ixbevex.coreentity.entity.order.OrderStatus
import com.ixbevex.coreentity.entity.order.PlaceKind
import com.ixbevex.coreentity.entity.order.toSelectedOptionsIdToQuantityMap
import com.ixbevex.coreentity.entity.payment.PaymentGateway

import timber.log.Timber

import java.math.RoundingMode
import java.text.DecimalFormat

fun Analytics.trackOrderCancellationConfirmationShownEvent(
    orderId: String,
    orderCancelledBy: OrderCancelReason?,
    orderCancellationReason: String
) {
    send(
        eventName = "Order cancellation confirmation shown",
        eventProperties = mapOf(
            "Order ID" to orderId,
            "Order cancelled by" to orderCancelledBy.convertToString(),
            "Cancellation reason" to orderCancellationReason,
        ),
    )
}

fun Analytics.trackOrderCancelledEvent(
    orderId: String,
    orderKind: OrderKind,
    status: OrderStatus,
    orderCancelReason: OrderCancelReason?,
    promoCode: AppliedPromoCodeInfo?,
) {
    send(
        "Order cancelled",
        mapOf(
            "Order ID" to orderId,
            "Order type" to orderKind.toOrderType().id,
            "Order status" to status.name,
            "Order cancelled by" to orderCancelReason.convertToString(),
            "Promo code applied" to promoCode.isPromoCodeApplied().convertToString(),
        ),
    )
}

/**
 * Sends the delivery-specific event with per-item prices first, then the shared "Order placed"
 * event (and "First order placed" when it applies).
 */
fun Analytics.trackDeliveryOrderPlacedEvent(
    order: Order,
    currency: String,
    isHighDemand: Boolean,
    isHasDebt: Boolean,
    deliveryTime: DeliveryTime? = null,
    posData: PosData? = null,
    isTheFirstOrder: Boolean
) {
    /*
        Event properties:
        * Order items (JSON via a custom adapter)
        * Transaction id (String)
        * Currency (String)
    */
    val orderItems = order.catalogItems.orEmpty().mapNotNull { item ->
        item.product?.let { product ->
            val options = item.productOptions?.toSelectedOptionsIdToQuantityMap() ?: emptyMap()
            val productFullPrice = product.calculateFullPrice(options, item.quantity)
            OrderEvents.AnalyticOrderItem(product.id, productFullPrice, item.quantity)
        }
    }

    val orderPlacedEventProperties = mutableMapOf<String, String>().apply {
        // Items are serialised into one JSON string because event property values are strings.
        put("Order items", OrderEvents.AnalyticOrderItemsJsonAdapter().toJson(orderItems))
        put("Transaction id", order.id)
        put("Currency", currency)
    }

    send("[AdWords] Delivery order placed", orderPlacedEventProperties)

    trackOrderPlacedEvent(
        order = order,
        isTheFirstOrder = isTheFirstOrder,
        deliveryTime = deliveryTime,
        isHighDemand = isHighDemand,
        isHasDebt = isHasDebt,
        posData = posData,
    )
}

/**
 * Courier orders add their courier order type to the shared event; high demand, debt and POS data
 * are not passed.
 */
fun Analytics.trackCourierOrderPlacedEvent(
    order: Order,
    deliveryTime: DeliveryTime,
    isTheFirstOrder: Boolean,
    courierOrderType: CourierOrderType,
) {
    send("[AdWords] Courier order placed")
    trackOrderPlacedEvent(
        order = order,
        isTheFirstOrder = isTheFirstOrder,
        deliveryTime = deliveryTime,
        courierOrderType = courierOrderType
    )
}

/**
 * Taxi orders pass only the order, the first-order flag and the delivery time to the shared event.
 */
fun Analytics.trackTaxiOrderPlacedEvent(
    order: Order,
    isTheFirstOrder: Boolean,
    deliveryTime: DeliveryTime
) {
    send("[AdWords] Taxi order placed")
    trackOrderPlacedEvent(
        order = order,
        isTheFirstOrder = isTheFirstOrder,
        deliveryTime = deliveryTime,
    )
}

/**
 * Optional parameters left null omit their keys from the event instead of sending defaults.
 */
private fun trackOrderPlacedEvent(
    order: Order,
    isTheFirstOrder: Boolean,
    deliveryTime: DeliveryTime?,
    isHighDemand: Boolean? = null,
    isHasDebt: Boolean? = null,
    posData: PosData? = null,
    courierOrderType: CourierOrderType? = null,
) {
    val orderType = order.kind.toOrderType()
    val appliedPromoCodeInfo = order.promoCodeInfo
    val isPromoApplied = appliedPromoCodeInfo.isPromoCodeApplied()

    val orderPlacedEventProperties = mutableMapOf<String, String?>().apply {
        put("Order ID", order.id)
        put("Order type", orderType.id)
        put("Order time", deliveryTime.convertToString())
        // Keys are added only for known place kinds; a null place or kind leaves the key out
        // instead of sending a null value.
        order.pickUp?.kind.convertToString()?.let { put("Pick-up", it) }
        order.dropOff?.kind.convertToString()?.let { put("Drop-off", it) }
        put(
            "Payment method",
            order.payment.run { convertToString(paymentKind, mobilePaymentKind, "None", isCardEmpty) }
        )
        // Currency is fixed here, independent of the currency passed to the delivery-specific
        // event.
        put("Currency", "SAR")
        order.costs.orderTotal.value?.let { put("Total price", it.convertToString(2)) }
        order.costs.deliveryFee?.value?.let { put("Delivery fee", it.convertToString(2)) }
        order.costs.serviceFee?.value?.let { put("Service fee", it.convertToString(2)) }
        // The catalogue price is reported only when the order has catalogue items, so orders
        // without items don't send a misleading zero-item price.
        val catalogOrderPrice = order.catalogOrderPrice.takeUnless { order.catalogItems.isNullOrEmpty() }
        catalogOrderPrice?.let { put("Catalogue items price", it.convertToString(2)) }
        // Basket cost prefers the backend cost and falls back to the locally computed catalogue
        // price; it is sent only for delivery orders.
        val basketCost = order.costs.cost?.value ?: order.catalogOrderPrice
        if (orderType == OrderType.DELIVERY) put("Basket cost", basketCost.convertToString(2))

        // Unlike the other optional fields, this put always runs, so the map may hold a null value
        // for a missing address; the map's value type is nullable for this.
        put("Drop-off address", order.dropOff?.address?.address)

        order.pickUp?.merchant?.id?.let { put("Merchant id", it) }
        order.pickUp?.merchant?.name?.let { put("Merchant name", it) }
        if (order.isDelivery) put("Is gift", order.surprise.convertToString())
        put("ToYou credits applied", (order.payment.charges.isUseWalletBalance == true).convertToString())
        put("Items purchased", order.totalItems.toString())
        put("Promo code applied", isPromoApplied.convertToString())
        // Safe to force-unwrap: isPromoApplied is true only when the info is non-null, has a code
        // and has no error. The code is trimmed so stray spaces don't split one promo code into
        // separate values.
        if (isPromoApplied) put("Promo code value", appliedPromoCodeInfo!!.code.trim())
        // Subscription fields are sent only for this order kind; a present subscription discount
        // on the delivery fee is what marks it as applied.
        if (order.kind == OrderKind.M2ME_REGULAR) {
            val subscriptionInfo = order.costs.deliveryFee?.discount?.subscription
            val isSubscriptionDiscountApplied = subscriptionInfo != null
            put("Subscription discount is applied", isSubscriptionDiscountApplied.convertToString())
            if (isSubscriptionDiscountApplied) {
                // Force-unwrap holds because isSubscriptionDiscountApplied is true only when
                // subscriptionInfo is non-null.
                put("Applied subscription name", subscriptionInfo!!.subscriptionName)
                put("Applied subscription id", subscriptionInfo.subscriptionId)
            }
        }

        put("Has comment", (!order.comment.isNullOrBlank()).convertToString())
        isHighDemand?.let { put("Is high demand", it.convertToString()) }
        order.paymentPreauthorization?.paymentGateway?.let { put("Payment gateway", it.convertToString()) }

        order.getPromoCodeType()?.let { put("Promo code type", it) }

        put("Payment type", order.paymentInfo.tariffPaymentFlow.convertToAnalyticsType().type)

        isHasDebt?.let { put("Has debt", it.convertToString()) }

        posData?.run {
            isNearestPos?.let {
                // The toggle property is added only when isNearestPos is known; a null value
                // leaves it out instead of reporting "further POS".
                put("POS toggle value", if (posData.isNearestPos == true) "Deliver from the nearest POS" else "Deliver from further POS")
            }
            put("POS quantity", posQuantity.toString())
            // Empty lists are skipped, so the "Missing …" properties appear only when something
            // was actually unavailable.
            unavailableProducts?.takeIf { it.isNotEmpty() }?.let { unavailableProducts ->
                put(
                    "Missing products ids",
                    unavailableProducts.joinToString()
                )
            }
            unavailableOptions?.takeIf { it.isNotEmpty() }?.let { unavailableOptionsIds ->
                put(
                    "Missing options value ids",
                    unavailableOptionsIds.joinToString()
                )
            }
        }

        order.expectedCustomOrderItemsPrice?.let { prices ->
            put("Courier items price", prices.convertToString(2))
        }

        courierOrderType?.let { put("Courier order type", courierOrderType.id) }
    }

    // Called on the Analytics type rather than a receiver, because this private helper is not an
    // extension.
    Analytics.send("Order placed", orderPlacedEventProperties)

    // The first-order event is sent after, and in addition to, the general "Order placed" event.
    if (isTheFirstOrder) trackFirstOrderPlacedEvent(order.kind, order.payment)
}

private fun trackFirstOrderPlacedEvent(orderKind: OrderKind, orderPayment: OrderPayment) {
    Analytics.send(
        eventName = "First order placed",
        eventProperties = mutableMapOf<String, String>().apply {
            put("Order type", orderKind.toOrderType().id)
            put(
                "Payment method",
                orderPayment.run { convertToString(paymentKind, mobilePaymentKind, "None", isCardEmpty) }
            )
        },
    )
}

fun Analytics.trackCheckoutPaymentMethodScreenViewedEvent(orderKind: OrderKind) {
    send("Checkout: payment method screen viewed", mapOf("Order type" to orderKind.toOrderType().id))
}

fun Analytics.trackHistoryOrderViewedEvent(
    orderId: String,
    orderKind: OrderKind,
    status: OrderStatus
) {
    send(
        eventName = "History: order viewed",
        eventProperties = mapOf(
            "Order ID" to orderId,
            "Order type" to orderKind.toOrderType().id,
            "Order status" to status.name,
        ),
    )
}

fun Analytics.trackOrderCancellationConfirmedEvent(orderId: String, orderKind: OrderKind) {
    send(
        eventName = "Order Cancellation Confirmed",
        eventProperties = mapOf(
            "Order ID" to orderId,
            "Order type" to orderKind.toOrderType().id,
        ),
    )
}

fun Analytics.trackOrderProgressFullMapViewedEvent(
    orderId: String,
    orderKind: OrderKind,
    status: OrderStatus
) {
    send(
        eventName = "Order progress: full map viewed",
        eventProperties = mapOf(
            "Order ID" to orderId,
            "Order type" to orderKind.toOrderType().id,
            "Order status" to status.name,
        ),
    )
}

fun Analytics.trackOrderProgressProductListExpandedEvent(
    orderId: String,
    orderKind: OrderKind,
    status: OrderStatus
) {
    send(
        eventName = "Order progress: product list expanded",
        eventProperties = mapOf(
            "Order ID" to orderId,
            "Order type" to orderKind.toOrderType().id,
            "Order status" to status.name,
        ),
    )
}

fun Analytics.trackOrderTabSelectedEvent() {
    send(eventName = "Orders tab selected")
}

fun Analytics.trackOrderProgressViewedEvent(
    orderId: String,
    orderKind: OrderKind,
    status: OrderStatus
) {
    send(
        eventName = "Progress: order viewed",
        eventProperties = mapOf(
            "Order ID" to orderId,
            "Order type" to orderKind.toOrderType().id,
            "Order status" to status.name,
        ),
    )
}

fun Analytics.trackRatingScreenShownEvent(orderId: String, orderKind: OrderKind) {
    send(
        eventName = "Rating screen shown",
        eventProperties = mapOf(
            "Order ID" to orderId,
            "Order type" to orderKind.toOrderType().id
        ),
    )
}

fun Analytics.trackRatingSubmittedEvent(
    orderId: String,
    orderKind: OrderKind,
    driverRating: Int? = null,
    driverComment: String? = null,
    merchantRating: Int? = null,
    merchantComment: String? = null,
    representativeFeedbackReasons: Map<String, Boolean>? = null,
    merchantFeedbackReasons: Map<String, Boolean>? = null,
) {
    val eventProperties = mutableMapOf<String, String>().apply {
        put("Order ID", orderId)
        put("Order type", orderKind.toOrderType().id)
        driverRating?.let { put("Driver rating", it.toString()) }
        driverComment?.let { put("Comment for driver", it) }
        merchantRating?.let {put("Merchant rating", it.toString()) }
        merchantComment?.let { put("Comment for merchant", it) }
        // Feedback reason labels become property keys directly; a label that matches an earlier
        // key, including one from the other map, overwrites it. Merchant reasons are applied last,
        // so they win.
        representativeFeedbackReasons?.entries?.forEach { entry ->
            put(entry.key, entry.value.convertToString())
        }
        merchantFeedbackReasons?.entries?.forEach { entry ->
            put(entry.key, entry.value.convertToString())
        }
    }

    send(
        eventName = "Rating submitted",
        eventProperties = eventProperties,
    )
}

fun Analytics.trackShareEtaFailedEvent(orderId: String, reason: ShareEtaFailedReason) {
    send(
        eventName = "Share ETA failed",
        eventProperties = mapOf(
            "Order id" to orderId,
            "Reason" to reason.id,
        ),
    )
}

fun Analytics.trackShareEtaSelectedEvent(orderId: String) {
    send(
        eventName = "Share ETA selected",
        eventProperties = mapOf("Order id" to orderId),
    )
}

fun Analytics.trackSelectedOrderAgainEvent(screen: AppScreen) {
    // Only the two history screens are valid sources; any other screen is logged at debug level
    // and nothing is sent.
    when (screen) {
        AppScreen.HISTORY_ORDERS_LIST,
        AppScreen.HISTORY_ORDER_DETAILS -> send(
            eventName = "Selected to order again",
            eventProperties = mapOf("Screen name" to screen.screenName),
        )

        else -> Timber.d("Event \"Selected to order again\" tracked with incorrect screen name: ${screen.screenName}.")
    }
}

fun Analytics.trackOrderConfirmationShownEvent(orderKind: OrderKind, rate: Float? = null) {
    send(
        eventName = "Order confirmation shown",
        eventProperties = mutableMapOf<String, String>().apply {
            put("Order type", orderKind.toOrderType().id)
            // Rate is sent with at most one fraction digit, e.g. 4.25f gives "4.2" under
            // HALF_DOWN.
            rate?.let { put("Rate", it.convertToString(maximumFractionDigits = 1)) }
        },
    )
}

fun Analytics.trackOrderConfirmationCancelledEvent(
    orderKind: OrderKind,
    rate: Float? = null,
    etaLower: Int? = null,
    etaUpper: Int? = null,
    totalPrice: CostValue? = null,
    currency: String? = null,
) {
    send(
        eventName = "Order confirmation: cancelled",
        eventProperties = mutableMapOf<String, String>().apply {
            put("Order type", orderKind.toOrderType().id)
            rate?.let { put("Rate", it.convertToString(maximumFractionDigits = 1)) }
            etaLower?.let { put("ETA: lower", it.toString()) }
            etaUpper?.let { put("ETA: upper", it.toString()) }
            // A cost with no value is left out rather than sent as empty.
            totalPrice?.value?.let { put("Total price", it.convertToString(2)) }
            currency?.let { put("Currency", it) }
        },
    )
}

fun Analytics.trackOrderConfirmationConfirmedEvent(
    orderKind: OrderKind,
    rate: Float? = null,
    etaLower: Int? = null,
    etaUpper: Int? = null,
    totalPrice: CostValue? = null,
    currency: String? = null,
) {
    send(
        eventName = "Order confirmation: confirmed",
        eventProperties = mutableMapOf<String, String>().apply {
            put("Order type", orderKind.toOrderType().id)
            rate?.let { put("Rate", it.convertToString(maximumFractionDigits = 1)) }
            etaLower?.let { put("ETA: lower", it.toString()) }
            etaUpper?.let { put("ETA: upper", it.toString()) }
            totalPrice?.value?.let { put("Total price", it.convertToString(2)) }
            currency?.let { put("Currency", it) }
        },
    )
}

fun Analytics.trackOrderCreationForbiddenNotificationShown(source: OrderCreationForbiddenSource) {
    send(
        eventName = "Orders creation forbidden notification shown",
        eventProperties = mapOf("Screen name" to source.id),
    )
}

fun Analytics.trackClosedOrderCreationForbiddenNotification(source: OrderCreationForbiddenSource) {
    send(
        eventName = "Closed orders creation forbidden notification",
        eventProperties = mapOf("Screen name" to source.id),
    )
}

fun Analytics.trackOrderProgressImageShownEvent(orderId: String, reason: ImageShownReason) {
    send(
        eventName = "Order progress: image shown",
        eventProperties = mapOf(
            "Order ID" to orderId,
            "Reason" to reason.id,
        ),
    )
}

fun Analytics.trackOrderProgressVideoStartedEvent(orderId: String) {
    send(
        eventName = "Order progress: video started",
        eventProperties = mapOf("Order ID" to orderId),
    )
}

fun Analytics.trackOrderProgressVideoEndedEvent(orderId: String) {
    send(
        eventName = "Order progress: video ended",
        eventProperties = mapOf("Order ID" to orderId),
    )
}

fun Analytics.trackCheckoutTappedUponToggleButtonToChangePosEvent(
    merchantId: String,
    merchantName: String,
    isNearestPos: Boolean,
) {
    send(
        eventName = "Checkout: tapped upon toggle button to change POS",
        eventProperties = mapOf(
            "New value" to if (isNearestPos) "Deliver from the nearest POS" else "Deliver from further POS",
            "Merchant name" to merchantName,
            "Merchant id" to merchantId,
        ),
    )
}

fun Analytics.trackCheckoutInformationForCheckoutRetrievedFromTheBeEvent(
    merchantId: String,
    merchantName: String,
    posQuantity: Int,
    isAvailableItemsPresent: Boolean,
    isCompletelyUnavailableItemsPresent: Boolean,
    isTemporaryUnavailableItemsPresent: Boolean,
    isUnavailableByScheduleItemsPresent: Boolean,
    isUnavailableItemsInNearestPosPresent: Boolean,
    isItemsChangedByMerchantSinceAddedToCartPresent: Boolean,
) {
    send(
        eventName = "Checkout: Information for Checkout retrieved from the BE",
        eventProperties = mapOf(
            "Merchant id" to merchantId,
            "Merchant name" to merchantName,
            "POS quantity" to posQuantity.toString(),
            "Available items are present" to isAvailableItemsPresent.convertToString(),
            "Completely unavailable items are present" to isCompletelyUnavailableItemsPresent.convertToString(),
            "Temporary unavailable items are present" to isTemporaryUnavailableItemsPresent.convertToString(),
            "Unavailable by schedule items are present" to isUnavailableByScheduleItemsPresent.convertToString(),
            "Unavailable items in a nearest POS are present" to isUnavailableItemsInNearestPosPresent.convertToString(),
            "Items changed by the merchant since added to the cart are present" to isItemsChangedByMerchantSinceAddedToCartPresent.convertToString(),
        ),
    )
}

/**
 * Formats with the default locale's DecimalFormat, so digit and grouping symbols follow the device
 * locale. HALF_DOWN rounds a tie toward zero: 2.345 with 2 digits gives "2.34" rather than "2.35",
 * though a Float's binary value may not be an exact tie.
 */
private fun Float.convertToString(maximumFractionDigits: Int): String =
    DecimalFormat().apply {
        roundingMode = RoundingMode.HALF_DOWN
        this.maximumFractionDigits = maximumFractionDigits
    }.format(this)

/**
 * A null delivery time is reported as "Undefined" rather than leaving the key out.
 */
private fun DeliveryTime?.convertToString() = when (this) {
    null -> "Undefined"
    is DeliveryTime.Now -> "Now"
    is DeliveryTime.Scheduled -> "Later"
    is DeliveryTime.Interval -> "Time slot"
}

private fun PlaceKind?.convertToString(): String? =
    when (this) {
        PlaceKind.ME -> "Me"
        PlaceKind.USER_ID -> "Friend"
        // All merchant-like place kinds are reported under one "Merchant" label.
        PlaceKind.MERCHANT_ID,
        PlaceKind.POS_ID,
        PlaceKind.CUSTOM_MERCHANT -> "Merchant"

        null -> null
    }

/**
 * A code that came back with an error counts as not applied, and a null info gives false because
 * its code check fails.
 */
private fun AppliedPromoCodeInfo?.isPromoCodeApplied(): Boolean =
    this?.error == null && this?.code != null

/**
 * Any attached promo info counts here, even one with an error, so "Promo code type" can be sent
 * while "Promo code applied" is false.
 */
private fun Order.getPromoCodeType(): String? =
    this.promoCodeInfo?.let { if (it.referralBonus == null) "Marketing" else "Referral" }

private fun OrderCancelReason?.convertToString(): String? {
    val orderCancelReasonId = when(this) {
        OrderCancelReason.CASHIER -> "Cashier"
        OrderCancelReason.SUPPORT -> "Support"
        OrderCancelReason.OWNER -> "Owner"
        OrderCancelReason.MERCHANT -> "Merchant"
        OrderCancelReason.SYSTEM -> "System"
        OrderCancelReason.DRIVER -> "Driver"
        OrderCancelReason.PEER -> "Peer"
        // Not-cancelled and null map to null, so the cancellation-reason property carries a null
        // value.
        OrderCancelReason.NOT_CANCELLED, null -> null
    }
    return orderCancelReasonId
}

private fun PaymentGateway.convertToString(): String =
    when (this) {
        PaymentGateway.LORMERIX -> "Lormerix"
        PaymentGateway.CHECKOUT -> "Checkout"
    }
