/*
 * Immutable UI state for one merchant item, exposed as a BlockWrapper and read by the mappers in
 * MerchantItemMappers. Besides the raw fields, it derives visibility flags once at construction
 * from status, ETA, distance, fee and subscriptions.
 */
package lite.merchant

import androidx.compose.runtime.Immutable
import app.charts.model.ChartType
import app.customizable.BlockWrapper
import app.customizable.NavigationAction
import app.merchant2.MerchantModel
import app.theme.SmallLoyaltyBadgeViewState
import app.ui.labels.PromoLabelViewState
import ui.image.ImageViewState

@Immutable
data class MerchantItemViewState(
    override val id: String,
    val merchantDisplayType: LabelSize,
    val selectedMerchantDisplayType: LabelSize,
    val imageBackground: ImageViewState?,
    val imageLogo: ImageViewState?,
    val status: MerchantStatus,
    val merchantName: String,
    val rating: String?,
    val minimumEta: String?,
    val maximumEta: String?,
    val distance: String?,
    val originalDeliveryFee: String?,
    val discountDeliveryFee: String?,
    val isFavorite: Boolean,
    val isOnlyScheduledOrders: Boolean,
    val subscriptions: MerchantSubscriptions?,
    val loyaltyBadgeViewState: SmallLoyaltyBadgeViewState?,
    val loyaltyBadgePosition: ChartType,
    val promoLabels: List<PromoLabelViewState>?,
    val mainPromoLabel: PromoLabelViewState?,
    override val analyticsData: MerchantModel.Merchant?,
    override val action: NavigationAction? = null,
    override val isAllowScrollToBlock: Boolean = false,
) : BlockWrapper {

    /**
     * Derived flags are computed from the constructor values, so copy() recomputes them.
     */
    val isOpened: Boolean = status is MerchantStatus.Opened

    /**
     * ETA shows only when both bounds are present, the merchant is open and isOnlyScheduledOrders
     * is false; for example, a closed merchant with both ETAs set hides it.
     */
    val isEtaVisible: Boolean =
        minimumEta != null && maximumEta != null &&
                isOpened && !isOnlyScheduledOrders

    val isDistanceVisible: Boolean =
        distance != null && isOpened && !isOnlyScheduledOrders
        
    val hasStatusCaption: Boolean =
        status.caption != null

    /**
     * Unlike ETA and distance, the fee ignores isOnlyScheduledOrders and checks only the original
     * fee, not the discounted one.
     */
    val isDeliveryFeeVisible: Boolean =
        originalDeliveryFee != null && isOpened

    val hasSubscriptionLabel: Boolean =
        subscriptions?.active != null

    /**
     * This is true when no subscription is active and the available list is not empty.
     * The two flags are never true together.
     */
    val hasDeliveryFeeSubscription: Boolean =
        !subscriptions?.available.isNullOrEmpty() && !hasSubscriptionLabel
}
