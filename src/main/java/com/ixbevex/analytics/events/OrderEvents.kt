/*
 * Builds the order analytics events and hands each one to Analytics.send as an event name plus a
 * map of string properties. Most functions are Analytics extensions that fill that map with an
 * order id, an order type from OrderKind.toOrderType and sometimes the status enum name. The
 * delivery, courier and taxi order-placed entry points each send their own short event first. They
 * then share trackOrderPlacedEvent, which assembles the large "Order placed" map from the Order
 * and may chain "First order placed". The private converters at the end turn enums, floats and
 * nullable values into the strings these maps hold, and return null where a property has no value.
 */
package com.ixbevex.analytics.events

import com.ixbevex.core.model.utils.array
import com.ixbevex.core.model.utils.obj
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.math.BigDecimal
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.convertToString
import app.route.AppScreen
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
import app.checkout.model2.PaymentGateway
import analytics.mappers.orderPaymentLabel
import timber.log.Timber
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Holds the event and property names as constants, plus the order-item model and its JSON adapter.
 * The track functions in this file spell their names as literals rather than reading these
 * constants, so editing a constant here does not change what they send.
 */
object OrderEvents {
    const val ORDERS_TAB_SELECTED = "Orders tab selected"

    internal const val SCREEN_NAME = "Screen name"
    internal const val ORDER_TYPE = "Order type"
    internal const val ORDER_ID = "Order ID"
    internal const val ORDER_STATUS = "Order status"

    internal const val ORDER_CANCELLATION_REASON = "Cancellation reason"
    internal const val ORDER_CANCELLATION_CONFIRMED = "Order Cancellation Confirmed"
    internal const val ORDER_CONFIRMATION_SHOWN = "Order confirmation shown"

    internal const val HISTORY_ORDER_VIEWED = "History: order viewed"

    internal const val POS_TOGGLE_VALUE = "POS toggle value"

    internal const val CHECKOUT_TAPPED_UPON_TOGGLE_BUTTON_TO_CHANGE_POS = "Checkout: tapped upon toggle button to change POS"
    internal const val CHECKOUT_INFORMATION_FOR_CHECKOUT_RETRIEVED_FROM_THE_BE = "Checkout: Information for Checkout retrieved from the BE"
    internal const val CHECKOUT_PAYMENT_METHOD_SCREEN_VIEWED = "Checkout: payment method screen viewed"
    internal const val ORDER_CONFIRMATION_CONFIRMED = "Order confirmation: confirmed"
    internal const val ORDER_PLACED = "Order placed"
    internal const val ORDER_CONFIRMATION_CANCELLED = "Order confirmation: cancelled"

    internal const val COURIER_ORDER_PLACED = "[AdWords] Courier order placed"
    internal const val TAXI_ORDER_PLACED = "[AdWords] Taxi order placed"
    internal const val DELIVERY_ORDER_PLACED = "[AdWords] Delivery order placed"

    internal const val COURIER_ORDER_TYPE = "Courier order type"
    internal const val PICK_UP = "Pick-up"
    internal const val DROP_OFF = "Drop-off"
    internal const val ETA_LOWER = "ETA: lower"
    internal const val ETA_UPPER = "ETA: upper"
    internal const val IS_GIFT = "Is gift"

    internal const val CURRENCY = "Currency"
    internal const val MERCHANT_NAME = "Merchant name"
    internal const val MERCHANT_RATING = "Merchant rating"
    internal const val MERCHANT_ID = "Merchant id"
    internal const val DRIVER_RATING = "Driver rating"

    internal const val DROP_OFF_ADDRESS = "Drop-off address"

    internal const val TRANSACTION_ID = "Transaction id"
    internal const val PAYMENT_GATEWAY = "Payment gateway"

    internal const val TOTAL_PRICE = "Total price"
    internal const val CATALOG_ITEM_PRICE = "Catalogue items price"
    internal const val COURIER_ITEMS_PRICE = "Courier items price"
    internal const val SERVICE_FEE = "Service fee"
    internal const val DELIVERY_FEE = "Delivery fee"
    internal const val HAS_COMMENT = "Has comment"
    internal const val HAS_DEBT = "Has debt"
    internal const val DRIVER_COMMENT = "Comment for driver"
    internal const val MERCHANT_COMMENT = "Comment for merchant"
    internal const val PROMO_CODE_APPLIED = "Promo code applied"
    internal const val PROMO_CODE_VALUE = "Promo code value"
    internal const val PROMO_CODE_TYPE = "Promo code type"
    internal const val APPLIED_SUBSCRIPTION_NAME = "Applied subscription name"
    internal const val APPLIED_SUBSCRIPTION_ID = "Applied subscription id"
    internal const val SELECTED_ORDER_AGAIN = "Selected to order again"
    internal const val IS_HIGH_DEMAND = "Is high demand"
    internal const val BASKET_COST = "Basket cost"
    internal const val PAYMENT_TYPE = "Payment type"
    internal const val PAYMENT_METHOD = "Payment method"
    internal const val MISSING_OPTIONS_VALUE_IDS = "Missing options value ids"
    internal const val MISSING_PRODUCTS_IDS = "Missing products ids"
    internal const val TEMPORARY_UNAVAILABLE_ITEMS_PRESENT = "Temporary unavailable items are present"
    internal const val COMPLETELY_UNAVAILABLE_ITEMS_PRESENT = "Completely unavailable items are present"
    internal const val UNAVAILABLE_BY_SCHEDULE_ITEMS_PRESENT = "Unavailable by schedule items are present"
    internal const val AVAILABLE_ITEMS_PRESENT = "Available items are present"
    internal const val UNAVAILABLE_ITEMS_IN_NEAREST_POS_PRESENT = "Unavailable items in a nearest POS are present"
    internal const val ITEMS_CHANGED_BY_MERCHANT_SINCE_ADDED_TO_CART_PRESENT = "Items changed by the merchant since added to the cart are present"
    internal const val SUBSCRIPTION_DISCOUNT_APPLIED = "Subscription discount is applied"
    internal const val ORDER_ITEMS = "Order items"
    internal const val ITEM_PURCHASED = "Items purchased"
    internal const val POS_QUANTITY = "POS quantity"
    internal const val NONE = "None"
    internal const val RATE = "Rate"
    internal const val CREDITS_APPLIED = "ToYou credits applied"
    internal const val ORDER_TIME = "Order time"

    /**
     * Same text as SHARE_ETA_FAILED_REASON; the two constants differ only in which event they
     * belong to.
     */
    internal const val IMAGE_SHOWN_REASON = "Reason"

    internal const val REFERRAL = "Referral"
    internal const val MARKETING = "Marketing"

    internal const val NEW_VALUE = "New value"

    /**
     * One catalogue line of a delivery order as reported in the "Order items" property: the
     * product id, the price that calculateFullPrice returns for the chosen options and quantity,
     * and that quantity.
     */
    data class AnalyticOrderItem(
        val productId: String,
        val price: BigDecimal,
        val quantity: Int
    )

    internal const val ORDER_CANCELLED = "Order cancelled"
    internal const val ORDER_CANCELLED_BY = "Order cancelled by"

    internal const val ORDERS_CREATION_FORBIDDEN_NOTIFICATION_SHOWN =
        "Orders creation forbidden notification shown"
    internal const val CLOSED_ORDERS_CREATION_FORBIDDEN_NOTIFICATION =
        "Closed orders creation forbidden notification"
    internal const val RATING_SCREEN_SHOWN = "Rating screen shown"
    internal const val RATING_SUBMITTED = "Rating submitted"
    internal const val ORDER_CANCELLATION_CONFIRMATION_SHOWN = "Order cancellation confirmation shown"
    internal const val SHARE_ETA_SELECTED = "Share ETA selected"
    internal const val SHARE_ETA_FAILED = "Share ETA failed"
    internal const val SHARE_ETA_FAILED_REASON = "Reason"
    internal const val ORDER_FIRST_PLACED = "First order placed"

    internal const val ORDER_PROGRESS_VIEWED = "Progress: order viewed"
    internal const val ORDER_PROGRESS_FULL_MAP_VIEWED = "Order progress: full map viewed"
    internal const val ORDER_PROGRESS_VIDEO_STARTED = "Order progress: video started"
    internal const val ORDER_PROGRESS_VIDEO_ENDED = "Order progress: video ended"
    internal const val ORDER_PROGRESS_PRODUCT_LIST_EXPANDED = "Order progress: product list expanded"

    internal const val ORDER_PROGRESS_IMAGE_SHOWN = "Order progress: image shown"

    /**
     * Converts a list of order items to and from a JSON array of objects keyed productId, price
     * and quantity. Price travels as a string, so the BigDecimal keeps its exact digits instead of
     * passing through a double.
     */
    internal class AnalyticOrderItemsJsonAdapter : JsonAdapter<List<AnalyticOrderItem>>() {
        override fun toJson(writer: JsonWriter, value: List<AnalyticOrderItem>?) {
            // A null list writes nothing at all, not even a JSON null.
            value?.let {
                writer.array {
                    value.forEach {
                        obj {
                            name("productId").value(it.productId)
                            // toPlainString avoids exponent notation: a BigDecimal of 1E+2 is
                            // written as "100", and fromJson reads it back with
                            // BigDecimal(String).
                            name("price").value(it.price.toPlainString())
                            name("quantity").value(it.quantity)
                        }
                    }
                }
            }
        }

        /**
         * Rebuilds the list that toJson writes, one item per array element, in array order.
         */
        override fun fromJson(reader: JsonReader): List<AnalyticOrderItem> =
            ArrayList<AnalyticOrderItem>().also { result ->
                reader.array {
                    // Declared inside the per-element block, so a field read from one object never
                    // carries over into the next.
                    var productId: String? = null
                    var price: BigDecimal? = null
                    var quantity: Int? = null

                    // Each name is matched against the three known keys and its value is read with
                    // the matching typed call; if a key repeats, the later value overwrites the
                    // earlier one.
                    obj {
                        when (nextName()) {
                            "productId" -> productId = nextString()
                            "price" -> price = BigDecimal(nextString())
                            "quantity" -> quantity = nextInt()
                        }
                    }
                    // An element missing any of the three keys fails the whole read with
                    // JsonDataException naming that field, e.g. {"productId":"p1","quantity":2}
                    // fails with "price is null".
                    result.add(AnalyticOrderItem(
                        productId = productId ?: throw JsonDataException("productId is null"),
                        price = price ?: throw JsonDataException("price is null"),
                        quantity = quantity ?: throw JsonDataException("quantity is null")
                    ))
                }
            }
    }
}

/**
 * The canceller becomes a label through OrderCancelReason?.convertToString, so NOT_CANCELLED or a
 * null canceller leaves that property's value null.
 */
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

/**
 * Status goes out as the enum constant's declared name. "Promo code applied" comes from
 * isPromoCodeApplied, so a promo that carries an error counts as not applied.
 */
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
 * Entry point for placed delivery orders. It first sends the delivery-specific event with the
 * serialized item list, the transaction id and the given currency. It then passes the same order
 * and flags to trackOrderPlacedEvent, which sends "Order placed" and, for a first order, "First
 * order placed".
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
            // Catalogue lines without a product are dropped by mapNotNull. A line with no selected
            // options is priced with an empty option map.
            val productFullPrice = product.calculateFullPrice(options, item.quantity)
            OrderEvents.AnalyticOrderItem(product.id, productFullPrice, item.quantity)
        }
    }

    val orderPlacedEventProperties = mutableMapOf<String, String>().apply {
        // The adapter's toJson returns the JSON text, so the whole item list travels as one string
        // property; e.g. one item p1 priced 12.50 with quantity 2 gives
        // [{"productId":"p1","price":"12.50","quantity":2}].
        put("Order items", OrderEvents.AnalyticOrderItemsJsonAdapter().toJson(orderItems))
        put("Transaction id", order.id)
        put("Currency", currency)
    }

    // Sent before the shared event, so within one call this event always precedes "Order placed".
    send("[AdWords] Delivery order placed", orderPlacedEventProperties)

    // Passes every collected flag; on this path high demand, debt and POS data can reach the
    // shared map.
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
 * Courier orders send an event without properties, then the shared event tagged with the courier
 * order type; high demand, debt and POS data stay null there and are omitted.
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
 * Taxi orders pass only the order, the first-order flag and the delivery time, so the shared event
 * omits high demand, debt, POS and courier type.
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
 * Builds and sends "Order placed" for every order kind. It is not an Analytics extension, so it
 * sends through Analytics directly. Optional arguments left null are skipped. After sending, it
 * chains "First order placed" when isTheFirstOrder is true.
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
    // The derived order type also decides below whether basket cost is sent.
    val orderType = order.kind.toOrderType()
    val appliedPromoCodeInfo = order.promoCodeInfo
    // True only when the promo info exists, has no error and has a code; the !! on the promo value
    // below relies on this.
    val isPromoApplied = appliedPromoCodeInfo.isPromoCodeApplied()

    val orderPlacedEventProperties = mutableMapOf<String, String?>().apply {
        put("Order ID", order.id)
        put("Order type", orderType.id)
        // Always present: a null delivery time is reported as "Undefined", and e.g. a Scheduled
        // time as "Later".
        put("Order time", deliveryTime.convertToString())
        // Pick-up and drop-off are put only when the place exists and its kind maps to a label: ME
        // gives "Me", USER_ID "Friend", and any merchant or POS kind "Merchant".
        order.pickUp?.kind.convertToString()?.let { put("Pick-up", it) }
        order.dropOff?.kind.convertToString()?.let { put("Drop-off", it) }
        // Uses the same orderPaymentLabel mapping as the first-order event, so both events report
        // the same payment method.
        put(
            "Payment method",
            order.payment.orderPaymentLabel()
        )
        put("Currency", "SAR")
        // Each cost is added only when its value is present, and it is formatted with two fraction
        // digits.
        order.costs.orderTotal.value?.let { put("Total price", it.convertToString(2)) }
        order.costs.deliveryFee?.value?.let { put("Delivery fee", it.convertToString(2)) }
        order.costs.serviceFee?.value?.let { put("Service fee", it.convertToString(2)) }
        // Catalogue price is reported only for orders that have catalogue items, so an order
        // without items has no such property.
        val catalogOrderPrice = order.catalogOrderPrice.takeUnless { order.catalogItems.isNullOrEmpty() }
        catalogOrderPrice?.let { put("Catalogue items price", it.convertToString(2)) }
        // Basket cost prefers the cost value in costs and falls back to the catalogue price. It is
        // sent only for the delivery type, which covers M2ME_REGULAR and M2P_REGULAR.
        val basketCost = order.costs.cost?.value ?: order.catalogOrderPrice
        if (orderType == OrderType.DELIVERY) put("Basket cost", basketCost.convertToString(2))

        // Unlike the surrounding puts, this one stores a null value when the drop-off or its
        // address is missing, instead of leaving the key out.
        put("Drop-off address", order.dropOff?.address?.address)

        order.pickUp?.merchant?.id?.let { put("Merchant id", it) }
        order.pickUp?.merchant?.name?.let { put("Merchant name", it) }
        // The gift flag is reported only when isRegularOrder holds.
        if (order.isRegularOrder) put("Is gift", order.surprise.convertToString())
        // A null wallet-balance flag counts as false.
        put("ToYou credits applied", (order.payment.charges.isUseWalletBalance == true).convertToString())
        put("Items purchased", order.totalItemCount.toString())
        put("Promo code applied", isPromoApplied.convertToString())
        // Trimmed, so spaces around the stored code do not show up as a separate value.
        if (isPromoApplied) put("Promo code value", appliedPromoCodeInfo!!.code.trim())
        // Subscription details apply only to M2ME_REGULAR orders and come from the delivery fee's
        // discount. The flag is always sent for those orders; the name and id are sent only when a
        // subscription is present, which is also what makes the !! below hold.
        if (order.kind == OrderKind.M2ME_REGULAR) {
            val subscriptionInfo = order.costs.deliveryFee?.discount?.subscription
            val isSubscriptionDiscountApplied = subscriptionInfo != null
            put("Subscription discount is applied", isSubscriptionDiscountApplied.convertToString())
            if (isSubscriptionDiscountApplied) {
                put("Applied subscription name", subscriptionInfo!!.subscriptionName)
                put("Applied subscription id", subscriptionInfo.subscriptionId)
            }
        }

        // Null, empty or whitespace-only comments count as no comment.
        put("Has comment", (!order.comment.isNullOrBlank()).convertToString())
        // High demand and debt are supplied only by the delivery entry point; null skips them.
        isHighDemand?.let { put("Is high demand", it.convertToString()) }
        // Put only when the order has a preauthorization with a gateway.
        order.paymentPreauthorization?.paymentGateway?.let { put("Payment gateway", it.convertToString()) }

        // Set whenever the order has promo info, even when isPromoCodeApplied rejects it: a
        // missing referral bonus gives "Marketing", otherwise "Referral".
        order.getPromoCodeType()?.let { put("Promo code type", it) }

        put("Payment type", order.paymentInfo.tariffPaymentFlow.convertToAnalyticsType().type)

        isHasDebt?.let { put("Has debt", it.convertToString()) }

        // Inside run the receiver is posData. The toggle is reported only when isNearestPos is
        // known, with true mapping to the nearest-POS label. POS quantity is always sent when POS
        // data exists. Missing product and option ids are joined with ", " (e.g. [a, b] becomes
        // "a, b"), and null or empty lists are skipped.
        posData?.run {
            isNearestPos?.let {
                put("POS toggle value", if (posData.isNearestPos == true) "Deliver from the nearest POS" else "Deliver from further POS")
            }
            put("POS quantity", posQuantity.toString())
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

        // Put whenever the order has an expected custom-items price, regardless of order kind.
        order.expectedCustomOrderItemsPrice?.let { prices ->
            put("Courier items price", prices.convertToString(2))
        }

        // Only the courier entry point supplies a courier order type.
        courierOrderType?.let { put("Courier order type", courierOrderType.id) }
    }

    Analytics.send("Order placed", orderPlacedEventProperties)

    // Sent after "Order placed"; it carries only the order type and the payment label.
    if (isTheFirstOrder) trackFirstOrderPlacedEvent(order.kind, order.payment)
}

private fun trackFirstOrderPlacedEvent(orderKind: OrderKind, orderPayment: OrderPayment) {
    Analytics.send(
        eventName = "First order placed",
        eventProperties = mutableMapOf<String, String>().apply {
            put("Order type", orderKind.toOrderType().id)
            put(
                "Payment method",
                orderPayment.orderPaymentLabel()
            )
        },
    )
}

fun Analytics.trackCheckoutPaymentMethodScreenViewedEvent(orderKind: OrderKind) {
    send("Checkout: payment method screen viewed", mapOf("Order type" to orderKind.toOrderType().id))
}

/**
 * Status goes out as status.name, the constant's declared name. The progress events below send
 * these same three properties.
 */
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

/**
 * The event name capitalizes "Cancellation Confirmed", unlike most names here; anything matching
 * on it must use this exact spelling.
 */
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

/**
 * Sends a rating with only the ratings and comments that were given; ratings are sent as decimal
 * strings. The feedback reason maps are flattened into top-level properties, one per reason key,
 * each valued by its boolean label. Merchant reasons are put after representative ones, so on a
 * shared key the merchant value wins. A reason key equal to "Order ID" or another fixed key would
 * replace that property.
 */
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

/**
 * Unlike most events here, the order id key is spelled "Order id" with a lower-case id; the
 * share-selected event below uses the same spelling.
 */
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

/**
 * Only the two history screens send the event, with their screen name. Any other screen sends
 * nothing and logs a debug line through Timber instead.
 */
fun Analytics.trackSelectedOrderAgainEvent(screen: AppScreen) {
    when (screen) {
        AppScreen.REGULAR_HISTORY_ORDERS_LIST,
        AppScreen.REGULAR_HISTORY_ORDERS_DETAILS -> send(
            eventName = "Selected to order again",
            eventProperties = mapOf("Screen name" to screen.screenName),
        )

        else -> Timber.d("Event \"Selected to order again\" tracked with incorrect screen name: ${screen.screenName}.")
    }
}

/**
 * A rate is sent with at most one fraction digit, using HALF_DOWN; e.g. 4.25f becomes "4.2".
 */
fun Analytics.trackOrderConfirmationShownEvent(orderKind: OrderKind, rate: Float? = null) {
    send(
        eventName = "Order confirmation shown",
        eventProperties = mutableMapOf<String, String>().apply {
            put("Order type", orderKind.toOrderType().id)
            rate?.let { put("Rate", it.convertToString(maximumFractionDigits = 1)) }
        },
    )
}

/**
 * The cancelled and confirmed (below) events build identical property maps and differ only in
 * event name. Each optional value is added only when non-null, and the total only when its value
 * is present.
 */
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

/**
 * The source's id is sent under "Screen name"; the closed-orders variant below does the same.
 */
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

/**
 * Reports the toggle's new position with the same two labels the order-placed event uses for "POS
 * toggle value".
 */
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

/**
 * Each boolean becomes its label through convertToString, and all nine properties are always sent.
 */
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
 * Formats with a fresh DecimalFormat for the default locale, so separators and grouping follow
 * that locale. HALF_DOWN rounds an exact tie toward zero: with one digit, 4.25f gives "4.2".
 * Trailing zeros are dropped, so 4.0f gives "4".
 */
private fun Float.convertToString(maximumFractionDigits: Int): String =
    DecimalFormat().apply {
        roundingMode = RoundingMode.HALF_DOWN
        this.maximumFractionDigits = maximumFractionDigits
    }.format(this)

/**
 * Exhaustive over the DeliveryTime subtypes, so a new subtype fails to compile until it gets a
 * label.
 */
private fun DeliveryTime?.convertToString() = when (this) {
    null -> "Undefined"
    is DeliveryTime.Now -> "Now"
    is DeliveryTime.Scheduled -> "Later"
    is DeliveryTime.Interval -> "Time slot"
}

/**
 * Merchant, POS and custom-merchant places share one label. Null returns null, so the caller
 * leaves the property out.
 */
private fun PlaceKind?.convertToString(): String? =
    when (this) {
        PlaceKind.ME -> "Me"
        PlaceKind.USER_ID -> "Friend"
        PlaceKind.MERCHANT_ID,
        PlaceKind.POS_ID,
        PlaceKind.CUSTOM_MERCHANT -> "Merchant"

        null -> null
    }

/**
 * With null info, error == null is true but code != null is false, so the result is false. Info
 * with a non-null error also gives false, whatever the code.
 */
private fun AppliedPromoCodeInfo?.isPromoCodeApplied(): Boolean =
    this?.error == null && this?.code != null

private fun Order.getPromoCodeType(): String? =
    this.promoCodeInfo?.let { if (it.referralBonus == null) "Marketing" else "Referral" }

/**
 * NOT_CANCELLED and null both yield null, so callers get a null property value rather than a
 * label.
 */
private fun OrderCancelReason?.convertToString(): String? {
    return when(this) {
        OrderCancelReason.CASHIER -> "Cashier"
        OrderCancelReason.SUPPORT -> "Support"
        OrderCancelReason.OWNER -> "Owner"
        OrderCancelReason.MERCHANT -> "Merchant"
        OrderCancelReason.SYSTEM -> "System"
        OrderCancelReason.DRIVER -> "Driver"
        OrderCancelReason.PEER -> "Peer"
        OrderCancelReason.NOT_CANCELLED, null -> null
    }
}

/**
 * Exhaustive over PaymentGateway: each constant maps to a fixed display name, and adding a
 * constant fails compilation until it is mapped here.
 */
private fun PaymentGateway.convertToString(): String =
    when (this) {
        PaymentGateway.LORMERIX -> "Lormerix"
        PaymentGateway.CHECKOUT -> "Checkout"
        PaymentGateway.TABBY -> "Tabby"
        PaymentGateway.TAMARA -> "Tamara"
    }
