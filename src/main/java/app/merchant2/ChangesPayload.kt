package app.merchant2

import app.availability.LocationSelection

/**
 * Pairs a saved location with the CheckoutUpdate given as the change reason.
 */
data class ChangesPayload(
    val location: LocationSelection.SavedLocation,
    val reason: CheckoutUpdate
)
