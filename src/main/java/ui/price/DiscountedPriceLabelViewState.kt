/*
 * Holds the two non-null price strings and the mark that DiscountedPriceLabel draws.
 */
package ui.price

import app.promo3.PromoType

data class DiscountedPriceLabelViewState(
    val regularPrice: String,
    val discountedPrice: String,
    val mark: PromoType
)
