/*
 * Maps the referral conditions of POS recommendations into a checkout banner view state, or null
 * when there is nothing to show. Amounts are formatted as plain decimals and placed into localized
 * strings by the StringResolver.
 */
package app.checkout.util

import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.ui.DateFormatter
import app.ui.StringResolver
import cart.recommendation2.PosRecommendations
import com.ixbevex.delivery.ui.view.PlaceOrderCheckoutView.ReferralBonusViewState

internal fun createReferralBanner(
    posRecommendations: PosRecommendations?,
    resourceManager: StringResolver,
    uiLocalizator: DateFormatter,
): ReferralBonusViewState? {
    // Returns null early when either the recommendations or their referralConditions are missing.
    val referralConditions = posRecommendations?.referralConditions ?: return null
    val rewardInfo = referralConditions.rewardInfo
    val basketRestriction = referralConditions.basketRestriction

    return when {
        // This branch is checked first, so when both rewardInfo and basketRestriction are present,
        // only the gift-icon reward banner appears.
        rewardInfo != null -> {
            ReferralBonusViewState(
                iconResId = DrawableIds.ic_gift_bold,
                text = resourceManager.getString(
                    ResourceIds.referral_bonus,
                    uiLocalizator.formatBigDecimalPlain(rewardInfo.fundReward)
                ),
                iconColorResId = ColorIds.success_primary,
                textColorResId = ColorIds.text_primary,
            )
        }
        // The required basket amount comes first in the string arguments, then the expected
        // reward, and the banner uses an info icon in the secondary icon color.
        basketRestriction != null -> {
            ReferralBonusViewState(
                iconResId = DrawableIds.ic_circle_info,
                text = resourceManager.getString(
                    ResourceIds.referral_basket_restriction,
                    uiLocalizator.formatBigDecimalPlain(basketRestriction.requiredAmount),
                    uiLocalizator.formatBigDecimalPlain(basketRestriction.expectedFundReward)
                ),
                iconColorResId = ColorIds.icon_secondary,
                textColorResId = ColorIds.text_primary,
            )
        }
        else -> null
    }
}
