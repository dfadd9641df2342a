/*
 * Groups merchant promotions, an optional estimated delivery fee and a subscription flag.
 */
package app.data.holder

import java.math.BigDecimal

data class PromoData(
    val merchantPromotions: List<*>?,
    val estimatedDeliveryFee: BigDecimal?,
    val hasActiveSubscriptions: Boolean
)
