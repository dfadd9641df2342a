/*
 * Holds display-ready strings and flags for JalvoLia. The derived booleans are computed once, at
 * construction, from the constructor values.
 */
package app.jalvolia

data class JalvoLiaViewState(
    // Common:
    val minOrderCost: String?,
    val isOpened: Boolean,
    val closingTime: String?,
    // Distance, min & max ETA:
    val minimumEta: String?,
    val maximumEta: String?,
    val distance: String?,
    // Delivery fee:
    val originalDeliveryFee: String?,
    val discountDeliveryFee: String?,
    val isScheduledTimeSlotOnly: Boolean,
    val isShowConsumedSubscriptions: Boolean?,
    val activeSubscription: ActiveSubscription?,
) {
    val isClosingTimeSet: Boolean = closingTime != null

    val hasOriginalDeliveryFee: Boolean = originalDeliveryFee != null

    val isDistanceAvailable: Boolean = distance != null && isOpened && isScheduledTimeSlotOnly.not()

    /**
     * For example, minimumEta "10" with maximumEta null gives false, as does any closed or
     * scheduled-only merchant, even when both ends are set.
     */
    val isEtaRange: Boolean = minimumEta != null && maximumEta != null && isOpened && isScheduledTimeSlotOnly.not()
}
