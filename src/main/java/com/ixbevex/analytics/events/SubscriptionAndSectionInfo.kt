package com.ixbevex.analytics.events

import com.ixbevex.coreentity.entity.order.AppliedSubscriptionInfo

/**
 * Private to this file, with nothing in this file using it, so changing its fields affects no
 * caller elsewhere.
 */
private data class SubscriptionAndSectionInfo(
    val appliedSubscriptionInfo: AppliedSubscriptionInfo?,
    val isAvailableItemsSectionShown: Boolean,
    val isUnavailableItemsSectionShown: Boolean,
    val isUnavailableByScheduleItemsSectionShown: Boolean,
    val isUnavailableItemsInNearestPosSectionShown: Boolean,
    val isItemsChangedByMerchantSinceAddedShown: Boolean
)
