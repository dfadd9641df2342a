package com.ixbevex.analytics.events

import com.ixbevex.coreentity.entity.order.AppliedSubscriptionInfo

/**
 * What the checkout viewed events report about the applied subscription and the cart sections shown.
 */
internal data class SubscriptionAndSectionInfo(
    val appliedSubscriptionInfo: AppliedSubscriptionInfo?,
    val isAvailableItemsSectionShown: Boolean,
    val isUnavailableItemsSectionShown: Boolean,
    val isUnavailableByScheduleItemsSectionShown: Boolean,
    val isUnavailableItemsInNearestPosSectionShown: Boolean,
    val isItemsChangedByMerchantSinceAddedShown: Boolean
)
