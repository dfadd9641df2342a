package app.merchant.screen

import app.jalvolia.JalvoLiaViewState
import app.theme.SmallLoyaltyBadgeViewState
import app.ui.style.SubscriptionBlockViewState
import lite.merchant.PromoKind
import seldeto.PromoState
import ui.image.ImageViewState

sealed interface MerchantScreenState {
    /**
     * Screen content for one merchant; subscription fields are nullable or list-based, so a
     * merchant without subscriptions still renders.
     */
    data class Data(
        val id: String,
        val name: String,
        val imageBackground: ImageViewState?,
        val imageLogo: ImageViewState?,
        val isOpened: Boolean,
        val rating: String?,
        val isSelected: Boolean,
        val promotionMark: PromoKind?,
        val loyaltyBadgeViewState: SmallLoyaltyBadgeViewState?,
        val notifications: List<NotificationData>,
        val jalvoLiaViewState: JalvoLiaViewState,
        val seldeToViewState: PromoState,
        val subscriptionBlockViewState: SubscriptionBlockViewState?,
        val isShowSubscriptions: Boolean,
        val isShowConsumedSubscriptions: Boolean,
        val otherC3: List<SubscriptionData.Item.ProviderSubscription>,
    ) : MerchantScreenState {
        /**
         * Computed once when the instance is built, so a copy() with a new seldeToViewState
         * recomputes it, but it is not part of equals or the copy parameters.
         */
        val hasSeldeTo: Boolean = seldeToViewState.hasSeldeTo()
    }
}
