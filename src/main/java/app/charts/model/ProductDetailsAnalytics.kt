/*
 * Holds a product's name, exact decimal price and optional promotion mark.
 */
package app.charts.model

import app.ui.promo.PromotionMark
import java.math.BigDecimal

data class ProductDetailsAnalytics(
    val productName: String,
    val price: BigDecimal,
    val promotionMark: PromotionMark?,
)
