/*
 * Pairs applied promo info with the entered code; the nanoTime stamp, part of equals, tells
 * otherwise equal changes apart.
 */
package app.promo6

import com.ixbevex.coreentity.entity.order.AppliedPromoCodeInfo

data class PromoCodeInfoChange(
    val info: AppliedPromoCodeInfo?,
    val enteredPromoCode: String?,
    private val changeTimeStamp: Long = System.nanoTime()
)
