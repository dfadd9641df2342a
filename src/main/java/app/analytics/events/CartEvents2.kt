/*
 * Reports a product being added to the cart. trackProductAddedToCart copies fields from
 * AddToCartAnalyticsParams into a property map, turns the CartSource into a display name through
 * screenNamed, renders flags with booleanText and numbers with toString, removes every null value,
 * and sends the result as one event.
 */
package app.analytics.events

import analytics5.AnalyticsManager
import analytics5.booleanText
import app.cart2.AddToCartAnalyticsParams
import app.cart2.CartSource
import media.PromoCodeType

/**
 * Maps each known cart source to a fixed label; an Unknown source is passed through as its raw
 * value, so unrecognised sources still appear by their own text.
 */
private fun screenNamed(callSource: CartSource): String = when (callSource) {
    is CartSource.Unknown -> callSource.value
    CartSource.KnownCartSource.CART -> "Cart"
    CartSource.KnownCartSource.SEARCH -> "Search"
    CartSource.KnownCartSource.PRODUCT_DETAILS -> "Product Details"
    CartSource.KnownCartSource.MERCHANT_DETAILS -> "Merchant Details"
    CartSource.KnownCartSource.BOTTOM_SHEET_CHAT -> "Bottom sheet: Chat"
    CartSource.KnownCartSource.BOTTOM_SHEET_MERCHANT_DETAILS -> "Bottom sheet: Merchant Details"
    CartSource.KnownCartSource.BOTTOM_SHEET_SEARCH -> "Bottom sheet: Search"
    CartSource.KnownCartSource.BOTTOM_SHEET_CART -> "Bottom sheet: Cart"
    CartSource.KnownCartSource.BOTTOM_SHEET_PRODUCT -> "Bottom sheet: Product"
    CartSource.KnownCartSource.MERCHANT_BANNER -> "Merchant Banner"
    CartSource.KnownCartSource.CATEGORY -> "Category"
    CartSource.KnownCartSource.DIRECT_LINK -> "Direct link"
    CartSource.KnownCartSource.HOME -> "Home"
    CartSource.KnownCartSource.BLOCK -> "Block"
    CartSource.KnownCartSource.BOTTOM_SHEET_MERCHANT_BANNER -> "Bottom sheet: Merchant Banner"
    CartSource.KnownCartSource.BOTTOM_SHEET_CATEGORY -> "Bottom sheet: Category"
    CartSource.KnownCartSource.BOTTOM_SHEET_DIRECT_LINK -> "Bottom sheet: Direct link"
    CartSource.KnownCartSource.BOTTOM_SHEET_HOME -> "Bottom sheet: Home"
    CartSource.KnownCartSource.BOTTOM_SHEET_BLOCK -> "Bottom sheet: Block"
    CartSource.KnownCartSource.CART_RECOMMENDED_PRODUCT -> "Cart: Recommended Product"
    CartSource.KnownCartSource.PRODUCT_DETAILS_RECOMMENDATIONS -> "Product details: Recommendations"
    CartSource.KnownCartSource.ORDER_DETAILS -> "Order Details"
    CartSource.KnownCartSource.ORDER_HISTORY -> "Order History"
    CartSource.KnownCartSource.MIGRATION -> "Migration"
}

fun AnalyticsManager.trackProductAddedToCart(params: AddToCartAnalyticsParams) {
    val eventProps = mutableMapOf<String, Any?>()
    eventProps["Product id"] = params.productId
    eventProps["Product name"] = params.productName
    // The discounted price wins when present: discountedPrice 90 with price 100 sends "90"; with
    // no discount "100" is sent.
    eventProps["Product price"] = params.discountedPrice?.toString() ?: params.price.toString()
    eventProps["Merchant id"] = params.merchantId
    eventProps["Note"] = params.note
    eventProps["Search term"] = params.searchTerm
    eventProps["Source"] = screenNamed(params.source)
    // Reported as false, not dropped, when merchantPromotions is null; true when any promotion has
    // type PROMOCODE.
    eventProps["Has promo code promotion"] =
        (params.merchantPromotions?.any { it.type == PromoCodeType.PROMOCODE } ?: false).booleanText()
    // These optional flags and the position stay null when absent and are removed below, so the
    // key is missing rather than sent empty.
    eventProps["Force prepayment required"] = params.forcePrepaymentRequired?.booleanText()
    eventProps["Currency"] = params.currency
    eventProps["Recommended"] = params.isRecommended?.booleanText()
    eventProps["Position"] = params.position?.toString()

    // Remove all entries with values that are null
    val keysWithNullValues = eventProps.filterValues { it == null }.keys
    keysWithNullValues.forEach {
        eventProps.remove(it)
    }

    trackEvent("Product added to cart", eventProps)
}
