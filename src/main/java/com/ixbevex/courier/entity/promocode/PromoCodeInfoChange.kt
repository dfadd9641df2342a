/*
 * Pairs applied promo info with the entered code; the private nanoTime default is part of
 * equality, so otherwise identical instances usually compare unequal.
 */
package com.ixbevex.courier.entity.promocode

import com.ixbevex.coreentity.entity.order.AppliedPromoCodeInfo

data class PromoCodeInfoChange(
    val info: AppliedPromoCodeInfo?,
    val enteredPromoCode: String?,
    private val changeTimeStamp: Long = System.nanoTime()
)
