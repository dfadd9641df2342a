package com.ixbevex.delivery.entity

import com.ixbevex.coreentity.entity.order.AppliedPromoCodeInfo

/**
 * Empty means no code entered, distinct from a rejected code in Error.
 */
sealed interface PromoCodeStatus {
  object Empty : PromoCodeStatus
  data class Applied(val info: AppliedPromoCodeInfo) : PromoCodeStatus
  data class Error(val code: String, val message: String) : PromoCodeStatus
}
