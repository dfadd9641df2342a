/*
 * Names where an add-to-cart came from: either a fixed enum source whose value is the constant's
 * name, or Unknown carrying any other string.
 */
package app.cart2

sealed interface CartSource {
    val value: String

    enum class KnownCartSource : CartSource {
        BLOCK,
        BOTTOM_SHEET_BLOCK,
        BOTTOM_SHEET_CART,
        BOTTOM_SHEET_CATEGORY,
        BOTTOM_SHEET_CHAT,
        BOTTOM_SHEET_DIRECT_LINK,
        BOTTOM_SHEET_HOME,
        BOTTOM_SHEET_MERCHANT_BANNER,
        BOTTOM_SHEET_MERCHANT_DETAILS,
        BOTTOM_SHEET_PRODUCT,
        BOTTOM_SHEET_SEARCH,
        CART,
        CART_RECOMMENDED_PRODUCT,
        CATEGORY,
        DIRECT_LINK,
        HOME,
        MERCHANT_BANNER,
        MERCHANT_DETAILS,
        MIGRATION,
        ORDER_DETAILS,
        ORDER_HISTORY,
        PRODUCT_DETAILS,
        PRODUCT_DETAILS_RECOMMENDATIONS,
        SEARCH;

        /**
         * SEARCH gives "SEARCH", so renaming a constant changes the reported string.
         */
        override val value: String = name
    }

    /**
     * Two Unknown sources with the same value are equal.
     */
    data class Unknown(override val value: String) : CartSource
}
