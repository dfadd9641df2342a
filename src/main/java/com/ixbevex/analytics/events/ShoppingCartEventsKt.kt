/*
 * Extension functions on Analytics that send shopping cart events. Most send only an event name,
 * and the alsalor bar event adds the merchant's id and name. The cart viewed event first builds
 * one AnalyticCartItem per cart item. It then reports the total price, the distinct and total
 * quantities, and the items as JSON written by AnalyticCartItemsJsonAdapter.
 */
@file:JvmName("ShoppingCartEventsKt")

package com.ixbevex.analytics.events

import com.ixbevex.analytics.Analytics
import com.ixbevex.coreentity.entity.cart.ShoppingCart
import com.ixbevex.coreentity.entity.cart.quantity
import com.ixbevex.coreentity.entity.cart.toSelectedOptionsIdToQuantityMap
import com.ixbevex.coreentity.entity.catalog.Merchant
import java.math.BigDecimal
import java.math.RoundingMode

fun Analytics.trackDeliverSelectedEvent(
    toFriend: Boolean
) {
    send(
        ShoppingCartEvents.run { if (toFriend) DELIVER_TO_FRIEND_SELECTED else DELIVER_TO_ME_SELECTED }
    )
}

fun Analytics.trackCartViewedEvent(shoppingCart: ShoppingCart) {
    val analyticCartItems = shoppingCart
        .cartItems
        .map { cartItem ->
            val cartItemFullPrice = shoppingCart
                .products
                .find { it.id == cartItem.productId }
                ?.calculateFullPrice(
                    selectedOptions = cartItem.options.toSelectedOptionsIdToQuantityMap(),
                    itemCount = 1
                )
                ?: BigDecimal.ZERO

            ShoppingCartEvents.AnalyticCartItem(
                productId = cartItem.productId,
                price = cartItemFullPrice,
                quantity = cartItem.count
            )
        }

    send(
        ShoppingCartEvents.CART_VIEWED,
        ShoppingCartEvents.run {
            mapOf(
                CATALOG_ITEMS_PRICE to (analyticCartItems
                    .takeIf { it.isNotEmpty() }
                    ?.sumOf { it.price * BigDecimal.valueOf(it.quantity.toLong()) }
                    ?.setScale(2, RoundingMode.HALF_DOWN)?.toString() ?: "N/A"),
                CATALOG_ITEMS_QUANTITY_DISTINCT to shoppingCart.cartItems.size.toString(),
                TOTAL_QUANTITY to shoppingCart.cartItems.quantity().toString(),
                CART to ShoppingCartEvents.AnalyticCartItemsJsonAdapter().toJson(analyticCartItems)
            )
        }
    )
}

fun Analytics.trackCartSelectedDisabledMinusEvent() {
    send(ShoppingCartEvents.CART_SELECTED_DISABLED_MINUS)
}

fun Analytics.trackCartSelectedToRemoveProductEvent() {
    send(ShoppingCartEvents.CART_SELECTED_TO_REMOVE_PRODUCT)
}

fun Analytics.trackAlsalorOnCartShownEvent(
    merchant: Merchant
) {
    send(
        eventName = ShoppingCartEvents.CART_ALSALOR_BAR_SHOWN,
        eventProperties = mapOf(
            ShoppingCartEvents.MERCHANT_ID to merchant.id,
            ShoppingCartEvents.MERCHANT_NAME to merchant.name
        )
    )
}

fun Analytics.trackCartItemTapOnAlsalorBarEvent() {
    send(ShoppingCartEvents.CART_ALSALOR_BAR_TAP)
}
