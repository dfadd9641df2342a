/*
 * Reward amounts, minimum basket cost and order count for referrals, plus the link's load state.
 */
package app.referral

import java.math.BigDecimal

data class MainReferralHowToEarnViewModelState(
    val ownerFundReward: BigDecimal,
    val refFundReward: BigDecimal,
    val minBasketCost: BigDecimal,
    val minOrders: Int,
    val linkViewModelState: LinkViewModelState
)
