/*
 * Holds display text for a monthly price, optional original and discount prices.
 */
package app.plan

import app.daltetia.theme.TextStyleProvider

data class PriceDiscountState(
    val pricePerMonth: String,
    val originalPrice: String?,
    val discountPrice: String?,
    val discountTextStyle: TextStyleProvider,
)
