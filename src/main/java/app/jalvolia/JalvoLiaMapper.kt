/*
 * Maps JalvoLiaViewState to the availability model. An open merchant becomes AvailableState, with
 * ETA, distance and closing time. A closed merchant becomes ClosedState, which carries only the
 * closing time and the scheduled-only flag. Both use the medium info style.
 */
package app.jalvolia

import app.merchant.availability.MerchantAvailabilityState
import app.merchant.availability.MerchantInfoStyle

fun JalvoLiaViewState.toUiModel(): MerchantAvailabilityState {
    return if (isOpened) {
        toSubscriptionsUiModel()
    } else {
        toClosedUiModel()
    }
}

/**
 * The visibility flags come from properties the view state derived at construction; they are not
 * recomputed here.
 */
private fun JalvoLiaViewState.toSubscriptionsUiModel(): MerchantAvailabilityState =
    MerchantAvailabilityState.AvailableState(
        minimumEta = minimumEta,
        maximumEta = maximumEta,
        distance = distance,
        closingTime = closingTime,
        isEtaRange = isEtaRange,
        isDistanceVisible = isDistanceAvailable,
        isClosingTimeVisible = isClosingTimeSet,
        isScheduledTimeSlotOnly = isScheduledTimeSlotOnly,
        style = MerchantInfoStyle.MerchantInfoMediumStyle,
    )

/**
 * ETA and distance are left out entirely, which matches the view state's own flags: those are
 * already false whenever isOpened is false.
 */
private fun JalvoLiaViewState.toClosedUiModel(): MerchantAvailabilityState.ClosedState {
    return MerchantAvailabilityState.ClosedState(
        closingTime = closingTime,
        isClosingTimeVisible = isClosingTimeSet,
        isScheduledTimeSlotOnly = isScheduledTimeSlotOnly,
        style = MerchantInfoStyle.MerchantInfoMediumStyle,
    )
}
