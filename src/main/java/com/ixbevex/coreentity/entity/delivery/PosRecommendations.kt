/*
 * Wraps checkout items with two candidate points of sale and selects between them by one flag:
 * true for the nearest, false for maximum availability. Pass the same flag to both methods so the
 * items match the chosen point of sale.
 */
package com.ixbevex.coreentity.entity.delivery

import com.ixbevex.coreentity.entity.cart.CartItem
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.subscription.CheckoutSubscriptionBanner

data class PosRecommendations(
    val items: List<PosItem>,
    val merchant: Merchant,
    val nearestPos: PosRecommendation?,
    val maximumAvailabilityPos: PosRecommendation?,
    val subscriptionBanner: CheckoutSubscriptionBanner?,
    val timeSlotAvailabilityTimeSpanSeconds: Long?,
    val isTabbyBannerEnabled: Boolean
) {
    /**
     * With the nearest point of sale, only AVAILABLE items are kept; otherwise
     * AVAILABLE_MAX_POS_ONLY items are kept too, in list order.
     */
    fun getAvailableCartItems(useNearestPos: Boolean): List<CartItem> {
        val arrayList = ArrayList<CartItem>()
        for (item in items) {
            if (useNearestPos) {
                if (item.availability == OrderItemAvailabilityKind.AVAILABLE) {
                    arrayList.add(item.cartItem)
                }
            } else if (setOf(OrderItemAvailabilityKind.AVAILABLE, OrderItemAvailabilityKind.AVAILABLE_MAX_POS_ONLY).contains(item.availability)) {
                arrayList.add(item.cartItem)
            }
        }
        return arrayList
    }

    fun getPosRecommendation(useNearestPos: Boolean): PosRecommendation? {
        return if (useNearestPos) {
            nearestPos
        } else {
            maximumAvailabilityPos
        }
    }
}

/**
 * Sums the cart counts: counts 2 and 3 give 5, and an empty list gives 0.
 */
fun List<PosItem>.quantity(): Int {
    var i = 0
    for (posItem in this) {
        i += posItem.cartItem.count
    }
    return i
}
