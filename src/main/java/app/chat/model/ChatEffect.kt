/*
 * Closed set of chat effect values. Announcement and Banner carry an AnnouncementRule, and loyalty
 * redemption outcomes are grouped so a when can handle them together.
 */
package app.chat.model

import announcement3.AnnouncementRule
import com.ixbevex.analytics.events.ErrorType
import java.math.BigDecimal

sealed interface ChatEffect {

    data class Announcement(
        val rule: AnnouncementRule,
    ) : ChatEffect

    data class Banner(
        val rule: AnnouncementRule
    ) : ChatEffect

    /**
     * Nested sealed interface, so a when can match LoyaltyRedeem as one branch or split success
     * from failure.
     */
    sealed interface LoyaltyRedeem : ChatEffect {

        data class LoyaltyRedeemSuccess(
            val pointBalanceBeforeWithdraw: BigDecimal,
            val pointBalanceAfterWithdraw: BigDecimal,
            val fundBalanceBeforeWithdraw: BigDecimal,
            val fundBalanceAfterWithdraw: BigDecimal
        ) : LoyaltyRedeem

        data class LoyaltyRedeemFailed(val errorType: ErrorType) : LoyaltyRedeem
    }

    /**
     * Fully qualified because inside ChatEffect the bare name Announcement resolves to the nested
     * class above.
     */
    data class ChatBotAnnouncement(
        val chatAnnouncement: app.status.Announcement,
        val screenName: String,
    ) : ChatEffect
}
