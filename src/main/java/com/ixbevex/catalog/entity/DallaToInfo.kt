/*
 * Bundles an optional subscription badge, an optional delivery fee, and a non-null, possibly empty
 * list of promo badges.
 */
package com.ixbevex.catalog.entity

data class DallaToInfo(
        val subscriptionBadgeText: CharSequence?,
        val deliveryFeeInfo: DeliveryFeeInfo?,
        val deliveryPromoBadges: List<CharSequence>
)
