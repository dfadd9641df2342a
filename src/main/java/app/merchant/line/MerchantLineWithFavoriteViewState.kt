/*
 * Input for MerchantLineWithFavorite. As a data class, states with equal fields compare equal.
 */
package app.merchant.line

import app.theme.SmallLoyaltyBadgeViewState

data class MerchantLineWithFavoriteViewState(
    val name: String,
    val rating: String?,
    val isFavorite: Boolean,
    val smallLoyaltyBadgeViewState: SmallLoyaltyBadgeViewState?,
)
