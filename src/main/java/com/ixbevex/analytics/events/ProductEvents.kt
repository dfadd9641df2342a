/*
 * Gathers the string labels for product analytics in one object, mixing labels such as the
 * details-shown and added-to-cart ones with labels such as name, price and merchant id.
 */
package com.ixbevex.analytics.events

/**
 * Each is a const val, so its text is inlined into the code that uses it, and that code must be
 * rebuilt after a change.
 */
object ProductEvents {
    const val PRODUCT_DETAIL_SHOWN = "Product details shown"
    const val PRODUCT_NAME = "Product name"
    const val PRODUCT_TYPE = "Product type"
    const val MERCHANT_NAME = "Merchant name"
    const val MERCHANT_ID = "Merchant id"
    const val HAS_DELIVERY_DISCOUNT_PROMOTION = "Has delivery discount promotion"
    const val HAS_PROMO_CODE_PROMOTION = "Has promo code promotion"
    const val HAS_DISCOUNT_MARK = "Has discount mark"
    const val HAS_PROMO_MARK = "Has promo mark"
    const val PRODUCT_ID = "Product id"
    const val PRODUCT_PRICE = "Product price"
    const val PRODUCT_ADDED_TO_CART = "Product added to cart"
    const val SOURCE = "Source"
    const val CURRENT_BASKET_COST = "Current basket cost"
    const val NOTE = "Note"
    const val PRODUCT_ADDED_TO_FAVORITES = "Product added to favorites"
    const val SELECTED_TO_SHARE_PRODUCT = "Selected to share product"
    const val SEARCH_TERM = "Search term"
    /**
     * Only the first three products of a listing get their own id label below.
     */
    const val VIEW_LISTING = "View listing"
    const val VIEW_LISTING_FIRST_PRODUCT_ID = "View listing first product id"
    const val VIEW_LISTING_SECOND_PRODUCT_ID = "View listing second product id"
    const val VIEW_LISTING_THIRD_PRODUCT_ID = "View listing third product id"
    const val PRODUCT_SCHEDULE_EXPANDED = "Product schedule expanded"
    /**
     * Alsalor bar events use a "Product details:" prefix to group them under the details screen.
     */
    const val PRODUCT_DETAILS_ALSALOR_BAR_SHOWN = "Product details: alsalor bar shown"
    const val PRODUCT_DETAILS_ALSALOR_BAR_TAP = "Product details: tapped upon alsalor bar"
}
