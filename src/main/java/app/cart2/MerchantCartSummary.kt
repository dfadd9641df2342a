/*
 * Per-merchant cart totals: the product quantities, the total price, and a loyalty reward and
 * referral conditions, either of which may be null.
 */
package app.cart2

import com.ixbevex.coreentity.entity.loyalty.LoyaltyRewardInfo
import com.ixbevex.coreentity.entity.referral.ReferralConditions
import java.math.BigDecimal

internal data class MerchantCartSummary(
    val merchantId: String,
    val productQuantities: CartProductQuantities,
    val totalPrice: BigDecimal,
    val loyaltyReward: LoyaltyRewardInfo?,
    val referralConditions: ReferralConditions?,
)
