/*
 * Holds a merchant's cart items with their availability, two candidate points of sale and checkout
 * extras. One boolean flag drives both methods. When it is set, only items available at the
 * nearest point of sale are returned and nearestPos is chosen. Otherwise, items available at the
 * best-stocked point also count and maximumAvailabilityPos is chosen. Callers should pass the same
 * flag to both methods so that the items and the point of sale agree.
 */
package cart.recommendation2

import app.availability.AvailabilityStatus
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.delivery.PosRecommendation
import com.ixbevex.coreentity.entity.referral.ReferralConditions
import com.ixbevex.coreentity.entity.subscription.CheckoutSubscriptionBanner
import com.ixbevex.core.cart.CartItem

data class PosRecommendations(
    val items: List<AvailableCartItem>,
    val merchant: Merchant,
    val nearestPos: PosRecommendation?,
    val maximumAvailabilityPos: PosRecommendation?,
    val subscriptionBanner: CheckoutSubscriptionBanner?,
    val timeSlotAvailabilityTimeSpanSeconds: Long?,
    val payLaterBannerTypes: List<*>,
    val paymentContext: String?,
    val referralConditions: ReferralConditions?,
    val hideSeldeTo: Boolean,
) {

    fun getAvailableCartItems(onlyAvailableWithNearestPos: Boolean): List<CartItem> {
        return items
            .filter {
                val regularAvailability = setOf(
                    AvailabilityStatus.AVAILABLE,
                    AvailabilityStatus.AVAILABLE_MAX_POS_ONLY
                )
                val successful =
                    if (onlyAvailableWithNearestPos) {
                        it.availability == AvailabilityStatus.AVAILABLE
                    } else {
                        // Any other status is excluded in either mode, and the kept items stay in
                        // their input order.
                        regularAvailability.contains(it.availability)
                    }
                successful
            }
            .map { it.cartItem }
    }

    fun selectPos(onlyAvailableWithNearestPos: Boolean): PosRecommendation? =
        if (onlyAvailableWithNearestPos) nearestPos else maximumAvailabilityPos

}
