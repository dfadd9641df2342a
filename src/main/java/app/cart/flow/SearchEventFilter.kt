/*
 * Predicate that accepts every location selection except a SavedLocation.
 */
package app.cart.flow

import app.availability.LocationSelection

internal fun searchEventFilter(it: LocationSelection): Boolean =
     it !is LocationSelection.SavedLocation
