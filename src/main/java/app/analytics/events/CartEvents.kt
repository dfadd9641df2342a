/*
 * Extension functions on AnalyticsManager that report cart-screen actions to trackEvent, each
 * under a fixed event name and, for some, a map of string properties. Most take no input or copy
 * merchant fields straight into the map. cartViewed is the only one that computes values: it
 * flattens the ShoppingCart, totals its prices and serialises its items before sending.
 */
package app.analytics.events

import analytics5.AnalyticsManager
import analytics5.toDisplayText
import app.cart2.ShoppingCart
import app.cart2.toItemQuantities
import com.ixbevex.coreentity.entity.catalog.Merchant
import java.math.RoundingMode

fun AnalyticsManager.cartAlsalorBarTapped() {
    trackEvent("Cart: tapped upon alsalor bar")
}

fun AnalyticsManager.removeAllByMerchant(merchantId: String, merchantName: String) {
    trackEvent(
        "Cart: remove all by merchant",
        buildMap {
            this["Merchant id"] = merchantId
            this["Merchant name"] = merchantName
        }
    )
}

fun AnalyticsManager.removeAllProducts() {
    trackEvent("Cart: remove all products")
}

fun AnalyticsManager.selectedDisabledMinus() {
    trackEvent(
        "Cart: selected disabled minus"
    )
}

fun AnalyticsManager.selectedToRemoveProduct() {
    trackEvent(
        "Cart: selected to remove product"
    )
}

fun AnalyticsManager.cartViewed(
    shoppingCart: ShoppingCart,
    loyaltyLevel: String?,
    pointRewardValue: Int?,
    minBasketNotReached: Boolean,
) {
    // Flattens every merchant's cart items into one list, taking the price from the cart entry and
    // the quantity from its nested item.
    val cartItems = shoppingCart.items
        .flatMap { merchantItem ->
            merchantItem.cartItems.map { item ->
                AnalyticCartItems.AnalyticCartItem(
                    id = item.item.id,
                    price = item.price,
                    quantity = item.item.quantity,
                )
            }
        }
    // The total price is only reported when the cart has at least one merchant
    val cartTotalPrice = cartItems.takeIf { shoppingCart.items.isNotEmpty() }
        ?.sumOf { item ->
            item.price.multiply(item.quantity.toBigDecimal())
        }
    val itemQuantities = shoppingCart.toItemQuantities()
    trackEvent(
        "Cart viewed",
        buildMap {
            // For example, one line priced 2.50 with quantity 3 gives 7.50, and a total of 12.345
            // becomes 12.34 because HALF_DOWN rounds a tie down. An empty cart gives N/A, but
            // merchants with no items give 0.00.
            this["Catalogue items price"] =
                cartTotalPrice?.setScale(2, RoundingMode.HALF_DOWN)?.toString() ?: "N/A"
            // These counts come from toItemQuantities, not from the flattened list above.
            this["Quantity: catalogue items (distinct)"] = itemQuantities.itemCount.toString()
            this["Total quantity"] = itemQuantities.totalQuantity.toString()
            // Sends the flattened list as a JSON string produced by the item list adapter.
            this["Cart"] = AnalyticCartItems.AnalyticCartItemListAdapter().toJson(cartItems)
            this["Merchant count"] = shoppingCart.items.size.toString()
            this["Min basket not reached"] = minBasketNotReached.toDisplayText()
            // Loyalty level and point reward are left out of the map when null instead of being
            // sent empty.
            loyaltyLevel?.let {
                this["Loyalty level"] = it
            }
            pointRewardValue?.let {
                this["Point reward value"] = it.toString()
            }
        }
    )
}

fun AnalyticsManager.deliveryOptionSelected(deliverToFriend: Boolean) {
    // The flag chooses between two event names, and the event carries no properties.
    val eventName = if (deliverToFriend) {
        "\"Deliver to a friend\" selected"
    } else {
        "\"Deliver to me\" selected"
    }
    trackEvent(
        eventName,
    )
}

/**
 * Uses the same property keys as removeAllByMerchant but reads them from the Merchant object.
 */
fun AnalyticsManager.alsalorBarShown(merchant: Merchant) {
    trackEvent(
        "Cart: alsalor bar shown",
        buildMap {
            this["Merchant id"] = merchant.id
            this["Merchant name"] = merchant.name
        }
    )
}
