/*
 * Data for HeaderMerchantLine; each nullable field hides its element when null.
 */
package app.merchant.header

import app.theme.SmallLoyaltyBadgeViewState

class MerchantLineState(
  val name: String,
  val subtitle: String?,
  val count: Int?,
  val icon: SmallLoyaltyBadgeViewState?,
)
