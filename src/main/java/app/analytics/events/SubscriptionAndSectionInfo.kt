/*
 * Holds an optional applied subscription together with flags recording which item sections are
 * shown. As a data class it has no logic of its own.
 */
package app.analytics.events

import com.ixbevex.coreentity.entity.order.AppliedSubscriptionInfo

internal data class SubscriptionAndSectionInfo(
    val appliedSubscriptionInfo: AppliedSubscriptionInfo?,
    val isAvailableItemsSectionShown: Boolean,
    val isUnavailableItemsSectionShown: Boolean,
    val isUnavailableByScheduleItemsSectionShown: Boolean,
    val isUnavailableItemsInNearestPosSectionShown: Boolean,
    val isItemsChangedByMerchantSinceAddedShown: Boolean,
)
