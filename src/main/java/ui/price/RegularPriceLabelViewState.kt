/*
 * Holds the price string and the optional mark that RegularPriceLabel reads.
 */
package ui.price

import app.promo3.PromoType

data class RegularPriceLabelViewState(
    val price: String,
    val mark: PromoType?,
)
