/*
 * Holds the data for a merchant's footer row: the merchant, its total price, and optional loyalty
 * badge and reward states.
 */
package app.noop

import app.theme.SmallLoyaltyBadgeViewState
import com.ixbevex.coreentity.entity.catalog.Merchant
import java.math.BigDecimal

data class MerchantFooter(
    val merchant: Merchant,
    val totalPrice: BigDecimal,
    val smallLoyaltyBadgeViewState: SmallLoyaltyBadgeViewState?,
    val rewardInfoState: RewardInfoState?
) {

    /**
     * Only the merchant id is compared, so two footers for the same merchant match even when their
     * totals differ. The data-class equals still tells them apart.
     */
    fun hasSameId(other: MerchantFooter): Boolean {
        return merchant.id == other.merchant.id
    }
}
