package com.ixbevex.delivery.entity

import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.order.AppliedPromoCodeInfo
import com.ixbevex.coreui.ui.ErrorHandler

/**
 * Empty means no code entered, distinct from a rejected code in Error.
 */
sealed interface PromoCodeStatus {
  object Empty : PromoCodeStatus
  data class Applied(val info: AppliedPromoCodeInfo) : PromoCodeStatus
  data class Error(val code: String, val message: String) : PromoCodeStatus
}

/**
 * The status of a checkout's promo code answer: none, rejected with the server's message, or applied.
 */
fun promoCodeStatus(info: AppliedPromoCodeInfo?, errorHandler: ErrorHandler): PromoCodeStatus {
    val error = info?.error
    return when {
        info == null -> PromoCodeStatus.Empty
        error != null -> PromoCodeStatus.Error(info.code, errorHandler.getMessage(ServerError.Common(error)))
        else -> PromoCodeStatus.Applied(info)
    }
}
