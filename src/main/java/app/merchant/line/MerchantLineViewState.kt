/*
 * Input for MerchantLine. A null rating or badge hides that element.
 */
package app.merchant.line

import app.theme.SmallLoyaltyBadgeViewState

class MerchantLineViewState(
    val name: String,
    val rating: String?,
    val favorite: Boolean,
    val smallLoyaltyBadge: SmallLoyaltyBadgeViewState?
)
