/*
 * The referral header is either a banner URL or an earned amount in sar with a friends count.
 */
package app.referral

import java.math.BigDecimal

sealed interface ReferralHeaderState {
    data class Banner(val url: String): ReferralHeaderState
    data class YouEarned(val sar: BigDecimal, val friends: Int): ReferralHeaderState
}
