/*
 * Groups the product, price, merchant, placement and promotion details reported for an
 * add-to-cart; most fields are nullable and may be absent.
 */
package app.cart2

import app.format.Currency
import com.ixbevex.coreentity.entity.PromotionInfo
import java.math.BigDecimal

data class AddToCartAnalyticsParams(
    val productId: String,
    val productName: String?,
    val price: BigDecimal?,
    val merchantId: String,
    val source: CartSource,
    val note: String?,
    val searchTerm: String?,
    val discountedPrice: BigDecimal?,
    val currency: Currency,
    val isRecommended: Boolean?,
    val position: Int?,
    val merchantPromotions: List<PromotionInfo>?,
    val forcePrepaymentRequired: Boolean?,
)
