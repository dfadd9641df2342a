/*
 * Closed set of chat input events, ranging from user clicks and loyalty redemption results to
 * payload-free signals.
 */
package app.chat.model

import com.ixbevex.analytics.events.ErrorType
import java.math.BigDecimal

sealed interface ChatEvent {

    data class ButtonClicked(val key: String) : ChatEvent

    data class PromoBannerClicked(val contentId: String) : ChatEvent

    /**
     * Holds a callback instead of data, so data-class equality compares the lambda by identity.
     */
    data class ScreenShown(val screenInfo: (trackKey: String) -> Unit) : ChatEvent

    data class LoyaltyRedeemSuccess(
        val pointBalanceBeforeWithdraw: BigDecimal,
        val pointBalanceAfterWithdraw: BigDecimal,
        val fundBalanceBeforeWithdraw: BigDecimal,
        val fundBalanceAfterWithdraw: BigDecimal
    ) : ChatEvent

    data class LoyaltyRedeemFailed(val errorType: ErrorType) : ChatEvent

    /**
     * Data objects carry no payload, so each is a single shared instance.
     */
    data object Immediately : ChatEvent

    data object ChatBotAnnouncementReceived : ChatEvent

    data object ForegroundAndWsConnected : ChatEvent
}
