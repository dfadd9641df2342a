package com.ixbevex.analytics.events

import com.ixbevex.core.model.utils.array
import com.ixbevex.core.model.utils.obj
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.math.BigDecimal

object OrderEvents {
    const val ORDERS_TAB_SELECTED = "Orders tab selected"

    /**
     * Event names and property keys sent to analytics. The string values are what reports are
     * keyed on, so changing one splits existing data even when the constant name stays the same.
     */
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

    /**
     * The "[AdWords]" prefix is part of the event name string itself.
     */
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
    /**
     * The key says "Catalogue" while the constant name says CATALOG. The string is what gets sent.
     */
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
     * Shares the "Reason" string with SHARE_ETA_FAILED_REASON. The two are told apart only by the
     * event they are attached to.
     */
    internal const val IMAGE_SHOWN_REASON = "Reason"

    internal const val REFERRAL = "Referral"
    internal const val MARKETING = "Marketing"

    internal const val NEW_VALUE = "New value"

    /**
     * One purchased line in an order, as serialised by AnalyticOrderItemsJsonAdapter. Price is
     * kept as BigDecimal so amounts are not rounded.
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
     * Moshi adapter that stores a list of order items as a JSON array of objects, each with
     * "productId", "price" and "quantity". A null list makes toJson write nothing at all, not a
     * JSON null.
     */
    internal class AnalyticOrderItemsJsonAdapter : JsonAdapter<List<AnalyticOrderItem>>() {
        override fun toJson(writer: JsonWriter, value: List<AnalyticOrderItem>?) {
            value?.let {
                writer.array {
                    value.forEach {
                        obj {
                            name("productId").value(it.productId)
                            // The price is written as a plain decimal string, not a JSON number,
                            // so that no precision is lost and no exponent is used. For example
                            // 1E+2 is written as "100", and fromJson reads it back with
                            // BigDecimal(nextString()).
                            name("price").value(it.price.toPlainString())
                            name("quantity").value(it.quantity)
                        }
                    }
                }
            }
        }

        override fun fromJson(reader: JsonReader): List<AnalyticOrderItem> =
            ArrayList<AnalyticOrderItem>().also { result ->
                reader.array {
                    // These fields are reset for each array element, so a value from one item
                    // never leaks into the next.
                    var productId: String? = null
                    var price: BigDecimal? = null
                    var quantity: Int? = null

                    // Keys may come in any order. Unknown keys are not matched by the when, so
                    // their handling depends on the obj helper.
                    obj {
                        when (nextName()) {
                            "productId" -> productId = nextString()
                            "price" -> price = BigDecimal(nextString())
                            "quantity" -> quantity = nextInt()
                        }
                    }
                    // All three fields are required. A missing field fails the whole list with
                    // JsonDataException instead of skipping the item. A quantity that is not an
                    // Int also fails in nextInt().
                    result.add(AnalyticOrderItem(
                        productId = productId ?: throw JsonDataException("productId is null"),
                        price = price ?: throw JsonDataException("price is null"),
                        quantity = quantity ?: throw JsonDataException("quantity is null")
                    ))
                }
            }
    }
}
