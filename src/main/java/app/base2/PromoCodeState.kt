package app.base2

import com.ixbevex.coreentity.entity.order.AppliedPromoCodeInfo

/** The state of a promo code check. */
internal sealed interface PromoCodeState {
    /**
     * Dismissed carries no data because no code was applied or reported.
     */
    object Dismissed : PromoCodeState
    data class Applied(val info: AppliedPromoCodeInfo) : PromoCodeState
    data class Failure(val code: String, val message: String) : PromoCodeState
}
