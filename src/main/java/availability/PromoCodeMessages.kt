/*
 * Turns applied promo code info into a single colored notification, or null when no bonus applies.
 * A referral bonus takes precedence over a cash-back bonus. Every message uses the same color.
 */
package availability

import app.push4.AppNotification
import app.push4.AppNotification.ColoredNotification
import app.push4.AppNotification.NotificationColor
import app.resources.ResourceIds
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreentity.entity.order.AppliedPromoCodeInfo

object PromoCodeMessages {

    private fun createMessage(message: String): AppNotification = ColoredNotification(
        title = message,
        color = NotificationColor.DE_YORK
    )

    fun promoCodeMessage(
        appliedPromoCodeInfo: AppliedPromoCodeInfo,
        resourceManager: ResourceManager,
        uiLocalizator: UiLocalizator
    ): AppNotification? {
        // The return inside also exits promoCodeMessage, so the cash-back check runs only when
        // there is no referral bonus.
        appliedPromoCodeInfo.referralBonus?.also {
            return createMessage(
                resourceManager.getString(
                    ResourceIds.promoReferralBonusText,
                    uiLocalizator.formatPrice(it)
                )
            )
        }
        // A cash-back bonus always yields a message: with the amount when bonusValue is present,
        // otherwise the generic cash-back text.
        appliedPromoCodeInfo.cashBackBonus?.also { bonus ->
            return bonus.bonusValue?.let {
                createMessage(
                    resourceManager.getString(
                        ResourceIds.promoCashBackAmountText,
                        uiLocalizator.formatPrice(it)
                    )
                )
            } ?: createMessage(
                resourceManager.getString(
                    ResourceIds.promoCashBackText
                )
            )
        }
        return null
    }
}
