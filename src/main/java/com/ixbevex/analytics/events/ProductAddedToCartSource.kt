/*
 * Lists the places a product can be added to the cart from, each with a readable label in its id.
 */
package com.ixbevex.analytics.events

enum class ProductAddedToCartSource(internal val id: String) {
    CART("Cart"),
    SEARCH("Search"),
    CATEGORY_PRODUCT_LIST("Category Product List"),
    PRODUCT_DETAILS("Product Details"),
    MERCHANT_DETAILS("Merchant Details"),
    /**
     * The bottom-sheet entries prefix their label with "Bottom sheet: " so they stay apart from
     * the entries of the same name.
     */
    BOTTOM_SHEET_CHAT("Bottom sheet: Chat"),
    BOTTOM_SHEET_MERCHANT_DETAILS("Bottom sheet: Merchant Details"),
    BOTTOM_SHEET_SEARCH("Bottom sheet: Search"),
    BOTTOM_SHEET_CATEGORY_PRODUCT_LIST("Bottom sheet: Category Product List"),
    BOTTOM_SHEET_CART("Bottom sheet: Cart")
}
