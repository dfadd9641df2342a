/*
 * Describes the two layouts the availability view can take: an open one whose nullable texts are
 * read only when their matching flags ask for them, and a closed one with an optional message.
 */
package app.merchant.availability

sealed interface MerchantAvailabilityState {
    class AvailableState(
        val startTime: String?,
        val endTime: String?,
        val label: String?,
        val note: String?,
        val showHours: Boolean,
        val isOpen: Boolean,
        val showNote: Boolean,
        val isAvailable: Boolean,
        val style: MerchantInfoStyle,
    ) : MerchantAvailabilityState

    class ClosedState(
        val message: String?,
        val showDetail: Boolean,
        val showLabel: Boolean,
        val style: MerchantInfoStyle,
    ) : MerchantAvailabilityState
}
