/*
 * An immutable pair of BigDecimal amounts: a required amount and an expected fund reward.
 */
package app.noop

import java.math.BigDecimal

data class RewardInfoState(
  val requiredAmount: BigDecimal,
  val expectedFundReward: BigDecimal
)
