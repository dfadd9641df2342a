/*
 * Input to PriceBlock, where each null field changes which label it shows.
 */
package ui.price

import app.promo3.PromoType

data class PriceBlockViewState(
    val regularPrice: String?,
    val discountedPrice: String?,
    val mark: PromoType?
)
